/*
 * Adapts the presenter's TimerView callbacks to the list screen's own method names. Each default
 * forwards one callback unchanged to its screen method, so an implementing screen supplies the
 * abstract methods plus addTimer, which gets no default.
 */
package unnamed;

import java.util.List;

import pl.nortara.model.timer.Timer;

/**
 * Timer list screen. It names the presenter's callbacks (TimerView) its own way; the defaults
 * route each one to the screen's method.
 */
public interface TimeView extends TimerView {

    void setTimers(List<Timer> timers);

    void showTimerOptions(Timer timer);

    void openEditEventActivity(Timer timer);

    void showEditNameDialog(Timer timer);

    void updateTimer(int timerId, Timer timer);

    void showDeleteTimerDialog(Timer timer);

    void removeTimer(Timer timer);

    void refreshList();

    void setRefreshing(boolean refreshing);

    /**
     * The raw list passes unchecked into setTimers, so it must hold only Timer objects.
     */
    @Override
    default void showTimers(List timers) {
        setTimers(timers);
    }

    @Override
    default void showTimerDetails(Timer timer) {
        showTimerOptions(timer);
    }

    @Override
    default void showTimerEditor(Timer timer) {
        openEditEventActivity(timer);
    }

    @Override
    default void showRenameDialog(Timer timer) {
        showEditNameDialog(timer);
    }

    @Override
    default void replaceTimer(int timerId, Timer timer) {
        updateTimer(timerId, timer);
    }

    /**
     * This callback signals that delete was chosen for the timer, so it opens the delete
     * confirmation dialog.
     */
    @Override
    default void onTimerChanged(Timer timer) {
        showDeleteTimerDialog(timer);
    }

    @Override
    default void refreshView() {
        refreshList();
    }

    @Override
    default void deleteTimer(Timer timer) {
        removeTimer(timer);
    }

    @Override
    default void setSplashBusy(boolean busy) {
        setRefreshing(busy);
    }
}
