/*
 * Read-only holder for a controller's login and name, plus integer codes for permissions and
 * connection type. Both codes are primitives, so they read as 0 when never set.
 */
package pl.nortara.managers.cloud.json;

public class ControllerDetailsJSON {
    private String login;
    private String name;
    private int permissions;
    private int typeConnection;

    public String getLogin() {
        return login;
    }
    public String getName() {
        return name;
    }
    public int getPermissions() {
        return permissions;
    }
    public int getTypeConnection() {
        return typeConnection;
    }
}
