package unnamed;

/** Marks the scene elements adapter as the callback of its rows. */
public interface SceneElementsCallback {
}
