/*
 * Wires EditObjectDeleteDialog's yes and no views to onYesClick and onNoClick through debouncing
 * listeners. Both views are kept so that unbind can detach them. The dialog has no bound fields,
 * so unbind only clears the listeners, and it throws if called a second time.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditObjectDeleteDialog_ViewBinding implements Unbinder {
  public EditObjectDeleteDialog target;

  public View yesView;

  public View noView;

  public EditObjectDeleteDialog_ViewBinding(final EditObjectDeleteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    // The same local variable is reused for the no view once the yes view has been stored.
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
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
    EditObjectDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
