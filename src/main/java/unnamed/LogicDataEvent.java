package unnamed;

/** Data loaded for the logical function editor. */
public class LogicDataEvent extends BaseEvent {

    public LogicDataEvent(Object data) {
        super(null, data, -1);
    }
}
