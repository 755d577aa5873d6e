/*
 * Finds the views of one logic function row once: the header controls, an info line and an
 * expandable area. The temperature slider in that area is wrapped in its own FragmentBinding.
 * inflate creates the row and returns the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.item_logical_function: one logic function row with its temperature slider. */
public final class ItemLogicalFunctionBinding {

    public final View root;
    public final LinearLayout headerContainer;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView stateText;
    public final SwitchCompat activeSwitch;
    public final ImageView expandArrow;
    public final ImageView actionButton;
    public final TextView infoText;
    public final LinearLayout expandedContainer;
    public final FragmentBinding temperatureContainer;

    private ItemLogicalFunctionBinding(View root) {
        this.root = root;
        headerContainer = root.findViewById(R.id.header_container);
        // Header controls are looked up inside headerContainer, so they must be its descendants in
        // the layout. A missing container throws NullPointerException here.
        iconImage = headerContainer.findViewById(R.id.icon_image);
        nameText = headerContainer.findViewById(R.id.name_text);
        stateText = headerContainer.findViewById(R.id.state_text);
        activeSwitch = headerContainer.findViewById(R.id.active_switch);
        expandArrow = headerContainer.findViewById(R.id.expand_arrow);
        actionButton = headerContainer.findViewById(R.id.action_button);
        infoText = root.findViewById(R.id.info_text);
        expandedContainer = root.findViewById(R.id.expanded_container);
        // The slider is found only inside expandedContainer and passed to FragmentBinding.bind, so
        // its views are reached through temperatureContainer.
        temperatureContainer = FragmentBinding.bind(expandedContainer.findViewById(R.id.temperature_slider));
    }

    public View getRoot() {
        return root;
    }

    public static ItemLogicalFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching so that root is the row, not the parent. A null
        // parent with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.item_logical_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemLogicalFunctionBinding(root);
    }
}
