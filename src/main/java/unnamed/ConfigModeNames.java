/*
 * Maps each configuration mode value to a user-facing label taken from the string resources of the
 * given Context. Values without a case of their own get a fixed English fallback.
 */
package unnamed;

import android.content.Context;

import pl.nortara.model.config.ConfigModeType;

public abstract class ConfigModeNames {

  /**
   * The label depends only on the enum constant. A null configModeType makes the switch throw a
   * NullPointerException before any case is tried.
   */
  public static String getLabel(Context context, ConfigModeType configModeType) {

    switch (configModeType) {
      case BISTABLE:
        return context.getString(R.string.config_mode_bistable);
      case COMFORT:
        return context.getString(R.string.config_mode_comfort);
      case CENTRAL:
        return context.getString(R.string.config_mode_central);
      case ENABLE_DISABLE:
        return context.getString(R.string.config_mode_enable_disable);
      case LOCAL:
        return context.getString(R.string.config_mode_local);
      case MONOSTABLE:
        return context.getString(R.string.config_mode_monostable);
      case ONE_BUTTON:
        return context.getString(R.string.config_mode_one_button);
      case SINGLE_PULSE:
        return context.getString(R.string.config_mode_single_pulse);
      // These five cases read strings from differently prefixed resource groups rather than the
      // config_mode set.
      case DELAY_TIME:
        return context.getString(R.string.shutter_config_delay_time);
      case TIME:
        return context.getString(R.string.common_system_config_modes_time);
      case TWO_BUTTON:
        return context.getString(R.string.config_mode_two_button);
      case COLOR:
        return context.getString(R.string.config_mode_color);
      case PROGRAM:
        return context.getString(R.string.common_system_config_modes_program);
      case COPY_SCHEDULE:
        return context.getString(R.string.common_system_config_copy_schedule);
      case EDIT_SCHEDULE:
        return context.getString(R.string.common_system_config_edit_schedule);
      case SFP_TWO_BUTTONS:
        return context.getString(R.string.config_sfp_two_buttons);
      // Any constant not listed, including values added to the enum later, yields the literal
      // "Undefined", which is not localized.
      default:
        return "Undefined";
    }
  }
}
