package unnamed;

/**
 * Contract that TimerEditPresenter implements; it is the timer-editor presenter.
 */
public interface TimerEditContract extends ITimerEditPresenter {
}
