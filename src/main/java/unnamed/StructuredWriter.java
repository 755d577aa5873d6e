/*
 * Output sink for chars, strings, names and longs; each implementation decides the format.
 */
package unnamed;

public interface StructuredWriter {
    public void writeChar(char c);

    public void writeString(String str);

    public void writeName(String str);

    public void writeLong(long i);
}
