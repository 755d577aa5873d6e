package unnamed;

/** Asks the devices screen to refresh its menu badges. */
public class MenuBadgeEvent {
}
