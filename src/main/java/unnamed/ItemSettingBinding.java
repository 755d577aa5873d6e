/*
 * Finds the views of one settings row once and keeps them in public fields. inflate creates the
 * row, optionally adds it to the parent and returns the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.item_setting: one row of a receiver settings list. */
public final class ItemSettingBinding {

    public final View root;
    public final LinearLayout rowLayout;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView listValueText;
    public final TextView unitText;
    public final ImageView actionIcon;

    private ItemSettingBinding(View root) {
        this.root = root;
        rowLayout = root.findViewById(R.id.row_layout);
        // All five row views are searched within rowLayout, so they must sit under row_layout in
        // the layout. A missing row_layout throws NullPointerException.
        titleText = rowLayout.findViewById(R.id.title_text);
        valueText = rowLayout.findViewById(R.id.value_text);
        listValueText = rowLayout.findViewById(R.id.list_value_text);
        unitText = rowLayout.findViewById(R.id.unit_text);
        actionIcon = rowLayout.findViewById(R.id.action_icon);
    }

    public View getRoot() {
        return root;
    }

    public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so that root stays the row itself; addView then attaches it by hand.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSettingBinding(root);
    }
}
