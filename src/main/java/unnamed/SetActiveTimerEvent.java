/*
 * Immutable event with a timer id, the wanted on or off state and an owner id; the public final
 * fields and the getters return the same values.
 */
package unnamed;

/** Asks to enable or disable a timer. */
public class SetActiveTimerEvent {

    public final int timerId;
    public final boolean active;
    public final int ownerId;

    public SetActiveTimerEvent(int timerId, boolean active, int ownerId) {
        this.timerId = timerId;
        this.active = active;
        this.ownerId = ownerId;
    }

    public int getTimerId() {
        return timerId;
    }

    public boolean isActive() {
        return active;
    }

    public int getOwnerId() {
        return ownerId;
    }
}
