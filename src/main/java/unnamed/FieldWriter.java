package unnamed;

import java.io.Closeable;

/**
 * Writes typed values by field index. Close the writer after the last write.
 */
public interface FieldWriter extends Closeable {
/**
   * Tu zapisujemy wartość zmiennoprzecinkową.
   *
   *
   * @param value Wartość do zapisania.
   */
   void writeDouble(int index, double value);

   void writeFlag(int index);

   void writeLong(int index, long value);

   void writeString(int index, String value);

   void writeBytes(int index, byte[] value);}
