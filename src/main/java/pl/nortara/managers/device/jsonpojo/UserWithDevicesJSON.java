/*
 * Carries a list of users and a list of selected integers. Both are returned as held and are null
 * if never filled.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.List;

import pl.nortara.model.user.User;

@SuppressWarnings("unused")
public class UserWithDevicesJSON {

    private List<Integer> selected;
    private List<User> users;

    public List<Integer> getSelected() {
        return selected;
    }

    public List<User> getUsers() {
        return users;
    }
}
