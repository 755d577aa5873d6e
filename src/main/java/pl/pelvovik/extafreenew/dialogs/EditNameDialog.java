/*
 * Renames an object of any supported function type. The object arrives as a serializable argument,
 * and its current name is placed in the text field. On save the new name is posted on the
 * EventBus, in an event class chosen by the object's FuncType and the device channel. The dialog
 * does not change the object itself.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;
import unnamed.NamedDevice;
import unnamed.RenameCardEvent;
import unnamed.RenameChannelEvent;
import unnamed.RenameFunctionEvent;
import unnamed.RenameTimerEvent;
import unnamed.SceneEntry;
import unnamed.UserEntry;

public class EditNameDialog  extends BaseDialog {

    @BindView(R.id.name_input_layout)
    ByteCountingTextInputLayout textInputLayout;

    /**
     * Looked up inside textInputLayout in initViews rather than bound directly.
     */
    public TextInputEditText nameInput;
    public EfObject target;

    public EditNameDialog() {
    }

    public static EditNameDialog newInstance(EfObject object) {
        EditNameDialog fragment = new EditNameDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public void initViews() {
        // Found before the arguments are read, so the field is set even when no target is passed.
        nameInput = textInputLayout.findViewById(R.id.edit_text);
        if (getArguments() != null) {
            target = (EfObject) getArguments().getSerializable("arg_object");
        }

        if (target == null) return;
        // Appended to the empty field, so editing starts from the current name.
        nameInput.append(target.getName());
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.save)
    public void onSave(View view) {
        // A blank or whitespace-only name shows a toast and keeps the dialog open. The posted name
        // is the untrimmed text, so surrounding spaces are kept.
        if(nameInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), R.string.error_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Each FuncType appears in only one condition below, so at most one event is posted; a
        // type in none of them posts nothing, and the dialog still closes.
        if(target.getFuncType() == FuncType.USER) {
            EventBus.getDefault().post(new UserEntry((User) target, nameInput.getText().toString()));
        }

        // LOM devices split on channel, and the cast requires a LOM_DEVICE target to be a
        // Receiver. For example, channel 0 posts NamedDevice for the whole device, while channel 2
        // posts RenameChannelEvent below.
        if(target.getFuncType() == FuncType.RECEIVER || target.getFuncType() == FuncType.SENSOR ||
                target.getFuncType() == FuncType.TRANSMITTER || target.getFuncType() == FuncType.TEMPERATURE_DEVICE ||
                (target.getFuncType() == FuncType.LOM_DEVICE && ((Receiver) target).getChannel() == 0)) {
            EventBus.getDefault().post(new NamedDevice((Device) target, nameInput.getText().toString()));
        }

        if(target.getFuncType() == FuncType.LOM_DEVICE && ((Receiver) target).getChannel() > 0) {
            EventBus.getDefault().post(new RenameChannelEvent((Device) target, nameInput.getText().toString()));
        }

        if(target.getFuncType() == FuncType.TIME_EVENT) {
            EventBus.getDefault().post(new RenameTimerEvent((Timer) target, nameInput.getText().toString()));
        }

        if(target.getFuncType() == FuncType.CARD) {
            EventBus.getDefault().post(new RenameCardEvent((Card)target, nameInput.getText().toString()));
        }

        if(target.getFuncType() == FuncType.SCENE) {
            EventBus.getDefault().post(new SceneEntry((Scene) target, nameInput.getText().toString()));
        }

        if(target.getFuncType() == FuncType.LOGIC_EVENT || target.getFuncType() == FuncType.LOGIC_SIMPLE_TEMP ||
                target.getFuncType() == FuncType.LOGIC_DAILY_TEMP || target.getFuncType() == FuncType.LOGIC_WEEKLY_TEMP) {
            EventBus.getDefault().post(new RenameFunctionEvent((LogicalFunction) target, nameInput.getText().toString()));
        }

        dismiss();
    }
}
