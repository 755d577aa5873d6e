package unnamed;

import java.util.List;

import pl.nortara.model.timer.Timer;

/**
 * Timer list as TimerPresenter drives it.
 */
public interface TimerView extends SplashBusyCallback {

    void showTimers(List timers);

    void showTimerDetails(Timer timer);

    void showTimerEditor(Timer timer);

    void showRenameDialog(Timer timer);

    void replaceTimer(int timerId, Timer timer);

    /** The delete entry of the timer menu (or a swipe) was chosen for this timer. */
    void onTimerChanged(Timer timer);

    void refreshView();

    void deleteTimer(Timer timer);

    void addTimer(Timer timer);
}
