package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One access to a host as HostStats keeps them: its score (positive for a success, negative for a
 * failure) and when it happened. Stored as JSON under the same keys HostStats uses, "wt" and "tt".
 */
public class HostEntry {
    public int score;
    public long time;

    public HostEntry() {
    }

    public HostEntry(int score, long time) {
        this.score = score;
        this.time = time;
    }

    public int getScore() {
        return score;
    }

    public HostEntry fromJson(JSONObject json) throws JSONException {
        this.score = json.getInt("wt");
        this.time = json.getLong("tt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("wt", this.score);
        json.put("tt", this.time);
        return json;
    }
}
