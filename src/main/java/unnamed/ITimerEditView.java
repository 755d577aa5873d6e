/*
 * Adapts each timer editor to the presenter's TimerEditView callbacks. Every override forwards to
 * an editor-side method, sometimes through a chain of defaults, so an editor overrides whichever
 * name it uses and the rest fall through. Chains that end in an empty default, such as
 * onSceneAssigned, onSceneStateChanged, setToggled and setSplashBusy, do nothing unless an editor
 * overrides some link.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.configs.TimerConfig;

/**
 * Timer event editor screens (one per event type). They name the presenter's callbacks
 * (TimerEditView) their own way, and the editors differ in some names, so the defaults pass each
 * callback on until an editor's own method takes it.
 */
public interface ITimerEditView extends TimerEditView {

    FragmentActivity getActivity();

    boolean isVisibleToUser();

    void onSunTimesLoaded(SunTimeModel model);

    void setConfig(TimerConfig timerConfig);

    void openEditFragment(int type);

    void onTimeSet(int hour, int minute, int pickerId);

    /** Month is 1-based; tag 0 is the start (or only) date, 1 the end date. */
    void onDateSet(int day, int month, int year, int tag);

    void onValuesPicked(int first, int second, int third);

    void onWeekdaysSelected(List<Integer> weekdays);

    void onDaysPicked(List<Integer> days, int pickerType);

    void setSaveEnabled(boolean enabled);

    void onSaveFailed();

    default void updateSaveState(boolean changed) {
        setSaveEnabled(changed);
    }

    default void onSceneSelected(Scene scene, int index) {
        onSceneAssigned(scene, index);
    }

    default void onSceneAssigned(Scene scene, int index) {
    }

    /**
     * Runs onRunningChanged, then onObjectRunningChanged, then the empty onSceneStateChanged.
     * Overriding any link stops the chain there.
     */
    default void onRunningChanged(int sceneId, boolean running) {
        onObjectRunningChanged(sceneId, running);
    }

    default void onObjectRunningChanged(int sceneId, boolean running) {
        onSceneStateChanged(sceneId, running);
    }

    default void onSceneStateChanged(int sceneId, boolean running) {
    }

    @Override
    default boolean isActive() {
        // The editor counts as active only while it is visible to the user.
        return isVisibleToUser();
    }

    @Override
    default void setSunTimes(SunTimeModel sunTimeModel) {
        onSunTimesLoaded(sunTimeModel);
    }

    @Override
    default void setTimerConfig(TimerConfig timerConfig) {
        setConfig(timerConfig);
    }

    @Override
    default void updateSceneRunning(int sceneId, boolean running) {
        onRunningChanged(sceneId, running);
    }

    @Override
    default void updateScene(Scene scene, int index) {
        onSceneSelected(scene, index);
    }

    @Override
    default void setActualType(int type) {
        openEditFragment(type);
    }

    @Override
    default void setTime(int hour, int minute, int pickerId) {
        onTimeSet(hour, minute, pickerId);
    }

    @Override
    default void setDate(int year, int month, int day) {
        // The presenter passes the year first and the editor takes the day first, so the order is
        // reversed. Tag 0 marks the start date or the only date.
        onDateSet(day, month, year, 0);
    }

    @Override
    default void setDateAndIndex(int year, int month, int day, int index) {
        // index is passed on as the tag, so index 1 reaches the editor as the end date.
        onDateSet(day, month, year, index);
    }

    @Override
    default void setWeekdays(List<Integer> weekdays) {
        onWeekdaysSelected(weekdays);
    }

    @Override
    default void setDays(List<Integer> days, int type) {
        onDaysPicked(days, type);
    }

    @Override
    default void setToggled(Object item, boolean state) {
    }

    @Override
    default void setLoading(boolean changed) {
        // The boolean passes through updateSaveState into setSaveEnabled, so true enables saving.
        updateSaveState(changed);
    }

    @Override
    default void setSplashBusy(boolean busy) {
    }

    @Override
    default void finish() {
        // The activity may be null; in that case finish does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
