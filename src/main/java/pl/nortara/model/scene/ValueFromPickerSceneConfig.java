/*
 * Scene configuration that applies a colour chosen in a picker. It reports action code 128 and
 * exposes the colour string through getValueString, plus the brightness given at construction.
 * getValue is zero, and the other payloads are null.
 */
package pl.nortara.model.scene;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

public class ValueFromPickerSceneConfig extends SceneConfig {

  private String colourFromPicker;
  private int    brightness;

  public ValueFromPickerSceneConfig(String colourFromPicker, Integer brightness, Float delay) {
    this.colourFromPicker = colourFromPicker;
    this.delay = delay;
    // The Integer is unboxed here, so a null brightness throws NullPointerException.
    this.brightness = brightness;
  }

  @Override public int getAction() {
    return 128;

  }

  @Override public int getBrightness() {
    return brightness;
  }

  public String getColorFromPicker() {
    return colourFromPicker;
  }

  @Override public ConfigRBW23 getConfigRBW23() {
    return null;
  }

  @Override public FavouriteObj getFavObj() {
    return null;
  }

  @Override public int getValue() {
    return 0;
  }

  @Override public String getValueString() {
    return getColorFromPicker();
  }
}
