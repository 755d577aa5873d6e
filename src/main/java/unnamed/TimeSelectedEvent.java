/*
 * Carries a picker's time as total seconds and splits it into clock parts; for 5430 seconds the
 * getters give hour 1, minute 30, second 30 and half hour 1.
 */
package unnamed;

/** A time in seconds chosen for a picker. */
public class TimeSelectedEvent {

    public final int seconds;
    public final int pickerId;

    public TimeSelectedEvent(int seconds, int pickerId) {
        this.seconds = seconds;
        this.pickerId = pickerId;
    }

    /**
     * Not wrapped at 24, so 90000 seconds give hour 25.
     */
    public int getHour() {
        return seconds / 3600;
    }

    public int getMinute() {
        return seconds % 3600 / 60;
    }

    public int getSecond() {
        return seconds % 60;
    }

    public int getHalfHour() {
        return seconds % 3600 >= 1800 ? 1 : 0;
    }

    public int getPickerId() {
        return pickerId;
    }
}
