/*
 * Connects the fragment's annotated fields and its floating-button click handler to views in the
 * inflated layout, and undoes that connection on unbind. The constructor looks up each required
 * view by id and stores it in the fragment. unbind clears those fields and the click listener.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class DeviceAssignedTransmittersFragment_ViewBinding extends BaseFragment_ViewBinding {
    public DeviceAssignedTransmittersFragment target;
    public View fabView;

    /**
     * Each lookup is required, so a missing view or one of the wrong type fails here. The button
     * click goes through a debouncing listener to onFabClick.
     */
    public DeviceAssignedTransmittersFragment_ViewBinding(final DeviceAssignedTransmittersFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mRemoteTransmittersList = Utils.findRequiredViewAsType(source, R.id.remote_transmitters_list, "field 'mRemoteTransmittersList'", androidx.recyclerview.widget.RecyclerView.class);
        target.mRemoteTransmittersListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.remote_transmitters_list_refresh_layout, "field 'mRemoteTransmittersListRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoRemoteTransmitters = Utils.findRequiredViewAsType(source, 2131362681, "field 'mNoRemoteTransmitters'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, 2131363963, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        this.fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick();
            }
        });
    }

    /**
     * Nulls target first, so a second call throws instead of clearing twice. The click listener is
     * removed before the button reference is dropped.
     */
    @Override
    public void unbind() {
        DeviceAssignedTransmittersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRemoteTransmittersList = null;
            target.mRemoteTransmittersListRefreshLayout = null;
            target.mNoRemoteTransmitters = null;
            target.mTitle = null;
            target.mFab = null;
            this.fabView.setOnClickListener(null);
            this.fabView = null;
            super.unbind();
        }
    }
}
