package unnamed;

import pl.nortara.model.user.User;

/**
 * Pairs a user with the name to show for it; both fields stay public and mutable. The rename dialog
 * posts it, and the users presenter takes it as the user's new name (RenameUserEvent).
 */
public class UserEntry extends RenameUserEvent {

    public User user;
    public String displayName;

    public UserEntry(User user, String displayName) {
        super(user, displayName);
        this.user = user;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public User getUser() {
        return user;
    }
}
