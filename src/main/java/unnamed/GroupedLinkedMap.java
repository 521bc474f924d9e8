package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds several values per key, groups ordered by last access: get moves a key's group to the
 * front, removeLast takes a value from the least recently used group that has one. A key that is
 * already held (or whose group is emptied) goes back to its pool through offer.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
  public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }
    entry.add(value);
  }

  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }
    makeHead(entry);
    return entry.removeLast();
  }

  public V removeLast() {
    LinkedEntry<K, V> last = head.prev;
    while (last != head) {
      V removed = last.removeLast();
      if (removed != null) {
        return removed;
      }
      // An empty group is dropped and its key goes back to the pool.
      removeEntry(last);
      keyToEntry.remove(last.key);
      last.key.offer();
      last = last.prev;
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    for (LinkedEntry<K, V> current = head.next; current != head; current = current.next) {
      sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
    }
    if (!keyToEntry.isEmpty()) {
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  public void makeHead(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head;
    entry.next = head.next;
    updateEntry(entry);
  }

  public void makeTail(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head.prev;
    entry.next = head;
    updateEntry(entry);
  }

  public static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;
  }

  public static class LinkedEntry<K, V> {
    public final K key;
    public List<V> values;
    public LinkedEntry<K, V> next;
    public LinkedEntry<K, V> prev;

    public LinkedEntry(K key) {
      next = prev = this;
      this.key = key;
    }

    public V removeLast() {
      int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
