/*
 * Connects a weekday row to its holder: the day label, the toggle button, and the whole-row
 * button. Clicks on the toggle and on the row both go through debouncing listeners to the holder's
 * onItemClick. Unbinding clears the holder fields, detaches both listeners and drops the stored
 * views.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseWeekdaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseWeekdaysAdapter.ViewHolder target;

  public View toggleButtonView;

  public View rowView;

  public ChooseWeekdaysAdapter$ViewHolder_ViewBinding(final ChooseWeekdaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mDayName = Utils.findRequiredViewAsType(source, R.id.checkedTextView, "field 'mDayName'", TextView.class);
    // The toggle view is kept in toggleButtonView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, 2131363232, "field 'mDaysToggleButton' and method 'onItemClick'");
    target.mDaysToggleButton = Utils.castView(view, 2131363232, "field 'mDaysToggleButton'", ToggleButton.class);
    toggleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    // The row button is found by id but not stored on the holder. It is kept only in rowView so
    // its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.dayButton, "method 'onItemClick'");
    rowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseWeekdaysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayName = null;
    target.mDaysToggleButton = null;

    // Listeners are removed before the view references are dropped, so taps after unbind no longer
    // reach a holder whose fields are null.
    toggleButtonView.setOnClickListener(null);
    toggleButtonView = null;
    rowView.setOnClickListener(null);
    rowView = null;
  }
}
