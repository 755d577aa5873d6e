package unnamed;

/**
 * Presenter of the house categories (cards) screen.
 */
public interface HousePresenter {

    void loadCards();

    void onResume();

    void onDestroy();
}
