/*
 * Holds sunrise and sunset times as strings, exposed only through read-only getters.
 */
package pl.nortara.model.timer;

public class SunTimeModel {

    private String time_sunrise;
    private String time_sunset;

    public String getTimeSunrise() {
        return time_sunrise;
    }

    public String getTimeSunset() {
        return time_sunset;
    }
}
