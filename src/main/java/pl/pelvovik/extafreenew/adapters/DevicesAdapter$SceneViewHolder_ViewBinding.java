/*
 * Connects a SceneViewHolder to one scene row. The constructor looks up the name text, stop icon,
 * three-dots icon and item layout by ID and stores them in the holder, and a click on the stop
 * icon calls the holder's onStartStopClicked. unbind nulls those fields, removes the stop icon's
 * listener through stopView, and throws if the bindings were already cleared.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DevicesAdapter$SceneViewHolder_ViewBinding implements Unbinder {
    public DevicesAdapter.SceneViewHolder target;
    /**
     * Kept so unbind can still remove the stop icon's click listener after target.mStop has been
     * set to null.
     */
    public View stopView;

    public DevicesAdapter$SceneViewHolder_ViewBinding(final DevicesAdapter.SceneViewHolder target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.sceneName, "field 'mName'", TextView.class);
        // Any missing ID or wrong view class here throws IllegalStateException when the row is
        // bound.
        view = Utils.findRequiredView(source, R.id.sceneStop, "field 'mStop' and method 'onStartStopClicked'");
        target.mStop = Utils.castView(view, R.id.sceneStop, "field 'mStop'", ImageView.class);
        stopView = view;
        // The listener is debounced, so a quick double tap on the stop icon calls
        // onStartStopClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onStartStopClicked();
            }
        });
        target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.sceneThreeDots, "field 'mThreeDots'", ImageView.class);
        target.mItem = Utils.findRequiredViewAsType(source, R.id.sceneItem, "field 'mItem'", PercentRelativeLayout.class);
    }

    @Override
    public void unbind() {
        DevicesAdapter.SceneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mStop = null;
        target.mThreeDots = null;
        target.mItem = null;

        // The listener captures the holder, so clearing it drops that reference held by the view.
        stopView.setOnClickListener(null);
        stopView = null;
    }
}
