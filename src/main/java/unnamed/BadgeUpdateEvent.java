package unnamed;

/** Asks the desktop to refresh its menu badges. */
public class BadgeUpdateEvent {
}
