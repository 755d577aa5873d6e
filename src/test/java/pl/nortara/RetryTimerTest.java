package pl.nortara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.home.Card;
import pl.nortara.model.notifications.LoginError;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.user.EnhancedUser;
import pl.pelvovik.extafreenew.AppTestSupport;
import standin.ControllerStandIn;
import unnamed.ConnectionMonitor;

/** A request made before login waits (RetryTimer) and goes out once logged in, or is given up after 20 s. */
@RunWith(RobolectricTestRunner.class)
public class RetryTimerTest {

    /**
     * Takes the first card's name on success or the Error on failure, from both the card and the
     * login listeners.
     */
    private final List<Object> results = new CopyOnWriteArrayList<>();

    private final CategoryManager.OnCardsResponseListener cards = new CategoryManager.OnCardsResponseListener() {
        @Override
        public void onSuccess(List<Card> list) {
            results.add(list.get(0).getName());
        }

        @Override
        public void onFailure(Error error) {
            results.add(error);
        }
    };

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void heldRequestGoesOutAfterLogin() throws Exception {
        // Stored in AppTestSupport.controller so reset stops it after the test.
        ControllerStandIn c = AppTestSupport.controller = ControllerStandIn.start(0);
        Peer.startClient(c.getPort());
        CategoryManager.fetchCards(false, cards);
        AppTestSupport.idle(1500);
        assertEquals(0, c.requestCount(Command.FETCH_CATEGORIES));
        LoginManager.login("admin", "admin1", new LoginManager.OnLoginResponseListener() {
            @Override
            public void onSuccess(EnhancedUser user) {
            }

            @Override
            public void onFailure(Error error) {
                results.add(error);
            }
        });
        // Login releases the held fetch, so the first result is its card name, not a login error.
        AppTestSupport.await("cards", () -> !results.isEmpty());
        assertEquals(List.of("Living room"), results);
    }

    @Test
    public void heldRequestIsGivenUpAfter20s() {
        List<Notification> pushes = new CopyOnWriteArrayList<>();
        ConnectionMonitor.get().addListener(pushes::add);
        CategoryManager.fetchCards(false, cards);
        // idleFor moves the looper's clock without waiting in real time, so 19 s pass at once and
        // the give-up has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(pushes.isEmpty());
        // Two more seconds pass 20 s: the give-up comes as a LoginError push, never through the
        // card listener, whose results stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ErrorCode.NO_SERVER_CONNECTION, ((LoginError) pushes.get(0)).getError().getCode());
        assertTrue(results.isEmpty());
    }
}
