/*
 * Connects a ConnectBlocksViewHolder to the views of its row: the constructor looks up four views
 * by id and stores each in a holder field, and unbind later clears those same fields. The holder
 * is passed in together with the row's root view, and each binding can be unbound only once.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalConditionsAdapter$ConnectBlocksViewHolder_ViewBinding implements Unbinder {
    public LogicalConditionsAdapter.ConnectBlocksViewHolder target;

    /**
     * Each lookup searches inside the given row view, never in the whole screen, and stops with an
     * error that quotes the field name when the view is missing or has another class.
     */
    public LogicalConditionsAdapter$ConnectBlocksViewHolder_ViewBinding(LogicalConditionsAdapter.ConnectBlocksViewHolder connectBlocksViewHolder, View view) {
        this.target = connectBlocksViewHolder;
        // The root layout is the only view here looked up by a raw resource id instead of an R.id
        // constant.
        connectBlocksViewHolder.mRootLayout = Utils.findRequiredViewAsType(view, 2131363243, "field 'mRootLayout'", LinearLayout.class);
        // The text view with the id operator is stored in mCondition, which
        // bindConnectBlocksViewHolder fills with the operator text.
        connectBlocksViewHolder.mCondition = Utils.findRequiredViewAsType(view, R.id.operator, "field 'mCondition'", TextView.class);
        connectBlocksViewHolder.mOperatorContainer = Utils.findRequiredViewAsType(view, R.id.operator_container, "field 'mOperatorContainer'", LinearLayout.class);
        connectBlocksViewHolder.mThreeDots = Utils.findRequiredViewAsType(view, R.id.condition_menu, "field 'mThreeDots'", ImageView.class);
    }

    @Override
    public void unbind() {
        LogicalConditionsAdapter.ConnectBlocksViewHolder connectBlocksViewHolder = this.target;
        // When target is already null, an earlier unbind has run, so a second call fails instead
        // of passing silently.
        if (connectBlocksViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so it marks the binding as used up even
            // though the field resets follow.
            this.target = null;
            connectBlocksViewHolder.mRootLayout = null;
            connectBlocksViewHolder.mCondition = null;
            connectBlocksViewHolder.mOperatorContainer = null;
            connectBlocksViewHolder.mThreeDots = null;
        }
    }
}
