package unnamed;

/**
 * Told the answer of the dialog confirming a switch of the cloud service.
 */
public interface CloudSwitchHandler {
    void onSwitchConfirmed(boolean enabled);
}
