/*
 * Connects a ReceiverViewHolder to the nineteen views of its row and detaches it again. The
 * constructor resolves every view by id inside the given row view and writes it straight into the
 * holder's fields. It must finish before the holder's own setup code, which attaches listeners to
 * these fields. unbind clears the target reference and then every field, so the holder no longer
 * points at the views, and it can succeed only once.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalConditionsAdapter$ReceiverViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is null after unbind, and that is how a repeated unbind is
     * detected.
     */
    public LogicalConditionsAdapter.ReceiverViewHolder target;

    /**
     * Each lookup fails with a message that quotes the field name when the id is missing from the
     * row or the view has another class, so the layout must contain all nineteen ids.
     */
    public LogicalConditionsAdapter$ReceiverViewHolder_ViewBinding(LogicalConditionsAdapter.ReceiverViewHolder receiverViewHolder, View view) {
        this.target = receiverViewHolder;
        // The row root is a PercentRelativeLayout here, as in the time and transmitter rows, while
        // the connect-block row uses a LinearLayout.
        receiverViewHolder.mRootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mRootLayout'", PercentRelativeLayout.class);
        receiverViewHolder.mThreeDots = Utils.findRequiredViewAsType(view, R.id.condition_menu, "field 'mThreeDots'", ImageView.class);
        receiverViewHolder.mIcon = Utils.findRequiredViewAsType(view, R.id.condition_preview_icon, "field 'mIcon'", ImageView.class);
        // The switch is stored before the holder constructor runs its setup, which checks the
        // switch and attaches the track-colour listener.
        receiverViewHolder.mSwitch = Utils.findRequiredViewAsType(view, R.id.condition_switch, "field 'mSwitch'", SwitchCompat.class);
        receiverViewHolder.mName = Utils.findRequiredViewAsType(view, R.id.condition_name, "field 'mName'", TextView.class);
        receiverViewHolder.mDesc = Utils.findRequiredViewAsType(view, R.id.condition_desc, "field 'mDesc'", TextView.class);
        receiverViewHolder.unit = Utils.findRequiredViewAsType(view, R.id.condition_unit, "field 'unit'", TextView.class);
        receiverViewHolder.mConditionExpandIcon = Utils.findRequiredViewAsType(view, R.id.condition_expand_arrow, "field 'mConditionExpandIcon'", ImageView.class);
        receiverViewHolder.mExpandLayout = Utils.findRequiredViewAsType(view, R.id.expand_layout, "field 'mExpandLayout'", LinearLayout.class);
        receiverViewHolder.mRelationContainer = Utils.findRequiredViewAsType(view, R.id.relation_container, "field 'mRelationContainer'", LinearLayout.class);
        receiverViewHolder.mValueContainer = Utils.findRequiredViewAsType(view, R.id.value_container, "field 'mValueContainer'", LinearLayout.class);
        // The boolean value container sits alongside the relation and value containers;
        // updateVisibility in the adapter shows either the boolean container or the other two,
        // depending on the sensor model.
        receiverViewHolder.mValueContainerBoolean = Utils.findRequiredViewAsType(view, R.id.value_container_boolean, "field 'mValueContainerBoolean'", LinearLayout.class);
        receiverViewHolder.mOperatorContainer = Utils.findRequiredViewAsType(view, R.id.operator_container, "field 'mOperatorContainer'", LinearLayout.class);
        // The value and relation separator lines are stored as plain View, because the adapter
        // only changes their visibility.
        receiverViewHolder.mValueLine = Utils.findRequiredView(view, R.id.value_line, "field 'mValueLine'");
        receiverViewHolder.mRelationLine = Utils.findRequiredView(view, R.id.relation_line, "field 'mRelationLine'");
        receiverViewHolder.mRelation = Utils.findRequiredViewAsType(view, R.id.condition_relation, "field 'mRelation'", TextView.class);
        receiverViewHolder.mValueBoolean = Utils.findRequiredViewAsType(view, R.id.condition_value_boolean, "field 'mValueBoolean'", TextView.class);
        // The same condition_value id is resolved as an EditText here, because the receiver row
        // takes typed numbers, while the transmitter row resolves it as a TextView.
        receiverViewHolder.mValue = Utils.findRequiredViewAsType(view, R.id.condition_value, "field 'mValue'", EditText.class);
        receiverViewHolder.mOperator = Utils.findRequiredViewAsType(view, R.id.operator, "field 'mOperator'", TextView.class);
    }

    @Override
    public void unbind() {
        LogicalConditionsAdapter.ReceiverViewHolder receiverViewHolder = this.target;
        // A null target means the views were already released, so a second call fails.
        if (receiverViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, which marks the binding as used up.
            this.target = null;
            receiverViewHolder.mRootLayout = null;
            receiverViewHolder.mThreeDots = null;
            receiverViewHolder.mIcon = null;
            receiverViewHolder.mSwitch = null;
            receiverViewHolder.mName = null;
            receiverViewHolder.mDesc = null;
            receiverViewHolder.unit = null;
            receiverViewHolder.mConditionExpandIcon = null;
            receiverViewHolder.mExpandLayout = null;
            receiverViewHolder.mRelationContainer = null;
            receiverViewHolder.mValueContainer = null;
            receiverViewHolder.mValueContainerBoolean = null;
            receiverViewHolder.mOperatorContainer = null;
            receiverViewHolder.mValueLine = null;
            receiverViewHolder.mRelationLine = null;
            receiverViewHolder.mRelation = null;
            receiverViewHolder.mValueBoolean = null;
            receiverViewHolder.mValue = null;
            receiverViewHolder.mOperator = null;
        }
    }
}
