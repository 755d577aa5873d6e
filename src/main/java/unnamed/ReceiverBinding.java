/*
 * Binds one temperature receiver row. The constructor finds each view once, walking down the
 * nested layouts, and setReceiver stores the receiver and writes its name into the title. The
 * slider inside the expanded panel gets its own FragmentBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import pl.nortara.model.device.receiver.RpwRbwReceiver;

/** View binding for R.layout.receiver: one temperature receiver row on the device list. */
public class ReceiverBinding {

    public final View root;
    public final LinearLayout mainPanel;
    public final LinearLayout firstRow;
    public final ImageView deviceIcon;
    public final TextView nameText;
    public final SwitchCompat receiverSwitch;
    public final LinearLayout secondRow;
    public final TextView temperatureText;
    public final TextView externalTemperatureText;
    public final ProgressBar changingIndicator;
    public final ImageView modeIcon;
    public final ImageView openWindowIcon;
    public final ImageView batteryIcon;
    public final LinearLayout thirdRow;
    public final TextView nextModeLabel;
    public final TextView syncStatusText;
    public final ImageView versionWarning;
    public final ImageView sensorModeWarning;
    public final LinearLayout actionsLayout;
    public final ImageButton nextButton;
    public final ImageView detailsButton;
    public final ImageView expandArrow;
    public final LinearLayout expandedPanel;
    public final FragmentBinding sliderView;

    protected ReceiverBinding(View root) {
        this.root = root;
        mainPanel = root.findViewById(R.id.main_panel);
        // Child views are searched within their parent panel, not the whole row, so each id must
        // sit inside the panel used here; a view moved to another panel comes back null.
        firstRow = mainPanel.findViewById(R.id.first_row);
        deviceIcon = firstRow.findViewById(R.id.device_icon);
        nameText = firstRow.findViewById(R.id.name_text);
        receiverSwitch = firstRow.findViewById(R.id.receiver_switch);
        secondRow = mainPanel.findViewById(R.id.second_row);
        temperatureText = secondRow.findViewById(R.id.temperature_text);
        externalTemperatureText = secondRow.findViewById(R.id.external_temperature_text);
        changingIndicator = secondRow.findViewById(R.id.changing_indicator);
        modeIcon = secondRow.findViewById(R.id.mode_icon);
        openWindowIcon = secondRow.findViewById(R.id.open_window_icon);
        batteryIcon = secondRow.findViewById(R.id.battery_icon);
        thirdRow = mainPanel.findViewById(R.id.third_row);
        nextModeLabel = thirdRow.findViewById(R.id.next_mode_label);
        syncStatusText = thirdRow.findViewById(R.id.sync_status_text);
        versionWarning = thirdRow.findViewById(R.id.version_warning);
        sensorModeWarning = thirdRow.findViewById(R.id.sensor_mode_warning);
        actionsLayout = thirdRow.findViewById(R.id.actions_layout);
        // The next and details buttons must be children of actions_layout.
        nextButton = actionsLayout.findViewById(R.id.next_button);
        detailsButton = actionsLayout.findViewById(R.id.details_button);
        expandArrow = thirdRow.findViewById(R.id.expand_arrow);
        // The expanded panel is looked up from the root; it is not searched inside main_panel.
        expandedPanel = root.findViewById(R.id.expanded_panel);
        // The slider binding is built from the temperature_slider view found inside
        // expanded_panel.
        sliderView = FragmentBinding.bind(expandedPanel.findViewById(R.id.temperature_slider));
    }

    public View getRoot() {
        return root;
    }

    /** The receiver the row shows; its name is the row's title (the layout's binding of name_text). */
    public RpwRbwReceiver receiver;

    /**
     * receiver must be non-null; only the name view is updated here, and the other views keep
     * their values.
     */
    public void setReceiver(RpwRbwReceiver receiver) {
        this.receiver = receiver;
        nameText.setText(receiver.getName());
    }
}
