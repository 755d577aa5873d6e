/*
 * Read-only record of one client account: the connection id as text, login, user name, a
 * permission code and a status flag that may be null.
 */
package pl.nortara.managers.cloud.json;

public class SingleClientAccount {
    private String connection_id;
    private String login;
    private int permissions;
    private Boolean status_connection;
    private String user_name;

    public String getConnection_id() {
        return connection_id;
    }
    public String getLogin() {
        return login;
    }
    public int getPermissions() {
        return permissions;
    }
    public Boolean getStatus_connection() {
        return status_connection;
    }
    /**
     * The getter name differs from the field name user_name.
     */
    public String getUserName() {
        return user_name;
    }
}
