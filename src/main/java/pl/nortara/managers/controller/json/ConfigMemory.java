/*
 * Memory section of the configuration: five nullable Integer counts for devices, logics, scenes,
 * time functions and users.
 */
package pl.nortara.managers.controller.json;

public class ConfigMemory {
    private Integer devices;
    private Integer logics;
    private Integer scenes;
    private Integer timeFunction;
    private Integer users;

    public Integer getDevices() {
        return devices;
    }

    public Integer getLogics() {
        return logics;
    }

    public Integer getScenes() {
        return scenes;
    }

    public Integer getTimeFunction() {
        return timeFunction;
    }

    public Integer getUsers() {
        return users;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order than declared (devices, scenes, logics,
        // timeFunction, users), and a null count prints as null.
        return "ConfigMemory{" +
                "devices=" + devices +
                ", scenes=" + scenes +
                ", logics=" + logics +
                ", timeFunction=" + timeFunction +
                ", users=" + users +
                '}';
    }
}
