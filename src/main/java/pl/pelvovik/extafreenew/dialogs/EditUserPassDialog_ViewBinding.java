/*
 * Binds the password sheet's old-password row, three input fields and three counter views into an
 * EditUserPassDialog, and routes taps on the save view to savePassword. unbind clears those fields
 * and the save listener. It works once per binding and throws IllegalStateException on a repeat
 * call.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;

public class EditUserPassDialog_ViewBinding implements Unbinder {
  public EditUserPassDialog target;

  public View saveView;

  @UiThread
  public EditUserPassDialog_ViewBinding(EditUserPassDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, so the layout must contain
    // every view listed here.
    target.mOldPassLayout = Utils.findRequiredViewAsType(source, R.id.pass_old_layout, "field 'mOldPassLayout'", LinearLayout.class);
    target.mPassOldText = Utils.findRequiredViewAsType(source, R.id.pass_old_text, "field 'mPassOldText'", TextInputEditText.class);
    target.mPassNewText = Utils.findRequiredViewAsType(source, R.id.pass_new_text, "field 'mPassNewText'", TextInputEditText.class);
    target.mPassRepeatText = Utils.findRequiredViewAsType(source, R.id.pass_repeat_text, "field 'mPassRepeatText'", TextInputEditText.class);
    target.byteCounterOld = Utils.findRequiredViewAsType(source, R.id.byteCounterOld, "field 'byteCounterOld'", TextView.class);
    target.byteCounterNew = Utils.findRequiredViewAsType(source, R.id.byteCounterNew, "field 'byteCounterNew'", TextView.class);
    target.byteCounterRepeat = Utils.findRequiredViewAsType(source, R.id.byteCounterRepeat, "field 'byteCounterRepeat'", TextView.class);
    // The save view is looked up without a type cast because only its click is used. It is kept in
    // saveView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'savePassword'");
    saveView = view;
    // A tap that arrives before the main thread has finished with the previous one is ignored, so
    // it does not start a second save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so any later unbind sees null and
    // throws.
    EditUserPassDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassLayout = null;
    target.mPassOldText = null;
    target.mPassNewText = null;
    target.mPassRepeatText = null;
    target.byteCounterOld = null;
    target.byteCounterNew = null;
    target.byteCounterRepeat = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
