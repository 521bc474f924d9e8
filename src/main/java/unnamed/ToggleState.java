/*
 * Serializable holder for one boolean flag, printed as "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class ToggleState implements Serializable {
    public boolean enabled;

    @Override
    public String toString() {
        return String.valueOf(enabled);
    }
}
