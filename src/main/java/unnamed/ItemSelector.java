/*
 * Decides whether a new list of eb values should replace the last accepted one, and if so keeps at
 * most 40 of them, one per c value, sorted by c descending. update calls shouldUpdate, which needs
 * flush, a recent lastUpdateTimestamp and a non-empty list. It then accepts the first call
 * outright and later calls only when isSignificantChange is true or isMostlySameItems is false. On
 * acceptance it stores the state and the full list for the next comparison.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.loc.ea;
import com.loc.eb;

/**
 * Item Selector
 */
public final class ItemSelector {
    public ea lastState;// State at the last accepted update
    public List<eb> lastItems = new ArrayList<eb>();
    public ArrayList<eb> selectedItems = new ArrayList<eb>();

    /**
     * Counts the entries of the smaller list whose a field also occurs in the larger one and
     * returns true when that count is at least a quarter of both sizes together; for sizes 10 and
     * 6 the total is 16, so 4 matches suffice. A null list gives false.
     */
    public static boolean isMostlySameItems(List<eb> a, List<eb> b) {
        if (a == null || b == null) {
            return false;
        }
        int sizeA = a.size();
        int sizeB = b.size();
        int totalItem = sizeA + sizeB;
        // The larger list goes into the map, the smaller one is looked up
        if (sizeA <= sizeB) {
            List<eb> tmp = a;
            a = b;
            b = tmp;
        }
        // The map serves only as a set of a values; the stored 1 is never read.
        Map<Object, Integer> map = new HashMap<Object, Integer>(a.size());
        for (eb item : a) {
            map.put(item.a, 1);
        }
        int sameItems = 0;
        for (eb item : b) {
            Integer count = map.get(item.a);
            if (count != null) {
                sameItems++;
            }
        }
        if (sameItems * 2.0 >= totalItem * 0.5) {
            return true;
        }
        return false;
    }

    public static List<eb> dedupeByTime(List<eb> items) {
        List<eb> result = new ArrayList<eb>();
        // Keyed by c, so a later entry with the same c replaces an earlier one, and the result
        // follows HashMap order rather than input order.
        Map<Integer, eb> tmp = new HashMap<Integer, eb>();
        for (int i = 0; i < items.size(); i++) {
            eb item = items.get(i);
            tmp.put(item.c, item);
        }
        result.addAll(tmp.values());
        return result;
    }

    public final boolean shouldUpdate(ea state, List<eb> items, boolean flush, long lastUpdateTimestamp, long now) {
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

    public static boolean isWithinWindow(ea state, long lastUpdateTimestamp, long now) {
        // A state.g of 10 or more allows a gap below 2000 between the timestamps, and a smaller
        // value allows a gap below 3500; a lastUpdateTimestamp of 0 or less is never within the
        // window.
        int srcThreshold = state.g >= 10 ? 2000 : 3500;
        return lastUpdateTimestamp > 0 && now - lastUpdateTimestamp < srcThreshold;
    }

    public final List<eb> sortByTimeDesc(List<eb> items) {
        Collections.sort(items, new Comparator<eb>() {
            @Override
            public int compare(eb o1, eb o2) {
                return compareByTimeDesc(o1, o2);
            }

            private int compareByTimeDesc(eb o1, eb o2) {
                // The reversed operands give descending c order; the list passed in is sorted in
                // place and returned.
                return (int)(o2.c - o1.c);
            }
        });
        return items;
    }

    public final void fillSelected(List<eb> selected, List<eb> items) {
        selected.clear();
        if (items == null) {
            return;
        }
        //Remove items with the same time and sort them newest first
        items = dedupeByTime(items);
        items = sortByTimeDesc(items);
        // The cap applies after sorting, so the entries with the largest c are the ones kept.
        int len = items.size();
        int maxSize = 40;
        if (len > maxSize) {
            len = maxSize;
        }
        for (int i = 0; i < len; i++) {
            eb item = items.get(i);
            selected.add(item);
        }
    }

    public final boolean isSignificantChange(ea state) {
        float accuracy = state.g;
        float threshold = 10;
        // Example: a state.g of 5 selects 50, so only a result above 50 from state.a(lastState)
        // counts as significant; a state.g of 2 or less keeps 10.
        if (accuracy > 10) {
            threshold = 200.0f;
        } else if (accuracy > 2) {
            threshold = 50.0f;
        }
        double distance = state.a(lastState);
        if (distance > threshold) {
            return true;
        }
        return false;
    }

    public final List<eb> update(ea state, List<eb> items, boolean flush, long lastUpdateTimestamp, long now) {
        boolean shouldUpdate = shouldUpdate(state, items, flush, lastUpdateTimestamp, now);
        if (shouldUpdate) {
            fillSelected(selectedItems, items);
            lastItems.clear();
            lastItems.addAll(items);
            lastState = state;
            // The same list object is refilled and returned on every accepted update, and null
            // means no update; lastItems keeps the full input, not the capped selection.
            return selectedItems;
        }
        return null;
    }
}
