/*
 * Shows the elements of one house card (receivers, sensors, scenes and logical functions) in a
 * RecyclerView and acts as the view that a HouseDevicesPresenter fills and refreshes. onCreate
 * reads the card from the arguments and builds the presenter. onCreateView then binds the views
 * and builds the list, and the presenter calls back through the DeviceListView methods to replace
 * rows, open dialogs and start activities. onObjectChanged builds a per-type action menu whose
 * choices return through onElementDialogAction or onSceneDialogAction. Live device and logical
 * notifications update rows in place, but while an element is locked or changing they wait in two
 * queues that applyLogicalFunction replays once the lock clears.
 */
package pl.pelvovik.extafreenew.fragments.house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.LogicalNotification;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.AssignExternalElementActivity;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.ZoneManagementsActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivityGCK;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.adapters.DevicesAdapter;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.AssignUsersDialog;
import pl.pelvovik.extafreenew.dialogs.ChangeIconDialog;
import pl.pelvovik.extafreenew.dialogs.CopySceneDialog;
import pl.pelvovik.extafreenew.dialogs.DeviceConfigSpecificationDialog;
import pl.pelvovik.extafreenew.dialogs.DeviceConfigUpdateReceiverDialog;
import pl.pelvovik.extafreenew.dialogs.EditConfigDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog;
import pl.pelvovik.extafreenew.fragments.scenes.SceneAssignedTransmittersFragment;
import pl.pelvovik.extafreenew.fragments.scenes.SceneElementsFragment;

import unnamed.ActionDialog;
import unnamed.AddDeviceDialog;
import unnamed.AppSettings;
import unnamed.AppSettings2;
import unnamed.BaseDialog;
import unnamed.BaseFragment2;
import unnamed.ConnectionState;
import unnamed.DeviceDialogAction;
import unnamed.DeviceListView;
import unnamed.ErrorToaster;
import unnamed.HouseDevicesContract;
import unnamed.HouseDevicesPresenter;
import unnamed.ItemSpacing;
import unnamed.ItemSwipeCallback;
import unnamed.LogicalFunctionAction;
import unnamed.LogicalIconDialog;
import unnamed.SceneElementSwipedEvent;
import unnamed.UiAction;

public class HouseElementsFragment extends BaseFragment2 implements DeviceListView  {

    /**
     * Rows of the card as EfObject instances, in display order; null until initRecyclerView runs,
     * which the notification handlers check before touching it.
     */
    public List elements;
    /**
     * Adapter built over elements in initRecyclerView; row positions passed to notifyItemChanged
     * are indexes into elements.
     */
    public DevicesAdapter adapter;
    /**
     * Created in onCreate with this fragment as its view and the card from the arguments; all
     * loads and refreshes of the card go through it.
     */
    public HouseDevicesContract presenter;
    /**
     * Logical notifications held back while their function is locked or changing, at most one
     * entry per logical ID; drained by applyLogicalFunction.
     */
    public List logicalNotifications = new ArrayList();
    /**
     * Device notifications held back for RpwRbwReceiver rows that are locked or changing, at most
     * one entry per device ID; drained by applyLogicalFunction.
     */
    public List deviceNotifications = new ArrayList();
    /**
     * Card whose elements are shown, read from the arguments in onCreate and set to null in
     * onDestroy, which setUserVisibleHint checks before loading.
     */
    public Card houseCard;
    /**
     * True between onPause and onResume; isVisibleToUser uses it to block screen changes while the
     * fragment is in the background.
     */
    public Boolean paused = false;
    /**
     * Set together with paused in onPause and never cleared here, so after the first pause every
     * onResume calls presenter.onResume even when started from the desktop.
     */
    public Boolean wasPaused = false;
    /**
     * False after refreshAll or a setLoading(false); the next onResume then resets ConnectionState
     * and asks the presenter for a refresh after update.
     */
    public boolean upToDate = true;
    /**
     * Read from the "started_from_desktop" argument, which newInstance never sets, so it is false
     * unless the caller adds that key; when true it hides the toolbar and fab and turns off
     * swiping.
     */
    public boolean startedFromDesktop;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Hidden in setupTitle when the fragment is started from the desktop.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows the spinner, asks the controller for the device's full configuration and only opens
     * DeviceConfigActivity once it arrives, passing the device, the global flag and the fetched
     * configuration together; on failure it stops the spinner and shows the error.
     */
    private void fetchAndOpenDeviceConfig(final Device device, final boolean global) {
        setRefreshing(true);
        ReceiverManager.fetchDeviceFullConfiguration(device, new ReceiverManager.OnConfigConfigurationListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // The spinner is stopped on both paths so it never stays on after the request
                // ends.
                setRefreshing(false);
                ErrorToaster.showOutputError(error);
            }

            @Override
            public void onSuccess(FullDeviceConfiguration configuration) {
                setRefreshing(false);
                Intent i = new Intent(getActivity(), DeviceConfigActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable(DeviceConfigActivity.deviceArgKey, device);
                bundle.putBoolean(DeviceConfigActivity.globalArgKey, global);
                bundle.putSerializable(DeviceConfigActivity.configurationArgKey, configuration);

                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    /**
     * Bound as the pull-to-refresh listener in onCreateView; the presenter reports back through
     * showGroups or the other view callbacks.
     */
    private void refreshFromServer() {
        presenter.refreshCardElements(houseCard);
    }

    /**
     * Builds the fragment with the title and card in its arguments; onCreate and setupTitle read
     * them back, so both keys must be present before the fragment is attached.
     */
    public static HouseElementsFragment newInstance(String title, Card card) {
        HouseElementsFragment fragment = new HouseElementsFragment();
        Bundle args = new Bundle();
        args.putString(HouseActivity.argTitle, title);
        args.putSerializable(HouseActivity.argCard, card);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands a device notification to every receiver and sensor row and redraws only the rows it
     * matches by device ID and channel. A locked or value-changing RpwRbwReceiver with that device
     * ID gets the notification and also has it queued in deviceNotifications, with no redraw;
     * applyLogicalFunction later replays the queued one.
     */
    @Override
    public void showDeviceNotification(final DeviceNotification notification){
        // Notifications can arrive before the view is built, when both are still null, and are
        // then dropped.
        if(elements != null && adapter != null) {
            // Any exception, such as a bad cast, is printed and ends the loop, so rows after the
            // failing one miss this notification.
            try {
                for (int i = 0; i < elements.size(); i++) {
                    EfObject object = (EfObject) elements.get(i);
                    if (object instanceof Receiver) {
                        ((Receiver) object).onNotificationReceived(notification);
                        // While the receiver is locked or changing its value, keep only the latest notification per device
                        if (object instanceof RpwRbwReceiver && notification.getDeviceId() == object.getId() && (((RpwRbwReceiver) object).isLockLogical() || ((RpwRbwReceiver) object).isChangingValue())) {
                            // Keeps the queue to one entry per device: with [A(dev 5), B(dev 7)]
                            // queued, a new notification for dev 7 replaces B in place, giving [A,
                            // new]; one for dev 9 is appended instead.
                            if (deviceNotifications.size() > 0) {
                                boolean isNotObject = false;
                                for (DeviceNotification deviceNotification : (List<DeviceNotification>) deviceNotifications) {
                                    if (deviceNotification.getDeviceId() == notification.getDeviceId()) {
                                        // set does not change the list's size, so it is allowed
                                        // inside this for-each, and every entry with the same
                                        // device ID is overwritten.
                                        deviceNotifications.set(deviceNotifications.indexOf(deviceNotification), notification);
                                        isNotObject = true;
                                    }
                                }
                                if (!isNotObject) {
                                    deviceNotifications.add(notification);
                                }
                            } else {
                                deviceNotifications.add(notification);
                            }
                            // This continue skips only this element, so elements after the
                            // held-back receiver still get the notification.
                            continue;
                        }

                        // A receiver row is redrawn only when both device ID and channel match, so
                        // other channels of the same device keep their views.
                        if (notification.getDeviceId() == object.getId() && notification.getChannel() == ((Receiver) object).getChannel()) {
                            // While the adapter reports an expanded row no receiver row is redrawn
                            // here, so the open row is not rebuilt under the user.
                            if (!adapter.isExpanded()) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    } else if (object instanceof Sensor) {
                        ((Sensor) object).onNotificationReceived(notification);
                        // Sensor rows are redrawn on an ID and channel match even when the adapter
                        // is expanded.
                        if (notification.getDeviceId() == object.getId() && notification.getChannel() == ((Sensor) object).getChannel()) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Marks the data as stale and shows a non-cancelable update dialog; the stale flag makes the
     * next onResume run the post-update refresh.
     */
    @Override
    public void refreshAll() {
        upToDate = false;
        final DeviceConfigUpdateReceiverDialog updateReceiverDialog = new DeviceConfigUpdateReceiverDialog();
        updateReceiverDialog.show(getChildFragmentManager(), "DeviceConfigUpdateReceiverDialogTag");
        updateReceiverDialog.setCancelable(false);
        // Goes through setRefreshing, so the spinner stops after the 500 ms delay rather than at
        // once.
        setRefreshing(false);
    }

    /**
     * Handles scene menu choices: some open a fragment or ask the presenter, others create a
     * dialog that is shown once after the switch; actions not listed do nothing.
     */
    @Override
    public void onSceneDialogAction(Scene sceneToHandle, UiAction action, Bundle bundle) {
        BaseDialog dialog = null;

        switch (action) {
            case SCENES_DIALOG_EDIT_SCENE:
                ((SingleFragmentActivity) getActivity()).showFragment(SceneElementsFragment.newInstance(sceneToHandle));
                break;
            case SCENES_DIALOG_CHANGE_NAME:
                dialog = EditNameDialog.newInstance(sceneToHandle);
                break;
            case SCENES_DIALOG_USERS:
                presenter.assignSceneUsers(sceneToHandle);
                break;
            case SCENES_DIALOG_ASSIGN_CATEGORY:
                presenter.assignSceneCategory(sceneToHandle);
                break;
            case SCENES_DIALOG_COPY_SCENE:
                dialog = CopySceneDialog.newInstanceForScene(sceneToHandle);
                break;
            // For a scene this action opens the direct links screen, unlike onElementDialogAction
            // where it opens the device configuration.
            case DIALOG_DEVICE_SHOW_CONFIG:
                openDirects(sceneToHandle);
                break;
            case SCENES_DIALOG_PHYSICAL_BUTTONS:
                presenter.showScenePhysicalButtons(sceneToHandle);
                break;
        }

        // Only the dialog branches set dialog, so the fragment and presenter branches show nothing
        // here.
        if (dialog != null) dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Opens the transmitter configuration screen for the pair only in house mode; any other mode
     * is ignored.
     */
    @Override
    public void bindTransmitterReceiver(int mode, Transmitter transmitter, Receiver receiver) {
        if (mode == HouseActivity.modeHouse) {
            Intent intent = new Intent(getActivity(), DevicesTransConfigActivity.class);
            intent.putExtra("ARG_DEVICE", receiver);
            intent.putExtra("ARG_TRANSMITTER", transmitter);
            startActivity(intent);
        }
    }

    /**
     * Reloads the card's elements from the presenter and shows a short confirmation toast.
     */
    @Override
    public void showObjectDetails(EfObject object) {
        presenter.loadCardElements(houseCard);
        Toast.makeText(getContext(), getResources().getString(2132017559), Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the flag straight into upToDate, so a false here makes the next onResume reset the
     * connection state and refresh after update.
     */
    @Override
    public void setLoading(boolean isLoading) {
        upToDate = isLoading;
    }

    /**
     * Refreshes the card, then picks a toast by function type: scenes, the four logical types, and
     * everything else as a device.
     */
    @Override
    public void onObjectAdded(EfObject object) {
        // Get the newest data
        presenter.refreshCardElements(houseCard);

        // Message depends on the function type
        if (object.getFuncType() == FuncType.SCENE) {
            Toast.makeText(getContext(), getResources().getString(2132018452), Toast.LENGTH_SHORT).show();
        } else if(object.getFuncType() == FuncType.LOGIC_EVENT
                || object.getFuncType() == FuncType.LOGIC_SIMPLE_TEMP
                || object.getFuncType() == FuncType.LOGIC_DAILY_TEMP
                || object.getFuncType() == FuncType.LOGIC_WEEKLY_TEMP) {
            Toast.makeText(getContext(), getResources().getString(2132018402), Toast.LENGTH_SHORT).show();
        }else {
            // Device case
            Toast.makeText(getContext(), getResources().getString(2132017577), Toast.LENGTH_SHORT).show();

            // Any type that is not a scene or a logical function is cast to Device, so callers
            // must pass a Device in that case.
            if (((Device) object).getModel() == DeviceModel.ROP22) {
                // Refresh card again after adding ROP22
                presenter.refreshCardElements(houseCard);
            }
        }
    }

    /**
     * Replaces the whole list only when the result is for this fragment's card; results for
     * another card ID leave the rows as they are.
     */
    @Override
    public void showGroups(List autoCardList, Integer houseCardID) {
        if (houseCard.getId() == houseCardID) {
            elements.clear();
            elements.addAll(autoCardList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens notification settings for the object only while the fragment is resumed and visible,
     * so taps that land during a pause start nothing.
     */
    public void openNotificationConfig(EfObject object) {
        if (isVisibleToUser()) {
            Intent i = new Intent(getActivity(), NotificationConfig.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NotificationConfig.argEfObject, object);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    /**
     * Shows the category assignment dialog for the device with the groups the presenter loaded.
     */
    @Override
    public void showDevicesInGroup(List listDevicesInGroup, Device currentDevice) {
        EfObjectAssignCategoryDialog dialog = EfObjectAssignCategoryDialog.newInstance(currentDevice, listDevicesInGroup);
        dialog.show(getChildFragmentManager(), "AssignCategory");
    }

    /**
     * Turns the spinner on at once but stops it only 500 ms later through stopRefreshing, so short
     * requests still show it briefly; does nothing before the view is bound.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (mSwipeRefreshLayout != null) {
            if (isRefreshing) mSwipeRefreshLayout.setRefreshing(true);
            else mSwipeRefreshLayout.postDelayed(this::stopRefreshing, 500);
        }
    }

    /**
     * Opens the delete confirmation for this card only if the object is one of its rows; otherwise
     * the call is ignored.
     */
    @Override
    public void onObjectRemoved(EfObject efObject) {
        if (elements.contains(efObject)) {
            EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newCardInstance(houseCard, efObject);
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    /**
     * The position and scene are not used for a targeted update; the whole card is reloaded from
     * the presenter.
     */
    @Override
    public void refreshOnSceneChange(int position, Scene scene) {
        presenter.refreshCardElements(houseCard);
    }

    /**
     * Picks a help title and message from the device state: an unpaired device first, then an
     * unpowered one, each split by whether it is an RCK21, and otherwise a third pair; the dialog
     * closes itself after 6000 ms.
     */
    @Override
    public void showPairingHelp(Device device) {
        HelpDialog dialog;
        // Pairing is checked before power, so an unpaired device that is also unpowered gets the
        // pairing help.
        if (!device.isPaired()) {
            if (device.getModel() == DeviceModel.RCK21) {
                dialog = HelpDialog.newInstanceWithTitle(getResources().getString(2132018702), getResources().getString(2132018701));
            } else {
                dialog = HelpDialog.newInstanceWithTitle(getResources().getString(2132018702), getResources().getString(2132018700));
            }
        } else if (!device.isPowered()) {
            if (device.getModel() == DeviceModel.RCK21) {
                dialog = HelpDialog.newInstanceWithTitle(getResources().getString(2132017417), getResources().getString(2132017418));
            } else {
                dialog = HelpDialog.newInstanceWithTitle(getResources().getString(2132017419), getResources().getString(2132017420));
            }
        } else {
            // Paired and powered devices all get the same help, whatever their model.
            dialog = HelpDialog.newInstanceWithTitle(getResources().getString(2132017417), getResources().getString(2132017813));
        }
        dialog.show(getChildFragmentManager(), "HelpDialogTag");

        // The anonymous Runnable needs a final reference to the dialog it will close.
        final HelpDialog dialogToDismiss = dialog;
        // A Handler built with no looper argument posts to the calling thread's looper, so the
        // dismissal runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have closed the dialog already; dismissAllowingStateLoss also
                // avoids an exception if the state was saved meanwhile.
                if (dialogToDismiss.isAdded()) {
                    dialogToDismiss.dismissAllowingStateLoss();
                }
            }
        }, 6000);
    }

    /**
     * Swaps in the updated logical function at the first row with the same ID and redraws only
     * that row; if no row has that ID nothing changes.
     */
    @Override
    public void showLogicalFunction(LogicalFunction logicalFunction) {
        for (int i = 0; i < elements.size(); i++) {
            if (((EfObject) elements.get(i)).getId() == logicalFunction.getId()) {
                elements.set(i, logicalFunction);
                adapter.setItems(elements);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The card's counterpart of the devices screen's onDeviceDeleted: the device the controller
     * answered with replaces the receiver of the same id and channel, and only its row is redrawn.
     */
    @Override
    public void onDeviceRemoved(Device device) {
        // The device is cast to Receiver for its channel, so it must be a Receiver; only the first
        // row matching both ID and channel is replaced.
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) instanceof Receiver && ((Receiver) elements.get(i)).getId() == device.getId()
                    && ((Receiver) elements.get(i)).getChannel() == ((Receiver) device).getChannel()) {
                elements.set(i, device);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * An empty result triggers another refresh of the card from the presenter.
     */
    @Override
    public void showEmptyState() {
        presenter.refreshCardElements(houseCard);
    }

    /**
     * Shows the configuration the presenter loaded for the device in a specification dialog.
     */
    @Override
    public void showDeviceConfiguration(Device device, Configuration configuration) {
        DeviceConfigSpecificationDialog dialog = DeviceConfigSpecificationDialog.newInstance(device, configuration);
        dialog.show(getChildFragmentManager(), "DeviceConfigSpecificationDialogTag");
    }

    /**
     * Dispatches a menu choice for any element. Each case casts elementToHandle to the type its
     * action expects (Scene, Receiver, Device or LogicalFunction), so an action must only be sent
     * with a matching object. Dialog cases are shown once after the switch; the others start
     * activities or ask the presenter.
     */
    @Override
    public void onElementDialogAction(EfObject elementToHandle, UiAction action, Bundle data) {
        BaseDialog dialog = null;

        switch (action) {
            case SCENES_DIALOG_EDIT_SCENE:
                ((SingleFragmentActivity) getActivity()).showFragment(SceneElementsFragment.newInstance((Scene) elementToHandle));
                break;
            case DIALOG_DEVICE_INFO:
                presenter.showDeviceInfo((Receiver) elementToHandle);
                break;
            case SCENES_DIALOG_USERS:
                presenter.assignSceneUsers((Scene) elementToHandle);
                break;
            case SCENES_DIALOG_ASSIGN_CATEGORY:
                presenter.assignSceneCategory((Scene) elementToHandle);
                break;
            case SCENES_DIALOG_COPY_SCENE:
                dialog = CopySceneDialog.newInstanceForSceneAndCard((Scene) elementToHandle, houseCard);
                break;
            case DIALOG_DEVICE_SHOW_CONFIG:
                // Opens the device configuration with the global flag false;
                // DIALOG_GLOBAL_SETTINGS below opens the same screen with it true.
                setDeviceEnabled((Receiver) elementToHandle, false);
                break;
            case SCENES_DIALOG_PHYSICAL_BUTTONS:
                ((SingleFragmentActivity) getActivity()).showFragment(SceneAssignedTransmittersFragment.newInstance((Scene) elementToHandle));
                break;
            case LOGICAL_DIALOG_CHANGE_NAME:
            case DIALOG_CHANGE_NAME:
                dialog = EditNameDialog.newInstance(elementToHandle);
                break;
            case DIALOG_CHANGE_REMOVE:
            case LOGICAL_DIALOG_DELETE:
                // Remove from the menu and delete from the logical menu both open the same
                // card-scoped delete confirmation.
                dialog = EditObjectDeleteDialog.newCardInstance(houseCard, elementToHandle);
                break;
            case DIALOG_CHANGE_ICON:
                dialog = ChangeIconDialog.withDevice((Device) elementToHandle);
                break;
            case DIALOG_DEVICE_ASSIGN:
                presenter.assignDevice((Device) elementToHandle);
                break;
            case DIALOG_NOTIFICATION:
                openNotificationConfig(elementToHandle);
                break;
            case DIALOG_CHARTS_SETTINGS:
                openChartsConfig(elementToHandle);
                break;
            case DIALOG_DIRECTS_SETTINGS:
                openDirects(elementToHandle);
                break;
            case DEVICE_ASSIGN_USER:
                presenter.assignDeviceUsers((Device) elementToHandle);
                break;
            case DIALOG_CHANGE_CATEGORY:
                presenter.changeDeviceCategory((Device) elementToHandle);
                break;
            case DIALOG_GLOBAL_SETTINGS:
                setDeviceEnabled((Receiver) elementToHandle, true);
                break;
            case LOGICAL_DIALOG_EDIT_FUNCTION:
                Intent i = new Intent(getActivity(), LogicalEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("logical_event_arg", elementToHandle);
                i.putExtras(bundle);
                startActivity(i);
                break;
            case LOGICAL_CHANGE_ICON:
                LogicalIconDialog logicalIconDialog = LogicalIconDialog.newInstance((LogicalFunction) elementToHandle);
                logicalIconDialog.show(getChildFragmentManager(), logicalIconDialog.getTag());
                break;
            case LOGICAL_CATEGORY_ASSIGN:
                presenter.assignLogicalCategory((LogicalFunction) elementToHandle);
                break;
            case LOGICAL_ASSIGN_USER:
                presenter.assignLogicalUsers((LogicalFunction) elementToHandle);
                break;
            case DIALOG_ZONE_MANAGEMENT:
                Intent zoneIntent = new Intent(getActivity(), ZoneManagementsActivity.class);
                Bundle zoneBundle = new Bundle();
                zoneBundle.putSerializable(ZoneManagementsActivity.argEfObject, elementToHandle);
                zoneBundle.putBoolean(ZoneManagementsActivity.argControls, true);
                zoneIntent.putExtras(zoneBundle);
                startActivity(zoneIntent);
                break;
            case DEVICE_ASSIGN_EXTERNAL_ELEMENT:
                Intent externalElemIntent = new Intent(getActivity(), AssignExternalElementActivity.class);
                Bundle externalElemBundle = new Bundle();
                externalElemBundle.putSerializable(ZoneManagementsActivity.argEfObject, elementToHandle);
                externalElemIntent.putExtras(externalElemBundle);
                startActivity(externalElemIntent);
                break;
            // Any action not listed, including ones built by the menus but not handled above,
            // falls back to the rename dialog.
            default:
                dialog = EditNameDialog.newInstance(elementToHandle);
        }

        if (dialog != null) dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the user assignment dialog for the device with the users and links the presenter
     * loaded.
     */
    @Override
    public void showDeviceLinks(List users, List deviceLinks, Device device) {
        AssignUsersDialog.newUsersDialog(users, deviceLinks, device).show(getChildFragmentManager(), "AssignUsers");
    }

    /**
     * Passes the current rows along with the candidates so the add dialog can compare against what
     * the card already holds.
     */
    @Override
    public void showList(List list) {
        AddDeviceDialog.newInstanceWithElements(list, elements, false).show(getChildFragmentManager(), "HouseAddEfObjectTag");
    }

    @Override
    public void showMessage(String message) {
        HelpDialog dialog = HelpDialog.newInstance(message);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showLogicalCategoryDialog(List groups, LogicalFunction logicalFunction) {
        EfObjectAssignCategoryDialog dialog = EfObjectAssignCategoryDialog.newInstance(logicalFunction, groups);
        dialog.show(getChildFragmentManager(), "AssignCategory");
    }

    /**
     * True only between onResume and onPause while the fragment is the one shown to the user; the
     * screen-opening helpers check it first.
     */
    @Override
    public boolean isVisibleToUser() {
        return !paused && getUserVisibleHint();
    }

    /**
     * Passes the device under the receiver key; onDeviceAdded opens the same activity with the
     * transmitter key instead.
     */
    @Override
    public void onDeviceSelected(Device receiver) {
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceAssignedTransmittersActivity.receiverArgKey, receiver);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Calls show only when the fab is hidden, so repeated calls do not restart its animation.
     */
    @Override
    public void showFab() {
        if (!mFab.isShown()) {
            mFab.show();
        }
    }

    /**
     * Opens the clock settings screen with the device passed as the sensor argument.
     */
    @Override
    public void onDeviceUpdated(Device device) {
        Intent i = new Intent(getActivity(), ClockSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ClockSettingActivity.argSensor, device);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Sets the lock flag on the matching logical function row and the matching temperature
     * receiver row to isChanged. When the lock is lifted (isChanged false) and the element is not
     * changing value, the first queued notification for that element is applied, redrawn and
     * removed. Example: a notification queued by showLogicalNotification while locked is moved
     * into the list by a later call with isChanged false.
     */
    @Override
    public void applyLogicalFunction(LogicalFunction location, Receiver receiver, Boolean isChanged) {
        for (int i = 0; i < elements.size(); i++) {
            // The null check covers the whole OR chain, so with no logical function only the
            // receiver part below runs.
            if (location != null && (((EfObject) elements.get(i)).getFuncType().equals(FuncType.LOGIC_EVENT)
                    || ((EfObject) elements.get(i)).getFuncType().equals(FuncType.LOGIC_SIMPLE_TEMP)
                    || ((EfObject) elements.get(i)).getFuncType().equals(FuncType.LOGIC_DAILY_TEMP)
                    || ((EfObject) elements.get(i)).getFuncType().equals(FuncType.LOGIC_WEEKLY_TEMP))) {
                if (((EfObject) elements.get(i)).getId() == location.getId()) {
                    ((LogicalFunction) elements.get(i)).setLockLogicalNotification(isChanged);
                    // Once unlocked, apply the first queued notification for this function
                    if (!isChanged && logicalNotifications.size() > 0) {
                        // Only one queued notification is applied per call, since the queues hold
                        // at most one per ID anyway.
                        for (LogicalNotification logicalNotification : (List<LogicalNotification>) logicalNotifications) {
                            if (logicalNotification.getLogicalID() == location.getId() && !((LogicalFunction) elements.get(i)).isChangingValue()) {
                                elements.set(i, logicalNotification.getLogicalFunction());
                                adapter.notifyItemChanged(i);
                                // The loop breaks right after removing, so the for-each never
                                // continues over the changed list.
                                logicalNotifications.remove(logicalNotification);
                                break;
                            }
                        }
                    }
                }
            }
            // Only rows of type TEMPERATURE_DEVICE are matched, and they are cast to
            // RpwRbwReceiver, so that type must hold only such receivers.
            if (receiver != null && ((EfObject) elements.get(i)).getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
                if (((EfObject) elements.get(i)).getId() == receiver.getId()) {
                    ((RpwRbwReceiver) elements.get(i)).setLockLogicalNotification(isChanged);
                    if (!isChanged && deviceNotifications.size() > 0) {
                        for (DeviceNotification deviceNotification : (List<DeviceNotification>) deviceNotifications) {
                            // Queued device notifications are matched by device ID alone, not by
                            // channel.
                            if (deviceNotification.getDeviceId() == receiver.getId() && !((RpwRbwReceiver) elements.get(i)).isChangingValue()) {
                                ((RpwRbwReceiver) elements.get(i)).onNotificationReceived(deviceNotification);
                                adapter.notifyItemChanged(i);
                                // Removal is followed by break for the same reason as the logical
                                // queue above.
                                deviceNotifications.remove(deviceNotification);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A position of 0 or more redraws that row only; a negative one, for example -1, redraws every
     * row.
     */
    @Override
    public void showError(int position) {
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resolves the string resource to the item's label and wraps the object and action so that
     * choosing the item reports back through the dialog action handlers.
     */
    public final ActionDialog.ActionItem createDialogItem(EfObject receiver, int id, UiAction action) {
        return new ActionDialog.ActionItem(getResources().getString(id), new DeviceDialogAction(receiver, action));
    }

    /**
     * Changes only the row list; no adapter notification is made here, and remove takes the first
     * element equal to the scene.
     */
    @Override
    public void removeScene(Scene scene) {
        if (elements.contains(scene)) {
            elements.remove(scene);
        }
    }

    /**
     * Same as createDialogItem but with a ready label instead of a resource ID.
     */
    public final ActionDialog.ActionItem createTitledDialogItem(EfObject receiver, String title, UiAction action) {
        return new ActionDialog.ActionItem(title, new DeviceDialogAction(receiver, action));
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored unless the fragment is visible; otherwise it sets the running state of the first
     * scene with that ID, toasts the new state and redraws the list.
     */
    @Override
    public void onSceneRunningChanged(int id, boolean running) {
        if (isVisible()) {
            for (Object element : elements) {
                EfObject object = (EfObject) element;
                if (object.getFuncType() == FuncType.SCENE) {
                    if (object.getId() == id) {
                        ((Scene) object).setRunning(running);
                        Toast.makeText(getActivity(), getResources().getString(running ?
                                        2132018460 : 2132018461),
                                Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                        // Scene IDs are treated as unique, so the search stops at the first match.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Replaces a logical function row with the function carried by the notification, unless that
     * row is locked or changing value. In that case the notification is queued, replacing any
     * queued one with the same logical ID, so only the newest is replayed by applyLogicalFunction.
     */
    @Override
    public void showLogicalNotification(LogicalNotification notification) {
        if (elements != null && adapter != null) {
            try {
                // Counts every row, not just logical ones, so i stays a valid adapter position for
                // the set and redraw below.
                int i = 0;
                for (Object element : elements) {
                    EfObject object = (EfObject) element;
                    if (object.getFuncType().equals(FuncType.LOGIC_EVENT)
                            || object.getFuncType().equals(FuncType.LOGIC_SIMPLE_TEMP)
                            || object.getFuncType().equals(FuncType.LOGIC_DAILY_TEMP)
                            || object.getFuncType().equals(FuncType.LOGIC_WEEKLY_TEMP)) {
                        if (object.getId() == notification.getLogicalID()) {
                            System.out.println("is Lock logical: " + ((LogicalFunction) object).isLockLogical() + object.getId());
                            // An unlocked and idle row is updated at once; a locked or changing
                            // one keeps its current value until the queue is drained.
                            if (!((LogicalFunction) object).isLockLogical() && !((LogicalFunction) object).isChangingValue()) {
                                // set keeps the list size, so replacing the row does not break the
                                // enhanced for loop.
                                elements.set(i, notification.getLogicalFunction());
                                adapter.notifyItemChanged(i);
                            } else if (logicalNotifications.size() > 0) {
                                boolean isNotObject = false;
                                // With [X(id 3)] queued, a new notification for id 3 overwrites X;
                                // one for id 4 is appended.
                                for (LogicalNotification logicalNotification : (List<LogicalNotification>) logicalNotifications) {
                                    if (logicalNotification.getLogicalID() == notification.getLogicalID()) {
                                        logicalNotifications.set(logicalNotifications.indexOf(logicalNotification), notification);
                                        isNotObject = true;
                                    }
                                }
                                if (!isNotObject) {
                                    logicalNotifications.add(notification);
                                }
                            } else {
                                logicalNotifications.add(notification);
                            }
                        }
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with a 500 ms delay from setRefreshing(false); it touches the layout directly.
     */
    public final void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens the device assignment dialog in house mode with the candidate devices for the linked
     * device.
     */
    @Override
    public void addDevicesToList(List items, Device linkedDevice) {
        AssignDeviceDialog.newInstance(HouseActivity.modeHouse, items, linkedDevice)
                .show(getChildFragmentManager(), "AssignDevice");
    }

    /**
     * Uses the devices screen mode rather than house mode and tags the dialog with its class name.
     */
    @Override
    public void removeDevicesFromList(List items, Device linkedDevice) {
        AssignDeviceDialog.newInstance(DevicesActivity.modeDevice, items, linkedDevice)
                .show(getChildFragmentManager(), AssignDeviceDialog.class.getName());
    }

    /**
     * Builds a new row list and adapter and attaches them to the RecyclerView; presenter,
     * houseCard and startedFromDesktop must already be set, which onCreate does before
     * onCreateView calls this.
     */
    public void initRecyclerView() {
        elements = new ArrayList();
        adapter = new DevicesAdapter(getActivity(), this, elements, startedFromDesktop, true);
        mRecyclerView.addItemDecoration(new ItemSpacing());
        mRecyclerView.setAdapter(adapter);
        // Swipe handling is attached only when the card is not shown on the desktop, so desktop
        // rows cannot be swiped.
        if (!startedFromDesktop) {
            ItemSwipeCallback callback = new ItemSwipeCallback(adapter, true);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(mRecyclerView);
        }
        // The main card shown on the desktop is loaded right away at creation; other cards load
        // through setUserVisibleHint or onResume.
        if (houseCard.isMainCard() && startedFromDesktop) {
            presenter.refreshCardElements(houseCard);
            System.out.println("ON CREATE GET!!!!!!!!!!!!!");
        }

        // When any touch ends, the adapter is asked to confirm a pending row move for this card's
        // ID.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        adapter.confirmMove(houseCard.getId());
                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and swipes normally.
                return false;
            }
        });
    }

    /**
     * Passes the device under the transmitter key; onDeviceSelected uses the receiver key for the
     * same activity.
     */
    @Override
    public void onDeviceAdded(Device receiver) {
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceAssignedTransmittersActivity.transmitterArgKey, receiver);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the title from the arguments and hides the toolbar when started from the desktop;
     * needs the views bound first.
     */
    public final void setupTitle() {
        mTitle.setText(getArguments().getString(HouseActivity.argTitle));
        if (startedFromDesktop) toolbar.setVisibility(View.GONE);
    }

    /**
     * Opens the GCK clock settings screen for this receiver.
     */
    @Override
    public void showGck01Receiver(GCK01Receiver receiver) {
        Intent intent = new Intent(getActivity(), ClockSettingActivityGCK.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ClockSettingActivityGCK.argSensor, receiver);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the logical function menu. With full access LOGIC_EVENT functions get a
     * LogicalFunctionAction item in third place, while other logical types get the icon change
     * there; without full access only delete is offered.
     */
    public void showLogicalMenu(LogicalFunction logicalFunction, FuncType type) {
        ActionDialog dialog = new ActionDialog(getActivity());
        if (AppSettings2.getInstance().hasFullAccess()) {
            if (type.equals(FuncType.LOGIC_EVENT)) {
                dialog.addItems(
                        new ActionDialog.ActionItem(getResources().getString(2132018036), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_EDIT_FUNCTION)),
                        new ActionDialog.ActionItem(getResources().getString(2132017603), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_CHANGE_NAME)),
                        new ActionDialog.ActionItem(getString(2132017607), new LogicalFunctionAction(logicalFunction)),
                        new ActionDialog.ActionItem(getResources().getString(2132017596), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_CATEGORY_ASSIGN)),
                        new ActionDialog.ActionItem(getResources().getString(2132018745), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_ASSIGN_USER)),
                        new ActionDialog.ActionItem(getResources().getString(2132017599), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_DELETE))
                );
            } else {
                dialog.addItems(
                        new ActionDialog.ActionItem(getResources().getString(2132018036), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_EDIT_FUNCTION)),
                        new ActionDialog.ActionItem(getResources().getString(2132017603), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_CHANGE_NAME)),
                        new ActionDialog.ActionItem(getResources().getString(2132017598), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_CHANGE_ICON)),
                        new ActionDialog.ActionItem(getResources().getString(2132017596), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_CATEGORY_ASSIGN)),
                        new ActionDialog.ActionItem(getResources().getString(2132018745), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_ASSIGN_USER)),
                        new ActionDialog.ActionItem(getResources().getString(2132017599), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_DELETE))
                );
            }
        } else {
            dialog.addItems(
                    new ActionDialog.ActionItem(getResources().getString(2132017599), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_DIALOG_DELETE))
            );
        }
        // The menu is titled with the function's name and shown through the child fragment
        // manager.
        dialog.build(logicalFunction.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /**
     * Builds the long-press menu for a scene. Full access gets edit, rename, category, users, copy
     * and physical buttons; everyone gets directs and remove.
     */
    public void showSceneMenu(Scene scene) {
        // Items are collected in a list first because the directs and remove entries follow the
        // access-dependent ones.
        ActionDialog dialog = new ActionDialog(getActivity());
        List<ActionDialog.ActionItem> items = new ArrayList<>();
        if (AppSettings2.getInstance().hasFullAccess()) {
            items.add(createDialogItem(scene, R.string.scene_edit, UiAction.SCENES_DIALOG_EDIT_SCENE));
            items.add(createDialogItem(scene, 2132017603, UiAction.DIALOG_CHANGE_NAME));
            items.add(createDialogItem(scene, 2132017596, UiAction.SCENES_DIALOG_ASSIGN_CATEGORY));
            items.add(createDialogItem(scene, 2132018745, UiAction.SCENES_DIALOG_USERS));
            items.add(createDialogItem(scene, R.string.scene_copy, UiAction.SCENES_DIALOG_COPY_SCENE));
            items.add(createDialogItem(scene, R.string.scene_physical_buttons, UiAction.SCENES_DIALOG_PHYSICAL_BUTTONS));
        }
        items.add(createDialogItem(scene, 2132017750, UiAction.DIALOG_DIRECTS_SETTINGS));
        // Removal is sent as a SceneElementSwipedEvent, the same event a swipe produces, not as a
        // DeviceDialogAction.
        items.add(new ActionDialog.ActionItem(getResources().getString(2132017599), new SceneElementSwipedEvent(scene)));
        dialog.addItems(items.toArray(new ActionDialog.ActionItem[0]));
        dialog.build(scene.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /**
     * Temperature devices are passed under the object key and every other device under the sensor
     * key, so the settings screen can tell which kind it got.
     */
    @Override
    public void showDeviceStatus(Device sensor) {
        Intent intent = new Intent(getActivity(), ClockSettingActivity.class);
        Bundle bundle = new Bundle();
        if (sensor.getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
            bundle.putSerializable(ClockSettingActivity.argEfObject, sensor);
        } else {
            bundle.putSerializable(ClockSettingActivity.argSensor, sensor);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reloads the card's elements from the presenter.
     */
    @Override
    public void hideLoading() {
        presenter.loadCardElements(houseCard);
    }

    /**
     * Builds the receiver menu. Full access always starts with rename and change icon, then adds
     * items chosen by model; without full access only directs (when present) and remove are
     * offered.
     */
    public void showReceiverMenu(Receiver receiver) {
        ActionDialog dialog = new ActionDialog(getActivity());

        ActionDialog.ActionItem changeNameItem = createDialogItem(receiver, 2132017603, UiAction.DIALOG_CHANGE_NAME);
        ActionDialog.ActionItem changeIconItem = createDialogItem(receiver, 2132017598, UiAction.DIALOG_CHANGE_ICON);
        ActionDialog.ActionItem userActionItem = createDialogItem(receiver, 2132017608, UiAction.DEVICE_ASSIGN_USER);
        // This remove item sends a SceneElementSwipedEvent; the ROM10 group below uses
        // DIALOG_CHANGE_REMOVE instead, which opens the card delete dialog through
        // onElementDialogAction.
        ActionDialog.ActionItem removeItem = new ActionDialog.ActionItem(getResources().getString(2132017599), new SceneElementSwipedEvent(receiver));
        ActionDialog.ActionItem categoryItem = createDialogItem(receiver, 2132017596, UiAction.DIALOG_CATEGORY_ASSIGN);

        // Only checks that the settings and their direct links are non-null; when either is null
        // the directs item is left out.
        boolean notEmptyDirects = receiver.getAdditionalSettings() != null
                && receiver.getAdditionalSettings().getDirectLinks() != null;

        ActionDialog.ActionItem directs = createTitledDialogItem(
                receiver,
                getResources().getString(2132017750),
                UiAction.DIALOG_DIRECTS_SETTINGS
        );

        List<ActionDialog.ActionItem> items = new ArrayList<>();

        if (AppSettings2.getInstance().hasFullAccess()) {
            items.add(changeNameItem);
            items.add(changeIconItem);

            // Each case ends with break, so models never fall into the next group.
            switch (receiver.getModel()) {
                case RTN_21:
                    if (notEmptyDirects) items.add(directs);
                    items.add(userActionItem);
                    items.add(removeItem);
                    break;
                // These models get category assignment, which no other receiver model is offered
                // in this menu.
                case ROM10:
                case ROM01:
                case RWG01:
                case ROP05:
                case ROP06:
                case ROP07:
                case ROP01:
                case ROP02:
                case SRP02:
                case SRP03:
                case ROB01:
                case RDP01:
                case RDP02:
                case RDP11:
                    items.add(categoryItem);
                    items.add(userActionItem);
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(createDialogItem(receiver, 2132017599, UiAction.DIALOG_CHANGE_REMOVE));
                    break;
                case RGT01:
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017606, UiAction.DIALOG_RTG_SCHEDULE));
                    items.add(createDialogItem(receiver, 2132017594, UiAction.DEVICE_ASSIGN_CONF));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                // A single-channel LOM21 gets only info and remove after rename and icon;
                // multi-channel ones get assignment, configuration, zone management and the rest.
                case LOM21:
                    if (((LomReceiver) receiver).isSingleChannel()) {
                        items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                        items.add(removeItem);
                    } else {
                        items.add(createDialogItem(receiver, 2132017604, UiAction.DIALOG_DEVICE_ASSIGN));
                        items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                        items.add(createDialogItem(receiver, 2132018804, UiAction.DIALOG_ZONE_MANAGEMENT));
                        if (notEmptyDirects) {
                            items.add(directs);
                        }
                        items.add(userActionItem);
                        items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                        items.add(removeItem);
                    }
                    break;
                case RGT21:
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017606, UiAction.DIALOG_RTG_SCHEDULE));
                    items.add(createDialogItem(receiver, 2132017311, UiAction.DIALOG_CHARTS_SETTINGS));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                case RBW21:
                case RPW21:
                    items.add(createDialogItem(receiver, 2132017604, UiAction.DIALOG_DEVICE_ASSIGN));
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017311, UiAction.DIALOG_CHARTS_SETTINGS));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                case RBW22:
                case RBW23:
                case RPW22:
                case RPW23:
                    items.add(createDialogItem(receiver, 2132017604, UiAction.DIALOG_DEVICE_ASSIGN));
                    if (receiver.getModel() == DeviceModel.RGT21) {
                        items.add(createDialogItem(receiver, 2132018656, UiAction.DEVICE_ASSIGN_EXTERNAL_ELEMENT));
                    }
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017606, UiAction.DIALOG_RTG_SCHEDULE));
                    items.add(createDialogItem(receiver, 2132017311, UiAction.DIALOG_CHARTS_SETTINGS));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                case GCK01:
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017606, UiAction.DIALOG_GCK_SCHEDULE));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                // The default label is placed before the last three cases, but Java matches case
                // labels wherever they stand, so ROB21, ROG21, SLR21 and SLN21 still reach their
                // own branches and only unlisted models land here.
                default:
                    items.add(createDialogItem(receiver, 2132017605, UiAction.DIALOG_DEVICE_ASSIGN));
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                // ROB21 and the SLR21 and SLN21 pair open configuration with the global flag
                // through DIALOG_GLOBAL_SETTINGS, each under its own label.
                case ROB21:
                    items.add(createDialogItem(receiver, 2132017605, UiAction.DIALOG_DEVICE_ASSIGN));
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017949, UiAction.DIALOG_GLOBAL_SETTINGS));
                    items.add(createDialogItem(receiver, 2132018263, UiAction.DIALOG_NOTIFICATION));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                case ROG21:
                    items.add(createDialogItem(receiver, 2132017605, UiAction.DIALOG_DEVICE_ASSIGN));
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017311, UiAction.DIALOG_CHARTS_SETTINGS));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
                case SLR21:
                case SLN21:
                    items.add(createDialogItem(receiver, 2132017605, UiAction.DIALOG_DEVICE_ASSIGN));
                    items.add(createDialogItem(receiver, 2132017597, UiAction.DIALOG_DEVICE_SHOW_CONFIG));
                    items.add(createDialogItem(receiver, 2132017560, UiAction.DIALOG_GLOBAL_SETTINGS));
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(userActionItem);
                    items.add(createDialogItem(receiver, 2132017561, UiAction.DIALOG_DEVICE_INFO));
                    items.add(removeItem);
                    break;
            }
        } else {
            // Without full access the directs item still depends on direct links being present,
            // and remove is always offered.
            if (notEmptyDirects) {
                items.add(directs);
            }
            items.add(removeItem);
        }
        dialog.addItems(items.toArray(new ActionDialog.ActionItem[0]));
        dialog.build(receiver.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /**
     * The fab asks the presenter for the list of elements that can be added; the result returns
     * through showList.
     */
    @OnClick(R.id.fab)
    public void onAddDeviceFabClick() {
        presenter.showAddElements();
    }

    /**
     * Reads the card and the desktop flag from the arguments and builds the presenter;
     * onCreateView relies on all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        houseCard = (Card) getArguments().getSerializable(HouseActivity.argCard);
        // Defaults to false when the key is missing, as it is for fragments from newInstance.
        startedFromDesktop = getArguments().getBoolean("started_from_desktop", false);

        presenter = new HouseDevicesPresenter(getActivity(), this, houseCard);
    }

    /**
     * Binds the views, then sets the title and list in that order; the pull-to-refresh listener
     * reloads from the server.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's own root parameters are not applied against the
        // container.
        View rootView = inflater.inflate(2131558636, null, false);
        ButterKnife.bind(this, rootView);
        setupTitle();
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshFromServer);
        // On the desktop the fab is both disabled and removed from layout, so the add flow cannot
        // start there.
        if (startedFromDesktop) {
            mFab.setEnabled(false);
            mFab.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super so setUserVisibleHint, which checks it, skips loading once the
        // fragment is being destroyed.
        houseCard = null;
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both flags are set; wasPaused stays true so later resumes always notify the presenter.
        wasPaused = paused = true;
        System.out.println("Pause RUN");
    }

    /**
     * Lets the presenter resume unless this is the first resume of a desktop-started fragment,
     * then runs the post-update refresh if refreshAll or setLoading marked the data stale.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A desktop-started fragment skips presenter.onResume on its first resume, since
        // initRecyclerView already loaded the main card.
        if (!startedFromDesktop || wasPaused) {
            presenter.onResume();
        }
        // upToDate is not set back to true here; that depends on later calls from the presenter.
        if (!upToDate) {
            ConnectionState.getInstance().reset();
            presenter.refreshAfterUpdate();
        }
    }

    /**
     * Builds the sensor menu. Full access always offers rename, icon, configuration and charts,
     * then model-specific items, directs when present, users, info and remove; without full access
     * only directs (when present) and remove.
     */
    public void showSensorMenu(Sensor sensor) {
        ActionDialog dialog = new ActionDialog(getActivity());

        // As in the receiver menu, only non-null settings and direct links count.
        boolean notEmptyDirects = sensor.getAdditionalSettings() != null
                && sensor.getAdditionalSettings().getDirectLinks() != null;

        ActionDialog.ActionItem directs = createTitledDialogItem(
                sensor,
                getResources().getString(2132017750),
                UiAction.DIALOG_DIRECTS_SETTINGS
        );
        ActionDialog.ActionItem changeName = new ActionDialog.ActionItem(
                getResources().getString(2132017603),
                new DeviceDialogAction(sensor, UiAction.DIALOG_CHANGE_NAME)
        );
        ActionDialog.ActionItem changeIcon = new ActionDialog.ActionItem(
                getResources().getString(2132017598),
                new DeviceDialogAction(sensor, UiAction.DIALOG_CHANGE_ICON)
        );
        ActionDialog.ActionItem config = new ActionDialog.ActionItem(
                getResources().getString(2132017597),
                new DeviceDialogAction(sensor, UiAction.DIALOG_DEVICE_SHOW_CONFIG)
        );
        ActionDialog.ActionItem charts = new ActionDialog.ActionItem(
                getResources().getString(2132017311),
                new DeviceDialogAction(sensor, UiAction.DIALOG_CHARTS_SETTINGS)
        );
        ActionDialog.ActionItem users = new ActionDialog.ActionItem(
                getResources().getString(2132017608),
                new DeviceDialogAction(sensor, UiAction.DEVICE_ASSIGN_USER)
        );
        ActionDialog.ActionItem removeItem = new ActionDialog.ActionItem(
                getResources().getString(2132017599),
                new SceneElementSwipedEvent(sensor)
        );
        ActionDialog.ActionItem info = new ActionDialog.ActionItem(
                getResources().getString(2132017561),
                new DeviceDialogAction(sensor, UiAction.DIALOG_DEVICE_INFO)
        );

        List<ActionDialog.ActionItem> items = new ArrayList<>();

        if (AppSettings2.getInstance().hasFullAccess()) {
            items.add(changeName);
            items.add(changeIcon);
            items.add(config);

            items.add(charts);

            // Unlisted sensor models fall to default and get no model-specific items.
            switch (sensor.getModel()) {
                case RCK21:
                case RCZ21:
                case RCR21:
                    items.add(new ActionDialog.ActionItem(getResources().getString(2132018263),
                            new DeviceDialogAction(sensor, UiAction.DIALOG_NOTIFICATION)));

                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(users);
                    items.add(info);
                    items.add(removeItem);
                    break;
                case RCW21:
                    // Only an RCW21 that reports the wind sensor type gets assignment, schedule
                    // and notification items; other RCW21 types get just the common tail.
                    if (Sensor.SensorType.fromInteger(sensor.getSensorType()) == Sensor.SensorType.SENS_TYPE_WIND) {
                        items.add(new ActionDialog.ActionItem(
                                getResources().getString(2132017604),
                                new DeviceDialogAction(sensor, UiAction.DIALOG_DEVICE_ASSIGN)));

                        items.add(new ActionDialog.ActionItem(
                                getResources().getString(2132018130),
                                new DeviceDialogAction(sensor, UiAction.DIALOG_GCK_SCHEDULE)));

                        items.add(new ActionDialog.ActionItem(getResources().getString(2132018263),
                                new DeviceDialogAction(sensor, UiAction.DIALOG_NOTIFICATION)));
                    }
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(users);
                    items.add(info);
                    items.add(removeItem);
                    break;
                default:
                    if (notEmptyDirects) {
                        items.add(directs);
                    }
                    items.add(users);
                    items.add(info);
                    items.add(removeItem);
                    break;
            }
        } else {
            if (notEmptyDirects) {
                items.add(directs);
            }
            items.add(removeItem);
        }
        dialog.addItems(items.toArray(new ActionDialog.ActionItem[0]));
        dialog.build(sensor.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /**
     * Opens chart settings only while visible. With history enabled it fetches the object's
     * history configuration first and opens the screen on success; otherwise it opens it at once
     * with a null configuration.
     */
    public void openChartsConfig(final EfObject efObject) {
        if (isVisibleToUser()) {
            // The spinner is only shown for the fetch; the other branch just stops it after
            // starting the activity.
            if (AppSettings.getInstance().isHistoryEnabled()) {
                setRefreshing(true);
                HistoryManager.getConfiguration(efObject, new HistoryManager.OnConfigResponseListener() {
                    @Override
                    public void onFailure(pl.nortara.command.Error error) {
                        setRefreshing(false);
                        ErrorToaster.showOutputError(error);
                    }

                    @Override
                    public void onSuccess(ConfigurationObject configurationObject) {
                        setRefreshing(false);
                        Intent i = new Intent(getActivity(), ChartsConfig.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ChartsConfig.argEfObject, efObject);
                        bundle.putSerializable(ChartsConfig.argConfiguration, configurationObject);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });
            } else {
                Intent i = new Intent(getActivity(), ChartsConfig.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ChartsConfig.argEfObject, efObject);
                bundle.putSerializable(ChartsConfig.argConfiguration, (ConfigurationObject) null);
                i.putExtras(bundle);
                startActivity(i);
                setRefreshing(false);
            }
        }
    }

    /**
     * Opens the direct links screen for the object while visible and stops any spinner.
     */
    public void openDirects(EfObject efObject) {
        if (isVisibleToUser()) {
            Intent i = new Intent(getActivity(), DirectsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(DirectsActivity.argEfObject, efObject);
            i.putExtras(bundle);
            startActivity(i);
            setRefreshing(false);
        }
    }

    @Override
    public void showEditConfigDialog(List starters, List finishers, LogicalFunction logicalFunction) {
        EditConfigDialog.newInstanceWithIds(logicalFunction, starters, finishers,2).show(getChildFragmentManager(), "EditConfigDialog");
    }

    /**
     * Each time the fragment becomes visible it reloads the card, unless a refresh is already
     * spinning. Before onCreate, or after onDestroy clears the card, it only stops the spinner.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // presenter is null before onCreate and houseCard is null after onDestroy, so loading is
        // skipped in both cases.
        if (presenter != null && houseCard != null) {
            // Skipping while refreshing avoids a second load on top of a running pull-to-refresh.
            if (visible && !mSwipeRefreshLayout.isRefreshing()) {
                presenter.loadCardElements(houseCard);
            }
        } else {
            setRefreshing(false);
        }
    }

    /**
     * Opens the action menu matching the object's function type; receivers, temperature devices
     * and LOM devices share the receiver menu, and any other type opens nothing.
     */
    @Override
    public void onObjectChanged(EfObject object) {
        if (object.getFuncType() == FuncType.SCENE) {
            showSceneMenu((Scene) object);
        } else if (object.getFuncType() == FuncType.RECEIVER
                || object.getFuncType() == FuncType.TEMPERATURE_DEVICE
                || object.getFuncType() == FuncType.LOM_DEVICE) {
            showReceiverMenu((Receiver) object);
        } else if (object.getFuncType() == FuncType.SENSOR) {
            showSensorMenu((Sensor) object);
        } else if (object.getFuncType() == FuncType.LOGIC_EVENT
                || object.getFuncType() == FuncType.LOGIC_SIMPLE_TEMP
                || object.getFuncType() == FuncType.LOGIC_DAILY_TEMP
                || object.getFuncType() == FuncType.LOGIC_WEEKLY_TEMP) {
            showLogicalMenu((LogicalFunction) object, object.getFuncType());
        }
    }

    /**
     * Both configuration menu actions land here; global picks between device and global settings
     * in the screen that fetchAndOpenDeviceConfig opens.
     */
    @Override
    public void setDeviceEnabled(Device device, boolean global) {
        fetchAndOpenDeviceConfig(device, global);
    }

}
