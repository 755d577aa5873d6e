/*
 * Robolectric tests for onboarding slides fetched from a local HTTP server, the list of onboarding
 * versions, and the manuals and licence screens. Before each test the server starts and its config
 * is written into the serverConfig preferences under server_factory_data; after each test the
 * server stops and the shared test state is reset.
 */
package pl.pelvovik.extafreenew.activities.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.LicensesActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.activities.manuals.ManualsListActivity;
import pl.pelvovik.extafreenew.onboarding.OnBoarding;
import standin.OnboardingServer;
import unnamed.LoginTestSupport;
import unnamed.PreferencesHelper;

/** Jobs 54-55: server-driven onboarding slides (served over HTTP) at the first start and from the list, device manuals and licences. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private OnboardingServer server;

    @Before
    public void setUp() throws Exception {
        server = OnboardingServer.start(0);
        // commit, unlike apply, writes synchronously, so the config is stored before any activity
        // is launched.
        AppTestSupport.app().getSharedPreferences("serverConfig", Context.MODE_PRIVATE).edit()
                .putString("server_factory_data", server.config()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        AppTestSupport.reset();
    }

    @Test
    public void firstStartShowsTheSlidesThenTheLoginScreen() {
        AppTestSupport.launch(LoginSplashActivity.class);
        OnBoarding slides = AppTestSupport.awaitActivity(OnBoarding.class);
        ViewPager2 pager = slides.findViewById(R.id.vp_onboarding_container);
        // The served data gives the first start two slides.
        assertEquals(2, pager.getAdapter().getItemCount());
        View finish = slides.findViewById(R.id.buttonFinish);
        // Finish is hidden on the first slide and shown after one Next, which reaches the last of
        // the two slides.
        assertFalse(finish.isShown());
        slides.findViewById(R.id.buttonNext).performClick();
        assertTrue(finish.isShown());
        AppTestSupport.tap(finish);
        // Finishing stores the version string, and the splash then goes on to the login screen.
        assertEquals("3.3.53", PreferencesHelper.getPreferences(slides).getString("onboarding_show_at_version", null));
        LoginTestSupport.awaitStart(LoginActivity.class);
    }

    @Test
    public void chosenVersionShowsItsSlides() {
        OnboardingListActivity list = AppTestSupport.launch(OnboardingListActivity.class);
        RecyclerView versions = list.findViewById(R.id.list_onboarding_root);
        assertEquals(2, versions.getAdapter().getItemCount());
        // Measure and layout create the row views, so the first row can be clicked.
        versions.measure(0, 0);
        versions.layout(0, 0, 1000, 2000);
        versions.getChildAt(0).performClick();
        // Robolectric only records the started intent; the test launches it by hand below.
        Intent next = shadowOf(list).getNextStartedActivity();
        // The first version row passes v33 as arg_key to the slides screen.
        assertEquals("v33", next.getStringExtra("arg_key"));

        OnBoarding slides = (OnBoarding) AppTestSupport.launch(next);
        ViewPager2 pager = slides.findViewById(R.id.vp_onboarding_container);
        // The slides of a chosen version arrive asynchronously, so the adapter is polled until
        // both slides are there.
        AppTestSupport.await("slides loaded", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        slides.findViewById(R.id.buttonSkip).performClick();
        // Skip closes the slides screen at once.
        assertTrue(slides.isFinishing());
    }

    @Test
    public void manualsListAndLicencesOpen() {
        ManualsListActivity manuals = AppTestSupport.launch(ManualsListActivity.class);
        RecyclerView models = manuals.findViewById(R.id.recyclerView);
        assertTrue(models.getAdapter().getItemCount() > 10);
        LicensesActivity licences = AppTestSupport.launch(LicensesActivity.class);
        assertTrue(licences.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
    }
}
