package unnamed;

/**
 * Presenter of the transmitters bound to a receiver (or the receivers of a transmitter).
 */
public interface TransmittersPresenter {

    void onStart();

    void loadAssignedTransmitters();

    /** Collects, receiver by receiver, the transmitters bound to the screen's device. */
    void loadReceivers();

    void onDestroy();
}
