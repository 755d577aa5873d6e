package unnamed;

/**
 * Presenter of the timer list as the list screen uses it.
 */
public interface TimePresenter {

    void loadTimers();

    void onResume();

    void onDestroy();
}
