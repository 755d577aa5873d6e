package unnamed;

/** The add-scene dialog's request. */
public class CreateSceneEvent extends SceneCreateEvent {

    public CreateSceneEvent(String name, int type) {
        super(name, type);
    }
}
