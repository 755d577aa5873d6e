package unnamed;

/**
 * Picks the cloud controller to log in to after a cloud login: the saved default, the only one,
 * or the list for the user to choose from.
 */
public interface AutoSelectContract {

    void fetchControllers(boolean selectFirst);

    void onResume();

    void onDestroy();

    default void setAutoSelectEnabled(boolean selectFirst) {
        fetchControllers(selectFirst);
    }
}
