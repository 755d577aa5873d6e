package unnamed;

/**
 * Contract that ScenePresenter implements; it is the scene element editor's presenter.
 */
public interface SceneContract extends SceneElementsPresenter {
}
