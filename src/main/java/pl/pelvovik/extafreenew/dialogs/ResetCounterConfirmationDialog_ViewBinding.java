/*
 * Connects ResetCounterConfirmationDialog to its inflated view. It assigns the main text view and
 * routes the yes and no buttons, through debouncing click listeners, to onYesClick and onNoClick.
 * unbind undoes all of this and may run only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ResetCounterConfirmationDialog_ViewBinding implements Unbinder {
  public ResetCounterConfirmationDialog target;

  public View yesView;

  public View noView;

  public ResetCounterConfirmationDialog_ViewBinding(ResetCounterConfirmationDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or the view is not a TextView; the quoted text names
    // the field in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_main_text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_power_yes, "method 'onYesClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dlg_mng_sensors_no, "method 'onNoClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetCounterConfirmationDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
