/*
 * Drives RequestCenter over a real loopback socket: each test connects a Peer acting as the
 * controller, marks the app logged in, queues Requests whose callbacks are recorded as strings,
 * then writes hand-built reply or push frames. The assertions pin down how replies reach queued
 * requests by command number and, when present, commandId, which statuses end a request, how error
 * codes map, and how pushes become Notification objects. Each test gets its own Peer, closed in
 * tearDown after AppTestSupport.reset clears the connection singletons, so no state carries over
 * between tests.
 */
package pl.nortara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.LogicalNotification;
import pl.nortara.model.notifications.LoginError;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.SceneNotification;
import pl.nortara.model.notifications.UpdateNotification;
import pl.pelvovik.extafreenew.AppTestSupport;
import unnamed.AppSettings;
import unnamed.ConnectionMonitor;

/** RequestCenter: how replies reach the queued requests, by status and commandId, and how pushes are dispatched; paged device lists. */
@RunWith(RobolectricTestRunner.class)
public class RequestCenterTest {

    /**
     * JUnit builds a new instance for each test, so each test listens on its own port.
     */
    private final Peer peer;

    public RequestCenterTest() throws Exception {
        peer = new Peer();
    }

    /** Records every callback of one request as "STATUS:body" or "ERROR:code". */
    static final class Calls implements Request.RequestCompleteListener {
        /**
         * CopyOnWriteArrayList so the test thread can read while callbacks are being added.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override
        public void onRequestSuccess(Status status, String response) {
            // Stored as the Status name, a colon and the body, e.g. SUCCESS:[3] in
            // repliesByStatus.
            calls.add(status + ":" + response);
        }

        @Override
        public void onRequestError(Error error) {
            // Only the ErrorCode is kept, so error messages are never compared through this
            // recorder.
            calls.add("ERROR:" + error.getCode());
        }

        /**
         * Idles until at least count callbacks came, then returns the count-th one; count is
         * 1-based, so last(1) is the first. It fails with an AssertionError after the default 10 s
         * wait.
         */
        String last(int count) {
            AppTestSupport.await(count + " callbacks", () -> calls.size() >= count);
            return calls.get(count - 1);
        }
    }

    /**
     * A null commandId is used for requests that no reply needs to tell apart.
     */
    private static Calls send(Command command, Object data, Integer commandId) {
        Calls calls = new Calls();
        RequestCenter.getInstance().send(new Request(command, data, calls, commandId));
        return calls;
    }

    @Before
    public void setUp() throws Exception {
        // Connect first so the client is up; then flag the app logged in, since a request made
        // before login is held back instead of sent.
        peer.connect();
        AppSettings.getInstance().setLoggedIn(true);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        peer.close();
    }

    @Test
    public void repliesByStatus() throws Exception {
        // FETCH_CATEGORIES goes out as command 55, the number the replies below use.
        Calls list = send(Command.FETCH_CATEGORIES, null, null);
        // Waits until the request has gone out, so no reply below can arrive before it is queued.
        peer.request();
        // A frame carrying a page key gives a VALIDATION callback with the page number before the
        // status callback, so this reply adds two entries: VALIDATION:0, then SEARCHING:[1].
        peer.reply(55, "searching", new JSONArray("[1]"), "page", 0);
        // Written raw with no data key: the PROGRESS body is the frame's other top-level field,
        // {"x":2}.
        peer.write("{\"command\":55,\"status\":\"progress\",\"x\":2}\03");
        // With both page and id_category the validation text reads page/category, VALIDATION:1/7;
        // success then ends the request, at five callbacks in all.
        peer.reply(55, "success", new JSONArray("[3]"), "page", 1, "id_category", 7);
        // Arrives after the request ended, so it must add nothing; the size check at the end
        // proves it.
        peer.reply(55, "success", new JSONArray("[4]"));
        assertEquals("SUCCESS:[3]", list.last(5));
        assertEquals(List.of("VALIDATION:0", "SEARCHING:[1]", "PROGRESS:{\"x\":2}", "VALIDATION:1/7"),
                list.calls.subList(0, 4));

        // FETCH_SCENES is command 41: a partial reply already ends it, so the success right after
        // finds no request.
        Calls scenes = send(Command.FETCH_SCENES, null, null);
        peer.reply(41, "partial", new JSONObject());
        peer.reply(41, "success", new JSONObject());
        Calls backup = send(Command.DOWNLOAD_BACKUP, null, null);
        // For DOWNLOAD_BACKUP the success body is the top-level max_frame_send, 4, not the data
        // "x".
        peer.reply(116, "success", "x", "max_frame_send", 4);
        Calls noData = send(Command.FETCH_TIMERS, null, null);
        // org.json's put with a null value drops the key, so this frame has no data at all and the
        // request ends in UNKNOWN instead of a success.
        peer.reply(84, "success", null);
        assertEquals("SUCCESS:4", backup.last(1));
        assertEquals("ERROR:" + ErrorCode.UNKNOWN, noData.last(1));
        // a second success reaches no request: success and partial both end it
        assertEquals(List.of("PARTIAL:{}"), scenes.calls);
        // Still five: the stray success with [4] reached no request.
        assertEquals(5, list.calls.size());
    }

    @Test
    public void repliesMatchByCommandIdButFailureEndsAll() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("id", 4);
        // A null map value must reach the wire as JSON null, which isNull checks below.
        data.put("channel", null);
        data.put("day", 1);
        // Three requests of command 92 are queued that differ only by commandId 1, 2 and 3.
        Calls day1 = send(Command.FETCH_RGT_SCHEDULE, data, 1);
        JSONObject sent = peer.request();
        assertEquals(92, sent.getInt("command"));
        // The commandId stays on the app side; the frame sent to the controller does not carry it.
        assertFalse(sent.has("commandId"));
        assertTrue(sent.getJSONObject("data").isNull("channel"));
        Calls day2 = send(Command.FETCH_RGT_SCHEDULE, data, 2);
        Calls day3 = send(Command.FETCH_RGT_SCHEDULE, data, 3);
        Calls other = send(Command.FETCH_SCENES, null, null);

        // The reply names commandId 2, so it passes over the older day1 and goes to day2.
        peer.reply(92, "success", "two", "commandId", 2);
        assertEquals("SUCCESS:two", day2.last(1));
        // A failure with no commandId ends every queued request of command 92 at once; code 15
        // maps to NO_SUCH_DEVICE for both day1 and day3.
        peer.reply(92, "failure", new JSONObject().put("code", 15).put("message", "none"));
        assertEquals("ERROR:" + ErrorCode.NO_SUCH_DEVICE, day1.last(1));
        assertEquals("ERROR:" + ErrorCode.NO_SUCH_DEVICE, day3.last(1));
        // The FETCH_SCENES request has another command, so the failure left it queued and it still
        // takes its own reply.
        peer.reply(41, "success", "scenes");
        assertEquals("SUCCESS:scenes", other.last(1));
        // day2 had already ended, so the failure added nothing to it.
        assertEquals(1, day2.calls.size());
    }

    @Test
    public void errorRepliesMapCodesAndInvalidSessionLogsInAgain() throws Exception {
        // With credentials saved, the client can log in again by itself after the session error
        // below.
        AppSettings.getInstance().saveCredentials("admin", "admin1", null);
        Calls cards = send(Command.FETCH_CATEGORIES, null, null);
        peer.request();
        // Status error with code 7 maps to SESSION_INVALID, and the client then sends a login,
        // command 1, carrying the saved password.
        peer.reply(55, "error", new JSONObject().put("code", 7));
        assertEquals("ERROR:" + ErrorCode.SESSION_INVALID, cards.last(1));
        JSONObject login = peer.request();
        assertEquals(1, login.getInt("command"));
        assertEquals("admin1", login.getJSONObject("data").getString("password"));

        Calls users = send(Command.USER_LIST, null, null);
        // A refused reply with code 400 maps to SERVER_CLOSE_CONNECTION.
        peer.reply(4, "refused", new JSONObject().put("code", 400));
        assertEquals("ERROR:" + ErrorCode.SERVER_CLOSE_CONNECTION, users.last(1));
        Calls timers = send(Command.FETCH_TIMERS, null, null);
        // A code with no mapping, 999, falls back to UNKNOWN.
        peer.reply(84, "failure", new JSONObject().put("code", 999));
        assertEquals("ERROR:" + ErrorCode.UNKNOWN, timers.last(1));
    }

    @Test
    public void usersLimitOnLoginStopsTheClient() throws Exception {
        Calls login = send(Command.LOGIN, null, null);
        peer.request();
        // Failure code 2 on a login maps to USERS_LIMIT.
        peer.reply(1, "failure", new JSONObject().put("code", 2));
        assertEquals("ERROR:" + ErrorCode.USERS_LIMIT, login.last(1));
        // The peer writes no reply for this one, yet it still fails with USERS_LIMIT.
        Calls again = send(Command.LOGIN, null, null);
        assertEquals("ERROR:" + ErrorCode.USERS_LIMIT, again.last(1));
    }

    @Test
    public void pushesAreDispatchedByCommand() throws Exception {
        List<Notification> pushes = new CopyOnWriteArrayList<>();
        // Collects every notification the monitor dispatches, in order.
        ConnectionMonitor.get().addListener(pushes::add);
        // Left pending on purpose: its command matches the scene push written below.
        Calls perform = send(Command.PERFORM_SCENE, null, null);
        peer.request();
        String n = "{\"command\":%d,\"status\":\"notification\",\"data\":%s}\03";
        // Six pushes in one write; command 30 yields no notification, so five are expected, in
        // this order: 20 device, 44 scene, 65 update, 72 logical, 1 login error.
        peer.write(String.format(n, 20, "{\"id\":1,\"channel\":2,\"state\":true,\"value\":21.5}")
                + String.format(n, 30, "{\"id\":1}")
                + String.format(n, 44, "{\"id\":7,\"start\":true}")
                + String.format(n, 65, "{\"id\":1,\"alias\":\"a\",\"version\":\"2\",\"state\":4,\"progress_value\":50}")
                + String.format(n, 72, "{\"id\":9,\"device\":6,\"alias\":\"guard\",\"state\":{\"alias\":\"guard\",\"active\":true}}")
                + String.format(n, 1, "{\"code\":400}"));
        AppTestSupport.await("pushes", () -> pushes.size() >= 5);
        // Keeps running briefly so a late sixth notification would still fail the size check.
        AppTestSupport.idle(200);
        assertEquals(5, pushes.size());
        DeviceNotification device = (DeviceNotification) pushes.get(0);
        // State true reads as 1, and value 21.5 is cut to 21 in getValue while getValue1 keeps
        // 21.5.
        assertEquals(List.of(1, 2, 1, 21), List.of(device.getDeviceId(), device.getChannel(), device.getState(), device.getValue()));
        assertEquals(21.5f, device.getValue1(), 0);
        SceneNotification scene = (SceneNotification) pushes.get(1);
        assertTrue(scene.getSceneId() == 7 && scene.isRunning());
        UpdateNotification update = (UpdateNotification) pushes.get(2);
        assertEquals(UpdateNotification.ActualState.PROGRESS, update.getActualState());
        assertEquals(50, (int) update.getProgressValue());
        LogicalNotification logic = (LogicalNotification) pushes.get(3);
        assertEquals(9, logic.getLogicalFunction().getId());
        LoginError kick = (LoginError) pushes.get(4);
        assertEquals(ErrorCode.SERVER_CLOSE_CONNECTION, kick.getError().getCode());
        // The message is built by the app from code 400; the push data holds only the code.
        assertEquals("-400 SERVER BROKEN SOCKET!", kick.getError().getMessage());
        // a push is never taken as the reply of a request of the same command
        assertTrue(perform.calls.isEmpty());
    }

    @Test
    public void pagedDeviceListIsCheckedAndMappedAndPushesReachOnlyTheirChannel() throws Exception {
        List<Object> got = new CopyOnWriteArrayList<>();
        DeviceManager.OnDeviceResponseListener devices = new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> elements) {
                got.add(elements);
            }

            @Override
            public void onFailure(Error error) {
                got.add(error.getCode());
            }
        };
        // A receiver fetch goes out as command 11, and its list comes back over several pages.
        DeviceManager.fetchDevices(FuncType.RECEIVER, false, devices);
        peer.request();
        String page = "{\"page\":%d,\"devices\":[%s]}";
        // Page 0 holds one device with two channels, which is mapped to two receiver entries, one
        // per channel.
        peer.reply(11, "searching", new JSONObject(String.format(page, 0,
                "{\"id\":1,\"device\":1,\"type\":2,\"state\":[{\"channel\":1},{\"channel\":2}]}")), "page", 0);
        // the older radio family (type 80) takes its model from exta_free_type, L-models the base model's class; an
        // unknown model is left out
        peer.reply(11, "success", new JSONObject(String.format(page, 1,
                "{\"id\":2,\"device\":9,\"type\":80,\"state\":[{\"channel\":1,\"exta_free_type\":5}]},"
                + "{\"id\":3,\"device\":1,\"type\":50,\"state\":[{\"channel\":1}]},"
                + "{\"id\":4,\"device\":1,\"type\":999,\"state\":[{\"channel\":1}]}")), "page", 1);
        AppTestSupport.await("devices", () -> !got.isEmpty());
        List<String> mapped = new ArrayList<>();
        for (Device d : (List<Device>) got.get(0)) {
            mapped.add(d.getClass().getSimpleName() + " " + d.getModel() + " " + d.getId() + "/" + ((Receiver) d).getChannel());
        }
        // Order follows pages and then channels: device 1's two channels first, then page 1's
        // devices, with id 4 missing.
        assertEquals(List.of("ROP22Receiver ROP22 1/1", "ROP22Receiver ROP22 1/2", "ExtaFreeReceiver ROP05 2/1",
                "RpwRbwReceiver RPW21 3/1"), mapped);

        List<Notification> pushes = new CopyOnWriteArrayList<>();
        ConnectionMonitor.get().addListener(pushes::add);
        // A push for device 1, channel 2, with state 1 and value 40.
        peer.write("{\"command\":20,\"status\":\"notification\",\"data\":{\"id\":1,\"channel\":2,\"state\":1,\"value\":40}}\03");
        AppTestSupport.await("push", () -> !pushes.isEmpty());
        Receiver one = (Receiver) ((List<?>) got.get(0)).get(0);
        Receiver two = (Receiver) ((List<?>) got.get(0)).get(1);
        // Both entries of device 1 get the same push, but only the channel 2 entry takes it: one
        // keeps power 0, two gets power 1 and value 40.
        one.onNotificationReceived((DeviceNotification) pushes.get(0));
        two.onNotificationReceived((DeviceNotification) pushes.get(0));
        assertEquals(List.of(0, 1, 40), List.of(one.getPower(), two.getPower(), two.getValue()));

        // pages must come as 0, 1, 2...
        DeviceManager.fetchDevices(FuncType.RECEIVER, false, devices);
        peer.reply(11, "searching", new JSONObject(String.format(page, 0, "")), "page", 0);
        // Page 1 is skipped, so the fetch fails with NO_VALID_LIST rather than delivering a short
        // list.
        peer.reply(11, "success", new JSONObject(String.format(page, 2, "")), "page", 2);
        AppTestSupport.await("second fetch", () -> got.size() >= 2);
        assertEquals(ErrorCode.NO_VALID_LIST, got.get(1));
    }
}
