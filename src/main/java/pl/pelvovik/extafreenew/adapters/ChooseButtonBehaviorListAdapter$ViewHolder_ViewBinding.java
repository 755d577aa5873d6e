/*
 * Binds the text view and the clickable root of ChooseButtonBehaviorListAdapter.ViewHolder from a
 * row view and clears both in unbind, which throws if it is called twice.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseButtonBehaviorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseButtonBehaviorListAdapter.ViewHolder target;

  @UiThread
  public ChooseButtonBehaviorListAdapter$ViewHolder_ViewBinding(
      ChooseButtonBehaviorListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    // The root is fetched as a plain View, so any view class under item_root is accepted; only a
    // missing id throws.
    target.mRoot = Utils.findRequiredView(source, R.id.item_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseButtonBehaviorListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mRoot = null;
  }
}
