package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item Selector
 */
public final class ItemSelector {
    public HeaderInfo lastState;// State at the last accepted update
    public List<LocationRecord> lastItems = new ArrayList<LocationRecord>();
    public ArrayList<LocationRecord> selectedItems = new ArrayList<LocationRecord>();

    /**
     * Compares by id only, and null for either list gives false. Returns true when the matches
     * reach a quarter of both sizes combined. Example: 10 and 10 items need 5 matches (5 * 2.0 >=
     * 20 * 0.5). Two empty lists give true.
     */
    public static boolean isMostlySameItems(List<LocationRecord> a, List<LocationRecord> b) {
        if (a == null || b == null) {
            return false;
        }
        int sizeA = a.size();
        int sizeB = b.size();
        int totalItem = sizeA + sizeB;
        // The larger list goes into the map, the smaller one is looked up
        if (sizeA <= sizeB) {
            List<LocationRecord> tmp = a;
            a = b;
            b = tmp;
        }
        Map<Object, Integer> map = new HashMap<Object, Integer>(a.size());
        for (LocationRecord item : a) {
            map.put(item.id, 1);
        }
        int sameItems = 0;
        for (LocationRecord item : b) {
            // An id repeated in the smaller list is counted once per occurrence.
            Integer count = map.get(item.id);
            if (count != null) {
                sameItems++;
            }
        }
        if (sameItems * 2.0 >= totalItem * 0.5) {
            return true;
        }
        return false;
    }

    /**
     * Keeps only the last item seen for each time value. The result comes out in HashMap order, so
     * callers sort it afterwards.
     */
    public static List<LocationRecord> dedupeByTime(List<LocationRecord> items) {
        List<LocationRecord> result = new ArrayList<LocationRecord>();
        Map<Integer, LocationRecord> tmp = new HashMap<Integer, LocationRecord>();
        for (int i = 0; i < items.size(); i++) {
            LocationRecord item = items.get(i);
            tmp.put(item.time, item);
        }
        result.addAll(tmp.values());
        return result;
    }

    /**
     * Accepts only a flushed, non-empty batch that arrives inside the time window. The first batch
     * after lastState is set is always taken; later ones need a position jump or a changed set of
     * items.
     */
    public final boolean shouldUpdate(HeaderInfo state, List<LocationRecord> items, boolean flush, long lastUpdateTimestamp, long now) {
        if (!flush) {
            return false;
        }
        boolean should = false;
        if (isWithinWindow(state, lastUpdateTimestamp, now) && items != null && items.size() > 0) {
            if (lastState != null) {
                //Update when the position has changed significantly
                should = isSignificantChange(state);
                if (!should) {
                    //当点位没有明显变化的时候，判断item是否相同
                    should = !isMostlySameItems(items, lastItems);
                }
            } else {
                should = true;
            }
        }
        return should;
    }

    /**
     * The window is 2000 ms when accuracy >= 10 and 3500 ms otherwise. A lastUpdateTimestamp of 0
     * or less never counts as inside.
     */
    public static boolean isWithinWindow(HeaderInfo state, long lastUpdateTimestamp, long now) {
        int srcThreshold = state.accuracy >= 10 ? 2000 : 3500;
        return lastUpdateTimestamp > 0 && now - lastUpdateTimestamp < srcThreshold;
    }

    public final List<LocationRecord> sortByTimeDesc(List<LocationRecord> items) {
        // Sorts the list in place and returns the same instance.
        Collections.sort(items, new Comparator<LocationRecord>() {
            @Override
            public int compare(LocationRecord o1, LocationRecord o2) {
                return compareByTimeDesc(o1, o2);
            }

            private int compareByTimeDesc(LocationRecord o1, LocationRecord o2) {
                // A larger time sorts first.
                return (int)(o2.time - o1.time);
            }
        });
        return items;
    }

    /**
     * Clears selected before the null check, so a null batch leaves it empty. Otherwise it holds
     * at most the 40 newest items with distinct times.
     */
    public final void fillSelected(List<LocationRecord> selected, List<LocationRecord> items) {
        selected.clear();
        if (items == null) {
            return;
        }
        //Remove items with the same time and sort them newest first
        items = dedupeByTime(items);
        items = sortByTimeDesc(items);
        int len = items.size();
        int maxSize = 40;
        if (len > maxSize) {
            len = maxSize;
        }
        for (int i = 0; i < len; i++) {
            LocationRecord item = items.get(i);
            selected.add(item);
        }
    }

    /**
     * The threshold grows with the accuracy value: accuracy > 10 needs 200, > 2 needs 50,
     * otherwise 10, in the units distanceTo returns. Needs lastState to be non-null.
     */
    public final boolean isSignificantChange(HeaderInfo state) {
        float accuracy = state.accuracy;
        float threshold = 10;
        if (accuracy > 10) {
            threshold = 200.0f;
        } else if (accuracy > 2) {
            threshold = 50.0f;
        }
        double distance = state.distanceTo(lastState);
        if (distance > threshold) {
            return true;
        }
        return false;
    }

    /**
     * Returns the shared selectedItems list, which the next accepted update refills, or null when
     * rejected. lastItems keeps the whole batch, not just the selection.
     */
    public final List<LocationRecord> update(HeaderInfo state, List<LocationRecord> items, boolean flush, long lastUpdateTimestamp, long now) {
        boolean shouldUpdate = shouldUpdate(state, items, flush, lastUpdateTimestamp, now);
        if (shouldUpdate) {
            fillSelected(selectedItems, items);
            lastItems.clear();
            lastItems.addAll(items);
            lastState = state;
            return selectedItems;
        }
        return null;
    }
}
