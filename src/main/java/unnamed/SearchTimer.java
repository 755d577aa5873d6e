/*
 * Countdown that resends the finder's query packets on each tick while the socket is still open.
 * When time runs out, it sets the finder's stopped flag so the receive loop ends.
 */
package unnamed;

import android.os.CountDownTimer;

import java.net.MulticastSocket;

public class SearchTimer extends CountDownTimer {
    private final MulticastDeviceFinder finder;
    private final MulticastSocket socket;

    public SearchTimer(MulticastDeviceFinder finder, long millisInFuture, long countDownInterval, MulticastSocket mSocket) {
        super(millisInFuture, countDownInterval);
        this.finder = finder;
        this.socket = mSocket;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!socket.isClosed()) {
            finder.sendQueryPackets(socket);
        }

        System.out.println("Tick timer...." + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        finder.stopped = true;
    }

}
