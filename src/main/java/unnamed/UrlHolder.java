/*
 * Wraps a URL. Each openConnection call opens a new connection, and toString gives the URL's text.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlHolder {
   public final URL url;

   public UrlHolder(URL url) {
      this.url = url;
   }

   public URLConnection openConnection() throws IOException {
      return this.url.openConnection();
   }

   @Override
   public String toString() {
      return this.url.toString();
   }
}
