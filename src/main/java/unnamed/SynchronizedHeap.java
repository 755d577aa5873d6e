/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by their compareTo, where
 * index i has children 2i+1 and 2i+2. Each node records its owning heap and its slot, and swap
 * keeps those slots current, so remove can find a node without searching. The count lives in a
 * volatile field changed through an atomic field updater, so getSize and isEmpty read it without
 * the lock. peekSynchronized, remove and removeFirst lock on the heap; add, peek and the sift
 * helpers do not.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SynchronizedHeap {
    // Accessed only through sizeUpdater, which finds the field by this name.
    private volatile int _size$volatile;
    public static final AtomicIntegerFieldUpdater sizeUpdater;
    /**
     * Null until the first add. After each removal, the slot at the new size is set back to null.
     */
    public HeapNode[] heap;

    static {
        sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(SynchronizedHeap.class, "_size$volatile");
    }

    public static final AtomicIntegerFieldUpdater getSizeUpdater() {
        return SynchronizedHeap.sizeUpdater;
    }

    public final void add(final HeapNode node) {
        node.setHeap(this);
        final var heap = this.ensureCapacity();
        final var index = this.getSize();
        this.setSize(index + 1);
        heap[index] = node;
        node.setIndex(index);
        this.siftUp(index);
    }

    public final HeapNode peek() {
        final var current = this.heap;
        return current != null ? current[0] : null;
    }

    public final int getSize() {
        return SynchronizedHeap.getSizeUpdater().get(this);
    }

    public final boolean isEmpty() {
        return this.getSize() == 0;
    }

    public final HeapNode peekSynchronized() {
        HeapNode first;
        synchronized (this) {
            first = this.peek();
        }
        return first;
    }

    /**
     * Allocates 4 slots on first use and doubles when full. For example, adding a fifth node finds
     * size 4 equal to length 4 and copies into an array of 8.
     */
    public final HeapNode[] ensureCapacity() {
        final var current = this.heap;
        if (current == null) {
            HeapNode[] created = new HeapNode[4];
            this.heap = created;

            return created;
        } else if (this.getSize() >= current.length) {
            var copied = Arrays.copyOf(current, this.getSize() * 2);
            Intrinsics.checkNotNullExpressionValue(copied, "copyOf(...)");

            var grown = ((HeapNode[]) copied);
            this.heap = grown;

            return grown;
        }
        return current;
    }

    public final boolean remove(final HeapNode data) {
        boolean removed;
        synchronized (this) {
            if (data.getHeap() == null) {
                removed = false;
            } else {
                this.removeAtIndex(data.getIndex());
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Shrinks the size and moves the last node into the vacated slot, restoring order from there.
     * It then detaches and returns the node now at the old last position, which is the one that
     * started at index. For example, with five nodes and index 1, size becomes 4, and swap(1, 4)
     * sends the target to slot 4 while the former last node sifts from slot 1.
     */
    public final HeapNode removeAtIndex(final int index) {
        final var heap = this.heap;
        Intrinsics.checkNotNull(heap);
        this.setSize(this.getSize() - 1);
        if (index < this.getSize()) {
            this.swap(index, this.getSize());
            var parentIndex = (index - 1) / 2;
            // The root has no parent, so only sifting down applies there. Elsewhere the moved node
            // goes up if it is smaller than its parent and down otherwise.
            if (index > 0) {
                var current = heap[index];
                Intrinsics.checkNotNull(current);
                final var currentCompare = ((Comparable) current);
                var parent = heap[parentIndex];
                Intrinsics.checkNotNull(parent);
                if (currentCompare.compareTo(((Object) parent)) < 0) {
                    this.swap(index, parentIndex);
                    this.siftUp(parentIndex);
                } else {
                    this.siftDown(index);
                }
            } else {
                this.siftDown(index);
            }
        }

        HeapNode result = heap[this.getSize()];
        Intrinsics.checkNotNull(result);

        // A null heap reference and index -1 mark the node as detached, which remove checks before
        // acting.
        result.setHeap(null);
        result.setIndex(-1);
        heap[this.getSize()] = null;

        return result;
    }

    public final HeapNode removeFirst() {
        HeapNode result;
        synchronized (this) {
            if (this.getSize() > 0) {
                result = this.removeAtIndex(0);
            } else {
                result = null;
            }
        }

        return result;
    }

    public final void setSize(final int newSize) {
        SynchronizedHeap.getSizeUpdater().set(this, newSize);
    }

    /**
     * Each step swaps the node with its smaller child, and a tie picks the left child. It stops
     * once the node compares less than or equal to that child or has no children.
     */
    public final void siftDown(int node) {
        while (true) {
            var left = (node * 2) + 1;
            if (left >= this.getSize()) {
                break;
            }

            var heap = this.heap;
            Intrinsics.checkNotNull(heap);
            int right = (node * 2) + 2;

            if (right < this.getSize()) {
                var rightData = heap[right];
                Intrinsics.checkNotNull(rightData);
                var rightDataCompare = ((Comparable) rightData);

                var leftData = heap[left];
                Intrinsics.checkNotNull(leftData);

                if (rightDataCompare.compareTo(leftData) >= 0) {
                    right = left;
                }
            } else {
                right = left;
            }

            var nodeData = heap[node];
            Intrinsics.checkNotNull(nodeData);
            var nodeDataCompare = ((Comparable) nodeData);

            var childData = heap[right];
            Intrinsics.checkNotNull(childData);

            if (nodeDataCompare.compareTo(childData) <= 0) {
                break;
            }

            this.swap(node, right);

            node = right;
        }
    }

    /**
     * Moves a node up while its parent compares greater. A node equal to its parent stays below
     * it.
     */
    public final void siftUp(int index) {
        while (index > 0) {
            var heap = this.heap;
            Intrinsics.checkNotNull(heap);

            var parentIndex = (index - 1) / 2;
            var parent = heap[parentIndex];
            Intrinsics.checkNotNull(parent);

            var parentCompare = ((Comparable) parent);
            var child = heap[index];
            Intrinsics.checkNotNull(child);

            if (parentCompare.compareTo(((Object) child)) <= 0) {
                return;
            }

            this.swap(index, parentIndex);
            index = parentIndex;
        }
    }

    /**
     * Updates both nodes' stored indices along with the array, keeping remove's direct lookup
     * valid after every move.
     */
    public final void swap(int indexA, int indexB) {
        var heap = this.heap;
        Intrinsics.checkNotNull(heap);

        var nodeB = heap[indexB];
        Intrinsics.checkNotNull(nodeB);

        var nodeA = heap[indexA];
        Intrinsics.checkNotNull(nodeA);

        heap[indexA] = nodeB;
        heap[indexB] = nodeA;

        nodeB.setIndex(indexA);
        nodeA.setIndex(indexB);
    }
}
