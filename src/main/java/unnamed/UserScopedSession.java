/*
 * A BaseEvent subtype that only passes its User to the BaseEvent constructor.
 */
package unnamed;

import pl.nortara.model.user.User;

public class UserScopedSession extends BaseEvent {
    public UserScopedSession(User user) {
        super(user);
    }
}
