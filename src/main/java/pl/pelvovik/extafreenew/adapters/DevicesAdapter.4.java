package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Objects;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.sensor.TemperatureSensor;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import unnamed.AdapterDataObserver;
import unnamed.ColorHelper;
import unnamed.DrawableResolver;
import unnamed.DrawableTinter;
import unnamed.TimeFormatUtils;

/**
 * This adapter binds a mixed list of EfObject items and takes each row's view type from the item's
 * function type. selectionMode, compactLayout and selectedCount are plain fields that the bind
 * methods and callers read and write.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements AdapterDataObserver {
    public Fragment fragment;
    public Context context;
    public List items;
    public boolean selectionMode = false;
    public boolean compactLayout = false;
    public int selectedCount = 0;
    public boolean dragAllowed2 = true;

    /**
     * UP and DOWN each select exactly one arrow. STOP clears all three, and any other direction
     * leaves the current selection unchanged.
     */
    public final void updateReceiverDirection(ReceiverViewHolder items, Receiver receiver) {
        switch (receiver.getDirection()) {
            case DOWN:
                items.mArrowUp.setSelected(false);
                items.mArrowDown.setSelected(true);
                items.mStop.setSelected(false);
                break;
            case UP:
                items.mArrowUp.setSelected(true);
                items.mArrowDown.setSelected(false);
                items.mStop.setSelected(false);
                break;
            case STOP:
                items.mArrowUp.setSelected(false);
                items.mArrowDown.setSelected(false);
                items.mStop.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be an EfObject, and the view type is the numeric value of its function
        // type.
        EfObject efObject = (EfObject) items.get(position);

        return efObject.getFuncType().getValue();
    }

    public final void bindScene(SceneViewHolder items, Scene scene) {
        items.mName.setText(scene.getName());

        // prepare stop drawable
        Drawable stopDrawable = ColorHelper.getDrawable(context, 2131231435);
        // requireNonNull throws if the drawable resource cannot be loaded. The color filter is
        // applied only to the stop drawable. A running scene swaps in a different drawable, which
        // is shown without this filter.
        Objects.requireNonNull(stopDrawable).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131099715), PorterDuff.Mode.SRC_IN);

        if (scene.isRunning()) {
            stopDrawable = ColorHelper.getDrawable(context, 2131231436);
        }
        items.mStop.setImageDrawable(stopDrawable);
    }


    /**
     * Fills a sensor row from the sensor model and its type. It sets defaults first, then applies
     * the model-specific text, then the battery and update icons, and finally the line limit for
     * the value.
     */
    public final void bindSensor(SensorViewHolder items, Sensor sensor) {
        String valnot = context.getString(2132018368);
        String description;

        // compactLayout is a shared field, so it is overwritten on every bind. After this method
        // it is true only for MEM21 with channel state 2, because every other branch sets it to
        // false.
        compactLayout = false;
        SensorViewHolder.setDimmed(items, sensor.isTimeout());
        items.mValue.setVisibility(View.VISIBLE);
        items.mDataIcon.setVisibility(View.GONE);
        items.mDataIcon.setVisibility(View.GONE);
        // This value is the default that most branches overwrite. TEMPERATURE_SENSOR, RCT22 and
        // RCW21 types other than light or wind keep it. The rows come from a recycled holder, so
        // every view touched by any branch has to be set on every bind.
        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));

        items.mSynchroTime.setVisibility(View.VISIBLE);

        // These secondary views are hidden here because only some branches show them again.
        // Without this reset they would carry over from a previously bound row.
        items.mSabotageIcon.setVisibility(View.GONE);
        items.mBatteryStatus2.setVisibility(View.GONE);
        items.mProbeStatus2.setVisibility(View.GONE);

        switch (sensor.getModel()) {
            case TEMPERATURE_SENSOR:

                context.getString(2132017266);

                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }
                items.mDescription.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                compactLayout = false;
                break;
            case RCT21:
                String probeState;

                // The values 666 and 777 blank the number and pick their own probe message. Any
                // other value keeps the number and uses the normal message.
                if (sensor.getFirstValue() == 666) {
                    probeState = valnot + context.getString(2132018366);
                    items.mValue.setText("");
                } else if (sensor.getFirstValue() == 777) {
                    items.mValue.setText("");
                    probeState = valnot + context.getString(2132018367);
                } else {
                    probeState = valnot + context.getString(2132018576);
                }

                description = fragment.getString(2132017306) + " " + sensor.getChannel();
                items.mDescription.setVisibility(View.VISIBLE);
                items.mDescription.setText(description);
                items.mBatteryStatus.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.VISIBLE);
                items.mProbeStatus.setText(probeState);

                compactLayout = false;
                break;
            case RCT22:
                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }
                items.mDescription.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                compactLayout = false;
                break;
            case RCM21:
            case RCR21:
            case RCZ21:
            case RCK21:
                items.mProbeStatus.setVisibility(View.GONE);
                String synchroTime = context.getResources().getString(2132018392);
                TemperatureSensor t = (TemperatureSensor) sensor;
                // A sync time of zero or less is shown as a dash placeholder instead of being
                // formatted.
                if (t.getActivateSyncTime() <= 0) {
                    synchroTime += "-------";
                } else {
                    synchroTime += TimeFormatUtils.formatUtcDateTime(t.getActivateSyncTime());
                }

                // Types 0 to 3 show a number with a unit. Types 13, 14 and 15 show a state text
                // from the third value.
                switch (sensor.getSensorType()) {
                    case 0:
                        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018512));
                        break;
                    case 1:
                        items.mValue.setText(String.format("%s %%", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018509));
                        break;
                    case 2:
                        items.mValue.setText(String.format("%s hPa", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018511));
                        break;
                    case 3:
                        items.mValue.setText(String.format("%s lx", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018510));
                        break;
                    case 13:
                        if (sensor.getThirdValue()) {
                            items.mValue.setText(context.getResources().getString(2132018523));
                        } else {
                            items.mValue.setText(context.getResources().getString(2132018522));
                        }

                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018513));
                        // sabotage
                        if (t.isTamper()) {
                            // When tampering is reported, its time is added on a new line under
                            // the sync time.
                            synchroTime += "\n" + fragment.getResources().getString(2132018435)
                                    + TimeFormatUtils.formatUtcDateTime(t.getTamperSyncTime());
                            items.mSabotageIcon.setVisibility(View.VISIBLE);
                        } else {
                            items.mSabotageIcon.setVisibility(View.GONE);
                        }
                        items.mProbeStatus.setVisibility(View.VISIBLE);
                        items.mProbeStatus.setText(synchroTime);
                        break;
                    case 14:
                        items.mDescription.setVisibility(View.VISIBLE);
                        // Mode 0 shows the state text and adds the value to the sync line. Any
                        // other mode shows the rounded number unless the third value is set.
                        if (sensor.getSensorMode() == 0) {
                            if (sensor.getThirdValue()) {
                                items.mValue.setText(context.getResources().getString(2132018521));
                            } else
                                items.mValue.setText(context.getResources().getString(2132018520));

                            items.mDescription.setText(context.getResources().getString(2132018514));
                            items.mProbeStatus.setVisibility(View.VISIBLE);
                            // A first value of -1 adds no extra line. Any other value is rounded
                            // to a whole number, for example 3.6 becomes "4".
                            if (sensor.getFirstValue() != -1) {
                                synchroTime += "\n" + fragment.getResources().getString(2132018374) + Math.round(sensor.getFirstValue());
                            }
                        } else {
                            items.mDescription.setText(context.getResources().getString(2132018515));
                            if (sensor.getThirdValue()) {
                                items.mValue.setText(context.getResources().getString(2132018519));
                            } else {
                                // In this mode the reading is shown rounded without a unit, for
                                // example 7.4 shows as "7".
                                items.mValue.setText("" + Math.round(sensor.getFirstValue()));
                            }
                        }

                        items.mProbeStatus.setText(synchroTime);
                        break;
                    case 15:
                        if (sensor.getThirdValue()) {
                            items.mValue.setText(context.getResources().getString(2132018517));
                        } else {
                            items.mValue.setText(context.getResources().getString(2132018516));
                        }

                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018507));
                        items.mProbeStatus.setVisibility(View.VISIBLE);
                        items.mProbeStatus.setText(synchroTime);
                        break;
                    default:
                        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.GONE);
                        break;
                }

                // battery
                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }

                compactLayout = false;


                // This check runs after the battery block, so a powered sensor always shows the
                // powered text in mBatteryStatus, even when its battery reads UNCHARGED. A powered
                // sensor also has its sync time hidden.
                if(sensor.isPowered()) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(context.getResources().getString(2132017854));
                    items.mSynchroTime.setVisibility(View.GONE);
                } else {
                    items.mSynchroTime.setVisibility(View.VISIBLE);
                }
                break;
            case MEM21:
                compactLayout = true;
                items.mValue.setVisibility(View.GONE);
                items.mDataIcon.setVisibility(View.VISIBLE);

                items.mBatteryStatus.setVisibility(View.VISIBLE);

                items.mDescription.setVisibility(View.VISIBLE);
                EnergyMeter meter = (EnergyMeter) sensor;
                boolean island;

                String text;
                switch (meter.getChannel_state()) {
                    // State 2 is the only MEM21 path that leaves compactLayout true. It binds the
                    // meter twice, first with island false and then with island true, and the
                    // description lists both totals on separate lines.
                    case 2:
                        items.mBatteryStatus2.setVisibility(View.VISIBLE);
                        // Totals are shown with two decimals, for example 12.5 becomes "12.50
                        // kWh".
                        text = context.getString(2132017476) + ": " + String.format("%.2f", meter.getTotalEnergy()) + " kWh" +
                                "\n" + context.getString(2132018370) + ": " + String.format("%.2f", meter.getTotalEnergyPV()) + " kWh";
                        island = false;
                        bindEnergyMeter(items, meter, island);
                        island = true;
                        bindEnergyMeter(items, meter, island);

                        break;
                    // Java matches switch labels by value, not by their order, so case 1 below is
                    // still reachable. This default covers every channel state except 1 and 2.
                    default:
                        compactLayout = false;

                        items.mBatteryStatus2.setVisibility(View.GONE);
                        items.mProbeStatus2.setVisibility(View.GONE);
                        text = context.getString(2132017476) + ": " + String.format("%.2f", meter.getTotalEnergy()) + " kWh";
                        island = false;
                        bindEnergyMeter(items, meter, island);

                        break;
                    case 1:
                        compactLayout = false;

                        items.mBatteryStatus2.setVisibility(View.VISIBLE);
                        items.mBatteryStatus.setVisibility(View.GONE);
                        items.mProbeStatus.setVisibility(View.GONE);
                        text = context.getString(2132018370) + ": " + String.format("%.2f", meter.getTotalEnergyPV()) + " kWh";
                        island = true;
                        bindEnergyMeter(items, meter, island);

                        break;
                }
                items.mDescription.setText(text);

                break;
            case RCW21:
                items.mBatteryStatus.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                // Only light and wind are handled here. Other RCW21 types keep the "°C" default
                // text and the description visibility left from the previous bind.
                switch (Sensor.SensorType.fromInteger(sensor.getSensorType())) {
                    case SENS_TYPE_LIGHT:
                        // The value is rounded to no decimals before the unit is added, for
                        // example 123.6 becomes "124 lx". String.format uses the default locale
                        // here, as it does for the "%.2f" totals, so the decimal separator follows
                        // the device locale.
                        items.mValue.setText(String.format("%s lx", String.format("%.0f", sensor.getFirstValue())));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018510));
                        break;
                    case SENS_TYPE_WIND:
                        items.mValue.setMaxLines(2);
                        items.mValue.setText(String.format("%s km/h", String.format("%.0f", sensor.getFirstValue())));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018770));
                        break;
                }
        }

        // battery discharged
        if (sensor.getBattery() == Battery.UNCHARGED) {
            items.mStateIcon.setVisibility(View.VISIBLE);
            items.mStateIcon.setImageDrawable(context.getResources().getDrawable(2131231079));
        } else {
            items.mStateIcon.setVisibility(View.GONE);
        }

        // update available
        if(sensor.isValid_software()) {
            items.mUpdateIcon.setVisibility(View.GONE);
        } else {
            items.mUpdateIcon.setVisibility(View.VISIBLE);
        }

        try {
            // One line is allowed only when the text has no newline and either has no space or
            // contains "°C"; anything else gets two lines. For example "21.5 °C" and "124" get one
            // line, while "1013 hPa", "45 %" and "12 km/h" get two. An empty value also gets one
            // line.
            if ((!items.mValue.getText().toString().contains(" ") || (items.mValue.getText().toString().contains(" ") && items.mValue.getText().toString().contains("°C"))) && !items.mValue.getText().toString().contains("\n")) {
                items.mValue.setMaxLines(1);
            } else {
                items.mValue.setMaxLines(2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the name and picks a value-dependent icon variant for each sensor model. Models not
     * listed here keep the icon left from the previous bind.
     */
    public final void bindSensorIcon(SensorViewHolder items, Sensor sensor) {
        items.mName.setText(sensor.getName());

        switch (sensor.getModel()) {
            case RCM21:
            case RCR21:
            case RCZ21:
            case RCK21:
            case RCW21:
                switch (Sensor.SensorType.fromInteger(sensor.getSensorType())) {
                    case SENS_TYPE_WIND:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        // The icon variant is chosen by swapping "_0" for "_1" or "_2" in the
                        // image name, so the name must contain "_0" for the variant to change. For
                        // wind, below 12 uses the base icon, 12 up to but not including 30 uses
                        // "_1", and 30 or more uses "_2". For example, 25 gives "_1".
                        if (sensor.getFirstValue() < 12.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (sensor.getFirstValue() >= 12.0f && sensor.getFirstValue() < 30.f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_TEMPERATURE:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        TemperatureSensor t = (TemperatureSensor) sensor;
                        if (t.getTemperature() < 0.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 0.0f && t.getTemperature() < 15f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_LIGHT:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // Light, humidity and pressure read their thresholds through
                        // getTemperature(), so these sensors must be TemperatureSensor instances
                        // or the cast throws. The light limits are 15 and 1000.
                        if (t.getTemperature() < 15.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 15.0f && t.getTemperature() < 1000f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_HUMIDITY:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // The humidity limits are 33 and 70.
                        if (t.getTemperature() < 33.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 33.0f && t.getTemperature() < 70f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_PRESSURE:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // The pressure limits are 1000 and 1015, for example 1010 gives "_1".
                        if (t.getTemperature() < 1000.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 1000.0f && t.getTemperature() < 1015f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_MOVEMENT_DETECT:
                    case SENS_TYPE_WATER_DETECT:
                    case SENS_TYPE_REED_SWITCH_DETECT:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // A false third value shows the base icon, and a true one shows the "_1"
                        // variant.
                        if (!t.getThirdValue()) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        }
                        break;
                }
                break;
            case RCT21:
            case RCT22:
                items.mIcon.setVisibility(View.VISIBLE);
                // RCT21 and RCT22 continue with the temperature icon below
            case TEMPERATURE_SENSOR: {
                TemperatureSensor t = (TemperatureSensor) sensor;
                if (t.getTemperature() < 0.0f) {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                } else if (t.getTemperature() >= 0.0f && t.getTemperature() < 15f) {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                } else {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                }
                break;
            }

            case MEM21:
                items.mIcon.setVisibility(View.VISIBLE);
                items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));

                break;
        }
    }

    /**
     * When the row is selected, this shows the tinted circle and hides the picker, and when it is
     * not selected it does the reverse. bright must be a non-null hex color without "#", and only
     * IllegalArgumentException is caught.
     */
    public final void bindReceiverColor(ReceiverViewHolder items, boolean selected, String bright) {
        if (selected) {
            items.mColorCircleShadow.setVisibility(View.VISIBLE);
            items.mColorPicker.setVisibility(View.GONE);
            int c = 0;
            try {
                // An all-black value is drawn as white.
                if(bright.equals("000000")) {
                    bright = "FFFFFF";
                }
                // parseColor throws IllegalArgumentException on a malformed hex string. In that
                // case the tint becomes 0, which is transparent. The finally block always applies
                // the tint.
                c = Color.parseColor("#" + bright);
            } catch (IllegalArgumentException exception) {
                c = 0;
                exception.printStackTrace();
            } finally {
                DrawableTinter.tint(items.mColorCircleShadow.getDrawable(), c);
            }
        } else {
            items.mColorCircleShadow.setVisibility(View.GONE);
            items.mColorPicker.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectedPosition(int position ) {
        selectedCount = position;
    }

}
