package unnamed;

/** The add-user dialog's request to create a controller user. */
public class AddUserEvent extends CreateUserEvent {

    public AddUserEvent(String login, String password, boolean admin) {
        super(login, password, admin);
    }
}
