/*
 * Contract for recording open, close and general events, each given a Context and a
 * string-to-string parameter map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public interface EventTracker {
  void trackOpen(Context context, HashMap<String, String> params);

  void trackClose(Context context, HashMap<String, String> params);

  void trackEvent(Context context, HashMap<String, String> params);
}
