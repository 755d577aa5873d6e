/*
 * Binds a list of devices into rows that show each device's name, icon and status next to the
 * temperature settings in the fragment's temperatureConfig: hysteresis, mode, optional range
 * bounds, and daily or weekly setpoints chosen by the fragment's logical function type. Every row
 * reads the same shared config, so all rows show the same temperature values. Clicks open dialogs
 * in the fragment's child fragment manager, keyed by ValueKeyResolver, or start
 * ClockSettingActivity, or offer device replacement. The fragment must be attached while binding
 * and clicking, because requireContext and requireActivity are called on these paths.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.logical.json.temperature.Devices;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;

public class TemperatureAdapter extends RecyclerView.Adapter {

    /**
     * Elements are Devices and are cast on each use; setDevices swaps in a fresh copy.
     */
    public List devices;
    /**
     * Supplies the context, the shared config, the logical function and the child fragment manager
     * that hosts every dialog.
     */
    public LogicalConditionFragment fragment;

    public TemperatureAdapter(List devices, LogicalConditionFragment fragment) {
        this.devices = devices;
        this.fragment = fragment;
    }

    @Override
    public TemperatureAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view is inflated with attach set to false because RecyclerView adds the row itself.
        TemperatureDeviceItemBinding binding = TemperatureDeviceItemBinding.inflate(inflater, viewGroup, false);
        return new ViewHolder(binding);
    }

    /**
     * Config values are read on every bind, so rebinding after the config changes shows the new
     * values.
     */
    public void bindItem(ViewHolder holder, int position) {
        TemperatureJson temperatureJson = fragment.temperatureConfig;
        holder.deviceNameText.setText(((Devices) devices.get(position)).getDevice_name());
        String drawableName = "sensor_" + ((Devices) devices.get(position)).getIcon();
        // The icon name depends on the mode as well as the device: an icon value of 5 gives
        // "sensor_5_2" in normal mode and "sensor_5_0" when inverse.
        drawableName += temperatureJson.isInverse() ? "_0" : "_2";
        Drawable drawable = DrawableResolver.loadIconByName(fragment.requireContext(), drawableName);
        holder.iconView.setImageDrawable(drawable);
        String statusText = "";
        // RCT21 devices get a resource string with the channel appended; every other model gets
        // one fixed resource string.
        if (((Devices) devices.get(position)).getModel().equals(DeviceModel.RCT21)) {
            statusText = new StringBuilder().append(fragment.requireContext().getResources().getString(2132017609))
                    .append(((Devices) devices.get(position)).getChannel())
                    .toString();
        } else {
            statusText = fragment.requireContext().getResources().getString(2132018512);
        }

        if (statusText.isEmpty()) {
            // GONE removes the row from the layout, so it leaves no blank gap.
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setText(statusText);
            holder.statusText.setVisibility(View.VISIBLE);
        }

        // Both schedule sections are hidden first because holders are recycled; the switch below
        // shows at most one of them again.
        holder.dailyLayout.setVisibility(View.GONE);
        holder.weeklyLayout.setVisibility(View.GONE);
        float rangeMinValue;
        float rangeMaxValue;
        String hysteresisText = "" + temperatureJson.getString(temperatureJson.getHysteresis());
        holder.hysteresisValueText.setText(hysteresisText);

        // Listeners are set again on every bind so that a recycled holder never keeps handlers
        // from an earlier row.
        holder.hysteresisButton.setOnClickListener(this::onHysteresisClick);

        String modeText = temperatureJson.isInverse()
                ? fragment.requireContext().getString(2132017493)
                : fragment.requireContext().getString(2132017902);
        holder.modeText.setText(modeText);
        holder.modeButton.setOnClickListener(this::onModeClick);

        // With either bound missing, the range rows are hidden and the temperature dialogs are
        // limited to 5.0 to 35.0.
        if (temperatureJson.getRange_min() == null || temperatureJson.getRange_max() == null) {
            holder.rangeMinLayout.setVisibility(View.GONE);
            holder.rangeMaxLayout.setVisibility(View.GONE);
            rangeMinValue = 5.0f;
            rangeMaxValue = 35.0f;
        } else {
            // The bounds are stored in tenths of a degree: 215 becomes 21.5. These values also
            // limit the daily and weekly setpoint dialogs below.
            rangeMinValue = temperatureJson.getRange_min().intValue() / 10.0f;
            rangeMaxValue = temperatureJson.getRange_max().intValue() / 10.0f;
            String rangeMinText = temperatureJson.getString(temperatureJson.getRange_min());
            holder.rangeMinText.setText(rangeMinText);
            holder.rangeMinLayout.setVisibility(View.VISIBLE);
            // Each bound's dialog is limited by the other bound, so with a maximum of 30.0 the
            // minimum can be set to at most 29.6.
            holder.rangeMinLayout.setOnClickListener(view -> this.onRangeMinClick(rangeMaxValue, view));

            holder.rangeMaxLayout.setVisibility(View.VISIBLE);
            String rangeMaxText = temperatureJson.getString(temperatureJson.getRange_max());
            holder.rangeMaxText.setText(rangeMaxText);
            holder.rangeMaxLayout.setOnClickListener(view -> this.onRangeMaxClick(rangeMinValue, view));
        }

        // Function types other than the daily and weekly ones leave both schedule sections hidden.
        switch (fragment.logicalFunction.getFuncType()) {
            default:
                break;
            case LOGIC_DAILY_TEMP:
                holder.dailyLayout.setVisibility(View.VISIBLE);
                String dayT0Text = temperatureJson.getString(temperatureJson.getT0());
                holder.dayLayout.t0Value.setText(dayT0Text);
                String dayT1Text = temperatureJson.getString(temperatureJson.getT1());
                holder.dayLayout.t1Value.setText(dayT1Text);
                holder.dayLayout.timeDayValue.setText(temperatureJson.getTime_day());
                holder.dayLayout.timeNightValue.setText(temperatureJson.getTime_night());
                holder.dayLayout.t0Button.setOnClickListener(view -> this.onT0RangeClick(rangeMinValue, rangeMaxValue, view));
                holder.dayLayout.t1Button.setOnClickListener(view -> this.onT1RangeClick(rangeMinValue, rangeMaxValue, view));
                holder.dayLayout.timeDayButton.setOnClickListener(view -> this.onDayTimeClick(temperatureJson, view));
                holder.dayLayout.timeNightButton.setOnClickListener(view -> this.onNightTimeClick(temperatureJson, view));
                break;
            case LOGIC_WEEKLY_TEMP:
                holder.weeklyLayout.setVisibility(View.VISIBLE);
                String t0Text = temperatureJson.getString(temperatureJson.getT0());
                holder.weekLayout.t0Value.setText(t0Text);
                String t1Text = temperatureJson.getString(temperatureJson.getT1());
                holder.weekLayout.t1Value.setText(t1Text);
                String t2Text = temperatureJson.getString(temperatureJson.getT2());
                holder.weekLayout.t2Value.setText(t2Text);
                String t3Text = temperatureJson.getString(temperatureJson.getT3());
                holder.weekLayout.t3Value.setText(t3Text);
                Context context = fragment.requireContext();
                // This prefix is joined with each slot's label to form the weekly dialog titles.
                String prefix = fragment.requireContext().getString(2132018537);
                holder.weekLayout.t0Button.setOnClickListener(view -> this.onT0Click(prefix, context, rangeMinValue, rangeMaxValue, view));
                holder.weekLayout.t1Button.setOnClickListener(view -> this.onT1Click(prefix, context, rangeMinValue, rangeMaxValue, view));
                holder.weekLayout.t2Button.setOnClickListener(view -> this.onT2Click(prefix, context, rangeMinValue, rangeMaxValue, view));
                holder.weekLayout.t3Button.setOnClickListener(view -> this.onT3Click(prefix, context, rangeMinValue, rangeMaxValue, view));
                holder.weekLayout.scheduleButton.setOnClickListener(view -> this.onScheduleClick(temperatureJson, view));
                break;
        }

        // The position is captured at bind time and picks the device offered for replacement.
        holder.replaceButton.setOnClickListener(view -> this.onReplaceDeviceClick(position, view));
    }

    /**
     * The current value is read from the config when the click happens, not when the row was
     * bound, so the dialog opens on the latest setpoint.
     */
    public final void onT0RangeClick(float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT0(),
                fragment.requireContext().getString(2132018530),
                ValueKeyResolver.T0.getKey(),
                minRange,
                maxRange
        );
    }

    public final void onT1RangeClick(float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT1(),
                fragment.requireContext().getString(2132018534),
                ValueKeyResolver.T1.getKey(),
                minRange,
                maxRange
        );
    }

    /**
     * Day and night use different modes, 3 and 4, of the same limited time dialog.
     */
    public final void onDayTimeClick(TemperatureJson config, View v) {
        showTimeDialog(3, config.getTime_day());
    }

    public final void onNightTimeClick(TemperatureJson config, View v) {
        showTimeDialog(4, config.getTime_night());
    }

    /**
     * The title is the shared prefix, a space, then the slot label; T1 to T3 follow the same
     * pattern with their own label and key.
     */
    public final void onT0Click(String prefix, Context context, float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT0(),
                prefix + " " + context.getString(2132017156),
                ValueKeyResolver.T0.getKey(),
                minRange,
                maxRange
        );
    }

    public final void onT1Click(String prefix, Context context, float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT1(),
                prefix + " " + context.getString(2132017158),
                ValueKeyResolver.T1.getKey(),
                minRange,
                maxRange
        );
    }

    public final void onT2Click(String prefix, Context context, float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT2(),
                prefix + " " + context.getString(2132017160),
                ValueKeyResolver.T2.getKey(),
                minRange,
                maxRange
        );
    }

    public final void onT3Click(String prefix, Context context, float minRange, float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getT3(),
                prefix + " " + context.getString(2132017162),
                ValueKeyResolver.T3.getKey(),
                minRange,
                maxRange
        );
    }

    /**
     * Unlike the temperature dialogs, hysteresis opens without range limits.
     */
    public final void onHysteresisClick(View v) {
        showValueDialog(
                fragment.temperatureConfig.getHysteresis(),
                fragment.requireContext().getString(2132017333),
                ValueKeyResolver.HYSTERESIS.getKey()
        );
    }

    public final void onModeClick(View v) {
        showModeDialog();
    }

    /**
     * The lower bound can go from -40.0 up to 0.4 below the current maximum, so with a maximum of
     * 30.0 the allowed range is -40.0 to 29.6.
     */
    public final void onRangeMinClick(float maxRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getRange_min(),
                fragment.requireContext().getString(2132018142),
                ValueKeyResolver.RANGE_MIN.getKey(),
                -40.0f,
                maxRange - 0.4f
        );
    }

    /**
     * The upper bound can go from 0.4 above the current minimum up to 110.0, so with a minimum of
     * 5.0 the allowed range is 5.4 to 110.0.
     */
    public final void onRangeMaxClick(float minRange, View v) {
        showRangeDialog(
                fragment.temperatureConfig.getRange_max(),
                fragment.requireContext().getString(2132018120),
                ValueKeyResolver.RANGE_MAX.getKey(),
                minRange + 0.4f,
                110.0f
        );
    }

    public final void onScheduleClick(TemperatureJson config, View v) {
        System.out.println("RUN SCHEDULE");
        Intent intent = new Intent(fragment.requireActivity(), ClockSettingActivity.class);
        Bundle bundle = new Bundle();
        // The logical function and the current config go to ClockSettingActivity as Serializable
        // extras under that activity's own argument keys.
        bundle.putSerializable(ClockSettingActivity.argLogical, fragment.logicalFunction);
        bundle.putSerializable(ClockSettingActivity.argLogicalConfig, config);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public final void onReplaceDeviceClick(int position, View v) {
        // The menu has a single action that carries the row's device and
        // UiAction.LOGICAL_CONDITION_DEVICE_REPLACE, and the dialog is titled with the device
        // name.
        ActionDialog dialog = new ActionDialog(fragment.requireActivity());
        ActionDialog.ActionItem item = new ActionDialog.ActionItem(
                fragment.requireContext().getString(2132018407),
                new DeviceDialogAction((Devices) devices.get(position), UiAction.LOGICAL_CONDITION_DEVICE_REPLACE)
        );
        dialog.addItem(item);
        dialog.build(((Devices) devices.get(position)).getDevice_name())
                .show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    public final void showModeDialog() {
        // The options reuse the row's mode labels: index 0 is the label shown when the mode is not
        // inverse, and index 1 is the inverse label.
        List<String> options = new ArrayList<>();
        String normalText = fragment.requireContext().getString(2132017902);
        options.add(normalText);
        String inverseText = fragment.requireContext().getString(2132017493);
        options.add(inverseText);
        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(
                fragment.requireContext().getString(2132017328),
                options,
                1
        );
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    public final void showValueDialog(int value, String title, int key) {
        TimerTempDialogFragment dialog = TimerTempDialogFragment.newInstance(value, title, key);
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * The bounds are in degrees, while value is the raw config value.
     */
    public final void showRangeDialog(int value, String title, int key, float minRange, float maxRange) {
        TimerTempDialogFragment dialog = TimerTempDialogFragment.newInstanceWithRange(
                value, title, key, minRange, maxRange
        );
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    public final void showTimeDialog(int mode, String time) {
        ConfigTimeDialog dialog = ConfigTimeDialog.newInstanceWithLimit(mode, time);
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    public void setDevices(List newDevices) {
        // Copying into a new list means later changes to the caller's list do not affect the
        // adapter; notifyDataSetChanged then rebinds every row.
        devices = new ArrayList();
        devices.addAll(newDevices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        bindItem((ViewHolder) viewHolder, position);
    }

    /**
     * Keeps direct references to the row's views. The mode, range and hysteresis views come from
     * the nested rangeSection binding, and the daily and weekly bindings stay reachable for the
     * setpoint fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView deviceNameText;
        public final TextView statusText;
        public final ImageView iconView;
        public final ImageView replaceButton;
        public DailyTemperatureBinding dayLayout;
        public WeeklyTemperatureBinding weekLayout;
        public final LinearLayout dailyLayout;
        public final LinearLayout weeklyLayout;
        public final TextView modeText;
        public final LinearLayout modeButton;
        public final LinearLayout rangeMinLayout;
        public final LinearLayout rangeMaxLayout;
        public final TextView rangeMinText;
        public final TextView rangeMaxText;
        public final TextView hysteresisValueText;
        public final LinearLayout hysteresisButton;

        public ViewHolder(TemperatureDeviceItemBinding binding) {
            super(binding.getRoot());
            deviceNameText = binding.deviceName;
            statusText = binding.deviceStatus;
            iconView = binding.deviceIcon;
            replaceButton = binding.replaceButton;
            dayLayout = binding.dailySection;
            weekLayout = binding.weeklySection;
            dailyLayout = binding.dailyContainer;
            weeklyLayout = binding.weeklyContainer;
            TemperatureRangeBinding rangeLayout = binding.rangeSection;
            modeText = rangeLayout.modeValue;
            modeButton = rangeLayout.modeButton;
            rangeMinLayout = rangeLayout.rangeMinButton;
            rangeMaxLayout = rangeLayout.rangeMaxButton;
            rangeMinText = rangeLayout.rangeMinValue;
            rangeMaxText = rangeLayout.rangeMaxValue;
            hysteresisValueText = rangeLayout.hysteresisValue;
            hysteresisButton = rangeLayout.hysteresisButton;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + statusText.getText() + "'";
        }
    }
}
