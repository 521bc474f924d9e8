/*
 * Stores a VersionedParcelable in a Bundle and reads it back. putVersionedParcelable and
 * readVersionedParcelable work as a pair, because reading expects the nested Bundle layout that
 * writing creates.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class VersionedParcelBundles {

    // To convert between Bundles/Parcelables and VersionedParcelables,
    // we have to wrap a VersionedParcelable in a ParcelImpl.
    // The ParcelImpl is stored under the key "a" of a nested Bundle.

    public static <T extends VersionedParcelable> T readVersionedParcelable(Bundle bundle, String key) {
        // A missing key gives null. Any RuntimeException is swallowed and also gives null,
        // including the IllegalArgumentException that unwrapParcel throws for a value that is not
        // a ParcelImpl.
        try {
            Bundle b = bundle.getParcelable(key);
            if (b != null) {
                // The nested Bundle needs this class's loader to unmarshal the ParcelImpl inside
                // it.
                b.setClassLoader(VersionedParcelBundles.class.getClassLoader());
                return unwrapParcel(b.getParcelable("a"));
            }
        } catch (RuntimeException ignore) {
        }
        return null;
    }

    public static <T extends VersionedParcelable> T unwrapParcel(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl) parcelable).getVersionedParcel();
        }
        throw new IllegalArgumentException("Invalid parcel");
    }

    public static void putVersionedParcelable(Bundle bundle, String key, VersionedParcelable vp) {
        // A null value writes nothing, so any earlier entry under key stays in place.
        if (vp == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putParcelable("a", wrapParcel(vp));
        bundle.putParcelable(key, b);
    }

    public static Parcelable wrapParcel(VersionedParcelable vp) {
        return new ParcelImpl(vp);
    }
}
