/*
 * Pairs a timer with its new name; the event holds both unchanged and exposes them through
 * getters.
 */
package unnamed;

import pl.nortara.model.timer.Timer;

/** A new name for a timer. */
public class RenameTimerEvent {

    public final Timer timer;
    public final String name;

    public RenameTimerEvent(Timer timer, String name) {
        this.timer = timer;
        this.name = name;
    }

    public Timer getTimer() {
        return timer;
    }

    public String getName() {
        return name;
    }
}
