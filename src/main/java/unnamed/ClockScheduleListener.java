package unnamed;

import pl.nortara.model.device.clock.ClockScheduleDay;

/** Gets the loading state and the loaded day of a clock schedule; each screen overrides the pair it names. */
public interface ClockScheduleListener {

    default void setLoading(boolean loading) {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onDayDownloaded(ClockScheduleDay day) {
    }

    default void onScheduleLoaded(ClockScheduleDay day) {
    }
}
