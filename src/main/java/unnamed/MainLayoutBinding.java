/*
 * Looks up the header's views once by id under an already inflated root and keeps them in final
 * fields, so screens reach the back, home, notification, user and connection icons without
 * searching again. Nothing here inflates; bind only wraps the given view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** View binding for R.layout.main_layout: the common header: back, home, bell, user and connection icons. */
public class MainLayoutBinding {

    public final View root;
    public final RelativeLayout backLayout;
    public final ImageView backIcon;
    public final ImageView homeIcon;
    public final ImageView notificationIcon;
    public final ImageView userIcon;
    public final ImageView connectionIcon;

    /**
     * Each lookup searches only the root's subtree, and an id absent from that layout leaves its
     * field null instead of failing here.
     */
    protected MainLayoutBinding(View root) {
        this.root = root;
        backLayout = root.findViewById(R.id.layout_back);
        backIcon = root.findViewById(R.id.ivGoBack);
        homeIcon = root.findViewById(R.id.ivGoHome);
        notificationIcon = root.findViewById(R.id.ivNotificationStatus);
        userIcon = root.findViewById(R.id.ivUser);
        connectionIcon = root.findViewById(R.id.ivConnectionStatus);
    }

    public View getRoot() {
        return root;
    }

    public static MainLayoutBinding bind(View view) {
        return new MainLayoutBinding(view);
    }
}
