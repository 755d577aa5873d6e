package unnamed;

/**
 * Presenter behind the common header of every screen.
 */
public interface FragmentPresenter {

    void onDestroy();
}
