package unnamed;

/** Posted when scene elements have been reordered. */
public class SceneElementsMovedEvent {
}
