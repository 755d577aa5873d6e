/*
 * Connects the day-number TextView of a ChooseDaysGridAdapter holder to the view with that id and
 * nulls it on unbind; the lookup throws if the view is missing.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseDaysGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseDaysGridAdapter.ViewHolder target;

  public ChooseDaysGridAdapter$ViewHolder_ViewBinding(ChooseDaysGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDay = Utils.findRequiredViewAsType(source, R.id.d_day_number, "field 'mDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDaysGridAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
  }
}
