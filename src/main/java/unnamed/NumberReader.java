/*
 * Reads a single Number from a Gson JsonReader and may throw IOException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
   Number read(JsonReader reader) throws IOException;
}
