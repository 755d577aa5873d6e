/*
 * Binds the root layout and the text view of a
 * LogicalConditionEditRelationDialogAdapter.ViewHolder by id under source, and clears both on
 * unbind. unbind may run only once per instance.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalConditionEditRelationDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LogicalConditionEditRelationDialogAdapter.ViewHolder target;

  public LogicalConditionEditRelationDialogAdapter$ViewHolder_ViewBinding(
      LogicalConditionEditRelationDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is of another class. The quoted field
    // name appears in the error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.conditionRelationLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.conditionRelation, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    LogicalConditionEditRelationDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mRootLayout = null;
    target.mText = null;
  }
}
