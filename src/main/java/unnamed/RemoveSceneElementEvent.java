package unnamed;

/** Asks to remove the scene element at a position. */
public class RemoveSceneElementEvent {

    public final int position;

    public RemoveSceneElementEvent(int position) {
        this.position = position;
    }
}
