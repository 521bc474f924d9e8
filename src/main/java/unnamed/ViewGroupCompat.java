/*
 * Reports whether a ViewGroup acts as a transition group. On API 21 and later the platform
 * answers. Before that, a true tag, a background or a transition name each make it one.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;
import androidx.core.R;

public final class ViewGroupCompat {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 21) {
            return viewGroup.isTransitionGroup();
        } else {
            final Object value = viewGroup.getTag(R.id.tag_transition_group);
            return ((value != null) && (Boolean) value)
                    || (viewGroup.getBackground() != null)
                    || (ViewCompat.getTransitionName(viewGroup) != null);
        }
    }

}
