/*
 * Builds a cache key from a name, an index and a tag. Equality always requires equal names,
 * compared null-aware by TextUtils.equals, and equal tags. It also requires equal indexes unless
 * either index is negative. hashCode uses only name and tag, so keys that match through a negative
 * index still hash alike.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

/**
* Key made of a name, an index and a tag; a negative index is ignored when comparing.
*
*/
public class StringIntKey implements CacheKey{
    public String name;
    public int index, tag;

    public StringIntKey(String name, int index, int tag) {
        this.name = name;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringIntKey)) {
            return false;
        }
        StringIntKey key = (StringIntKey) obj;
        // Example: ("a", -1, 2) equals ("a", 5, 2), but ("a", 3, 2) does not equal ("a", 5, 2).
        if(key.index < 0 || this.index < 0) {
            return TextUtils.equals(key.name, name) && key.tag == tag;
        }
        return TextUtils.equals(key.name, name) && key.tag == tag && key.index == index;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(name, tag);
    }
}
