/*
 * Receives a loaded list of DataItem together with a key and a cursor.
 */
package unnamed;

import java.util.List;

public interface DataCallback {
    void onDataLoaded(List<DataItem> data, String key, String cursor);
}
