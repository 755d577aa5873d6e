/*
 * Shows one day of a heating schedule as a colored clock with current and set temperatures, for
 * either a receiver or a logical function handed in through the arguments. Loading goes through
 * ClockPresenter, which calls back onScheduleLoaded; that stores scheduleDay and redraws the
 * labels and color ranges. GCK01 receivers also carry a schedule mode (0 to 3) stored on the
 * receiver object; the mode row cycles it and posts ModeChangedEvent so every registered page
 * reloads in that mode. A clock tap sets awaitingDaySelection so that only this page reacts to the
 * day dialog's EventBus replies, which either copy the schedule to other days or open the edit
 * activity.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.clock.ClockSchedule;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.clock.EditDaySchedulesActivity;
import pl.pelvovik.extafreenew.dialogs.EditClockScheduleDialog;
import pl.pelvovik.extafreenew.views.ClockView;

import unnamed.ClockPresenter;
import unnamed.ClockScheduleListener;
import unnamed.DayAssignDialog;
import unnamed.DaysSelectedEvent;
import unnamed.EditSchedulesEvent;
import de.greenrobot.event.EventBus;
import unnamed.ModeChangedEvent;
import unnamed.TimeFormatUtils;

public class ClockFragment extends Fragment implements ClockScheduleListener {

    @BindView(R.id.clock_view)
    ClockView mClockView;

    @BindView(R.id.actual_temperature_tv)
    TextView mActualTemperatureTextView;

    // Scheduled temperatures
    @BindView(R.id.comfort_temp_tv)
    TextView mComfortTempLabel;

    @BindView(R.id.economical_temp_tv)
    TextView mEconomicTempLabel;

    @BindView(R.id.outside_temp_tv)
    TextView mOutsideHouseTempLabel;

    @BindView(R.id.user_temp_tv)
    TextView mUserTempLabel;

    @BindView(R.id.out_house_temp_layout)
    LinearLayout mOutsideHouseTempLayout;

    @BindView(R.id.user_temp_layout)
    LinearLayout mUserTempLayout;

    @BindView(R.id.clock_setting_fab_up)
    LinearLayout mClockSettingFabUp;

    @BindView(R.id.clock_setting_fab_down)
    LinearLayout mClockSettingFabDown;

    @BindView(R.id.mode_tv)
    TextView mModeText;

    @BindView(R.id.mode_layout)
    LinearLayout mModeLayout;

    @BindView(R.id.comfort_temp_iv)
    ImageView mComfortTempCircle;

    @BindView(R.id.economical_temp_iv)
    ImageView mEconomicalTempCircle;

    @BindView(R.id.outside_temp_iv)
    ImageView mOutsideHouseTempCircle;

    @BindView(R.id.user_temp_iv)
    ImageView mUserTempCircle;

    @BindView(R.id.dayClockFragmentGCK01FAB)
    FloatingActionButton mButton;

    @BindView(R.id.mode_img)
    ImageView mModeImage;

    /**
     * Null until the first onScheduleLoaded; onFabClick and the DaysSelectedEvent handler check
     * it, while the drawing and label methods assume it is set.
     */
    public ClockScheduleDay scheduleDay;
    /**
     * Set for logical-function pages; when device is null, openEditSchedules takes its id from
     * here.
     */
    public LogicalFunction logicalFunction;
    public Receiver device;
    public TemperatureJson temperatureConfig;
    public int dayNumber;
    public ClockPresenter presenter;
    /**
     * True only between a clock tap on this page and the reply to its day dialog, so other pages
     * that receive the same EventBus events ignore them.
     */
    public boolean awaitingDaySelection = false;
    /**
     * Mirrors the last setUserVisibleHint value; logical schedules reload on resume or a mode
     * change only while this is true.
     */
    public boolean userVisible = false;
    /**
     * -1 on non-GCK01 and logical pages, otherwise the GCK01 mode 0 to 3; it is passed on to the
     * edit dialog and the edit activity.
     */
    public int modeNumber;


    /**
     * The argument keys written here must match the ones onCreateView reads back; the objects
     * travel as Serializable extras.
     */
    public static ClockFragment newInstance(Receiver device, LogicalFunction logical, TemperatureJson json, int index, int mode) {
        Bundle args = new Bundle();
        ClockFragment fragment = new ClockFragment();
        args.putInt("DayNumber", index);
        args.putInt("ModeNumber", mode);
        args.putSerializable("DayReceiver", device);
        args.putSerializable("Logical", logical);
        args.putSerializable("LogicalConfig", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        // Unused
    }

    @Override
    public void onScheduleLoaded(final ClockScheduleDay schedule) {
        // A GCK01 answer has no command id, so it completes every GCK01 request still waiting. One
        // for another day is ignored and this page's day requested again.
        if (modeNumber != -1 && schedule.getDay() != dayNumber) {
            presenter.loadGckSchedule(device, modeNumber, dayNumber);
            return;
        }
        // The schedule is stored before the three redraw calls because each of them reads
        // scheduleDay.
        scheduleDay = schedule;
        updateActualTemperature();
        updateTemperatureLabels();
        drawColorRanges();
    }

    public final void drawColorRanges() {
        // Each ClockSchedule paints its start-to-end range on the clock in its own color.
        for (ClockSchedule sch : scheduleDay.getSchedules()) {
            mClockView.setColorRange(sch.getStartTime(), sch.getEndTime(),
                    TimeFormatUtils.toColorInt(sch.getColor()));
        }
    }

    public final void updateActualTemperature() {
        mClockView.setTime(scheduleDay.getTime());
        // Fragment.getString throws when the fragment is not attached to a context; the exception
        // is only printed and the label keeps its old text.
        try {
            // The value 9999 is shown as "--.-" instead of a number; any other value is in tenths
            // of a degree, so 215 displays as 21.5℃.
            if (scheduleDay.getActualTemperature() == 9999) {
                mActualTemperatureTextView.setText(getString(R.string.effect_actual_temperature) + " " + "--.-" + "\u2103");
            } else {
                mActualTemperatureTextView.setText(getString(R.string.effect_actual_temperature) + " " + (double) scheduleDay.getActualTemperature()/10 + "\u2103");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateTemperatureLabels() {
        // Both lists are indexed 0 to 3 in parallel and must hold at least four entries;
        // temperatures are in tenths, so 180 / 10.0f formats as 18.0.
        List<Integer> temperatures = scheduleDay.getGlobalTemperatures();
        List<Integer> colors = scheduleDay.getColors();

        if (device != null) {
            // Non-GCK01 receivers put index 0 to 3 in the outside, economy, comfort and user rows,
            // in that order.
            if (device.getModel() != DeviceModel.GCK01) {
                mOutsideHouseTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, getResources().getString(R.string.temperature_outside), (float) temperatures.get(0) / 10.0f));
                mEconomicTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, getResources().getString(R.string.temperature_economy), (float) temperatures.get(1) / 10.0f));
                mComfortTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, getResources().getString(R.string.temperature_comfort), (float) temperatures.get(2) / 10.0f));
                mUserTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, getResources().getString(R.string.temperature_user), (float) temperatures.get(3) / 10.0f));

                mOutsideHouseTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(0)));
                mEconomicalTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(1)));
                mComfortTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(2)));
                mUserTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(3)));
            } else {
                // GCK01 names the set points T0 to T3 but places them in a different order: T1 in
                // the outside row, T2 in the economy row, T0 in the comfort row and T3 in the user
                // row, each circle tinted with the color at the same index.
                mOutsideHouseTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T1", (float) temperatures.get(1) / 10.0f));
                mOutsideHouseTempLabel.setGravity(Gravity.RIGHT);
                mOutsideHouseTempLabel.setPadding(0, 0, 20, 0);
                mOutsideHouseTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(1)));

                mEconomicTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T2", (float) temperatures.get(2) / 10.0f));
                mEconomicTempLabel.setGravity(Gravity.RIGHT);
                mEconomicTempLabel.setPadding(0, 0, 20, 0);
                mEconomicalTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(2)));

                mComfortTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T0", (float) temperatures.get(0) / 10.0f));
                mComfortTempLabel.setGravity(Gravity.RIGHT);
                mComfortTempLabel.setPadding(0, 0, 20, 0);
                mComfortTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(0)));

                mUserTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T3", (float) temperatures.get(3) / 10.0f));
                mUserTempLabel.setGravity(Gravity.RIGHT);
                mUserTempLabel.setPadding(0, 0, 20, 0);
                mUserTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(3)));

                // Widths above 480 px get 180 px right padding and widths strictly between 300 and
                // 480 get 100; any other width, including 0 before the first layout pass, leaves
                // the padding unchanged.
                if(mOutsideHouseTempLayout.getWidth() > 480) {
                    mOutsideHouseTempLayout.setPadding(0, 0, 180, 0);
                    mUserTempLayout.setPadding(0, 0, 180, 0);
                } else if (mOutsideHouseTempLayout.getWidth() > 300 && mOutsideHouseTempLayout.getWidth() < 480) {
                    mOutsideHouseTempLayout.setPadding(0, 0, 100, 0);
                    mUserTempLayout.setPadding(0, 0, 100, 0);
                }
            }
        } else {
            // A page without a receiver, meaning a logical function, uses the same T0 to T3
            // arrangement as GCK01.
            mOutsideHouseTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T1", (float) temperatures.get(1) / 10.0f));
            mOutsideHouseTempLabel.setGravity(Gravity.RIGHT);
            mOutsideHouseTempLabel.setPadding(0, 0, 20, 0);
            mOutsideHouseTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(1)));

            mEconomicTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T2", (float) temperatures.get(2) / 10.0f));
            mEconomicTempLabel.setGravity(Gravity.RIGHT);
            mEconomicTempLabel.setPadding(0, 0, 20, 0);
            mEconomicalTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(2)));

            mComfortTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T0", (float) temperatures.get(0) / 10.0f));
            mComfortTempLabel.setGravity(Gravity.RIGHT);
            mComfortTempLabel.setPadding(0, 0, 20, 0);
            mComfortTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(0)));

            mUserTempLabel.setText(getResources().getString(R.string.clock_temperature_setup, "T3", (float) temperatures.get(3) / 10.0f));
            mUserTempLabel.setGravity(Gravity.RIGHT);
            mUserTempLabel.setPadding(0, 0, 20, 0);
            mUserTempCircle.setColorFilter(TimeFormatUtils.toColorInt(colors.get(3)));

            if(mOutsideHouseTempLayout.getWidth() > 480) {
                mOutsideHouseTempLayout.setPadding(0, 0, 180, 0);
                mUserTempLayout.setPadding(0, 0, 180, 0);
            } else if (mOutsideHouseTempLayout.getWidth() > 300 && mOutsideHouseTempLayout.getWidth() < 480) {
                mOutsideHouseTempLayout.setPadding(0, 0, 100, 0);
                mUserTempLayout.setPadding(0, 0, 100, 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock, container, false);
        // Binding has to come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        // The presenter reports results back through this fragment's ClockScheduleListener
        // methods.
        presenter = new ClockPresenter(getContext(), this);
        // Without arguments the fields keep their defaults, device stays null and the non-GCK01
        // branch below runs.
        if (getArguments() != null && getArguments().containsKey("DayNumber")) {
            dayNumber = getArguments().getInt("DayNumber");
            device = (Receiver) getArguments().getSerializable("DayReceiver");
            logicalFunction = (LogicalFunction) getArguments().getSerializable("Logical");
            temperatureConfig = (TemperatureJson) getArguments().getSerializable("LogicalConfig");
            modeNumber = getArguments().getInt("ModeNumber");
        }
        // Only GCK01 pages load their schedule right here; the other pages load in onResume or
        // when they become visible.
        if (device != null && device.getModel() == DeviceModel.GCK01) {
            updateModeView(modeNumber);
            ((GCK01Receiver) device).setScheduleMode(modeNumber);
            mModeLayout.setVisibility(View.VISIBLE);
            mClockSettingFabUp.setVisibility(View.VISIBLE);
            mClockSettingFabDown.setVisibility(View.GONE);
            presenter.loadGckSchedule(device, modeNumber, dayNumber);
        } else {
            // The -1 tells onScheduleLoaded to skip its day check.
            modeNumber = -1;
            mModeLayout.setVisibility(View.GONE);
            mClockSettingFabUp.setVisibility(View.GONE);
            mClockSettingFabDown.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.mode_layout)
    public void onEditModeClicked() {
        Integer mode;
        // The mode cycles 0→1→2→3→0, so mode 3 wraps to 0.
        if (((GCK01Receiver) device).getScheduleMode() == 3) {
            mode = 0;
        } else {
            mode = ((GCK01Receiver) device).getScheduleMode() + 1;
        }
        modeNumber = mode;
        ((GCK01Receiver) device).setScheduleMode(mode);
        presenter.loadGckSchedule(device, modeNumber, dayNumber);
        // The event reaches every registered ClockFragment, this one included; this page's mode
        // row is redrawn through that handler rather than here.
        EventBus.getDefault().post(new ModeChangedEvent());
    }

    /**
     * Each page reloads its own dayNumber, a GCK01 page in the receiver's current mode. The logical
     * schedule reloads only while the page is visible.
     */
    public void onEvent(ModeChangedEvent event) {
        if (device != null) {
            if (device.getModel() == DeviceModel.GCK01) {
                modeNumber = ((GCK01Receiver) device).getScheduleMode();
                presenter.loadGckSchedule(device, modeNumber, dayNumber);
                updateModeView(modeNumber);
            } else {
                presenter.loadSchedule(device, dayNumber);
            }
        }
        if (logicalFunction != null && userVisible) {
            presenter.loadLogicalSchedule(logicalFunction, temperatureConfig, dayNumber);
        }
    }

    /**
     * 0 is comfort, 1 user, 2 economy and 3 manual; any other value leaves the mode row as it was.
     */
    public final void updateModeView(int modeNumber) {
        switch (modeNumber) {
            case 0:
                mModeImage.setImageResource(R.drawable.ic_comfort);
                mModeText.setText(getText(R.string.effect_mode_comfort));
                break;
            case 1:
                mModeImage.setImageResource(R.drawable.ic_user_temp);
                mModeText.setText(getText(R.string.effect_mode_user));
                break;
            case 2:
                mModeImage.setImageResource(R.drawable.ic_economy);
                mModeText.setText(getText(R.string.effect_mode_economic));
                break;
            case 3:
                mModeImage.setImageResource(R.drawable.ic_manual_temp);
                mModeText.setText(getText(R.string.effect_mode_manual));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.dayClockFragmentGCK01FAB, R.id.fab_text})
    public void onFabClick() {
        EditClockScheduleDialog dialog = null;
        // No dialog opens until a schedule has loaded; if both device and logicalFunction are set,
        // the second branch replaces the first dialog, and -1 stands in the channel slot for
        // logical functions.
        if (device != null && scheduleDay != null) {
            dialog = EditClockScheduleDialog.newScheduleDialog(scheduleDay.getSchedule(), device.getId(), device.getChannel(), dayNumber, modeNumber);
        }
        if (logicalFunction != null && scheduleDay != null) {
            dialog = EditClockScheduleDialog.newScheduleDialog(scheduleDay.getSchedule(), logicalFunction.getId(), -1, dayNumber, modeNumber);
        }
        if (dialog != null) {
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
        }
    }

    @OnClick(R.id.clock_view)
    public void onEditClicked() {
        // The flag is set before the dialog is shown so that its reply events find this page
        // waiting.
        awaitingDaySelection = true;
        DayAssignDialog dayAssignDialog = DayAssignDialog.newInstance(Arrays.asList(ConfigModeFactory.getModesForDayAssign()),
                false, dayNumber);
        dayAssignDialog.show(getActivity().getSupportFragmentManager(), dayAssignDialog.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that edits made in EditDaySchedulesActivity appear on return.
        if (device != null) {
            if (device.getModel() == DeviceModel.GCK01) {
                modeNumber = ((GCK01Receiver) device).getScheduleMode();
                presenter.loadGckSchedule(device, modeNumber, dayNumber);
            } else {
                presenter.loadSchedule(device, dayNumber);
            }
        }
        if (logicalFunction != null && userVisible) {
            presenter.loadLogicalSchedule(logicalFunction, temperatureConfig, dayNumber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop; greenrobot EventBus finds the
        // onEvent methods by their name.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Hiding the page drops a pending day selection, so a later dialog reply is not applied by
        // a page that is no longer shown.
        if (!isVisibleToUser) {
            awaitingDaySelection = false;
        }
        if (isVisibleToUser) {
            if (device != null) {
                if (device.getModel() == DeviceModel.GCK01) {
                    modeNumber = ((GCK01Receiver) device).getScheduleMode();
                    presenter.loadGckSchedule(device, modeNumber, dayNumber);
                } else {
                    presenter.loadSchedule(device, dayNumber);
                }
            }
            if (logicalFunction != null) {
                presenter.loadLogicalSchedule(logicalFunction, temperatureConfig, dayNumber);
            }
        }
    }

    public void onEvent(final EditSchedulesEvent editSchedules) {
        // The flag is cleared before the activity opens, so a repeated event cannot open it twice.
        if (awaitingDaySelection) {
            awaitingDaySelection = false;
            openEditSchedules();
        }
    }

    public final void openEditSchedules() {
        // For logical functions, channel -1 takes the place of a receiver channel; mode is -1 for
        // pages without GCK01 modes.
        Intent foreverIntent = new Intent(getContext(), EditDaySchedulesActivity.class);
        if (device != null) {
            foreverIntent.putExtra("id", device.getId());
            foreverIntent.putExtra("channel", device.getChannel());
        } else {
            foreverIntent.putExtra("id", logicalFunction.getId());
            foreverIntent.putExtra("channel", -1);
        }
        foreverIntent.putExtra("scheduleDayOfWeek", dayNumber);
        foreverIntent.putExtra("scheduleArray", scheduleDay);
        foreverIntent.putExtra("mode", modeNumber);
        startActivity(foreverIntent);
    }

    public void onEvent(final DaysSelectedEvent daysSelected) {
        if (awaitingDaySelection) {
            ArrayList<Integer> days = new ArrayList<>();
            for (int i = 0; i < daysSelected.getDays().size(); i++) {
                // Dialog indexes are turned into day numbers that skip dayNumber itself: with
                // dayNumber 3, indexes 0, 1, 2 and 5 become 1, 2, 4 and 7.
                if ((daysSelected.getDays().get(i) + 1) >= dayNumber) {
                    days.add(daysSelected.getDays().get(i) + 2);
                } else {
                    days.add(daysSelected.getDays().get(i) + 1);
                }
            }
            if (device != null && scheduleDay != null) {
                if (device.getModel() == DeviceModel.GCK01) {
                    // GCK01 copies the schedule within the current mode only.
                    presenter.assignDaysGck(device, days, modeNumber, scheduleDay.getSchedule());
                } else {
                    presenter.assignDays(device, days, scheduleDay.getSchedule());
                }
            }
            if (logicalFunction != null && scheduleDay != null) {
                presenter.assignLogicalDays(logicalFunction, temperatureConfig, days, scheduleDay.getSchedule());
            }
            // The flag is cleared even when nothing was assigned because the schedule had not
            // loaded yet.
            awaitingDaySelection = false;
        }
    }
}
