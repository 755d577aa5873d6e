/*
 * Inflates the time-controlled receiver configuration layout and resolves its widgets once into
 * final fields, including a nested binding for the included icons layout. Children are looked up
 * inside contentView, the time mode group or the delay rows, so the XML must keep that nesting.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.device_config_rot21: the configuration of a time-controlled receiver. */
public final class DeviceConfigRot21Binding {

    public final View root;
    public final MainLayoutBinding iconsLayout;
    public final TextView nameText;
    public final ProgressBar loadingView;
    public final LinearLayout contentView;
    public final TextView powerUpStateText;
    public final SwitchCompat timeModeSwitch;
    public final LinearLayout timeModeGroup;
    public final TextView timeOnButton;
    public final TextView globalTimeButton;
    public final LinearLayout batteryDelayButton;
    public final TextView batteryDelayText;
    public final LinearLayout wireDelayButton;
    public final TextView wireDelayText;
    public final Button assignedTransmittersButton;
    public final Button resetButton;
    public final Button saveButton;

    private DeviceConfigRot21Binding(View root) {
        this.root = root;
        // The view with id icons_layout is handed to MainLayoutBinding.bind, so that id must exist
        // in this layout.
        iconsLayout = MainLayoutBinding.bind(root.findViewById(R.id.icons_layout));
        nameText = root.findViewById(R.id.name_text);
        loadingView = root.findViewById(R.id.loading_view);
        contentView = root.findViewById(R.id.content_view);
        powerUpStateText = contentView.findViewById(R.id.power_up_state_text);
        timeModeSwitch = contentView.findViewById(R.id.time_mode_switch);
        timeModeGroup = contentView.findViewById(R.id.time_mode_group);
        // timeOnButton is searched only inside timeModeGroup, while globalTimeButton is looked up
        // directly in contentView.
        timeOnButton = timeModeGroup.findViewById(R.id.time_on_button);
        globalTimeButton = contentView.findViewById(R.id.global_time_button);
        batteryDelayButton = contentView.findViewById(R.id.battery_delay_button);
        batteryDelayText = batteryDelayButton.findViewById(R.id.battery_delay_text);
        wireDelayButton = contentView.findViewById(R.id.wire_delay_button);
        wireDelayText = wireDelayButton.findViewById(R.id.wire_delay_text);
        assignedTransmittersButton = contentView.findViewById(R.id.assigned_transmitters_button);
        resetButton = contentView.findViewById(R.id.reset_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static DeviceConfigRot21Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout parameters on the XML root are not applied here and
        // the caller must add the root to a container.
        return new DeviceConfigRot21Binding(inflater.inflate(R.layout.device_config_rot21, null, false));
    }
}
