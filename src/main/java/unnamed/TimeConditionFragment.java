/*
 * Lets the user edit a time condition's start, end and weekdays and set a switch, enabling Save
 * only when something differs from the state at creation. onCreate reads the action number and
 * condition from the arguments and stores a JSON snapshot of the condition. TimeChangedEvent and
 * WeekdaysEvent arrive through EventBus, change timeCondition and refresh the Save button. Saving
 * copies the weekday selection into the condition, posts a TimeConditionEvent and goes back.
 * EventBus registration lasts from onCreate to onDestroy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.notification.NotificationListAction;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.adapters.ChooseWeekdaysAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;

/**
 * Edits one time condition in place and posts it through EventBus on save; create it via
 * newInstance, because onCreateView needs timeCondition.
 */
public class TimeConditionFragment extends Fragment {
    public Integer actionArg;
    public NotificationListAction.TimeCondition timeCondition;
    /**
     * JSON of the condition taken in onCreate before any edit; isUnchanged compares against it
     * because edits change timeCondition itself.
     */
    public String conditionJson;
    public ChooseWeekdaysAdapter adapter;
    public FragmentTimeConditionBinding binding;

    /**
     * actionArg must be non-null, since putInt unboxes it.
     */
    public static TimeConditionFragment newInstance(Integer actionArg, NotificationListAction.TimeCondition timeCondition) {

        TimeConditionFragment fragment = new TimeConditionFragment();
        Bundle args = new Bundle();
        args.putInt("action_arg", actionArg);
        args.putSerializable("time_arg", timeCondition);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Turns flags into the positions that are true, for example [true, false, true] into [0, 2],
     * which is the form the weekday adapter takes as its initial selection.
     */
    public static List selectedWeekdayIndices(ArrayList<Boolean> weekdays) {
        ArrayList<Integer> indices = new ArrayList<>();

        for (int i = 0; i < weekdays.size(); i++) {
            if (weekdays.get(i)) {
                indices.add(i);
            }
        }

        return indices;
    }

    /**
     * Refreshes the Save button first, because toggling the switch alone can make the screen count
     * as changed.
     */
    private void updateTrackColor(boolean b) {
        updateSaveButton();
        if (b) {
            binding.conditionSwitch.getTrackDrawable().setColorFilter(ExtaFreeApp.getAppContext().getResources().getColor(R.color.extaMediumBrown), PorterDuff.Mode.MULTIPLY);
        } else
            binding.conditionSwitch.getTrackDrawable().setColorFilter(ExtaFreeApp.getAppContext().getResources().getColor(R.color.extaDarkGrey), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Counts as unchanged only when the condition's JSON still matches the snapshot and the switch
     * is off; an on switch alone enables Save. With no condition it always reports unchanged.
     */
    private Boolean isUnchanged() {
        if (timeCondition != null) {
            JsonTextConverter jsonConverter = new JsonTextConverter();
            String condJson = jsonConverter.toJson(timeCondition.toMap());
            return new StringKey(conditionJson).equals(new StringKey(condJson)) && !binding.conditionSwitch.isChecked();
        } else
            return true;

    }

    private void onEndClicked(final View view) {
        showTimePicker(false);
    }

    private void onStartClicked(final View view) {
        showTimePicker(true);
    }

    /**
     * Weekdays are applied before posting so the event carries the current selection; the fragment
     * then leaves through the activity's back handling.
     */
    private void onSaveClicked(final View view) {

        applyWeekdays();
        EventBus.getDefault().post(new TimeConditionEvent(actionArg, timeCondition, binding.conditionSwitch.isChecked()));

        requireActivity().onBackPressed();
    }

    /**
     * Selected state and clickability move together, so a disabled Save both looks and acts
     * inactive.
     */
    public void updateSaveButton() {

        if (!isUnchanged()) {
            binding.saveButton.setClickable(true);
            binding.saveButton.setSelected(true);
        } else {
            binding.saveButton.setSelected(false);
            binding.saveButton.setClickable(false);
        }
    }

    public final void onTrackCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        updateTrackColor(isChecked);
    }

    public final void onBackClicked(final View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Opens the desktop screen and finishes the host activity so it does not stay behind it.
     */
    public final void onDesktopClicked(final View view) {
        startActivity(new Intent(getContext(), DesktopActivity.class));
        requireActivity().finish();
    }

    /**
     * The chosen id is checked in onEvent(TimeChangedEvent) to route the result to start or end,
     * and the current time is handed in as the starting value.
     */
    public final void showTimePicker(boolean start) {
        ConfigTimeDialog f;

        // 3 identifies the start-time picker, 4 the end-time picker
        if (start) {
            f = ConfigTimeDialog.newInstanceWithLimit(3, timeCondition.getStart());
        } else {
            f = ConfigTimeDialog.newInstanceWithLimit(4, timeCondition.getEnd());
        }


        f.show(getChildFragmentManager(), f.getTag());
    }

    /**
     * Overwrites each day flag in place with whether its index is selected: with 7 days and
     * selection [0, 2], days becomes true, false, true, false, false, false, false. The list keeps
     * its length.
     */
    public final void applyWeekdays() {
        List selectedItems = adapter.getSortedSelection();
        List days = timeCondition.getDays();

        for (int i = 0; i < days.size(); i++) {
            days.set(i, selectedItems.contains(i));
        }
    }

    public void setupListeners() {
        binding.toolbar.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.toolbar.homeButton.setOnClickListener(view -> onDesktopClicked(view));
    }

    /**
     * Registration must precede any posted time or weekday event, and the snapshot must be taken
     * before any edit for change detection to work.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            actionArg = getArguments().getInt("action_arg");
            timeCondition = (NotificationListAction.TimeCondition) getArguments().getSerializable("time_arg");

            JsonTextConverter jsonConverter = new JsonTextConverter();
            conditionJson = jsonConverter.toJson(timeCondition.toMap());
        }
    }

    /**
     * The weekday adapter starts from the condition's days, and updateTrackColor(false) sets the
     * grey track and the initial Save state before the switch listener is attached.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentTimeConditionBinding.inflate(LayoutInflater.from(getContext()));
        ArrayList weekdays = WeekdayNames.getNames(getContext());
        setupListeners();

        adapter = new ChooseWeekdaysAdapter(getActivity(), weekdays, selectedWeekdayIndices(timeCondition.getDays()), ChooseWeekdaysAdapter.selectionFlag);
        binding.weekdaysList.setAdapter(adapter);
        binding.startTimeText.setText(timeCondition.getStart());
        binding.endTimeText.setText(timeCondition.getEnd());

        binding.endTimeLayout.setOnClickListener(view -> onEndClicked(view));
        binding.startTimeLayout.setOnClickListener(view -> onStartClicked(view));

        updateTrackColor(false);

        binding.conditionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onTrackCheckedChanged(buttonView, isChecked));

        binding.saveButton.setOnClickListener(view -> onSaveClicked(view));

        return binding.getRoot();

    }

    /**
     * Unregisters to match the registration in onCreate, so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any picker id other than 3 updates the end time.
     */
    public void onEvent(TimeChangedEvent event) {
        if (event.getPickerId() == 3) {
            timeCondition.setStart(TimeFormatUtils.formatHourMinute(event.getHour(), event.getMinute()));
            binding.startTimeText.setText(timeCondition.getStart());
        } else {
            timeCondition.setEnd(TimeFormatUtils.formatHourMinute(event.getHour(), event.getMinute()));
            binding.endTimeText.setText(timeCondition.getEnd());
        }
        updateSaveButton();
    }

    /**
     * The weekday list changed, so its selection is copied into the condition before Save is
     * re-evaluated.
     */
    public void onEvent(WeekdaysEvent x) {
        applyWeekdays();
        updateSaveButton();
    }
}
