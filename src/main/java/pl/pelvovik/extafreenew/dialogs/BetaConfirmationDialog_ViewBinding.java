/*
 * Binds BetaConfirmationDialog's text field and wires the yes and no views to its click handlers.
 * It keeps the two button views so that unbind can remove their listeners.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class BetaConfirmationDialog_ViewBinding implements Unbinder {
  public BetaConfirmationDialog target;

  /**
   * Kept only so that unbind can reach this view again and detach its listener.
   */
  public View yesButton;

  public View noButton;

  public BetaConfirmationDialog_ViewBinding(BetaConfirmationDialog target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesButton = view;
    // The debouncing listener makes a fast double tap call onYesClick once, not post the event
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BetaConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    // Removing the listeners stops a late click from calling into a dialog whose fields are
    // already null.
    yesButton.setOnClickListener(null);
    yesButton = null;
    noButton.setOnClickListener(null);
    noButton = null;
  }
}
