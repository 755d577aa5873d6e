/*
 * Handles device-list events for the transmitter screen, turning each callback from the base
 * fragment into navigation or a dialog. Pairing in transmitter mode opens transmitter
 * configuration, the add button opens pairing, and a loaded device list opens the assignment
 * dialog. A changed device shows an action menu, and a configured device shows its specification
 * dialog. Several callbacks are left empty, so those events do nothing here.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesPairActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.DeviceConfigSpecificationDialog;
import pl.pelvovik.extafreenew.fragments.devices.DevicesBaseFragment;

public class DeviceListFragment2 extends DevicesBaseFragment {
    @Override
    public void onReceiverPaired(int i, Transmitter transmitter, Receiver receiver) {
        // Only transmitter-mode pairings act. The receiver and transmitter go to the configuration
        // screen as the extras ARG_DEVICE and ARG_TRANSMITTER.
        if (i == DevicesActivity.modeTransmitter) {
            Intent intent = new Intent(getActivity(), DevicesTransConfigActivity.class);
            intent.putExtra("ARG_DEVICE", receiver);
            intent.putExtra("ARG_TRANSMITTER", transmitter);
            startActivity(intent);
        }
    }

    @Override
    public void onFabClick() {
        // Opens the pairing screen with devicesScreenKey set to 1.
        startActivity(new Intent(getActivity(), DevicesPairActivity.class).putExtra(DevicesPairActivity.devicesScreenKey, 1));
    }

    @Override
    public FuncType getFuncType2() {
        // Always reports TRANSMITTER as this fragment's function type.
        return FuncType.TRANSMITTER;
    }

    @Override
    public void onObjectUpdated(EfObject efObject) {

    }

    @Override
    public void onDeviceConfigured(Device d, Configuration configuration) {
        // When the child fragment manager has already saved its state, the dialog is dropped, not
        // queued for later.
        if (!this.getChildFragmentManager().isStateSaved()) {
            DeviceConfigSpecificationDialog rs = DeviceConfigSpecificationDialog.newInstance(d, configuration);
            rs.show(this.getChildFragmentManager(), "DeviceConfigSpecificationDialogTag");
        }
    }

    @Override
    public void onDeviceRemoved(Device d) {
        // Passes the device as a serializable extra under transmitterArgKey to the
        // assigned-transmitters screen.
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(DeviceAssignedTransmittersActivity.transmitterArgKey, d);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onDeviceChanged(final Device device) {
        ActionDialog ad = new ActionDialog(this.getActivity());

        // Each menu entry pairs a localized label with a DeviceDialogAction bound to this device
        // and one UiAction.
        ActionDialog.ActionItem ai1 = new ActionDialog.ActionItem(getResources().getString(R.string.lang_actionDialog_item_name), new DeviceDialogAction(device, UiAction.DIALOG_CHANGE_NAME));
        ActionDialog.ActionItem ai2 = new ActionDialog.ActionItem(getResources().getString(R.string.lang_actionDialog_moveToRoom), new DeviceDialogAction(device, UiAction.DIALOG_DEVICE_ASSIGN));
        ActionDialog.ActionItem ai5 = new ActionDialog.ActionItem(getResources().getString(R.string.lang_settings_pairingGck), new DeviceDialogAction(device, UiAction.DIALOG_GCK_SCHEDULE));
        ActionDialog.ActionItem ai3 = new ActionDialog.ActionItem(getResources().getString(R.string.lang_info), new DeviceDialogAction(device, UiAction.DIALOG_DEVICE_INFO));
        ActionDialog.ActionItem ai4 = new ActionDialog.ActionItem(getResources().getString(R.string.lang_actionDialog_deletion), new DeviceDialogAction(device, UiAction.DIALOG_CHANGE_REMOVE));

        // Display order follows this array, not the variable names: the GCK schedule entry comes
        // third, before info and deletion.
        ActionDialog.ActionItem[] actions = new ActionDialog.ActionItem[]{
                ai1, ai2, ai5, ai3, ai4
        };
        ad.addItems(actions);
        // The menu is titled with the device's name.
        ad.build(device.getName()).show(getChildFragmentManager(), ad.getTag());
    }

    @Override
    public void onRpwReceiverUpdated(RpwRbwReceiver receiver, boolean isModelRbw) {

    }

    @Override
    public void onDeviceListLoaded(List devices, Device selectedDevice) {
        // Shows the loaded devices in transmitter mode, with selectedDevice passed along
        // unchanged.
        AssignDeviceDialog adf = AssignDeviceDialog.newInstance(DevicesActivity.modeTransmitter, devices, selectedDevice);
        adf.show(getChildFragmentManager(), "AssignDevice");
    }

    @Override
    public void onDeviceError(Device device) {

    }

    @Override
    public void onDeviceOpened(Device d) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
