/*
 * Holds one device configuration as a mutable, Serializable bean. Every field is a reference type
 * (Boolean, Integer, Double, Long, arrays or a sensor object), so each starts as null, and null
 * means "not set" until a setter or deserialization fills it. Callers write values through setters
 * and read them through getters. There is no constructor logic, no validation and no rule linking
 * one field to another. Most accessors pass the field through unchanged, but a few transform it:
 * getChannel_state and getLux_sensor turn missing or out-of-range values into -1, getState
 * unboxes, and the threshold is multiplied by 1000 on the way in and divided by 1000 on the way
 * out. Several accessor names differ from the field they touch, so trace a value by its field
 * name.
 */
package pl.nortara.model.device.receiver.conf;

import java.io.Serializable;

/**
 * There is no custom readObject or writeObject, so default Java serialization writes every
 * non-transient field as stored. That includes the three arrays and wind_sensor. A deserialized
 * copy therefore carries the raw field values, with threshold already multiplied by 1000 and any
 * null left as null.
 */
public class FullDeviceConfiguration implements Serializable {
    /**
     * Boolean flags here are three-valued: true, false, or null when never set. A caller that
     * unboxes one directly, as in if (getX()), throws NullPointerException on null.
     */
    private Boolean acc_event_remote;
    private Integer acc_level;
    private Integer actual_kwh;
    private Boolean acustic_indicator;
    private Boolean advance_settings;
    private Integer al_amp;
    private Integer al_error_idle;
    private Integer al_pid_rules;
    private Integer al_sample_factor;
    private Integer battery_value;
    private Integer brightness;
    private Boolean burn_active;
    private Integer burn_on_time;
    private Boolean button_lock;
    private Boolean calibration_slat;
    private Boolean calibration_time;
    private Integer channel_notification_time;
    /**
     * Read through getChannel_state, which reports a null field as -1 instead of null.
     */
    private Integer channel_state;
    private Boolean channel_switch;
    private Integer channel_type;
    private Boolean clock;
    /**
     * The elements are boxed, so individual entries can be null as well as the array itself. The
     * array reference is stored and returned as is, so the caller and this object share one
     * instance.
     */
    private Integer[] colors;
    private Integer const_settings_pir;
    private Integer control_mode;
    private Boolean controller_ramps_active;
    private Integer delay_time;
    private Integer detection_count;
    /**
     * Reached only through getBrightDarkTime and setBrightDarkTime; no accessor carries this
     * field's own name.
     */
    private Integer dimming_time;
    private Integer display_brightness;
    private Boolean display_rotation;
    private Integer down_time;
    private Integer enable_time;
    private Integer enable_value;
    private Integer enter;
    /**
     * enter_1_time and enter_2_time are written by setIn1InputTime and setIn2InputTime but read by
     * getEnter_1_time and getEnter_2_time, so the write and read names do not match.
     */
    private Integer enter_1_mode;
    private Integer enter_1_time;
    private Integer enter_1_type;
    private Integer enter_2_mode;
    private Integer enter_2_time;
    private Integer enter_2_type;
    private Integer enter_3_mode;
    private Integer enter_3_time;
    private Integer enter_3_type;
    private Integer enter_4_mode;
    private Integer enter_4_time;
    private Integer enter_4_type;
    private Integer enter_down;
    private Integer enter_mode;
    /**
     * Written by two overloads of setEnterTime, one taking int and one taking Integer. Only the
     * Integer one can put null back.
     */
    private Integer enter_time;
    private Integer enter_type;
    private Integer enter_up;
    private Integer enter_value;
    private Integer external_output_mode;
    private Integer fav_1;
    private Integer fav_2;
    private Boolean floating_source_table;
    private Integer floating_time;
    private Integer function_ch1;
    private Integer function_ch2;
    /**
     * The element type is primitive, so entries cannot be null and a new array starts filled with
     * 0.0. Only the array reference itself can be null, and it is shared with whoever passed it
     * in.
     */
    private double[] global_temperatures;
    private Integer global_time;
    private Integer impulse_time;
    private Integer input_type_ch1;
    private Integer input_type_ch2;
    private Boolean inverse;
    private Integer last_sync;
    private Boolean led_detection_on_move;
    private Boolean led_indicator;
    private Boolean led_on_move;
    private Boolean lock_active;
    private Integer lock_mode;
    /**
     * Kept apart from the Integer lock_mode above; setting either one leaves the other unchanged.
     */
    private Boolean lock_mode_boolean;
    private Boolean lock_pin;
    /**
     * Raw value. getLux_sensor exposes it only when it lies between 0 and 132 and reports -1
     * otherwise.
     */
    private Integer lux_sensor;
    private Boolean lux_sensor_save;
    private Integer lux_sensor_threshold;
    private Boolean manual_mode;
    private Boolean mask_value_threshold;
    /**
     * Exposed as getMaxValue and setMaxValue. It is distinct from range_max and range_max_floor,
     * which have their own accessors.
     */
    private Integer max_value;
    private Integer measurement_interval;
    private Integer min_value;
    private Boolean mode;
    private Boolean negation_mode;
    private Integer off_time;
    private Integer output_selected_ch1;
    private Integer output_selected_ch2;
    private Integer period;
    private Integer pir_threshold;
    private Integer power_up_state;
    private Integer price_const;
    private Integer price_currency;
    private Integer price_kwh;
    private Boolean pump_active;
    private Integer pump_off_time;
    private Integer pump_on_time;
    /**
     * Separate from actual_kwh. The pv_ price fields below are likewise independent of
     * price_const, price_currency and price_kwh.
     */
    private Integer pv_actual_kwh;
    private Integer pv_price_const;
    private Integer solar_const;
    private Integer pv_price_currency;
    private Integer pv_price_kwh;
    private Integer range_max;
    private Integer range_min;
    private Integer readings_time;
    private Integer receiver_control;
    private Integer receiver_control_battery;
    private Integer receiver_control_wire;
    private Boolean retransmit_event;
    private Integer retransmit_time;
    /**
     * Follows the same sharing and element rules as global_temperatures, through
     * getRosaGlobalTemperatures and setRosaGlobalTemperatures.
     */
    private double[] rosa_global_temperatures;
    /**
     * Accessed as getRosaHistTemperatures and setRosaHistTemperatures. It is independent of
     * hysteresis and temp_hysteresis.
     */
    private Double rosa_hysteresis;
    private Integer selected_input;
    private Integer sensor_mode;
    private Integer shutter_type;
    private Integer standby_mode;
    /**
     * Stored boxed but exposed as int by both getState and setState. getState unboxes, so it
     * throws NullPointerException while this is null, for example before the first setState call.
     */
    private Integer state;
    private Integer sync_time;
    /**
     * sync_time, synch_time and synchronize_time are three separate fields with separate
     * accessors; setting one leaves the other two untouched.
     */
    private Integer synch_time;
    private Integer synchronize_time;
    private Boolean temp_notification;
    private Integer temp_calibration;
    private Integer temp_calibration_ext;
    private Integer temp_delta;
    private Integer temp_hysteresis;
    private Integer temp_meas_type;
    private Integer temp_measurement_interval;
    private Boolean temperature;
    /**
     * Holds the argument of setThreshold multiplied by 1000, not the argument itself. getThreshold
     * undoes the scaling, so code reading this field directly sees the scaled number.
     */
    private Integer threshold;
    private Integer threshold_counter;
    private Boolean threshold_enable;
    private Integer threshold_interval;
    private Integer threshold_sfp;
    /**
     * The only Long field, so it can hold values beyond the int range.
     */
    private Long time;
    private Boolean time_mode;
    private Boolean time_switches;
    private Integer time_on;
    private Integer up_down_time;
    private Integer up_time;
    private Integer valve_val;
    private Integer volume;
    /**
     * Serialized with this object; null when no sensor is assigned.
     */
    private FasadeSFP22WindowSensor wind_sensor;
    private Integer window_time;
    private Integer work_mode;
    /**
     * Four separate nullable fields declared together, each with its own getter and setter.
     */
    private Integer T0, T1, T2, T3;
    private Integer range_max_floor;
    private Integer range_min_floor;
    /**
     * Exposed as getDayTemperatures and setDayTemperatures. night_temperature below follows the
     * same plural accessor naming.
     */
    private Double day_temperature;
    private Double night_temperature;
    /**
     * Reached through getAlarmFlorTemperatures and setAlarmFlorTemperatures.
     */
    private Double floor_alarm_temp;
    /**
     * Exposed as getHistTemperatures and setHistTemperatures. It is unrelated to the Integer
     * temp_hysteresis and to rosa_hysteresis, and writing one does not change the others.
     */
    private Double hysteresis;
    /**
     * Stored independently of each other and of hysteresis. The class imposes no ordering between
     * min and max, so any such rule rests with the callers.
     */
    private Double hist_temperatures_max;
    private Double hist_temperatures_min;
    /**
     * The accessor names are getAlarmTemperatureMax for max and getAlarmTemperaturesMin for min,
     * so search for both spellings.
     */
    private Double alarm_temperatures_max;
    private Double alarm_temperatures_min;

    /**
     * Getters return the field as stored, including null. The only ones that change or unbox the
     * value are getChannel_state, getLux_sensor, getState and getThreshold.
     */
    public Boolean getAcc_event_remote() {
        return this.acc_event_remote;
    }

    public Integer getAcc_level() {
        return this.acc_level;
    }

    public Integer getActual_kwh() {
        return this.actual_kwh;
    }

    public Boolean getAcustic_indicator() {
        return this.acustic_indicator;
    }

    public Boolean getAdvance_settings() {
        return this.advance_settings;
    }

    public Integer getAl_amp() {
        return this.al_amp;
    }

    public Integer getAl_error_idle() {
        return this.al_error_idle;
    }

    public Integer getAl_pid_rules() {
        return this.al_pid_rules;
    }

    public Integer getAl_sample_factor() {
        return this.al_sample_factor;
    }

    /**
     * Reads floor_alarm_temp; its name matches setAlarmFlorTemperatures rather than the field.
     */
    public Double getAlarmFlorTemperatures() {
        return this.floor_alarm_temp;
    }

    public Double getAlarmTemperatureMax() {
        return this.alarm_temperatures_max;
    }

    public Double getAlarmTemperaturesMin() {
        return this.alarm_temperatures_min;
    }

    public Integer getBattery_value() {
        return this.battery_value;
    }

    /**
     * Reads dimming_time. Because setBrightDarkTime takes an int, once a value is written through
     * it the field cannot be returned to null through the accessors.
     */
    public Integer getBrightDarkTime() {
        return this.dimming_time;
    }

    public Integer getBrightness() {
        return this.brightness;
    }

    public Boolean getBurn_active() {
        return this.burn_active;
    }

    public Integer getBurn_on_time() {
        return this.burn_on_time;
    }

    public Boolean getButton_lock() {
        return this.button_lock;
    }

    public Boolean getCalibration_slat() {
        return this.calibration_slat;
    }

    public Boolean getCalibration_time() {
        return this.calibration_time;
    }

    public Integer getChannel_notification_time() {
        return this.channel_notification_time;
    }

    /**
     * Returns a primitive int, so a null field cannot pass through and becomes -1 instead. A
     * stored -1 and an unset field look the same to callers: after setChannel_state(null) or
     * setChannel_state(-1), both calls return -1.
     */
    public int getChannel_state() {
        if (this.channel_state == null) {
            return -1;
        }
        // Unboxing cannot meet null here, because the null case has already returned.
        return this.channel_state;
    }

    public Boolean getChannel_switch() {
        return this.channel_switch;
    }

    public Integer getChannel_type() {
        return this.channel_type;
    }

    public Boolean getClock() {
        return this.clock;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this
     * configuration.
     */
    public Integer[] getColors() {
        return this.colors;
    }

    public Integer getConst_settings_pir() {
        return this.const_settings_pir;
    }

    public Integer getControl_mode() {
        return this.control_mode;
    }

    public Boolean getController_ramps_active() {
        return this.controller_ramps_active;
    }

    public Double getDayTemperatures() {
        return this.day_temperature;
    }

    public Integer getDelay_time() {
        return this.delay_time;
    }

    public Integer getDetection_count() {
        return this.detection_count;
    }

    public Integer getDisplay_brightness() {
        return this.display_brightness;
    }

    public Boolean getDisplay_rotation() {
        return this.display_rotation;
    }

    /**
     * Reads down_time, whose setter takes an int, so a set value can be replaced but not cleared.
     */
    public Integer getDownTime() {
        return this.down_time;
    }

    public Integer getEnableTime() {
        return this.enable_time;
    }

    public Integer getEnableValue() {
        return this.enable_value;
    }

    public Integer getEnter() {
        return this.enter;
    }

    public Integer getEnter1Mode() {
        return this.enter_1_mode;
    }

    public Integer getEnter1Type() {
        return this.enter_1_type;
    }

    public Integer getEnter2Mode() {
        return this.enter_2_mode;
    }

    public Integer getEnter2Type() {
        return this.enter_2_type;
    }

    public Integer getEnterDown() {
        return this.enter_down;
    }

    public Integer getEnterMode() {
        return this.enter_mode;
    }

    public Integer getEnterTime() {
        return this.enter_time;
    }

    public Integer getEnterType() {
        return this.enter_type;
    }

    public Integer getEnterUp() {
        return this.enter_up;
    }

    public Integer getEnterValue() {
        return this.enter_value;
    }

    /**
     * Reads the field written by setIn1InputTime. getEnter_2_time below pairs with setIn2InputTime
     * the same way.
     */
    public Integer getEnter_1_time() {
        return this.enter_1_time;
    }

    public Integer getEnter_2_time() {
        return this.enter_2_time;
    }

    public Integer getEnter_3_mode() {
        return this.enter_3_mode;
    }

    public Integer getEnter_3_time() {
        return this.enter_3_time;
    }

    public Integer getEnter_3_type() {
        return this.enter_3_type;
    }

    public Integer getEnter_4_mode() {
        return this.enter_4_mode;
    }

    public Integer getEnter_4_time() {
        return this.enter_4_time;
    }

    public Integer getEnter_4_type() {
        return this.enter_4_type;
    }

    public Integer getExternal_output_mode() {
        return this.external_output_mode;
    }

    public Integer getFav1() {
        return this.fav_1;
    }

    public Integer getFav2() {
        return this.fav_2;
    }

    public Boolean getFloating_source_table() {
        return this.floating_source_table;
    }

    public Integer getFloating_time() {
        return this.floating_time;
    }

    public Integer getFunction_ch1() {
        return this.function_ch1;
    }

    public Integer getFunction_ch2() {
        return this.function_ch2;
    }

    /**
     * Returns the shared array, or null if setGlobalTemperatures was never called or was given
     * null.
     */
    public double[] getGlobalTemperatures() {
        return this.global_temperatures;
    }

    public Integer getGlobalTime() {
        return this.global_time;
    }

    /**
     * Reads hysteresis. The Max and Min getters below read their own separate fields, not this
     * one.
     */
    public Double getHistTemperatures() {
        return this.hysteresis;
    }

    public Double getHistTemperaturesMax() {
        return this.hist_temperatures_max;
    }

    public Double getHistTemperaturesMin() {
        return this.hist_temperatures_min;
    }

    public Integer getImpulse_time() {
        return this.impulse_time;
    }

    public Integer getInput_type_ch1() {
        return this.input_type_ch1;
    }

    public Integer getInput_type_ch2() {
        return this.input_type_ch2;
    }

    public Boolean getInverse() {
        return this.inverse;
    }

    public Integer getLast_sync() {
        return this.last_sync;
    }

    public Boolean getLed_detection_on_move() {
        return this.led_detection_on_move;
    }

    public Boolean getLed_indicator() {
        return this.led_indicator;
    }

    public Boolean getLed_on_move() {
        return this.led_on_move;
    }

    public Boolean getLock_active() {
        return this.lock_active;
    }

    public Integer getLock_mode() {
        return this.lock_mode;
    }

    public Boolean getLock_mode_boolean() {
        return this.lock_mode_boolean;
    }

    public Boolean getLock_pin() {
        return this.lock_pin;
    }

    /**
     * Filters the raw field through an inclusive 0 to 132 window: null or any value outside it
     * yields -1, and everything else passes through. Traced: 0 and 132 return themselves, while
     * 133 and -5 return -1. Unlike most getters here, this one never returns null, so callers can
     * unbox the result directly.
     */
    public Integer getLux_sensor() {
        // Sentinel shared by the unset case and the out-of-range case.
        Integer integer = -1;
        if (this.lux_sensor == null) {
            return integer;
        }

        // Both bounds are inclusive. The null check above must run first, because this comparison
        // unboxes the field and would throw on null.
        if (this.lux_sensor >= 0 && this.lux_sensor <= 132) {
            return this.lux_sensor;
        }

        return integer;
    }

    public Boolean getLux_sensor_save() {
        return this.lux_sensor_save;
    }

    public Integer getLux_sensor_threshold() {
        return this.lux_sensor_threshold;
    }

    public Boolean getManual_mode() {
        return this.manual_mode;
    }

    public Boolean getMask_value_threshold() {
        return this.mask_value_threshold;
    }

    public Integer getMaxValue() {
        return this.max_value;
    }

    public Integer getMeasurement_interval() {
        return this.measurement_interval;
    }

    public Integer getMinValue() {
        return this.min_value;
    }

    public Boolean getMode() {
        return this.mode;
    }

    public Boolean getNegation_mode() {
        return this.negation_mode;
    }

    public Double getNightTemperatures() {
        return this.night_temperature;
    }

    public Integer getOff_time() {
        return this.off_time;
    }

    public Integer getOutput_selected_ch1() {
        return this.output_selected_ch1;
    }

    public Integer getOutput_selected_ch2() {
        return this.output_selected_ch2;
    }

    public Integer getPeriod() {
        return this.period;
    }

    public Integer getPir_threshold() {
        return this.pir_threshold;
    }

    public Integer getPower_up_state() {
        return this.power_up_state;
    }

    public Integer getPrice_const() {
        return this.price_const;
    }

    public Integer getPrice_currency() {
        return this.price_currency;
    }

    public Integer getPrice_kwh() {
        return this.price_kwh;
    }

    public Boolean getPump_active() {
        return this.pump_active;
    }

    public Integer getPump_off_time() {
        return this.pump_off_time;
    }

    public Integer getPump_on_time() {
        return this.pump_on_time;
    }

    public Integer getPv_actual_kwh() {
        return this.pv_actual_kwh;
    }

    public Integer getPv_price_const() {
        return this.pv_price_const;
    }

    public Integer getSolar_const() {
        return this.solar_const;
    }

    public Integer getPv_price_currency() {
        return this.pv_price_currency;
    }

    public Integer getPv_price_kwh() {
        return this.pv_price_kwh;
    }

    public Integer getRange_max() {
        return this.range_max;
    }

    public Integer getRange_max_floor() {
        return this.range_max_floor;
    }

    public Integer getRange_min() {
        return this.range_min;
    }

    public Integer getRange_min_floor() {
        return this.range_min_floor;
    }

    public Integer getReadingsTime() {
        return this.readings_time;
    }

    public Integer getReceiver_control() {
        return this.receiver_control;
    }

    public Integer getReceiver_control_battery() {
        return this.receiver_control_battery;
    }

    public Integer getReceiver_control_wire() {
        return this.receiver_control_wire;
    }

    public Boolean getRetransmit_event() {
        return this.retransmit_event;
    }

    public Integer getRetransmit_time() {
        return this.retransmit_time;
    }

    /**
     * Returns the shared array itself, with the same ownership as getGlobalTemperatures.
     */
    public double[] getRosaGlobalTemperatures() {
        return this.rosa_global_temperatures;
    }

    public Double getRosaHistTemperatures() {
        return this.rosa_hysteresis;
    }

    public Integer getSelected_input() {
        return this.selected_input;
    }

    public Integer getSensor_mode() {
        return this.sensor_mode;
    }

    public Integer getShutter_type() {
        return this.shutter_type;
    }

    public Integer getStandby_mode() {
        return this.standby_mode;
    }

    /**
     * Unboxes state, so it throws NullPointerException while state is null. Unlike
     * getChannel_state, it has no -1 fallback.
     */
    public int getState() {
        return this.state;
    }

    public Integer getSync_time() {
        return this.sync_time;
    }

    public Integer getSynchTime() {
        return this.synch_time;
    }

    public Integer getSynchronize_time() {
        return this.synchronize_time;
    }

    public Integer getT0() {
        return this.T0;
    }

    public Integer getT1() {
        return this.T1;
    }

    public Integer getT2() {
        return this.T2;
    }

    public Integer getT3() {
        return this.T3;
    }

    public Integer getTempHysteresis() {
        return this.temp_hysteresis;
    }

    public Integer getTempMeasType() {
        return this.temp_meas_type;
    }

    public Integer getTempMeasurementInterval() {
        return this.temp_measurement_interval;
    }

    public Integer getTemp_calibration() {
        return this.temp_calibration;
    }

    public Integer getTemp_calibration_ext() {
        return this.temp_calibration_ext;
    }

    public Integer getTemp_delta() {
        return this.temp_delta;
    }

    public Boolean getTemp_notification() {
        return this.temp_notification;
    }

    public Boolean getTemperature() {
        return this.temperature;
    }

    public Integer getThreshold() {
        // Reverses setThreshold's scaling with integer division, which truncates toward zero. A
        // stored 7000 gives 7, and any stored value that is not a multiple of 1000 loses its
        // remainder: 7999 gives 7 and -2500 gives -2. A null field comes back as null, because the
        // false branch returns the field itself.
        return this.threshold != null ? Integer.valueOf(this.threshold / 1000) : this.threshold;
    }

    public Integer getThreshold_counter() {
        return this.threshold_counter;
    }

    public Boolean getThreshold_enable() {
        return this.threshold_enable;
    }

    public Integer getThreshold_interval() {
        return this.threshold_interval;
    }

    public Integer getThreshold_sfp() {
        return this.threshold_sfp;
    }

    public Long getTime() {
        return this.time;
    }

    public Boolean getTimeSwitches() {
        return this.time_switches;
    }

    public Boolean getTime_mode() {
        return this.time_mode;
    }

    public Integer getTime_on() {
        return this.time_on;
    }

    public Integer getUpTime() {
        return this.up_time;
    }

    public Integer getUp_down_time() {
        return this.up_down_time;
    }

    public Integer getValve_val() {
        return this.valve_val;
    }

    public Integer getVolume() {
        return this.volume;
    }

    /**
     * Returns the same instance that setWind_sensor stored, with no copy made.
     */
    public FasadeSFP22WindowSensor getWind_sensor() {
        return this.wind_sensor;
    }

    public Integer getWindow_time() {
        return this.window_time;
    }

    public Integer getWork_mode() {
        return this.work_mode;
    }

    /**
     * Setters store the argument as given, with no range or null checks. setThreshold is the only
     * one that changes the value on the way in.
     */
    public void setAcc_event_remote(Boolean value) {
        this.acc_event_remote = value;
    }

    public void setAcc_level(Integer value) {
        this.acc_level = value;
    }

    public void setActual_kwh(Integer value) {
        this.actual_kwh = value;
    }

    public void setAcustic_indicator(Boolean value) {
        this.acustic_indicator = value;
    }

    public void setAdvance_settings(Boolean value) {
        this.advance_settings = value;
    }

    public void setAl_amp(Integer value) {
        this.al_amp = value;
    }

    public void setAl_error_idle(Integer value) {
        this.al_error_idle = value;
    }

    public void setAl_pid_rules(Integer value) {
        this.al_pid_rules = value;
    }

    public void setAl_sample_factor(Integer value) {
        this.al_sample_factor = value;
    }

    public void setAlarmFlorTemperatures(Double value) {
        this.floor_alarm_temp = value;
    }

    public void setAlarmTemperatureMax(Double value) {
        this.alarm_temperatures_max = value;
    }

    public void setAlarmTemperaturesMin(Double value) {
        this.alarm_temperatures_min = value;
    }

    public void setBattery_value(Integer value) {
        this.battery_value = value;
    }

    /**
     * Takes a primitive, which is boxed into dimming_time. Passing a null Integer variable throws
     * NullPointerException at the call site while unboxing, before this method runs.
     */
    public void setBrightDarkTime(int value) {
        this.dimming_time = value;
    }

    public void setBrightness(Integer value) {
        this.brightness = value;
    }

    public void setBurn_active(Boolean value) {
        this.burn_active = value;
    }

    public void setBurn_on_time(Integer value) {
        this.burn_on_time = value;
    }

    public void setButton_lock(Boolean value) {
        this.button_lock = value;
    }

    public void setCalibration_slat(Boolean value) {
        this.calibration_slat = value;
    }

    public void setCalibration_time(Boolean value) {
        this.calibration_time = value;
    }

    public void setChannel_notification_time(Integer value) {
        this.channel_notification_time = value;
    }

    /**
     * Accepts null, which getChannel_state will then report as -1.
     */
    public void setChannel_state(Integer value) {
        this.channel_state = value;
    }

    public void setChannel_switch(Boolean value) {
        this.channel_switch = value;
    }

    public void setChannel_type(Integer value) {
        this.channel_type = value;
    }

    public void setClock(Boolean value) {
        this.clock = value;
    }

    /**
     * Stores the caller's array without copying, so later edits the caller makes to that array
     * show through getColors.
     */
    public void setColors(Integer[] value) {
        this.colors = value;
    }

    public void setConst_settings_pir(Integer value) {
        this.const_settings_pir = value;
    }

    public void setControl_mode(Integer value) {
        this.control_mode = value;
    }

    public void setController_ramps_active(Boolean value) {
        this.controller_ramps_active = value;
    }

    public void setDayTemperatures(Double value) {
        this.day_temperature = value;
    }

    public void setDelay_time(Integer value) {
        this.delay_time = value;
    }

    public void setDetection_count(Integer value) {
        this.detection_count = value;
    }

    public void setDisplay_brightness(Integer value) {
        this.display_brightness = value;
    }

    public void setDisplay_rotation(Boolean value) {
        this.display_rotation = value;
    }

    /**
     * Like the other setters here with an int parameter, this one can write a value but never
     * clear the field back to null.
     */
    public void setDownTime(int value) {
        this.down_time = value;
    }

    public void setEnableTime(int value) {
        this.enable_time = value;
    }

    public void setEnableValue(int value) {
        this.enable_value = value;
    }

    public void setEnter(int value) {
        this.enter = value;
    }

    public void setEnter1Mode(Integer value) {
        this.enter_1_mode = value;
    }

    public void setEnter1Type(Integer value) {
        this.enter_1_type = value;
    }

    public void setEnter2Mode(Integer value) {
        this.enter_2_mode = value;
    }

    public void setEnter2Type(Integer value) {
        this.enter_2_type = value;
    }

    public void setEnterDown(Integer value) {
        this.enter_down = value;
    }

    public void setEnterMode(int value) {
        this.enter_mode = value;
    }

    /**
     * Overloaded by setEnterTime(Integer) at the end of the class. An int argument selects this
     * version; an Integer variable or a literal null selects the boxed one.
     */
    public void setEnterTime(int value) {
        this.enter_time = value;
    }

    public void setEnterType(int value) {
        this.enter_type = value;
    }

    public void setEnterUp(Integer value) {
        this.enter_up = value;
    }

    public void setEnterValue(int value) {
        this.enter_value = value;
    }

    public void setEnter_3_mode(Integer value) {
        this.enter_3_mode = value;
    }

    public void setEnter_3_time(Integer value) {
        this.enter_3_time = value;
    }

    public void setEnter_3_type(Integer value) {
        this.enter_3_type = value;
    }

    public void setEnter_4_mode(Integer value) {
        this.enter_4_mode = value;
    }

    public void setEnter_4_time(Integer value) {
        this.enter_4_time = value;
    }

    public void setEnter_4_type(Integer value) {
        this.enter_4_type = value;
    }

    public void setExternal_output_mode(Integer value) {
        this.external_output_mode = value;
    }

    public void setFav1(int value) {
        this.fav_1 = value;
    }

    public void setFav2(int value) {
        this.fav_2 = value;
    }

    public void setFloating_source_table(Boolean value) {
        this.floating_source_table = value;
    }

    public void setFloating_time(Integer value) {
        this.floating_time = value;
    }

    public void setFunction_ch1(Integer value) {
        this.function_ch1 = value;
    }

    public void setFunction_ch2(Integer value) {
        this.function_ch2 = value;
    }

    /**
     * Keeps a reference to the given array rather than a copy. Passing null makes
     * getGlobalTemperatures return null.
     */
    public void setGlobalTemperatures(double[] value) {
        this.global_temperatures = value;
    }

    public void setGlobalTime(int value) {
        this.global_time = value;
    }

    /**
     * Writes hysteresis, not temp_hysteresis or rosa_hysteresis.
     */
    public void setHistTemperatures(Double value) {
        this.hysteresis = value;
    }

    public void setHistTemperaturesMax(Double value) {
        this.hist_temperatures_max = value;
    }

    public void setHistTemperaturesMin(Double value) {
        this.hist_temperatures_min = value;
    }

    public void setImpulse_time(Integer value) {
        this.impulse_time = value;
    }

    /**
     * Writes enter_1_time, which is read back through getEnter_1_time. setIn2InputTime below does
     * the same for enter_2_time.
     */
    public void setIn1InputTime(int value) {
        this.enter_1_time = value;
    }

    public void setIn2InputTime(int value) {
        this.enter_2_time = value;
    }

    public void setInput_type_ch1(Integer value) {
        this.input_type_ch1 = value;
    }

    public void setInput_type_ch2(Integer value) {
        this.input_type_ch2 = value;
    }

    public void setInverse(Boolean value) {
        this.inverse = value;
    }

    public void setLed_detection_on_move(Boolean value) {
        this.led_detection_on_move = value;
    }

    public void setLed_indicator(Boolean value) {
        this.led_indicator = value;
    }

    public void setLed_on_move(Boolean value) {
        this.led_on_move = value;
    }

    public void setLock_active(Boolean value) {
        this.lock_active = value;
    }

    public void setLock_mode(Integer value) {
        this.lock_mode = value;
    }

    public void setLock_mode_boolean(Boolean value) {
        this.lock_mode_boolean = value;
    }

    public void setLock_pin(Boolean value) {
        this.lock_pin = value;
    }

    public void setLux_sensor_threshold(Integer value) {
        this.lux_sensor_threshold = value;
    }

    public void setManual_mode(Boolean value) {
        this.manual_mode = value;
    }

    public void setMask_value_threshold(Boolean value) {
        this.mask_value_threshold = value;
    }

    /**
     * max_value and min_value are written independently, so keeping min at or below max is up to
     * the caller.
     */
    public void setMaxValue(int value) {
        this.max_value = value;
    }

    public void setMeasurement_interval(Integer value) {
        this.measurement_interval = value;
    }

    public void setMinValue(int value) {
        this.min_value = value;
    }

    public void setMode(Boolean value) {
        this.mode = value;
    }

    public void setNegation_mode(Boolean value) {
        this.negation_mode = value;
    }

    public void setNightTemperatures(Double value) {
        this.night_temperature = value;
    }

    public void setOff_time(Integer value) {
        this.off_time = value;
    }

    public void setOutput_selected_ch1(Integer value) {
        this.output_selected_ch1 = value;
    }

    public void setOutput_selected_ch2(Integer value) {
        this.output_selected_ch2 = value;
    }

    public void setPeriod(Integer value) {
        this.period = value;
    }

    public void setPir_threshold(Integer value) {
        this.pir_threshold = value;
    }

    public void setPower_up_state(Integer value) {
        this.power_up_state = value;
    }

    public void setPrice_const(Integer value) {
        this.price_const = value;
    }

    public void setPrice_currency(Integer value) {
        this.price_currency = value;
    }

    public void setPrice_kwh(Integer value) {
        this.price_kwh = value;
    }

    public void setPump_active(Boolean value) {
        this.pump_active = value;
    }

    public void setPump_off_time(Integer value) {
        this.pump_off_time = value;
    }

    public void setPump_on_time(Integer value) {
        this.pump_on_time = value;
    }

    public void setPv_actual_kwh(Integer value) {
        this.pv_actual_kwh = value;
    }

    public void setPv_price_const(Integer value) {
        this.pv_price_const = value;
    }

    public void setSolar_const(Integer value) {
        this.solar_const = value;
    }

    public void setPv_price_currency(Integer value) {
        this.pv_price_currency = value;
    }

    public void setPv_price_kwh(Integer value) {
        this.pv_price_kwh = value;
    }

    public void setRange_max(Integer value) {
        this.range_max = value;
    }

    public void setRange_max_floor(Integer value) {
        this.range_max_floor = value;
    }

    public void setRange_min(Integer value) {
        this.range_min = value;
    }

    public void setRange_min_floor(Integer value) {
        this.range_min_floor = value;
    }

    public void setReadingsTime(Integer value) {
        this.readings_time = value;
    }

    public void setReceiver_control(Integer value) {
        this.receiver_control = value;
    }

    public void setReceiver_control_battery(Integer value) {
        this.receiver_control_battery = value;
    }

    public void setReceiver_control_wire(Integer value) {
        this.receiver_control_wire = value;
    }

    public void setRetransmit_event(Boolean value) {
        this.retransmit_event = value;
    }

    public void setRetransmit_time(Integer value) {
        this.retransmit_time = value;
    }

    /**
     * Shares the given array with the caller, as setGlobalTemperatures does.
     */
    public void setRosaGlobalTemperatures(double[] value) {
        this.rosa_global_temperatures = value;
    }

    public void setRosaHistTemperatures(Double value) {
        this.rosa_hysteresis = value;
    }

    public void setSelected_input(Integer value) {
        this.selected_input = value;
    }

    public void setSensor_mode(Integer value) {
        this.sensor_mode = value;
    }

    public void setShutter_type(Integer value) {
        this.shutter_type = value;
    }

    public void setStandby_mode(Integer value) {
        this.standby_mode = value;
    }

    /**
     * Takes an int, so after this call state is non-null and getState returns it without throwing.
     */
    public void setState(int value) {
        this.state = value;
    }

    public void setSync_time(Integer value) {
        this.sync_time = value;
    }

    public void setSynchTime(Integer value) {
        this.synch_time = value;
    }

    public void setSynchronize_time(Integer value) {
        this.synchronize_time = value;
    }

    public void setT0(Integer value) {
        this.T0 = value;
    }

    public void setT1(Integer value) {
        this.T1 = value;
    }

    public void setT2(Integer value) {
        this.T2 = value;
    }

    public void setT3(Integer value) {
        this.T3 = value;
    }

    /**
     * Writes the Integer temp_hysteresis. The Double hysteresis is set through setHistTemperatures
     * instead.
     */
    public void setTempHysteresis(Integer value) {
        this.temp_hysteresis = value;
    }

    public void setTempMeasType(Integer value) {
        this.temp_meas_type = value;
    }

    public void setTempMeasurementInterval(Integer value) {
        this.temp_measurement_interval = value;
    }

    public void setTemp_calibration(Integer value) {
        this.temp_calibration = value;
    }

    public void setTemp_calibration_ext(Integer value) {
        this.temp_calibration_ext = value;
    }

    public void setTemp_delta(Integer value) {
        this.temp_delta = value;
    }

    public void setTemp_notification(Boolean value) {
        this.temp_notification = value;
    }

    public void setTemperature(Boolean value) {
        this.temperature = value;
    }

    public void setThreshold(Integer value) {
        // Stores the value times 1000, so that getThreshold, which divides by 1000, returns the
        // original: setThreshold(7) stores 7000 and getThreshold() gives 7. The argument is
        // unboxed for the multiplication, so null throws NullPointerException and the field cannot
        // be cleared here. Products beyond the int range wrap around: any value above 2147483 or
        // below -2147483 comes back from getThreshold as a different number.
        this.threshold = Integer.valueOf(value * 1000);
    }

    public void setThreshold_counter(Integer value) {
        this.threshold_counter = value;
    }

    public void setThreshold_enable(Boolean value) {
        this.threshold_enable = value;
    }

    public void setThreshold_interval(Integer value) {
        this.threshold_interval = value;
    }

    public void setThreshold_sfp(Integer value) {
        this.threshold_sfp = value;
    }

    /**
     * Accepts null, which getTime then returns unchanged.
     */
    public void setTime(Long time) {
        this.time = time;
    }

    public void setTimeSwitches(Boolean value) {
        this.time_switches = value;
    }

    public void setTime_mode(Boolean value) {
        this.time_mode = value;
    }

    public void setTime_on(Integer value) {
        this.time_on = value;
    }

    public void setUpTime(int value) {
        this.up_time = value;
    }

    public void setUp_down_time(Integer value) {
        this.up_down_time = value;
    }

    public void setValve_val(Integer value) {
        this.valve_val = value;
    }

    public void setVolume(Integer value) {
        this.volume = value;
    }

    /**
     * Stores the reference as given. Passing null clears the sensor, and the same instance is
     * handed back by getWind_sensor.
     */
    public void setWind_sensor(FasadeSFP22WindowSensor fasadeSFP22WindowSensor) {
        this.wind_sensor = fasadeSFP22WindowSensor;
    }

    public void setWindow_time(Integer value) {
        this.window_time = value;
    }

    public void setWork_mode(Integer value) {
        this.work_mode = value;
    }

    /**
     * Boxed overload of setEnterTime. It is chosen for Integer arguments and for a literal null,
     * and through the accessors it is the only way to clear enter_time back to null.
     */
    public void setEnterTime(Integer enter_time) {
        this.enter_time = enter_time;
    }

}
