/*
 * Wires AssignUsersDialog's user list, save text, no-data text and separator from the layout, and
 * makes a click on the save text call onSaveClick. unbind clears those fields and the listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssignUsersDialog_ViewBinding implements Unbinder {
  public AssignUsersDialog target;

  public View saveView;

  public AssignUsersDialog_ViewBinding(AssignUsersDialog target, View source) {
    this.target = target;

    target.mUsersList = Utils.findRequiredViewAsType(source, 2131361945, "field 'mUsersList'", RecyclerView.class);
    View view;
    // One view is both the mSaveText field and the click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, 2131361947, "field 'mSaveText' and method 'onSaveClick'");
    target.mSaveText = Utils.castView(view, 2131361947, "field 'mSaveText'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, 2131361946, "field 'mNoDataTextView'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, 2131361948, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    AssignUsersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsersList = null;
    target.mSaveText = null;
    target.mNoDataTextView = null;
    target.mSeparator = null;

    // saveView is kept separately because target.mSaveText has already been set to null above.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
