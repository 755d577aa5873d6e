/*
 * Binds AssignReceiversStateDialog's list, no-data text, save button and separator from the
 * layout, and sends clicks on the save button to onSaveClick. unbind undoes all of this.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssignReceiversStateDialog_ViewBinding implements Unbinder {
  public AssignReceiversStateDialog target;

  /**
   * Kept here so unbind can detach the click listener after the dialog's own field has been
   * cleared.
   */
  public View saveView;

  public AssignReceiversStateDialog_ViewBinding(AssignReceiversStateDialog target, View source) {
    this.target = target;

    target.mReceiversList = Utils.findRequiredViewAsType(source, 2131361945, "field 'mReceiversList'", RecyclerView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, 2131361946, "field 'mNoDataTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131361947, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, 2131361947, "field 'mSaveButton'", TextView.class);
    saveView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mSeparator = Utils.findRequiredView(source, 2131361948, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    AssignReceiversStateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiversList = null;
    target.mNoDataTextView = null;
    target.mSaveButton = null;
    target.mSeparator = null;

    // Removing the listener stops the view from calling into a dialog that is no longer bound.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
