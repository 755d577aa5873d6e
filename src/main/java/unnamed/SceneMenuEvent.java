package unnamed;

/** Asks for the menu of the scene result at a position. */
public class SceneMenuEvent {

    public final int position;

    public SceneMenuEvent(int position) {
        this.position = position;
    }
}
