/*
 * Polls the login state on each one-second tick and sends a scheduled request as soon as
 * RequestCenter reports connected, then stops. If the countdown ends without a send, a request
 * with a listener triggers TCPClient.notifyConnectionLost. The request was never queued, so no
 * queue error callback follows.
 */
package pl.nortara;

import android.os.CountDownTimer;

import unnamed.Logger2;

public class RetryTimer extends CountDownTimer {
    public final RequestRetryTask task;
    /**
     * Set once the request has been sent; onFinish checks it before reporting a lost connection.
     */
    public boolean completed = false;

    public RetryTimer(RequestRetryTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        if (!completed) {
            if (task.request.getListener() != null) {
                TCPClient.getInstance().notifyConnectionLost();
                if (RequestCenter.DEBUG)
                    Logger2.w(RequestCenter.TAG, "Connection timeout! Close request: " + task.serializer.toString());
            }
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (RequestCenter.isConnectedFor(task.requestCenter)) {
            RequestCenter.sendDelayed(task.requestCenter, task.request, task.serializer);
            completed = true;
            cancel();
        }
    }
}
