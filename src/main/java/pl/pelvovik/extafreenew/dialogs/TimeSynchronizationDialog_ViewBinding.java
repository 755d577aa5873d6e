/*
 * Binds TimeSynchronizationDialog's multiplier field and synchronization-time label and routes
 * save clicks to onSaveClick, and unbind reverses this. The lookups are required, so a layout
 * missing any of these ids fails in the constructor.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeSynchronizationDialog_ViewBinding implements Unbinder {
    public TimeSynchronizationDialog target;

    public View saveView;

    public TimeSynchronizationDialog_ViewBinding(final TimeSynchronizationDialog target, View source) {
        this.target = target;

        View view;
        target.mMultiplier = Utils.findRequiredViewAsType(source, R.id.multiplier, "field 'mMultiplier'", EditText.class);
        target.mSyncTime = Utils.findRequiredViewAsType(source, R.id.sync_time, "field 'mSyncTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        saveView = view;
        // The listener is debounced, so a rapid second tap does not post a second measurement or
        // dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        TimeSynchronizationDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiplier = null;
        target.mSyncTime = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
