/*
 * Connects a TransmitterViewHolder to the seventeen views of its row and releases them again. The
 * constructor resolves each id inside the given row view and writes the view into the matching
 * holder field. This must happen before the holder's constructor attaches its switch and click
 * listeners. Compared with the receiver binding, it adds the bank container and bank value, and it
 * has no description, unit or boolean-value views. unbind clears the target and every field, and
 * it can succeed only once.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalConditionsAdapter$TransmitterViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; a null value after unbind is what rejects a repeated call.
     */
    public LogicalConditionsAdapter.TransmitterViewHolder target;

    /**
     * Each lookup fails with an error that quotes the field name when the id is missing or the
     * view has another class, so the transmitter layout must contain all seventeen ids.
     */
    public LogicalConditionsAdapter$TransmitterViewHolder_ViewBinding(LogicalConditionsAdapter.TransmitterViewHolder transmitterViewHolder, View view) {
        this.target = transmitterViewHolder;
        transmitterViewHolder.mRootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mRootLayout'", PercentRelativeLayout.class);
        transmitterViewHolder.mThreeDots = Utils.findRequiredViewAsType(view, R.id.condition_menu, "field 'mThreeDots'", ImageView.class);
        transmitterViewHolder.mIcon = Utils.findRequiredViewAsType(view, R.id.condition_preview_icon, "field 'mIcon'", ImageView.class);
        transmitterViewHolder.mSwitch = Utils.findRequiredViewAsType(view, R.id.condition_switch, "field 'mSwitch'", SwitchCompat.class);
        transmitterViewHolder.mName = Utils.findRequiredViewAsType(view, R.id.condition_name, "field 'mName'", TextView.class);
        transmitterViewHolder.mConditionExpandIcon = Utils.findRequiredViewAsType(view, R.id.condition_expand_arrow, "field 'mConditionExpandIcon'", ImageView.class);
        transmitterViewHolder.mExpandLayout = Utils.findRequiredViewAsType(view, R.id.expand_layout, "field 'mExpandLayout'", LinearLayout.class);
        // The relation container is bound as in the receiver row, but the transmitter's click on
        // it posts a different event code, and bindTransmitterViewHolder fills mRelation with a
        // button number, not a relational operator.
        transmitterViewHolder.mRelationContainer = Utils.findRequiredViewAsType(view, R.id.relation_container, "field 'mRelationContainer'", LinearLayout.class);
        transmitterViewHolder.mValueContainer = Utils.findRequiredViewAsType(view, R.id.value_container, "field 'mValueContainer'", LinearLayout.class);
        transmitterViewHolder.mOperatorContainer = Utils.findRequiredViewAsType(view, R.id.operator_container, "field 'mOperatorContainer'", LinearLayout.class);
        transmitterViewHolder.mValueLine = Utils.findRequiredView(view, R.id.value_line, "field 'mValueLine'");
        transmitterViewHolder.mRelationLine = Utils.findRequiredView(view, R.id.relation_line, "field 'mRelationLine'");
        transmitterViewHolder.mRelation = Utils.findRequiredViewAsType(view, R.id.condition_relation, "field 'mRelation'", TextView.class);
        // The condition_value id is resolved as a plain TextView here, not an EditText, because
        // the transmitter value is chosen through a click event rather than typed.
        transmitterViewHolder.mValue = Utils.findRequiredViewAsType(view, R.id.condition_value, "field 'mValue'", TextView.class);
        transmitterViewHolder.mOperator = Utils.findRequiredViewAsType(view, R.id.operator, "field 'mOperator'", TextView.class);
        // The bank container and bank value exist only in this row; bindTransmitterViewHolder
        // shows the container only for multi-bank transmitters.
        transmitterViewHolder.mBankContainer = Utils.findRequiredViewAsType(view, R.id.bank_container, "field 'mBankContainer'", LinearLayout.class);
        transmitterViewHolder.mBankValue = Utils.findRequiredViewAsType(view, R.id.condition_bank, "field 'mBankValue'", TextView.class);
    }

    @Override
    public void unbind() {
        LogicalConditionsAdapter.TransmitterViewHolder transmitterViewHolder = this.target;
        // A null target means the binding was already released, so the call fails.
        if (transmitterViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so the binding counts as used up from this
            // point.
            this.target = null;
            transmitterViewHolder.mRootLayout = null;
            transmitterViewHolder.mThreeDots = null;
            transmitterViewHolder.mIcon = null;
            transmitterViewHolder.mSwitch = null;
            transmitterViewHolder.mName = null;
            transmitterViewHolder.mConditionExpandIcon = null;
            transmitterViewHolder.mExpandLayout = null;
            transmitterViewHolder.mRelationContainer = null;
            transmitterViewHolder.mValueContainer = null;
            transmitterViewHolder.mOperatorContainer = null;
            transmitterViewHolder.mValueLine = null;
            transmitterViewHolder.mRelationLine = null;
            transmitterViewHolder.mRelation = null;
            transmitterViewHolder.mValue = null;
            transmitterViewHolder.mOperator = null;
            transmitterViewHolder.mBankContainer = null;
            transmitterViewHolder.mBankValue = null;
        }
    }
}
