/*
 * Parses a JSON point into a PointF scaled by the given factor. It accepts an array, an object, or
 * a bare run of numbers, and throws on any other next token.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

/** Parsuje PointF z Json.
 */
public class PointFAdapter implements ValueParser<PointF> {
  public static final PointFAdapter instance = new PointFAdapter();

  @Override
  public PointF parse(JsonReader2 reader, float scale) throws IOException {
    JsonReader2.Token token = reader.peek();
    if (token == JsonReader2.Token.BEGIN_ARRAY) {
      return PointParsers.parsePoint(reader, scale);
    } else if (token == JsonReader2.Token.BEGIN_OBJECT) {
      return PointParsers.parsePoint(reader, scale);
    } else if (token == JsonReader2.Token.NUMBER) {
      // With the numbers 2, 3 and a scale of 1.5, the first two values give (3.0, 4.5). Any
      // further values in the enclosing container are skipped.
      PointF point = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);

      while(reader.hasNext()) {
        reader.skipValue();
      }

      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
