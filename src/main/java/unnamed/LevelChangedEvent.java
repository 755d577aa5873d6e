package unnamed;

/** A level chosen in a min/max dialog for a mode. */
public class LevelChangedEvent {

    public final int value;
    public final int mode;

    public LevelChangedEvent(int value, int mode) {
        this.value = value;
        this.mode = mode;
    }
}
