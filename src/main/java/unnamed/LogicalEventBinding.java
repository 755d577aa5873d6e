/*
 * Inflates a logic function row and looks up its icon, name, time, status icon and switch once, so
 * callers reach them through final fields instead of searching the view each time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.logical_event: one logic function row on the device list. */
public final class LogicalEventBinding {

    public final View root;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView statusIcon;
    public final SwitchCompat eventSwitch;

    private LogicalEventBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        nameText = root.findViewById(R.id.name_text);
        timeText = root.findViewById(R.id.time_text);
        statusIcon = root.findViewById(R.id.status_icon);
        eventSwitch = root.findViewById(R.id.event_switch);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds the row only when asked, because inflating with attach set to
     * true would return the parent rather than the row, and the binding must wrap the row's own
     * root.
     */
    public static LogicalEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logical_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LogicalEventBinding(root);
    }
}
