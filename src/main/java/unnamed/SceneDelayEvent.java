package unnamed;

/** A delay chosen for the scene element at a position. */
public class SceneDelayEvent {

    public final int position;
    public final float delay;

    public SceneDelayEvent(int position, float delay) {
        this.position = position;
        this.delay = delay;
    }
}
