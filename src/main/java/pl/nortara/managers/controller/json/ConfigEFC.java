/*
 * Top-level configuration that ControllerManager.getEfcConfig parses, split into cloud, memory,
 * network, time and version sections. Nothing here assigns the fields, so any section the parser
 * does not fill stays null.
 */
package pl.nortara.managers.controller.json;

public class ConfigEFC {
    private ConfigCloud cloud;
    private ConfigMemory memory;
    private ConfigNetwork network;
    private ConfigTime time;
    private ConfigVersion version;

    public ConfigCloud getCloud() {
        return cloud;
    }

    public ConfigMemory getMemory() {
        return memory;
    }

    public ConfigNetwork getNetwork() {
        return network;
    }

    public ConfigTime getTime() {
        return time;
    }

    public ConfigVersion getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Joins each section's own toString in the order network, cloud, time, memory, version,
        // separated by a single quote character. A null section prints as null.
        return "ConfigEFC{" +
                network + '\'' +
                cloud + '\'' +
                time + '\'' +
                memory + '\'' +
                version + '}';
    }
}
