/*
 * Binds a DaysPickerDialog to its layout: the RecyclerView goes into mGrid and clicks on the OK
 * button call onSaveClick. unbind clears the dialog reference first, so a repeated call throws,
 * then nulls mGrid and detaches the click listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DaysPickerDialog_ViewBinding implements Unbinder {
  public DaysPickerDialog target;

  public View saveButtonView;

  @UiThread
  public DaysPickerDialog_ViewBinding(final DaysPickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this ID or that view is not a RecyclerView, and it
    // does so before any listener is set.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.dialog_days_picker_grid, "field 'mGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_days_picker_ok, "method 'onSaveClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrid = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
