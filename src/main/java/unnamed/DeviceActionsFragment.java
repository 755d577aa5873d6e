/*
 * Turns device-list events from DevicesBaseFragment into screens: it opens activities for pairing,
 * configuration and settings, shows configuration and assignment dialogs, and builds a per-device
 * action menu whose items depend on the device model and on whether AppSettings2 grants full
 * access. Incoming device notifications are parked in pendingNotifications, and
 * onRpwReceiverUpdated later hands each one to its temperature receiver once that receiver is
 * unlocked and not changing value, refreshing its row in the inherited adapter. setActions creates
 * actionDialog, so it must run before addAction or build touch the dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.notifications.DeviceNotification;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivityGCK;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesPairActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.DeviceConfigSpecificationDialog;
import pl.pelvovik.extafreenew.fragments.devices.DevicesBaseFragment;

/**
 * Relies on the base class for devices, adapter, isActive and setSplashBusy; every public method
 * here except addAction and setActions overrides a base hook.
 */
public class DeviceActionsFragment extends DevicesBaseFragment {
    /**
     * Device notifications waiting to be applied; onDeviceNotification replaces an older entry for
     * the same device id instead of adding a second one, and onRpwReceiverUpdated removes an entry
     * once it has been delivered.
     */
    public List<DeviceNotification> pendingNotifications = new ArrayList<>();
    /**
     * Null until the first setActions call; each later call replaces it with a fresh dialog, so
     * items never carry over from the previous device.
     */
    public ActionDialog actionDialog;


    /**
     * Resolves the title string at once through getResources, so the fragment must be attached,
     * and pairs it with a DeviceDialogAction carrying the target object and the UiAction to run
     * when the item is picked.
     */
    private ActionDialog.ActionItem createActionItem(final EfObject object, final int titleResId, final UiAction uiAction) {
        return new ActionDialog.ActionItem(getResources().getString(titleResId), new DeviceDialogAction(object, uiAction));
    }

    @Override
    public void onDeviceNotification(DeviceNotification notification) {
        super.onDeviceNotification(notification);

        // Only notifications whose device id matches an entry in the inherited devices list are
        // stored; any other notification gets only the base handling.
        for (EfObject efObject : devices) {
            if (efObject.getId() == notification.getDeviceId()) {
                // Example: with pending holding A for id 5, a new B for id 5 replaces A, giving
                // [B], while C for id 7 finds no match and is appended, giving [B, C].
                if (pendingNotifications.size() > 0) {
                    boolean done = false;
                    for (DeviceNotification objNotification : pendingNotifications) {
                        if (objNotification.getDeviceId() == notification.getDeviceId()) {
                            // set replaces in place and never adds or removes, so the list does
                            // not change size while it is being iterated.
                            pendingNotifications.set(pendingNotifications.indexOf(objNotification), notification);
                            done = true;
                        }
                    }
                    if (!done) {
                        pendingNotifications.add(notification);
                    }

                } else {
                    pendingNotifications.add(notification);
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onReceiverPaired(int mode, Transmitter transmitter, Receiver device) {
        // Only the main devices mode opens the transmitter configuration screen; other pairing
        // modes are ignored by this fragment.
        if (mode == DevicesActivity.modeMain) {
            Intent intent = new Intent(getActivity(), DevicesTransConfigActivity.class);

            // The receiver and transmitter travel under the literal keys ARG_DEVICE and
            // ARG_TRANSMITTER.
            intent.putExtra("ARG_DEVICE", device);
            intent.putExtra("ARG_TRANSMITTER", transmitter);

            startActivity(intent);
        }
    }

    @Override
    public void onFabClick() {
        // The floating button opens the pairing screen with the screen key set to 0.
        Intent intent = new Intent(getActivity(), DevicesPairActivity.class);
        intent.putExtra(DevicesPairActivity.devicesScreenKey, 0);
        startActivity(intent);
    }

    @Override
    public FuncType getFuncType2() {
        // Reports RECEIVER as this list's second function type to the base class.
        return FuncType.RECEIVER;
    }

    public void addAction(ActionDialog.ActionItem action) {
        // Null items are skipped, which lets callers pass a conditional such as
        // hasDirectActionsSettings ? item : null to leave an entry out; actionDialog must already
        // exist, and setActions makes sure it does.
        if (action != null) {
            actionDialog.addItem(action);
        }
    }

    public void setActions(ActionDialog.ActionItem... actions) {
        // Creates the dialog anew on every call and passes the items to addItem in argument order,
        // so the order of the varargs is the order in which items are added.
        actionDialog = new ActionDialog(getActivity());
        for (ActionDialog.ActionItem action : actions) {
            addAction(action);
        }
    }

    @Override
    public void onObjectUpdated(EfObject object) {
        // When the fragment is not active the event is ignored and the splash state is left as it
        // was; otherwise the object is serialized into the DirectsActivity extras before the
        // splash is cleared.
        if (isActive()) {
            Intent intent = new Intent(getActivity(), DirectsActivity.class);
            Bundle b = new Bundle();
            b.putSerializable(DirectsActivity.argEfObject, object);
            intent.putExtras(b);
            startActivity(intent);
            setSplashBusy(false);
        }
    }

    @Override
    public void onDeviceConfigured(Device device, Configuration configuration) {
        // Once the child fragment manager has saved its state, showing a DialogFragment would
        // throw, so the dialog is skipped here rather than deferred.
        if (!getChildFragmentManager().isStateSaved()) {
            DeviceConfigSpecificationDialog.newInstance(device, configuration)
                    .show(getChildFragmentManager(), "DeviceConfigSpecificationDialogTag");
        }
    }

    @Override
    public void onDeviceChanged(final Device device) {

        // All items are built up front, even those a model never shows; several share one
        // UiAction, e.g. actionDialogDeviceAssign and actionDialogDeviceAssign2 both use
        // DIALOG_DEVICE_ASSIGN and differ only by title, and actionLogigDeviceShowConfig is built
        // from the same arguments as actionDialogDeviceShowConfig.
        final ActionDialog.ActionItem actionChangeName = createActionItem(device, R.string.action_change_name, UiAction.DIALOG_CHANGE_NAME);
        final ActionDialog.ActionItem actionChangeIcon = createActionItem(device, R.string.action_change_icon, UiAction.DIALOG_CHANGE_ICON);
        final ActionDialog.ActionItem actionDialogDeviceAssign = createActionItem(device, R.string.pair_assign_sensor, UiAction.DIALOG_DEVICE_ASSIGN);
        final ActionDialog.ActionItem actionDialogDeviceAssign2 = createActionItem(device, R.string.pair_assign_dimmer, UiAction.DIALOG_DEVICE_ASSIGN);
        final ActionDialog.ActionItem actionDialogDeviceShowConfig = createActionItem(device, R.string.config_assign_title, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        final ActionDialog.ActionItem actionActionDirect = createActionItem(device, R.string.direct_actions, UiAction.DIALOG_DIRECTS_SETTINGS);
        final ActionDialog.ActionItem actionAssignUser = createActionItem(device, R.string.action_user_assign, UiAction.DEVICE_ASSIGN_USER);
        final ActionDialog.ActionItem actionRtgSchedule = createActionItem(device, R.string.dialog_title_fan_schedule, UiAction.DIALOG_RTG_SCHEDULE);
        final ActionDialog.ActionItem actionCategoryAssign = createActionItem(device, R.string.action_category_assign, UiAction.DIALOG_CATEGORY_ASSIGN);
        final ActionDialog.ActionItem actionDeviceInfo = createActionItem(device, R.string.action_icon_about, UiAction.DIALOG_DEVICE_INFO);
        final ActionDialog.ActionItem actionDelete = createActionItem(device, R.string.action_change_remove, UiAction.DIALOG_CHANGE_REMOVE);
        final ActionDialog.ActionItem actionConfigAssign = createActionItem(device, R.string.action_config_assign, UiAction.DEVICE_ASSIGN_CONF);
        final ActionDialog.ActionItem actionGraphSettings = createActionItem(device, R.string.dialog_title_graphs, UiAction.DIALOG_CHARTS_SETTINGS);
        final ActionDialog.ActionItem actionGckSchedule = createActionItem(device, R.string.dialog_title_fan_schedule, UiAction.DIALOG_GCK_SCHEDULE);
        final ActionDialog.ActionItem actionGlobalSettings = createActionItem(device, 2132017560, UiAction.DIALOG_GLOBAL_SETTINGS);
        final ActionDialog.ActionItem actionGlobalSettings2 = createActionItem(device, R.string.main_settings, UiAction.DIALOG_GLOBAL_SETTINGS);
        final ActionDialog.ActionItem actionNotificationSettings = createActionItem(device, R.string.dialog_title_notifications, UiAction.DIALOG_NOTIFICATION);
        final ActionDialog.ActionItem actionLogigDeviceShowConfig = createActionItem(device, R.string.config_assign_title, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        final ActionDialog.ActionItem actionLomZoneManagement = createActionItem(device, R.string.action_icon_set_functionary, UiAction.DIALOG_ZONE_MANAGEMENT);
        final ActionDialog.ActionItem actionDialogDeviceShowConfig2 = createActionItem(device, R.string.direct_breeze_title, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        final ActionDialog.ActionItem assignExternalElement = createActionItem(device, R.string.pair_assign_external_element, UiAction.DEVICE_ASSIGN_EXTERNAL_ELEMENT);

        // The direct-actions entry appears only when the device has additional settings and those
        // hold direct links; both checks are needed because either of them may be null.
        final boolean hasDirectActionsSettings = device.getAdditionalSettings() != null && device.getAdditionalSettings().getDirectLinks() != null;

        // Full access picks a menu for each model; without it only category assignment is offered,
        // plus notification settings for ROB21.
        if (AppSettings2.getInstance().hasFullAccess()) {
            switch (device.getModel()) {
                case RPW21:
                case RBW21: {
                    // Items are listed in display order; a null from the ternary leaves out the
                    // direct-actions entry.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign2, actionDialogDeviceShowConfig,
                            actionGraphSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case RPW22:
                case RPW23:
                case RBW22:
                case RBW23: {
                    // This group differs from the RPW21/RBW21 case only by the RTG schedule entry
                    // after the configuration item.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign2, actionDialogDeviceShowConfig,
                            actionRtgSchedule,
                            actionGraphSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case RGT01: {
                    // Has no assign or graph entries and is the only case that offers
                    // actionConfigAssign.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceShowConfig, actionRtgSchedule,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionConfigAssign, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case RGT21: {
                    // Uses the external-element assignment item in place of the sensor or dimmer
                    // assignment.
                    setActions(actionChangeName, actionChangeIcon, assignExternalElement, actionDialogDeviceShowConfig, actionRtgSchedule, actionGraphSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case GCK01: {
                    // Uses the GCK schedule instead of the RTG one and, unlike every other
                    // full-access case, has no delete entry; its assign item comes after category
                    // assignment.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceShowConfig, actionGckSchedule,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDialogDeviceAssign,
                            actionDeviceInfo);
                    break;
                }
                case ROB21: {
                    // Adds the main-settings and notification-settings items after configuration.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign, actionDialogDeviceShowConfig,
                            actionGlobalSettings2, actionNotificationSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case ROG21: {
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign, actionLogigDeviceShowConfig,
                            actionGraphSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case SLN21:
                case SLR21: {
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign, actionDialogDeviceShowConfig,
                            actionGlobalSettings,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case LOM21: {
                    // Adds zone management after the configuration item.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign2, actionLogigDeviceShowConfig,
                            actionLomZoneManagement,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                case DRS_985: {
                    // The shortest full-access menu: it has no assign, configuration or
                    // device-info items.
                    setActions(actionChangeName, actionChangeIcon,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDelete);
                    break;
                }
                case RTN_21: {
                    // Shows configuration through actionDialogDeviceShowConfig2, the same
                    // DIALOG_DEVICE_SHOW_CONFIG action under a different title.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign,
                            actionDialogDeviceShowConfig2,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                    break;
                }
                default: {
                    // Any model not listed gets the general menu with the sensor assign item and
                    // no schedule, graph or settings entries.
                    setActions(actionChangeName, actionChangeIcon, actionDialogDeviceAssign, actionLogigDeviceShowConfig,
                            hasDirectActionsSettings ? actionActionDirect : null,
                            actionAssignUser, actionCategoryAssign,
                            actionDeviceInfo, actionDelete);
                }
            }

        } else {
            switch (device.getModel()) {
                case ROB21: {
                    setActions(actionCategoryAssign, actionNotificationSettings);
                    break;
                }
                default: {
                    setActions(actionCategoryAssign);
                }
            }
        }

        // Every branch above has called setActions, so actionDialog holds this device's items; the
        // device name becomes the title and the dialog's own tag is used with the child fragment
        // manager.
        actionDialog.build(device.getName())
                .show(getChildFragmentManager(), actionDialog.getDialogTag());
    }

    @Override
    public void onRpwReceiverUpdated(RpwRbwReceiver object, boolean notify) {
        // An index loop is used because i is also the adapter position that gets refreshed after a
        // delivery.
        for (int i = 0; i < devices.size(); i++) {
            // Only TEMPERATURE_DEVICE entries are considered and each one is cast to
            // RpwRbwReceiver, so such entries must be of that type or the cast throws; a null
            // object matches nothing.
            if (devices.get(i).getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
                if (object != null && devices.get(i).getId() == object.getId()) {
                    ((RpwRbwReceiver) devices.get(i)).setLockLogicalNotification(notify);
                    // Delivery is attempted only when notify is false, which releases the lock
                    // just set on the receiver.
                    if (!notify) {
                        if (pendingNotifications.size() > 0) {
                            // Deliver the first pending notification for this receiver once it is no longer changing
                            for (DeviceNotification objNotification : pendingNotifications) {
                                if (objNotification.getDeviceId() == object.getId()) {
                                    // While the receiver is still changing value the notification
                                    // stays queued for a later call; the break after remove stops
                                    // iteration over a list that has just been modified.
                                    if (!((RpwRbwReceiver) devices.get(i)).isChangingValue()) {
                                        ((RpwRbwReceiver) devices.get(i)).onNotificationReceived(objNotification);
                                        adapter.notifyItemChanged(i);
                                        pendingNotifications.remove(objNotification);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceListLoaded(List<Device> devices, Device device) {

        // Skipped after state is saved, as with the configuration dialog; otherwise it shows the
        // assignment dialog in main mode with the loaded list and the target device, under the tag
        // AssignDevice.
        if (!getChildFragmentManager().isStateSaved()) {
            AssignDeviceDialog dialog = AssignDeviceDialog.newInstance(DevicesActivity.modeMain, devices, device);
            dialog.show(getChildFragmentManager(), "AssignDevice");
        }
    }

    @Override
    public void onDeviceOpened(Device device) {
        // Opens the list of transmitters assigned to this device, passing the device under
        // receiverArgKey.
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceAssignedTransmittersActivity.receiverArgKey, device);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onDeviceError(Device device) {
        Intent intent = new Intent(getActivity(), ClockSettingActivity.class);
        Bundle b = new Bundle();
        // Temperature devices go under argEfObject and every other type under argSensor, so the
        // clock screen gets the device under exactly one of the two keys.
        if (device.getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
            b.putSerializable(ClockSettingActivity.argEfObject, device);
        } else {
            b.putSerializable(ClockSettingActivity.argSensor, device);
        }

        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onDeviceRemoved(Device device) {
        // Opens the GCK clock settings with the device under argSensor, whatever its function
        // type.
        Intent intent = new Intent(getActivity(), ClockSettingActivityGCK.class);
        Bundle b = new Bundle();
        b.putSerializable(ClockSettingActivityGCK.argSensor, device);
        intent.putExtras(b);
        startActivity(intent);
    }
}
