package unnamed;

/** An SSID to add to or remove from the list. */
public class SsidEvent {

    public final String ssid;
    public final boolean add;

    public SsidEvent(String ssid, boolean add) {
        this.ssid = ssid;
        this.add = add;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isAdd() {
        return add;
    }
}
