// Stand-in for the AMap location SDK's list of statistics packets held back by its request limit
// (com.loc.bl.b(), which holds the SDK's own com.loc.bu, not the AuthPacket copy).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingPackets {
    public static final List<AuthPacket> pending = new ArrayList<>();

    /**
     * Hands out the packets waiting so far and empties the list; null when none wait.
     */
    public static synchronized List<AuthPacket> takeAll() {
        if (pending.isEmpty()) {
            return null;
        }
        List<AuthPacket> taken = new ArrayList<>(pending);
        pending.clear();
        return taken;
    }
}
