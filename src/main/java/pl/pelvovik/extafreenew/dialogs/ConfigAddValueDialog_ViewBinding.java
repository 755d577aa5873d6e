/*
 * Binds the dialog's input field and title, and routes clicks on the save button to onSaveClick
 * through a DebouncingOnClickListener. unbind clears the two fields and the click listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigAddValueDialog_ViewBinding implements Unbinder {

  public ConfigAddValueDialog target;

  public View saveValueView;

  public ConfigAddValueDialog_ViewBinding(final ConfigAddValueDialog target, View source) {
    this.target = target;

    View view;
    target.mPriceValueEditText = Utils
        .findRequiredViewAsType(source, R.id.priceValueEditText, "field 'mPriceValueEditText'",
            EditText.class);
    target.mTitleText = Utils
        .findRequiredViewAsType(source, R.id.titleText, "field 'mTitleText'", TextView.class);
    // The save button gets no field on the dialog; it is kept only here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.saveValueButton, "method 'onSaveClick'");
    saveValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigAddValueDialog target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceValueEditText = null;
    target.mTitleText = null;

    saveValueView.setOnClickListener(null);
    saveValueView = null;
  }
}
