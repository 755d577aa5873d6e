/*
 * Stores the recycler view, title and label row of the list layout in the dialog, and clears them
 * again on unbind. No click handlers are bound here. Each lookup throws when its id is missing or
 * has the wrong type. A second unbind throws because target is already null.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigListDialog_ViewBinding implements Unbinder {
    public ConfigListDialog target;

    public ConfigListDialog_ViewBinding(ConfigListDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'mTitleTextView'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.list_label, "field 'mLabel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfigListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleTextView = null;
        target.mLabel = null;
    }
}
