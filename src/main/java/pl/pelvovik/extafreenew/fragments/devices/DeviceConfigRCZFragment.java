/*
 * Provides the configuration screen for a sensor with a work mode, switches for LED, sound,
 * pulse-counter mask and retransmission, a threshold counter, and retransmit and sync times.
 * bindConfiguration copies the shared configuration object into the views. Every later user change
 * (the switch listeners, onModeChanged, onValueChanged and onCountReceived) writes directly into
 * that same object, and all of them except onModeChanged then call checkConfigChanged. Work mode 0
 * shows the pulse counter, LED and sound rows. Saving first asks DeviceManager to change the
 * device icon if the work mode differs from the loaded one, then calls the base class
 * onSaveClicked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialog10MinInterval;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatter;

public class DeviceConfigRCZFragment extends DeviceConfigFragment {

   /**
    * currentWorkMode follows the mode selected on screen, and savedWorkMode keeps the mode last
    * loaded by bindConfiguration; updateDeviceIcon compares the two. Both stay null until
    * bindConfiguration runs.
    */
   public Integer currentWorkMode;
   public Integer savedWorkMode;

   @BindView(R.id.acc_event_reset_layout)
   LinearLayout accEventResetLayout;

   /**
    * ledSignalLayout, pulseCounterLayout and soundSignalLayout are the rows whose visibility
    * depends on the work mode.
    */
   @BindView(R.id.device_config_led_signal_layout)
   LinearLayout ledSignalLayout;

   @BindView(R.id.device_config_acc_pulse_count_mask_layout)
   LinearLayout pulseCounterLayout;

   @BindView(R.id.device_config_sound_signal_layout)
   LinearLayout soundSignalLayout;

   @BindView(R.id.device_config_reset_button)
   Button mResetButton;

   @BindView(R.id.device_config_work_mode_value)
   TextView workModeText;

   @BindView(R.id.device_config_acc_event_value_text)
   TextView ledOnMoveText;

   @BindView(R.id.device_config_retransmitter_value_text)
   TextView mRetransmitEventText;

   @BindView(R.id.device_config_retransmitter_value)
   SwitchCompat mRetransmitSwitch;

   @BindView(R.id.device_config_acc_pulse_count_mask_value_text)
   TextView mPulseCounterText;

   @BindView(R.id.device_config_led_signal_value)
   SwitchCompat mLedSignalSwitch;

   @BindView(R.id.device_config_acc_pulse_count_mask_value)
   SwitchCompat mPulseCounterSwitch;

   @BindView(R.id.device_config_sound_signal_value)
   SwitchCompat mSoundSignalSwitch;

   @BindView(R.id.device_config_work_mode_layout)
   LinearLayout workModeLayout;

   @BindView(R.id.device_config_acc_threshold_counter_value_text_view)
   TextView mThresholdCounterTextView;

   @BindView(R.id.device_config_acc_threshold_counter_value_text)
   TextView mThresholdCounterText;

   @BindView(R.id.device_config_acc_threshold_counter_arrow)
   ImageView mThresholdCounterArrow;

   @BindView(R.id.device_config_work_mode_value_text)
   TextView workMode;

   @BindView(R.id.device_config_acc_threshold_counter_layout)
   LinearLayout mThresholdCounterLayout;

   @BindView(R.id.device_config_retransmit_time)
   TextView mRetransmitTime;

   @BindView(R.id.device_config_retransmit_time_layout)
   LinearLayout mRetransmitLayout;

   @BindView(R.id.device_config_acc_retransmit_time_arrow)
   ImageView mRetransmitTimeArrow;

   @BindView(R.id.device_config_save)
   Button mSave;

   @BindView(R.id.device_config_title)
   TextView mTitle;

   @BindView(R.id.inscribe_text_time)
   TextView syncTimeText;
   @BindView(R.id.device_config_sync_time)
   TextView syncTime;
   @BindView(R.id.acc_sync_time_arrow)
   ImageView mSyncTimeArrow;

   /**
    * The device travels as a serializable argument and is read back in onCreate under the same
    * key.
    */
   public static DeviceConfigRCZFragment newInstance(Device device) {
      DeviceConfigRCZFragment fragment = new DeviceConfigRCZFragment();
      Bundle args = new Bundle();
      args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onPairChanged(int value, int resID) {
   }

   /**
    * The incoming value is one higher than the stored mode: value 1 stores mode 0 and value 2
    * stores mode 1. Modes 0 and 1 refresh the counter text and toggle the rows, while any other
    * mode updates only the label and currentWorkMode. configuration must already be set.
    */
   @Override
   public void onModeChanged(int value) { // Work mode
      configuration.setWork_mode(value - 1);
      workMode.setText(getBOption(configuration.getWork_mode().intValue()));
      currentWorkMode = configuration.getWork_mode();
      if(currentWorkMode == 0) {
         mThresholdCounterTextView.setText(""+configuration.getThreshold_counter());
         pulseCounterLayout.setVisibility(View.VISIBLE);
         ledSignalLayout.setVisibility(View.VISIBLE);
         soundSignalLayout.setVisibility(View.VISIBLE);
      }else if(currentWorkMode == 1) {
         mThresholdCounterTextView.setText(""+configuration.getThreshold_counter());
         pulseCounterLayout.setVisibility(View.GONE);
         ledSignalLayout.setVisibility(View.GONE);
         soundSignalLayout.setVisibility(View.GONE);
      }
   }

   @Override
   public void setLoading(boolean loading) {
   }

   public final void updateDeviceIcon(){
      // No icon change is sent while currentWorkMode is still null, before bindConfiguration
      // has run. Mode 0 selects icon 10 and every other mode selects icon 15.
      if(currentWorkMode != null && !currentWorkMode.equals(savedWorkMode)){
         int iconNum = 0;
         if(currentWorkMode==0)
            iconNum = 10;
         else
            iconNum = 15;
         // The icon request runs asynchronously and its result is only printed. onSaveClick goes
         // straight on to onSaveClicked without waiting, and savedWorkMode is not updated here, so
         // a later save with the same mode sends the request again.
         DeviceManager.changeDeviceIcon(device, iconNum, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
               System.out.println("ERROR");

            }

            @Override
            public void onSuccess(List data) {
               System.out.println("new ICON");
            }
         });
      }
   }

   /**
    * Save is marked through its selected state rather than being disabled, so its click listener
    * still fires while it is not selected.
    */
   @Override
   public void setSaveEnabled(boolean enabled) {
      mSave.setSelected(enabled);
   }

   /**
    * Each help handler is bound to both a label and an info view, and either one opens the same
    * title-and-message dialog.
    */
   @OnClick({R.id.device_config_acc_event_value_text, R.id.acc_em_not_text})
   public void onOpticalAlarmClick() {
      showHelpDialog(getString(2132018314), getString(2132018313));
   }

   @OnClick({R.id.device_config_acc_pulse_count_mask_value_text, R.id.device_config_acc_pulse_count_mask_not})
   public void onPulseCounterClick() {
      showHelpDialog(getString(2132017909), getString(2132018595));
   }

   @OnClick({R.id.device_config_acc_device_time_retransmitter_not_text, R.id.device_config_acc_device_time_retransmitter_not})
   public void onDeviceTimeRetransmitterClick() {
      showHelpDialog(getString(2132018406), getString(2132018405));
   }

   @OnClick({R.id.device_config_retransmitter_value_text, R.id.device_config_acc_retransmitter_not})
   public void onRetransmitterClick() {
      showHelpDialog(getString(2132018404), getString(2132018403));
   }

   @OnClick({R.id.device_config_acc_threshold_counter_value_text, R.id.device_config_acc_threshold_counter_value_not})
   public void onThresholdClick() {
      showHelpDialog(getString(2132017506), getString(2132017504));
   }

   @OnClick({R.id.device_config_reset_button_not, R.id.device_config_reset_button_not_text})
   public void onResetCounterClick() {
      showHelpDialog(getString(2132017503), getString(2132017502));
   }

   @OnClick({R.id.device_config_acc_led_signal_not_text, R.id.device_config_acc_led_signal_not})
   public void onLedOnMoveClick() {
      showHelpDialog(getString(2132017198), getString(2132017197));
   }

   @OnClick({R.id.inscribe_text_time, R.id.device_config_time_synchronization})
   public void onTimeSyncClick() {
      showHelpDialog(getString(2132018599), getString(2132018597));
   }

   @OnClick({R.id.device_config_work_mode_value, R.id.acc_work_mode_not})
   public void onWorkModeClick() {
      showHelpDialog(getString(2132018308), getString(2132018305));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The device is assigned before super.onCreate, so it is already set when the base class's
      // onCreate runs.
      if(getArguments() != null) {
         device = (Sensor)getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
      }

      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater i, ViewGroup con, Bundle savedInstanceState) {
      // setupListeners must follow ButterKnife.bind. Because it also runs before
      // bindConfiguration, the switch listeners are already attached when bindConfiguration sets
      // their checked states.
      View v = i.inflate(2131558609, null, false);
      ButterKnife.bind(this, v);
      setupListeners(v);
      setLoading(true);
      if(initialConfiguration != null) {
         bindConfiguration(initialConfiguration);
      }
      return v;
   }

   @Override
   public void bindConfiguration(FullDeviceConfiguration conf) {
      // configuration is assigned first because setChecked below fires the attached switch
      // listeners whenever a state changes, and those listeners write into configuration and call
      // checkConfigChanged.
      configuration = conf;
      currentWorkMode = configuration.getWork_mode();
      savedWorkMode = configuration.getWork_mode();
      mRetransmitTime.setText(TimeFormatter.formatDuration(configuration.getRetransmit_time().intValue()));
      // Sync time is multiplied by 60 before formatting, the same step onValueChanged applies, so
      // a stored 10 is formatted as 600.
      syncTime.setText(TimeFormatter.formatShortDuration(configuration.getSynchronize_time().intValue() * 60));
      workMode.setText(getBOption(configuration.getWork_mode().intValue()));

      // A checked switch gets one track color and an unchecked switch another, both applied with
      // MULTIPLY; the change listeners repeat this on every toggle.
      mLedSignalSwitch.setChecked(configuration.getLed_indicator());
      if(mLedSignalSwitch.isChecked()) {
         mLedSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      }else {
         mLedSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }

      mSoundSignalSwitch.setChecked(configuration.getAcustic_indicator());
      if(mSoundSignalSwitch.isChecked()) {
         mSoundSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      }else {
         mSoundSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }

      // Here any mode other than 0 hides the three rows, whereas onModeChanged hides them only for
      // mode 1.
      if(currentWorkMode == 0) {
         pulseCounterLayout.setVisibility(View.VISIBLE);
         ledSignalLayout.setVisibility(View.VISIBLE);
         soundSignalLayout.setVisibility(View.VISIBLE);
      }else {
         pulseCounterLayout.setVisibility(View.GONE);
         ledSignalLayout.setVisibility(View.GONE);
         soundSignalLayout.setVisibility(View.GONE);
      }

      mPulseCounterSwitch.setChecked(configuration.getMask_value_threshold());
      if(mPulseCounterSwitch.isChecked()) {
         mPulseCounterSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      }else {
         mPulseCounterSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }

      // The retransmit time row is visible only while retransmission is on, and
      // onRetransmitChanged keeps it in step afterwards.
      mRetransmitSwitch.setChecked(configuration.getRetransmit_event());
      if(mRetransmitSwitch.isChecked()) {
         mRetransmitSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
         mRetransmitLayout.setVisibility(View.VISIBLE);
      }else {
         mRetransmitLayout.setVisibility(View.GONE);
         mRetransmitSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }

      mThresholdCounterTextView.setText(String.valueOf(configuration.getThreshold_counter()));
      setLoading(false);
   }

   /**
    * resID selects the field: 0 is sync time, the same number both pickers are created with, and
    * 22 is retransmit time, the code passed to showTimeDelayDialog. Any other code changes nothing
    * but still triggers checkConfigChanged.
    */
   @Override
   public void onValueChanged(int value, int resID) {
      switch(resID) {
         case 0:
            syncTime.setText(TimeFormatter.formatShortDuration(value * 60));
            configuration.setSynchronize_time(value);
            break;
         case 22:
            mRetransmitTime.setText(TimeFormatter.formatDurationDetailed(value, false));
            configuration.setRetransmit_time(value);
            break;
      }
      checkConfigChanged();
   }

   @Override
   public void onUnitChanged(ConfigUpdateEvent event) {
   }

   @Override
   public void onRangeChanged(int minValue, int maxValue) {
   }

   /**
    * Writes the flag to configuration first, then shows or hides the retransmit time row to match
    * and retints the switch track.
    */
   private void onRetransmitChanged(CompoundButton buttonView, boolean isChecked) {
      configuration.setRetransmit_event(isChecked);
      if(isChecked) {
         mRetransmitLayout.setVisibility(View.VISIBLE);
         mRetransmitSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      } else {
         mRetransmitLayout.setVisibility(View.GONE);
         mRetransmitSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }

      checkConfigChanged();
   }

   /**
    * This handler and the sound and pulse-mask handlers follow one pattern: write the flag, retint
    * the track for the new state, then call checkConfigChanged.
    */
   private void onLedIndicatorChanged(CompoundButton buttonView, boolean isChecked) {
      configuration.setLed_indicator(isChecked);

      if(isChecked){
         mLedSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      } else {
         mLedSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }
      checkConfigChanged();
   }

   private void onSoundIndicatorChanged(CompoundButton buttonView, boolean isChecked) {
      configuration.setAcustic_indicator(isChecked);

      if(isChecked){
         mSoundSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      } else {
         mSoundSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }
      checkConfigChanged();
   }

   private void onPulseMaskChanged(CompoundButton buttonView, boolean isChecked) {
      configuration.setMask_value_threshold(isChecked);
      if(isChecked) {
         mPulseCounterSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
      } else {
         mPulseCounterSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      }
      checkConfigChanged();
   }

   /* OnClicks */

   private void onWorkModeLayoutClick(View view) {
      showBDialogSecond();
   }

   /**
    * The counter text and its arrow open the same dialog, seeded with the current threshold
    * counter.
    */
   private void onThresholdCounterClick(View view) {
      showConfigAddValueDialog(3, configuration.getThreshold_counter());
   }

   private void onThresholdArrowClick(View view) {
      showConfigAddValueDialog(3, configuration.getThreshold_counter());
   }

   /**
    * The text and the arrow both open the delay dialog with code 22, which onValueChanged maps to
    * retransmit time.
    */
   private void onRetransmitTimeClick(View view) {
      showTimeDelayDialog(900, 22);
   }

   private void onRetransmitTimeArrowClick(View view) {
      showTimeDelayDialog(900, 22);
   }

   /**
    * Reset calls the base saveConfiguration directly, which skips both updateDeviceIcon and
    * onSaveClicked.
    */
   private void onResetClick(View view) {
      saveConfiguration();
   }

   /**
    * The icon request starts before onSaveClicked, and only when the on-screen work mode differs
    * from the loaded one.
    */
   private void onSaveClick(View view) {
      updateDeviceIcon();
      onSaveClicked();
   }

   /**
    * Both sync-time entry points create the picker with 0 and show it under the tag
    * custom_time_picker.
    */
   private void showSyncTimePicker(View view) {
      CustomTimePickerDialog10MinInterval mTimePickerDialog10MinInterval = CustomTimePickerDialog10MinInterval.newInstance(0);
      mTimePickerDialog10MinInterval.showDialog(getFragmentManager(), "custom_time_picker");
   }

   private void showIntervalPicker(View view) {
      CustomTimePickerDialog10MinInterval mTimePickerDialog10MinInterval = CustomTimePickerDialog10MinInterval.newInstance(0);
      mTimePickerDialog10MinInterval.showDialog(getFragmentManager(), "custom_time_picker");
   }

   /**
    * Listeners are wired in code here rather than by annotation. This must run after
    * ButterKnife.bind, because the device name and every view field are read.
    */
   public void setupListeners(View v) {
      mTitle.setText(device.getName());

      mRetransmitSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.onRetransmitChanged(buttonView, isChecked));

      mLedSignalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.onLedIndicatorChanged(buttonView, isChecked));

      mSoundSignalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.onSoundIndicatorChanged(buttonView, isChecked));

      mPulseCounterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.onPulseMaskChanged(buttonView, isChecked));

      workModeLayout.setOnClickListener(view -> this.onWorkModeLayoutClick(view));

      mThresholdCounterTextView.setOnClickListener(view -> this.onThresholdCounterClick(view));

      mThresholdCounterArrow.setOnClickListener(view -> this.onThresholdArrowClick(view));

      mRetransmitTime.setOnClickListener(view -> this.onRetransmitTimeClick(view));

      mRetransmitTimeArrow.setOnClickListener(view -> this.onRetransmitTimeArrowClick(view));

      syncTime.setOnClickListener(view -> this.showSyncTimePicker(view));

      mSyncTimeArrow.setOnClickListener(view -> this.showIntervalPicker(view));

      mResetButton.setOnClickListener(view -> this.onResetClick(view));

      mSave.setOnClickListener(view -> this.onSaveClick(view));
   }

   /**
    * Casts the measurement value to int, dropping any fraction, then shows it and stores it as the
    * new threshold counter.
    */
   @Override
   public void onCountReceived(Measurement measurement) {
      int count = (int) measurement.getValue();
      mThresholdCounterTextView.setText(""+count);
      configuration.setThreshold_counter(count);
      checkConfigChanged();
   }
}
