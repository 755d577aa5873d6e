/*
 * Binds the dialog's views from its inflated layout and wires the save button to onSaveClicked
 * through a debouncing click listener. Each lookup is required, so a missing view or one of the
 * wrong type fails during construction. unbind clears every bound field and removes the click
 * listener; a second call throws IllegalStateException.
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

public class ColorPickerSceneForSLR_ViewBinding implements Unbinder {
   public ColorPickerSceneForSLR target;
   /**
    * Kept so unbind can detach the click listener.
    */
   public View saveButtonView;

   public ColorPickerSceneForSLR_ViewBinding(ColorPickerSceneForSLR target, View source) {
      this.target = target;
      target.mColorWheel = Utils.<CircleImageView>findRequiredViewAsType(source, R.id.mColorWheel, "field 'mColorWheel'", CircleImageView.class);
      target.mPointer = Utils.<ImageView>findRequiredViewAsType(source, R.id.mPointer, "field 'mPointer'", ImageView.class);
      // Looked up first as a plain View, because it backs both the field and the click method,
      // then cast to Button.
      View saveButton = Utils.<View>findRequiredView(source, R.id.mSaveButton, "field 'mSaveButton' and method 'onSaveClicked'");
      target.mSaveButton = Utils.<Button>castView(saveButton, R.id.mSaveButton, "field 'mSaveButton'", Button.class);
      this.saveButtonView = saveButton;
      // The debouncing listener filters repeated clicks that arrive together, so the save handler
      // does not run twice.
      saveButton.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onSaveClicked();
         }
      });
      target.mBrightnessPicker = Utils.<SeekBar>findRequiredViewAsType(source, R.id.mBrightnessPicker, "field 'mBrightnessPicker'", SeekBar.class);
      target.mWhiteSwitch = Utils.<SwitchCompat>findRequiredViewAsType(source, R.id.mWhiteSwitch, "field 'mWhiteSwitch'", SwitchCompat.class);
      target.mShadow = Utils.<ImageView>findRequiredViewAsType(source, R.id.mShadow, "field 'mShadow'", ImageView.class);
   }

   @Override
   public void unbind() {
      ColorPickerSceneForSLR bound = this.target;
      // A null target means unbind has already run.
      if (bound == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         bound.mColorWheel = null;
         bound.mPointer = null;
         bound.mSaveButton = null;
         bound.mBrightnessPicker = null;
         bound.mWhiteSwitch = null;
         bound.mShadow = null;
         this.saveButtonView.setOnClickListener(null);
         this.saveButtonView = null;
      }
   }
}
