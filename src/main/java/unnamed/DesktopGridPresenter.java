package unnamed;

/**
 * Presenter of the grid home screen.
 */
public interface DesktopGridPresenter {

    /** The grid is laid out; its update badges are read next. */
    void onViewReady();

    void onDestroy();
}
