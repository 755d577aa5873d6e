/*
 * Registers on the EventBus when it is constructed and forwards picker and dialog events to the
 * TimeConditionView only while that view exists and reports itself user-visible, so a hidden
 * screen ignores them. Loading asks LogicalManager for the function's condition and reports its
 * type. Picking a type reloads the screen with that type and no condition. Three save events lead
 * to editTimeCondition, which closes the view on success. onDestroy unregisters and clears the
 * view.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import java.util.Locale;

import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;

/**
 * Presenter of the time-condition screens: loads the function's condition, passes the pickers'
 * results to the visible screen, switches the condition type and saves the condition.
 */
public class TimeConditionPresenterImpl implements TimeConditionPresenter {

    public TimeConditionView view;

    public TimeConditionPresenterImpl(TimeConditionView view) {
        this.view = view;
        // Registration starts in the constructor, so events can arrive as soon as the presenter
        // exists; onDestroy must be called, or the bus keeps holding this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadFunction(int functionId) {
        LogicalManager.getTimeConditionConfig(functionId, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onSuccess(BaseTimeConditionJson condition) {
                // The response can arrive after onDestroy, when view is null; in that case the
                // result is dropped.
                if (view != null) {
                    view.onConditionLoaded(condition.getType(), condition);
                }
            }

            /** The function has no time condition yet. */
            @Override
            public void onSuccess() {
                if (view != null) {
                    // With nothing stored, the screen opens as TimeConditionType.TIME with a null
                    // condition, the same call a type change in the picker makes.
                    view.onConditionLoaded(TimeConditionType.TIME.getConditionType(), null);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // A failure only shows the error; the view is left as it was.
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public void saveCondition(BaseTimeConditionJson condition, int functionId) {
        LogicalManager.editTimeCondition(condition, functionId, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // Only a successful save closes the screen; on failure the view stays open.
                    view.close();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public final boolean isActive() {
        // Every event handler checks this first, and because it requires a non-null view, the
        // handlers can call view directly afterwards.
        return view != null && view.isUserVisible();
    }

    /**
     * LogicalNotification, SaveConditionEvent and TimeConditionSavedEvent are handled the same
     * way, and each saves only while this screen is active.
     */
    public void onEvent(LogicalNotification event) {
        if (isActive()) {
            saveCondition(event.condition, event.functionId);
        }
    }

    public void onEvent(SaveConditionEvent event) {
        if (isActive()) {
            saveCondition(event.condition, event.functionId);
        }
    }

    public void onEvent(TimeConditionSavedEvent event) {
        if (isActive()) {
            saveCondition(event.condition, event.functionId);
        }
    }

    public void onEvent(TimeChangedEvent event) {
        // Pickers 3 and 4 belong to the temperature editor, so this filter keeps a time dialog
        // from updating the wrong screen. For example, hour 7 and minute 5 format as "07:05", and
        // Locale.US keeps the digits ASCII.
        if (isActive() && (event.getPickerId() == 1 || event.getPickerId() == 2)) {
            view.onTimeSelected(String.format(Locale.US, "%02d:%02d", event.getHour(), event.getMinute()), event.getPickerId());
        }
    }

    public void onEvent(DateChangedEvent event) {
        if (isActive()) {
            view.onTimeRangeSet(event.getDay(), event.getMonth(), event.getYear(), event.range);
        }
    }

    public void onEvent(DaysSelectedEvent event) {
        if (isActive()) {
            view.onListSelected(event.days, event.type);
        }
    }

    /**
     * WeekdaysSelectedEvent goes to onListChanged, while WeekdaysChangedEvent goes to
     * onItemsLoaded; these are separate view calls.
     */
    public void onEvent(WeekdaysSelectedEvent event) {
        if (isActive()) {
            view.onListChanged(event.getWeekdays());
        }
    }

    public void onEvent(WeekdaysChangedEvent event) {
        if (isActive()) {
            view.onItemsLoaded(event.days);
        }
    }

    public void onEvent(MonthsSelectedEvent event) {
        if (isActive()) {
            view.onMonthsSelected(event.months);
        }
    }

    /** The type picker: each event type of the picker stands for one condition type. */
    public void onEvent(DeviceDialogAction action) {
        if (!isActive()) {
            return;
        }
        TimeConditionType type;
        // Example: TIME_EDIT_EVENT_WEEKLY maps to DAYS_OF_WEEK, and the view reloads for that
        // type.
        switch (action.getType()) {
            case TIME_EDIT_EVENT_ONE_TIME:
                type = TimeConditionType.TIME;
                break;
            case TIME_EDIT_EVENT_WEEKLY:
                type = TimeConditionType.DAYS_OF_WEEK;
                break;
            case TIME_EDIT_EVENT_MONTHLY_DATES:
                type = TimeConditionType.DATES_RANGE;
                break;
            case TIME_EDIT_EVENT_MONTHLY_DAYS:
                type = TimeConditionType.DAYS_RANGE;
                break;
            case TIME_EDIT_EVENT_MONTHLY_EIGHT:
                type = TimeConditionType.SELECTED_DAYS;
                break;
            case TIME_EDIT_EVENT_CLOCK:
                type = TimeConditionType.ASTRONOMICAL;
                break;
            default:
                // Any other action type is ignored, and the screen is left unchanged.
                return;
        }
        // A type change drops the current condition: null is passed, just as when the function had
        // no condition.
        view.onConditionLoaded(type.getConditionType(), null);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops new events, but LogicalManager callbacks still in flight may run
        // afterwards and find view null.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
