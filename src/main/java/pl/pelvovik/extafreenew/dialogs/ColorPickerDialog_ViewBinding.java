/*
 * Wires ColorPickerDialog's wheel, pointer, brightness pointer, save button and brightness strip
 * to views found by id in a source view. The save button is found once, stored both as the
 * mSaveButton field and as saveView, and its clicks go through a debouncing listener to
 * onSaveClicked. unbind clears all five fields and the click listener and may run only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ColorPickerDialog_ViewBinding implements Unbinder {
  public ColorPickerDialog target;

  public View saveView;

  public ColorPickerDialog_ViewBinding(final ColorPickerDialog target, View source) {
    this.target = target;

    View view;
    target.mColorWheel = Utils.findRequiredViewAsType(source, R.id.dialog_choose_color_color_wheel, "field 'mColorWheel'", ImageView.class);
    target.mPointer = Utils.findRequiredViewAsType(source, R.id.dialog_choose_color_pointer, "field 'mPointer'", ImageView.class);
    target.mBrightnessPointer = Utils.findRequiredViewAsType(source, R.id.dialog_choose_color_brightness_pointer, "field 'mBrightnessPointer'", ImageView.class);
    // One lookup serves both the field and the click binding, and its description names both for
    // error text.
    view = Utils.findRequiredView(source, R.id.dialog_choose_color_colors, "field 'mSaveButton' and method 'onSaveClicked'");
    // Casts the already found view to Button for the field, checking its type.
    target.mSaveButton = Utils.castView(view, R.id.dialog_choose_color_colors, "field 'mSaveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
    // The strip is bound as a plain View, with no type check.
    target.mBrightnessPicker = Utils.findRequiredView(source, R.id.dialog_choose_color_picker, "field 'mBrightnessPicker'");
  }

  @Override
  public void unbind() {
    ColorPickerDialog target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorWheel = null;
    target.mPointer = null;
    target.mBrightnessPointer = null;
    target.mSaveButton = null;
    target.mBrightnessPicker = null;

    // The listener is removed before saveView is cleared, so the button no longer refers to the
    // dialog.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
