/*
 * Offers the banks of a transmitter as a list for the scene and button chosen earlier. newInstance
 * puts the scene, transmitter and button number into the arguments. createAdapter reads them back,
 * builds the bank numbers and hands everything, this dialog included, to
 * ChooseButtonBehaviorListAdapter.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseButtonBehaviorListAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigListDialog;

/**
 * Lists the banks of a multi-bank transmitter for the button already picked for a scene; the
 * adapter posts the picked bank.
 */
public class SceneChooseBankDialog extends ConfigListDialog {

    public static SceneChooseBankDialog newInstance(Scene scene, Transmitter transmitter, int button) {
        Bundle args = new Bundle();
        args.putSerializable("arg_scene", scene);
        args.putSerializable("arg_trans", transmitter);
        args.putInt("arg_button", button);
        SceneChooseBankDialog dialog = new SceneChooseBankDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bank);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The arguments must come from newInstance; requireArguments throws if none were set.
        Transmitter transmitter = (Transmitter) requireArguments().getSerializable("arg_trans");
        List<Integer> banks = new ArrayList<>();
        // Banks are numbered from 1: a count of 3 gives 1, 2 and 3, and a count of 0 or less gives
        // an empty list.
        for (int i = 1; i <= transmitter.getBanksCount(); i++) {
            banks.add(i);
        }
        return new ChooseButtonBehaviorListAdapter(banks, this, transmitter.getButtonsCount(), transmitter,
                (Scene) requireArguments().getSerializable("arg_scene"), requireArguments().getInt("arg_button"));
    }
}
