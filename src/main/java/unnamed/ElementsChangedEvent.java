package unnamed;

/** Reports that the elements of the edited scene changed. */
public class ElementsChangedEvent {
}
