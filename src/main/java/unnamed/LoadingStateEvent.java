package unnamed;

/** Shows or hides the loading state of the logical function editor. */
public class LoadingStateEvent {

    public final boolean loading;

    public LoadingStateEvent(boolean loading) {
        this.loading = loading;
    }
}
