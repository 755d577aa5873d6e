/*
 * Stream helpers. copyTo moves every byte from an input stream to an output stream through a
 * buffer of the given size and returns the count, and readBytes uses it to read a whole stream
 * into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamsKt {
    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        Intrinsics.e(inputStream, "<this>");
        Intrinsics.e(outputStream, "out");
        byte[] buffer = new byte[i];
        int read = inputStream.read(buffer);
        long j = 0;
        // read returns -1 only at end of stream; each chunk is written and counted, so the total
        // equals the bytes copied.
        while (read >= 0) {
            outputStream.write(buffer, 0, read);
            j += read;
            read = inputStream.read(buffer);
        }
        return j;
    }

    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int i, int i2, Object obj) throws IOException {
        // When the mask bit of value 2 is set, the buffer size counts as omitted and 8192 is used
        // instead.
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return copyTo(inputStream, outputStream, i);
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        Intrinsics.e(inputStream, "<this>");
        // The output buffer starts at available() bytes or 8192, whichever is larger, which cuts
        // down on regrowth for known-size streams.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyTo(inputStream, outputStream, 8192);
        byte[] byteArray = outputStream.toByteArray();
        Intrinsics.d(byteArray, "toByteArray(...)");
        return byteArray;
    }
}
