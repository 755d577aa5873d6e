/*
 * Pairs a receiver with the scene configuration applied to it. When built from parsed scene JSON,
 * a missing device or a device without a name marks the element invalid. When built directly from
 * a receiver and config, it is always reported valid.
 */
package pl.nortara.model.scene;

import pl.nortara.managers.scene.jsonpojo.SceneElementsJSON;
import pl.nortara.model.device.receiver.Receiver;

public class SceneElement {

  private SceneConfig config;
  private Receiver device;
  private boolean isValid = true;

  public SceneElement(SceneElementsJSON json) {
    device = json.getDevice();
    this.config = json.getConf();
    if (device == null || device.getName() == null) {
      isValid = false;
    }
  }

  public SceneElement(Receiver output, SceneConfig cfg) {
    device = output;
    config = cfg;
  }

  public SceneConfig getConfig() {
    return config;
  }

  public Receiver getDevice() {
    return device;
  }

  public boolean isValid() {
    return isValid;
  }

  public void setConfig(SceneConfig config) {
    this.config = config;
  }
}
