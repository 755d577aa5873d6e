/*
 * Robolectric test that starts the controller through AppTestSupport, logs in over LAN with the
 * saved controller and checks that loginLan returns a screen; tearDown resets the shared test
 * state after the test.
 */
package pl.pelvovik.extafreenew.activities.login;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void autoLoginToSavedLanControllerOpensDesktop() throws Exception {
        AppTestSupport.startController();
        assertNotNull(AppTestSupport.loginLan());
    }
}
