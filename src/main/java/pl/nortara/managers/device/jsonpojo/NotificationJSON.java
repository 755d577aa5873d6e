/*
 * Carries one notification as read from JSON, with every field kept as a string. The action, icon
 * and sound getters parse their field into an Integer on each call, and the other getters return
 * the text unchanged. toString puts each field on its own line.
 */
package pl.nortara.managers.device.jsonpojo;

public class NotificationJSON {
    private String efc_notification_action;
    private String efc_notification_channel;
    private String efc_notification_icon;
    private String efc_notification_message;
    private String efc_notification_sound;
    private String efc_notification_source;
    private String efc_notification_title;

    public Integer getEfc_notification_action() {
        // Integer.valueOf throws NumberFormatException when the field is missing or is not a
        // decimal integer, so a notification without an action cannot be read this way. The icon
        // and sound getters behave the same.
        return Integer.valueOf(efc_notification_action);
    }

    public String getEfc_notification_channel() {
        return efc_notification_channel;
    }

    public Integer getEfc_notification_icon() {
        return Integer.valueOf(efc_notification_icon);
    }

    public String getEfc_notification_message() {
        return efc_notification_message;
    }

    public Integer getEfc_notification_sound() {
        return Integer.valueOf(efc_notification_sound);
    }

    public String getEfc_notification_source() {
        return efc_notification_source;
    }

    public String getEfc_notification_title() {
        return efc_notification_title;
    }

    @Override
    public String toString() {
        return "NotificationJSON{" +
                "\nefc_notification_source='" + efc_notification_source + '\'' +
                ", \nefc_notification_channel='" + efc_notification_channel + '\'' +
                ", \nefc_notification_title='" + efc_notification_title + '\'' +
                ", \nefc_notification_message='" + efc_notification_message + '\'' +
                ", \nefc_notification_icon='" + efc_notification_icon + '\'' +
                ", \nefc_notification_action='" + efc_notification_action + '\'' +
                ", \nefc_notification_sound='" + efc_notification_sound + '\'' +
                '}';
    }
}
