/*
 * Wraps a short array as a read-only Collection whose elements are exposed as jy4 objects. Static
 * helpers take the raw array as their first argument, and the instance methods delegate to them
 * with storage. Size, emptiness, membership, equality, hashing and text therefore all come from
 * the array. Every mutating Collection method throws UnsupportedOperationException; the static B
 * is the one place that writes an element. Iteration goes through the nested class a, which walks
 * the array with an index counter.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UShortArray implements Collection, ub2 {
   /**
    * Kept by reference, so a write through B to the same array shows up in this collection and in
    * any iterator over it.
    */
   public final short[] storage;

   public UShortArray(short[] storage) {
      this.storage = storage;
   }

   public static final UShortArray c(short[] storage) {
      return new UShortArray(storage);
   }

   /**
    * A new array of the given length starts with every element zero.
    */
   public static short[] d(int size) {
      return e(new short[size]);
   }

   public static short[] e(short[] storage) {
      j42.e(storage, "storage");
      return storage;
   }

   public static boolean m(short[] $this, short element) {
      return yb.G($this, element);
   }

   public static boolean n(short[] $this, Collection elements) {
      j42.e(elements, "elements");
      // An empty argument gives true at once, since an empty collection has no element that could
      // be absent.
      if (elements.isEmpty()) {
         return true;
      } else {
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // Stops at the first element that is not a jy4 or whose value is not found; for
            // example, [x, "a"] gives false at "a".
            if (!(element instanceof jy4) || !yb.G($this, ((jy4)element).m())) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Only another UShortArray can be equal; a bare short[] with the same contents gives false.
    */
   public static boolean o(short[] $this, Object other) {
      if (other instanceof UShortArray) {
         if (!j42.a($this, ((UShortArray)other).D())) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException from the array access.
    */
   public static final short r(short[] $this, int index) {
      return jy4.i($this[index]);
   }

   public static int v(short[] $this) {
      return $this.length;
   }

   public static int x(short[] $this) {
      return Arrays.hashCode($this);
   }

   public static boolean z(short[] $this) {
      int length = $this.length;
      boolean empty = false;
      if (length == 0) {
         empty = true;
      }

      return empty;
   }

   public static Iterator A(short[] $this) {
      return new UShortArray.a($this);
   }

   public static final void B(short[] $this, int index, short value) {
      $this[index] = value;
   }

   public static String C(short[] $this) {
      return "UShortArray(storage=" + Arrays.toString($this) + ')';
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Anything that is not a jy4 is reported absent without searching the array.
      if (!(element instanceof jy4)) {
         return false;
      }
      return this.f(((jy4)element).m());
   }

   public boolean f(short element) {
      return m(this.storage, element);
   }

   @Override
   public boolean containsAll(Collection elements) {
      j42.e(elements, "elements");
      return n(this.storage, elements);
   }

   @Override
   public boolean equals(Object other) {
      return o(this.storage, other);
   }

   public int t() {
      return v(this.storage);
   }

   public final short[] D() {
      return this.storage;
   }

   @Override
   public int hashCode() {
      return x(this.storage);
   }

   @Override
   public boolean isEmpty() {
      return z(this.storage);
   }

   @Override
   public Iterator iterator() {
      return A(this.storage);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public int size() {
      return this.t();
   }

   @Override
   public Object[] toArray() {
      return tz.a(this);
   }

   @Override
   public Object[] toArray(Object[] array) {
      j42.e(array, "array");
      return tz.b(this, array);
   }

   @Override
   public String toString() {
      return C(this.storage);
   }

   public static final class a implements Iterator, ub2 {
      /**
       * Index of the next element to return; it starts at 0 and grows by one per call to b.
       */
      public int r;
      public final short[] array;

      public a(short[] array) {
         j42.e(array, "array");
         this.array = array;
      }

      @Override
      public boolean hasNext() {
         boolean hasMore = this.r < this.array.length;
         return hasMore;
      }

      public short b() {
         int index;
         // For a two-element array, the first two calls return indexes 0 and 1 and move r to 2; a
         // third call throws NoSuchElementException with the message "2".
         if ((index = this.r) < this.array.length) {
            this.r = index + 1;
            return jy4.i(this.array[index]);
         } else {
            throw new NoSuchElementException(String.valueOf(this.r));
         }
      }

      @Override
      public Object next() {
         // next boxes the value from b through jy4.h, so callers get objects, not shorts.
         return jy4.h(this.b());
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
