/*
 * Shows a titled list of numbers from 1 up to the transmitter's button count, or its bank count
 * when the code given to newInstance lies in 13 to 16. Mode and code travel in the arguments, so
 * the dialog must be built through newInstance or requireArguments throws.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseButtonBehaviorListAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigListDialog;

/**
 * Lists the buttons (button codes 1 to 4) or the banks (codes 13 to 16) of the transmitter of a
 * binding; the pick is posted as ButtonBehaviorEvent(buttonCode, number).
 */
public class ButtonChooserDialog extends ConfigListDialog {

    public static ButtonChooserDialog newInstance(ConfigMode mode, int buttonCode) {
        Bundle args = new Bundle();
        args.putSerializable("arg_config_mode", mode);
        args.putInt("arg_button_code", buttonCode);
        ButtonChooserDialog dialog = new ButtonChooserDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public final boolean isBankCode() {
        int code = requireArguments().getInt("arg_button_code");
        // Both ends are inclusive: code 13 or 16 picks banks, code 12 or 17 picks buttons.
        return code >= 13 && code <= 16;
    }

    @Override
    public String getTitleText() {
        return getString(isBankCode() ? R.string.bank : R.string.btn);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        Transmitter transmitter = (Transmitter) ((ConfigMode) requireArguments().getSerializable("arg_config_mode")).getTransmitter();
        int count = isBankCode() ? transmitter.getBanksCount() : transmitter.getButtonsCount();
        List<Integer> values = new ArrayList<>();
        // For a count of 4 this gives 1, 2, 3, 4; a count of 0 gives an empty list.
        for (int i = 1; i <= count; i++) {
            values.add(i);
        }
        return new ChooseButtonBehaviorListAdapter(this, values, requireArguments().getInt("arg_button_code"));
    }
}
