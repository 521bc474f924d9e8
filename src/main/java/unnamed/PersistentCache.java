/*
 * Keeps per-key bookkeeping (weight, timestamp, last access) for items of type T, both in memory
 * and in a file under the app's files directory. Subclasses supply the key, weight, timestamp,
 * limits and an onPut hook. The constructor loads the file, and put, putEntry and replaceAll
 * update the map and set dirty. After scheduleCleanup, cleanupTask reposts itself on the handler
 * every minute. When dirty, it calls trimAndPersist, which drops stale and surplus entries and
 * rewrites the file with one line per entry, passed through fd and q with cipherKey.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.loc.fd;
import com.loc.fx;
import com.loc.q;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PersistentCache<T> {
    private static final long CLEANUP_INTERVAL = 1000L * 60; // 每一分钟进行一次数据清理
    public Map<String, Entry> entries = new ConcurrentHashMap<>();
    public String cacheName;
    public File cacheFile;
    /**
     * Set when an entry is added or its weight changes; cleanupTask writes only while it is set
     * and then clears it. A lastAccess refresh alone does not set it.
     */
    public boolean dirty;
    public String cipherKey = null;
    /**
     * True from scheduleCleanup until stopCleanup; cleanupTask reposts itself only while it is
     * true.
     */
    public boolean scheduled = false;
    public Handler handler;

    /**
     * lastAccess drives both expiry and which entries survive the size limit. A weight change is
     * what marks an existing entry for rewriting.
     */
    public final static class Entry {
        public int weight;
        public long timestamp;
        public long lastAccess;

        public Entry(int weight, long timestamp, long lastAccess) {
            this.weight = weight;
            this.timestamp = timestamp;
            this.lastAccess = lastAccess;
        }
    }


    /**
     * 比较两个时间戳
     */
    public static int compareTimes(long t1, long t2) {
        // Returns -1, 0 or 1; for example (5, 9) gives -1.
        if (t1 < t2) {
            return -1;
        } else if (t1 == t2) {
            return 0;
        }
        return 1;
    }

    public PersistentCache(Context context, String name, Handler handler) {
        // With a null context no field is set and no file is read. A null or empty name falls back
        // to "unknow" as the file name.
        if (context == null) {
            return;
        }

        this.handler = handler;
        this.cacheName = TextUtils.isEmpty(name) ? "unknow" : name;
        this.cipherKey = fx.l(context);
        final String cacheDir = context.getFilesDir().getPath();
        try {
            cacheFile = new File(cacheDir, this.cacheName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        loadFromFile();
    }

    public final void put(T entry) {
        // The same now value becomes the entry's lastAccess in putEntry.
        long now = fx.b();
        if (entry == null) {
            return;
        }
        putEntry(entry, now);
    }

    public Runnable cleanupTask = new Runnable() {
        @Override
        public final void run() {
            // The task reposts only while scheduled is true, so after stopCleanup clears the flag
            // the chain ends at its next run.
            if (scheduled) {
                if (dirty) {
                    trimAndPersist();
                    dirty = false;
                }
                if (handler != null) {
                    handler.postDelayed(cleanupTask, CLEANUP_INTERVAL);
                }
            }
        }
    };

    public abstract void onPut(T t, long now);

    public abstract int getWeight(T o);

    public abstract long getMaxEntries();

    public abstract String getKey(T o);

    public abstract long getTimestamp(T o);

    public abstract long getMaxAge();

    public final void trimAndPersist() {
        // A non-positive getMaxEntries skips all trimming, while a non-positive getMaxAge skips
        // only expiry.
        if (getMaxEntries() > 0) {
            if (getMaxAge() > 0) {
                long now = fx.b();
                Iterator<Map.Entry<String, Entry>> it = entries.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Entry> entry = it.next();
                    long age = now - entries.get(entry.getKey()).lastAccess;
                    // Age is measured from lastAccess, not from the item's own timestamp. With
                    // maxAge 60000, an entry last put 70000 before now is removed.
                    if (age > getMaxAge()) {
                        it.remove();
                    }
                }
            }

            if (entries.size() > getMaxEntries()) {
                List<String> keys = new ArrayList<>(entries.keySet());
                // Sorts by lastAccess descending (o2 against o1), so entries from index
                // getMaxEntries onward are the least recently put. With a limit of 2 and
                // lastAccess values 30, 10 and 20, entries 30 and 20 are kept and 10 is removed.
                Collections.sort(keys, new Comparator<String>() {
                    @Override
                    public final int compare(String o1, String o2) {
                        return compareKeys(o1, o2);
                    }

                    public final int compareKeys(String o1, String o2) {
                        return compareTimes(entries.get(o2).lastAccess, entries.get(o1).lastAccess);
                    }
                });

                for (int i = (int) getMaxEntries(); i < keys.size(); i++) {
                    entries.remove(keys.get(i));
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            // Field order must match loadFromFile, which reads parts[0] to parts[3] in this order.
            String buffer = entry.getKey() + ","
                    + entry.getValue().weight + "," +
                    entry.getValue().timestamp + "," +
                    entry.getValue().lastAccess;
            try {
                sb.append(q.b(fd.a(
                        buffer.getBytes("UTF-8"), cipherKey)) + "\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String text = sb.toString();
        // An empty map writes nothing, leaving the file as it was.
        if (!TextUtils.isEmpty(text)) {
            fx.a(cacheFile, text);
        }
    }

    /**
     * Each line is decoded through q.b and fd.b with cipherKey and split on commas. A three-field
     * line takes lastAccess from fx.b(). A bad line deletes the file, but the loop continues, so
     * entries already read stay in memory.
     */
    public final void loadFromFile() {
        try {
            StringBuilder logStr = new StringBuilder("restore from：\n");
            List<String> strings = fx.a(cacheFile);
            for (String cipherBuffer : strings) {
                try {
                    String buffer = new String(fd.b(
                            q.b(cipherBuffer), cipherKey), "UTF-8");
                    logStr.append(buffer);
                    logStr.append("\n");
                    String[] parts = buffer.split(",");
                    long lastAccess = parts.length >= 4 ?
                            Long.parseLong(parts[3]) : fx.b();
                    entries.put(parts[0], new Entry(
                            Integer.parseInt(parts[1]),
                            Long.parseLong(parts[2]), lastAccess));
                } catch (Throwable e) {
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Items with a negative timestamp are ignored. A new key calls onPut with now and is stored.
     * For a known key, lastAccess is refreshed; if the weight changed, onPut gets now and both
     * weight and timestamp are replaced. With an equal weight, onPut receives the stored timestamp
     * instead of now.
     */
    public final void putEntry(T entry, long now) {
        if (entry == null || getTimestamp(entry) < 0) {
            return;
        }
        String key = getKey(entry);
        PersistentCache.Entry e = entries.get(key);
        if (e == null) {
            onPut(entry, now);
            entries.put(key, new Entry(getWeight(entry), getTimestamp(entry), now));
            dirty = true;
        } else {
            e.lastAccess = now;
            if (e.weight != getWeight(entry)) {
                // 更新权重信息
                onPut(entry, now);
                e.weight = getWeight(entry);
                e.timestamp = getTimestamp(entry);
                dirty = true;
            } else {
                onPut(entry, e.timestamp);
            }
        }
    }

    /**
     * All items go through putEntry with one shared now. If the map then exceeds 16384 entries, or
     * getMaxEntries is not positive, the map is rebuilt from the list alone, giving every entry
     * lastAccess now without calling onPut.
     */
    public final void replaceAll(List<T> list) {
        long now = fx.b();
        for (T entry : list) {
            putEntry(entry, now);
        }
        // For example, 5 entries after putting a 3-item list sets dirty.
        if (entries.size() >= list.size()) {
            dirty = true;
        }
        int MAX_EXTRA_ENTRIES = 1024 * 16;
        // 条目过多或不限制条目数时，用列表重建
        if (entries.size() > MAX_EXTRA_ENTRIES || getMaxEntries() <= 0) {
            entries.clear();
            for (T entry : list) {
                entries.put(getKey(entry), new Entry(getWeight(entry), getTimestamp(entry), now));
            }
        }
    }

    public final long getAgeSeconds(T entry) {
        // Integer division truncates, so a difference of 2500 gives 2.
        return (fx.b() - getTimestamp(entry)) / 1000;
    }

    /**
     * Only a call made while unscheduled posts the task, first removing any pending copy so that a
     * single chain runs. scheduled is set even when there is no handler.
     */
    public final void scheduleCleanup() {
        if (!scheduled) {
            if (handler != null) {
                handler.removeCallbacks(cleanupTask);
                handler.postDelayed(cleanupTask, CLEANUP_INTERVAL);
            }
        }
        scheduled = true;
    }

    /**
     * Cancels pending runs. With runFinal false, the task runs once right away, before scheduled
     * is cleared.
     */
    public final void stopCleanup(boolean runFinal) {
        if (handler != null) {
            handler.removeCallbacks(cleanupTask);
        }
        if (!runFinal) {
            cleanupTask.run();
        }
        scheduled = false;
    }
}
