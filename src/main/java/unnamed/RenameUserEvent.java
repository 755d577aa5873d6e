/*
 * Pairs a controller user with the name entered for it; both values are fixed at construction and
 * read via getters.
 */
package unnamed;

import pl.nortara.model.user.User;

/** A new name for a controller user. */
public class RenameUserEvent {

    public final User user;
    public final String name;

    public RenameUserEvent(User user, String name) {
        this.user = user;
        this.name = name;
    }

    public User getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
