/*
 * Binds the views of one pairing-list row onto a DevicesPairAdapter.ViewHolder by looking each one
 * up by id in the row view, and clears them again on unbind. The constructor fills the holder's
 * six view fields, and unbind nulls them once, rejecting any second call.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DevicesPairAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  public DevicesPairAdapter.ViewHolder target;

  public DevicesPairAdapter$ViewHolder_ViewBinding(DevicesPairAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name labels that failure.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTestToggle = Utils.findRequiredViewAsType(source, R.id.test, "field 'mTestToggle'", TextView.class);
    target.mCheckToggle = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckToggle'", ToggleButton.class);
    target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.three_dots, "field 'mThreeDots'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevicesPairAdapter.ViewHolder target = this.target;
    // Checking before clearing makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mIcon = null;
    target.mName = null;
    target.mTestToggle = null;
    target.mCheckToggle = null;
    target.mThreeDots = null;
  }
}
