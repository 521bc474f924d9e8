/*
 * Adds nothing to BaseContextView beyond a constructor that forwards the context.
 */
package unnamed;

import android.content.Context;

public class CustomContextView extends BaseContextView {
    public CustomContextView(Context context) {
        super(context);
    }
}
