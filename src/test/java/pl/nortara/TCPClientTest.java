package pl.nortara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.model.notifications.SceneNotification;
import pl.pelvovik.extafreenew.AppTestSupport;
import unnamed.ConnectionMonitor;

/** Framing of the socket connection: 0x03-ended JSON frames in both directions. */
@RunWith(RobolectricTestRunner.class)
public class TCPClientTest {

    private final Peer peer;

    public TCPClientTest() throws Exception {
        peer = new Peer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        peer.close();
    }

    private static String scene(int id) {
        return "{\"command\":44,\"status\":\"notification\",\"data\":{\"id\":" + id + ",\"start\":true}}\03";
    }

    @Test
    public void framesAreJoinedSplitAndFiltered() throws Exception {
        List<Integer> ids = new CopyOnWriteArrayList<>();
        ConnectionMonitor.get().addListener(n -> ids.add(((SceneNotification) n).getSceneId()));
        peer.connect();
        // a frame split across two reads, the second read also carrying a whole frame; a part that does not open a
        // JSON object is dropped with the rest of its read, and the next read is taken again
        String first = scene(1);
        peer.write(first.substring(0, 30));
        AppTestSupport.await("first part read", () -> !TCPClient.getInstance().readBuffer.isEmpty());
        peer.write(first.substring(30) + scene(2) + "x\03" + scene(8));
        AppTestSupport.await("two pushes", () -> ids.size() >= 2);
        peer.write(scene(3));
        AppTestSupport.await("third push", () -> ids.size() >= 3);
        assertEquals(List.of(1, 2, 3), ids);

        // heartbeat: one space, at most once per 10 s
        TCPClient.getInstance().lastHeartbeat = 0;
        assertEquals(" ", peer.next(3000));
        assertNull(peer.next(500));
    }
}
