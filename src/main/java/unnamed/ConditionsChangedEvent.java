package unnamed;

/** Reports that the conditions of the edited logical function changed. */
public class ConditionsChangedEvent {
}
