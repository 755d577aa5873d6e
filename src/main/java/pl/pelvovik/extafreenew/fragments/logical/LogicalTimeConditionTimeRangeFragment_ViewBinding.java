/*
 * Binds the four views that the time range fragment declares with @BindView, on top of the
 * bindings made by BaseLogicalTimeConditionFragment_ViewBinding, and clears them in unbind. Each
 * lookup throws, with a message naming the field, when the id is absent from the layout or has
 * another view type.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalTimeConditionTimeRangeFragment_ViewBinding extends BaseLogicalTimeConditionFragment_ViewBinding {
    public LogicalTimeConditionTimeRangeFragment target;

    public LogicalTimeConditionTimeRangeFragment_ViewBinding(LogicalTimeConditionTimeRangeFragment target, View source) {
        // The superclass binds its fields first, so inherited views are in place before these
        // four.
        super(target, source);

        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.editEventHourStart = Utils.findRequiredViewAsType(source, R.id.editEventHourStart, "field 'editEventHourStart'", LinearLayout.class);
        target.editEventHourStop = Utils.findRequiredViewAsType(source, R.id.editEventHourStop, "field 'editEventHourStop'", LinearLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        LogicalTimeConditionTimeRangeFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.editEventHourStart = null;
        target.editEventHourStop = null;
        target.mCoordinatorLayout = null;

        // This class clears its own fields before the superclass clears its bindings.
        super.unbind();
    }
}
