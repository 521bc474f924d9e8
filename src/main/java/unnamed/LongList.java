package unnamed;

import java.util.Arrays;

/**
 * A list of long primitives.
 */
public final class LongList {
    public int size;
    public long[] elements;

    /**
     * Creates a long list with capacity 32.
     */
    public LongList() {
        this(32);
    }

    /**
     * Creates a long list.
     *
     * @param initialCapacity
     *         the initial capacity
     */
    public LongList(int initialCapacity) {
        elements = new long[initialCapacity];
    }

    /**
     * Adds the value to the list and grows it if necessary.
     *
     * @param value
     *         the value to add
     */
    public void add(long value) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(1, size * 2));
        }
        elements[size++] = value;
    }

    /**
     * Gets the value at the given index.
     *
     * @param i
     *         the index
     */
    public long get(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + size);
        }
        return elements[i];
    }

    /**
     * Gets the size of the list.
     *
     * @return the size
     */
    public int getSize() {
        return size;
    }

    /**
     * Gets the list as an array.
     *
     * @return the array list
     */
    public long[] toArray() {
        return Arrays.copyOf(elements, size);
    }
}
