/*
 * Connects a UsersListAdapter row holder to its views. The constructor finds the name and type
 * text views, the three-dots menu view and the row root by id and stores them in the holder's
 * fields; unbind sets them back to null. A missing view, or a non-TextView at a text id, throws
 * with a message naming the field.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class UsersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UsersListAdapter.ViewHolder target;

  @UiThread
  public UsersListAdapter$ViewHolder_ViewBinding(UsersListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'mUserNameTextView'", TextView.class);
    target.mUserTypeTextView = Utils.findRequiredViewAsType(source, R.id.user_type_txt, "field 'mUserTypeTextView'", TextView.class);
    target.mThreeDots = Utils.findRequiredView(source, R.id.dotsAvatar, "field 'mThreeDots'");
    // The root is looked up without a type check, since the holder declares it as a plain View.
    target.mRoot = Utils.findRequiredView(source, R.id.user_layout_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTextView = null;
    target.mUserTypeTextView = null;
    target.mThreeDots = null;
    target.mRoot = null;
  }
}
