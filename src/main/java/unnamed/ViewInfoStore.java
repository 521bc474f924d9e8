package unnamed;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks, per ViewHolder, layout info captured before and after a layout pass, so process() can
 * sort each holder into appearing, disappearing or persistent.
 */
public class ViewInfoStore {
    /**
     * Holds the pre- and post-layout animation information of a ViewHolder together with
     * flags telling which of them are set.
     */
    public static class InfoRecord {
        // The holder disappeared from the layout.
        static final int FLAG_DISAPPEARED = 1;
        // The holder appeared during pre-layout.
        static final int FLAG_APPEARED = 2;
        /**
         * FLAG_PRE and FLAG_POST mark that preInfo or postInfo was stored. popInfo drops the
         * record once both are cleared.
         */
        static final int FLAG_PRE = 4;
        static final int FLAG_POST = 8;
        static final int FLAG_APPEAR_AND_DISAPPEAR = FLAG_APPEARED | FLAG_DISAPPEARED;
        static final int FLAG_APPEAR_PRE_AND_POST = FLAG_APPEARED | FLAG_PRE | FLAG_POST;
        static final int FLAG_PRE_AND_POST = FLAG_PRE | FLAG_POST;

        public static Pools.Pool<InfoRecord> sPool = new Pools.SimplePool<>(20);

        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        public int flags;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        /**
         * A null from the pool means there is nothing to reuse, so a fresh record is allocated.
         */
        public static InfoRecord obtain() {
            InfoRecord record = sPool.acquire();
            return record == null ? new InfoRecord() : record;
        }

        public static void drainPool() {
            //noinspection StatementWithEmptyBody
            while (sPool.acquire() != null) ;
        }

        public static void recycle(InfoRecord record) {
            // The record is reset before pooling, so a reused record starts with no flags and no
            // infos.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            sPool.release(record);
        }
    }

    /**
     * Map of ViewHolder to InfoRecord. Records are recycled once they have been handled
     * in {@link #process(Callback)}.
     */
    public final SimpleArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new SimpleArrayMap<>();

    /**
     * Map of item id to ViewHolder.
     */
    public final LongSparseArray<RecyclerView.ViewHolder> holderById = new LongSparseArray<>();

    /**
     * Adds the pre-layout information of the holder.  如果已经有对应的，会覆盖
     *
     * @param holder The ViewHolder whose information is being saved
     * @param info   The information to save
     */
    public void addPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= InfoRecord.FLAG_PRE;
    }

    public boolean isPreLayout(RecyclerView.ViewHolder holder) {
        final InfoRecord record = infoMap.get(holder);
        return record != null && (record.flags & InfoRecord.FLAG_PRE) != 0;
    }

    /**
     * Removes and returns the pre-layout information of the holder.
     *
     * @param viewHolder The ViewHolder for which the information is required.
     * @return The pre-layout information, or null if there is none.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder viewHolder) {
        return popInfo(viewHolder, InfoRecord.FLAG_PRE);
    }

    /**
     * Removes and returns the post-layout information of the holder.
     *
     * @param viewHolder The ViewHolder for which the information is required.
     * @return The post-layout information, or null if there is none.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder viewHolder) {
        return popInfo(viewHolder, InfoRecord.FLAG_POST);
    }

    /**
     * Returns the ViewHolder stored for the given item id.
     *
     * @param itemId The item id of the ViewHolder
     */
    public RecyclerView.ViewHolder getHolderById(long itemId) {
        return holderById.get(itemId);
    }

    public void markDisappeared(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = infoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(viewHolder, record);
        }
        record.flags |= InfoRecord.FLAG_DISAPPEARED;
    }

    public void addAppearInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        // This stores into preInfo but sets FLAG_APPEARED, not FLAG_PRE, so isPreLayout and
        // popPreInfo do not see this info.
        record.flags |= InfoRecord.FLAG_APPEARED;
        record.preInfo = info;
    }

    public interface Callback {
        void processAppear(RecyclerView.ViewHolder viewHolder,
                           RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processDisappear(RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processPersistent(RecyclerView.ViewHolder viewHolder,
                               RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void onDisappeared(RecyclerView.ViewHolder viewHolder);
    }

    public void process(Callback callback) {
        for (int index = infoMap.size() - 1; index >= 0; index--) {
            final RecyclerView.ViewHolder viewHolder = infoMap.keyAt(index);
            final InfoRecord record = infoMap.removeAt(index);
            // Order matters. Appeared-and-disappeared must be tested before the plain disappeared
            // check, and appear-pre-post before pre-and-post, or those records would take the
            // wider branch.
            if ((record.flags & (InfoRecord.FLAG_APPEAR_AND_DISAPPEAR))
                    == (InfoRecord.FLAG_APPEAR_AND_DISAPPEAR)) {
                // Appeared then disappeared. Not useful for animations.
                callback.onDisappeared(viewHolder);
            } else if ((record.flags & InfoRecord.FLAG_DISAPPEARED) != 0) {
                if (record.preInfo == null) {
                    // Disappeared without a known pre-layout position, nothing to animate.
                    callback.onDisappeared(viewHolder);
                } else {
                    // postInfo may be null when the holder never received post-layout info.
                    callback.processDisappear(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & InfoRecord.FLAG_APPEAR_PRE_AND_POST)
                    == InfoRecord.FLAG_APPEAR_PRE_AND_POST) {
                // Appeared in pre-layout and is still there in the final layout.
                callback.processAppear(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE_AND_POST) == InfoRecord.FLAG_PRE_AND_POST) {
                // Present in both layouts.
                callback.processPersistent(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE) != 0) {
                // Only in the pre-layout: it is disappearing.
                callback.processDisappear(viewHolder, record.preInfo, null);
            } else if ((record.flags & InfoRecord.FLAG_POST) != 0) {
                // Only in the final layout: it is appearing.
                callback.processAppear(viewHolder, record.preInfo, record.postInfo);
            }

            // The record, already removed from infoMap, goes back to the pool, so nothing may read
            // it after this call. A record with no flags gets no callback but is still recycled.
            InfoRecord.recycle(record);
        }
    }

    /**
     * Clears the disappeared flag of the ViewHolder.
     *
     * @param viewHolder
     */
    public void removeDisappeared(RecyclerView.ViewHolder viewHolder) {
        InfoRecord info = infoMap.get(viewHolder);
        if (info == null) {
            return;
        }
        // Only the bit is cleared. The record and any pre or post info stay in the map.
        info.flags &= ~InfoRecord.FLAG_DISAPPEARED;
    }

    /**
     * Removes the ViewHolder from all list
     *
     * @param holder The ViewHolder which we should stop tracking
     */
    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Walks from the end and removes only the first matching entry. A holder stored under
        // several ids keeps the others.
        for (int i = holderById.size() - 1; i >= 0; i--) {
            if (holder == holderById.valueAt(i)) {
                holderById.removeAt(i);
                break;
            }
        }
        final InfoRecord record = infoMap.remove(holder);
        if (record != null) {
            InfoRecord.recycle(record);
        }
    }

    public void clear() {
        // Records dropped here are not passed to recycle, so they do not return to the pool.
        infoMap.clear();
        holderById.clear();
    }

    /**
     * 是否被标记为消失（disappeared）
     *
     * @param disappearingHolder
     * @return
     */
    public boolean isDisappeared(RecyclerView.ViewHolder disappearingHolder) {
        final InfoRecord record = infoMap.get(disappearingHolder);
        return (record != null && (record.flags & InfoRecord.FLAG_DISAPPEARED) != 0);
    }

    public void addPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.postInfo = postInfo;
        record.flags |= InfoRecord.FLAG_POST;
    }

    public void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        removeDisappeared(viewHolder);
    }

    public void clearPool() {
        InfoRecord.drainPool();
    }

    public void putHolderById(long itemId, RecyclerView.ViewHolder viewHolder) {
        holderById.put(itemId, viewHolder);
    }

    /**
     * The flag must be FLAG_PRE or FLAG_POST. Returns null when the holder is not tracked or the
     * flag is not set. Any other flag that is set gets cleared and then throws
     * IllegalArgumentException.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder viewHolder, int flag) {
        final int index = infoMap.indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        final InfoRecord record = infoMap.valueAt(index);
        if (record != null && (record.flags & flag) != 0) {
            record.flags &= ~flag;
            final RecyclerView.ItemAnimator.ItemHolderInfo result;
            if (flag == InfoRecord.FLAG_PRE) {
                result = record.preInfo;
            } else if (flag == InfoRecord.FLAG_POST) {
                result = record.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            // Neither pre nor post info is left, so send the record back to the pool.
            if ((record.flags & InfoRecord.FLAG_PRE_AND_POST) == 0) {
                // APPEARED or DISAPPEARED bits alone do not keep the record here.
                infoMap.removeAt(index);
                InfoRecord.recycle(record);
            }
            return result;
        }
        return null;
    }
}
