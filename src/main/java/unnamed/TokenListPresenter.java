/*
 * Loads the phones registered for notifications through NotificationManager and feeds them to the
 * fragment, and reacts to two events from the default EventBus: a tapped row opens the phone's
 * menu, and a menu choice renames, shows notifications or removes. It registers on the bus when
 * constructed, so onDestroy must be called to unregister it and drop the view. The cloud callbacks
 * check view for null because a reply can arrive after onDestroy; errors still raise a toast then.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import java.util.List;

import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.json.NotificationDevicesObject;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.config.notification.NotificationsListFragment;
import pl.pelvovik.extafreenew.fragments.config.notification.TokenListFragment;

/**
 * Presenter of the list of phones registered for the controller's push notifications: lists
 * them and handles a phone's menu (rename in its settings, its sent notifications, removal).
 */
public class TokenListPresenter {

    public TokenListFragment view;

    public TokenListPresenter(TokenListFragment view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void load() {
        // The spinner stays on until a reply arrives; success hands the fresh list to setDevices.
        view.setRefreshing(true);
        NotificationManager.getListOfPhonesNotification(new NotificationManager.OnDevicesListResponse() {
            @Override
            public void onSuccess(List<NotificationDevicesObject> phones) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.setDevices(phones);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setRefreshing(false);
                }
                ErrorToaster.showCloudError(error);
            }
        });
    }

    /** A phone of the list was tapped. */
    public void onEvent(ItemEvent event) {
        // Other items posted as ItemEvent are ignored by this type check.
        if (view != null && event.getItem() instanceof NotificationDevicesObject) {
            view.showDeviceMenu((NotificationDevicesObject) event.getItem());
        }
    }

    public void onEvent(DeviceDialogAction action) {
        if (view == null || !(action.getPayload() instanceof NotificationDevicesObject)) {
            return;
        }
        NotificationDevicesObject phone = (NotificationDevicesObject) action.getPayload();
        switch (action.getAction()) {
            case DIALOG_CHANGE_NAME:
                view.openPhoneConfig(phone);
                break;
            // The hosting activity must be a SingleFragmentActivity for the cast below; the new
            // fragment lists the notifications sent to this phone id.
            case SHOW_NOTIFICATIONS_LIST:
                ((SingleFragmentActivity) view.requireActivity()).showFragment(new NotificationsListFragment(phone.getPhone_id()));
                break;
            case DIALOG_CHANGE_REMOVE:
                remove(phone);
                break;
            default:
                break;
        }
    }

    public final void remove(NotificationDevicesObject phone) {
        view.setRefreshing(true);
        NotificationManager.removeDeviceToken(phone.getPhone_id(), new NotificationManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // Removal success reloads the whole list, keeping the spinner on until that
                    // load answers.
                    load();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setRefreshing(false);
                }
                ErrorToaster.showCloudError(error);
            }
        });
    }

    public void onDestroy() {
        // Unregistering stops further events reaching this presenter; nulling view makes pending
        // callbacks skip the screen.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
