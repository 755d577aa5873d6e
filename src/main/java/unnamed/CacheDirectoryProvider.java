/*
 * Declares one method, getDirectory, through which implementations hand back a directory as a
 * File.
 */
package unnamed;

import java.io.File;

public interface CacheDirectoryProvider {

    File getDirectory();
}
