/*
 * Carries the name and integer type for a new scene; both are set once and read through getters.
 */
package unnamed;

/** Asks to create a scene. */
public class SceneCreateEvent {

    public final String name;
    public final int type;

    public SceneCreateEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
