package unnamed;

import pl.nortara.model.user.User;

/** Asks to grant or revoke admin rights of a controller user. */
public class ChangePermissionEvent {

    public final User user;
    public final boolean permission;

    public ChangePermissionEvent(User user, boolean permission) {
        this.user = user;
        this.permission = permission;
    }

    public User getUser() {
        return user;
    }

    public boolean getPermission() {
        return permission;
    }
}
