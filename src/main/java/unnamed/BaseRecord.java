/*
 * Abstract motion key that adds a size field defaulting to UNSET and reports no attribute names.
 */
package unnamed;

import androidx.constraintlayout.core.motion.key.MotionKey;

import java.util.HashSet;

public abstract class BaseRecord extends MotionKey {
    public int defaultSize = UNSET;

    @Override
    public void getAttributeNames(HashSet<String> set) {

    }
}
