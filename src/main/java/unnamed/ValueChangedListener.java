package unnamed;

/** Marks a scene element row that reacts to value changes. */
public interface ValueChangedListener {
}
