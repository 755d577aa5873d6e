/*
 * Scene configuration that recalls a stored favourite setting. It reports action code 2 and
 * returns the favourite setting number as its value, with the delay kept in the inherited field.
 * Brightness is zero, and the colour, favourite-object and string values are null.
 */
package pl.nortara.model.scene;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

public class FavoriteSceneConfig extends SceneConfig {

  private int favSetting;

  public FavoriteSceneConfig(int favSetting, Float delay) {
    this.favSetting = favSetting;
    this.delay = delay;
  }

  @Override public int getAction() {
    return 2;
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

  public int getFavSetting() {
    return favSetting;
  }

  @Override public int getValue() {
    return getFavSetting();
  }

  @Override public String getValueString() {
    return null;
  }
}
