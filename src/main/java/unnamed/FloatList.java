/*
 * Growable float array: values are appended into a backing buffer that grows on demand, and
 * toArray copies out only the filled prefix. size counts filled slots, while data.length is the
 * capacity.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends ArrayBuilder {
   public float[] data;
   public int size;

   public FloatList(float[] bufferWithData) {
      super();
      Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
      this.data = bufferWithData;
      this.size = bufferWithData.length;
      // A 3-element buffer grows to max(10, 6) = 10 here; a 20-element one is kept as is.
      this.ensureCapacity(10);
   }

   @Override
   public void ensureCapacity(int requiredCapacity) {
      float[] buffer = this.data;
      if (buffer.length < requiredCapacity) {
         // Takes the larger of the request and double the old length, so repeated appends stay
         // amortised constant time.
         int newCapacity = RangesKt.coerceAtLeast(requiredCapacity, buffer.length * 2);
         float[] copy = Arrays.copyOf(buffer, newCapacity);
         Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
         this.data = copy;
      }

   }

   @Override
   public int size() {
      return this.size;
   }

   public final void add(float value) {
      // Relies on ensureCapacity's default argument before writing at index size.
      ArrayBuilder.ensureCapacity$default(this, 0, 1, null);
      float[] buffer = this.data;
      int position = this.size();
      this.size = position + 1;
      buffer[position] = value;
   }

   @Override
   public float[] toArray() {
      float[] copy = Arrays.copyOf(this.data, this.size());
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }
}
