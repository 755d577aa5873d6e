/*
 * Inflates the login pager screen and resolves its logo, tab strip, content area and pager. It
 * also binds both navigation includes, the side rail and the bottom bar, through their own small
 * bindings. The pager is searched only inside the content layout, and each include binding
 * searches only under its own root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/** View binding for R.layout.login_pager: the login pager: saved controllers and cloud login, with the navigation. */
public final class LoginPagerBinding {

    public final View root;
    public final ImageView logo;
    public final SmartTabLayout tabLayout;
    public final PercentRelativeLayout contentLayout;
    public final ViewPager viewPager;
    public final NavRailBinding navRailInclude;
    public final BottomNavBinding bottomNavInclude;

    private LoginPagerBinding(View root) {
        this.root = root;
        logo = root.findViewById(R.id.logo);
        tabLayout = root.findViewById(R.id.tab_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        // contentLayout must be found first; if content_layout is missing, this lookup throws a
        // NullPointerException.
        viewPager = contentLayout.findViewById(R.id.view_pager);
        // Both includes are bound unconditionally, so the layout must contain nav_rail_include and
        // bottom_nav_include; if either is missing, its bind call throws when it searches the null
        // root.
        navRailInclude = NavRailBinding.bind(root.findViewById(R.id.nav_rail_include));
        bottomNavInclude = BottomNavBinding.bind(root.findViewById(R.id.bottom_nav_include));
    }

    public View getRoot() {
        return root;
    }

    public static LoginPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoginPagerBinding(root);
    }

    /** The included bottom navigation bar. */
    public static final class BottomNavBinding {

        public final LinearLayout bottomContainer;
        public final BottomNavigationView bottomNavigation;

        private BottomNavBinding(View root) {
            // The include's root is cast to LinearLayout, so its top element must be a
            // LinearLayout; the bar inside it is found by the id navigationView.
            bottomContainer = (LinearLayout) root;
            bottomNavigation = root.findViewById(R.id.navigationView);
        }

        public static BottomNavBinding bind(View view) {
            return new BottomNavBinding(view);
        }
    }

    /** The included side navigation rail. */
    public static final class NavRailBinding {

        public final LinearLayout railContainer;
        public final NavigationRailView navigationRail;

        private NavRailBinding(View root) {
            // Same rule as the bottom bar: the rail include's root must be a LinearLayout holding
            // the navigationRail view.
            railContainer = (LinearLayout) root;
            navigationRail = root.findViewById(R.id.navigationRail);
        }

        public static NavRailBinding bind(View view) {
            return new NavRailBinding(view);
        }
    }
}
