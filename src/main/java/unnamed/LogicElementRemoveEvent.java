package unnamed;

/** Asks to remove an element of a logical function: button position, object id and last index. */
public class LogicElementRemoveEvent {

    public final int index;
    public final int element;
    public final int name;

    public LogicElementRemoveEvent(int index, int element, int name) {
        this.index = index;
        this.element = element;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public int getElement() {
        return element;
    }

    public int getName() {
        return name;
    }
}
