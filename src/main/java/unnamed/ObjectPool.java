/*
 * Keeps up to 20 released items in a queue; acquire reuses one when available, otherwise it calls
 * create.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {

    public final Queue<T> pool = HashUtils.newQueue(20);


    public T acquire() {
        T item = pool.poll();
        return item != null ? item : create();
    }

    public void release(T item) {
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    public abstract T create();
}
