/*
 * Edits an astronomic timer: a sunset scene and a sunrise scene, each with a delay in minutes from
 * -120 to 120, plus optional night-break start and stop times. onCreateView reads the timer and
 * change flag from the arguments and asks the presenter to load the timer. populateFromConfig
 * fills the fields from an AstronomicTimeConfig, or requests sun times and starts both delays at 0
 * for any other config. Time picks arrive in onTimeSet and scene picks in onSceneAssigned; these,
 * the toggle and the text watchers all route through setSaveEnabled, which keeps the save button's
 * selected state and the posted SaveStateEvent2 in step. Saving builds a fresh
 * AstronomicTimeConfig from the fields and hands it to the presenter.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.AstronomicTimeConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;

import unnamed.AppSettings2;
import unnamed.SaveStateEvent2;
import de.greenrobot.event.EventBus;

public class TimeEditAstronomicEventFragment extends TimeEditEventBaseFragment {

    @BindView(R.id.sceneEventTypeTextView)
    TextView mTypeTextView;
    @BindView(R.id.editEventSaveButton)
    Button mSaveButton;

    @BindView(R.id.editEventStartEditText)
    EditText mStartEditText;
    @BindView(R.id.editEventStopEditText)
    EditText mStopEditText;
    @BindView(R.id.editEventSunriseHourEditText)
    TextView mSunriseHourEditText;
    @BindView(R.id.editEventSunsetHourEditText)
    TextView mSunsetHourEditText;
    @BindView(R.id.editEventDelaySunsetEditText)
    EditText mDelaySunsetEditText;
    @BindView(R.id.editEventDelaySunriseEditText)
    EditText mDelaySunriseEditText;

    @BindView(R.id.sceneEventClockSunriseTextView)
    TextView mSceneEventClockSunriseTextView;
    @BindView(R.id.sceneEventClockSunsetTextView)
    TextView mSceneEventClockSunsetTextView;
    @BindView(R.id.editEventDelaySunriseLabel)
    TextView mEditEventDelaySunriseLabel;
    @BindView(R.id.editEventDelaySunsetLabel)
    TextView mEditEventDelaySunsetLabel;

    @BindView(R.id.editEventNightBreakToggleButton)
    ToggleButton mNightBreakToggleButton;
    @BindView(R.id.editEventStartLayout)
    LinearLayout mStartLayout;
    @BindView(R.id.editEventStopLayout)
    LinearLayout mStopLayout;
    @BindView(R.id.editEventScrollView)
    ScrollView mScrollView;

    /**
     * In this class these are set only in onTimeSet. Each holds the moment of the pick with the
     * chosen hour and minute, so isTimeOrderValid compares times within one day.
     * populateFromConfig and onSunTimesLoaded fill only the text fields.
     */
    public Date startTime, stopTime, sunriseTime, sunsetTime;
    /**
     * -1 means no delay loaded; populateFromConfig copies any delay of an astronomic config.
     */
    public int sunsetDelay = -1, sunriseDelay = -1;
    /**
     * Starts false, is flipped only by toggleNightBreak and is not read from the loaded config.
     */
    public boolean nightBreakEnabled;

    /**
     * Null until taken from the config or picked in onSceneAssigned; hasRequiredDelays needs both
     * to be set.
     */
    public Scene sunsetScene, sunriseScene;
    /**
     * A new empty list on each onCreateView, passed unchanged into the config built on save.
     */
    public List assignedElements;

    public TimeEditAstronomicEventFragment() {
    }

    /**
     * The "change_arg" key is read back in onCreateView into changeMode, which sets the initial
     * save state.
     */
    public static TimeEditAstronomicEventFragment newInstance(Timer timer, boolean changeArg) {
        TimeEditAstronomicEventFragment fragment = new TimeEditAstronomicEventFragment();
        Bundle args = new Bundle();
        args.putSerializable(TimeEditEventActivity.timeEditArg, timer);
        args.putBoolean("change_arg", changeArg);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_event_astronomic, container, false);
        ButterKnife.bind(this, rootView);

        // Without arguments, timer and changeMode keep their current values.
        if (getArguments() != null) {
            timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
            changeMode = getArguments().getBoolean("change_arg");
        }

        assignedElements = new ArrayList();
        presenter.loadTimer(timer);
        showTimerTitle(timer);
        // Even in change mode the button is selected only if hasRequiredDelays passes at this
        // moment.
        setSaveEnabled(changeMode);
        return rootView;
    }

    @Override
    public void populateFromConfig() {
        mTypeTextView.setText(getResources().getString(R.string.time_event_astronomic));
        if (timerConfig instanceof AstronomicTimeConfig) {
            // A null scene in the config leaves the current field and label unchanged.
            if (((AstronomicTimeConfig) timerConfig).getSunsetScene() != null) {
                sunsetScene = ((AstronomicTimeConfig) timerConfig).getSunsetScene();
                mSceneEventClockSunsetTextView.setText(sunsetScene.getName());
            }
            if (((AstronomicTimeConfig) timerConfig).getSunriseScene() != null) {
                sunriseScene = ((AstronomicTimeConfig) timerConfig).getSunriseScene();
                mSceneEventClockSunriseTextView.setText(sunriseScene.getName());
            }
            // Loaded delays are shown with string concatenation, so -15 becomes "-15".
            sunsetDelay = ((AstronomicTimeConfig) timerConfig).getSunsetDelay();
            mDelaySunsetEditText.setText(sunsetDelay + "");

            sunriseDelay = ((AstronomicTimeConfig) timerConfig).getSunriseDelay();
            mDelaySunriseEditText.setText(sunriseDelay + "");
            if (((AstronomicTimeConfig) timerConfig).getSunsetTime() != null) {
                mSunsetHourEditText.setText(((AstronomicTimeConfig) timerConfig).getSunsetTime());
            }
            if (((AstronomicTimeConfig) timerConfig).getSunriseTime() != null) {
                mSunriseHourEditText.setText(((AstronomicTimeConfig) timerConfig).getSunriseTime());
            }
        } else {
            // Reached for a null config as well, since instanceof is false for null.
            // onSunTimesLoaded later fills both hour fields.
            presenter.loadSunTimes();
            mDelaySunriseEditText.setText("0");
            mDelaySunsetEditText.setText("0");
            setSaveEnabled(false);
        }
        // Attached after the setText calls above, so loading does not trigger setSaveEnabled.
        // Filters check only edits made after they are set, so loaded delays are not filtered.
        watchTextChanges(mDelaySunsetEditText);
        watchTextChanges(mDelaySunriseEditText);
        applyDelayFilter(mDelaySunsetEditText);
        applyDelayFilter(mDelaySunriseEditText);

        // No location values set yet: explain it to the user
        if ((AppSettings2.getInstance().getLocation().getLatitude() == null || AppSettings2.getInstance().getLocation().getLatitude().floatValue() == 0)
                && (AppSettings2.getInstance().getLocation().getLongitude() == null || AppSettings2.getInstance().getLocation().getLongitude().floatValue() == 0)
                && (AppSettings2.getInstance().getLocation().getAltitude() == null || AppSettings2.getInstance().getLocation().getAltitude().floatValue() == 0)) {
            // Reached only when latitude, longitude and altitude are each null or zero; one
            // nonzero value skips the dialog.
            HelpDialog dialog = HelpDialog.newInstance(getResources().getString(R.string.help_dialog_astronomic_location_title));
            dialog.show(getChildFragmentManager(), "HelpDialogTag");
        }

    }

    @OnClick(R.id.editEventSaveButton)
    public void onEditEventSaveClicked() {
        // A button that is not selected, or missing delays or scenes, makes the click do nothing.
        // The order check applies only while night break is on.
        if (mSaveButton.isSelected() && hasRequiredDelays()) {
            if (!nightBreakEnabled || isTimeOrderValid()) {
                setSplashBusy(true);
                // Parsing cannot fail for typed text: hasRequiredDelays excludes empty and a lone
                // "-", and the filter rejects other non-numbers.
                sunsetDelay = Integer.parseInt(mDelaySunsetEditText.getText().toString());
                sunriseDelay = Integer.parseInt(mDelaySunriseEditText.getText().toString());
                // The sun hours are taken from the text fields, not from the Date fields.
                timerConfig = new AstronomicTimeConfig(assignedElements, mSunsetHourEditText.getText().toString(), mSunriseHourEditText.getText().toString(), sunsetDelay, sunriseDelay, sunsetScene, sunriseScene);
                presenter.saveTimer(timer, timerConfig);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.edit_time_event_time_order), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick(R.id.editEventNightBreakToggleButton)
    public void onNightBreakToggleClicked() {
        toggleNightBreak();
    }

    @OnClick(R.id.editEventNightBreakTextView)
    public void onNightBreakClicked() {
        // The label flips the toggle button itself, then applies the same state change as tapping
        // the toggle.
        mNightBreakToggleButton.toggle();
        toggleNightBreak();
    }

    @OnClick(R.id.editEventStartEditText)
    public void onStartTimeClicked() {
        // Type 2 returns to onTimeSet as the start time, type 3 as the stop time.
        ConfigTimeDialog timeDialog = ConfigTimeDialog.newInstance(2);
        timeDialog.show(getChildFragmentManager(), timeDialog.getTag());
    }

    @OnClick(R.id.editEventStopEditText)
    public void onStopTextClicked() {
        ConfigTimeDialog timeDialog = ConfigTimeDialog.newInstance(3);
        timeDialog.show(getChildFragmentManager(), timeDialog.getTag());
    }

    @OnClick({R.id.editEventDelaySunsetLabel, R.id.editEventDelaySunriseLabel})
    public void onDelayLabelClick() {
        HelpDialog dialog = HelpDialog.newInstance(getResources().getString(R.string.edit_time_event_delay_info));
        dialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    /**
     * timeType picks the target: 0 sunset, 1 sunrise, 2 start, 3 stop. Any other value changes no
     * field but still re-evaluates save. Example: (7, 5, 2) writes "07:05" to the start field and
     * sets startTime.
     */
    @Override
    public void onTimeSet(int hour, int minute, int timeType) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        switch (timeType) {
            case 2:
                mStartEditText.setText(formatTime(hour, minute));
                startTime = calendar.getTime();
                break;
            case 3:
                mStopEditText.setText(formatTime(hour, minute));
                stopTime = calendar.getTime();
                break;
            case 1:
                mSunriseHourEditText.setText(formatTime(hour, minute));
                sunriseTime = calendar.getTime();
                break;
            case 0:
                mSunsetHourEditText.setText(formatTime(hour, minute));
                sunsetTime = calendar.getTime();
                break;
        }
        // Still gated by hasRequiredDelays inside setSaveEnabled, so a pick alone does not enable
        // save.
        setSaveEnabled(true);
    }

    public final String formatTime(int hour, int minute) {
        // Pads values below 10 with one zero: (9, 5) gives "09:05" and (14, 30) gives "14:30".
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
    }

    @Override
    public void onSunTimesLoaded(SunTimeModel model) {
        mSunriseHourEditText.setText(model.getTimeSunrise());
        mSunsetHourEditText.setText(model.getTimeSunset());
    }

    @Override
    public void onSceneAssigned(Scene scene, int assign) {
        // 1 means sunrise; any other value sets the sunset scene.
        if (assign == 1) {
            sunriseScene = scene;
            mSceneEventClockSunriseTextView.setText(scene.getName());
        } else {
            sunsetScene = scene;
            mSceneEventClockSunsetTextView.setText(scene.getName());
        }
        selectedScene = scene;
        setSaveEnabled(true);
    }

    @Override
    public void setSaveEnabled(boolean save) {
        if (save) {
            if (!mSaveButton.isSelected() && hasRequiredDelays()) {
                mSaveButton.setSelected(true);
                EventBus.getDefault().post(new SaveStateEvent2(true));
            }
        } else {
            if (mSaveButton.isSelected()) {
                mSaveButton.setSelected(false);
                EventBus.getDefault().post(new SaveStateEvent2(false));
            }
        }
    }

    @OnClick(R.id.editEventSunsetLayout)
    public void onSunsetAssignedElementsEventClicked() {
        // Sunset passes id 2 and sunrise passes id 1 to openSceneActivityWithId.
        openSceneActivityWithId(2);
    }

    @OnClick(R.id.editEventSunriseLayout)
    public void onSunriseAssignedElementsEventClicked() {
        openSceneActivityWithId(1);
    }

    @OnClick(R.id.editEventTypeLayout)
    public void onTypeClicked() {
        showEventTypeDialog();
    }

    @Override
    public void onSceneStateChanged(int id, boolean running) {

    }

    /**
     * Besides both delay fields, this also requires both the sunset and sunrise scenes to be set.
     */
    public boolean hasRequiredDelays() {
        // A field holding just "-" does not count as filled.
        return !mDelaySunsetEditText.getText().toString().equals("") && !mDelaySunriseEditText.getText().toString().equals("") && sunriseScene != null && sunsetScene != null
                && !"-".equals(mDelaySunsetEditText.getText().toString()) && !"-".equals(mDelaySunriseEditText.getText().toString());
    }

    // Checks the night break start and stop times against sunset and sunrise
    public final boolean isTimeOrderValid() {
        // All four Date fields must be set, or this returns false. Start is valid when it is after
        // sunset, or after midnight and before stop; stop is valid when it is before sunrise, or
        // after both sunset and start. Example: sunset 19:00 and sunrise 06:00 accept start 23:00
        // with stop 05:00, but reject start 20:00 with stop 18:00.
        if (startTime == null || stopTime == null || sunriseTime == null || sunsetTime == null) {
            return false;
        }
        // Example of the after-midnight branch with the same sun times: start 01:00 and stop 04:00
        // pass, because start precedes stop and sunset and stop precedes sunrise.
        return (startTime.after(sunsetTime) || (startTime.before(stopTime) && startTime.before(sunsetTime) && stopTime.before(sunriseTime)))
                && (stopTime.before(sunriseTime) || (stopTime.after(sunsetTime) && stopTime.after(startTime) && startTime.after(sunsetTime)));
    }

    /**
     * Shows or hides the start and stop rows, then deselects save when night break turns on
     * without delays and scenes. In every other case it asks setSaveEnabled(true), which still
     * checks hasRequiredDelays.
     */
    public final void toggleNightBreak() {
        nightBreakEnabled = !nightBreakEnabled;
        updateNightBreakLayout();
        if (nightBreakEnabled && !hasRequiredDelays()) {
            setSaveEnabled(false);
        } else {
            setSaveEnabled(true);
        }
    }

    // Accepts only delays from -120 to 120, or a lone minus sign while typing
    public final void applyDelayFilter(final EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Rebuilds the text the field would hold after the edit: remove dest from
                    // dstart to dend, then insert source at dstart. Example: dest "12" plus "5"
                    // typed at the end gives "125", which is above 120 and is rejected by
                    // returning "". Returning null keeps the edit.
                    String beforeDelete = dest.toString().substring(0, dstart);
                    beforeDelete += dest.toString().substring(dend, dest.toString().length());
                    String afterInsert = beforeDelete.substring(0, dstart) + source.toString() + beforeDelete.substring(dstart, beforeDelete.length());
                    if (afterInsert.equalsIgnoreCase("-")) {
                        return null;
                    }
                    // An empty result counts as 0, so clearing the field is allowed.
                    int newDelay = "".equals(afterInsert) ? 0 : Integer.parseInt(afterInsert);
                    if (newDelay < -120 || newDelay > 120) {
                        return "";
                    }
                    return null;
                } catch (NumberFormatException nfe) {
                }
                // Reached when parsing throws, so text such as "1-" or "12a" is rejected.
                return "";
            }
        }});
    }


    public final void updateNightBreakLayout() {
        // Watchers on the start and stop fields are attached each time the rows are shown; hiding
        // the rows leaves the watchers attached.
        if (nightBreakEnabled) {
            mStartLayout.setVisibility(View.VISIBLE);
            mStopLayout.setVisibility(View.VISIBLE);
            watchTextChanges(mStartEditText);
            watchTextChanges(mStopEditText);
        } else {
            mStartLayout.setVisibility(View.GONE);
            mStopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Non-empty text asks to enable save, still gated by hasRequiredDelays; empty text always
     * disables it.
     */
    public final void watchTextChanges(EditText view) {
        final EditText editText = view;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    setSaveEnabled(false);
                } else {
                    setSaveEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
