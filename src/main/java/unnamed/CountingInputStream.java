/*
 * Wraps an InputStream and reports read progress to a b53 metrics object, taking times from an hr4
 * timer. Each read or skip records the first access time, adds the byte count to a running total
 * and reports that total through r. Reaching the end of the stream instead records the end time
 * through t. close reports the total, the start time and the end time, then calls b. An
 * IOException from the wrapped stream records the current time through t, passes the metrics to
 * c53.d and is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream {
   public final InputStream input;
   public final b53 metrics;
   public final hr4 timer;
   /**
    * -1 means nothing has been counted yet; addBytes replaces it with the first count instead of
    * adding to -1.
    */
   public long bytesRead = -1L;
   /**
    * Stays -1 until end of stream or close, and is set only once, so the first end time wins.
    */
   public long endTime = -1L;
   /**
    * Taken from metrics.e() at construction, not from the timer; the -1 checks in the read methods
    * only change it if e() returned -1.
    */
   public long startTime;

   public CountingInputStream(InputStream input, b53 metrics, hr4 timer) {
      this.timer = timer;
      this.input = input;
      this.metrics = metrics;
      this.startTime = metrics.e();
   }

   /**
    * Example: a first call with 512 sets 512, not 511, and a second call with 100 gives 612.
    */
   public final void addBytes(long count) {
      long current = this.bytesRead;
      if(current == -1L) {
         this.bytesRead = count;
      } else {
         this.bytesRead = current + count;
      }
   }

   @Override
   public int available() throws IOException {
      try {
         int available = this.input.available();
         return available;
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public void close() throws IOException {
      // The end time is captured before the stream is closed, so a stream that was never read to
      // its end reports the close time.
      long now = this.timer.c();
      if(this.endTime == -1L) {
         this.endTime = now;
      }

      try {
         this.input.close();
         long bytes = this.bytesRead;
         // The total and the start time are reported only if they were ever set.
         if(bytes != -1L) {
            this.metrics.r(bytes);
         }

         long start = this.startTime;
         if(start != -1L) {
            this.metrics.u(start);
         }

         this.metrics.t(this.endTime);
         this.metrics.b();
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public void mark(int readLimit) {
      this.input.mark(readLimit);
   }

   @Override
   public boolean markSupported() {
      return this.input.markSupported();
   }

   @Override
   public int read() throws IOException {
      try {
         int value = this.input.read();
         long now = this.timer.c();
         if(this.startTime == -1L) {
            this.startTime = now;
         }

         // The first -1 marks the end of the stream: the end time is stored and reported, and b is
         // called.
         if(value == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metrics.t(now);
            this.metrics.b();
         } else {
            this.addBytes(1L);
            this.metrics.r(this.bytesRead);
         }

         return value;
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public void reset() throws IOException {
      try {
         this.input.reset();
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public long skip(long count) throws IOException {
      try {
         long skipped = this.input.skip(count);
         long now = this.timer.c();
         if(this.startTime == -1L) {
            this.startTime = now;
         }

         // A zero-length skip for a nonzero request is taken as end of stream; here the end time
         // is reported through t only, and b is not called.
         if(skipped == 0L && count != 0L && this.endTime == -1L) {
            this.endTime = now;
            this.metrics.t(now);
         } else {
            this.addBytes(skipped);
            this.metrics.r(this.bytesRead);
         }

         return skipped;
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         int count = this.input.read(buffer, offset, length);
         long now = this.timer.c();
         if(this.startTime == -1L) {
            this.startTime = now;
         }

         // Same end-of-stream rule as read(); a count of 0 is added as zero bytes but is still
         // reported.
         if(count == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metrics.t(now);
            this.metrics.b();
         } else {
            this.addBytes(count);
            this.metrics.r(this.bytesRead);
         }

         return count;
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      try {
         int count = this.input.read(buffer);
         long now = this.timer.c();
         if(this.startTime == -1L) {
            this.startTime = now;
         }

         if(count == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metrics.t(now);
            this.metrics.b();
         } else {
            this.addBytes(count);
            this.metrics.r(this.bytesRead);
         }

         return count;
      } catch (IOException e) {
         this.metrics.t(this.timer.c());
         c53.d(this.metrics);
         throw e;
      }
   }
}
