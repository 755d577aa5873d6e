package unnamed;

/** Marks a scene element row that listens to its own views. */
public interface SceneElementViewListener {
}
