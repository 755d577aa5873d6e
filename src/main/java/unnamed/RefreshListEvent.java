package unnamed;

/** Asks the cloud e-mail list to reload. */
public class RefreshListEvent {
}
