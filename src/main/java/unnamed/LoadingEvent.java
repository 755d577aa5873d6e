package unnamed;

/** Shows or hides the loading state of the scene editor. */
public class LoadingEvent {

    public final boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
