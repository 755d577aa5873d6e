/*
 * Connects EditClockScheduleDialog to its inflated layout: each bound field is looked up by id and
 * checked for its type, and clicks on the colour circle and the save button are routed to the
 * dialog's handlers. unbind reverses this by clearing every field and both listeners, and it works
 * only once. The dialog needs these views set before initViews runs.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditClockScheduleDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind therefore throws.
   */
  public EditClockScheduleDialog target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the dialog's
   * fields are cleared.
   */
  public View colorCircleView;

  public View saveButtonView;

  public EditClockScheduleDialog_ViewBinding(EditClockScheduleDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the given field if the id is missing or the
    // view has another type, so a layout change surfaces at bind time.
    target.mToHour = Utils.findRequiredViewAsType(source, R.id.to_hour, "field 'mToHour'", TextView.class);
    target.mFromHour = Utils.findRequiredViewAsType(source, R.id.from_hour, "field 'mFromHour'", TextView.class);
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'mTemperature'", TextView.class);
    target.mCategoryType = Utils.findRequiredViewAsType(source, R.id.category_type_text, "field 'mCategoryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.color_circle, "field 'mColorCircle' and method 'onPickColorClicked'");
    target.mColorCircle = view;
    colorCircleView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst runs onPickColorClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickColorClicked();
      }
    });
    target.mComfortImage = Utils.findRequiredViewAsType(source, R.id.comfort_image, "field 'mComfortImage'", ImageView.class);
    target.mEconomicalImage = Utils.findRequiredViewAsType(source, R.id.economical_image, "field 'mEconomicalImage'", ImageView.class);
    target.mOutsideHouseImage = Utils.findRequiredViewAsType(source, R.id.outside_image, "field 'mOutsideHouseImage'", ImageView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mComfortText = Utils.findRequiredViewAsType(source, R.id.comfort_text, "field 'mComfortText'", TextView.class);
    target.mEconomicalText = Utils.findRequiredViewAsType(source, R.id.economical_text, "field 'mEconomicalText'", TextView.class);
    target.mOutsideHouseText = Utils.findRequiredViewAsType(source, R.id.outside_text, "field 'mOutsideHouseText'", TextView.class);
    target.mUserText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'mUserText'", TextView.class);
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'mColorText'", TextView.class);
    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'mTextLayout'", LinearLayout.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_icons, "field 'mIconLayout'", LinearLayout.class);
    // The view is found first and then cast, so the same view both fills mSaveButton and carries
    // the click listener.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // Debounced so a double tap does not start two save requests through onSaveClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditClockScheduleDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views so the dialog does not keep the destroyed
    // layout alive.
    target.mToHour = null;
    target.mFromHour = null;
    target.mTemperature = null;
    target.mCategoryType = null;
    target.mColorCircle = null;
    target.mComfortImage = null;
    target.mEconomicalImage = null;
    target.mOutsideHouseImage = null;
    target.mUserImage = null;
    target.mComfortText = null;
    target.mEconomicalText = null;
    target.mOutsideHouseText = null;
    target.mUserText = null;
    target.mColorText = null;
    target.mTextLayout = null;
    target.mIconLayout = null;
    target.mSaveButton = null;

    // The listeners capture target, so they are removed as well.
    colorCircleView.setOnClickListener(null);
    colorCircleView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
