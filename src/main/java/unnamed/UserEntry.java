package unnamed;

import pl.nortara.model.user.User;

/**
 * Pairs a user with the name to show for it; both fields stay public and mutable.
 */
public class UserEntry {

    public User user;
    public String displayName;

    public UserEntry(User user, String displayName) {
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
