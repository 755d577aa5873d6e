package unnamed;

/** A toggled item in the timer editor. */
public class ToggleEvent {

    public final Object item;
    public final boolean state;

    public ToggleEvent(Object item, boolean state) {
        this.item = item;
        this.state = state;
    }

    public Object getItem() {
        return item;
    }

    public boolean getState() {
        return state;
    }
}
