package unnamed;

/**
 * Contract that AssignedTransmittersPresenter implements; it is the transmitters presenter.
 */
public interface AssignedTransmittersContract extends TransmittersPresenter {
}
