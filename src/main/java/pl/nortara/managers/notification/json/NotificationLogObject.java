/*
 * Read-only notification log entry; nothing here assigns the fields, so a new instance returns
 * null from every getter.
 */
package pl.nortara.managers.notification.json;

public class NotificationLogObject {
    private String title, message,efc_name;
    private Long time;

    public String getEfc_name() {
        return efc_name;
    }
    public String getMessage() {
        return message;
    }
    public Long getTime() {
        return time;
    }
    public String getTitle() {
        return title;
    }
}
