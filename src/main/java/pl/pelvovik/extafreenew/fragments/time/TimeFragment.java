/*
 * Shows the list of timers in a swipe-to-refresh RecyclerView and acts as the TimeView that a
 * TimerPresenter drives. onCreateView binds the views, creates the presenter and the timers list,
 * and hands that list to the adapter. Later updates change the list in place and then notify the
 * adapter. Each onResume resumes the presenter and reloads, and pulling to refresh reloads as
 * well; results come back through setTimers, addTimer, updateTimer and removeTimer. When settings
 * forbid editing, the add button is hidden and swipe gestures are not attached.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.timer.Timer;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.adapters.TimeEventAdapter;
import pl.pelvovik.extafreenew.dialogs.AddTimeDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.ActionDialog;
import unnamed.AppSettings2;
import unnamed.BaseEvent;
import unnamed.DeviceDialogAction;
import unnamed.ItemSpacing;
import unnamed.TimePresenter;
import unnamed.TimeView;
import unnamed.TimerPresenter;
import unnamed.UiAction;

public class TimeFragment extends BaseFragment implements TimeView {
    /**
     * Replaced on each showTimerOptions call; holds the options dialog shown last.
     */
    public ActionDialog optionsDialog;

    @BindView(R.id.time_fragment_add_fab)
    FloatingActionButton mFab;
    @BindView(R.id.time_fragment_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.time_fragment_list_rv)
    RecyclerView mTimeList;

    public TimePresenter presenter;
    /**
     * Created in onCreateView and given to the adapter, so it is changed in place; the methods
     * that use it need the view to have been created.
     */
    public List<Timer> timers;
    public TimeEventAdapter adapter;

    private void setupRecyclerView() {
        // Must run after timers is created, since the adapter is built over that list.
        adapter = new TimeEventAdapter(getActivity(), this, timers);
        mTimeList.addItemDecoration(new ItemSpacing());
        mTimeList.setAdapter(adapter);
        // Swipe gestures are attached only when editing is allowed, matching the add button being
        // hidden in onCreateView.
        if (AppSettings2.getInstance().isEditingAllowed()) {
            ViewUtils.attachSwipeCallback(adapter, mTimeList, false);
        }
    }

    @Override
    public void showDeleteTimerDialog(Timer timer) {
        EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newObjectInstance(timer);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Posting to the layout runs the change on the UI thread after pending work on the view.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void updateTimer(int timerId, Timer timer) {
        // Linear search by id; the first match is replaced, and the incoming timer gets that id.
        // Example: with ids 3 and 7, updateTimer(7, t) sets t's id to 7 and puts t at index 1.
        // With no match the list is unchanged but still refreshed.
        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i).getId() == timerId) {
                timer.setId(timerId);
                timers.set(i, timer);
                break;
            }
        }
        refreshList();
    }

    @Override
    public void removeTimer(Timer timer) {
        // Removal relies on Timer equality; if nothing matches, the list stays as it is.
        timers.remove(timer);
        refreshList();
    }

    @Override
    public void setTimers(List<Timer> timers) {
        // The list is cleared and refilled rather than replaced, because the adapter was given
        // this same list object.
        this.timers.clear();
        this.timers.addAll(timers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openEditEventActivity(Timer timer) {
        Intent intent = new Intent(getActivity(), TimeEditEventActivity.class);
        // The timer travels as an intent extra, so TimeEditEventActivity reads it under
        // timeEditArg.
        intent.putExtra(TimeEditEventActivity.timeEditArg, timer);
        startActivity(intent);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditNameDialog(Timer timer) {
        EditNameDialog dialog = EditNameDialog.newInstance(timer);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void addTimer(Timer timer) {
        timers.add(timer);
        refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time, container, false);
        ButterKnife.bind(this, rootView);

        // The presenter exists before the refresh listener and onResume use it.
        presenter = new TimerPresenter(this);
        timers = new ArrayList<>();
        setupRecyclerView();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads all timers; setRefreshing ends the spinner.
                presenter.loadTimers();
            }
        });

        // Checked each time the view is made; hiding and disabling keeps the add button from being
        // tapped.
        if (!AppSettings2.getInstance().isEditingAllowed()) {
            mFab.setVisibility(View.GONE);
            mFab.setEnabled(false);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null if the view was never created. Exceptions while shutting it down are
        // printed, so onDestroy does not throw.
        if (presenter != null) try {
            presenter.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the foreground reloads the full list.
        presenter.onResume();
        presenter.loadTimers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.time_fragment_add_fab)
    public void onTimeFabClicked() {
        AddTimeDialog addTimeDialog = new AddTimeDialog();
        // Shown with the activity's fragment manager, unlike the other dialogs here, which use the
        // child manager.
        addTimeDialog.show(getActivity().getSupportFragmentManager(), addTimeDialog.getTag());
    }

    @Override
    public void showTimerOptions(Timer timer) {
        optionsDialog = new ActionDialog(getActivity());

        // Rename and edit carry UiAction tags for the timer; delete uses a plain BaseEvent for it.
        optionsDialog.setItems(
                new ActionDialog.ActionItem(getResources().getString(R.string.device_dialog_change_name), new DeviceDialogAction(timer, UiAction.TIME_DIALOG_CHANGE_NAME)),
                new ActionDialog.ActionItem(getResources().getString(R.string.device_fragment_change_events_edit), new DeviceDialogAction(timer, UiAction.TIME_EDIT_EVENT)),
                new ActionDialog.ActionItem(getResources().getString(R.string.device_fragment_change_events_delete), new BaseEvent(timer))
        );
        // The dialog's title is the timer's name.
        optionsDialog.
                createDialog(timer.getName()).show(getChildFragmentManager(), optionsDialog.getDialogTag());
    }
}
