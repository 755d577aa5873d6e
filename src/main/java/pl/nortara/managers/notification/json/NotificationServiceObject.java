/*
 * Holds notification service flags and efc_name, but toMap exports only notification_service.
 * notification_service_status and restore_backups have no setter or constructor argument, so their
 * getters return null for instances built here.
 */
package pl.nortara.managers.notification.json;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class NotificationServiceObject implements MappingInterface{
    private Boolean notification_service_status,notification_service,restore_backups;
    private String efc_name;

    public NotificationServiceObject(Boolean notification_service,String efc_name){
        this.notification_service=notification_service;
        this.efc_name = efc_name;
    }
    public String getEfc_name() {
        return efc_name;
    }
    public Boolean getNotification_service() {
        return notification_service;
    }
    public Boolean getNotification_service_status() {
        return notification_service_status;
    }
    public Boolean getRestore_backups() {
        return restore_backups;
    }
    public void setEfc_name(String efc_name) {
        this.efc_name = efc_name;
    }
    public void setNotification_service(Boolean notification_service) {
        this.notification_service = notification_service;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> service = new HashMap<>();
        // efc_name, notification_service_status and restore_backups are absent from the map; a
        // null notification_service is still put under its key.
        service.put("notification_service",this.notification_service);
        return service;
    }
}
