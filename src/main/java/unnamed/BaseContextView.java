package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A plain View built from a Context alone.
 */
public class BaseContextView extends View {
    public BaseContextView(Context context) {
        super(context);
    }
}
