package unnamed;

/** A selection made in the logical function editor at a position. */
public class SelectionEvent {

    public final Object selection;
    public final int position;

    public SelectionEvent(Object selection, int position) {
        this.selection = selection;
        this.position = position;
    }

    public Object getSelection() {
        return selection;
    }

    public int getPosition() {
        return position;
    }
}
