package unnamed;

import java.util.Map;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

/**
 * Transmitters-of-a-receiver screen. The defaults route AssignedTransmittersPresenter's callbacks
 * to the screen's methods.
 */
public interface TransmittersView extends AssignedTransmittersView {

    void setTransmitters(Map<RemoteTransmitter, ConfigMode> transmittersConfigs);

    void setRefreshing(boolean refreshing);

    void openEditDialog(RemoteTransmitter transmitter, int position);

    void openConfigDialog(int position);

    void showTransmitterMenu(RemoteTransmitter transmitter);

    void removeItem(int position);

    void notifyDataChanged();

    @Override
    default void showTransmitters(Map transmitters) {
        setTransmitters(transmitters);
    }

    @Override
    default void setSplashBusy(boolean busy) {
        setRefreshing(busy);
    }

    @Override
    default void editTransmitter(RemoteTransmitter transmitter, int position) {
        openEditDialog(transmitter, position);
    }

    @Override
    default void refresh() {
        notifyDataChanged();
    }

    /** A row was tapped; the data is its position. */
    @Override
    default void handleTransmitterAction(Object data) {
        if (data instanceof Integer) {
            openConfigDialog((Integer) data);
        }
    }

    @Override
    default void removeTransmitter(int position) {
        removeItem(position);
    }

    /** The menu of a row was asked for; the data is its transmitter. */
    @Override
    default void updateTransmitter(Object data) {
        if (data instanceof RemoteTransmitter) {
            showTransmitterMenu((RemoteTransmitter) data);
        }
    }
}
