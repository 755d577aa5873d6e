/*
 * Reads a table from a ByteBuffer. The table stores a signed offset to a vtable of 16-bit field
 * offsets. init must run first: it stores the table position and works out the vtable position and
 * length. The lookup methods then read through those values.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FlatBufferTable {
    public ByteBuffer buffer;
    public int offset;
    public int vtableOffset;
    public int vtableLength;

    public int indirect(int i) {
        return i + buffer.getInt(i);
    }

    public ProtoCache cache = ProtoCache.getInstance();

    public int vtableLookup(int i) {
        // Slots at or past the vtable length give 0 and are not read from the buffer.
        return i < this.vtableLength ? this.buffer.getShort(this.vtableOffset + i) : 0;
    }

    public void init(int i, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.offset = i;
            // The int at the table start is subtracted. Offset 100 holding -12 puts the vtable at
            // 112.
            this.vtableOffset = this.offset - this.buffer.getInt(this.offset);
            this.vtableLength = this.buffer.getShort(this.vtableOffset);
            return;
        }
        this.vtableOffset = 0;
        this.vtableLength = 0;
        this.offset = 0;
    }

    public int vectorOffset(int offset) {
        int i = this.offset + offset;
        // The stored relative offset points at the int that vectorLength reads; the extra 4 steps
        // past that int.
        return this.buffer.getInt(i) + i + 4;
    }

    public int vectorLength(int offset) {
        int i = this.offset + offset;
        return this.buffer.getInt(i + this.buffer.getInt(i));
    }
}
