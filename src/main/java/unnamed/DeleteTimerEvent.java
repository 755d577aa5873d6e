package unnamed;

import pl.nortara.model.timer.Timer;

/** The delete dialog's request to remove a timer. */
public class DeleteTimerEvent extends RemoveTimerEvent {

    public DeleteTimerEvent(Timer timer) {
        super(timer);
    }
}
