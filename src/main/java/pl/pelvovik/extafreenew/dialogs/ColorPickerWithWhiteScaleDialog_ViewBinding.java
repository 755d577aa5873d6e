/*
 * Binds the dialog's views: the constructor looks up each required view by id in the source view,
 * stores it in the dialog's fields and routes save-button clicks to onSaveClicked through a
 * DebouncingOnClickListener. unbind reverses this by clearing those fields and the click listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.pelvovik.extafreenew.R;

public class ColorPickerWithWhiteScaleDialog_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  public ColorPickerWithWhiteScaleDialog target;

  /**
   * Kept so unbind can detach the click listener after the dialog's own button field is cleared.
   */
  public View saveButtonView;

  public ColorPickerWithWhiteScaleDialog_ViewBinding(final ColorPickerWithWhiteScaleDialog target,
      View source) {
    this.target = target;

    View view;
    target.mColorWheel = Utils
        .findRequiredViewAsType(source, R.id.colorWheel, "field 'mColorWheel'",
            CircleImageView.class);
    target.mPointer = Utils
        .findRequiredViewAsType(source, R.id.pointer, "field 'mPointer'", ImageView.class);
    // The save button is looked up once and then used both as the mSaveButton field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    target.mBrightnessPicker = Utils
        .findRequiredViewAsType(source, R.id.brightnessPicker, "field 'mBrightnessPicker'",
            SeekBar.class);
    target.mWhiteSwitch = Utils
        .findRequiredViewAsType(source, R.id.whiteSwitch, "field 'mWhiteSwitch'", SwitchCompat.class);
    target.mShadow = Utils
        .findRequiredViewAsType(source, R.id.shadow, "field 'mShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorPickerWithWhiteScaleDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorWheel = null;
    target.mPointer = null;
    target.mSaveButton = null;
    target.mBrightnessPicker = null;
    target.mWhiteSwitch = null;
    target.mShadow = null;

    // Detaching the listener means a late click can no longer call onSaveClicked on a dialog whose
    // views are cleared.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
