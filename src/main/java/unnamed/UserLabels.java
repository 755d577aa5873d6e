package unnamed;

import android.content.Context;

import pl.nortara.model.user.User;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.R;

/**
 * Texts of a controller user's rank, and whether the current user may manage a user.
 */
public class UserLabels {

    public static String getPermissionLabel(Context context, UserType permission) {
        switch (permission) {
            case ROOT:
                return context.getString(R.string.permission_root);
            case ADMIN:
                return context.getString(R.string.permission_admin);
            default:
                return context.getString(R.string.permission_user);
        }
    }

    public static boolean isManageable(User current, User user) {
        return UserPermissions.canManage(current, user);
    }
}
