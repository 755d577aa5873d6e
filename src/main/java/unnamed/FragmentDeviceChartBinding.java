/*
 * Binds the device history settings screen, resolving every view once from the root, and adds two
 * setters. setPresenter only keeps a reference in a public field. setName writes the device name
 * into the name text view.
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

/** View binding for R.layout.fragment_device_chart_settings: the history logging settings of a device. */
public final class FragmentDeviceChartBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final LinearLayout noConfigLayout;
    public final SwitchCompat chartSwitch;
    public final Button exportButton;
    public final Button resetButton;
    public final Button saveButton;

    private FragmentDeviceChartBinding(View root) {
        this.root = root;
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        nameText = root.findViewById(R.id.name_text);
        progressBar = root.findViewById(R.id.progress_bar);
        noConfigLayout = root.findViewById(R.id.no_config_layout);
        chartSwitch = root.findViewById(R.id.chart_switch);
        exportButton = root.findViewById(R.id.export_button);
        resetButton = root.findViewById(R.id.reset_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated with attach false, then added by addView when attachToParent is true, which needs a
     * non-null parent. The returned binding always wraps the layout root.
     */
    public static FragmentDeviceChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_chart_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDeviceChartBinding(root);
    }

    /** The presenter the layout's actions go to. */
    public ListViewModel presenter;

    /**
     * Stores the reference without touching any view. It can be replaced or set to null at any
     * time.
     */
    public void setPresenter(ListViewModel presenter) {
        this.presenter = presenter;
    }

    /**
     * Writes straight to the view, so it must run on the UI thread. A null name shows as empty
     * text.
     */
    public void setName(String name) {
        nameText.setText(name);
    }
}
