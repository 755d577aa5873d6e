/*
 * Lists and edits the time schedule of one weekday for one device. onCreateView reads the day, the
 * preloaded schedule, id, channel and mode from the arguments, builds the list adapter and sets
 * the day title. Pull-to-refresh and a ModeChangedEvent both reload the day through one of three
 * fetches, chosen by mode and channel. Each successful fetch replaces the schedule and hands it to
 * the adapter. The fragment listens on the default EventBus only between onStart and onStop.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.nortara.command.Error;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.EditDaySchedulesAdapter;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ModeChangedEvent;
import unnamed.WeekdayLabels;
import de.greenrobot.event.EventBus;
import unnamed.ErrorHandler;

public class EditDaySchedulesFragment extends BaseFragment {

    //<editor-fold desc="Views">
    @BindView(R.id.mScheduleDayTitle)
    TextView mScheduleDayTitle;

    @BindView(R.id.mSchedulesList)
    RecyclerView mSchedulesList;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //</editor-fold>

    public int id;
    public int channel;
    public int dayOfWeek;
    public int mode;

    public ClockScheduleDay schedule;
    public EditDaySchedulesAdapter adapter;

    public EditDaySchedulesFragment() {
    }

    public static EditDaySchedulesFragment newInstance(Bundle args) {

        EditDaySchedulesFragment fragment = new EditDaySchedulesFragment();

        // Copies only the five known keys into a fresh bundle. Bundle.getInt returns 0 for an
        // absent key, so a missing mode becomes 0 and reloads take the GCK path.
        if (args != null) {
            Bundle bundle = new Bundle();

            bundle.putInt("scheduleDayOfWeek", args.getInt("scheduleDayOfWeek"));
            bundle.putInt("id", args.getInt("id"));
            bundle.putInt("channel", args.getInt("channel"));
            bundle.putInt("mode", args.getInt("mode"));
            bundle.putSerializable("scheduleArray", args.getSerializable("scheduleArray"));

            fragment.setArguments(bundle);
        }

        return fragment;
    }

    private void setupAdapter() {

        // Uses the activity's fragment manager, so the fragment must be attached when this runs.
        adapter = new EditDaySchedulesAdapter(getContext(), schedule, getActivity().getSupportFragmentManager(), id, channel, dayOfWeek, mode);
        mSchedulesList.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A mode means a GCK receiver; no channel means a logical function
                if (mode != -1)
                    loadScheduleGck();
                else if (channel == -1)
                    loadScheduleLogical();
                else
                    loadSchedule();

                // Called right after the fetch starts, so the spinner hides before the callback
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * On failure the error is shown and the current schedule is kept.
     */
    public void loadSchedule() {
        ReceiverManager.fetchSchedule(id, channel, dayOfWeek, new ReceiverManager.OnFetchScheduleListener() {
            @Override
            public void onFailure(Error error) {
                ErrorHandler.showOutputError(error);
            }

            @Override
            public void onSuccess(ClockScheduleDay clockScheduleDay) {
                schedule = clockScheduleDay;
                adapter.setDay(schedule);
            }
        });
    }

    public void loadScheduleGck() {
        ReceiverManager.fetchScheduleGCK(id, channel, dayOfWeek, mode, new ReceiverManager.OnFetchScheduleListener() {
            @Override
            public void onFailure(Error error) {
                ErrorHandler.showOutputError(error);
            }

            @Override
            public void onSuccess(ClockScheduleDay clockScheduleDay) {
                schedule = clockScheduleDay;
                adapter.setDay(schedule);
            }
        });
    }

    public void loadScheduleLogical() {
        // Sends the current schedule together with id and day, and passes no channel.
        ReceiverManager.fetchScheduleLogical(id, dayOfWeek, schedule, new ReceiverManager.OnFetchScheduleListener() {
            @Override
            public void onFailure(Error error) {
                ErrorHandler.showOutputError(error);
            }

            @Override
            public void onSuccess(ClockScheduleDay clockScheduleDay) {
                schedule = clockScheduleDay;
                adapter.setDay(schedule);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_day_schedules_clock, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            dayOfWeek = getArguments().getInt("scheduleDayOfWeek");
            schedule = (ClockScheduleDay) getArguments().getSerializable("scheduleArray");
            id = getArguments().getInt("id");
            channel = getArguments().getInt("channel");
            mode = getArguments().getInt("mode");
        }

        setupAdapter();

        if (mScheduleDayTitle != null) {
            // The label index is dayOfWeek minus one, so dayOfWeek 1 reads label 0.
            mScheduleDayTitle.setText(WeekdayLabels.getLabel(dayOfWeek - 1, getContext()));
        }

        return view;
    }

    /**
     * EventBus calls this on each posted ModeChangedEvent while the fragment is registered. It
     * uses the same rule as refresh: mode -1 with channel 3 calls loadSchedule.
     */
    public void onEvent(ModeChangedEvent event) {
        if (mode != -1) {
            loadScheduleGck();
        } else if (channel == -1) {
            loadScheduleLogical();
        } else
            loadSchedule();
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Posted while this fragment is still registered, so this fragment and every other
        // registered subscriber reload their day.
        EventBus.getDefault().post(new ModeChangedEvent());
        EventBus.getDefault().unregister(this);
    }
}
