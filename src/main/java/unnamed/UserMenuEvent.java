package unnamed;

import pl.nortara.model.user.User;

/** Asks for the menu of a controller user. */
public class UserMenuEvent {

    public final User user;

    public UserMenuEvent(User user) {
        this.user = user;
    }
}
