/*
 * Connects a UsersAssignAdapter row holder to its views. The constructor looks up four required
 * views in the row and stores them in the holder's fields, and unbind sets them back to null. Each
 * lookup is required, so a missing view, or a view of the wrong type for a TextView field, throws
 * an exception naming the field.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class UsersAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UsersAssignAdapter.ViewHolder target;

  @UiThread
  public UsersAssignAdapter$ViewHolder_ViewBinding(UsersAssignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The name, type and root views are looked up by raw numeric ids, which must match the ids in
    // the holder's @BindView annotations.
    target.mNameTextView = Utils.findRequiredViewAsType(source, 2131363239, "field 'mNameTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, 2131363241, "field 'mTypeTextView'", TextView.class);
    target.mCheckbox = Utils.findRequiredView(source, R.id.user_checkbox, "field 'mCheckbox'");
    target.mRoot = Utils.findRequiredView(source, 2131363240, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersAssignAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mTypeTextView = null;
    target.mCheckbox = null;
    target.mRoot = null;
  }
}
