package unnamed;

import java.util.Map;

import pl.nortara.model.device.transmitter.RemoteTransmitter;

/**
 * Transmitters bound to a receiver, as AssignedTransmittersPresenter drives the screen.
 */
public interface AssignedTransmittersView extends SplashBusyCallback {

    void showTransmitters(Map transmitters);

    /** A transmitter was swiped away or its remove entry chosen. */
    void editTransmitter(RemoteTransmitter transmitter, int position);

    void refresh();

    void handleTransmitterAction(Object data);

    void removeTransmitter(int position);

    void updateTransmitter(Object data);
}
