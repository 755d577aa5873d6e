/*
 * Login screen fragment with a two-tab pager: tab 0 holds the local EFC list, and tab 1 holds
 * either the controller list or the cloud login page. onCreateView reads the arguments, builds the
 * pages and wires the bottom bar and the navigation rail. showControllers and showDefaultPages
 * later swap tab 1 on the main thread. Keyboard, orientation and page-change callbacks keep the
 * layout and tab 1 in step with the login state, and repeated taps on the logo or help icon open a
 * server dialog.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.Serializable;
import java.util.List;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class LoginPagerFragment extends BaseFragment {

    /**
     * Last keyboard state passed to onKeyboardVisibilityChanged; updateLayoutVisibility reads it
     * to hide the navigation and content in portrait.
     */
    public Boolean keyboardVisible = false;
    public LoginPagerBinding binding;
    public boolean loggedIn = false;
    /**
     * Edge flag for checkKeyboardVisibility, so the callback fires only when the state flips, not
     * on every layout pass.
     */
    public boolean keyboardShown = false;

    public LinearLayout railContainer;
    public LinearLayout bottomContainer;
    public NavigationRailView navigationRail;
    public BottomNavigationView bottomNavigation;
    public PercentRelativeLayout contentLayout;

    /**
     * Page list behind the adapter; index 1 is replaced on login and logout, while index 0 stays
     * the local list.
     */
    public TaskStack pages;
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public ServerListStore serverConfig;
    /**
     * Tab shown when the pager is built: 1 by default, 0 when arg_logged is false, and overwritten
     * in onPause with the tab the user left on.
     */
    public int startPage;
    /**
     * Stored as a raw List but cast to Serializable when put in a Bundle, so the list object must
     * implement Serializable or the cast throws.
     */
    public List controllers = null;
    public String deepLinkData = null;
    /**
     * Counts logo and help taps for the lifetime of the fragment; handleLogoTap picks its reaction
     * from this count.
     */
    public int logoTapCount = 0;
    public int currentPage = 0;



    /**
     * Walks the view tree recursively so tab titles wrap onto two lines and end with an ellipsis
     * instead of being cut off.
     */
    private void ellipsizeTextViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setMaxLines(2);
                    textView.setSingleLine(false);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    ellipsizeTextViews(child);
                }
            }
        }
    }

    /**
     * Builds tab 1 from loggedIn: the controller list with the stored controllers, or the cloud
     * login page with any pending deep link. The deep link is cleared once handed over, so a later
     * rebuild does not pass it again.
     */
    private void setupPager() {
        tabLayout.setVisibility(View.VISIBLE);
        if (loggedIn) {
            Bundle data = new Bundle();
            if (controllers != null) {
                data.putSerializable("arg_controllers", (Serializable) controllers);
            }

            pages = TaskStack.create(requireContext())
                    .addFromResource(R.string.title_list_efcs, LocalEfcsListFragment.class)
                    .addFromResourceWithExtras(R.string.title_list_controllers, ControllerListFragment.class, data)
                    .build();
        } else {
            Bundle data = new Bundle();
            if (deepLinkData != null) {
                data.putString("deep_link_data", deepLinkData);
                deepLinkData = null;
            }

            pages = TaskStack.create(requireContext())
                    .addFromResource(R.string.title_list_efcs, LocalEfcsListFragment.class)
                    .addFromResourceWithExtras(R.string.title_list_controllers, CloudLoginFragment.class, data)
                    .build();
        }

        // POSITION_NONE makes the ViewPager drop and re-create every page on notifyDataSetChanged,
        // so a page swapped in with pages.set actually appears.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages) {
            @Override
            public int getItemPosition(Object object) {
                return androidx.viewpager.widget.PagerAdapter.POSITION_NONE;
            }

            @Override
            public long getItemId(int position) {
                // the id follows the page, so a replaced page gets its new fragment instead of the cached one
                return System.identityHashCode(getPagerItem(position));
            }
        };
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        ellipsizeTextViews(tabLayout);
        // Jumps straight to the saved tab without a scroll animation.
        viewPager.setCurrentItem(startPage, false);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Shows the saved server value in a dialog from the child fragment manager; reached on the
     * fifth and later logo or help taps.
     */
    public final void showServerDialog() {
        String currentDate = serverConfig.getSavedServer();
        ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(getString(R.string.server_query), currentDate, 1);
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
        Log.d("LoginPager", "Button clicked five times!");
    }

    /**
     * Opens the matching store link in an external viewer; other item ids do nothing. Returning
     * false keeps the tapped item from being shown as selected.
     */
    @Override
    public boolean navigateToMenuItem(MenuItem item) {
        Intent webIntent = null;
        switch (item.getItemId()) {
            case R.id.nav_item_appstore:
                webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_appstore)));
                break;
            case R.id.nav_item_playstore:
                webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_playstore)));
                break;
            case R.id.nav_item_huaweistore:
                webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_huaweistore)));
                break;
        }
        if (webIntent != null) {
            startActivity(webIntent);
        }
        return false;
    }


    /**
     * Both listeners are null-checked because either view may be absent; the layout state is
     * applied once wiring is done.
     */
    @Override
    public void setupNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setOnItemSelectedListener(this::navigateToMenuItem);
        }
        if (navigationRail != null) {
            navigationRail.setOnItemSelectedListener(this::navigateToMenuItem);
        }
        updateLayoutVisibility();
    }

    /**
     * Treats the keyboard as open when more than 15% of the root height lies below the visible
     * frame. Example: root 2000 px and frame bottom 1200 gives 800 > 300, so shown; frame bottom
     * 1900 gives 100 < 300, so hidden, which leaves room for a system bar.
     */
    public final void checkKeyboardVisibility(View contentView) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        if (keypadHeight > screenHeight * 0.15) {
            if (!keyboardShown) {
                keyboardShown = true;
                onKeyboardVisibilityChanged(true);
            }
        } else {
            if (keyboardShown) {
                keyboardShown = false;
                onKeyboardVisibilityChanged(false);
            }
        }
    }

    /**
     * Tap 1 toasts the saved server; taps 2 to 4 toast a countdown of 5 minus the count, for
     * example 3 at tap 2 and 1 at tap 4; tap 5 opens the server dialog; every later tap toasts the
     * server and opens the dialog again.
     */
    public final void handleLogoTap() {
        logoTapCount++;
        if (logoTapCount == 5) {
            showServerDialog();
        } else if (logoTapCount > 5) {
            Toast.makeText(requireContext(), serverConfig.getSavedServer(), Toast.LENGTH_SHORT).show();
            showServerDialog();
        } else if (logoTapCount == 1) {
            Toast.makeText(requireContext(), serverConfig.getSavedServer(), Toast.LENGTH_SHORT).show();
        } else {
            String message = "Zmiana serwera za: " + (5 - logoTapCount);
            Log.d("LoginPager", message);
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logo and help icon share one counter, so taps on either add up toward the dialog.
     */
    public final void onClickLogo(View logo) {
        handleLogoTap();
    }

    public final void onClickHelp(View helpIcon) {
        handleLogoTap();
    }

    /**
     * Re-runs the layout choice because the orientation may have changed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutVisibility();
    }

    /**
     * If arg_logged is missing, loggedIn stays false but startPage stays 1, so the login page on
     * tab 1 is shown first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginPagerBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        contentLayout = binding.contentLayout;

        startPage = 1;

        if (getArguments() != null) {
            if (getArguments().containsKey("arg_controllers")) {
                controllers = (List) getArguments().getSerializable("arg_controllers");
            }
            if (getArguments().containsKey("deep_link_data")) {
                deepLinkData = getArguments().getString("deep_link_data");
                // Removed from the arguments so a re-created view does not process the same deep
                // link again.
                getArguments().remove("deep_link_data");
            }
            if (getArguments().containsKey("arg_logged")) {
                loggedIn = getArguments().getBoolean("arg_logged");
                if (!loggedIn) {
                    startPage = 0;
                }
            }
        }

        // The pager is built first, then setupBottomNavigation fills the containers that
        // updateLayoutVisibility needs.
        setupPager();
        setupBottomNavigation();

        // Called on every layout pass of the root view; checkKeyboardVisibility passes on only
        // real changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout(rootView));

        return rootView;
    }

    private void onGlobalLayout(View contentView) {
        checkKeyboardVisibility(contentView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so that a rebuilt pager reopens on the same tab.
        startPage = viewPager.getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume and relies on navigationRail and its header, which are set up in
        // onCreateView.
        setupClickListeners();
        Log.e("DataFragment", "on Resume FRAGMENT!");
    }

    /**
     * Posts even when already on the main thread, so the page swap runs after the current message
     * and can be requested from any thread.
     */
    private void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }


    /**
     * Stores the new state and re-applies the layout so the bars hide or show with the keyboard.
     */
    public void onKeyboardVisibilityChanged(boolean visible) {
        System.out.println("keyboard: " + visible);
        keyboardVisible = visible;
        Log.d("LoginPager", "KeyboardVisible = " + keyboardVisible);
        updateLayoutVisibility();
    }

    /**
     * A fresh ServerListStore is read on each call; tap handlers are attached only when a server
     * file exists, otherwise taps do nothing.
     */
    public void setupClickListeners() {
        serverConfig = new ServerListStore(requireContext());
        if (serverConfig.hasServerFile()) {
            this.binding.logo.setOnClickListener(this::onClickLogo);
            navigationRail.getHeaderView().findViewById(R.id.faq_icon).setOnClickListener(this::onClickHelp);
        }
    }

    /**
     * Both navigation views get the same menu and header setup; clearing before inflating avoids
     * duplicate items if this runs again. Group 0 is made non-checkable, so no item stays
     * highlighted.
     */
    public void setupBottomNavigation() {
        bottomNavigation = this.binding.bottomNavInclude.bottomNavigation;
        bottomNavigation.getMenu().clear();
        bottomNavigation.inflateMenu(R.menu.nav_menu);
        bottomNavigation.setLabelVisibilityMode(1);
        bottomNavigation.getMenu().setGroupCheckable(0, false, true);
        bottomContainer = this.binding.bottomNavInclude.bottomContainer;

        navigationRail = this.binding.navRailInclude.navigationRail;
        navigationRail.getMenu().clear();
        navigationRail.inflateMenu(R.menu.nav_menu);
        navigationRail.setLabelVisibilityMode(1);
        navigationRail.getMenu().setGroupCheckable(0, false, true);
        navigationRail.addHeaderView(R.layout.nav_header);

        railContainer = this.binding.navRailInclude.railContainer;

        setupNavigation();
    }

    /**
     * Orientation 2 is landscape. Portrait with the keyboard open hides the bars and the content;
     * landscape shows only the rail, whatever the keyboard state; portrait without the keyboard
     * shows the bottom bar and the content. Nothing changes until both containers are set.
     */
    public void updateLayoutVisibility() {
        boolean isLandscape = (requireActivity().getResources().getConfiguration().orientation == 2);

        if (bottomContainer != null && railContainer != null) {
            if (keyboardVisible && !isLandscape) {
                bottomContainer.setVisibility(View.GONE);
                railContainer.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            } else if (isLandscape) {
                bottomContainer.setVisibility(View.GONE);
                railContainer.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                bottomContainer.setVisibility(View.VISIBLE);
                railContainer.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * State is updated even when pages is null; a pager built later reads loggedIn and controllers
     * in setupPager.
     */
    public void showControllers(List controllerList) {
        loggedIn = true;
        controllers = controllerList;
        Bundle data = new Bundle();
        data.putSerializable("arg_controllers", (Serializable) controllerList);
        if (pages != null) {
            runOnMainThread(() -> loadControllerPages(data));
        }
    }

    /**
     * Replaces tab 1 with the controller list; any exception is printed and swallowed, leaving the
     * old page in place.
     */
    public final void loadControllerPages(Bundle data) {
        try {
            pages.set(1, PageFactory.of(ExtaFreeApp.getAppContext().getString(R.string.title_list_controllers), ControllerListFragment.class, data));
            pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the fragment as logged out and, if the pager exists, swaps tab 1 back to the login
     * page on the main thread.
     */
    public void showDefaultPages() {
        loggedIn = false;
        if (pages != null) {
            runOnMainThread(() -> loadDefaultPages());
        }
    }

    /**
     * Unlike setupPager, this keeps deepLinkData after passing it on. requireActivity throws when
     * the fragment is detached; the catch prints that and the page is not swapped.
     */
    public final void loadDefaultPages() {
        try {
            Bundle data = new Bundle();
            if (deepLinkData != null) {
                data.putString("deep_link_data", deepLinkData);
            }
            pages.set(1, PageFactory.of(requireActivity().getString(R.string.title_list_controllers), CloudLoginFragment.class, data));
            pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors used by the inner listener to read and write currentPage.
     */
    public static int getCurrentPage(LoginPagerFragment doLogin) {
        return doLogin.currentPage;
    }

    public static void setCurrentPage(LoginPagerFragment doLogin, int position) {
        doLogin.currentPage = position;
    }

    /**
     * Landing on tab 1 while this fragment still thinks it is logged in but the app settings say
     * logged out brings the login page back.
     */
    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            LoginPagerFragment.setCurrentPage(LoginPagerFragment.this, position);
            if (LoginPagerFragment.getCurrentPage(LoginPagerFragment.this) == 1) {
                if (!AppSettingsHolder.getInstance().isLoggedIn()) {
                    LoginPagerFragment loginPage = LoginPagerFragment.this;
                    if (loginPage.loggedIn) {
                        loginPage.showDefaultPages();
                    }
                }
            }
        }
    }
}
