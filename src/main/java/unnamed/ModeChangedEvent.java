package unnamed;

import pl.nortara.model.device.clock.ClockSchedule;

/** Reports that a clock schedule mode changed, with the day when known. */
public class ModeChangedEvent {

    public final ClockSchedule schedule;
    public final int day;

    public ModeChangedEvent() {
        this.schedule = null;
        this.day = -1;
    }

    public ModeChangedEvent(ClockSchedule schedule) {
        this.schedule = schedule;
        this.day = -1;
    }

    public ModeChangedEvent(int day) {
        this.day = day;
        this.schedule = null;
    }

    public int getDay() {
        return day;
    }
}
