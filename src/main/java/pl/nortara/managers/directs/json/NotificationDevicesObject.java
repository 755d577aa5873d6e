/*
 * Holds a notification device's name and phone id, both set only by the constructor; the
 * constructor leaves permissions at its default 0, which getPermission returns.
 */
package pl.nortara.managers.directs.json;

public class NotificationDevicesObject {
    private int permissions;
    private String device_name;
    private String phone_id;

    public NotificationDevicesObject(String deviceName, String phoneId){
        this.device_name=deviceName;
        this.phone_id = phoneId;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getPermission() {
        return permissions;
    }

    public String getPhone_id() {
        return phone_id;
    }
}
