package unnamed;

import pl.nortara.command.Error;

/** Base of the events about one object: the object, extra data, its list position and an error. */
public class BaseEvent {

    public final Object object;
    public final Object data;
    public final int position;
    public Error error;

    public BaseEvent(Object object) {
        this(object, null, -1);
    }

    public BaseEvent(Object object, Object data, int position) {
        this.object = object;
        this.data = data;
        this.position = position;
    }

    /** The object, typed as the caller reads it. */
    @SuppressWarnings("unchecked")
    public <T> T getObject() {
        return (T) object;
    }

    public Object getUser() {
        return object;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public Error getError() {
        return error;
    }
}
