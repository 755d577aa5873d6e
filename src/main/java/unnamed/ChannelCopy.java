/*
 * Copies every byte from a readable channel into a file channel, then flushes the file content to
 * storage. The finally block closes both channels whether the copy succeeds or throws.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public abstract class ChannelCopy {
   public static final void copyChannel(ReadableByteChannel input, FileChannel output) throws IOException {
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(output, "output");
      try {
         // Above API level 23 the file channel pulls the data itself, starting at file position 0.
         // Older levels fall back to a stream loop with a 4096-byte buffer.
         if (Build.VERSION.SDK_INT > 23) {
            output.transferFrom(input, 0L, Long.MAX_VALUE);
         } else {
            InputStream inputStream = Channels.newInputStream(input);
            OutputStream outputSteam = Channels.newOutputStream(output);
            byte[] buffer = new byte[4096];

            while(true) {
               int len = inputStream.read(buffer);
               // End of stream gives -1, and a read of 0 also ends the loop.
               if (len <= 0) {
                  break;
               }

               outputSteam.write(buffer, 0, len);
            }
         }

         // false flushes the file content but not its metadata.
         output.force(false);
      } finally {
         input.close();
         output.close();
      }
   }
}
