package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import pl.pelvovik.extafreenew.AppTestSupport;

/** Waits for the app to ask for an activity without starting it (the next screens belong to other tests). */
public final class LoginTestSupport {

    /** Logs in to the stand-in the way the app starts (job 1), without opening the desktop. */
    public static void loginLan() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.launch(pl.pelvovik.extafreenew.activities.login.LoginSplashActivity.class);
        awaitStart(pl.pelvovik.extafreenew.activities.desktop.DesktopActivity.class);
    }

    public static Intent awaitStart(Class<?> cls) {
        Intent[] found = new Intent[1];
        AppTestSupport.await("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        return found[0];
    }
}
