/*
 * Shows and edits the configuration of one sensor device in a settings screen. newInstance packs
 * the device into the fragment arguments, onCreate reads it back, and onCreateView binds the
 * views, attaches listeners and fills the controls from a configuration that has already arrived.
 * onConfigurationLoaded stores the FullDeviceConfiguration in the shared configuration field and
 * copies its values into labels, switches and row visibility. Afterwards, switch listeners and the
 * callbacks from the picker and time dialogs write user choices back into that same object and
 * call checkConfigChanged. The edit handlers dereference configuration, so they only work once a
 * configuration has been loaded.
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

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialog10MinInterval;

import unnamed.Measurement;
import unnamed.ConfigUpdateEvent;
import unnamed.TimeFormatUtils;

public class DeviceConfigRCRFragment extends DeviceConfigFragment {
    /**
     * Window time shown in seconds, derived from the stored window-time step as 2 + step * 2. It
     * is recomputed both on load and when the window-time picker returns.
     */
    public Integer windowTimeSeconds;
    @BindView(2131361812)
    SwitchCompat accEvent;
    @BindView(2131361814)
    LinearLayout accEventResetLayout;
    @BindView(2131361813)
    TextView accEventText;
    @BindView(2131362407)
    LinearLayout advanceConfigLayout;
    @BindView(2131361888)
    SwitchCompat advanced;
    @BindView(2131361889)
    TextView advancedText;
    @BindView(2131362958)
    LinearLayout config;
    @BindView(2131362388)
    TextView detectionCont;
    @BindView(2131362387)
    TextView detectionCountText;
    @BindView(2131363200)
    SwitchCompat ledOnMove;
    @BindView(2131363199)
    LinearLayout ledOnMoveLayout;
    @BindView(2131363201)
    TextView ledOnMoveText;
    @BindView(2131363303)
    TextView luxSensor;
    @BindView(2131363306)
    LinearLayout luxSensorLayout;
    @BindView(2131363302)
    TextView luxSensorText;
    @BindView(2131363308)
    TextView luxSensorThreshold;
    @BindView(2131363307)
    TextView luxSensorThresholdText;
    @BindView(2131362385)
    ImageView mDetectionCountArrow;
    @BindView(2131363304)
    ImageView mLuxArrow;
    @BindView(2131362579)
    ImageView mOffTimeArrow;
    @BindView(2131363576)
    ImageView mPirThresholdArrow;
    @BindView(2131362191)
    Button mResetButton;
    @BindView(2131362545)
    Button mSave;
    @BindView(2131363729)
    ImageView mSensitivityAccArrow;
    @BindView(2131363733)
    TextView mSensitivityAccText;
    @BindView(2131363734)
    ImageView mSensitivityArrow;
    @BindView(2131363738)
    TextView mSensitivityText;
    @BindView(2131362584)
    ImageView mSyncTimeArrow;
    @BindView(2131363962)
    TextView mTitle;
    @BindView(2131364111)
    ImageView mWindowTimeArrow;
    @BindView(2131362580)
    TextView offTime;
    @BindView(2131362533)
    TextView offTimeText;
    @BindView(2131363534)
    SwitchCompat opticalSignalSwitch;
    @BindView(2131363535)
    TextView opticalSignalText;
    @BindView(2131362930)
    TextView outputType;
    @BindView(2131362928)
    LinearLayout outputTypeLayout;
    @BindView(2131362929)
    TextView outputTypeText;
    @BindView(2131363579)
    TextView pir;
    @BindView(2131363578)
    TextView pirText;
    @BindView(2131363731)
    LinearLayout sensitivityAccLayout;
    @BindView(2131363732)
    TextView sensitivityAccText;
    @BindView(2131363736)
    LinearLayout sensitivityLayout;
    @BindView(2131363737)
    TextView sensitivityText;
    @BindView(2131362587)
    TextView syncTime;
    @BindView(2131362586)
    TextView syncTimeText;
    @BindView(2131364114)
    TextView windowTime;
    @BindView(2131364113)
    TextView windowTimeText;
    @BindView(2131362595)
    TextView workMode;
    @BindView(2131362593)
    LinearLayout workModeLayout;
    @BindView(2131362674)
    TextView workModeText;
    /**
     * Mirrors configuration.getWork_mode() so the lux click handlers can pick the lux picker type.
     * It is refreshed on load and on each work-mode selection.
     */
    public Integer currentWorkMode = 0;

    /**
     * Factory that stores the device as a Serializable argument under
     * DeviceConfigActivity.deviceArgKey. onCreate reads it back from there, so the device also
     * comes back when the system recreates the fragment from its arguments.
     */
    public static DeviceConfigRCRFragment newInstance(Device device) {
        DeviceConfigRCRFragment fragment = new DeviceConfigRCRFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick({2131361813, 2131361811})
    public void onAntiTamperClick() {
        showHelpDialog(getString(2132017228), getString(2132017227));
    }

    @OnClick({2131361889, 2131361887})
    public void onAdvancedClick() {
        showHelpDialog(getString(2132017215), getString(2132017214));
    }

    @OnClick({2131362387, 2131362386})
    public void onDetectionCountClick() {
        showHelpDialog(getString(2132017557), getString(2132017556));
    }

    @OnClick({2131363578, 2131363577})
    public void onPirThresholdClick() {
        showHelpDialog(getString(2132018353), getString(2132018352));
    }

    @OnClick({2131362533, 2131362532})
    public void onDelayClick() {
        showHelpDialog(getString(2132018589), getString(2132018588));
    }

    @OnClick({2131362586, 2131362585})
    public void onTimeSyncClick() {
        showHelpDialog(getString(2132018599), getString(2132018597));
    }

    @OnClick({2131362674, 2131362673})
    public void onWorkModeClick() {
        showHelpDialog(getString(2132018308), getString(2132018307));
    }

    @OnClick({2131362929, 2131362927})
    public void onExternalOutputClick() {
        showHelpDialog(getString(2132018322), getString(2132018323));
    }

    @OnClick({2131363732, 2131363730})
    public void onGSensorClick() {
        showHelpDialog(getString(2132017194), getString(2132017193));
    }

    @OnClick({2131363737, 2131363735})
    public void onSensitivityClick() {
        showHelpDialog(getString(2132018498), getString(2132018497));
    }

    @OnClick({2131363307, 2131363305})
    public void onThresholdClick() {
        showHelpDialog(getString(2132017204), getString(2132017203));
    }

    @OnClick({2131364113, 2131364112})
    public void onWindowTimeClick() {
        showHelpDialog(getString(2132018774), getString(2132018773));
    }

    @OnClick({2131363201, 2131363198})
    public void onLedOnMoveClick() {
        showHelpDialog(getString(2132018160), getString(2132018159));
    }

    @OnClick({2131363535, 2131363533})
    public void onOpticalAlarmClick() {
        showHelpDialog(getString(2132018316), getString(2132018315));
    }

    @OnClick({2131362447, 2131362446})
    public void onResetClick() {
        showHelpDialog(getString(2132017299), getString(2132017298));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The device is read before super.onCreate, so it is already assigned when the base
        // class's onCreate runs. With no arguments, device keeps whatever value it already had.
        if (getArguments() != null) {
            device = (Sensor) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558606, null, false);

        // Binding must come first: setupListeners dereferences the bound views and also reads
        // device for the title.
        ButterKnife.bind(this, view);
        setupListeners(view);
        setControlsBlocked(true);

        // Covers a configuration that arrived before the view existed. Otherwise
        // onConfigurationLoaded is expected to be called later, when the views are bound.
        if (initialConfiguration != null) {
            onConfigurationLoaded(initialConfiguration);
        }

        return view;
    }

    private void onWorkModeLayoutClick(View view) {
        showBDialogSecond();
    }

    /**
     * Lux picker type 7 is used in work mode 1 and type 6 in any other mode. onValueSelected
     * handles both the same way, storing the value as lux_sensor_threshold.
     */
    private void onLuxArrowClick(View view) {
        if(currentWorkMode == 1){
            showLuxPicker(7,configuration.getLux_sensor_threshold(), configuration.getLux_sensor(),configuration.getLux_sensor_save());
        }else {
            showLuxPicker(6,configuration.getLux_sensor_threshold(), configuration.getLux_sensor(),configuration.getLux_sensor_save());
        }
    }

    private void onLuxThresholdTextClick(View view) {
        if(currentWorkMode == 1){
            showLuxPicker(7,configuration.getLux_sensor_threshold(), configuration.getLux_sensor(),configuration.getLux_sensor_save());
        }else {
            showLuxPicker(6,configuration.getLux_sensor_threshold(), configuration.getLux_sensor(),configuration.getLux_sensor_save());
        }
    }

    private void onOutputTypeLayoutClick(View view) {
        showDialogForCMode22();
    }

    private void onOffTimeArrowClick(View view){
        // The type code 20 is echoed back to onTimeSelected, whose case 20 writes off_time.
        showTimeDelayDialog(3600, 20);
    }

    private void onOffTimeTextClick(View view){
        showTimeDelayDialog(3600, 20);
    }

    private void onSyncTimeTextClick(View view){
        // The picker is created with type 0, which onTimeSelected handles by updating the sync
        // time.
        CustomTimePickerDialog10MinInterval.newInstance(0).showDialog(requireFragmentManager(), "custom_time_picker");
    }

    private void onSyncTimeArrowClick(View view){
        CustomTimePickerDialog10MinInterval.newInstance(0).showDialog(requireFragmentManager(), "custom_time_picker");
    }

    private void onPirArrowClick(View view) {
        showNumberPicker(1,configuration.getPir_threshold());
    }

    private void onPirTextClick(View view) {
        showNumberPicker(1,configuration.getPir_threshold());
    }

    private void onWindowTimeArrowClick(View view) {
        showNumberPicker(2,configuration.getWindow_time());
    }

    private void onWindowTimeTextClick(View view) {
        showNumberPicker(2,configuration.getWindow_time());
    }

    /**
     * The picker receives the stored count minus one: a stored 4 is passed as 3. The value picked
     * is then stored unchanged by case 3 of onValueSelected. Nothing opens when the device reports
     * no detection count.
     */
    private void onDetectionCountArrowClick(View view) {
        if (configuration.getDetection_count() != null) {
            showNumberPicker(3,configuration.getDetection_count()-1);
        }
    }

    private void onDetectionCountTextClick(View view) {
        if (configuration.getDetection_count() != null) {
            showNumberPicker(3,configuration.getDetection_count()-1);
        }
    }

    public final void onSensitivityArrowClick(View view) {
        showNumberPicker(4,configuration.getConst_settings_pir());
    }

    public final void onSensitivityTextClick(View view) {
        showNumberPicker(4,configuration.getConst_settings_pir());
    }

    /**
     * Opposite offset to the detection count: a stored level 2 is passed as 3, and case 5 of
     * onValueSelected subtracts one again before storing. Nothing opens when no level is reported.
     */
    public final void onSensitivityAccArrowClick(View view) {
        if (configuration.getAcc_level() != null) {
            showNumberPicker(5,configuration.getAcc_level()+1);
        }
    }

    public final void onSensitivityAccTextClick(View view) {
        if (configuration.getAcc_level() != null) {
            showNumberPicker(5,configuration.getAcc_level()+1);
        }
    }

    private void onResetButtonClick(View view) {
        // Asks for confirmation with a fixed message resource before any reset happens.
        confirmReset(2132018135);
    }

    private void onSaveButtonClick(View view) {
        onSaveClicked();
    }

    /**
     * valueMuch is the picker type code passed to showNumberPicker by the click handlers. 1 is the
     * PIR threshold, 2 the window time, 3 the detection count, 4 the sensitivity preset
     * (const_settings_pir), 5 the acceleration level, and 6 or 7 the lux threshold. An unknown
     * code changes nothing but still calls checkConfigChanged.
     */
    @Override
    public void onValueSelected(int value, int valueMuch) {
        switch(valueMuch){
            case 1:
                pir.setText(""+value);
                // Changing the threshold, the window time or the detection count sets
                // const_settings_pir back to 0. The sensitivity label then shows the same fixed
                // string that onConfigurationLoaded uses for 0. Picking the current value again
                // keeps the preset.
                if(configuration.getPir_threshold() != value){
                    configuration.setConst_settings_pir(0);
                    mSensitivityText.setText(2132017521);
                }
                configuration.setPir_threshold(value);
                break;
            case 2:
                if(configuration.getWindow_time()!=value){
                    configuration.setConst_settings_pir(0);
                    mSensitivityText.setText(2132017521);
                }
                configuration.setWindow_time(value);
                // Example: a picked step of 3 gives 2 + 3 * 2 = 8 seconds, and 0 gives 2 seconds.
                windowTimeSeconds = 2 + (configuration.getWindow_time() * 2);
                windowTime.setText(TimeFormatUtils.formatDuration(windowTimeSeconds));
                break;
            case 3:
                detectionCont.setText(""+value);
                if(configuration.getDetection_count()!=value){
                    configuration.setConst_settings_pir(0);
                    mSensitivityText.setText(2132017521);
                }
                configuration.setDetection_count(value);
                break;
            case 4:
                mSensitivityText.setText(""+value);
                configuration.setConst_settings_pir(value);
                break;
            case 5:
                mSensitivityAccText.setText(""+value);
                // The label shows the picked value, while the stored level is one lower: picking 3
                // stores 2.
                configuration.setAcc_level(value-1);
                break;
            case 6:
            case 7:
                luxSensorThreshold.setText(""+value);
                configuration.setLux_sensor_threshold(value);
                break;
        }
        checkConfigChanged();
    }

    @Override
    public void onConfigUpdateEvent(ConfigUpdateEvent event) {

    }

    @Override
    public void onTimeSelected(int delaySeconds, int type) {
        switch (type) {
            case 0:
                // The value is multiplied by 60 before formatting but stored as received, matching
                // how onConfigurationLoaded formats getSynchTime(). A selection of 30 is stored as
                // 30 and formatted from 1800.
                syncTime.setText(TimeFormatUtils.formatShortDuration(delaySeconds * 60));
                configuration.setSynchTime(delaySeconds);
               break;

            case 20:
                offTime.setText(TimeFormatUtils.formatDurationDetailed(delaySeconds,false));
                configuration.setOff_time(delaySeconds);
               break;
        }
        checkConfigChanged();
    }

    /**
     * The dialog index is one-based and is stored zero-based: index 2 becomes work mode 1.
     */
    @Override
    public void onWorkModeSelected(int index) {
        configuration.setWork_mode(index-1);
        workMode.setText(getBOption(configuration.getWork_mode()));

        currentWorkMode = configuration.getWork_mode();

        // Entering mode 1 or 2 overwrites the lux threshold with a fixed default, 66 or 1, even if
        // the user had set another value. Mode 0 hides the lux row and leaves the threshold as it
        // was. Other modes only update the label.
        if(currentWorkMode == 0) {
            luxSensorLayout.setVisibility(View.GONE);
        }else if(currentWorkMode == 1){
            luxSensorLayout.setVisibility(View.VISIBLE);
            configuration.setLux_sensor_threshold(66);
            luxSensorThreshold.setText("66");
        }else if(currentWorkMode == 2){
            luxSensorLayout.setVisibility(View.VISIBLE);
            configuration.setLux_sensor_threshold(1);
            luxSensorThreshold.setText("1");
        }
        checkConfigChanged();
    }

    @Override
    public void onOutputTypeSelected(int index1, int index2) {
        // Stored zero-based from a one-based index, so index 1 becomes mode 0. index2 is not used.
        configuration.setExternal_output_mode(index1-1);
        outputType.setText(getCOption(configuration.getExternal_output_mode()));
        checkConfigChanged();
    }

    @Override
    public void onConfigurationLoaded(FullDeviceConfiguration configuration) {
        // Assigned first, so any switch handler fired by setChecked below writes into the new
        // configuration and not a previous one.
        this.configuration = configuration;
        // Lets later lux clicks choose the right picker type without a new work-mode selection.
        currentWorkMode = this.configuration.getWork_mode();

        offTime.setText(TimeFormatUtils.formatDuration(configuration.getOff_time()));
        syncTime.setText(TimeFormatUtils.formatShortDuration(configuration.getSynchTime() * 60));

        // A null value means the device does not report this option, and the whole row is hidden.
        // Otherwise the switch state is set and its track is tinted with one color resource when
        // on and another when off.
        if(configuration.getLed_detection_on_move() != null) {
            ledOnMoveLayout.setVisibility(View.VISIBLE);
            ledOnMove.setChecked(configuration.getLed_detection_on_move());

            if(ledOnMove.isChecked()){
                ledOnMove.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
            }else {
                ledOnMove.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
            }
        }else {
            ledOnMoveLayout.setVisibility(View.GONE);
        }

        // setChecked runs the listener attached in setupListeners only when the state actually
        // flips. That handler writes the same value back and calls checkConfigChanged.
        opticalSignalSwitch.setChecked(configuration.getLed_on_move());

        if(opticalSignalSwitch.isChecked()){
            opticalSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        }else {
            opticalSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }

        workMode.setText(getBOption(configuration.getWork_mode()));
        // Any nonzero work mode shows the lux row here. Unlike onWorkModeSelected, this keeps the
        // stored threshold instead of applying a default.
        if(configuration.getWork_mode() == 0) {
            luxSensorLayout.setVisibility(View.GONE);
        }else {
            luxSensorLayout.setVisibility(View.VISIBLE);
        }

        // A stored external output mode of 3 is rewritten to 2 in the configuration before its
        // label is looked up. The rewrite changes the object itself, not just the label.
        if(configuration.getExternal_output_mode() == 3){
            this.configuration.setExternal_output_mode(2);
        }

        outputType.setText(getCOption(configuration.getExternal_output_mode()));

        // The acceleration reset row and the acceleration sensitivity row follow this switch, the
        // same way onAccEventChanged shows or hides them.
        accEvent.setChecked(configuration.getAcc_event_remote());

        if(accEvent.isChecked()){
            accEvent.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
            accEventResetLayout.setVisibility(View.VISIBLE);
            sensitivityAccLayout.setVisibility(View.VISIBLE);
        }else {
            accEventResetLayout.setVisibility(View.GONE);
            sensitivityAccLayout.setVisibility(View.GONE);
            accEvent.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }

        // Displayed one higher than stored, matching the acceleration picker: a stored 2 is shown
        // as 3. A device that reports no acceleration level keeps the row's default text.
        if (configuration.getAcc_level() != null) {
            mSensitivityAccText.setText(""+(configuration.getAcc_level() +1));
        }

        // Both lux values are shown through string concatenation, so a null becomes the text
        // "null".
        luxSensorThreshold.setText(""+configuration.getLux_sensor_threshold());

        luxSensor.setText(""+configuration.getLux_sensor());

        // A preset of 0 shows a fixed string instead of the number, the same string the threshold,
        // window and count pickers show when they clear the preset.
        if(configuration.getConst_settings_pir() == 0){
            mSensitivityText.setText(getString(2132017521));
        }else {
            mSensitivityText.setText(""+configuration.getConst_settings_pir());
        }

        // With advanced settings off, the advanced block is hidden. With them on, the simple
        // sensitivity row is hidden. If the switch state flips, onAdvancedChanged also runs
        // through the listener and sets visibility for both layouts.
        if(!configuration.getAdvance_settings()) {
            advanceConfigLayout.setVisibility(View.GONE);
            advanced.setChecked(false);
            advanced.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);

        }else {
            sensitivityLayout.setVisibility(View.GONE);
            advanced.setChecked(true);
            advanced.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        }

        pir.setText(String.valueOf(configuration.getPir_threshold()));
        // Same derivation as case 2 of onValueSelected: a stored step of 5 gives 2 + 5 * 2 = 12
        // seconds.
        windowTimeSeconds = 2 + (configuration.getWindow_time() * 2);
        windowTime.setText(TimeFormatUtils.formatDuration(windowTimeSeconds));
        detectionCont.setText(String.valueOf(configuration.getDetection_count()));

        // Reached only after every control has been filled; onCreateView blocked the controls
        // earlier with true.
        setControlsBlocked(false);
    }

    @Override
    public void onMeasurement(Measurement measurement) {

    }

    @Override
    public void setControlsBlocked(boolean blocked) {
    }

    @Override
    public void showConfigChanged(boolean isConfigChanged) {
        // The save button's selected state marks unsaved changes.
        mSave.setSelected(isConfigChanged);
    }

    /**
     * Writes the remote acceleration event flag and shows or hides the dependent rows. These are
     * the same two rows onConfigurationLoaded toggles.
     */
    private void onAccEventChanged(CompoundButton buttonView, boolean isChecked) {
        configuration.setAcc_event_remote(isChecked);
        if(isChecked){
            accEventResetLayout.setVisibility(View.VISIBLE);
            sensitivityAccLayout.setVisibility(View.VISIBLE);
            accEvent.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        }else {
            accEventResetLayout.setVisibility(View.GONE);
            sensitivityAccLayout.setVisibility(View.GONE);
            accEvent.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }
        checkConfigChanged();
    }

    /**
     * On shows the advanced block and hides the simple sensitivity row; off does the reverse. The
     * flag is stored before checkConfigChanged runs.
     */
    public final void onAdvancedChanged(CompoundButton buttonView, boolean isChecked) {
        configuration.setAdvance_settings(isChecked);
        if(isChecked){
            advanced.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
            sensitivityLayout.setVisibility(View.GONE);
            advanceConfigLayout.setVisibility(View.VISIBLE);
        }else {
            advanceConfigLayout.setVisibility(View.GONE);
            sensitivityLayout.setVisibility(View.VISIBLE);
            advanced.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }
        checkConfigChanged();
    }

    /**
     * Only reached when the row is visible, which onConfigurationLoaded allows only if the device
     * reported a value for this option.
     */
    public final void onLedOnMoveChanged(CompoundButton buttonView, boolean isChecked) {
        configuration.setLed_detection_on_move(isChecked);
        if(isChecked){
            ledOnMove.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        }else {
            ledOnMove.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }
        checkConfigChanged();
    }

    /**
     * Stores the switch state as led_on_move, the same field onConfigurationLoaded reads into this
     * switch.
     */
    private void onOpticalSignalChanged(CompoundButton buttonView, boolean isChecked) {
        configuration.setLed_on_move(isChecked);
        if(isChecked){
            opticalSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        }else {
            opticalSignalSwitch.getTrackDrawable().setColorFilter(getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }
        checkConfigChanged();
    }

    /**
     * Uses device for the title, so it needs the arguments read in onCreate and the views bound by
     * ButterKnife.
     */
    public void setupListeners(View view) {
        mTitle.setText(device.getName());

        // The switch listeners are attached before any configuration is applied. Later setChecked
        // calls in onConfigurationLoaded therefore run these handlers whenever a state changes.
        advanced.setOnCheckedChangeListener((buttonView, isChecked) -> onAdvancedChanged(buttonView, isChecked));
        accEvent.setOnCheckedChangeListener((buttonView, isChecked) -> onAccEventChanged(buttonView, isChecked));

        ledOnMove.setOnCheckedChangeListener((buttonView, isChecked) -> onLedOnMoveChanged(buttonView,isChecked));
        opticalSignalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOpticalSignalChanged(buttonView,isChecked));

        // Each value shown in a row opens the same editor from its label and from its arrow icon,
        // through paired handlers that make identical calls.
        workModeLayout.setOnClickListener(this::onWorkModeLayoutClick);
        outputTypeLayout.setOnClickListener(this::onOutputTypeLayoutClick);
        luxSensorThreshold.setOnClickListener(this::onLuxThresholdTextClick);
        mLuxArrow.setOnClickListener(this::onLuxArrowClick);

        offTime.setOnClickListener(this::onOffTimeTextClick);
        mOffTimeArrow.setOnClickListener(this::onOffTimeArrowClick);

        syncTime.setOnClickListener(this::onSyncTimeTextClick);
        mSyncTimeArrow.setOnClickListener(this::onSyncTimeArrowClick);

        pir.setOnClickListener(this::onPirTextClick);
        mPirThresholdArrow.setOnClickListener(this::onPirArrowClick);

        windowTime.setOnClickListener(this::onWindowTimeTextClick);
        mWindowTimeArrow.setOnClickListener(this::onWindowTimeArrowClick);

        detectionCont.setOnClickListener(this::onDetectionCountTextClick);
        mDetectionCountArrow.setOnClickListener(this::onDetectionCountArrowClick);

        mSensitivityText.setOnClickListener(this::onSensitivityTextClick);
        mSensitivityArrow.setOnClickListener(this::onSensitivityArrowClick);

        mSensitivityAccText.setOnClickListener(this::onSensitivityAccTextClick);
        mSensitivityAccArrow.setOnClickListener(this::onSensitivityAccArrowClick);

        // Reset only asks for confirmation. Save delegates to onSaveClicked.
        mResetButton.setOnClickListener(this::onResetButtonClick);
        mSave.setOnClickListener(this::onSaveButtonClick);
    }
}
