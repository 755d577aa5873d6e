/*
 * Adapter that shows one settings row per DeviceControl and opens an edit dialog chosen by the
 * control's type and style when parts of the row are tapped. bindItem sets up a shared row layout
 * for each control type: list choice, temperature, range, slider, battery and PIN. Each click
 * lambda goes through a one-line handler to a dialog opener, which picks a title, option list or
 * bounds from the style and shows a fragment on fragmentManager. The same OptionsProvider lists
 * are used to render the current choice and to fill the chooser, so the two per-style switches
 * must stay in step. Dialogs receive the style id, not a callback into this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;

public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to DeviceControl in bindItem, so every element must be one;
     * its size is the row count.
     */
    public final List items;
    public Context context;
    /**
     * Source of the option lists, shared by bindItem (to show the current choice) and
     * showListDialog (to offer choices).
     */
    public OptionsProvider options = new OptionsProvider();

    /**
     * Every dialog is shown through this manager, so it must still be usable whenever a row is
     * tapped.
     */
    public FragmentManager fragmentManager;


    public SettingsAdapter(List controls, Context context, FragmentManager fm) {
        this.items = controls;
        this.context = context;
        this.fragmentManager = fm;
    }

    /**
     * Shows the numeric picker used for temperature-style controls; the style id travels with it
     * so the result can be matched to the setting.
     */
    private void showPickerDialog(int doubleValue, String dialogTitle, int style) {
        TimerTempDialogFragment f = TimerTempDialogFragment.newInstance(doubleValue, dialogTitle, style);
        f.show(fragmentManager, f.getTag());
    }

    /**
     * Like showPickerDialog but also passes the slider bounds worked out by openSliderDialog.
     */
    private void showSliderDialog(int value, String dialogTitle, int style, float min, float max) {
        TimerTempDialogFragment f = TimerTempDialogFragment.newInstanceWithRange(value, dialogTitle, style, min, max);
        f.show(fragmentManager, f.getTag());
    }

    /**
     * Rows are recycled, so every branch must reset each view property and listener it relies on.
     * Visibility and alpha of actionIcon are restored first because BATTERY hides the icon and
     * CONTROL_MODE dims it.
     */
    public void bindItem(ViewHolder holder, int position) {
        DeviceControl control = (DeviceControl) items.get(position);
        holder.item = control;

        holder.titleText.setText(control.getLabel());
        holder.titleText.setOnClickListener(view -> onHelpClick(control, view));
        holder.actionIcon.setVisibility(View.VISIBLE);
        holder.actionIcon.setAlpha(1f);

        // The type picks the layout of the row and which dialog its taps open; a type with no case
        // keeps the earlier settings except the title and icon.
        switch (control.getType()) {

            // List rows show the chosen option's text; only the icon and the value text open the
            // chooser, and the row and slider text listeners are cleared.
            case LIST:
                String s = null;
                holder.listValue.setVisibility(View.VISIBLE);
                holder.listValue.setAlpha(1f);
                holder.sliderValue.setVisibility(View.GONE);
                holder.unitText.setVisibility(View.GONE);

                holder.row.setOnClickListener(null);
                holder.sliderValue.setOnClickListener(null);
                holder.actionIcon.setOnClickListener(view -> onListLabelClick(control, view));
                holder.listValue.setOnClickListener(view -> onListValueClick(control, view));
                // The shown text is the style's option list entry at index getMinValue(), not
                // getValue(). A style with no case leaves s null, and an index outside the list
                // makes List.get throw IndexOutOfBoundsException.
                switch (control.getStyle()) {
                    case INVERSE:
                        s = (String) options.getInverseOptions().get(control.getMinValue());
                        break;
                    case CONTROL_MODE:
                        // Value 1 on an RPW23 or RBW23 is drawn at half alpha; showListDialog
                        // refuses to open for the same case, so both checks must change together.
                        if (control.getValue().doubleValue() == 1. &&
                                (control.getDevice().getModel().equals(DeviceModel.RPW23) || control.getDevice().getModel().equals(DeviceModel.RBW23))) {
                            holder.listValue.setAlpha(0.5f);
                            holder.actionIcon.setAlpha(0.5f);
                        }
                        s = (String) options.getControlModeOptions().get(control.getMinValue());
                        break;
                    case STANDBY_MODE:
                        s = (String) options.getStandbyModeOptions().get(control.getMinValue());
                        break;
                    case RECEIVER_CONTROL:
                        // Receiver, sensor and work-mode lists depend on the device model, so the
                        // same index can map to different text on different models.
                        s = (String) options.getReceiverControlOptions(control.getDevice().getModel()).get(control.getMinValue());
                        break;
                    case SENSOR_MODE:
                        s = (String) options.getSensorModeOptions(control.getDevice().getModel()).get(control.getMinValue());
                        break;
                    case LOCK_MODE:
                        s = (String) options.getLockModeOptions().get(control.getMinValue());
                        break;
                    case LOCK_MODE_BOOLEAN:
                    case LOCK_ACTIVE_BOOLEAN:
                        s = (String) options.getLockActiveOptions().get(control.getMinValue());
                        break;
                    case MANUAL_MODE:
                        s = (String) options.getManualModeOptions().get(control.getMinValue());
                        break;
                    case SYNC_TIME:
                        s = (String) options.getSyncTimeOptions().get(control.getMinValue());
                        break;
                    case PIN_ON_OFF:
                        s = (String) options.getPinOnOffOptions().get(control.getMinValue());
                        break;
                    case WORK_MODE:
                        s = (String) options.getWorkModeOptions(control.getDevice().getModel()).get(control.getMinValue());
                        break;
                    case TEMP_DELTA:
                        s = (String) options.getTempDeltaOptions().get(control.getMinValue());
                        break;
                    case DISPLAY_ROTATION:
                    case PUMP_ACTIVE:
                    case BURN_ACTIVE:
                        s = (String) options.getOnOffOptions().get(control.getMinValue());
                        break;
                    case PUMP_ON_TIME:
                    case PUMP_OFF_TIME:
                    case BURN_ON_TIME:
                        s = (String) options.getPumpTimeOptions().get(control.getMinValue());
                        break;
                    case WINDOW_TIME:
                        s = (String) options.getWindowTimeOptions().get(control.getMinValue());
                        break;

                    case AL_PID_RULES:
                        s = (String) options.getPidRulesOptions().get(control.getMinValue());
                        break;

                }
                TextStyler.applyText(context, holder.listValue, s);
                break;
            // Temperature and range rows look the same (formatted value plus Celsius unit); they
            // differ only in the dialog opened: the temperature picker here, the slider for RANGE.
            case TEMPERATURE:

                holder.unitText.setVisibility(View.VISIBLE);
                holder.unitText.setText(context.getText(R.string.tempCelsius));

                holder.sliderValue.setText(control.getFormattedValue());
                holder.sliderValue.setVisibility(View.VISIBLE);
                holder.listValue.setVisibility(View.GONE);

                holder.row.setOnClickListener(null);
                holder.unitText.setOnClickListener(view -> onTemperatureValueClick(control, view));
                holder.sliderValue.setOnClickListener(view -> onTemperatureTextClick(control, view));
                holder.actionIcon.setOnClickListener(view -> onTemperatureRowClick(control, view));

                break;

            case RANGE:

                holder.unitText.setVisibility(View.VISIBLE);
                holder.unitText.setText(context.getText(R.string.tempCelsius));

                holder.sliderValue.setText(control.getFormattedValue());
                holder.sliderValue.setVisibility(View.VISIBLE);
                holder.listValue.setVisibility(View.GONE);

                holder.row.setOnClickListener(null);
                holder.unitText.setOnClickListener(view -> onSliderButtonClick(control, view));
                holder.sliderValue.setOnClickListener(view -> onSliderTextClick(control, view));
                holder.actionIcon.setOnClickListener(view -> onSliderRowClick(control, view));

                break;

            case SLIDER:

                // Slider rows show the value against its upper limit, with no unit, using the same
                // maxima as openNumberDialog.
                holder.unitText.setVisibility(View.GONE);

                switch (control.getStyle()) {

                    // intValue truncates, so value 2.7 shows as "2/255".
                    case AL_SAMPLE_FACTOR:
                        holder.sliderValue.setText(control.getValue().intValue() + "/255");
                        holder.sliderValue.setVisibility(View.VISIBLE);

                        break;

                    case AL_PID_RULES:
                        holder.sliderValue.setText(control.getValue().intValue() + "/99");
                        holder.sliderValue.setVisibility(View.VISIBLE);
                        break;

                    // "%.0f" rounds, so brightness 5.0 shows as "5/8".
                    case DISPLAY_BRIGHTNESS:
                        holder.sliderValue.setText((String.format("%.0f", control.getValue())) + "/8");
                        holder.sliderValue.setVisibility(View.VISIBLE);
                        break;

                }

                // Slider values open the number dialog from the unit, the value text or the icon;
                // the row itself is not clickable.
                holder.listValue.setVisibility(View.GONE);

                holder.unitText.setOnClickListener(view -> onNumberButtonClick(control, view));
                holder.sliderValue.setOnClickListener(view -> onNumberTextClick(control, view));
                holder.actionIcon.setOnClickListener(view -> onNumberRowClick(control, view));
                holder.row.setOnClickListener(null);
                break;

            // Battery rows are read-only: all four listeners are cleared, the value gets a "%"
            // unit and the icon is hidden.
            case BATTERY:
                holder.unitText.setOnClickListener(null);
                holder.sliderValue.setOnClickListener(null);
                holder.actionIcon.setOnClickListener(null);
                holder.row.setOnClickListener(null);

                holder.listValue.setVisibility(View.GONE);
                holder.sliderValue.setVisibility(View.VISIBLE);
                holder.sliderValue.setText(control.getValue().toString());
                holder.unitText.setVisibility(View.VISIBLE);
                holder.unitText.setText("%");
                holder.unitText.setGravity(Gravity.CENTER);
                holder.actionIcon.setVisibility(View.GONE);

                break;

            // PIN rows never show the real value, only a fixed mask, and the row, icon and masked
            // text all open the PIN dialog.
            case PIN:
                holder.unitText.setOnClickListener(null);
                holder.sliderValue.setOnClickListener(null);
                holder.actionIcon.setOnClickListener(null);

                holder.listValue.setAlpha(1f);
                holder.listValue.setVisibility(View.VISIBLE);
                holder.sliderValue.setVisibility(View.GONE);
                holder.listValue.setText("####");
                holder.unitText.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.VISIBLE);

                holder.row.setOnClickListener(view -> onPinClick(control, view));
                holder.actionIcon.setOnClickListener(view -> onPinTextClick(control, view));
                holder.listValue.setOnClickListener(view -> onPinRowClick(control, view));

                break;

        }

    }

    /**
     * Inflates without attaching to parent because RecyclerView adds the item view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemSettingBinding binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    /**
     * The default title is the generic "choose" string; styles with no case keep it and get an
     * empty option list.
     */
    public final void showListDialog(DeviceControl control) {

        String title = context.getString(R.string.chooseString);

        List options = new ArrayList<>();

        switch (control.getStyle()) {
            case INVERSE:
                title = context.getString(R.string.inverseOption);
                options = this.options.getInverseOptions();
                break;
            // Returns early with a toast and no dialog for value 1 on an RPW23 or RBW23, matching
            // the dimmed row in bindItem.
            case CONTROL_MODE:
                if (control.getValue().doubleValue() == 1. &&
                        (control.getDevice().getModel().equals(DeviceModel.RPW23) || control.getDevice().getModel().equals(DeviceModel.RBW23))) {
                    Toast.makeText(context, R.string.mode_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                title = context.getString(R.string.controlMode);
                options = this.options.getControlModeOptions();
                break;
            case STANDBY_MODE:
                title = context.getString(R.string.standbyModeTitle);
                options = this.options.getStandbyModeOptions();
                break;
            case RECEIVER_CONTROL:
                title = context.getString(R.string.receiverControlMode);
                options = this.options.getReceiverControlOptions(control.getDevice().getModel());
                break;
            case SENSOR_MODE:
                title = context.getString(R.string.deviceSensorMode);
                options = this.options.getSensorModeOptions(control.getDevice().getModel());
                break;
            case LOCK_MODE:
                title = context.getString(R.string.lockModeTitle);
                options = this.options.getLockModeOptions();
                break;
            case LOCK_MODE_BOOLEAN:
            case LOCK_ACTIVE_BOOLEAN:
                title = context.getString(R.string.lockActiveTitle);
                options = this.options.getLockActiveOptions();
                break;
            case MANUAL_MODE:
                title = context.getString(R.string.manualModeTitle);
                options = this.options.getManualModeOptions();
                break;
            case SYNC_TIME:
                title = context.getString(R.string.syncTimeTitle);
                options = this.options.getSyncTimeOptions();
                break;
            case PIN_ON_OFF:
                title = context.getString(R.string.pinOnOff);
                options = this.options.getPinOnOffOptions();
                break;
            case WORK_MODE:
                title = context.getString(R.string.deviceWorkModeTitle);
                options = this.options.getWorkModeOptions(control.getDevice().getModel());
                break;
            case TEMP_DELTA:
                title = context.getString(R.string.hysteresisTitle);
                options = this.options.getTempDeltaOptions();
                break;
            case DISPLAY_ROTATION:
                title = context.getString(R.string.screenRotation);
                options = this.options.getOnOffOptions();
                break;
            // These styles append the lowercased label to the generic title, so a label "Pump"
            // gives "<choose> pump".
            case PUMP_ACTIVE:
            case BURN_ACTIVE:
                title += " " + control.getLabel().toLowerCase();
                options = this.options.getOnOffOptions();
                break;
            case PUMP_ON_TIME:
            case PUMP_OFF_TIME:
            case BURN_ON_TIME:
                title += " " + control.getLabel().toLowerCase();
                options = this.options.getPumpTimeOptions();
                break;

            case WINDOW_TIME:
                title = context.getString(R.string.window_time);
                options = this.options.getWindowTimeOptions();
                break;

            case AL_PID_RULES:
                title = control.getLabel();
                options = this.options.getPidRulesOptions();
                break;
        }


        // The style id is passed so the chooser's result can be tied to the setting it edits.
        ConfigChooserDialog f = ConfigChooserDialog.newInstance(title, options, control.getStyle().getId());
        f.show(fragmentManager, f.getTag());
    }

    /**
     * Bounds default to 0–100; range styles derive one end from getMinValue() divided by 10, kept
     * 1 away from it. With getMinValue() 220: RANGE_MIN gives 5–21, RANGE_MAX gives 23–95 and
     * RANGE_MAX_FLOOR gives 23–45.
     */
    public final void openSliderDialog(DeviceControl deviceControl) {

        String label = deviceControl.getLabel();
        float min = 0.f;
        float max = 100.f;

        switch (deviceControl.getStyle()) {

            case RANGE_MIN:
            case RANGE_MIN_FLOOR:
                min = 5;
                max = (deviceControl.getMinValue() / 10.f) - 1;
                break;
            case RANGE_MAX:
                min = (deviceControl.getMinValue() / 10.f) + 1;
                max = 95;
                break;
            case RANGE_MAX_FLOOR:
                min = (deviceControl.getMinValue() / 10.f) + 1;
                max = 45;
                break;
        }

        showSliderDialog(deviceControl.getValue().intValue(), label, deviceControl.getStyle().getId(), min, max);
    }

    /**
     * Works out the picker's title from the style and passes the truncated int value and the style
     * id.
     */
    public final void showTemperatureDialog(DeviceControl control) {

        String title = context.getString(R.string.chooseString);

        switch (control.getStyle()) {

            // T0 and T1 are titled with the comfort mode name only when the label equals that
            // string; otherwise they get their own room-temperature titles.
            case T0:
                if (control.getLabel().equals(context.getString(R.string.modeComfort))) {
                    title = title + " " + context.getString(R.string.modeComfort);
                } else {
                    title = context.getString(R.string.roomTemperatureT0);
                }
                break;

            case T1:
                if (control.getLabel().equals(context.getString(R.string.modeComfort))) {
                    title = title + " " + context.getString(R.string.modeComfort);
                } else {
                    title = context.getString(R.string.roomTemperatureT1);
                }
                break;
            case T2:
                title = title + " " + context.getString(R.string.modeEco1);
                break;
            case T3:
                title = title + " " + context.getString(R.string.modeEco2);
                break;
            case HYSTERESIS:
                title = context.getString(R.string.hysteresisName);
                break;

            // Calibration controls use their own label as the whole title.
            case TEMP_CALIBRATION_EXTERNAL:
            case TEMP_CALIBRATION:
                title = control.getLabel();
                break;

        }

        showPickerDialog(control.getValue().intValue(), title, control.getStyle().getId());

    }

    /**
     * Bounds default to 0–100, and the suffix shown in the dialog is "/" plus the max, so
     * DISPLAY_BRIGHTNESS gets 1–8 with "/8" and AL_SAMPLE_FACTOR 0–255 with "/255".
     */
    public final void openNumberDialog(DeviceControl deviceControl) {

        String dialogTitle = context.getString(R.string.chooseString);

        int max = 100;
        int min = 0;

        switch (deviceControl.getStyle()) {
            case DISPLAY_BRIGHTNESS:
                dialogTitle = dialogTitle + " " + context.getString(R.string.displayBrightnessTitle).toLowerCase();
                min = 1;
                max = 8;
                break;

            case AL_SAMPLE_FACTOR:
                dialogTitle = dialogTitle + " " + "al_sample_factor";
                max = 255;
                break;

            case AL_PID_RULES:
                dialogTitle = dialogTitle + " " + "al_norm_percent ";
                min = 1;
                max = 99;
                break;

        }

        ValueLookupResult f = ValueLookupResult.newInstance(deviceControl.getStyle().getId(), deviceControl.getValue().intValue(), dialogTitle, "/" + max, min, max, false);
        f.show(fragmentManager, f.getTag());
        f.setCancelable(true);

    }

    /**
     * Builds the PIN dialog for the control's device and shows it at once, without going through
     * fragmentManager.
     */
    public final void showDeviceDialog(DeviceControl control) {
        DeviceDialogs.createPinDialog(context, control.getLabel(), control.getDevice()).show();
    }

    /**
     * Only the listed ordinals produce help; any other style shows nothing. Since the cases depend
     * on enum declaration order, inserting or moving a style constant changes which help appears.
     */
    public void showHelpDialog(DeviceControl control) {

        // cases are ordinals of the control's style
        int ordinal = control.getStyle().ordinal();
        DialogFragment dialog = null;

        switch (ordinal) {

            case 6:
            case 31:
                dialog = HelpDialog.newInstanceWithTitle(control.getLabel(), context.getString(R.string.mode_details));
                break;

            case 5:
                // The title comes from a raw numeric resource id instead of an R.string constant.
                dialog = HelpDialog.newInstanceWithTitle(context.getString(2132017421), context.getString(R.string.hysteresis_details));
                break;

            case 35:
                dialog = HelpDialog.newInstanceWithTitle("al_sample_factor", "interwały co ile ma następować korekta zaworu (krotność czterech minut) | domyślnie: 2");
                break;

            case 36:
                dialog = HelpDialog.newInstanceWithTitle("al_norm_percent ", " nr scenariusza jaki ma być wykonywany dla algorytmu PID | domyślnie: 0 ");
                break;

        }


        if (dialog != null)
            dialog.show(fragmentManager, "HelpDialogTag");
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Tapping the title opens help; the view argument is ignored by this and every other click
     * handler below.
     */
    public final void onHelpClick(final DeviceControl control, final View view) {
        showHelpDialog(control);
    }

    /**
     * The three slider handlers differ only in which view was tapped; all open the same slider
     * dialog.
     */
    public final void onSliderButtonClick(final DeviceControl control, final View view) {
        openSliderDialog(control);
    }

    public final void onSliderTextClick(final DeviceControl control, final View view) {
        openSliderDialog(control);
    }

    public final void onSliderRowClick(final DeviceControl control, final View view) {
        openSliderDialog(control);
    }

    /**
     * The number handlers serve the slider-type row's unit, value text and icon alike.
     */
    public final void onNumberButtonClick(final DeviceControl control, final View view) {
        openNumberDialog(control);
    }

    public final void onNumberTextClick(final DeviceControl control, final View view) {
        openNumberDialog(control);
    }

    public final void onNumberRowClick(final DeviceControl control, final View view) {
        openNumberDialog(control);
    }

    public final void onTemperatureValueClick(final DeviceControl control, final View view) {
        showTemperatureDialog(control);
    }

    public final void onListLabelClick(final DeviceControl control, final View view) {
        showListDialog(control);
    }

    public final void onListValueClick(final DeviceControl control, final View view) {
        showListDialog(control);
    }

    /**
     * The three PIN handlers all show the same device PIN dialog.
     */
    public final void onPinClick(final DeviceControl control, final View view) {
        showDeviceDialog(control);
    }

    public final void onPinTextClick(final DeviceControl control, final View view) {
        showDeviceDialog(control);
    }

    public final void onPinRowClick(final DeviceControl control, final View view) {
        showDeviceDialog(control);
    }

    public final void onTemperatureTextClick(final DeviceControl control, final View view) {
        showTemperatureDialog(control);
    }

    public final void onTemperatureRowClick(final DeviceControl control, final View view) {
        showTemperatureDialog(control);
    }

    /**
     * Holds the row's views; bindItem rewrites them for each control it binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView actionIcon;
        public final TextView titleText;
        public final TextView listValue;
        public final LinearLayout row;
        public final TextView sliderValue;
        public final TextView unitText;

        /**
         * The control most recently bound to this row, set at the start of bindItem.
         */
        public DeviceControl item;


        /**
         * Binding views are mapped under other names: valueText becomes sliderValue, listValueText
         * listValue and rowLayout row.
         */
        public ViewHolder(ItemSettingBinding binding) {
            super(binding.getRoot());

            titleText = binding.titleText;
            sliderValue = binding.valueText;
            actionIcon = binding.actionIcon;
            row = binding.rowLayout;
            listValue = binding.listValueText;
            unitText = binding.unitText;
        }
    }
}
