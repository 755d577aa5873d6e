/*
 * Shows a dialog with a number picker for a receiver's holiday or party mode and reports the
 * chosen value over EventBus. The factories store the receiver, and optionally a position, in the
 * arguments. onCreateDialog reads them back, sets the title, unit and picker range from the
 * receiver's mode, and wires the OK button, which posts a ModeChangeEvent and then dismisses the
 * dialog.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;

public class ModeDialogFragment extends DialogFragment {
    public Receiver device;

    public DialogModeBinding binding;
    public Integer position;
    public String suffix = "%";

    private void onConfirmClick(View view) {
        // position stays null unless the fragment was built with newInstanceAt. When it is null,
        // the event constructor without a position is used.
        if (this.position != null) {
            EventBus.getDefault().post(new ModeChangeEvent(this.binding.numberPicker.getValue(), this.device, this.position.intValue()));
        } else {
            EventBus.getDefault().post(new ModeChangeEvent(this.binding.numberPicker.getValue(), this.device));
        }
        dismiss();
    }

    public static ModeDialogFragment newInstance(Receiver receiver) {
        ModeDialogFragment modeDialogFragment = new ModeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_device", receiver);
        modeDialogFragment.setArguments(bundle);
        return modeDialogFragment;
    }

    public static ModeDialogFragment newInstanceAt(Receiver receiver, int i) {
        ModeDialogFragment modeDialogFragment = new ModeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_device", receiver);
        bundle.putInt("arg_position", i);
        modeDialogFragment.setArguments(bundle);
        return modeDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_mode, null, false);
        this.binding = DialogModeBinding.bind(view);
        // Color 0 makes the window background fully transparent, so only the inflated layout is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(this.binding.getRoot());
        if (getArguments() != null) {
            this.device = (Receiver) getArguments().getSerializable("arg_device");
            // The title is read before the switch so that the Holiday and Party cases can
            // overwrite it.
            this.binding.textTitle.setText(getArguments().getString("arg_title"));
            if (getArguments().containsKey("arg_position")) {
                this.position = Integer.valueOf(getArguments().getInt("arg_position"));
            }
        }
        // The receiver must be an RpwRbwReceiver, or this cast throws. Any mode other than Holiday
        // or Party keeps the argument title and the picker limits set by the layout.
        switch (RpwRbwReceiver.findMode(((RpwRbwReceiver) this.device).getTemperatureIcon())) {
            case Holiday:
                this.binding.textTitle.setText(getString(R.string.holiday_mode) + " " + getString(R.string.action_settings));
                this.binding.numberPicker.setMinValue(1);
                // Holiday allows 1 to 99 days, and Party below allows 1 to 23 hours.
                this.binding.numberPicker.setMaxValue(99);
                this.binding.textUnit.setText(getString(R.string.days).toLowerCase());
                break;
            case Party:
                this.binding.textTitle.setText(getString(R.string.party_mode) + " " + getString(R.string.action_settings));
                this.binding.numberPicker.setMinValue(1);
                this.binding.numberPicker.setMaxValue(23);
                this.binding.textUnit.setText(getString(R.string.hours).toLowerCase());
                break;
            default:
                break;
        }
        this.binding.buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmClick(view);
            }
        });
        return dialog;
    }
}
