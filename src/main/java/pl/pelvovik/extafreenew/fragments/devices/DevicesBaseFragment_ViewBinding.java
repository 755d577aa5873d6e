/*
 * Connects a DevicesBaseFragment's view fields to views found in a given root view and clears them
 * again. The constructor requires the list, refresh layout and empty-list text, and throws naming
 * the field if one is missing. The FAB is looked up as optional and may stay null. unbind clears
 * all four fields and may run only once; a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;

public class DevicesBaseFragment_ViewBinding implements Unbinder {
    public DevicesBaseFragment target;

    public DevicesBaseFragment_ViewBinding(DevicesBaseFragment target, View source) {
        this.target = target;

        target.mDevicesList = Utils.findRequiredViewAsType(source, R.id.list_devices, "field 'mDevicesList'", RecyclerView.class);
        target.mDevicesListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container_devices_list, "field 'mDevicesListRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoDevices = Utils.findRequiredViewAsType(source, R.id.text_empty_list_devices, "field 'mNoDevices'", TextView.class);
        target.mDevicesFab = Utils.findOptionalViewAsType(source, R.id.fab_select_manage_devices, "field 'mDevicesFab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        DevicesBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDevicesList = null;
        target.mDevicesListRefreshLayout = null;
        target.mNoDevices = null;
        target.mDevicesFab = null;
    }
}
