package unnamed;

/** User data of the edited scene. */
public class SceneUserEvent extends BaseEvent {

    public SceneUserEvent(Object data) {
        super(null, data, -1);
    }
}
