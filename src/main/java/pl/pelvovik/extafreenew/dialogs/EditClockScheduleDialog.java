/*
 * Edits one time block of a day's temperature schedule: its start and end half-hour slots, its
 * type (T0 to T3), the preset temperature and colour that come with the type, and an optional own
 * colour. One of the two factories packs the inputs into the argument Bundle. initViews reads them
 * back, builds or restores clockSchedule, chooses the text or icon layout from mode and channel,
 * and registers with EventBus. The picker dialogs answer through the onEvent handlers, which write
 * into the shared clockSchedule. Save parses typed text, validates, then sends through one of
 * three ReceiverManager calls; success posts a ModeChangedEvent and both outcomes dismiss.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.device.clock.ClockSchedule;
import pl.nortara.model.device.clock.Schedule;
import pl.nortara.model.device.clock.ScheduleType;
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;
import unnamed.ModeChangedEvent;
import unnamed.TimeFormatUtils;
import unnamed.TimePickedEvent;
import unnamed.Timestamp;
import unnamed.ToastHelper;

public class EditClockScheduleDialog extends BaseDialog {

    @BindView(R.id.to_hour) TextView mToHour;
    @BindView(R.id.from_hour) TextView mFromHour;
    @BindView(R.id.temperature) TextView mTemperature;
    @BindView(R.id.category_type_text) TextView mCategoryType;
    @BindView(R.id.color_circle) View mColorCircle;
    @BindView(R.id.comfort_image) ImageView mComfortImage;
    @BindView(R.id.economical_image) ImageView mEconomicalImage;
    @BindView(R.id.outside_image) ImageView mOutsideHouseImage;
    @BindView(R.id.user_image) ImageView mUserImage;
    @BindView(R.id.comfort_text) TextView mComfortText;
    @BindView(R.id.economical_text) TextView mEconomicalText;
    @BindView(R.id.outside_text) TextView mOutsideHouseText;
    @BindView(R.id.user_text) TextView mUserText;
    @BindView(R.id.color_text) TextView mColorText;
    @BindView(R.id.layout_text) LinearLayout mTextLayout;
    @BindView(R.id.layout_icons) LinearLayout mIconLayout;
    @BindView(R.id.save_button) Button mSaveButton;

    /**
     * The block being edited, shared by every click handler, event handler and save path; its
     * times are half-hour slot numbers and its temperature is in tenths of a degree.
     */
    public ClockSchedule clockSchedule;
    public int dayOfWeek;
    /**
     * Preset colours and temperatures indexed 0 to 3 by schedule type, in the order OUTSIDE_HOME,
     * ECONOMICAL, COMFORT, then USER through the default branch of applyScheduleType.
     */
    public List globalColors;
    public List globalTemperatures;
    public List dayTemperatures;
    /**
     * Minus one, or a value from 0 to 3; it picks the layout in initViews, the label style in
     * applyScheduleType and the save path in onSaveClicked.
     */
    public int mode;
    public int deviceId;
    /**
     * Target of both save paths, which write the block's type into its per-slot list and its
     * colour list.
     */
    public Schedule daySchedule;
    /**
     * Minus one marks the logical schedule: the text layout, the logical save, a fixed colour and
     * a changed colour label.
     */
    public int channel;
    /**
     * Only newScheduleDialog supplies this; initViews reads the global lists from it when the list
     * arguments are absent.
     */
    public Schedule schedule;

    /**
     * The lists are copied into ArrayLists because the Bundle stores only ArrayList<Integer>, so
     * all three list parameters must be non-null. The list parameter named daySchedule goes under
     * "day_temp", and the Schedule goes under "day_schedule" but not "schedule". The global lists
     * therefore always come from the arguments.
     */
    public static EditClockScheduleDialog newClockScheduleDialog(ClockSchedule clockSchedule, Schedule schedule, List daySchedule, List globalSchedule, List globalColors, int deviceId, int channel, int dayOfWeek, int mode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clock_schedule", clockSchedule);
        bundle.putInt("day_of_week", dayOfWeek);
        bundle.putInt("id", deviceId);
        bundle.putInt("channel", channel);
        bundle.putIntegerArrayList("global_temp", new ArrayList<>(globalSchedule));
        bundle.putIntegerArrayList("global_colors", new ArrayList<>(globalColors));
        bundle.putIntegerArrayList("day_temp", new ArrayList<>(daySchedule));
        bundle.putSerializable("day_schedule", schedule);
        bundle.putInt("mode", mode);
        final EditClockScheduleDialog dialog = new EditClockScheduleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores the same Schedule under both keys and passes no lists or clock block, so initViews
     * takes the global lists from the Schedule and starts a new block of type T0.
     */
    public static EditClockScheduleDialog newScheduleDialog(Schedule schedule, int deviceId, int channel, int dayOfWeek, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", deviceId);
        bundle.putInt("channel", channel);
        bundle.putInt("day_of_week", dayOfWeek);
        bundle.putInt("mode", mode);
        bundle.putSerializable("day_schedule", schedule);
        bundle.putSerializable("schedule", schedule);
        final EditClockScheduleDialog dialog = new EditClockScheduleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_edit_clock_schedule;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            clockSchedule = getArguments().getParcelable("clock_schedule");
            globalTemperatures = getArguments().getIntegerArrayList("global_temp");
            dayTemperatures = getArguments().getIntegerArrayList("day_temp");
            mode = getArguments().getInt("mode");
            deviceId = getArguments().getInt("id");
            channel = getArguments().getInt("channel");
            dayOfWeek = getArguments().getInt("day_of_week");
            schedule = (Schedule) getArguments().getSerializable("schedule");
            daySchedule = (Schedule) getArguments().getSerializable("day_schedule");
            globalColors = getArguments().getIntegerArrayList("global_colors");
        }
        // These fallbacks read schedule, so they hold only for a dialog built by
        // newScheduleDialog.
        if (globalTemperatures == null) {
            globalTemperatures = schedule.getGlobalTemperatures();
        }
        if (dayTemperatures == null) {
            dayTemperatures = schedule.getTemperatures();
        }
        if (globalColors == null) {
            globalColors = schedule.getColors();
        }
        // applyScheduleType replaces the block's colour with the type's preset, so the block's own
        // colour is saved first and put back afterwards. The temperature is not restored and stays
        // the preset.
        if (clockSchedule != null) {
            refreshTimeLabels();
            final Integer savedColor = clockSchedule.getColor();
            applyScheduleType(clockSchedule.getScheduleType());
            clockSchedule.setColor(savedColor);
            ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt(clockSchedule.getColor()));
        } else {
            // A new block starts as OUTSIDE_HOME with colour index 0.
            clockSchedule = new ClockSchedule();
            applyScheduleType(ScheduleType.OUTSIDE_HOME);
            clockSchedule.setColor((Integer) globalColors.get(0));
            ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt((Integer) globalColors.get(0)));
        }
        // Modes 0 to 3 use the text layout with hours-only pickers. Mode -1 with channel -1 uses
        // the text layout with the full time picker. Mode -1 with any other channel uses the icon
        // layout.
        if (mode >= 0 && mode <= 3) {
            mIconLayout.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.VISIBLE);
            bindTextClickListenersHoursOnly();
        } else if (channel == -1) {
            mIconLayout.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.VISIBLE);
            bindTextClickListenersWithPicker();
        } else {
            mIconLayout.setVisibility(View.VISIBLE);
            mTextLayout.setVisibility(View.GONE);
            registerIconClickListeners();
        }

        if (channel == -1) {
            mColorText.setText(getString(R.string.logical_schedule_colors) + ":");
        }

        // Registration comes last, so the onEvent handlers only run once the fields and views
        // above are set. It is matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.color_circle)
    public void onPickColorClicked() {
        // The logical schedule keeps its type colours; the circle opens no picker there.
        if (channel == -1) {
            return;
        }
        final ColorPickerDialog dialog = ColorPickerDialog.newInstance();
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "ColorPickerDialog");
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {

        // Runs before validation, so a temperature typed by the user replaces the preset value.
        // Empty or non-numeric text keeps the preset value.
        updateTemperatureFromText();

        if (isScheduleValid()) {
            // Any mode other than -1 sends the GCK save. Otherwise the channel chooses between the
            // logical save and adding a single entry.
            if (mode != -1) {
                saveGckSchedule();
            } else if (channel == -1) {
                saveLogicalSchedule();
            } else {
                addNewHourToSchedule();
            }
        } else {
            // An invalid range leaves the dialog open so the times can be corrected.
            ToastHelper.show(R.string.schedule_error);
        }
    }

    /**
     * The four icon handlers are used only by registerIconClickListeners, in the icon layout.
     */
    private void onComfortImageClick(View view) {
        applyScheduleType(ScheduleType.COMFORT);
    }

    private void onEconomicalImageClick(View view) {
        applyScheduleType(ScheduleType.ECONOMICAL);
    }

    private void onUserImageClick(View view) {
        applyScheduleType(ScheduleType.USER);
    }

    private void onOutsideHouseImageClick(View view) {
        applyScheduleType(ScheduleType.OUTSIDE_HOME);
    }

    /**
     * Picker id 0 sets the start time and id 1 the end time, matching onEvent(TimePickedEvent).
     */
    private void onFromHourPickerClick(View view) {
        final CustomTimePickerDialog dialog = CustomTimePickerDialog.newInstance(0, clockSchedule.getStartTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    private void onToHourPickerClick(View view) {
        final CustomTimePickerDialog dialog = CustomTimePickerDialog.newInstance(1, clockSchedule.getEndTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    private void registerIconClickListeners() {
        mComfortImage.setOnClickListener(this::onComfortImageClick);
        mEconomicalImage.setOnClickListener(this::onEconomicalImageClick);
        mUserImage.setOnClickListener(this::onUserImageClick);
        mOutsideHouseImage.setOnClickListener(this::onOutsideHouseImageClick);
        mFromHour.setOnClickListener(this::onFromHourPickerClick);
        mToHour.setOnClickListener(this::onToHourPickerClick);
    }

    /**
     * The four text handlers and the hours-only pickers below are wired by
     * bindTextClickListenersHoursOnly for modes 0 to 3.
     */
    public final void onComfortTextClick(View view) {
        applyScheduleType(ScheduleType.COMFORT);
    }

    public final void onEconomicalTextClick(View view) {
        applyScheduleType(ScheduleType.ECONOMICAL);
    }

    public final void onUserTextClick(View view) {
        applyScheduleType(ScheduleType.USER);
    }

    public final void onOutsideHouseTextClick(View view) {
        applyScheduleType(ScheduleType.OUTSIDE_HOME);
    }

    /**
     * Uses the same picker ids as the full picker, 0 for start and 1 for end, so
     * onEvent(TimePickedEvent) handles both picker kinds.
     */
    public final void onFromHourHoursOnlyClick(View view) {
        final CustomTimePickerDialogHoursOnly dialog = CustomTimePickerDialogHoursOnly.newInstance(0, clockSchedule.getStartTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    public final void onToHourHoursOnlyClick(View view) {
        final CustomTimePickerDialogHoursOnly dialog = CustomTimePickerDialogHoursOnly.newInstance(1, clockSchedule.getEndTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    /**
     * The handlers from here to addNewHourToSchedule are wired by bindTextClickListenersWithPicker
     * for the logical schedule. They set the same types as the text handlers above and differ only
     * in using the full time picker.
     */
    public final void onFromHourTimeClick(View view) {
        final CustomTimePickerDialog dialog = CustomTimePickerDialog.newInstance(0, clockSchedule.getStartTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    public final void onToHourTimeClick(View view) {
        final CustomTimePickerDialog dialog = CustomTimePickerDialog.newInstance(1, clockSchedule.getEndTime());
        dialog.showDialog(requireActivity().getSupportFragmentManager(), "custom_time_picker");
    }

    public final void onComfortLabelClick(View view) {
        applyScheduleType(ScheduleType.COMFORT);
    }

    public final void onEconomicalLabelClick(View view) {
        applyScheduleType(ScheduleType.ECONOMICAL);
    }

    public final void onUserLabelClick(View view) {
        applyScheduleType(ScheduleType.USER);
    }

    public final void onOutsideHouseLabelClick(View view) {
        applyScheduleType(ScheduleType.OUTSIDE_HOME);
    }

    /**
     * Sends only this one block for the day, device and channel. On success it posts the block
     * itself in a ModeChangedEvent. On failure the error is not shown, and the dialog closes in
     * both cases.
     */
    public final void addNewHourToSchedule() {
        ReceiverManager.addNewHourToSchedule(dayOfWeek, deviceId, channel, clockSchedule, new ReceiverManager.OnUpdateReceiverListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ModeChangedEvent(getClockSchedule(EditClockScheduleDialog.this)));
                dismiss();
            }

            @Override
            public void onFailure(Error error) {
                dismiss();
            }
        });
    }

    /**
     * The type's API number is both the index into the colour list and the value written into each
     * covered slot of the per-slot list. An end of 0 means the end of the day. For example, start
     * 14 with end 0 becomes slots 14 to 47. The lists need at least 48 slots and more entries than
     * the largest type number.
     */
    public final void saveGckSchedule() {
        final int type = clockSchedule.getScheduleType().getmApiNumber();
        int from = clockSchedule.getStartTime();
        int to = clockSchedule.getEndTime();
        if (to == 0) {
            to = 48;
        }
        final List<Integer> colors = daySchedule.getColors();
        colors.set(type, clockSchedule.getColor());
        daySchedule.setColors(colors);
        final List<Integer> temperatures = daySchedule.getTemperatures();
        // The end slot is exclusive. With start 20 and end 24, slots 20 to 23 are set. A start
        // equal to the end writes nothing.
        for (int i = from; i < to; i++) {
            temperatures.set(i, type);
        }
        daySchedule.setTemperatures(temperatures);

        // mode is passed on to the device call, and success posts the day of week, not the block.
        ReceiverManager.saveScheduleGCK(deviceId, dayOfWeek, daySchedule, mode, new ReceiverManager.OnUpdateReceiverListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ModeChangedEvent(getDayOfWeek(EditClockScheduleDialog.this)));
                dismiss();
            }

            @Override
            public void onFailure(Error error) {
                dismiss();
            }
        });
    }

    /**
     * Builds daySchedule the same way as saveGckSchedule. Only the call differs: it sends no mode,
     * and it is the path for channel -1 with mode -1.
     */
    public final void saveLogicalSchedule() {
        final int type = clockSchedule.getScheduleType().getmApiNumber();
        int from = clockSchedule.getStartTime();
        int to = clockSchedule.getEndTime();
        if (to == 0) {
            to = 48;
        }
        final List<Integer> colors = daySchedule.getColors();
        colors.set(type, clockSchedule.getColor());
        daySchedule.setColors(colors);
        final List<Integer> temperatures = daySchedule.getTemperatures();
        for (int i = from; i < to; i++) {
            temperatures.set(i, type);
        }
        daySchedule.setTemperatures(temperatures);

        ReceiverManager.saveScheduleLogical(deviceId, dayOfWeek, daySchedule, new ReceiverManager.OnUpdateReceiverListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ModeChangedEvent(getDayOfWeek(EditClockScheduleDialog.this)));
                dismiss();
            }

            @Override
            public void onFailure(Error error) {
                dismiss();
            }
        });

    }

    /**
     * Converts degrees to tenths and truncates toward zero. "21.5" gives 215, "21.57" gives 215,
     * and "-0.5" gives -5.
     */
    public final void updateTemperatureFromText() {
        final double temperatureDegrees;
        try {
            temperatureDegrees = Double.parseDouble(mTemperature.getText().toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text keeps the current temperature.
            return;
        }
        final int temperatureFraction = (int) (temperatureDegrees * 10);
        clockSchedule.setTemperature(temperatureFraction);
    }

    /**
     * Sets the type's preset temperature, colour and label on both the views and clockSchedule.
     * The selected icon is tinted nearly white, and the comfort icon is tinted cyan whenever it is
     * not selected. The label is the localized type name for mode -1 with a real channel, and
     * otherwise the centred code T0 to T3.
     */
    public final void applyScheduleType(ScheduleType type) {
        int temperature;
        String category;
        int categoryResId = 0;
        switch (type) {
            case OUTSIDE_HOME:
                temperature = (int) globalTemperatures.get(0);
                category = "T0";
                categoryResId = R.string.tryb_wylacz;
                mUserImage.clearColorFilter();
                mComfortImage.setColorFilter(getResources().getColor(R.color.cyan));
                mEconomicalImage.clearColorFilter();
                mOutsideHouseImage.setColorFilter(getResources().getColor(R.color.nearly_white));
                ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt((Integer) globalColors.get(0)));
                clockSchedule.setColor((Integer) globalColors.get(0));
                break;
            case ECONOMICAL:
                temperature = (int) globalTemperatures.get(1);
                category = "T1";
                categoryResId = R.string.tryb_oszczedny;
                mUserImage.clearColorFilter();
                mComfortImage.setColorFilter(getResources().getColor(R.color.cyan));
                mOutsideHouseImage.clearColorFilter();
                mEconomicalImage.setColorFilter(getResources().getColor(R.color.nearly_white));
                ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt((Integer) globalColors.get(1)));
                clockSchedule.setColor((Integer) globalColors.get(1));
                break;
            case COMFORT:
                temperature = (int) globalTemperatures.get(2);
                category = "T2";
                categoryResId = R.string.tryb_komfort;
                mUserImage.clearColorFilter();
                mEconomicalImage.clearColorFilter();
                mOutsideHouseImage.clearColorFilter();
                mComfortImage.setColorFilter(getResources().getColor(R.color.nearly_white));
                ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt((Integer) globalColors.get(2)));
                clockSchedule.setColor((Integer) globalColors.get(2));
                break;

            // Any type not matched above, USER included, uses index 3.
            default:
                temperature = (int) globalTemperatures.get(3);
                category = "T3";
                categoryResId = R.string.tryb_uzytkownika;
                mEconomicalImage.clearColorFilter();
                mComfortImage.setColorFilter(getResources().getColor(R.color.cyan));
                mOutsideHouseImage.clearColorFilter();
                mUserImage.setColorFilter(getResources().getColor(R.color.nearly_white));
                ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt((Integer) globalColors.get(3)));
                clockSchedule.setColor((Integer) globalColors.get(3));
                break;
        }
        if (mode == -1 && channel != -1) {
            mCategoryType.setText(getResources().getString(categoryResId));
        } else {
            mCategoryType.setText(category);
            mCategoryType.setGravity(Gravity.CENTER);
        }
        // Temperatures are in tenths, so 215 shows as "21.5" and 200 as "20.0".
        mTemperature.setText("" + ((float) temperature / 10));
        clockSchedule.setTemperature(temperature);
        // The stored temperature and type now match the preset; a typed value replaces the
        // temperature only at save time.
        clockSchedule.setScheduleType(type.getmApiNumber());

        updateSaveButtonState();
    }

    /**
     * An end of 0 means the end of the day and is always valid. Otherwise the end must not be
     * before the start: start 20 with end 18 fails, and start 20 with end 20 passes.
     */
    public final boolean isScheduleValid() {

        //Check if there is no invalid input
        if (clockSchedule.getEndTime().intValue() != 0) {
            return clockSchedule.getEndTime().intValue() >= clockSchedule.getStartTime().intValue();
        }

        return true;
    }

    /**
     * Refreshes both time labels from the block's slot numbers; called after any time change and
     * on restore.
     */
    public final void refreshTimeLabels() {
        mFromHour.setText(TimeFormatUtils.formatHalfHourSlot(clockSchedule.getStartTime()));
        mToHour.setText(TimeFormatUtils.formatHalfHourSlot(clockSchedule.getEndTime()));
    }

    public final void bindTextClickListenersHoursOnly() {
        mComfortText.setOnClickListener(this::onComfortTextClick);
        mEconomicalText.setOnClickListener(this::onEconomicalTextClick);
        mUserText.setOnClickListener(this::onUserTextClick);
        mOutsideHouseText.setOnClickListener(this::onOutsideHouseTextClick);
        mFromHour.setOnClickListener(this::onFromHourHoursOnlyClick);
        mToHour.setOnClickListener(this::onToHourHoursOnlyClick);
    }

    public final void bindTextClickListenersWithPicker() {
        mComfortText.setOnClickListener(this::onComfortLabelClick);
        mEconomicalText.setOnClickListener(this::onEconomicalLabelClick);
        mUserText.setOnClickListener(this::onUserLabelClick);
        mOutsideHouseText.setOnClickListener(this::onOutsideHouseLabelClick);
        mFromHour.setOnClickListener(this::onFromHourTimeClick);
        mToHour.setOnClickListener(this::onToHourTimeClick);
    }

    /**
     * Only selects the save button; nothing in this class deselects it again.
     */
    private void updateSaveButtonState() {
        if (mTemperature.getText() != null && mFromHour.getText() != null && mToHour.getText() != null) {
            mSaveButton.setSelected(true);
        }
    }

    /**
     * The colour comes in the event's timestamp value. One conversion tints the circle and another
     * gives the int stored in the block.
     */
    public void onEvent(Timestamp event) {
        ((GradientDrawable) mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt(event.getTimestamp()));
        int color = TimeFormatUtils.fromColorLong(event.getTimestamp());
        clockSchedule.setColor(color);
    }

    public void onEvent(TimePickedEvent event) {
        // Times are counted in half-hour slots; an end time of 0 stands for the end of the day (slot 48)
        int hourAsNumber = event.getHour() * 2 + event.getHalfHour();
        if (event.getPickerId() == 1) {
            if (hourAsNumber == 0) {
                hourAsNumber = 48;
            }
            clockSchedule.setEndTime(hourAsNumber);
        } else {
            clockSchedule.setStartTime(hourAsNumber);
        }
        refreshTimeLabels();
    }

    /**
     * Lets the anonymous success listeners read the dialog's fields for the events they post.
     */
    public static ClockSchedule getClockSchedule(EditClockScheduleDialog dialog) {
        return dialog.clockSchedule;
    }

    public static int getDayOfWeek(EditClockScheduleDialog dialog) {
        return dialog.dayOfWeek;
    }
}
