package unnamed;

/**
 * Whether the logged-in user may edit objects (the same rule as AppSettings2.canEdit).
 */
public final class ModeManager {
    private static final ModeManager INSTANCE = new ModeManager();

    public static ModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isEditable() {
        return AppSettings2.getInstance().canEdit();
    }
}
