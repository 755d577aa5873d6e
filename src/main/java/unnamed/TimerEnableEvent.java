package unnamed;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.timer.Timer;

/** Asks to enable or disable a timer, reporting to a listener. */
public class TimerEnableEvent {

    public final Timer timer;
    public final boolean enabled;
    public final OnSuccessResponseListener listener;

    public TimerEnableEvent(Timer timer, boolean enabled, OnSuccessResponseListener listener) {
        this.timer = timer;
        this.enabled = enabled;
        this.listener = listener;
    }
}
