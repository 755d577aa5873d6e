/*
 * Passes every write and flush to one FileOutputStream but ignores close. Code that closes this
 * wrapper, for example in try-with-resources, therefore leaves the file stream usable, and its
 * owner must close it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {
    @NonNull
    public final FileOutputStream stream;

    public FileOutputStreamWrapper(@NonNull FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    // Leaves the wrapped stream open
    @Override
    public void close() {
    }

    @Override
    public void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public void write(int b) throws IOException {
        this.stream.write(b);
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        this.stream.write(b);
    }

    /**
     * Passes the slice on unchanged, so FileOutputStream applies its own offset and length checks.
     */
    @Override
    public void write(@NonNull byte[] bytes, int offset, int length) throws IOException {
        this.stream.write(bytes, offset, length);
    }
}
