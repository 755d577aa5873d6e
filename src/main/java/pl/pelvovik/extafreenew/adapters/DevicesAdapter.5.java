package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.R;

import unnamed.DragSwipeCallback;
import unnamed.DrawableResolver;
import unnamed.IndexedEfObject;
import unnamed.ItemMoveListener;
import unnamed.TimeFormatUtils;
import unnamed.WeekdayNames;
import unnamed.ep;
import unnamed.ib;

public class DevicesAdapter extends RecyclerView.Adapter implements ItemMoveListener {

    public boolean hideActions = false;
    public boolean dragging = false;
    public boolean selectionMode = false;
    public boolean dragAllowed = false;
    public Context context;
    public List items;
    public Fragment fragment;
    public List devices;
    public Map positionOverrides;
    public int dragFromPosition, dragFromPosition2;

    /**
     * Only selection mode is set here. The actions and dragging flags keep their false defaults.
     */
    public DevicesAdapter(Context context, Fragment fragment, List items, boolean selectionMode) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList<>();
        this.positionOverrides = new ib();
        this.selectionMode = selectionMode;
    }

    /**
     * Selection mode stays false with this constructor.
     */
    public DevicesAdapter(Context context, Fragment fragment, List items, boolean hideActions, boolean dragging) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList<>();
        this.positionOverrides = new ib();
        this.hideActions = hideActions;
        this.dragging = dragging;
    }

    /**
     * Every view is set in both branches, because a holder may still show the state of an earlier
     * row.
     */
    public final void bindRpwReceiver(ReceiverHolder holder, RpwRbwReceiver rpwElement, int i) {
        holder.binding.setReceiver(rpwElement);

        // devices holds the positions of expanded rows, not device objects.
        holder.setExpanded(devices.contains(i));

        ReceiverHolder.applyDimState(holder, rpwElement.isTimeout());

        ReceiverHolder.applyLayout(holder, rpwElement);

        // ustaw widok suwaka w zaleznosci od typu termostatu
        RpwRbwReceiver.TemperatureIcon receiverMode = RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon());
        // Anti-frost always uses a fixed 5–10 slider range and ignores the device's own range.
        // Other modes change the range only when both bounds are present, so a device missing
        // either bound keeps the slider's previous range.
        if (receiverMode.equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
            holder.slider.setRange(5f, 10f);
        } else if (rpwElement.getRange_min() != null && rpwElement.getRange_max() != null) {
            // Range bounds arrive in tenths of a degree. The cast to float comes before the
            // division so the fraction is kept: 55 becomes 5.5, not 5.
            holder.slider.setRange((float) rpwElement.getRange_min() / 10, (float) rpwElement.getRange_max() / 10);
        }

        // TEMPERATURE
        String description = context.getString(R.string.placeholder_temperature_degree);
        // The values 666, 777 and 888 replace a reading. They select the open_window,
        // receiver_battery_status and inactive_feed texts, and no mode suffix is added to them.
        if (rpwElement.getTemperature() == 666) {
            description += context.getString(R.string.open_window);
        } else if (rpwElement.getTemperature() == 777) {
            description += context.getString(R.string.receiver_battery_status);
        } else if (rpwElement.getTemperature() == 888) {
            description = context.getString(R.string.inactive_feed);
        }else {
            description = String.valueOf(rpwElement.getFullTemperatureText());

            switch (receiverMode) {
                case Always_manual:
                case Temporary_manual:
                    description += " " + context.getString(R.string.mode_manual);
                    break;
                case Holiday:
                    description += " (" + context.getString(R.string.mode_holiday) + ")";
                    break;
                case Party:
                    switch (rpwElement.getModel()) {
                        case RGT21:
                            description += " (" +context.getString(R.string.mode_party_rgt21) + ")";
                            break;
                        default:
                            description += " (" + context.getString(R.string.mode_party) + ")";
                            break;
                    }
                    break;
                case Anti_frost:
                    // Only anti-frost puts its suffix on a new line. The block below gives that
                    // case two lines and a larger weight to match.
                    description += "\n(" + context.getString(R.string.mode_anti_frost) + ")";
                    break;
                case Disable:
                    switch (rpwElement.getModel()) {
                        case RGT21:
                            description += "(" + context.getString(R.string.input_disabled) + ")";
                    }
                default:
                    break;
            }

            if (Arrays.asList(DeviceModel.RBW21, DeviceModel.RBW22, DeviceModel.RBW23).contains(rpwElement.getModel())
                    && !rpwElement.isActive()) {
                description += " (" + context.getString(R.string.input_disabled) + ")";
            }
        }

        LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) holder.binding.temperatureText.getLayoutParams();
        // This check must agree with receiverMode above. The line count and layout weight are set
        // in both branches because holders are reused between rows.
        if (RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon()).equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
            holder.binding.temperatureText.setMaxLines(2);
            textViewParams.weight = 2f;
        } else {
            holder.binding.temperatureText.setMaxLines(1);
            textViewParams.weight = 1f;
        }
        holder.binding.temperatureText.setLayoutParams(textViewParams);

        // The text is parsed as HTML, so markup characters in the resource strings or in the
        // temperature text are interpreted.
        holder.binding.temperatureText.setText(Html.fromHtml(description));

        holder.slider.setValue(rpwElement.getTemperature_set(), true);
        // The external reading is shown only when both the value and the sensor mode are present.
        // The unboxing below relies on that check.
        if (rpwElement.getTemperature_ext() == null || rpwElement.getSensorMode() == null) {
            holder.binding.externalTemperatureText.setVisibility(View.GONE);
        } else {
            int temp = rpwElement.getTemperature_ext();
            String text;
            switch (temp) {
                case 666:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.open_window);
                    break;
                case 777:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.receiver_battery_status);
                    break;
                case 888:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.inactive_feed);
                    break;
                default:
                    // Sensor mode 2 gives the outdoor label; any other mode gives the indoor
                    // label.
                    text = (rpwElement.getSensorMode() == 2 ? context.getString(R.string.temp_outdoor) : context.getString(R.string.temp_indoor)) + ":";

                    text += " " + rpwElement.getTemperatureExtString();
            }
            holder.binding.externalTemperatureText.setText(text);

            holder.binding.externalTemperatureText.setVisibility(View.VISIBLE);
        }

        // Charts are enabled only when the settings contain a charts object and it is enabled.
        holder.slider.setChartsEnabled(rpwElement.getAdditionalSettings().getCharts() != null && rpwElement.getAdditionalSettings().getCharts().getEnabled());

        //set proper image
        String image = rpwElement.getImage();
        Drawable drawable = DrawableResolver.loadIconByName(fragment.requireContext(), image);
        holder.binding.deviceIcon.setImageDrawable(drawable);

        //set version warning
        if (rpwElement.isValid_software()) {
            holder.binding.versionWarning.setVisibility(View.GONE);
        } else {
            holder.binding.versionWarning.setVisibility(View.VISIBLE);
        }

        //sensor mode warning
        if (rpwElement.getSensorMode() != null && rpwElement.getSensorMode() == 1) {
            holder.binding.sensorModeWarning.setVisibility(View.VISIBLE);
        } else {
            holder.binding.sensorModeWarning.setVisibility(View.GONE);
        }

        //open window RGT21
        if (rpwElement.getModel() == DeviceModel.RGT21 && rpwElement.getTemperatureIcon() == RpwRbwReceiver.TemperatureIcon.Open_window.getValue()) {
            holder.binding.openWindowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.openWindowIcon.setVisibility(View.GONE);
        }

        // is feed active
        holder.toggle.setChecked(rpwElement.isActive());
        // mode icon
        switch (rpwElement.getModel()) {
            case RGT21:
            case LGT21:
            case ROT21: {
                holder.binding.modeIcon.setVisibility(View.VISIBLE);
                setModeIcon(holder, rpwElement.getTemperatureIcon(), rpwElement.getModel());
                bindModeFlags(holder, rpwElement.getTemperatureIcon(), rpwElement);
                break;
            }
            default:
                holder.binding.modeIcon.setVisibility(View.GONE);
                // Models without a mode icon pass -1 instead of their icon value, so their lock
                // state does not depend on the device's mode.
                bindModeFlags(holder, -1, rpwElement);
        }

        // battery
        boolean showSynchroText = false;
        switch (rpwElement.getModel()) {
            case RGT21:
            case ROT21:
            case RWZ61:
            case RUI22_24:
                holder.binding.batteryIcon.setVisibility(View.VISIBLE);
                showSynchroText = true;
                break;
            default:
                holder.binding.syncStatusText.setVisibility(View.GONE);
                holder.binding.batteryIcon.setVisibility(View.GONE);
                break;
        }

        if (showSynchroText) {
            // Icon priority is waiting for sync plus battery flag (yellow crossed icon), then
            // waiting only (animated sync), then battery flag only (red crossed icon). With
            // neither set, the icon is hidden even though the case above made it visible.
            if (rpwElement.isWaitingForSynchro() && rpwElement.getBatteryStatus()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_crossed_yellow));
            } else if (rpwElement.isWaitingForSynchro()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.synchro_animated));
            } else if (rpwElement.getBatteryStatus()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_crossed_red));
            } else {
                holder.binding.batteryIcon.setVisibility(View.GONE);
            }

            // The last sync value is cast to int before it is formatted.
            String tempStatus = String.format(context.getString(R.string.device_last_sync),
                    TimeFormatUtils.formatUtcDateTime(rpwElement.getSyncTime()), TimeFormatUtils.formatDurationWithDays((int) rpwElement.getLastSync()));
            if (rpwElement.getValve_state() != null) {
                if (rpwElement.getValve_state() == -1) {
                    tempStatus += "\n" + context.getString(R.string.time_error);
                } else {
                    // For example, a valve state of 35 is shown as "<valve_status>: 35%". A value
                    // of -1 shows the time_error text instead.
                    tempStatus += "\n" + context.getString(R.string.valve_status) + ": " +  rpwElement.getValve_state() + "%";
                }
            }
            holder.binding.syncStatusText.setText(tempStatus);
            holder.binding.syncStatusText.setVisibility(View.VISIBLE);
        }

        // next mode
        boolean nextModeShow = false;
        String nextModeText = null;

        // A day_next of -1 takes precedence over every mode. The infinity time is checked next,
        // before the mode is looked at.
        if (rpwElement.getDay_next() != null && rpwElement.getDay_next() == -1) {
            nextModeShow = true;
            nextModeText = context.getString(R.string.invalid_collector_date);
        } else if (rpwElement.getTime_next() != null && "\u221E".equals(rpwElement.getTime_next())) {
            nextModeText = context.getString(R.string.mode_manual_until) + " " + rpwElement.getTime_next();
            nextModeShow = true;
        } else {
            switch (RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon())) {
                case Always_manual:
                case Disable:
                default:
                    break;
                case Temporary_manual: {
                    nextModeText = context.getString(R.string.mode_manual_until);
                    // day_next is 1-based for the weekday lookup. For example, 3 is passed as
                    // index 2, and 0 or null adds no day name.
                    nextModeText += rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? WeekdayNames.getDayName(rpwElement.getDay_next() - 1, fragment.requireContext()) + " " : "";
                    nextModeText += rpwElement.getTime_next();
                    nextModeShow = true;
                    break;
                }
                case Holiday: {
                    int days = rpwElement.getDay_next() != null ? rpwElement.getDay_next() : 0;
                    // More than 7 is shown as a count of days, 1–7 as a weekday name, and 0 or
                    // null as the time alone.
                    if (days > 7) {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until) + " " + days + "d " + rpwElement.getTime_next();
                        nextModeShow = true;
                    } else if (days > 0) {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until_pre) + " " + WeekdayNames.getDayName(days - 1, fragment.requireContext()) + " " + rpwElement.getTime_next();
                        nextModeShow = true;
                    } else {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next();
                        nextModeShow = true;
                    }
                    break;
                }
                case Party: switch (rpwElement.getModel()) {
                    case RGT21: {
                        // The RGT21 party text is built only when time_next is empty with day_next
                        // above 0, or when time_next is non-empty with day_next above 0. Otherwise
                        // nothing is shown for the party mode.
                        if (rpwElement.getTime_next() != null && rpwElement.getTime_next().isEmpty()) {
                            int days = rpwElement.getDay_next() != null ? rpwElement.getDay_next() : 0;
                            if (days > 7) {
                                nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until) + " " + days + " " + context.getString(R.string.days).toLowerCase();
                                nextModeShow = true;
                            } else if (days > 0) {
                                nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until_pre) + " " + WeekdayNames.getDayName(days - 1, fragment.requireContext()) + rpwElement.getTime_next();
                                nextModeShow = true;
                            }
                        } else if (rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0) {

                            nextModeShow = true;
                            // In this branch day_next is already known to be above 0, so the
                            // selected-days note is always appended.
                            nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next() + (rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? " (" + context.getString(R.string.week_only_selected_days) + ")" : "");
                        }
                        break;
                    }
                    default:
                        nextModeShow = true;
                        String dayInfo = rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? " (" + context.getString(R.string.week_only_selected_days) + ")" : "";
                        nextModeText = context.getString(R.string.mode_party) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next() + dayInfo;
                        break;
                }
            }
        }


        // Any text built above makes the label visible, whatever the branches set.
        if (nextModeText != null) {
            holder.binding.nextModeLabel.setText(nextModeText);
            nextModeShow = true;
        }

        // A dead battery overrides the next-mode text and hides the temperature line. The else
        // branch restores the temperature line because holders are reused.
        if (rpwElement.getBatteryKaput() != null && rpwElement.getBatteryKaput()) {
            nextModeShow = true;
            nextModeText = context.getString(R.string.error) + " (LO_BATT)";
            holder.binding.nextModeLabel.setText(nextModeText);
            holder.binding.temperatureText.setVisibility(View.GONE);
        } else {
            holder.binding.temperatureText.setVisibility(View.VISIBLE);
        }

        if (nextModeShow) {
            holder.binding.nextModeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.nextModeLabel.setVisibility(View.GONE);
        }

        ReceiverHolder.refreshToggle(holder);

        // hideActions comes from the second constructor. With the first constructor the actions
        // row is always shown.
        if (!hideActions) {
            ReceiverHolder.bindNextButton(holder);
            holder.binding.actionsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holiday and Party lock the slider except on RGT21 and LGT21. Every other mode unlocks it.
     */
    public final void bindModeFlags(ReceiverHolder holder, int mode, Receiver receiver) {
        switch (RpwRbwReceiver.findMode(mode)) {
            case Holiday:
            case Party:
                if (receiver.getModel() == DeviceModel.RGT21 || receiver.getModel() == DeviceModel.LGT21) {
                    holder.slider.setLocked(false);
                } else {
                    holder.slider.setLocked(true);
                }
                break;
            default:
                holder.slider.setLocked(false);
                break;
        }
    }

    /**
     * Only the listed models react to battery state: the warning text and battery icon appear only
     * when the battery is UNCHARGED. RNP21 hides only the description, and any other model leaves
     * both views as they were.
     */
    public final void bindTransmitterBattery(TransmitterViewHolder holder, final Transmitter newDataObject) {

        switch (newDataObject.getModel()) {
            case TNK22_T:
            case RNK22_T:
            case T457_4:
            case T457_2:
            case RNK24_T:
            case TNK24_T:
            case RNM24:
            case RNP22:
            case P456_8:
            case P456_36:
            case P457_2:
            case P457_4:
            case P501:
            case P520:
            case P521_L:
            case P601:
            case P606:
                if (newDataObject.getBattery() == Battery.UNCHARGED) {
                    holder.mDescription.setVisibility(View.VISIBLE);
                    holder.mDescription.setText(fragment.getResources().getString(R.string.transmitter_uncharged_warning));
                    holder.mIconBat.setVisibility(View.VISIBLE);
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                    holder.mIconBat.setVisibility(View.GONE);
                }
                break;
            case RNP21:
                holder.mDescription.setVisibility(View.GONE);
                break;
        }
    }

    public final void bindTransmitterInfo(TransmitterViewHolder transmitterHolder, final Transmitter object) {

        transmitterHolder.mName.setText(object.getName());

        Drawable drawable = DrawableResolver.getDeviceIconDetailed(fragment.getContext(), object.getDefaultModel());
        transmitterHolder.mIcon.setImageDrawable(drawable);
    }

    public final void bindRot21Mode(ReceiverViewHolder holder, ROT21Receiver.ButtonEnum buttonMode, boolean showDetails) {
        switch (buttonMode) {
            case AUTO: {
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_auto);
                String autoText = context.getString(R.string.rot_auto);
                // Details are added only for AUTO, lowercased after a dash. The manual modes
                // always show a single fixed text.
                String text = showDetails ? autoText + " - " + context.getString(R.string.rot_auto_details).toLowerCase() : autoText;
                holder.mDescription.setText(text);
                break;
            }
            case MANUAL_ON:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_manual_on);
                holder.mDescription.setText(R.string.rot_manual_on);
                break;
            case MANUAL_OFF:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_manual_off);
                holder.mDescription.setText(R.string.rot_manual_off);
                break;
            default:
                break;
        }
    }

    public void setItems(final List receivers) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        items = new ArrayList<>();
        items.addAll(receivers);
    }

    public void remove(int position) {
        // The item is removed before notifying, so the adapter's count already matches when the
        // view animates.
        items.remove(position);

        if (devices.contains(position)) {
            // indexOf yields an index, so remove(int) here drops that expanded entry.
            devices.remove(devices.indexOf(position));
        }

        this.notifyItemRemoved(position);
    }

    //----------------------------------------------------------------------------------------------

    public final void bindSeekBar(ReceiverViewHolder holder, Receiver receiver) {
        int defTemp = 10;
        // The seek bar counts in steps of 5 above an offset of 10 steps, using integer division.
        // For example, a value of 100 gives 100/5 - 10 = 10, and 53 gives 0. A maximum of 90
        // corresponds to a value of 500.
        int position = (receiver.getValue() / 5 - defTemp);
        holder.mDeviceSeekBar.setProgress(position);
        holder.mDeviceSeekBar.setMax(90);
        bindDescription(holder, receiver);
    }

    //----------------------------------------------------------------------------------------------

    public final void bindEnergyMeter(SensorViewHolder holder, EnergyMeter sensor, boolean isPV) {
        if (isPV) {
            String electricityUsagePV = context.getString(R.string.electricity_usage_pv) + String.format("%.2f", sensor.getManualEnergyPV()) + " kWh";
            // A total price of -2 leaves the price part out. The amounts use the default locale,
            // so 3.456 may appear as "3.46" or "3,46".
            if (sensor.getTotalPricePV() != -2) {
                String currencyPV = sensor.getStringCurrencyPV();
                electricityUsagePV += " (" + String.format("%.2f", sensor.getTotalPricePV()) + currencyPV + ")";
            }
            holder.mBatteryStatus2.setText(electricityUsagePV);

            // reset amount of electricity usage
            if (sensor.getResetLastSyncPV() > 60) {
                holder.mProbeStatus2.setVisibility(View.VISIBLE);
                String textToDisplay = String.format(context.getString(R.string.reset_probe),
                                                     TimeFormatUtils.formatUtcDateTime(sensor.getResetSyncTimePV()),
                                                     TimeFormatUtils.formatDurationWithDays((int) sensor.getResetLastSyncPV()));
                holder.mProbeStatus2.setText(textToDisplay);
            } else {
                holder.mProbeStatus2.setVisibility(View.GONE);
            }
        } else {
            String electricityUsage = context.getString(R.string.electricity_usage) + " " + String.format("%.2f", sensor.getManualEnergy()) + " kWh";

            if (sensor.getTotalPrice() != -2) {
                String currency = sensor.getStringCurrency();
                electricityUsage += " (" + String.format("%.2f", sensor.getTotalPrice()) + currency + ")";
            }

            holder.mBatteryStatus.setText(electricityUsage);

            // reset amount of electricity usage
            if (sensor.getResetLastSync() > 60) {
                holder.mProbeStatus.setVisibility(View.VISIBLE);
                String textToDisplay = String.format(context.getString(R.string.reset_probe),
                                                     TimeFormatUtils.formatUtcDateTime(sensor.getResetSyncTime()), TimeFormatUtils.formatDurationWithDays((int) sensor.getResetLastSync()));
                holder.mProbeStatus.setText(textToDisplay);
            } else {
                holder.mProbeStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((BaseViewHolder) holder, position);
    }

    @Override
    public boolean onMove(int fromPosition, int targetPosition) {
        DragSwipeCallback.moveItem(fromPosition, targetPosition, items);
        notifyItemMoved(fromPosition, targetPosition);

        // The position is boxed so that remove(Object) is chosen, not remove(int index). Otherwise
        // the element at index fromPosition would be removed. The expanded state follows the item
        // to its new position.
        if (devices.remove(Integer.valueOf(fromPosition))) {
            devices.add(targetPosition);
        }

        // A per-position override moves with the item, and the entry at the old key is dropped.
        if (positionOverrides.containsKey(fromPosition)) {
            Integer override = (Integer) positionOverrides.get(fromPosition);
            positionOverrides.remove(fromPosition);
            positionOverrides.put(targetPosition, override);
        }

        // Only the first move of a drag records the start position. dragFromPosition2 follows each
        // step, so together they give the whole move from the first source to the last target.
        if (!dragAllowed) {
            dragAllowed = true;
            dragFromPosition = fromPosition;
        }

        dragFromPosition2 = targetPosition;

        return true;
    }

    public class TransmitterViewHolder extends BaseViewHolder {
        @BindView(R.id.device_item_name)
        TextView mName;
        @BindView(R.id.device_item_description)
        TextView mDescription;
        @BindView(R.id.device_item_icon)
        ImageView mIcon;
        @BindView(R.id.device_item_icon_bat)
        ImageView mIconBat;
        @BindView(R.id.device_item_three_dots)
        View mThreeDots;

        public TransmitterViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bindClicks();
        }

        private void bindClicks() {
            mThreeDots.setOnClickListener(v -> onThreeDotsClicked(v));
        }

        private void onThreeDotsClicked(View v) {
            onItemClick();
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }

        public void onItemClick(){
            // A holder whose item is being removed, or which is not yet laid out, has no position,
            // and reading the list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            Object item = DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            IndexedEfObject wrapped = new IndexedEfObject((EfObject) item);
            ep.b().c(wrapped);
        }
    }
}
