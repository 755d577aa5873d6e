/*
 * Builds a button-picker list dialog from a scene and a transmitter passed through its arguments
 * bundle; createAdapter reads both back and numbers the buttons from 1 up to the transmitter's
 * button count.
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
 * Lists the buttons of a single-bank transmitter to start a scene with; the adapter posts the
 * picked button for the scene.
 */
public class ChooseButtonDialog extends ConfigListDialog {

    /**
     * Both objects go into the arguments under the keys createAdapter reads back, so the dialog
     * keeps its data when the framework recreates it.
     */
    public static ChooseButtonDialog newInstance(Scene scene, Transmitter transmitter) {
        Bundle args = new Bundle();
        args.putSerializable("arg_scene", scene);
        args.putSerializable("arg_trans", transmitter);
        ChooseButtonDialog dialog = new ChooseButtonDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.btn);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        Transmitter transmitter = (Transmitter) requireArguments().getSerializable("arg_trans");
        List<Integer> buttons = new ArrayList<>();
        // Button numbers start at 1, so a transmitter with 4 buttons yields the list [1, 2, 3, 4];
        // a count of zero gives an empty list.
        for (int i = 1; i <= transmitter.getButtonsCount(); i++) {
            buttons.add(i);
        }
        return new ChooseButtonBehaviorListAdapter(buttons, this, transmitter.getButtonsCount(), transmitter,
                (Scene) requireArguments().getSerializable("arg_scene"));
    }
}
