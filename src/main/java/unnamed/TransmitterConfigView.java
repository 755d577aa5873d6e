/*
 * Extends BaseView with the calls a presenter uses to drive a transmitter configuration screen: it
 * reads the Transmitter and Receiver, pushes a mode and numeric settings, and resets the view.
 */
package unnamed;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.Transmitter;

public interface TransmitterConfigView extends BaseView {
    void setConfigMode(ConfigMode anEnum);

    Transmitter getTransmitter();

    Receiver getReceiver();

    void reset();

    void setChannel(int channel);

    void setLevel(int level);

    void setSize(int width, int height);

    void onConfigTypeClick();
}
