/*
 * Loads the list of cloud clients through CloudManager and hands it to an AccountListFragment, and
 * reacts to EventBus events to reload, show an account menu, open a remove dialog or a
 * notifications list, or delete a client. The constructor registers with the default EventBus and
 * onDestroy unregisters and drops the view. Network replies can arrive after onDestroy, so each
 * use of the view is guarded by a null check. The devices list is shared between loads: onSuccess
 * refills it and passes it to the view.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.CloudClientListJSON;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.config.notification.NotificationsListFragment;

public class CloudEmailListPresenter implements BaseView {
  public AccountListFragment view;
  public List devices = new ArrayList<>();

  public CloudEmailListPresenter(AccountListFragment view) {
    this.view = view;
    // Registering here means the onEvent methods start receiving events at construction; onDestroy
    // must be called to unregister, or the bus keeps a reference to this presenter.
    EventBus.getDefault().register(this);
  }

  public void loadCloudClients() {
    if (view != null) {
      view.setRefreshing(true);
    }

    CloudManager.getListOfCloudsClients(
        new CloudManager.OnEFCCloudClientListSettings() {
          @Override
          public void onFailure(Error error) {
            if (view != null) {
              view.setRefreshing(false);
            }

            ErrorToaster.showProfileError(error);
            // This error code is treated as an empty list, so the view is cleared; any other error
            // leaves the items already shown in place.
            if (error.getCode().equals(ErrorCode.RESULT_EXCEPTION_CLOUD_OBJECT_UNDEFINED)) {
              if (view != null) {
                view.setItems(new ArrayList<>());
              }
            }
          }

          @Override
          public void onSuccess(CloudClientListJSON cloudClientListJSON) {
            // Clearing and refilling keeps the same list instance, so the view is given the same
            // list object on every successful load.
            devices.clear();
            devices.addAll(cloudClientListJSON.getCloud_client());
            if (view != null) {
              view.setRefreshing(false);
              view.setItems(devices);
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    this.view = null;
  }

  public void onEvent(RefreshListEvent event) {
    if (view != null) {
      loadCloudClients();
    }
  }

  public void onEvent(ShowAccountMenuEvent event) {
    if (view != null) {
      view.showAccountMenu(event.getItem());
    }
  }

  public void onEvent(DeviceDialogAction event) {
    if (view == null) return;

    // Only DIALOG_CHANGE_REMOVE and SHOW_NOTIFICATIONS_LIST lead to any UI; DIALOG_CHANGE_NAME and
    // every other action return with nothing done.
    if (event.getAction() == UiAction.DIALOG_CHANGE_NAME) {
      // Renaming is not handled here.
      return;
    } else if (event.getAction() == UiAction.DIALOG_CHANGE_REMOVE) {
      RemoveClientDialog.create(view.requireContext(), event.getClient()).show();
      return;
    } else if (event.getAction() != UiAction.SHOW_NOTIFICATIONS_LIST) {
      return;
    }
    ((SingleFragmentActivity) view.requireContext())
        .showFragment(new NotificationsListFragment(event.getClient().getConnection_id()));
  }

  public void onEvent(DeleteDirectEvent event) {
    if (view != null) {
      view.setRefreshing(true);
    }

    // The client is deleted by its connection id; on success the list is reloaded only if the view
    // still exists, and the refresh indicator started above is stopped in both outcomes.
    CloudManager.removeDeviceEmail(
        event.getClient().getConnection_id(),
        new OnSuccessResponseListener() {
          @Override
          public void onSuccess() {
            if (view != null) {
              view.setRefreshing(false);
              Toast.makeText(view.requireContext(), 0x7f1404e2, Toast.LENGTH_SHORT).show();

              Log.i("Email LIST", "Success delete device: " + event.getClient().getLogin());
              loadCloudClients();
            }
          }

          @Override
          public void onFailure(Error error) {
            if (view != null) {
              view.setRefreshing(false);
            }
            ErrorToaster.showProfileError(error);
          }
        });
  }

  /**
   * These static accessors return a given presenter's devices and view fields.
   */
  public static List getDevices(CloudEmailListPresenter cloudEmailListPresenter) {
    return cloudEmailListPresenter.devices;
  }

  public static AccountListFragment getView(CloudEmailListPresenter p) {
    return p.view;
  }
}
