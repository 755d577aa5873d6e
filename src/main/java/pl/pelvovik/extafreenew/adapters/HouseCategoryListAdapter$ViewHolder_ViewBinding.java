/*
 * Wires the six view fields of a HouseCategoryListAdapter.ViewHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor does every lookup at once. unbind
 * may run only once per instance, because it drops target first and a second call fails the null
 * check.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class HouseCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HouseCategoryListAdapter.ViewHolder target;

  public HouseCategoryListAdapter$ViewHolder_ViewBinding(HouseCategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class. The quoted field name goes into that error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.cardRelativeLayout, "field 'mRootLayout'", PercentRelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.cardIcon, "field 'mIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field 'mDescription'", TextView.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.cardBookmark, "field 'mBookmark'", ImageView.class);
    target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.cardThreeDots, "field 'mThreeDots'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the check above and throws
    // IllegalStateException instead of silently doing nothing.
    this.target = null;

    target.mRootLayout = null;
    target.mName = null;
    target.mIcon = null;
    target.mDescription = null;
    target.mBookmark = null;
    target.mThreeDots = null;
  }
}
