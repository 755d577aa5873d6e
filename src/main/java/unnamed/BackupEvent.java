package unnamed;

/** A backup action confirmed in a backup dialog. */
public class BackupEvent {

    public final Boolean backup;
    public final String message;
    public final Boolean hasPath;
    public final boolean open;

    public BackupEvent(Boolean backup, String message, Boolean hasPath) {
        this.backup = backup;
        this.message = message;
        this.hasPath = hasPath;
        this.open = false;
    }

    public BackupEvent(Boolean backup, String message) {
        this.backup = backup;
        this.message = message;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(Boolean backup) {
        this.backup = backup;
        this.message = null;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(String message) {
        this.message = message;
        this.backup = false;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(String message, boolean open) {
        this.message = message;
        this.open = open;
        this.backup = false;
        this.hasPath = false;
    }
}
