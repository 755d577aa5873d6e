/*
 * Robolectric tests of the home-screen widget: pinning a direct link from the links screen, and
 * the widget's button calling a link and showing success, waiting or failure. Widgets are created
 * through Robolectric's ShadowAppWidgetManager, and the link is kept as JSON under "DIR_LINK" in
 * shared preferences. In the pin test that entry is read from preferences named after the widget
 * id. The button tests write it to "WIDGET_PREFS" before creating the widget. One button test
 * calls a link from the controller; the other uses a local HttpServer that answers from the
 * answers queue and logs request paths in calls.
 */
package pl.pelvovik.extafreenew.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import standin.ControllerStandIn;
import unnamed.JsonMapper;

/** Jobs 56 and 57: a direct link pinned as a home-screen widget, and the widget's button calling the link. */
@RunWith(RobolectricTestRunner.class)
public class ExtaWidgetTest {

    /**
     * Set only by widgetWithServedLink; tearDown stops it with no delay when it was started.
     */
    private HttpServer http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop(0);
        }
        AppTestSupport.reset();
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(AppTestSupport.app()));
    }

    /** From Settings, the direct links row lists the controller's links; a link's menu pins it. */
    @Test
    public void pinnedLinkBecomesTheNewWidgetsButton() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        String link = controller.addDirect("Kitchen on", controller.idOf("ROP-22 Kitchen"), 1, 1).get("link").getAsString();
        // With pinning reported as supported, the links screen's menu offers the
        // pin-to-home-screen entry that the test picks.
        widgets().setRequestPinAppWidgetSupported(true);
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings);
        AppTestSupport.awaitActivity(ConfigActivity.class).findViewById(R.id.config_outputs_layout).performClick();
        DirectsActivity activity = AppTestSupport.awaitActivity(DirectsActivity.class);

        V6Steps.clickText(activity, "Kitchen on");
        V6Steps.pick(activity, R.string.directs_pin_to_home_screen);
        AppTestSupport.await("pin dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog pin = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the small widget layout closes the pin dialog, as the next assertion checks.
        pin.findViewById(R.id.smallContainer).performClick();
        assertTrue(!pin.isShowing());

        // The widget is created after the pin choice, and the test expects the chosen link in
        // preferences named after the new widget's id.
        int id = widgets().createWidget(ExtaWidget.class, R.layout.exta_widget);
        // The stored value is the link's JSON, parsed with JsonMapper into a DirectsLogObject so
        // only its link is compared.
        String stored = AppTestSupport.app().getSharedPreferences(String.valueOf(id), Context.MODE_PRIVATE).getString("DIR_LINK", null);
        assertEquals(link, new JsonMapper().fromJson(stored, DirectsLogObject.class).getLink());
        AppTestSupport.await("label", () -> "Kitchen on".equals(((TextView) widgets().getViewFor(id).findViewById(R.id.widget_name)).getText().toString()));
    }

    /**
     * Filled by the server's handler, one entry per request, in arrival order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each request consumes the first queued body; the failure test queues two, one for each
     * press.
     */
    private final List<String> answers = new ArrayList<>();

    /** A widget whose link is served by a local HTTP server answering the queued bodies in turn. */
    private int widgetWithServedLink() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the link.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/direct/", exchange -> {
            calls.add(exchange.getRequestURI().toString());
            byte[] body = answers.remove(0).getBytes(StandardCharsets.UTF_8);
            // The header gives the exact body length, and closing the body stream in
            // try-with-resources finishes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        String link = "http://127.0.0.1:" + http.getAddress().getPort() + "/direct/0a1b";
        // The link JSON is written before createWidget, so it is already in place when the widget
        // is created.
        AppTestSupport.app().getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE).edit()
                .putString("DIR_LINK", "{\"el_id\":0,\"el_type\":2,\"alias\":\"Kitchen on\",\"action\":1,\"channel\":1,\"link\":\"" + link + "\"}").commit();
        return widgets().createWidget(ExtaWidget.class, R.layout.exta_widget);
    }

    /**
     * Builds a server reply: lastSync fills "last_sync", and the "code" field is added only when
     * code is not null.
     */
    private static String answer(int lastSync, String code) {
        return "{\"alias\":\"Kitchen on\",\"sync_time\":0,\"last_sync\":" + lastSync + ",\"data\":{\"id\":1,\"is_timeout\":false,"
                + "\"serial\":131073,\"type\":2,\"valid_software\":true" + (code == null ? "" : ",\"code\":" + code)
                + ",\"state\":[{\"alias\":\"Kitchen light\",\"icon\":1,\"channel\":1,\"output\":1}]}}";
    }

    /** Presses the widget's button and waits for the outcome view of that id. */
    private String press(int id, int outcome) {
        // Clicks the link circle, waits until the given outcome view is visible, and returns the
        // status text then shown.
        widgets().getViewFor(id).findViewById(R.id.widget_circle_link).performClick();
        AppTestSupport.await("outcome shown", () -> widgets().getViewFor(id).findViewById(outcome).getVisibility() == View.VISIBLE);
        return ((TextView) widgets().getViewFor(id).findViewById(R.id.widget_status)).getText().toString();
    }

    /** A scene's link: the widget's button runs the scene, whose first element switches the kitchen on. */
    @Test
    public void widgetButtonCallsTheLinkAndShowsTheOutcome() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        int kitchen = controller.idOf("ROP-22 Kitchen");
        AppTestSupport.app().getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE).edit()
                .putString("DIR_LINK", controller.addDirect("Evening", controller.idOf("Evening"), 1, 1).toString()).commit();
        int id = widgets().createWidget(ExtaWidget.class, R.layout.exta_widget);
        // Channel 1 of the kitchen starts with power 0; after the success outcome, running the
        // scene turns it to 1.
        assertEquals(0, controller.deviceState(kitchen, 1).get("power").getAsInt());
        assertEquals(AppTestSupport.app().getString(R.string.directs_success), press(id, R.id.widget_circle_success));
        AppTestSupport.await("scene ran", () -> controller.deviceState(kitchen, 1).get("power").getAsInt() == 1);
    }

    @Test
    public void widgetShowsTheWaitAndTheFailureOfALink() throws Exception {
        answers.add(answer(12, null));
        answers.add(answer(0, "19"));
        int id = widgetWithServedLink();
        // The first reply has last_sync 12, so the widget shows the waiting view with a status
        // starting "(12s/60s) ".
        assertTrue(press(id, R.id.widget_circle_time).startsWith("(12s/60s) "));
        // The plain link state comes back 3 s after an outcome.
        AppTestSupport.await("link again", () -> widgets().getViewFor(id).findViewById(R.id.widget_circle_link).getVisibility() == View.VISIBLE, 6000);
        // The second reply carries code 19, so the widget shows the failure view with the failure
        // text followed by " (19)".
        assertEquals(AppTestSupport.app().getString(R.string.directs_fail) + " (19)", press(id, R.id.widget_circle_fail));
    }
}
