/*
 * Models a tree of boxes, each tagged by four characters packed into an int. LeafBox carries raw
 * bytes in a ParsableByteArray, and ContainerBox holds child containers, leaves and a timestamp.
 * Static helpers split a full-box header int into version and flags and render the tag as text.
 * toString uses that text for every node and, through the child lists, for whole containers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class FourCcBox {
    public final int type;

    public FourCcBox(int type) {
        this.type = type;
    }

    /**
     * The version is the top byte of the header int, so 0x01000005 gives 1.
     */
    public static int getVersion(int fullboxint) {
        return (fullboxint >> 24) & 255;
    }

    /**
     * The flags are the low 24 bits, so 0x01000005 gives 5.
     */
    public static int getFlags(int fullboxint) {
        return fullboxint & 16777215;
    }

    // Turns the packed int into its four characters, high byte first
    public static String toFourCc(int type) {
        return "" + ((char) ((type >> 24) & 255)) + ((char) ((type >> 16) & 255)) + ((char) ((type >> 8) & 255)) + ((char) (type & 255));
    }

    @Override
    public String toString() {
        return toFourCc(this.type);
    }

    public static final class LeafBox extends FourCcBox {
        public final ParsableByteArray content;

        public LeafBox(int type, ParsableByteArray content) {
            super(type);
            this.content = content;
        }
    }

    public static final class ContainerBox extends FourCcBox {
        public final List<ContainerBox> containers;
        public final List<LeafBox> leaves;
        public final long timestamp;

        public ContainerBox(int type, long timestamp) {
            super(type);
            this.timestamp = timestamp;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        public void addLeaf(LeafBox box) {
            this.leaves.add(box);
        }

        /**
         * Scans in insertion order and returns the first leaf with this type, or null when none
         * matches, so later duplicates are never reached.
         */
        public LeafBox findLeaf(int type) {
            int count = this.leaves.size();
            for (int i = 0; i < count; i++) {
                LeafBox leaf = this.leaves.get(i);
                if (leaf.type == type) {
                    return leaf;
                }
            }
            return null;
        }

        /**
         * The same first-match lookup as findLeaf, but over direct child containers only; deeper
         * levels are not searched.
         */
        public ContainerBox findContainer(int type) {
            int count = this.containers.size();
            for (int i = 0; i < count; i++) {
                ContainerBox container = this.containers.get(i);
                if (container.type == type) {
                    return container;
                }
            }
            return null;
        }

        public void addContainer(ContainerBox box) {
            this.containers.add(box);
        }

        @Override
        public String toString() {
            return FourCcBox.toFourCc(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
        }
    }
}
