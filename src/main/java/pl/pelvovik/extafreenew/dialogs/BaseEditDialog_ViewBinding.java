/*
 * Connects BaseEditDialog's three annotated fields to views found by id in the inflated layout,
 * and disconnects them again on unbind.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class BaseEditDialog_ViewBinding implements Unbinder {
  public BaseEditDialog target;

  public BaseEditDialog_ViewBinding(BaseEditDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type. The description string names
    // the field in that error.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseEditDialog target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mTitle = null;
    target.mIcon = null;
  }
}
