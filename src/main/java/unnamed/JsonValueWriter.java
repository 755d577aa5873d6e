/*
 * Maps typed values onto a StructuredWriter. Byte, short, int and long widen to writeLong, and
 * strings go to writeString. Booleans, floats, doubles and raw text go to writeName as text. The
 * firstElement flag starts true, is cleared by endValue and endContainer, and is restored by
 * resetFirstElement.
 */
package unnamed;

public class JsonValueWriter {
    public final StructuredWriter writer;
    /**
     * This class only tracks the flag and never reads it in its own writes; callers read it
     * through isFirstElement.
     */
    public boolean firstElement;

    public JsonValueWriter(StructuredWriter writer) {
        Intrinsics.e(writer, "writer");
        this.writer = writer;
        this.firstElement = true;
    }

    public final boolean isFirstElement() {
        return this.firstElement;
    }

    public final void setFirstElement(boolean firstElement) {
        this.firstElement = firstElement;
    }

    public void resetFirstElement() {
        this.firstElement = true;
    }

    public void beginArray() {
    }

    public void endArray() {
    }

    public void endContainer() {
        this.firstElement = false;
    }

    public void endValue() {
        this.firstElement = false;
    }

    public void writeBoolean(boolean v) {
        this.writer.writeName(String.valueOf(v));
    }

    public final void writeChar(char v) {
        this.writer.writeChar(v);
    }

    public void writeByte(byte v) {
        this.writer.writeLong(v);
    }

    public void writeShort(short v) {
        this.writer.writeLong(v);
    }

    public void writeInt(int v) {
        this.writer.writeLong(v);
    }

    public void writeLong(long v) {
        this.writer.writeLong(v);
    }

    public void writeFloat(float v) {
        this.writer.writeName(String.valueOf(v));
    }

    /**
     * Text comes from String.valueOf, so 2.0 becomes "2.0" and NaN becomes "NaN", passed on as is.
     */
    public void writeDouble(double v) {
        this.writer.writeName(String.valueOf(v));
    }

    public void writeString(String value) {
        Intrinsics.e(value, "value");
        this.writer.writeString(value);
    }

    public final void writeRaw(String v) {
        Intrinsics.e(v, "v");
        this.writer.writeName(v);
    }
}
