/*
 * Holds a device's name and phone id, both set only through the constructor.
 */
package pl.nortara.managers.notification.json;

public class NotificationDevicesObject {
    private int permissions;
    private String device_name,phone_id;
    public NotificationDevicesObject(String device_name,String phone_id){
        this.device_name = device_name;
        this.phone_id = phone_id;
    }
    public String getDevice_name() {
        return device_name;
    }
    /**
     * No member here assigns permissions, so a constructed instance returns 0.
     */
    public int getPermission() {
        return permissions;
    }
    public String getPhone_id() {
        return phone_id;
    }
}
