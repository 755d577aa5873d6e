/*
 * A dialog for editing the name of a device found by search. withDevice stores the device and a
 * mode number in the arguments, and initViews pre-fills the text field with the current name or a
 * generated one. On save, the typed name is written into the device and an event is posted on the
 * default EventBus. Mode 2 posts a rename event and keeps the dialog open. Any other mode posts a
 * saved event and closes it.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.model.device.DeviceFromSearch;
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.DeviceFromSearchSavedEvent;
import unnamed.DeviceNameChangedEvent;
import de.greenrobot.event.EventBus;

public class ChangeDeviceFromSearchNameDialog extends BaseDialog {

    @BindView(R.id.name)
    EditText mEditText;

    public DeviceFromSearch device;
    /**
     * Mode selector read in onSaveClick. Only the value 2 is checked for, and every other value
     * counts as a save.
     */
    public int type;

    public static ChangeDeviceFromSearchNameDialog withDevice(DeviceFromSearch device, int type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("arg_device", device);
        arguments.putInt("arg_type", type);
        ChangeDeviceFromSearchNameDialog dialog = new ChangeDeviceFromSearchNameDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.edit_device_from_search_name_layout;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() == null) {
            return;
        }
        type = getArguments().getInt("arg_type");
        device = (DeviceFromSearch) getArguments().getSerializable("arg_device");
        // A null or empty name falls back to the model's device name plus the serial number. For
        // serial 123 the field shows "<model name> #123". append adds to whatever text the field
        // already holds instead of replacing it.
        if (device.getName() == null || device.getName().equals("")) {
            mEditText.append(device.getModel().getDeviceName() + " #" + device.getSerialNo());
        } else {
            mEditText.append(device.getName());
        }
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        String newName = mEditText.getText().toString();
        // setName changes the device object this dialog holds, and that same object goes into
        // whichever event is posted. It assumes initViews ran with arguments; otherwise device is
        // null.
        device.setName(newName);
        // In mode 2 the dialog stays open after posting, so closing it is left to the receiver of
        // DeviceNameChangedEvent or to Cancel.
        if (type == 2) {
            EventBus.getDefault().post(new DeviceNameChangedEvent(newName, device));
        } else {
            EventBus.getDefault().post(new DeviceFromSearchSavedEvent(device));
            dismiss();
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        dismiss();
    }
}
