/*
 * Connects ClockFragment's fields and click handlers to the views of an inflated layout. The
 * constructor looks up each view by id, casts it into the matching field and attaches debounced
 * click listeners to the clock, the mode row, the FAB and the FAB text; the FAB and its text both
 * call onFabClick. It keeps the four clickable views so that unbind can detach their listeners and
 * then null out every bound field. unbind works once; a second call throws.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ClockView;

public class ClockFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public ClockFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  public View viewClockView;

  public View viewModeLayout;

  public View viewButton;

  public View viewFabText;

  @UiThread
  public ClockFragment_ViewBinding(final ClockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.clock_view, "field 'mClockView' and method 'onEditClicked'");
    target.mClockView = Utils.castView(view, R.id.clock_view, "field 'mClockView'", ClockView.class);
    viewClockView = view;
    // ButterKnife's DebouncingOnClickListener turns rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.mActualTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.actual_temperature_tv, "field 'mActualTemperatureTextView'", TextView.class);
    target.mComfortTempLabel = Utils.findRequiredViewAsType(source, R.id.comfort_temp_tv, "field 'mComfortTempLabel'", TextView.class);
    target.mEconomicTempLabel = Utils.findRequiredViewAsType(source, R.id.economical_temp_tv, "field 'mEconomicTempLabel'", TextView.class);
    target.mOutsideHouseTempLabel = Utils.findRequiredViewAsType(source, R.id.outside_temp_tv, "field 'mOutsideHouseTempLabel'", TextView.class);
    target.mUserTempLabel = Utils.findRequiredViewAsType(source, R.id.user_temp_tv, "field 'mUserTempLabel'", TextView.class);
    target.mOutsideHouseTempLayout = Utils.findRequiredViewAsType(source, R.id.out_house_temp_layout, "field 'mOutsideHouseTempLayout'", LinearLayout.class);
    target.mUserTempLayout = Utils.findRequiredViewAsType(source, R.id.user_temp_layout, "field 'mUserTempLayout'", LinearLayout.class);
    target.mClockSettingFabUp = Utils.findRequiredViewAsType(source, R.id.clock_setting_fab_up, "field 'mClockSettingFabUp'", LinearLayout.class);
    target.mClockSettingFabDown = Utils.findRequiredViewAsType(source, R.id.clock_setting_fab_down, "field 'mClockSettingFabDown'", LinearLayout.class);
    target.mModeText = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mode_layout, "field 'mModeLayout' and method 'onEditModeClicked'");
    target.mModeLayout = Utils.castView(view, R.id.mode_layout, "field 'mModeLayout'", LinearLayout.class);
    viewModeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditModeClicked();
      }
    });
    target.mComfortTempCircle = Utils.findRequiredViewAsType(source, R.id.comfort_temp_iv, "field 'mComfortTempCircle'", ImageView.class);
    target.mEconomicalTempCircle = Utils.findRequiredViewAsType(source, R.id.economical_temp_iv, "field 'mEconomicalTempCircle'", ImageView.class);
    target.mOutsideHouseTempCircle = Utils.findRequiredViewAsType(source, R.id.outside_temp_iv, "field 'mOutsideHouseTempCircle'", ImageView.class);
    target.mUserTempCircle = Utils.findRequiredViewAsType(source, R.id.user_temp_iv, "field 'mUserTempCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dayClockFragmentGCK01FAB, "field 'mButton' and method 'onFabClick'");
    target.mButton = Utils.castView(view, R.id.dayClockFragmentGCK01FAB, "field 'mButton'", FloatingActionButton.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    target.mModeImage = Utils.findRequiredViewAsType(source, R.id.mode_img, "field 'mModeImage'", ImageView.class);
    // The FAB text has no field of its own; it is looked up only to get a listener, so a tap on
    // either the text or the button opens the same dialog.
    view = Utils.findRequiredView(source, R.id.fab_text, "method 'onFabClick'");
    viewFabText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockFragment target = this.target;
    // Calling unbind a second time fails here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockView = null;
    target.mActualTemperatureTextView = null;
    target.mComfortTempLabel = null;
    target.mEconomicTempLabel = null;
    target.mOutsideHouseTempLabel = null;
    target.mUserTempLabel = null;
    target.mOutsideHouseTempLayout = null;
    target.mUserTempLayout = null;
    target.mClockSettingFabUp = null;
    target.mClockSettingFabDown = null;
    target.mModeText = null;
    target.mModeLayout = null;
    target.mComfortTempCircle = null;
    target.mEconomicalTempCircle = null;
    target.mOutsideHouseTempCircle = null;
    target.mUserTempCircle = null;
    target.mButton = null;
    target.mModeImage = null;

    // Listeners are removed so that the views no longer refer to the fragment after unbinding.
    viewClockView.setOnClickListener(null);
    viewClockView = null;
    viewModeLayout.setOnClickListener(null);
    viewModeLayout = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewFabText.setOnClickListener(null);
    viewFabText = null;
  }
}
