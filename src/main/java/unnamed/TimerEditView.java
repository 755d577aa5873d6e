package unnamed;

import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.configs.TimerConfig;

/**
 * Timer event editor as TimerEditPresenter drives it.
 */
public interface TimerEditView extends SplashBusyCallback {

    boolean isActive();

    void setSunTimes(SunTimeModel sunTimeModel);

    void setTimerConfig(TimerConfig timerConfig);

    void updateSceneRunning(int sceneId, boolean running);

    void updateScene(Scene scene, int index);

    /** Another event type was chosen. */
    void setActualType(int type);

    void setTime(int hour, int minute, int pickerId);

    void setDate(int year, int month, int day);

    void setDateAndIndex(int year, int month, int day, int index);

    void setWeekdays(List<Integer> weekdays);

    /** Days of the month picked; the type is the picker's (1 start, 2 end, 3 several days). */
    void setDays(List<Integer> days, int type);

    void setToggled(Object item, boolean state);

    /** true when the edited event has changes to save. */
    void setLoading(boolean changed);

    void finish();
}
