package unnamed;

/**
 * What a LOM zone row asks of its screen: a new mode for a zone, or the zone's menu under its
 * name.
 */
public interface ZoneController {

    void setZoneMode(int mode, int channel);

    void editZoneName(int channel, String name);
}
