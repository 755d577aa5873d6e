/*
 * Supplies the shared screen behaviour that extending fragments inherit: a connection-status icon,
 * a user icon, back and home buttons, a notification icon, and bottom or side navigation with
 * update badges. The connection state lives in one static field that every instance shares;
 * setConnectionState, updateConnectionStatus and the countdown timer write it, and the icon
 * updaters read it. onCreate builds the presenter and the icon listeners, and may send the user to
 * the login splash when the active network type differs from the stored preference. onResume
 * re-applies the state, may start a timeout timer, and refreshes the header icons. Any bound view
 * may be absent, so each use checks it for null first.
 */
package pl.pelvovik.extafreenew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import pl.nortara.TCPClient;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.ColorHelper;
import unnamed.PreferencesHelper;
import unnamed.FeatureFlags;
import unnamed.ConnectionState;
import unnamed.AppSettings;
import androidx.core.content.res.ResourcesCompat;
import unnamed.DialogHelper;
import unnamed.FragmentPresenter;
import unnamed.NetworkPreference;
import unnamed.FragmentPresenterImpl;
import unnamed.Logger2;
import unnamed.FragmentView;

public class BaseFragment extends Fragment implements FragmentView {


    // 1 = connecting, 2 = online, 3 = without connection
    public static int connectionState = 1;

    public final String logTag = "BaseFragment";
    /**
     * Created in onCreate and released in onDestroy, so it is only usable between those two
     * callbacks.
     */
    public FragmentPresenter presenter;

    @BindView(R.id.navigationRail)
    protected NavigationRailView navigationRailView;

    @BindView(R.id.linMenu)
    protected LinearLayout bottomNavigation;
    @BindView(R.id.linLeftNavigation)
    protected LinearLayout leftNavigation;

    @BindView(R.id.navigationView)
    protected BottomNavigationView bottomNavigationView;

    @BindView(R.id.ivConnectionStatus)
    protected ImageView mConnectionIcon;

    @BindView(R.id.ivNotificationStatus)
    protected ImageView mNotificationIcon;

    @BindView(R.id.ivGoBack)
    protected ImageView mBackIcon;
    @BindView(R.id.ivGoHome)
    protected ImageView mHomeIcon;
    @BindView(R.id.ivUser)
    protected ImageView mUserIcon;

    @BindView(R.id.layout_back)
    protected RelativeLayout mBackLayout;

    /**
     * At most one timer runs per fragment: startTimeoutTimer cancels the old one before replacing
     * it, and onDestroy cancels it.
     */
    public CountDownTimer timeoutTimer;
    public boolean loginCheckDone = false;

    /**
     * Returns null when the connectivity service is missing or when there is no active network;
     * requireContext throws if the fragment is detached.
     */
    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) this.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            return cm.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    @Override
    public void setConnectionState(int connectionState) {
        // Writes the shared static field, so every other BaseFragment sees the new value as well.
        this.connectionState = connectionState;
        // Falls back to a direct lookup when the binding left the field null. requireView throws
        // when there is no view yet, and that case leaves the icon null so the rest of the method
        // does nothing.
        if (mConnectionIcon == null) {
            try {
                mConnectionIcon = this.requireView().findViewById(R.id.ivConnectionStatus);
            } catch (Exception e) {
                mConnectionIcon = null;
                e.printStackTrace();
            }
        }
        if (mConnectionIcon != null) {
            updateUserIcon();
            // The listeners are re-attached on every call, and they are whatever onCreate
            // assigned; before onCreate they are null.
            mConnectionIcon.setOnClickListener(connectionClickListener);
            mConnectionIcon.setOnLongClickListener(connectionLongClickListener);
            switch (this.connectionState) {
                case 1:
                    mConnectionIcon.setVisibility(View.VISIBLE);
                    mConnectionIcon.setImageDrawable(ResourcesCompat.getDrawable(ExtaFreeApp.getAppContext().getResources(), R.drawable.state_connecting, null));
                    ViewUtils.startDrawableAnimation(mConnectionIcon);
                    break;
                case 2:
                    // INVISIBLE rather than GONE keeps the icon's layout space, so the header does
                    // not shift when the connection comes and goes. Any value other than 1, 2 or 3
                    // leaves the icon's drawable and visibility unchanged.
                    mConnectionIcon.setVisibility(View.INVISIBLE);
                    mConnectionIcon.setImageDrawable(ResourcesCompat.getDrawable(ExtaFreeApp.getAppContext().getResources(), R.drawable.state_ok, null));
                    break;
                case 3:
                    mConnectionIcon.setVisibility(View.VISIBLE);
                    mConnectionIcon.setImageDrawable(ResourcesCompat.getDrawable(ExtaFreeApp.getAppContext().getResources(), R.drawable.state_error, null));
                    break;
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any call that uses the presenter, including onDestroy, which calls
        // presenter.onDestroy unconditionally.
        presenter = new FragmentPresenterImpl(this);
        connectionClickListener = this::retryConnection;
        connectionLongClickListener = this::onConnectionIconLongClick;

        // The login screens are skipped. For other screens the network is checked only when there
        // is no cloud account, or when the client is not in TLS mode.
        if (!(getActivity() instanceof LoginActivity) && !(getActivity() instanceof LoginSplashActivity) && (!AppSettings.getInstance().hasCloudAccount() || !TCPClient.getInstance().tlsMode)) {
            checkNetworkForLogin();
        }
    }

    /**
     * Assigned in onCreate and attached to the connection icon by setConnectionState.
     */
    public View.OnClickListener connectionClickListener;
    public View.OnLongClickListener connectionLongClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated fields against whatever view the superclass returns. The lookups are
        // optional, so views missing from the layout stay null.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops later ticks from calling updateConnectionStatus and touching
        // views after the fragment is gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Goes to the login splash when the active network type does not match the stored preference
     * type: Wi-Fi expects 1 and mobile data expects 2. For example, Wi-Fi with a stored type of 2
     * opens the splash. No network, or any other network type, does nothing.
     */
    public final void checkNetworkForLogin() {
        NetworkInfo ni = getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                if (NetworkPreference.getInstance().getType() != 1) {
                    Logger2.log(logTag, "Go to login screen: WIFI_CONNECTED");
                    openLoginSplash();
                }
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (NetworkPreference.getInstance().getType() != 2) {
                    Logger2.log(logTag, "Go to login screen: DATA_CONNECTED");
                    openLoginSplash();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If not logged in and already failed, it stays failed; if logged in, it shows online;
        // otherwise the current value is re-applied so the icon matches it.
        if (connectionState == 3 && !AppSettings.getInstance().isLoggedIn())
            setConnectionState(3);
        else if (AppSettings.getInstance().isLoggedIn())
            setConnectionState(2);
        else setConnectionState(connectionState);

        if (!AppSettings.getInstance().isLoggedIn() && !(getActivity() instanceof LoginActivity) && !(getActivity() instanceof LoginSplashActivity)) {
            // With no account at all, or with a cloud account that is not ready, the splash opens
            // at once. Otherwise the timer gets five grace ticks for the login to complete.
            if (!AppSettings.getInstance().hasCloudAccount() && !AppSettings.getInstance().hasLocalAccount() || AppSettings.getInstance().hasCloudAccount() && !AppSettings.getInstance().isCloudReady()) {
                openLoginSplash();
            } else
                startTimeoutTimer(5);
        }

        updateBackHomeButtons();
        updateUserIcon();
        showNotificationIcon();

    }

    /**
     * The icon is shown and clickable only while online (state 2). TLS mode chooses the email
     * drawable and non-TLS the cloud one. Any other state hides the icon and clears its listener.
     */
    public void updateUserIcon() {
        if (mUserIcon != null) {
            if (connectionState == 2) {
                // Display properly email icon or remote cloud one
                if (TCPClient.getInstance().tlsMode) {
                    mUserIcon.setImageDrawable(ResourcesCompat.getDrawable(ExtaFreeApp.getAppContext().getResources(), R.drawable.desktop_email, null));
                } else {
                    mUserIcon.setImageDrawable(ResourcesCompat.getDrawable(ExtaFreeApp.getAppContext().getResources(), R.drawable.desktop_cloud, null));
                }
                mUserIcon.setClickable(true);
                mUserIcon.setVisibility(View.VISIBLE);
                mUserIcon.setOnClickListener(this::openLogin);
            } else {
                mUserIcon.setVisibility(View.INVISIBLE);
                mUserIcon.setClickable(false);
                mUserIcon.setOnClickListener(null);
            }
        }
    }

    /**
     * Maps the login flag to state 2 (logged in) or 3 (not logged in) and applies it. This is the
     * only path by which the timer changes the state.
     */
    public final void updateConnectionStatus() {
        Logger2.log(logTag, "Connection status: " + AppSettings.getInstance().isLoggedIn());
        if (!AppSettings.getInstance().isLoggedIn()) {
            connectionState = 3;
        } else {
            connectionState = 2;
        }
        setConnectionState(connectionState);
    }

    /**
     * The loginShown flag means the splash activity is started only the first time; on every call
     * the host activity is finished.
     */
    public final void openLoginSplash() {
        if (!NetworkPreference.getInstance().isLoginShown()) {
            NetworkPreference.getInstance().setLoginShown(true);

            Intent intent = new Intent(this.getContext(), LoginSplashActivity.class);
            this.requireActivity().finish();
            startActivity(intent);
        }
        this.requireActivity().finish();
    }

    /**
     * The extra "arg_logged" is added only when logged in, and it carries the current TLS mode
     * flag rather than the login flag itself.
     */
    public final void openLogin(View v) {
        Intent intent = new Intent(this.getActivity(), LoginActivity.class);
        if (AppSettings.getInstance().isLoggedIn())
            intent.putExtra("arg_logged", TCPClient.getInstance().tlsMode);
        startActivity(intent);
    }

    /**
     * Retrying only acts from the failed state. The connection is dropped and started again, then
     * "connecting" is shown, and the timer starts with zero grace ticks.
     */
    public final void retryConnection(View v) {
        // From any other state, taps are ignored. Zero grace ticks means the first tick already
        // checks the login state.
        if (connectionState == 3) {
            ConnectionState.getInstance().disconnect();
            ConnectionState.getInstance().startConnection();

            setConnectionState(1);
            startTimeoutTimer(0);
        }
    }

    /**
     * Returning true consumes the long press, so no normal click follows it. This opens the same
     * screen as openLogin, with the same extra.
     */
    public final boolean onConnectionIconLongClick(View v) {
        Intent intent = new Intent(this.getActivity(), LoginActivity.class);
        if (AppSettings.getInstance().isLoggedIn())
            intent.putExtra("arg_logged", TCPClient.getInstance().tlsMode);
        startActivity(intent);

        return true;
    }

    public final void onBackClick(View v) {
        this.requireActivity().onBackPressed();
    }

    /**
     * Finishing the current activity after starting the desktop keeps the desktop from stacking on
     * top of the old screen.
     */
    public final void onHomeClick(View v) {
        startActivity(new Intent(this.getContext(), DesktopActivity.class));
        this.requireActivity().finish();
    }

    public final void onNotificationClick(View v) {
        DialogHelper.create(this.requireContext()).show();
    }

    /**
     * ticks is the number of ticks to skip before the state is checked. With 5, the remaining
     * count runs 5, 4, 3, 2, 1 over the first five ticks, so nothing changes. From the sixth tick
     * on (remaining count 0 or below), each tick applies 2 or 3. On any tick where the user is
     * logged in, the state is set to 2 and the timer stops. The timer runs for 10 seconds at one
     * tick per second.
     */
    public final void startTimeoutTimer(int ticks) {
        Logger2.log(logTag, "Timer running");

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new CountDownTimer(10000, 1000) {
            int remainingTicks = ticks;

            @Override
            public void onTick(long millisUntilFinished) {
                if (remainingTicks <= 0) {
                    updateConnectionStatus();
                }

                remainingTicks--;
                if (AppSettings.getInstance().isLoggedIn()) {
                    updateConnectionStatus();
                    cancel();
                }

            }

            // Nothing happens when the 10 seconds end; the last state applied stays in place.
            @Override
            public void onFinish() {
            }
        };
        timeoutTimer.start();
    }

    /**
     * All three views must be bound, or nothing changes. On the desktop, back is hidden and home
     * is made inert because the user is already there; on other screens, both get their listeners
     * and home gets a ripple background.
     */
    public void updateBackHomeButtons() {
        if (this.getActivity() instanceof DesktopActivity) {
            if (mBackIcon != null && mBackLayout != null && mHomeIcon != null) {
                mBackIcon.setVisibility(View.GONE);
                mBackLayout.setOnClickListener(null);
                mHomeIcon.setOnClickListener(null);
                mHomeIcon.setFocusable(false);
                mHomeIcon.setClickable(false);
                mHomeIcon.setBackground(null);
            }
        } else {
            if (mBackIcon != null && mBackLayout != null && mHomeIcon != null) {
                mBackIcon.setVisibility(View.VISIBLE);
                mBackIcon.setOnClickListener(this::onBackClick);
                mHomeIcon.setFocusable(true);
                mHomeIcon.setClickable(true);
                mHomeIcon.setBackground(ColorHelper.getDrawable(this.requireActivity(), R.drawable.ripple_background));
                mHomeIcon.setOnClickListener(this::onHomeClick);
            }
        }
    }


    /**
     * The Boolean is unboxed, so passing null throws.
     */
    public void setLeftNavigationVisible(Boolean showLeftNavigation) {
        if (bottomNavigation != null && leftNavigation != null) {
            if (showLeftNavigation) {
                bottomNavigation.setVisibility(View.GONE);
                leftNavigation.setVisibility(View.VISIBLE);
            } else {
                bottomNavigation.setVisibility(View.VISIBLE);
                leftNavigation.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both navigation widgets send selections to navigateToMenuItem. The side layout is shown only
     * in landscape, and the bottom one otherwise.
     */
    public void setupNavigation() {


        if (bottomNavigationView != null) {
            bottomNavigationView.setOnItemSelectedListener(this::navigateToMenuItem);
        }

        if (navigationRailView != null) {
            navigationRailView.setOnItemSelectedListener(this::navigateToMenuItem);
        }

        updateMenuBadges();

        setLeftNavigationVisible(this.requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    /**
     * Picking the screen that is already shown leaves the intent null, so nothing is started. The
     * second setFlags replaces the first, so the intent keeps only CLEAR_TOP, NO_ANIMATION and
     * SINGLE_TOP. Returning false tells the Material navigation widgets not to mark the item as
     * selected.
     */
    public boolean navigateToMenuItem(MenuItem menuItem) {

        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.id.fragmentDevices:
                if (!(this.getActivity() instanceof DevicesActivity)) {
                    intent = new Intent(this.getActivity(), DevicesActivity.class);
                }
                break;
            case R.id.fragmentConfiguration:
                if (!(this.getActivity() instanceof DesktopConfigurationActivity)) {
                    intent = new Intent(this.getActivity(), DesktopConfigurationActivity.class);
                }
                break;
            case R.id.fragmentDesktop:
                if (!(this.getActivity() instanceof DesktopActivity)) {
                    intent = new Intent(this.getActivity(), DesktopActivity.class);
                }
                break;
            case R.id.fragmentSettings:
                if (!(this.getActivity() instanceof ConfigActivity)) {
                    intent = new Intent(this.getActivity(), ConfigActivity.class);
                }
                break;
        }

        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NO_ANIMATION |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        return false;
    }

    public final void showNotificationIcon() {
        if (mNotificationIcon != null) {
            mNotificationIcon.setClickable(true);
            mNotificationIcon.setVisibility(View.VISIBLE);
            mNotificationIcon.setOnClickListener(this::onNotificationClick);
        }
    }

    /**
     * The devices badge follows a stored preference. The settings badge shows when its preference
     * is set or when FeatureFlags reports an update. Both widgets get the same badges, because
     * either may be the one on screen.
     */
    public void updateMenuBadges() {
        boolean isDevicesUpdate = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).getBoolean("show_icon_device_update", false);
        boolean isConfigurationUpdate = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).getBoolean("show_icon_efc_update", false) || new FeatureFlags().hasUpdate();

        if (bottomNavigationView != null) {
            bottomNavigationView.getOrCreateBadge(R.id.fragmentDevices).setVisible(isDevicesUpdate);

            bottomNavigationView.getOrCreateBadge(R.id.fragmentSettings).setVisible(isConfigurationUpdate);
        }

        if (navigationRailView != null) {
            navigationRailView.getOrCreateBadge(R.id.fragmentDevices).setVisible(isDevicesUpdate);

            navigationRailView.getOrCreateBadge(R.id.fragmentSettings).setVisible(isConfigurationUpdate);
        }

    }
}
