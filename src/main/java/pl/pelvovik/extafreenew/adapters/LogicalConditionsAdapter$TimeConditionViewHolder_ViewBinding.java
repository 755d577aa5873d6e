/*
 * Connects a TimeConditionViewHolder to the twelve views of its row and releases them again. The
 * constructor looks up each view by id inside the given row view and assigns it to the holder.
 * This must happen before the holder attaches click listeners to the root, operator and time
 * containers. unbind clears the target reference and then every field, and it works only once for
 * each binding.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalConditionsAdapter$TimeConditionViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled, or null once unbind has run; the null value is what blocks a second
     * unbind.
     */
    public LogicalConditionsAdapter.TimeConditionViewHolder target;

    /**
     * Each lookup fails with an error that names the quoted field when the id is absent or the
     * view has another class, so the time layout must contain every id listed below.
     */
    public LogicalConditionsAdapter$TimeConditionViewHolder_ViewBinding(LogicalConditionsAdapter.TimeConditionViewHolder timeConditionViewHolder, View view) {
        this.target = timeConditionViewHolder;
        timeConditionViewHolder.mRootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mRootLayout'", PercentRelativeLayout.class);
        timeConditionViewHolder.mThreeDots = Utils.findRequiredViewAsType(view, R.id.condition_menu, "field 'mThreeDots'", ImageView.class);
        timeConditionViewHolder.mIcon = Utils.findRequiredViewAsType(view, R.id.condition_preview_icon, "field 'mIcon'", ImageView.class);
        // The start and end time texts are stored here, but the holder's click handling is
        // attached to their containers, which are bound a few lines later.
        timeConditionViewHolder.mTimeStart = Utils.findRequiredViewAsType(view, R.id.time_start, "field 'mTimeStart'", TextView.class);
        timeConditionViewHolder.mExpandLayout = Utils.findRequiredViewAsType(view, R.id.expand_layout, "field 'mExpandLayout'", LinearLayout.class);
        timeConditionViewHolder.mTimeEnd = Utils.findRequiredViewAsType(view, R.id.time_end, "field 'mTimeEnd'", TextView.class);
        timeConditionViewHolder.mName = Utils.findRequiredViewAsType(view, R.id.condition_name, "field 'mName'", TextView.class);
        timeConditionViewHolder.mConditionExpandIcon = Utils.findRequiredViewAsType(view, R.id.condition_expand_arrow, "field 'mConditionExpandIcon'", ImageView.class);
        // These two containers receive the click listeners that post a TimeConditionEvent for the
        // start time and for the end time.
        timeConditionViewHolder.mTimeStartContainer = Utils.findRequiredViewAsType(view, R.id.time_start_container, "field 'mTimeStartContainer'", LinearLayout.class);
        timeConditionViewHolder.mTimeEndContainer = Utils.findRequiredViewAsType(view, R.id.time_end_container, "field 'mTimeEndContainer'", LinearLayout.class);
        // The operator container and operator text use the same ids as in the other condition
        // rows, so the shared operator click and bindOperator work the same way here.
        timeConditionViewHolder.mOperatorContainer = Utils.findRequiredViewAsType(view, R.id.operator_container, "field 'mOperatorContainer'", LinearLayout.class);
        timeConditionViewHolder.mOperator = Utils.findRequiredViewAsType(view, R.id.operator, "field 'mOperator'", TextView.class);
    }

    @Override
    public void unbind() {
        LogicalConditionsAdapter.TimeConditionViewHolder timeConditionViewHolder = this.target;
        // Once target is null, the views have already been released, so the call fails instead of
        // clearing the fields twice.
        if (timeConditionViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any later unbind fail, even though the field resets
            // follow it.
            this.target = null;
            timeConditionViewHolder.mRootLayout = null;
            timeConditionViewHolder.mThreeDots = null;
            timeConditionViewHolder.mIcon = null;
            timeConditionViewHolder.mTimeStart = null;
            timeConditionViewHolder.mExpandLayout = null;
            timeConditionViewHolder.mTimeEnd = null;
            timeConditionViewHolder.mName = null;
            timeConditionViewHolder.mConditionExpandIcon = null;
            timeConditionViewHolder.mTimeStartContainer = null;
            timeConditionViewHolder.mTimeEndContainer = null;
            timeConditionViewHolder.mOperatorContainer = null;
            timeConditionViewHolder.mOperator = null;
        }
    }
}
