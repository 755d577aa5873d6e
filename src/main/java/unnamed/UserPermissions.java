package unnamed;

import pl.nortara.model.user.User;

/**
 * Who may manage which controller user: everyone manages their own account, and a user manages
 * the users of a lower rank (root above admin above standard).
 */
public class UserPermissions {
    private static final UserPermissions INSTANCE = new UserPermissions();

    public static UserPermissions getInstance() {
        return INSTANCE;
    }

    public static boolean canManage(User current, User user) {
        return current.getId() == user.getId() || current.getPermission().ordinal() < user.getPermission().ordinal();
    }

    /** Whether the logged-in user may change the configuration. */
    public boolean hasEditRights() {
        return AppSettings.getInstance().hasEditRights();
    }
}
