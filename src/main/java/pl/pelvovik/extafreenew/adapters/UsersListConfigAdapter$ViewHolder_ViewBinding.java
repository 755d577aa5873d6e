/*
 * Attaches the two text views of a UsersListConfigAdapter row holder by id and clears them on
 * unbind. Both lookups are required and typed, so a missing view or a non-TextView throws an
 * exception naming the field.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class UsersListConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UsersListConfigAdapter.ViewHolder target;

  @UiThread
  public UsersListConfigAdapter$ViewHolder_ViewBinding(UsersListConfigAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'mUserNameTextView'", TextView.class);
    target.mUserTypeTextView = Utils.findRequiredViewAsType(source, R.id.user_type_txt, "field 'mUserTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersListConfigAdapter.ViewHolder target = this.target;
    // Unbind works only once: target is set to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTextView = null;
    target.mUserTypeTextView = null;
  }
}
