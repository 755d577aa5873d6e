/*
 * Presenter contract for the timer event editors: it loads sun times and a timer's configuration
 * and saves a configuration. loadTimer and saveTimer forward to loadTimerConfig and
 * saveTimerConfig.
 */
package unnamed;

import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.TimerConfig;

/**
 * Presenter of the timer event editors as they use it.
 */
public interface ITimerEditPresenter {

    void loadSunTimes();

    void loadTimerConfig(Timer timer);

    void saveTimerConfig(Timer timer, TimerConfig timerConfig);

    void onResume();

    void onDestroy();

    default void loadTimer(Timer timer) {
        loadTimerConfig(timer);
    }

    default void saveTimer(Timer timer, TimerConfig timerConfig) {
        saveTimerConfig(timer, timerConfig);
    }
}
