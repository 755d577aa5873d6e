/*
 * Carries the login, password and admin flag of a new controller user in public final fields, and
 * its getters return them unchanged.
 */
package unnamed;

/** Asks to create a controller user. */
public class CreateUserEvent {

    public final String login;
    public final String password;
    public final boolean admin;

    public CreateUserEvent(String login, String password, boolean admin) {
        this.login = login;
        this.password = password;
        this.admin = admin;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public boolean isAdmin() {
        return admin;
    }
}
