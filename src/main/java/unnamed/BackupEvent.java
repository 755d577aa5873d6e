package unnamed;

import android.net.Uri;

/**
 * A backup action confirmed in a backup dialog, as the BackupRequestEvent the backups screen handles
 * (restore flag, picked-file flag, file name; a share carries the file as its URI).
 */
public class BackupEvent extends BackupRequestEvent {

    public final Boolean backup;
    public final String message;
    public final Boolean hasPath;
    public final boolean open;

    public BackupEvent(Boolean backup, String message, Boolean hasPath) {
        super(backup, hasPath, message, null);
        this.backup = backup;
        this.message = message;
        this.hasPath = hasPath;
        this.open = false;
    }

    public BackupEvent(Boolean backup, String message) {
        super(backup, false, message, null);
        this.backup = backup;
        this.message = message;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(Boolean backup) {
        super(backup, false, null, null);
        this.backup = backup;
        this.message = null;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(String message) {
        super(false, false, message, Uri.parse(message));
        this.message = message;
        this.backup = false;
        this.hasPath = false;
        this.open = false;
    }

    public BackupEvent(String message, boolean open) {
        super(false, false, message, Uri.parse(message));
        this.message = message;
        this.open = open;
        this.backup = false;
        this.hasPath = false;
    }
}
