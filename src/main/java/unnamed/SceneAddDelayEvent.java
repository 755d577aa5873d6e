package unnamed;

/** Asks for the delay dialog of the scene element at a position (its "add delay" label). */
public class SceneAddDelayEvent {

    public final int position;

    public SceneAddDelayEvent(int position) {
        this.position = position;
    }
}
