package unnamed;

/** Asks the logical function editor to refresh. */
public class LogicRefreshEvent {
}
