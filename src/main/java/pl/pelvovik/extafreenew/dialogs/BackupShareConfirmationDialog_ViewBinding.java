/*
 * Binds BackupShareConfirmationDialog's prompt text, no-button text and open-button layout. It
 * attaches debounced click listeners that call onNoClick, onYesClick and onOpenClick. The three
 * click views are kept in this class only so unbind can remove their listeners.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BackupShareConfirmationDialog_ViewBinding implements Unbinder {
  public BackupShareConfirmationDialog target;

  public View noView;

  public View yesView;

  public View openView;

  public BackupShareConfirmationDialog_ViewBinding(final BackupShareConfirmationDialog target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, 2131363899, "field 'mText'", TextView.class);
    View view;
    // The no view is both a field and a click target, so it is looked up once, cast to TextView
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, 2131362899, "field 'mNoButtonText' and method 'onNoClick'");
    target.mNoButtonText = Utils.castView(view, 2131362899, "field 'mNoButtonText'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    // findRequiredViewAsType throws if this view is absent or is not a LinearLayout.
    target.mOpenButton = Utils.findRequiredViewAsType(source, 2131362900, "field 'mOpenButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362901, "method 'onYesClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    // The open click handler is attached to this id, which is separate from the id that
    // mOpenButton is bound to.
    view = Utils.findRequiredView(source, 2131363518, "method 'onOpenClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
  }

  @Override
  public void unbind() {
    BackupShareConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mNoButtonText = null;
    target.mOpenButton = null;

    // Each listener is removed before its reference is dropped. A second unbind throws before
    // reaching here, because target is already null.
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
