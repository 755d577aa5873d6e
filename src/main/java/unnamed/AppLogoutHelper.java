/*
 * Ends a user session and returns the app to the login screen. logout() clears the demo flag, then
 * sends either the cloud or the local logout command. Both callbacks, on success and on failure,
 * blank stored credentials as needed, reset in-memory settings and session state, post a
 * LogoutEvent on the default EventBus and start LoginActivity as a new cleared task. The methods
 * that take a Context do a lighter reset and launch from the caller's context, and cloud sessions
 * get resetSession and an extra instead.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.Intent;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.login.LoginManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

public class AppLogoutHelper {
    /**
     * Application context taken once at construction; it is used for preferences and for starting
     * LoginActivity, which is why NEW_TASK is set.
     */
    public Context context = ExtaFreeApp.getAppContext();

    /**
     * Clears the demo flag and logs out of the current session.
     */
    public void logout() {
        PreferencesHelper.getPreferences(context).edit().putBoolean("shared_demo", false).apply();
        if (AppSettings.getInstance().isCloudSession()) {
            logoutCloudSession();
        } else {
            logoutExtaFree();
        }
    }

    public void clearAppDataAndGoToLogin() {
        clearAppData();
        openLoginActivity();
    }

    public void logoutAndClearAll() {
        // Unlike logout(), no server logout command is sent; cloud credentials are blanked, but
        // the stored login and password are kept.
        clearCloudPrefs();
        clearAppData();
        openLoginActivity();
    }

    public void logoutExtaFree() {
        LoginManager.logout(new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // The failure path repeats the same cleanup after showing the error, so the user
                // reaches the login screen whether or not the command succeeds.
                clearLoginPrefs();
                clearAppData();
                openLoginActivity();
            }

            @Override
            public void onFailure(pl.nortara.command.Error e) {
                ErrorToaster.showFileError(e);
                clearLoginPrefs();
                clearAppData();
                openLoginActivity();
            }

        });
    }

    public final void clearLoginPrefs() {
        PreferencesHelper.getPreferences(context).edit().putString("shared_login", "").putString("shared_password", "").apply();
    }

    public final void clearAppData() {
        // Settings are cleared and the current session nulled before the event is posted, so
        // subscribers see the reset state.
        AppSettings.getInstance().clear();
        AppSettingsHolder.getInstance().clear();
        SessionState.getInstance().setCurrent(null);
        EventBus.getDefault().post(new LogoutEvent());
    }

    public final void logoutCloudSession() {
        CloudManager.logoutCloudSession(new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // Cloud credentials are kept only when the email is null or equals the demo
                // address; any other account has them blanked.
                if (AppSettings.getInstance().getEmail() != null && !AppSettings.getInstance().getEmail().equals("demo@vendor.example")) {
                    clearCloudPrefs();
                }
                clearAppData();
                openLoginActivity();
            }

            @Override
            public void onFailure(pl.nortara.command.Error e) {
                // On failure the cloud credentials are blanked unconditionally, even for the demo
                // account.
                clearCloudPrefs();
                ErrorToaster.showFileError(e);
                clearAppData();
                openLoginActivity();
            }
        });
    }

    public final void clearCloudPrefs() {
        PreferencesHelper.getPreferences(context).edit().putString("shared_email", "").putString("shared_cloud_password", "").apply();
    }


    public final void openLoginActivity(){
        Intent intent = new Intent(context, LoginActivity.class);
        // Together, CLEAR_TASK and NEW_TASK remove the existing activity stack, so Back does not
        // return to screens from the ended session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void restartLogin(Context activityContext) {
        clearAppDataAndLaunchLogin(activityContext);
    }
    public void goToLoginScreen(Context activityContext){
        launchLoginActivity(activityContext);
    }

    public void resetCloudPrefs(){
        clearCloudPrefs();
    }

    public final void launchLoginActivity(Context activityContext){
        // Cloud sessions call resetSession and add the arg_logged extra; otherwise the same intent
        // is sent without either.
        if (AppSettings.getInstance().isCloudSession() ) {
            AppSettings.getInstance().resetSession();
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.putExtra("arg_logged", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityContext.startActivity(intent);
        } else {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityContext.startActivity(intent);
        }
    }

    public final void clearAppDataAndLaunchLogin(Context activityContext){
        // Only non-cloud sessions null the current session and post LogoutEvent here; cloud
        // sessions rely on resetSession inside launchLoginActivity.
        if (!AppSettings.getInstance().isCloudSession() ) {
            SessionState.getInstance().setCurrent(null);
            EventBus.getDefault().post(new LogoutEvent());
        }
        launchLoginActivity(activityContext);
    }

}
