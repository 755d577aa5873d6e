/*
 * Wires ChooseSettingsDialog's view fields and its save button to views looked up by id in a
 * source view, and undoes that wiring in unbind. The constructor looks each view up and checks its
 * type, passing a field or method description for use in error text. It routes save clicks to
 * onSaveClick through a DebouncingOnClickListener. unbind nulls every bound field and removes the
 * click listener, and it may run only once per binding.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseSettingsDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  public ChooseSettingsDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View saveView;

  public ChooseSettingsDialog_ViewBinding(final ChooseSettingsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing view or one of the wrong type can be
    // reported by field name.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_header_title, "field 'mTitle'", TextView.class);
    target.mLightLevelText = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_light_level, "field 'mLightLevelText'", TextView.class);
    target.mLightSeekbar = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_light_seekbar, "field 'mLightSeekbar'", SeekBar.class);
    target.mSwitchLight = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_switch_light, "field 'mSwitchLight'", SwitchCompat.class);
    target.mVolumeLevelText = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_volume_level, "field 'mVolumeLevelText'", TextView.class);
    target.mVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_volume_seekbar, "field 'mVolumeSeekbar'", SeekBar.class);
    target.mSwitchTemp = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_switch_temp, "field 'mSwitchTemp'", SwitchCompat.class);
    target.mSwitchTime = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_switch_time, "field 'mSwitchTime'", SwitchCompat.class);
    target.mSwitchMode = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_switch_mode, "field 'mSwitchMode'", SwitchCompat.class);
    target.mTimeLevelText = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_time_level, "field 'mTimeLevelText'", TextView.class);
    target.mTimeSeekbar = Utils.findRequiredViewAsType(source, R.id.dialog_choose_settings_time_seekbar, "field 'mTimeSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_choose_settings_save, "method 'onSaveClick'");
    saveView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not post two
    // save events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSettingsDialog target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLightLevelText = null;
    target.mLightSeekbar = null;
    target.mSwitchLight = null;
    target.mVolumeLevelText = null;
    target.mVolumeSeekbar = null;
    target.mSwitchTemp = null;
    target.mSwitchTime = null;
    target.mSwitchMode = null;
    target.mTimeLevelText = null;
    target.mTimeSeekbar = null;

    // Removing the listener drops the save view's reference to the dialog before saveView itself
    // is cleared.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
