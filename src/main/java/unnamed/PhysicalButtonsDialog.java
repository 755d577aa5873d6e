/*
 * Dialog that shows transmitters to attach to a scene. newInstance stores the mode, the
 * transmitter list and the scene in the arguments. initViews reads them back and hands them,
 * together with the dialog itself, to SceneAssignAdapter, which handles the taps.
 */
package unnamed;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.SceneAssignAdapter;

/**
 * Lists the paired transmitters whose buttons can be attached to a scene; a tap goes on to the
 * button (or bank) choice.
 */
public class PhysicalButtonsDialog extends BaseDialog {

    public static PhysicalButtonsDialog newInstance(int mode, List transmitters, Scene scene) {
        Bundle args = new Bundle();
        args.putInt("arg_mode", mode);
        // The list must be Serializable at run time, for example an ArrayList, or this cast
        // throws.
        args.putSerializable("arg_devices", (Serializable) transmitters);
        args.putSerializable("arg_scene", scene);
        PhysicalButtonsDialog dialog = new PhysicalButtonsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_assign;
    }

    @Override
    public void initViews() {
        // The list view is looked up in fragment_assign, the layout that getLayoutResId returns.
        RecyclerView list = contentView.findViewById(R.id.devices_list_view);
        list.setAdapter(new SceneAssignAdapter(getActivity(), requireArguments().getInt("arg_mode"),
                (List) requireArguments().getSerializable("arg_devices"), (Scene) requireArguments().getSerializable("arg_scene"), this));
    }
}
