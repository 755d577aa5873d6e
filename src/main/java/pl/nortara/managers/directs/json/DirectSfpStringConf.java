/*
 * Read-only holder for a shutter's type and slat maximum; both stay null when absent, and no
 * setters exist.
 */
package pl.nortara.managers.directs.json;

public class DirectSfpStringConf {
    private Integer shutter_slat_maximum;
    private Integer shutter_type;

    public Integer getShutter_slat_maximum() {
        return shutter_slat_maximum;
    }

    public Integer getShutter_type() {
        return shutter_type;
    }
}
