package unnamed;

/** Asks the devices list to reload its receivers. */
public class RefreshEvent {
}
