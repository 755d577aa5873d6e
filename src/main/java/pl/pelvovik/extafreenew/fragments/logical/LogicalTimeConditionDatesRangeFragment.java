/*
 * Edits a dates-range time condition: a start date, an end date, start and stop times, and an
 * active switch. setupViews picks the condition and replays its stored times and dates through the
 * same handlers the pickers use. It then calls markChanged(false), so loading is not counted as an
 * edit. The date dialogs report back through onTimeRangeSet, where type 1 is the start and type 2
 * is the end. Each edit calls markChanged(true), which posts SaveStateEvent2 and highlights the
 * save button only when the condition is complete. saveCondition copies the switch state and posts
 * SaveConditionEvent with functionId.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DatesRangeTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;

import de.greenrobot.event.EventBus;
import unnamed.SaveConditionEvent;
import unnamed.SaveStateEvent2;

public class LogicalTimeConditionDatesRangeFragment extends BaseLogicalTimeConditionFragment {

    @BindView(R.id.edit_event_start_date_tv)
    TextView startDateTv;

    @BindView(R.id.edit_event_end_date_tv)
    TextView endDateTv;

    /**
     * This default empty condition remains in use only when neither saved state nor a DATES_RANGE
     * argument replaces it.
     */
    public DatesRangeTimeConditionJson condition
            = new DatesRangeTimeConditionJson();

    /**
     * Both chosen dates are kept as Date objects so that each date dialog can be handed the other
     * bound; they stay null until a date is set.
     */
    public Date startDate, endDate;

    /**
     * The function id and the condition travel in the arguments under "functionId" and
     * "time_condition", which is how they survive fragment recreation.
     */
    public static LogicalTimeConditionDatesRangeFragment newInstance(int functionId,
                                                                     BaseTimeConditionJson condition) {
        LogicalTimeConditionDatesRangeFragment f = new LogicalTimeConditionDatesRangeFragment();
        Bundle args = new Bundle();
        args.putInt("functionId", functionId);
        args.putSerializable("time_condition", condition);
        f.setArguments(args);
        return f;
    }

    @Override
    public void refreshUi() {
        // This method only ever enables saving; an incomplete condition leaves the current button
        // state as it is.
        if (condition.isComplete()) {
            enableSave();
        }
    }

    @Override
    public void onTimeRangeSet(int day, int month, int year, int type) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is 1-based while Calendar's is 0-based, so month 3 becomes Calendar
        // index 2, which is March.
        calendar.set(year, month - 1, day);
        Date chosenDate = calendar.getTime();

        // Day and month are zero-padded to two digits, so day 5 of month 3 gives "05/03/" followed
        // by the year. The year is padded only below 10, so a four-digit year matches the
        // "dd/MM/yyyy" pattern that setupViews parses back.
        String timeStr = (day < 10 ? "0" + day : day) + "/" + (month < 10 ? ("0" + month) : month) + "/" + (year < 10 ? "0" + year : year);
        // 1 = start date picker, 2 = end date picker
        switch (type) {

            case 1:
                startDate = chosenDate;
                startDateTv.setText(timeStr);
                condition.setDateStart(timeStr);
                break;
            case 2:
                endDate = chosenDate;
                endDateTv.setText(timeStr);
                condition.setDateEnd(timeStr);
                break;
        }
        // This also runs for a type other than 1 or 2, marking the screen changed even though
        // nothing was stored.
        markChanged(true);
    }

    @Override
    public void saveCondition() {
        // The switch is read only at save time; toggling it does not write to the condition.
        condition.setActive(mSwitch.isChecked());
        EventBus.getDefault().post(new SaveConditionEvent(condition, functionId));
    }

    @Override
    public void onStopTimeChanged(String timeStr) {
        condition.setStop(timeStr);
        markChanged(true);
    }

    @Override
    public void onStartTimeChanged(String timeStr) {
        condition.setStart(timeStr);
        markChanged(true);
    }

    @Override
    public void readState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The restored condition may be null if the bundle lacks the key, and setupViews
            // checks for that.
            condition = (DatesRangeTimeConditionJson) savedInstanceState.getSerializable(CONDITION_KEY);
        }
    }

    @Override
    public void setupViews() {
        // A condition passed as an argument replaces the restored or default one, but only when
        // its type is DATES_RANGE.
        if (hasConditionType(TimeConditionType.DATES_RANGE)) {
            condition = (DatesRangeTimeConditionJson) timeCondition;
        }
        if (condition != null) {
            if (condition.getActive() != null) {
                mSwitch.setChecked(condition.getActive());
                setSwitchTint(condition.getActive());
            }
            Log.i("time", String.format("start: %s, stop: %s", condition.getStart(), condition.getStop()));
            // Stored start and stop times go to the base class's onTimeSelected, tagged 1 and 2.
            onTimeSelected(condition.getStart(), 1);
            onTimeSelected(condition.getStop(), 2);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Calendar cal = Calendar.getInstance();

            try {
                Log.i("time", String.format("start: %s, stop: %s", condition.getDateStart(), condition.getDateEnd()));
                // The stored "dd/MM/yyyy" string is parsed back into day, month and year and
                // replayed through onTimeRangeSet, which sets the text, the Date field and the
                // condition string again. A null string makes parse throw NullPointerException,
                // which is caught, so a missing date leaves that field blank.
                cal.setTime(sdf.parse(condition.getDateStart()));
                onTimeRangeSet(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.YEAR), 1);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }

            try {
                // The end date is parsed separately, so an unreadable start date does not prevent
                // the end date from loading.
                cal.setTime(sdf.parse(condition.getDateEnd()));
                onTimeRangeSet(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.YEAR), 2);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        // This must come last: the replayed onTimeRangeSet calls each marked the screen changed,
        // and this call resets that state after loading.
        markChanged(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logical_condition_calendar, container, false);
        // The views are bound before the base onCreateView runs, so every bound field is already
        // set when it does.
        ButterKnife.bind(this, rootView);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current condition is stored under CONDITION_KEY, the key that readState reads back
        // after recreation.
        outState.putSerializable(CONDITION_KEY, condition);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.edit_event_start_date)
    public void onStartDateClick() {
        // The start-date dialog receives type 1 and the current end date, which is null if no end
        // date has been chosen yet.
        ConfigDateDialog configDateDialog = ConfigDateDialog.newInstanceWithDate(1, endDate);
        configDateDialog.showDialog(this.getChildFragmentManager(), configDateDialog.getTag());
    }

    @OnClick(R.id.edit_event_end_date)
    public void onEndDateClick() {
        // Mirroring the start dialog, the end-date dialog receives type 2 and the current start
        // date.
        ConfigDateDialog configDateDialog = ConfigDateDialog.newInstanceWithDate(2, startDate);
        configDateDialog.showDialog(this.getChildFragmentManager(), configDateDialog.getTag());
    }

    @Override
    public void markChanged(boolean changed) {
        // The change flag is posted before the button is updated, even when changed is false.
        EventBus.getDefault().post(new SaveStateEvent2(changed));
        if (changed) {
            // A change highlights the save button only if the condition reports itself complete;
            // false always clears the highlight.
            this.mSaveButton.setSelected(condition.isComplete());
        } else {
            this.mSaveButton.setSelected(false);
        }

    }
}
