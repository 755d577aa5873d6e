/*
 * Connects the four row views of BaseAssignAdapter.ViewHolder to the holder's fields from the item
 * view, and releases them in unbind, which may run only once per binding.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class BaseAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BaseAssignAdapter.ViewHolder target;

  @UiThread
  public BaseAssignAdapter$ViewHolder_ViewBinding(BaseAssignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is typed, so a missing id or a view of the wrong class throws an exception
    // naming the field; for example, a device_root that is not a ViewGroup fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'mIcon'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.device_root, "field 'mRoot'", ViewGroup.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.device_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAssignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mRoot = null;
    target.mDescription = null;
  }
}
