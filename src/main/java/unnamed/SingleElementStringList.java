package unnamed;

import java.util.ArrayList;

/**
 * A list that starts out holding the single given string.
 */
public final class SingleElementStringList extends ArrayList<String> {

    public final String value;

    public SingleElementStringList(final String value) {
        super();

        this.value = value;
        // The value is added once at construction. The list stays mutable, so later changes to it
        // leave the value field unchanged.
        this.add(this.value);
    }



}
