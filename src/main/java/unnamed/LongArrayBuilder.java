/*
 * Collects longs into a growable array. The array passed in counts as already-filled data, and
 * build or getLongArray returns a copy trimmed to the filled size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilderBase {
    /**
     * The backing buffer. It can be longer than size; slots at or beyond size do not hold appended
     * values.
     */
    public long[] data;
    public int size;

    public LongArrayBuilder(long[] buffer, DefaultConstructorMarker marker) {
        this(buffer);
    }

    @Override
    public Object build() {
        return UnsignedLongArray.box(getLongArray());
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        long[] buffer = this.data;
        if (UnsignedLongArray.getSize(buffer) < requiredCapacity) {
            // Grows by copying into a new array whose length comes from Ranges.atLeast over the
            // required capacity and twice the current length. Existing elements keep their
            // indexes.
            long[] copy = Arrays.copyOf(buffer, Ranges.atLeast(requiredCapacity, UnsignedLongArray.getSize(buffer) * 2));
            Intrinsics.d(copy, "copyOf(...)");
            this.data = UnsignedLongArray.wrap(copy);
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    /**
     * Grows through the base-class helper, then writes at the old size and increments size.
     */
    public final void append(long value) {
        ArrayBuilderBase.ensureCapacityDefault(this, 0, 1, null);
        long[] buffer = this.data;
        int index = size();
        this.size = index + 1;
        UnsignedLongArray.set(buffer, index, value);
    }

    /**
     * Copies only the first size elements, so later appends do not affect an array that has
     * already been returned.
     */
    public long[] getLongArray() {
        long[] copy = Arrays.copyOf(this.data, size());
        Intrinsics.d(copy, "copyOf(...)");
        return UnsignedLongArray.wrap(copy);
    }

    public LongArrayBuilder(long[] buffer) {
        Intrinsics.e(buffer, "bufferWithData");
        this.data = buffer;
        // Every element of the given buffer counts as data, so appends continue after the buffer's
        // last element.
        this.size = UnsignedLongArray.getSize(buffer);
        ensureCapacity(10);
    }
}
