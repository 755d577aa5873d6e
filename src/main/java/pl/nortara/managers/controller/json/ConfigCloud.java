/*
 * Cloud section of the controller configuration: a name and two nullable Boolean flags for the
 * notification service. toString renders all three fields and puts the name in quotes.
 */
package pl.nortara.managers.controller.json;

public class ConfigCloud {
    private String name;
    private Boolean notification_service_status;
    private Boolean notification_service;

    public String getName() {
        return name;
    }

    public Boolean getNotification_service() {
        return notification_service;
    }

    public Boolean getNotification_service_status() {
        return notification_service_status;
    }

    @Override
    public String toString() {
        return "ConfigCloud{" +
                "name='" + name + '\'' +
                ", notification_service_status=" + notification_service_status +
                ", notification_service=" + notification_service +
                '}';
    }
}
