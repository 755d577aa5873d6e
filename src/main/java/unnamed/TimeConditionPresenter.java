package unnamed;

/**
 * Presenter of the time-condition screens of a logical function.
 */
public interface TimeConditionPresenter {

    /** Loads the function's time condition and opens the screen for its type. */
    void loadFunction(int functionId);

    void onDestroy();
}
