/*
 * Builds an icon picker for one logic function: newInstance stores the function in the arguments,
 * and initViews reads it back and fills a three-column grid with five icon names. The tap listener
 * posts the tapped position together with that function, then dismisses the dialog.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.adapters.ChooseIconGridAdapter;

/**
 * Grid of the pictures a logic function can take (logical_0 to logical_4). Tapping one sends a
 * ChangeIconEvent with its number and the function, then closes.
 */
public class LogicalIconDialog extends BaseDialog {

    public static LogicalIconDialog newInstance(LogicalFunction function) {
        Bundle args = new Bundle();
        args.putSerializable("arg_logical", function);
        LogicalIconDialog dialog = new LogicalIconDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_icon_selection;
    }

    @Override
    public void initViews() {
        // requireArguments throws when the dialog was not created through newInstance, since no
        // argument bundle is set otherwise.
        LogicalFunction function = (LogicalFunction) requireArguments().getSerializable("arg_logical");
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            icons.add("logical_" + i + "_0");
        }
        GridView grid = contentView.findViewById(R.id.grid_view);
        // Five icons in three columns give two rows: positions 0 to 2, then 3 and 4; position 2 is
        // the name logical_2_0.
        grid.setNumColumns(3);
        grid.setAdapter(new ChooseIconGridAdapter(getActivity(), icons));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(new ChangeIconEvent(position, function));
            dismiss();
        });
    }
}
