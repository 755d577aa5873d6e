/*
 * Wraps the phones device list; getPhonesList returns that list itself, null if never assigned.
 */
package pl.nortara.managers.notification.json;

import java.util.List;

public class NotificationPhonesJSON {
    private List<NotificationDevicesObject> phones;
    public List<NotificationDevicesObject> getPhonesList() {
        return phones;
    }
}
