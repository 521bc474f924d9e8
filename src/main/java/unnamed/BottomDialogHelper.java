package unnamed;

import android.content.Context;
import android.view.View;

import net.ibhkfvu.cxlv.R;

public class BottomDialogHelper {

    /**
     * 创建底部对话框Builder
     *
     * @return BottomDialog.Builder
     */
    public static BottomDialog.Builder createBuilder(Context context) {
        // Every builder made here uses the bottom_dialog style, so all dialogs from this helper
        // share one theme.
        return new BottomDialog.Builder(context, R.style.bottom_dialog);
    }

    /**
     * 创建 BottomDialog
     *
     * @return BottomDialog
     */
    public static BottomDialog create(Context context, View contentView) {
        // The content view is set before create(), so the returned dialog already holds it.
        BottomDialog.Builder dialog = createBuilder(context);
        dialog.setContentView(contentView);
        return dialog.create();
    }
}
