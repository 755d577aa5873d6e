/*
 * Binds the push notification service screen: a toolbar, a refresh wrapper, a status row, two
 * switches, a server row and three action controls. Several text and switch views are looked up
 * inside their row containers rather than from the root. For that reason the constructor resolves
 * each container before its child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding for R.layout.fragment_notification: the push notification service of the controller. */
public final class FragmentNotificationBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout serviceStatusLayout;
    public final TextView serviceStatusText;
    public final SwitchCompat notificationSwitch;
    public final LinearLayout restoreBackupsLayout;
    public final SwitchCompat restoreBackupsSwitch;
    public final LinearLayout serverLayout;
    public final TextView serverName;
    public final Button settingsButton;
    public final Button createUserButton;
    public final ImageView helpButton;

    private FragmentNotificationBinding(View root) {
        this.root = root;
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        serviceStatusLayout = root.findViewById(R.id.service_status_layout);
        // Searching from the status layout limits the match to its sub-tree. If the status layout
        // is missing, this call throws NullPointerException, so the order of these two lines
        // matters.
        serviceStatusText = serviceStatusLayout.findViewById(R.id.service_status_text);
        notificationSwitch = root.findViewById(R.id.notification_switch);
        restoreBackupsLayout = root.findViewById(R.id.restore_backups_layout);
        // The restore switch is found only if it sits inside restore_backups_layout.
        restoreBackupsSwitch = restoreBackupsLayout.findViewById(R.id.restore_backups_switch);
        serverLayout = root.findViewById(R.id.server_layout);
        // The server name must be a descendant of server_layout, or this field stays null.
        serverName = serverLayout.findViewById(R.id.server_name);
        settingsButton = root.findViewById(R.id.settings_button);
        createUserButton = root.findViewById(R.id.create_user_button);
        helpButton = root.findViewById(R.id.help_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated with attach false, then added by addView when attachToParent is true, which needs a
     * non-null parent.
     */
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentNotificationBinding(root);
    }
}
