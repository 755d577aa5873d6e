/*
 * View contract for user screens: it lists users, shows one user's details, handles dialog actions
 * and opens the add-user dialog.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import pl.nortara.model.user.User;

public interface UserView extends SplashBusyCallback {

	void showUsers(List<User> list);

	void showUserDetails(User user);

	void onDialogAction(User user, UiAction action, Bundle args);

	void dismissDialog();

	void showAddUserDialog();

	void deleteUser(User user);
}
