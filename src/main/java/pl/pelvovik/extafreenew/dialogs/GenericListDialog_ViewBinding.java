/*
 * Fills the seven view fields of a GenericListDialog from its layout so initView can use them, and
 * clears them again in unbind. It attaches no listeners, so the save button gets no click handling
 * here. unbind throws IllegalStateException if it is called twice.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class GenericListDialog_ViewBinding implements Unbinder {
  public GenericListDialog target;

  @UiThread
  public GenericListDialog_ViewBinding(GenericListDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTextView'", TextView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", TextView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataTextView'", TextView.class);
    // The separators are bound as plain View without a type check, since the dialog only changes
    // their visibility.
    target.mSaveSeparator = Utils.findRequiredView(source, R.id.separator2, "field 'mSaveSeparator'");
    target.mTitleSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mTitleSeparator'");
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_label, "field 'mLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericListDialog target = this.target;
    // The local copy lets this.target be cleared before the fields, so the guard stops any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleTextView = null;
    target.mSaveButton = null;
    target.mNoDataTextView = null;
    target.mSaveSeparator = null;
    target.mTitleSeparator = null;
    target.mLabel = null;
  }
}
