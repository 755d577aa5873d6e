package unnamed;

/** Progress in percent, or -1 when done. */
public class ProgressEvent {

    public final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
