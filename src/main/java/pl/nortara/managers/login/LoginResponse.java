/*
 * Holds the parsed login reply; the permission string stays raw and is turned into a UserType only
 * when getPermissions is called.
 */
package pl.nortara.managers.login;

import java.util.List;

import pl.nortara.model.home.Card;
import pl.nortara.model.user.UserType;

public class LoginResponse {
    private List<Card> cards;
    private Integer id;
    private String permissions;

    public List<Card> getCards() {
        return cards;
    }

    public Integer getId() {
        return id;
    }

    public UserType getPermissions() {
        return UserType.findType(permissions);
    }
}
