/*
 * Binds a zone receiver row over a view that is already inflated. Header widgets are looked up
 * inside the main panel, the grid inside the expanded panel, and the zone list inside the included
 * zone panel, so each container must be found before the views inside it. Callers also keep the
 * shown receiver on the binding through setReceiver.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.nortara.model.device.receiver.LomReceiver;

/** View binding for R.layout.logical_grid: one multi-channel (zone) receiver row on the device list. */
public class LogicalGridBinding {

    public final View root;
    public final LinearLayout mainPanel;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView zoneStateText;
    public final ImageView softwareWarning;
    public final ImageView actionsButton;
    public final ImageView detailsButton;
    public final ImageView expandArrow;
    public final LinearLayout expandedPanel;
    public final GridView gridView;
    public final ExpandedPanelBinding expandedLayout;
    public final RecyclerView zoneList;

    /**
     * Protected and without an inflate method, so the row view comes from the caller or a
     * subclass; if main_panel or expanded_panel is missing, the nested lookups after it throw a
     * NullPointerException.
     */
    protected LogicalGridBinding(View root) {
        this.root = root;
        mainPanel = root.findViewById(R.id.main_panel);
        iconImage = mainPanel.findViewById(R.id.icon_image);
        nameText = mainPanel.findViewById(R.id.name_text);
        zoneStateText = mainPanel.findViewById(R.id.zone_state_text);
        softwareWarning = mainPanel.findViewById(R.id.software_warning);
        actionsButton = mainPanel.findViewById(R.id.actions_button);
        detailsButton = mainPanel.findViewById(R.id.details_button);
        expandArrow = mainPanel.findViewById(R.id.expand_arrow);
        expandedPanel = root.findViewById(R.id.expanded_panel);
        gridView = expandedPanel.findViewById(R.id.grid_view);
        // The zone panel is wrapped in its own binding first, and zone_list is then searched only
        // under that panel's root, not the whole row.
        expandedLayout = ExpandedPanelBinding.bind(root.findViewById(R.id.expanded_layout));
        zoneList = expandedLayout.getRoot().findViewById(R.id.zone_list);
    }

    public View getRoot() {
        return root;
    }

    /** The receiver the row shows. */
    public LomReceiver receiver;

    public void setReceiver(LomReceiver receiver) {
        this.receiver = receiver;
    }

    /** The included zone panel of the row. */
    public static final class ExpandedPanelBinding {

        public final View root;

        private ExpandedPanelBinding(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }

        public static ExpandedPanelBinding bind(View view) {
            return new ExpandedPanelBinding(view);
        }
    }
}
