/*
 * Binds BackupConfirmationDialog's text view and attaches debounced click listeners to the yes and
 * no views, which call onYesClick and onNoClick. unbind clears the text field and removes both
 * listeners.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BackupConfirmationDialog_ViewBinding implements Unbinder {
  public BackupConfirmationDialog target;

  /**
   * The yes and no views are not fields on the dialog, so they are kept here for removing their
   * listeners during unbind.
   */
  public View yesView;

  public View noView;

  public BackupConfirmationDialog_ViewBinding(BackupConfirmationDialog target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, 2131363899, "field 'mText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131362901, "method 'onYesClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    // The local variable is reused for the second view, since yesView already holds the first.
    view = Utils.findRequiredView(source, 2131362899, "method 'onNoClick'");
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
    BackupConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    // Each listener is removed before its reference is dropped, so neither view keeps calling into
    // the unbound dialog.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
