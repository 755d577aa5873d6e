/*
 * Routes taps on the yes and no views of an ExitConfirmationDialog to onYesClick and onNoClick,
 * and sets no dialog fields. Both views are kept so unbind can remove their listeners, and a
 * second unbind throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ExitConfirmationDialog_ViewBinding implements Unbinder {
  public ExitConfirmationDialog target;

  public View yesView;

  public View noView;

  @UiThread
  public ExitConfirmationDialog_ViewBinding(ExitConfirmationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
    // A click that arrives before the main thread has finished with the previous one is ignored,
    // so onYesClick does not start again in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled in place; the check before it makes any repeat call fail instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
