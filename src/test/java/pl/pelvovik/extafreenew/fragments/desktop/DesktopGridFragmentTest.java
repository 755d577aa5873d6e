/*
 * Checks the grid that the desktop shows when it has no cards. After login it waits for the House
 * row, checks its label against the string resource and opens HouseActivity. It then goes back and
 * waits for the desktop to resume and re-lay out before tapping Settings, which must open
 * ConfigActivity.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;

/** The desktop without cards is the grid home; its rows are labelled and open their screens (scenes, timers, logic and devices: the job tests). */
@RunWith(RobolectricTestRunner.class)
public class DesktopGridFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void gridRowsOpenHouseAndSettings() throws Exception {
        AppTestSupport.startController();
        Activity desktop = AppTestSupport.loginLan();
        // The null check comes before `isShown`, because right after login the grid may not be
        // inflated yet.
        AppTestSupport.await("grid", () -> desktop.findViewById(R.id.menu_house) != null && desktop.findViewById(R.id.menu_house).isShown());
        assertEquals(desktop.getString(R.string.desktop_menu_house), ((TextView) desktop.findViewById(R.id.menu_house)).getText().toString());
        desktop.findViewById(R.id.menu_house).performClick();
        // Leaving HouseActivity with back returns to the same desktop activity instance held in
        // `desktop`.
        AppTestSupport.awaitActivity(HouseActivity.class).onBackPressed();
        // Waiting for RESUMED ensures the desktop is in front again before its views are touched.
        AppTestSupport.await("desktop back", () -> ((androidx.fragment.app.FragmentActivity) desktop).getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        AppTestSupport.await("settings row", () -> desktop.findViewById(R.id.menu_settings).getWidth() > 0); // the page refreshed on return is laid out
        AppTestSupport.tap(desktop.findViewById(R.id.menu_settings));
        AppTestSupport.awaitActivity(ConfigActivity.class);
    }
}
