package unnamed;

/**
 * Contract that TimerPresenter implements; it is the timer-list presenter.
 */
public interface TimerContract extends TimePresenter {
}
