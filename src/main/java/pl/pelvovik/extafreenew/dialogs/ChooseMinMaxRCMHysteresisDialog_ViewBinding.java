/*
 * Connects ChooseMinMaxRCMHysteresisDialog to its layout. The constructor finds each required view
 * by id inside source and assigns it to the dialog's fields, including the text field, both
 * layouts and the unit label. It then attaches a debounced click listener to the save view that
 * calls onSaveClick. unbind clears those fields and the listener. unbind can run only once,
 * because it nulls target and a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseMinMaxRCMHysteresisDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public ChooseMinMaxRCMHysteresisDialog target;

  /**
   * Kept so unbind can detach the click listener from the save view.
   */
  public View viewSave;

  public ChooseMinMaxRCMHysteresisDialog_ViewBinding(ChooseMinMaxRCMHysteresisDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids, or holding a view of another
    // type, throws at bind time with the field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecOpen = Utils.findRequiredViewAsType(source, R.id.rec_open, "field 'mRecOpen'", ImageView.class);
    target.mRecClose = Utils.findRequiredViewAsType(source, R.id.rec_close, "field 'mRecClose'", ImageView.class);
    target.mSunSmall = Utils.findRequiredViewAsType(source, R.id.sun_small, "field 'mSunSmall'", ImageView.class);
    target.mSunBig = Utils.findRequiredViewAsType(source, R.id.sun_big, "field 'mSunBig'", ImageView.class);
    target.mCharAddSubstract = Utils.findRequiredViewAsType(source, R.id.char_add_substract, "field 'mCharAddSubstract'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
    target.mUnitText = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnitText'", TextView.class);
    // The text field and both layouts are bound in every mode, because initViews switches their
    // visibility according to the mode.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'mEditTextLayout'", LinearLayout.class);
    target.mSeekbarLayout = Utils.findRequiredViewAsType(source, R.id.seekbarLayout, "field 'mSeekbarLayout'", LinearLayout.class);
    // Save is bound only as a click target, so no cast to a view type is needed.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    viewSave = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // cannot post the measurement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMinMaxRCMHysteresisDialog target = this.target;
    // target is read and nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecOpen = null;
    target.mRecClose = null;
    target.mSunSmall = null;
    target.mSunBig = null;
    target.mCharAddSubstract = null;
    target.mSeekbar = null;
    target.mValueText = null;
    target.mUnitText = null;
    target.mEditText = null;
    target.mEditTextLayout = null;
    target.mSeekbarLayout = null;

    // Detaching the listener stops later clicks from reaching the dialog after unbinding.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
