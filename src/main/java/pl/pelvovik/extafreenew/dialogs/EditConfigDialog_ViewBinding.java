/*
 * Connects EditConfigDialog's annotated fields to views in the inflated layout and sends save
 * clicks to onSaveClick, and unbind undoes both. The constructor stops with an error through Utils
 * when a required id is missing or the view has the wrong type.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditConfigDialog_ViewBinding implements Unbinder {
  public EditConfigDialog target;

  public View saveView;

  public EditConfigDialog_ViewBinding(final EditConfigDialog target, View source) {
    this.target = target;

    View view;
    target.mUsersList = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'mUsersList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_text, "field 'mSaveText' and method 'onSaveClick'");
    target.mSaveText = Utils.castView(view, R.id.save_text, "field 'mSaveText'", TextView.class);
    // Kept so unbind can detach the click listener from this same view.
    saveView = view;
    // The debouncing listener turns quick repeated taps into a single onSaveClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mAssignConfig = Utils.findRequiredViewAsType(source, R.id.assign_config, "field 'mAssignConfig'", LinearLayout.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.no_config_text, "field 'mNoDataText'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    EditConfigDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsersList = null;
    target.mSaveText = null;
    target.mAssignConfig = null;
    target.mNoDataText = null;
    target.mSeparator = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
