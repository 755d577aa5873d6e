/*
 * Links a scene to one button of a transmitter. When the transmitter field is null, getTransmitter
 * builds the transmitter from the remote device JSON and keeps it in that field.
 */
package pl.nortara.model.scene;

import java.io.Serializable;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.transmitter.Transmitter;

public class SceneTransmitter implements Serializable {

  private int button;
  private Transmitter transmitter;
  private DeviceJSON remote;

  public SceneTransmitter(Transmitter transmitter, int button) {
    this.button = button;
    this.transmitter = transmitter;
  }

  public int getButton() {
    return button;
  }

  /**
   * Reads through getTransmitter, so the transmitter is built from remote when needed.
   */
  public int getButtonsCount() {
    return getTransmitter().getButtonsCount();
  }

  public Transmitter getTransmitter() {
    // Only the first call that finds a null transmitter converts remote. Later calls return the
    // cached object.
    if (transmitter == null) {
      transmitter = (Transmitter) JSONToObjectAdapter.adaptJSONObject(remote);
    }
    return transmitter;
  }
}
