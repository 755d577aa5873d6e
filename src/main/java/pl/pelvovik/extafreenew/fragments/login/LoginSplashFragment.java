/*
 * Drives the startup screen that decides whether the app goes to the desktop, the onboarding
 * screen or the login screen. onCreate builds the login and auto-select presenters, which call
 * back into this fragment through the view interface methods. onCreateView then sends a deep link
 * straight to login, or asks the presenter to check the server configuration or the login state.
 * startConnection searches on a background thread and ends in onConnectResult, either when a
 * message reaches its handler or when the 5-second timeout fires. Several paths lead to login, so
 * loginStarted lets only the first one launch it, and onDestroy cancels pending timers.
 */
package pl.pelvovik.extafreenew.fragments.login;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import pl.nortara.TCPClient;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.onboarding.OnBoarding;

import unnamed.AutoSelectContract;
import unnamed.AutoSelectPresenter;
import unnamed.ConnectionState;
import de.greenrobot.event.EventBus;
import unnamed.LoginRequiredEvent;
import unnamed.LoginSplashPresenter;
import unnamed.LoginSplashPresenterImpl;
import unnamed.LoginSplashView;
import unnamed.MulticastDeviceFinder;
import unnamed.PreferencesHelper;
import unnamed.ToastHelper;

public class LoginSplashFragment extends BaseFragment implements LoginSplashView {
    public static final String TAG = LoginSplashFragment.class.getCanonicalName();

    /**
     * Static, so one handler is shared by every instance of the fragment, and each startConnection
     * call replaces it.
     */
    public static WeakHandler timeoutHandler;
    public MulticastDeviceFinder connectTask;
    public Thread connectThread;
    public LoginSplashPresenter loginPresenter;
    public AutoSelectContract autoSelectPresenter;
    public boolean cloudReady = false;
    public boolean autoSelectEnabled = true;
    /**
     * Posted with a 5000 ms delay in startConnection and removed at the end of onConnectResult, so
     * a result delivered through the handler cancels the still-pending timeout.
     */
    public Runnable timeoutRunnable = this::onConnectResult;
    /**
     * Set on the auto-login branch of autoLogin; goToLoginAfterDelay then opens the login screen
     * at once instead of after the one-second delay.
     */
    public boolean cloudLoginFailed = false;

    /**
     * Guards openLoginActivity and openLoginWithControllers, so only the first of the paths that
     * lead to login (timeouts, delays, failed checks) starts a LoginActivity and finishes the
     * host.
     */
    public boolean loginStarted = false;
    /**
     * Created once by startGlobalTimer; once it is non-null the timer cannot be armed a second
     * time.
     */
    public Handler globalTimer = null;

    /**
     * Carries the one-second delayed login from goToLoginAfterDelay; onDestroy clears it so the
     * delayed call does not run after the fragment is gone.
     */
    private final Handler loginDelayHandler = new Handler();

    /**
     * Copied from the fragment arguments in onCreate; when present, onCreateView skips every check
     * and opens login, which forwards it as an extra.
     */
    public String deepLinkData = null;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    public void onLoginSuccess() {
        // Only switches auto-select off in its presenter once login has succeeded; no navigation
        // happens here.
        autoSelectPresenter.setAutoSelectEnabled(false);
        Log.i(TAG, "Success Login, run autoSelect");
    }

    @Override
    public void showProgress(boolean visible) {
    }


    @Override
    public void autoLogin() {
        showProgress(false);
        // On the first call while auto-login is on, it records the cloud failure, turns auto-login
        // off and checks the login state once more, so a later call falls through to the branches
        // below.
        if (loginPresenter.isAutoLogin()) {
            cloudLoginFailed = true;
            loginPresenter.setAutoLogin(false);
            loginPresenter.checkLoginState();
            return;
        }

        // Retries the login check only when the presenter is idle and the shared TCP client is not
        // shut down; the busy flag is set first, so an overlapping call goes straight to the login
        // screen.
        if (!loginPresenter.isBusy() && !TCPClient.getInstance().shutdown) {
            loginPresenter.setBusy(true);
            loginPresenter.checkLoginState();
        } else {
            Log.d(TAG, "Login Failure");
            openLoginActivity();
        }

    }

    @Override
    public void openOnBoarding(String bundle, String defaultDomain) {
        Intent intent = new Intent(getActivity(), OnBoarding.class);
        intent.putExtra("arg_onboarding", bundle);
        intent.putExtra("arg_domain", defaultDomain);
        startActivity(intent);
    }

    @Override
    public void startConnection(String ipAddress) {
        ConnectionState.getInstance().reset();
        showProgress(true);
        // Look for the controller in the background and check the result after 5 seconds
        timeoutHandler = new LoginSplashFragment.WeakHandler(this);
        connectTask = new MulticastDeviceFinder(getContext(), timeoutHandler, ipAddress);
        connectThread = new Thread(connectTask);
        connectThread.start();
        timeoutHandler.postDelayed(timeoutRunnable, 5000);
    }

    @Override
    public void navigateToDesktop() {
        showProgress(false);
        startActivity(new Intent(getActivity(), DesktopActivity.class));
        // Finishing the host activity keeps back navigation from returning to the splash screen.
        requireActivity().finish();
    }

    public void onConnectResult() {
        // A non-null found address means the finder located the controller, and login starts
        // against that address with the fixed value 20400; otherwise autoLogin chooses between
        // another login check and the login screen.
        if (connectTask.getFoundAddress() != null) {
            ConnectionState.getInstance().reset();
            ToastHelper.show(R.string.controller_connected);
            loginPresenter.startLogin(connectTask.getFoundAddress(), "20400");
        } else {
            autoLogin();
            ToastHelper.show((R.string.controller_not_found));
            showProgress(false);
        }
        // Runs on both paths, so a result that arrives through the handler before the 5 seconds
        // pass does not lead to a second check from the timeout.
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    public void openDesktopActivity() {
        startActivity(new Intent(getActivity(), DesktopActivity.class));
        requireActivity().finish();
    }

    /**
     * The list is passed to LoginActivity as a Serializable extra, so the object given must
     * implement Serializable or the cast throws.
     */
    public void openLoginWithControllers(List logins) {
        if (!loginStarted) {
            loginStarted = true;
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("arg_controllers", (Serializable) logins);
            intent.putExtra("arg_logged", true);
            startActivity(intent);
            requireActivity().finish();
        } else {
            Log.d(TAG, "Fail run login screen with list - login already exist");
        }
    }

    public final void openLoginActivity() {
        if (!loginStarted) {
            // The event is posted on every call made before login has started, even when the
            // fragment is detached; the flag is set only when an activity exists to start from, so
            // a detached call leaves the way open for a later one.
            EventBus.getDefault().post(new LoginRequiredEvent());
            if (getActivity() != null) {

                loginStarted = true;
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                if (deepLinkData != null) {
                    loginIntent.putExtra("deep_link_data", deepLinkData);
                }
                startActivity(loginIntent);
                requireActivity().finish();
            }
        } else {
            Log.d(TAG, "Fail login don't run login window - already running");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 10 with RESULT_OK: the returned WIDGET_ID, or
        // INVALID_APPWIDGET_ID when it is absent, becomes the host activity's result before the
        // activity finishes.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("WIDGET_ID", data.getIntExtra("WIDGET_ID", AppWidgetManager.INVALID_APPWIDGET_ID));
            requireActivity().setResult(Activity.RESULT_OK, result);
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String deepLinkData = getArguments().getString("deep_link_data");
            if (deepLinkData != null) {
                this.deepLinkData = deepLinkData;
            }

        }
        ExtaFreeApp.manageConnection = false;
        loginPresenter = new LoginSplashPresenterImpl(getActivity(), this);
        autoSelectPresenter = new AutoSelectPresenter(getActivity(), this);
        // Preferences are loaded here, before onCreateView asks the presenter to check the
        // configuration or the login state.
        loginPresenter.loadPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_splash, null, false);
        ButterKnife.bind(this, view);
        showProgress(true);
        SharedPreferences preferences = PreferencesHelper.get(requireContext());


        String onBoardingVersion = preferences.getString("onboarding_show_at_version", "");

        if (deepLinkData != null) {
            openLoginActivity();
        } else {
            // Unless the stored onboarding version equals this fixed string, the presenter checks
            // the server configuration; otherwise it goes straight to the login-state check.
            if (!"3.3.53".equals(onBoardingVersion)) {
                loginPresenter.checkServerConfig(requireContext());
            } else {
                loginPresenter.checkLoginState();
            }
        }

        return view;
    }


    @Override
    public void onDestroy() {
        // Presenters are torn down first, then pending callbacks are removed, so no delayed login,
        // global fallback or connect result from this instance fires after destruction.
        loginPresenter.onDestroy();
        autoSelectPresenter.onDestroy();
        if (globalTimer != null) {
            Log.d(TAG, "Destroy global handler");
            globalTimer.removeCallbacksAndMessages(null);
        }
        loginDelayHandler.removeCallbacksAndMessages(null);
        // The identity check leaves alone a handler that a newer instance put into the static
        // field; clearing the weak reference turns any message still delivered into a no-op.
        if (timeoutHandler != null && timeoutHandler.fragmentRef.get() == this) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.fragmentRef.clear();
        }
        if (connectThread != null) {
            // Interrupt only sets the search thread's flag; the finder decides whether to stop on
            // it.
            connectThread.interrupt();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginPresenter.onResume();
        autoSelectPresenter.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void goToLoginAfterDelay() {
        // Does nothing while detached. After autoLogin has recorded a cloud failure, login opens
        // immediately; otherwise it waits one second on loginDelayHandler.
        if (getActivity() != null) {
            if (cloudLoginFailed) {
                Log.d(TAG, "Missing cloud connection");
                openLoginActivity();
                return;
            }
            Log.d(TAG, "Empty login data go to login");
            loginDelayHandler.postDelayed(() -> {
                openLoginActivity();
            }, 1000);
        }
    }

    @Override
    public void startGlobalTimer() {
        // Arms the one-minute fallback at most once per fragment, because the field stays set
        // afterwards.
        if (globalTimer == null) {
            System.out.println("running global timer");
            // Fall back to the login screen after one minute
            globalTimer = new Handler();
            globalTimer.postDelayed(() -> {
                openLoginActivity();
            }, 60000);
        }
    }

    /**
     * Holds the fragment only through a weak reference, so the handler and its queued messages do
     * not keep a destroyed fragment reachable.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference fragmentRef;

        public WeakHandler(LoginSplashFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, whatever its what value, is treated as a finished search; after
            // onDestroy has cleared the reference it is ignored.
            LoginSplashFragment fragment = (LoginSplashFragment) this.fragmentRef.get();
            if (fragment != null) {
                fragment.onConnectResult();
            }

            super.handleMessage(msg);
        }
    }

}
