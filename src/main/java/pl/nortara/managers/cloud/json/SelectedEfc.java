package pl.nortara.managers.cloud.json;

/**
 * Cloud settings of one controller: its connection id, name, the account login and the
 * account's permission on it.
 */
public class SelectedEfc {
    private int connection_id;
    private String name;
    private String login;
    private Integer permissions;

    public int getConnection_id() {
        return connection_id;
    }

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }

    public Integer getPermission() {
        return permissions;
    }
}
