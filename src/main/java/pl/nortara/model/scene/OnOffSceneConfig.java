/*
 * Scene configuration that switches a receiver. It reports action code 1 and returns the
 * constructor's power value as its value, with the delay stored in the inherited field. Brightness
 * is zero and the other payloads are null.
 */
package pl.nortara.model.scene;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

public class OnOffSceneConfig extends SceneConfig {

  private int power;

  public OnOffSceneConfig(int power, Float delay) {
    this.power = power;
    this.delay = delay;
  }

  @Override public int getAction() {
    return 1;
  }

  @Override public int getBrightness() {
    return 0;
  }

  @Override public ConfigRBW23 getConfigRBW23() {
    return null;
  }

  @Override public FavouriteObj getFavObj() {
    return null;
  }

  public int getPower() {
    return power;
  }

  @Override public int getValue() {
    return power;
  }

  @Override public String getValueString() {
    return null;
  }
}
