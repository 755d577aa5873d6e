/*
 * Carries the old and new password of a controller user together with the user, all fixed at
 * construction.
 */
package unnamed;

import pl.nortara.model.user.User;

/** Asks to change the password of a controller user. */
public class ChangePasswordEvent {

    public final String oldPassword;
    public final String newPassword;
    public final User user;

    public ChangePasswordEvent(String oldPassword, String newPassword, User user) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.user = user;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * Same value as getOldPassword; getPassword below likewise returns the new password, so each
     * pair of names is interchangeable.
     */
    public String getCurrentPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPassword() {
        return newPassword;
    }

    public User getUser() {
        return user;
    }
}
