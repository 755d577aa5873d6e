/*
 * Connects ChooseMonthsDialog to its layout. The save button is both a field and a click target,
 * so it is looked up once, cast for the field and given a debounced listener that calls
 * onAssignDaysSaveClick. unbind clears the fields and listener, and it throws if it is called a
 * second time.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseMonthsDialog_ViewBinding implements Unbinder {
  public ChooseMonthsDialog target;

  public View viewSaveButton;

  public ChooseMonthsDialog_ViewBinding(ChooseMonthsDialog target, View source) {
    this.target = target;

    View view;
    target.mDaysList = Utils.findRequiredViewAsType(source, R.id.days_list, "field 'mDaysList'", RecyclerView.class);
    // A single required lookup serves both uses; the message names the field and the method so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onAssignDaysSaveClick'");
    // castView throws if the view under save_button is not a TextView.
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    viewSaveButton = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap posts one
    // selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignDaysSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMonthsDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDaysList = null;
    target.mSaveButton = null;

    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
