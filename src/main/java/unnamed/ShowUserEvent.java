package unnamed;

import pl.nortara.model.user.User;

/** Asks to show the details of a controller user. */
public class ShowUserEvent {

    public final User user;

    public ShowUserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
