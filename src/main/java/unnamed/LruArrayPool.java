/*
 * Pools int[] and byte[] arrays up to maxSize bytes for reuse. put files an array in keyPool under
 * a size-and-class Key, counts its length in sizesPerClass and adds its bytes to currentSize. get
 * picks a length from sizesPerClass, takes a matching array or allocates one, and reverses that
 * accounting. After each put and on memory trims, trimToSize removes arrays via keyPool.removeLast
 * until within the limit. The helpers these synchronized entry points call are not synchronized
 * themselves.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * 基于 LRU 的数组池实现
 */
public final class LruArrayPool implements ArrayPool {
  /**
   * Total bytes pooled, as length times element size; it must stay in step with keyPool and
   * sizesPerClass.
   */
  public int currentSize;
  public final GroupedLinkedMap<Key, Object> keyPool = new GroupedLinkedMap<>();
  public final KeyFactory keyFactory = new KeyFactory();
  /**
   * Per class, pooled length mapped to how many arrays of that length are held; zero counts are
   * removed, so ceilingKey only finds lengths actually present.
   */
  public final Map<Class<?>, NavigableMap<Integer, Integer>> sizesPerClass = new HashMap<>();
  public final Map<Class<?>, ArrayAdapterInterface<?>> arrayPools = new HashMap<>();
  public final int maxSize;

  public LruArrayPool(int maxSize) {
    this.maxSize = maxSize;
  }

  @Override
  public synchronized <T> T get(int size, Class<T> arrayClass) {
    // ceilingKey gives the smallest pooled length not below size, so the array returned may be
    // longer than requested.
    Integer possibleSize = getSizesForClass(arrayClass).ceilingKey(size);
    final Key key;
    // Example, pool over half full: a request for 10 with only 100 pooled fails the 8x test (100 >
    // 80) and falls back to an exact key of 10.
    if (isSuitableSize(size, possibleSize)) {
      key = keyFactory.obtainKey(possibleSize, arrayClass);
    } else {
      key = keyFactory.obtainKey(size, arrayClass);
    }

    return getOrAllocateArray(key, arrayClass);
  }

  @Override
  public synchronized <T> T getExact(int size, Class<T> arrayClass) {
    Key key = keyFactory.obtainKey(size, arrayClass);
    return getOrAllocateArray(key, arrayClass);
  }

  public <T> T getOrAllocateArray(Key key, Class<T> arrayClass) {
    ArrayAdapterInterface<T> arrayAdapter = getArrayPool(arrayClass);
    T result = getArrayForKey(key);
    if (result != null) {
      // A hit leaves the pool, so its bytes and its length count are subtracted.
      currentSize -= arrayAdapter.getArrayLength(result) * arrayAdapter.getElementSizeInBytes();
      decrementArrayOfSize(arrayAdapter.getArrayLength(result), arrayClass);
    }

    if (result == null) {
      if (Log.isLoggable(arrayAdapter.getTag(), Log.VERBOSE)) {
        arrayAdapter.getTag();
		  String format = "Allocated " + key.size + " bytes";
      }
      // On a miss the array is created at key.size, which in get may be the larger pooled length
      // chosen above.
      result = arrayAdapter.newArray(key.size);
    }
    return result;
  }

  @Deprecated
  @Override
  public <T> void put(T array, Class<T> arrayClass) {
    put(array);
  }

  @Override
  public synchronized <T> void put(T array) {
    @SuppressWarnings("unchecked") Class<T> arrayClass = (Class<T>) array.getClass();
    ArrayAdapterInterface<T> arrayAdapter = getArrayPool(arrayClass);
    int size = arrayAdapter.getArrayLength(array);
    int value = arrayAdapter.getElementSizeInBytes() * size;
    // With maxSize 1000, a 600-byte array is dropped rather than pooled, while a 500-byte one is
    // kept.
    if (!isSmallEnoughForReuse(value)) {
      return;
    }
    Key key = keyFactory.obtainKey(size, arrayClass);
    keyPool.put(key, array);

    NavigableMap<Integer, Integer> sizes = getSizesForClass(arrayClass);
    Integer current = sizes.get(key.size);
    sizes.put(key.size, current == null ? 1 : current + 1);

    currentSize += value;

    evict();
  }

  public void evict() {
    trimToSize(maxSize);
  }

  @Override
  public synchronized void trimMemory(int level) {
    // TRIM_MEMORY_BACKGROUND and above empty the pool; UI_HIDDEN and above, or exactly
    // RUNNING_CRITICAL, halve it; other levels change nothing.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(maxSize / 2);
    }
  }

  @Override
  public synchronized void clearMemory() {
    trimToSize(0);
  }

  public void trimToSize(int size) {
    // Each pass drops one array; checkNotNull throws if keyPool runs out while currentSize is
    // still above the target.
    while (currentSize > size) {
      Object removed = keyPool.removeLast();
      Preconditions.checkNotNull(removed);
      ArrayAdapterInterface<Object> arrayAdapter = getArrayPoolFor(removed);
      currentSize -= arrayAdapter.getArrayLength(removed) * arrayAdapter.getElementSizeInBytes();
      decrementArrayOfSize(arrayAdapter.getArrayLength(removed), removed.getClass());
      if (Log.isLoggable(arrayAdapter.getTag(), Log.VERBOSE)) {
        arrayAdapter.getTag();
        String format = "evicted: " + arrayAdapter.getArrayLength(removed);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getArrayForKey(Key key) {
    return (T) (keyPool.get(key));
  }

  public boolean isSmallEnoughForReuse(int byteSize) {
    return byteSize <= maxSize / 2;
  }

  public boolean isSuitableSize(int size, Integer actual) {
    if (actual == null) {
      return false;
    }
    // 池未过半满时任意更大的数组都可用，否则最多允许 8 倍大小
    boolean isEnoughSpaceAvailable = isUnderHalfFull() || actual <= size * 8;
    return isEnoughSpaceAvailable;
  }

  public boolean isUnderHalfFull() {
    // Integer division: with maxSize 1000, currentSize 400 gives 2 (under half) and 501 gives 1;
    // the zero check avoids dividing by zero.
    return currentSize == 0 || maxSize / currentSize >= 2;
  }

  @SuppressWarnings("unchecked")
  public <T> ArrayAdapterInterface<T> getArrayPool(Class<T> arrayClass) {
    ArrayAdapterInterface<T> result = (ArrayAdapterInterface<T>) arrayPools.get(arrayClass);
    if (result == null) {
      // Adapters are made lazily and cached per class; any class other than int[] or byte[] throws
      // IllegalArgumentException, in put as well as get.
      if (arrayClass.equals(int[].class)) {
        result = (ArrayAdapterInterface<T>) new IntegerArrayAdapter();
      } else if (arrayClass.equals(byte[].class)) {
        result = (ArrayAdapterInterface<T>) new ByteArrayAdapter();
      } else {
        throw new IllegalArgumentException(
            "No array pool found for: " + arrayClass.getSimpleName());
      }
      arrayPools.put(arrayClass, result);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public <T> ArrayAdapterInterface<T> getArrayPoolFor(T array) {
    return (ArrayAdapterInterface<T>) getArrayPool(array.getClass());
  }

  public NavigableMap<Integer, Integer> getSizesForClass(Class<?> arrayClass) {
    NavigableMap<Integer, Integer> sizes = sizesPerClass.get(arrayClass);
    if (sizes == null) {
      sizes = new TreeMap<>();
      sizesPerClass.put(arrayClass, sizes);
    }
    return sizes;
  }

  public void decrementArrayOfSize(int size, Class<?> arrayClass) {
    NavigableMap<Integer, Integer> sizes = getSizesForClass(arrayClass);

    Integer current = sizes.get(size);
    // A missing count means the size table and pooled arrays disagree, so this fails instead of
    // going negative.
    if (current == null) {
      throw new NullPointerException(
          "Tried to decrement empty size, size: " + size + ", this: " + this);
    }

    if (current == 1) {
      sizes.remove(size);
    } else {
      sizes.put(size, current - 1);
    }
  }

  public static final class KeyFactory extends ObjectPool<Key> {

    public Key obtainKey(int size, Class<?> arrayClass) {
      Key result = acquire();
      result.set(size, arrayClass);
      return result;
    }

    @Override
    public Key create() {
      return new Key(this);
    }
  }

  public static final class Key implements Poolable {
    public final KeyFactory keyFactory;
    public int size;
    public Class<?> arrayClass;

    public Key(KeyFactory keyFactory) {
      this.keyFactory = keyFactory;
    }

    public void set(int size, Class<?> arrayClass) {
      this.size = size;
      this.arrayClass = arrayClass;
    }

    @Override
    public void offer() {
      keyFactory.release(this);
    }

    @Override
    public String toString() {
      return "Key{" + "size=" + size + "array=" + arrayClass + '}';
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        // Classes compare by identity; hashCode uses the same two fields, so equal keys hash
        // alike.
        return size == other.size && arrayClass == other.arrayClass;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = size;
      result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
      return result;
    }
  }
}
