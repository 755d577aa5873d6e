/*
 * A controller user whose login is the base object's name and whose permission text is turned into
 * a UserType on request.
 */
package pl.nortara.model.user;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A user account of the controller. Permissions arrive as "root"/"admin"/"user" or as 0/1/2.
 */
public class User extends EfObject {

    private String permissions;

    public User() {
        super(0, null, FuncType.USER);
    }

    public User(int id, String login, String permissions) {
        super(id, login, FuncType.USER);
        this.permissions = permissions;
    }

    public UserType getPermission() {
        if (permissions == null) {
            return UserType.STANDARD;
        }
        // Numeric text is looked up by id, for example "1" goes to idToPermission(1); any other
        // text such as "admin" fails parseInt and falls back to findType by name.
        try {
            return UserType.idToPermission(Integer.parseInt(permissions));
        } catch (NumberFormatException e) {
            return UserType.findType(permissions);
        }
    }

    @Override
    public String getImage() {
        return null;
    }
}
