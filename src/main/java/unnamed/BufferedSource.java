/*
 * Declares a source that is also a ReadableByteChannel, with ByteString lookups returning long, a
 * byte-count check, Options matching, peeking, single-byte reads and an InputStream view.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
   long J(ByteString bytes) throws IOException;

   boolean T(long byteCount) throws IOException;

   long e0(ByteString bytes) throws IOException;

   Buffer l();

   int n0(Options options) throws IOException;

   BufferedSource peek();

   byte readByte() throws IOException;

   InputStream s0();

   Buffer t();
}
