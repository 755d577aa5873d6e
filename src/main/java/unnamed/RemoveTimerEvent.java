package unnamed;

import pl.nortara.model.timer.Timer;

/** Asks to remove a timer. */
public class RemoveTimerEvent extends BaseEvent {

    public RemoveTimerEvent(Timer timer) {
        super(timer);
    }
}
