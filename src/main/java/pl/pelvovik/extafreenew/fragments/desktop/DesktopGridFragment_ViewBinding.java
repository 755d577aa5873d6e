/*
 * Connects the grid desktop fragment to its layout. Two badge icons are stored in the fragment's
 * fields, and six menu tiles get debouncing click listeners that call the matching fragment
 * methods. Each tile view is kept in its own field so unbind can detach exactly the listeners it
 * set. unbind may run once; it clears the fragment's fields and every listener.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DesktopGridFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    public DesktopGridFragment target;

    /**
     * One field per clickable tile. The fragment itself never holds these views; it only receives
     * the click calls.
     */
    public View viewDevices;

    public View viewHouse;

    public View viewLogical;

    public View viewScenes;

    public View viewSettings;

    public View viewTime;

    public DesktopGridFragment_ViewBinding(final DesktopGridFragment target, View source) {
        this.target = target;

        // Reused for each tile: found by id, remembered in its field, then given a listener.
        View view;
        target.mDeviceUpdateIcon = Utils.findRequiredViewAsType(source, R.id.desktop_icon_device_update, "field 'mDeviceUpdateIcon'", ImageView.class);
        target.mFeatureSettingIcon = Utils.findRequiredViewAsType(source, R.id.desktop_icon_functional_feature, "field 'mFeatureSettingIcon'", TextView.class);
        // A required lookup fails at bind time when the id is missing from the layout, so every
        // tile listed here must exist.
        view = Utils.findRequiredView(source, R.id.menu_settings, "method 'onSettingsClick'");
        viewSettings = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the final constructor argument, not the field, so clicks would still
                // reach the fragment after the field is cleared. unbind removes the listeners to
                // stop that.
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_devices, "method 'onDevicesClick'");
        viewDevices = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDevicesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_scenes, "method 'onScenesClick'");
        viewScenes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScenesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_house, "method 'onHouseClick'");
        viewHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHouseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_time, "method 'onTimeClick'");
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_logical, "method 'onLogicalClick'");
        viewLogical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogicalClick();
            }
        });
    }

    @Override
    public void unbind() {
        DesktopGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeviceUpdateIcon = null;
        target.mFeatureSettingIcon = null;

        // Removing the listeners means the tile views no longer hold the fragment through the
        // captured target.
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewDevices.setOnClickListener(null);
        viewDevices = null;
        viewScenes.setOnClickListener(null);
        viewScenes = null;
        viewHouse.setOnClickListener(null);
        viewHouse = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewLogical.setOnClickListener(null);
        viewLogical = null;
    }
}
