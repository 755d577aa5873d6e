/*
 * Looks up the scroll container, text and label views of a HelpDialog into its fields, throwing if
 * an id is missing or of the wrong class. unbind nulls them again and throws IllegalStateException
 * on a second call.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class HelpDialog_ViewBinding implements Unbinder {
  public HelpDialog target;

  @UiThread
  public HelpDialog_ViewBinding(HelpDialog target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LinearLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_info_textview, "field 'mText'", TextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mText = null;
    target.mLabel = null;
  }
}
