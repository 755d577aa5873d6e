/*
 * Inflates a temperature function row and resolves its views once. Header controls are looked up
 * inside the main panel and the expand arrow inside the expand button, while the info text and the
 * expanded panel are searched from the row root. The temperature slider inside the expanded panel
 * is wrapped in its own binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.logical_temp: one temperature function row on the device list. */
public final class LogicalTempBinding {

    public final View root;
    public final LinearLayout mainPanel;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView temperatureText;
    public final ProgressBar changingIndicator;
    public final SwitchCompat functionSwitch;
    public final ImageView actionsButton;
    public final ImageView detailsButton;
    public final LinearLayout expandButton;
    public final ImageView expandArrow;
    public final TextView infoText;
    public final LinearLayout expandedPanel;
    public final FragmentBinding sliderView;

    /**
     * Lookups are ordered so that each container is found before the views inside it; if
     * main_panel, expand_button or expanded_panel is missing, the later nested lookup throws a
     * NullPointerException.
     */
    private LogicalTempBinding(View root) {
        this.root = root;
        mainPanel = root.findViewById(R.id.main_panel);
        iconImage = mainPanel.findViewById(R.id.icon_image);
        nameText = mainPanel.findViewById(R.id.name_text);
        temperatureText = mainPanel.findViewById(R.id.temperature_text);
        changingIndicator = mainPanel.findViewById(R.id.changing_indicator);
        functionSwitch = mainPanel.findViewById(R.id.function_switch);
        actionsButton = mainPanel.findViewById(R.id.actions_button);
        detailsButton = mainPanel.findViewById(R.id.details_button);
        expandButton = mainPanel.findViewById(R.id.expand_button);
        expandArrow = expandButton.findViewById(R.id.expand_arrow);
        infoText = root.findViewById(R.id.info_text);
        expandedPanel = root.findViewById(R.id.expanded_panel);
        sliderView = FragmentBinding.bind(expandedPanel.findViewById(R.id.temperature_slider));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds the row only when asked, so the binding always wraps the row's
     * root; inflating with attach set to true would return the parent instead.
     */
    public static LogicalTempBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logical_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LogicalTempBinding(root);
    }
}
