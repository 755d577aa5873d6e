/*
 * Holds four text entries named on, off, info and error, used as the message part of a push
 * setting sent to the server.
 */
package pl.nortara.managers.notification;

public class MessageJSON {
    private String error;
    private String info;
    private String off;
    private String on;

    /**
     * The constructor arguments run in the order on, off, info, error, which is the reverse of the
     * field order, so callers must pass them in that order.
     */
    public MessageJSON(String on, String off, String info, String error) {
        this.on = on;
        this.off = off;
        this.info = info;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public String getInfo() {
        return info;
    }

    public String getOff() {
        return off;
    }

    public String getOn() {
        return on;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public void setOn(String on) {
        this.on = on;
    }
}
