/*
 * Wires ChooseWeekdaysDialog's day list field and save button to views found by id in a source
 * view. Save clicks go through a debouncing listener to onAssignDaysSaveClick. unbind clears the
 * field and the listener and may run only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseWeekdaysDialog_ViewBinding implements Unbinder {
  public ChooseWeekdaysDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View saveView;

  public ChooseWeekdaysDialog_ViewBinding(final ChooseWeekdaysDialog target, View source) {
    this.target = target;

    View view;
    target.mDaysList = Utils.findRequiredViewAsType(source, R.id.dialog_choose_weekdays_list, "field 'mDaysList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_choose_weekdays_save, "method 'onAssignDaysSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAssignDaysSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseWeekdaysDialog target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDaysList = null;

    // Detaching the listener stops the save view from holding on to the dialog.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
