/*
 * Keeps a running score for one host, built from a capped history of HostEntry records, and
 * round-trips host, score, time and history through JSON under the keys tt, wt, host and ah.
 * addEntry updates the score as entries arrive, and compareTo orders instances by that score.
 */
package unnamed;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostStats implements Comparable {
    public final LinkedList<HostEntry> entries = new LinkedList();
    public String host;
    public int score;
    public long time = 0;

    public HostStats() {
        this((String) null);
    }

    public HostStats(String host) {
        this(host, 0);
    }

    public HostStats(String host, int score) {
        this.host = host;
        this.score = score;
    }

    @Override
    public int compareTo(Object o) {
        return compareScore((HostStats) o);
    }

    /**
     * Entries from the array are appended to any already held, without the 30-entry trim, and the
     * score is taken as stored under wt rather than rebuilt from them.
     */
    public synchronized HostStats fromJson(JSONObject json) throws JSONException {
        this.time = json.getLong("tt");
        this.score = json.getInt("wt");
        this.host = json.getString("host");
        JSONArray jsonArray = json.getJSONArray("ah");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            HostEntry entry = new HostEntry();
            entry.fromJson(item);
            entries.add(entry);
        }
        return this;
    }

    public synchronized void addEntry(HostEntry entry) {
        if (entry == null)
            return;
        entries.add(entry);
        int modifier = entry.getScore();
        if (modifier > 0) {
            this.score += entry.getScore();
        } else {
            // Count the trailing run of negative entries
            int n = 0;
            // The run includes the entry just added: with entries ending 5, -2 and a new -3, n is
            // 2 and the score drops by 6. A zero entry gives n of 0 and leaves the score
            // unchanged.
            for (int i = entries.size() - 1; i >= 0; i--) {
                HostEntry currentEntry = entries.get(i);
                if (currentEntry.getScore() < 0) {
                    n++;
                } else {
                    break;
                }
            }
            this.score += modifier * n;
        }
        // Past 30 entries the oldest is dropped and only its own score is subtracted, not any
        // multiplied amount it added.
        if (this.entries.size() > 30) {
            HostEntry oldEntry = this.entries.remove();
            this.score -= oldEntry.getScore();
        }
    }

    public int compareScore(HostStats hostStats) {
        if (hostStats == null)
            return 1;
        // Higher scores sort first: this scoring 4 against a host scoring 10 gives 6, placing this
        // after it.
        return hostStats.score - this.score;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tt", this.time);
        json.put("wt", this.score);
        json.put("host", this.host);
        JSONArray jsonArray = new JSONArray();
        for (HostEntry entry : this.entries) {
            jsonArray.put(entry.toJson());
        }
        json.put("ah", jsonArray);
        return json;
    }

    @Override
    public String toString() {
        return this.host + ":" + this.score;
    }
}
