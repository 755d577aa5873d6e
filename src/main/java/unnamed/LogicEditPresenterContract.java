package unnamed;

/**
 * Contract that LogicEditPresenter implements; it is the results-tab presenter.
 */
public interface LogicEditPresenterContract extends LogicPresenter {
}
