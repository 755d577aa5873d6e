/*
 * Base for the timer event edit screens: it holds the timer being edited, its current config, the
 * chosen scene and a change flag, and it connects each screen to a TimerEditPresenter. The
 * presenter is created in onCreate with this fragment as its view and is notified on resume and
 * destroy. It calls back through ITimerEditView: setConfig stores a non-null config and asks the
 * subclass to redraw it through populateFromConfig, openEditFragment swaps to the screen for
 * another event type, and onSaveFailed reports and leaves. Most other callbacks are empty here so
 * that each subclass overrides only what it uses, and shared helpers format times and dates and
 * open the scene picker.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.TimerConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ActionDialog;
import unnamed.DeviceDialogAction;
import unnamed.ITimerEditPresenter;
import unnamed.ITimerEditView;
import unnamed.TimerEditPresenter;
import unnamed.UiAction;

/**
 * Subclasses must set timer before calling the dialog and title helpers, since those read it
 * directly.
 */
public abstract class TimeEditEventBaseFragment extends BaseFragment implements ITimerEditView {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Filled by subclasses from their fragment arguments; passed on unchanged when another event
     * type's screen is opened.
     */
    public Timer timer;
    /**
     * Starts as a plain TimerConfig from onCreate, so until a typed config arrives, subclasses
     * checking for their own config type see no match.
     */
    public TimerConfig timerConfig;
    public ITimerEditPresenter presenter;
    public Scene selectedScene;
    /**
     * Passed along to the next event screen by openEditFragment, so switching type keeps the
     * edit-versus-create mode.
     */
    public boolean changeMode;

    /**
     * Called by setConfig after a new config is stored; implementations read timerConfig and
     * refresh their widgets.
     */
    public abstract void populateFromConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timerConfig = new TimerConfig();
        // The presenter keeps this fragment as its view, so it is created here before any
        // onCreateView that calls presenter methods.
        presenter = new TimerEditPresenter(this);
    }

    @Override
    public void onValuesPicked(int first, int second, int third) {
        //override
    }

    @Override
    public void onDateSet(int day, int month, int year, int tag) {
        //override
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the fragment's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Builds a six-entry list, one per event type, each pairing a label with a DeviceDialogAction
     * carrying the current timer and its UiAction; the dialog is titled with the timer's name.
     */
    public void showEventTypeDialog() {
        ActionDialog dialog = new ActionDialog(getActivity());
        dialog.addItems(
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_one_time_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_ONE_TIME)),
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_weekly_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_WEEKLY)),
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_monthly_dates_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_MONTHLY_DATES)),
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_monthly_days_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_MONTHLY_DAYS)),
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_monthly_eight_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_MONTHLY_EIGHT)),
                new ActionDialog.ActionItem(getResources().getString(R.string.time_edit_event_clock_btn),
                        new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT_CLOCK)));
        dialog.setTitle(timer.getName())
                .showDialog(getChildFragmentManager(), dialog.build());
    }

    /**
     * Leaves the current toolbar title in place when the timer is null or its name is null or
     * empty.
     */
    public void showTimerTitle(Timer timer) {
        if (timer == null) return;

        if (timer.getName() != null && !timer.getName().isEmpty()) {
            mToolbarTitle.setText(timer.getName());
        }
    }

    @Override
    public void onWeekdaysSelected(List<Integer> weeksDaysDigits) {
        //override
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        //override
    }

    @Override
    public void onDaysPicked(List<Integer> digits, int result) {
        //override
    }

    @Override
    public void onSunTimesLoaded(SunTimeModel model) {
        //override
    }

    /**
     * A null config is ignored, so the previously shown config stays on screen.
     */
    @Override
    public void setConfig(TimerConfig timerConfig) {
        if (timerConfig == null) {
            return;
        }
        this.timerConfig = timerConfig;
        populateFromConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public boolean isVisibleToUser() {
        // Reports visibility through the fragment's user-visible hint, which a pager updates when
        // the page changes.
        return getUserVisibleHint();
    }

    /**
     * Maps type codes 1 to 6 to the one-time, weekly, monthly-dates, monthly-days, monthly-eight
     * and astronomic screens, each given the same timer and changeMode; requires the host activity
     * to be a SingleFragmentActivity.
     */
    @Override
    public void openEditFragment(int type) {
        switch (type) {
            case 1: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditOneTimeEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            case 2: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditWeeklyEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            case 3: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditMonthlyDatesEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            case 4: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditMonthlyDaysEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            case 5: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditMonthlyEightEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            case 6: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditAstronomicEventFragment.newInstance(this.timer, this.changeMode));
                return;
            }
            // Any code outside 1 to 6 falls back to the one-time screen.
            default: {
                ((SingleFragmentActivity) requireActivity()).showFragment(TimeEditOneTimeEventFragment.newInstance(this.timer, this.changeMode));
                onDestroy();
            }
        }
    }

    @Override
    public void onSaveFailed() {
        // After the toast the screen is closed through the activity's back handling, so unsaved
        // edits are dropped.
        Toast.makeText(getActivity(), getResources().getString(R.string.scene_edit_save_failed_error), Toast.LENGTH_SHORT).show();
        requireActivity().onBackPressed();
    }

    /**
     * Zero-pads hours and minutes in the default time zone; 7 hours 5 minutes gives "07:05", while
     * 14:30 is printed unpadded.
     */
    public String formatTime(Date value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
    }

    public String formatDate(Date value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so month index 2 is printed as "03"; day and month are
        // padded to two digits, the year is not.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        return (day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + "/" + year;
    }

    /**
     * Opens the scene screen with the from-timers flag and scene type 2, with no sun time type.
     */
    public void openSceneActivity() {
        Intent intent = new Intent(getActivity(), SceneActivity.class);
        intent.putExtra(SceneActivity.startedFromTimersArg, true);
        intent.putExtra(SceneActivity.sceneTypeArg, 2);
        startActivity(intent);
    }

    /**
     * Same as openSceneActivity but also passes the sun time type, for screens with separate
     * sunrise and sunset scenes.
     */
    public void openSceneActivityWithId(int sunTimeType) {
        Intent intent = new Intent(getActivity(), SceneActivity.class);

        intent.putExtra(SceneActivity.startedFromTimersArg, true);
        intent.putExtra(SceneActivity.sceneTypeArg, 2);
        intent.putExtra(SceneActivity.sunTimeTypeArg, sunTimeType);
        startActivity(intent);
    }
}
