/*
 * Binds the toolbar title shared by every timer event screen and clears it again in unbind, after
 * which the next binding up is released.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class TimeEditEventBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  public TimeEditEventBaseFragment target;

  public TimeEditEventBaseFragment_ViewBinding(TimeEditEventBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // The toolbar title is required, so every subclass layout must contain toolbar_title.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeEditEventBaseFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;

    super.unbind();
  }
}
