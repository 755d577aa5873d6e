/*
 * Dialog that lists the button pairs of the transmitter held by its ConfigMode argument.
 * newInstance packs the mode and the button code into the arguments, and createAdapter reads them
 * back when the list is built. The labels and the button code go to
 * ChooseButtonBehaviorListAdapter, which handles the pick.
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
 * Lists the button pairs of a facade (SFP-22) binding's transmitter as "1 ↑ , 2 ↓", "3 ↑ , 4 ↓"...;
 * the adapter posts the picked pair index with button code 20.
 */
public class PairChooserDialog extends ConfigListDialog {

    /**
     * The button code is not used here; it is only handed on to the adapter.
     */
    public static PairChooserDialog newInstance(ConfigMode mode, int buttonCode) {
        Bundle args = new Bundle();
        args.putSerializable("arg_config_mode", mode);
        args.putInt("arg_button_code", buttonCode);
        PairChooserDialog dialog = new PairChooserDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.btn);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The ConfigMode's transmitter must be a Transmitter, or this cast throws.
        Transmitter transmitter = (Transmitter) ((ConfigMode) requireArguments().getSerializable("arg_config_mode")).getTransmitter();
        List<String> pairs = new ArrayList<>();
        // One row per two buttons, and never fewer than one: 4 buttons give "1 ↑ , 2 ↓" and "3 ↑ ,
        // 4 ↓", 0 or 1 button still gives one row, and 5 buttons give two rows, since 5 / 2 = 2.
        for (int i = 0; i < Math.max(1, transmitter.getButtonsCount() / 2); i++) {
            pairs.add((i * 2 + 1) + " ↑ , " + (i * 2 + 2) + " ↓");
        }
        return new ChooseButtonBehaviorListAdapter(this, requireArguments().getInt("arg_button_code"), pairs);
    }
}
