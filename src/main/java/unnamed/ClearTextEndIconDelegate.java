/*
 * Runs a clear-text end icon for a text field. The icon shows only while the field or the icon has
 * focus and the text is not empty. setUp must run first, because it builds the show set (scale 0.8
 * to 1 plus fade in) and the hide fade-out that updateClearIconVisibility starts and cancels. Text
 * and focus changes feed that method. While suffix text is set, the icon follows the suffix's
 * visibility instead of the text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClearTextEndIconDelegate extends EndIconDelegate {
   public final int shortDuration;
   public final int longDuration;
   public final TimeInterpolator linearInterpolator;
   public final TimeInterpolator emphasizedInterpolator;
   @Nullable
   public ValueAnimator hideAlphaAnimator;
   public AnimatorSet showAnimatorSet;
   public EditText editText;
   /**
    * Clears the text and then refreshes the base delegate's icon state. It does nothing before an
    * EditText is attached.
    */
   public final View.OnClickListener clearTextClickListener = view -> {
      if (editText == null) {
         return;
      } else {
         Editable text = this.editText.getText();
         if (text != null) {
            text.clear();
         }
         refreshIconState();
      }
   };
   public final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
      updateClearIconVisibility(shouldShowClearIcon());
   };

   public ClearTextEndIconDelegate(@NonNull com.google.android.material.textfield.a textInputLayout) {
      super(textInputLayout);
      // 100 and 150 are the defaults passed for the fade and scale durations, in milliseconds as
      // setDuration uses them.
      this.shortDuration = ThemeMotionUtils.resolveDuration(
         textInputLayout.getContext(), AttrIds.motionDurationShort3, 100
      );
      this.longDuration = ThemeMotionUtils.resolveDuration(
         textInputLayout.getContext(), AttrIds.motionDurationShort3, 150
      );
      this.linearInterpolator = ThemeMotionUtils.resolveInterpolator(
         textInputLayout.getContext(), AttrIds.motionEasingLinearInterpolator, Interpolators.DEFAULT_LINEAR
      );
      this.emphasizedInterpolator = ThemeMotionUtils.resolveInterpolator(
         textInputLayout.getContext(), AttrIds.motionEasingEmphasizedInterpolator, Interpolators.DEFAULT_EMPHASIZED
      );
   }

   /**
    * When the icon already has the requested visibility, the animator is started and then ended at
    * once. This jumps to the final values with no visible motion, but the listeners still fire. A
    * show request is ignored while the show set is running, and a hide cancels any show first.
    * setUp must have run, since both animators are null before it.
    */
   public final void updateClearIconVisibility(boolean show) {
      boolean skipAnimation;
      if (endLayout.isEndIconVisible() == show) {
         skipAnimation = true;
      } else {
         skipAnimation = false;
      }

      if (show && !this.showAnimatorSet.isRunning()) {
         this.hideAlphaAnimator.cancel();
         this.showAnimatorSet.start();
         if (skipAnimation) {
            this.showAnimatorSet.end();
         }
      } else if (!show) {
         this.showAnimatorSet.cancel();
         this.hideAlphaAnimator.start();
         if (skipAnimation) {
            this.hideAlphaAnimator.end();
         }
      }
   }

   /**
    * Fades the end icon's alpha through the given values over shortDuration, using the linear
    * interpolator.
    */
   public final ValueAnimator createAlphaAnimator(float... values) {
      ValueAnimator animator = ValueAnimator.ofFloat(values);
      animator.setInterpolator(this.linearInterpolator);
      animator.setDuration((long)this.shortDuration);
      animator.addUpdateListener(updatedAnimator -> {
         float alpha = (Float)updatedAnimator.getAnimatedValue();
         this.endIconView.setAlpha(alpha);
      });
      return animator;
   }

   public final ValueAnimator createScaleAnimator() {
      ValueAnimator animator = ValueAnimator.ofFloat(0.8F, 1.0F);
      animator.setInterpolator(this.emphasizedInterpolator);
      animator.setDuration((long)this.longDuration);
      animator.addUpdateListener(updatedAnimator -> {
         float scale = (Float)updatedAnimator.getAnimatedValue();
         this.endIconView.setScaleX(scale);
         this.endIconView.setScaleY(scale);
      });
      return animator;
   }

   public final void setUpAnimators() {
      ValueAnimator scaleAnimator = this.createScaleAnimator();
      ValueAnimator alphaAnimator = this.createAlphaAnimator(0.0F, 1.0F);
      AnimatorSet animatorSet = new AnimatorSet();
      this.showAnimatorSet = animatorSet;
      animatorSet.playTogether(scaleAnimator, alphaAnimator);
      // Makes the icon visible when the show animation begins, so the fade and scale can be seen.
      this.showAnimatorSet.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animation) {
            endLayout.setEndIconVisible(true);
         }
      });
      this.hideAlphaAnimator = this.createAlphaAnimator(1.0F, 0.0F);
      // Hides the icon once the fade-out ends. Cancelling a started animator also calls
      // onAnimationEnd, so a show that cancels a running hide first hides the icon, and the show
      // set's start listener then makes it visible again.
      this.hideAlphaAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            endLayout.setEndIconVisible(false);
         }
      });
   }

   public final boolean shouldShowClearIcon() {
      boolean visible;
      if (this.editText != null
         && (this.editText.hasFocus() || this.endIconView.hasFocus())
         && this.editText.getText().length() > 0) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   @Override
   public void afterEditTextChanged(Editable editable) {
      // While suffix text is present, text edits leave the icon to onSuffixVisibilityChanged.
      if (this.endLayout.getSuffixText() != null) {
         return;
      }

      this.updateClearIconVisibility(this.shouldShowClearIcon());
   }

   @Override
   public int getIconContentDescriptionResId() {
      return StringIds.clear_text_end_icon_content_description;
   }

   @Override
   public int getIconDrawableResId() {
      return DrawableIds.mtrl_ic_cancel;
   }

   @Override
   public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public View.OnClickListener getOnIconClickListener() {
      return this.clearTextClickListener;
   }

   @Override
   public View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public void onEditTextAttached(EditText editText) {
      this.editText = editText;
      // Sets the starting visibility directly, with no animation.
      this.textInputLayout.setEndIconVisible(this.shouldShowClearIcon());
   }

   @Override
   public void onSuffixVisibilityChanged(boolean visible) {
      if (this.endLayout.getSuffixText() == null) {
         return;
      }

      this.updateClearIconVisibility(visible);
   }

   @Override
   public void setUp() {
      this.setUpAnimators();
   }

   @Override
   public void tearDown() {
      if (this.editText != null) {
         // Posted to the EditText's message queue, so the icon is shown after the current UI pass
         // and not during teardown.
         this.editText.post(() -> {
            this.updateClearIconVisibility(true);
         });
      }
   }
}
