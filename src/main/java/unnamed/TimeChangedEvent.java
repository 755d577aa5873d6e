/*
 * Immutable event with an hour, a minute and the id of the picker that produced them, and
 * optionally an object.
 */
package unnamed;

import pl.nortara.model.EfObject;

/** A time picked in a time dialog, with the picker id and object. */
public class TimeChangedEvent {

    public final int hour;
    public final int minute;
    public final int pickerId;
    public final EfObject object;

    public TimeChangedEvent(int hour, int minute, int pickerId) {
        this.hour = hour;
        this.minute = minute;
        this.pickerId = pickerId;
        // The three-argument form leaves object null; object has no getter and is read through the
        // public field.
        this.object = null;
    }

    public TimeChangedEvent(int hour, int minute, int pickerId, EfObject object) {
        this.hour = hour;
        this.minute = minute;
        this.pickerId = pickerId;
        this.object = object;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Receivers filter on this id: TemperaturePresenter accepts only 3 and 4, and
     * TimeConditionPresenterImpl accepts only 1 and 2.
     */
    public int getPickerId() {
        return pickerId;
    }
}
