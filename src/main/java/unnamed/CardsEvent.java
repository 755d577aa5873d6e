package unnamed;

/** Asks the desktop to load its cards again. */
public class CardsEvent {
}
