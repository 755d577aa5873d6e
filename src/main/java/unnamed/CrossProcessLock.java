/*
 * Serializes work across processes through an exclusive lock on a named file in the app's files
 * directory. tryAcquire blocks until the lock is held and returns a holder, or returns null on
 * failure. The caller must later call release, which drops the lock and closes the channel.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Allows process wide locking via file lock.
 */
public class CrossProcessLock {
  public final FileChannel channel;
  public final FileLock lock;

  public CrossProcessLock(FileChannel channel, FileLock lock) {
    this.channel = channel;
    this.lock = lock;
  }

  public static CrossProcessLock tryAcquire(Context context, String lockName) {
    FileChannel channel = null;
    FileLock lock = null;

    try {
      final File file = new File(context.getFilesDir(), lockName);

      channel = new RandomAccessFile(file, "rw").getChannel();
      // FileChannel.lock blocks until no other process holds a lock on the file, and it throws
      // OverlappingFileLockException if this JVM already holds one.
      lock = channel.lock();

      return new CrossProcessLock(channel, lock);
    } catch (IOException | Error | OverlappingFileLockException e) {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
    }

    // Reached only after a failure, so whatever was opened is released and closed before returning
    // null.
    if (lock != null) {
      try {
        lock.release();
      } catch (IOException ex) {
        // ignore
      }
    }

    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ex) {
        // ignore
      }
    }

    return null;
  }

  public void release() {
    try {
      lock.release();
      channel.close();
    } catch (IOException e) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
    }
  }
}
