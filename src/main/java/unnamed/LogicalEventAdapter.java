package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.adapters.LogicalFunctionAdapter;

/**
 * The logic-event list of LogicalFragment: the rows of adapters.LogicalFunctionAdapter. Like the
 * temperature list's adapter, setItems keeps a copy, so the fragment's list and the shown one are
 * changed separately.
 */
public class LogicalEventAdapter extends LogicalFunctionAdapter {

    public LogicalEventAdapter(Fragment fragment, List<LogicalFunction> functions) {
        super(fragment, functions);
    }

    public void setItems(List<LogicalFunction> items) {
        functions = new ArrayList<>(items);
    }

    public void remove(int position) {
        functions.remove(position);
        notifyDataSetChanged();
    }
}
