/*
 * Binds the time condition screen: a header bound through HeaderBinding, an on/off switch, start
 * and end time rows each with its time text, a weekday list and a save button. Inflation uses no
 * parent, and each time text is looked up inside its own row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for R.layout.fragment_time_condition: the time condition of a push notification action. */
public final class FragmentTimeConditionBinding {

    public final View root;
    public final HeaderBinding toolbar;
    public final SwitchCompat conditionSwitch;
    public final LinearLayout startTimeLayout;
    public final TextView startTimeText;
    public final LinearLayout endTimeLayout;
    public final TextView endTimeText;
    public final RecyclerView weekdaysList;
    public final Button saveButton;

    private FragmentTimeConditionBinding(View root) {
        this.root = root;
        // HeaderBinding.bind wraps the toolbar view and finds its back and home icons inside it.
        // If the toolbar id is missing, that lookup throws NullPointerException.
        toolbar = HeaderBinding.bind(root.findViewById(R.id.toolbar));
        conditionSwitch = root.findViewById(R.id.condition_switch);
        startTimeLayout = root.findViewById(R.id.start_time_layout);
        // The start time text must be a descendant of start_time_layout. The row is resolved first
        // so it is non-null here, and the end time row below follows the same order.
        startTimeText = startTimeLayout.findViewById(R.id.start_time_text);
        endTimeLayout = root.findViewById(R.id.end_time_layout);
        endTimeText = endTimeLayout.findViewById(R.id.end_time_text);
        weekdaysList = root.findViewById(R.id.weekdays_list);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout parameters are not applied, and the caller attaches the
     * root itself.
     */
    public static FragmentTimeConditionBinding inflate(LayoutInflater inflater) {
        return new FragmentTimeConditionBinding(inflater.inflate(R.layout.fragment_time_condition, null, false));
    }
}
