/*
 * Looks up the views of one notification action row once and keeps them in public fields. inflate
 * creates the row and returns the binding. label is a plain field returned by getLabel and stays
 * null until assigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.item_notification_action: one action row of the notification list. */
public final class ItemBinding2 {

    public final View root;
    public final LinearLayout primaryLayout;
    public final TextView titleView;
    public final SwitchCompat toggle;
    public final LinearLayout secondaryLayout;
    public final TextView messageView;
    public final TextView summaryView;

    private ItemBinding2(View root) {
        this.root = root;
        primaryLayout = root.findViewById(R.id.primary_layout);
        // The title and toggle are searched only inside primaryLayout, and message and summary
        // only inside secondaryLayout. If either container is missing, the constructor throws
        // NullPointerException.
        titleView = primaryLayout.findViewById(R.id.title_view);
        toggle = primaryLayout.findViewById(R.id.toggle);
        secondaryLayout = root.findViewById(R.id.secondary_layout);
        messageView = secondaryLayout.findViewById(R.id.message_view);
        summaryView = secondaryLayout.findViewById(R.id.summary_view);
    }

    public View getRoot() {
        return root;
    }

    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the row by hand makes root the row itself
        // rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding2(root);
    }

    /** The action label of the row. */
    public String label;

    public String getLabel() {
        return label;
    }
}
