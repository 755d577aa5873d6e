/*
 * Carries one request to the backups screen as four values fixed at construction and read back
 * through the getters.
 */
package unnamed;

/** Asks the backups screen to back up, restore or share a backup. */
public class BackupRequestEvent {

    public final boolean restore;
    public final boolean local;
    public final String name;
    /**
     * Null except for a share; BackupEvent's share constructors fill it by parsing the file name
     * as a URI.
     */
    public final android.net.Uri shareUri;

    public BackupRequestEvent(boolean restore, boolean local, String name, android.net.Uri shareUri) {
        this.restore = restore;
        this.local = local;
        this.name = name;
        this.shareUri = shareUri;
    }

    public boolean isRestore() {
        return restore;
    }

    public boolean isLocal() {
        return local;
    }

    public String getName() {
        return name;
    }

    public android.net.Uri getShareUri() {
        return shareUri;
    }
}
