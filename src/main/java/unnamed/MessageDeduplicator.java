/*
 * Detects repeated payloads per conversation. The first sighting of a payload hash plus
 * conversation key stores its elapsed time, and later sightings return true. Every check purges
 * entries older than one minute under the map's lock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息去重器
 */
public class MessageDeduplicator {
    /**
     * 使用一个Map来保存最近一段时间内的消息摘要
     * 这里使用Map而不是Set是因为需要同时记录消息摘要和时间戳，用于过期检测
     */
    public static final Map<String, Long> recentTimestamps = new HashMap<>();

    /**
     * 判断一条消息是否重复
     */
    public static boolean isDuplicate(byte[] data, String conversationKey) {
        boolean isDuplicated = false;
        // Null or empty data, or an empty key, returns false and records nothing.
        if (data != null && data.length > 0 && !TextUtils.isEmpty(conversationKey)) {
            final String hash = HashUtils.hash(data);
            if (!TextUtils.isEmpty(hash)) {
                // 同一摘要与会话键在一段时间内只记录一次
                synchronized (recentTimestamps) {
                    // Keys are plain concatenations, so hash "ab" with key "c" and hash "a" with
                    // key "bc" share the key "abc".
                    if (null != recentTimestamps.get(hash + conversationKey)) {
                        isDuplicated = true;
                    } else {
                        recentTimestamps.put(hash + conversationKey, SystemClock.elapsedRealtime());
                    }
                    // Purging follows the lookup, so an entry 61 s old still counts as a duplicate
                    // once before it is removed.
                    purgeExpired();
                }
            }
        }
        return isDuplicated;
    }

    /**
     * 清除过期的消息摘要
     */
    public static void purgeExpired() {
        final long now = SystemClock.elapsedRealtime();
        // 过期时间为一分钟
        final long timeout = 60 * 1000;
        List<String> expiredKeys = new ArrayList<>(recentTimestamps.size());
        for (Map.Entry<String, Long> item : recentTimestamps.entrySet()) {
            // The comparison is strict, so an entry exactly 60000 ms old stays.
            if ((now - item.getValue()) > timeout) {
                expiredKeys.add(item.getKey());
            }
        }
        for (String key : expiredKeys) {
            recentTimestamps.remove(key);
        }
    }
}
