/*
 * Runnable that scheduleRequest posts to the main looper. When run, it starts a RetryTimer of 20
 * seconds ticking each second, which uses this task's center, request and serializer for the later
 * send.
 */
package pl.nortara;

import pl.nortara.command.Request;

import unnamed.JsonSerializer;

public class RequestRetryTask implements Runnable {
    public final RequestCenter requestCenter;
    public final Request request;
    public final JsonSerializer serializer;

    public RequestRetryTask(RequestCenter requestCenter, Request request, JsonSerializer serializer) {
        this.requestCenter = requestCenter;
        this.request = request;
        this.serializer = serializer;
    }

    @Override
    public void run() {
        RetryTimer retryTimer = new RetryTimer(this, 20000L, 1000L);
        retryTimer.start();
    }
}
