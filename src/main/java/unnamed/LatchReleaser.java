/*
 * Counts down the given latch once per completion callback and ignores the argument, so a waiting
 * thread resumes after enough completions.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements CompletionListener
{
    public final CountDownLatch latch;

    public LatchReleaser(final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(final DrainArgument drainArgument) {
        this.latch.countDown();
    }
}
