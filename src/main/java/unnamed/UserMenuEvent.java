package unnamed;

import pl.nortara.model.user.User;

/** Asks for the menu of a controller user: the presenter shows it as the user's details (ShowUserEvent). */
public class UserMenuEvent extends ShowUserEvent {

    public UserMenuEvent(User user) {
        super(user);
    }
}
