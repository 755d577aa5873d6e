/*
 * Connects ChooseMinMaxLevelDialog to its layout. The constructor finds each required view by id
 * inside source and assigns it to the dialog's fields, then attaches a debounced click listener to
 * the save view that calls onSaveClick. unbind reverses this by clearing the fields and the
 * listener. unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseMinMaxLevelDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public ChooseMinMaxLevelDialog target;

  /**
   * Kept so unbind can detach the click listener from the save view.
   */
  public View viewSave;

  public ChooseMinMaxLevelDialog_ViewBinding(ChooseMinMaxLevelDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the layout lacks the id or the view has another
    // type, so layout changes fail at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecOpen = Utils.findRequiredViewAsType(source, R.id.rec_open, "field 'mRecOpen'", ImageView.class);
    target.mRecClose = Utils.findRequiredViewAsType(source, R.id.rec_close, "field 'mRecClose'", ImageView.class);
    target.mSunSmall = Utils.findRequiredViewAsType(source, R.id.sun_small, "field 'mSunSmall'", ImageView.class);
    target.mSunBig = Utils.findRequiredViewAsType(source, R.id.sun_big, "field 'mSunBig'", ImageView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
    // Save is bound only as a click target, not as a field, so the plain lookup is enough.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    viewSave = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMinMaxLevelDialog target = this.target;
    // target is read and then nulled before the fields are cleared, so a repeated unbind hits this
    // check instead of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecOpen = null;
    target.mRecClose = null;
    target.mSunSmall = null;
    target.mSunBig = null;
    target.mSeekbar = null;
    target.mValueText = null;

    // Removing the listener stops the view from calling into the dialog after unbinding.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
