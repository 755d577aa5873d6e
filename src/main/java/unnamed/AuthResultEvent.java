package unnamed;

/** The result of a cloud authorization. */
public class AuthResultEvent {

    public final boolean showToast;

    public AuthResultEvent(boolean showToast) {
        this.showToast = showToast;
    }

    public boolean shouldShowToast() {
        return showToast;
    }
}
