/*
 * Carries four on, off, info and error flags for a push setting; NotificationObjectPushSettings
 * holds one and puts it whole into its request map.
 */
package pl.nortara.managers.notification;

public class EventJSON {
    private Boolean error;
    private Boolean info;
    private Boolean off;

    private Boolean on;

    /**
     * All four flags start as false rather than null, so a fresh object reports every flag as off.
     */
    public EventJSON() {

        this.on = false;
        this.off = false;
        this.info = false;
        this.error = false;
    }

    public Boolean getError() {
        return error;
    }

    public Boolean getInfo() {
        return info;
    }

    public Boolean getOff() {
        return off;
    }

    public Boolean getOn() {
        return on;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setInfo(Boolean info) {
        this.info = info;
    }

    public void setOff(Boolean off) {
        this.off = off;
    }

    public void setOn(Boolean on) {
        this.on = on;
    }
}
