package unnamed;

import android.graphics.Rect;

/**
 * 响应 {@code fitsSystemWindows} 设置的接口。
 */
public interface FitWindowsView {

    /**
     * 设置 Listener。
     */
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

    /**
     * 接收系统窗口 insets 的监听器。
     */
    interface OnFitSystemWindowsListener {

        /**
         * 实现此接口来调整布局。
         *
         * @param insets 系统窗口的 insets。
         */
        void onFitSystemWindows(Rect insets);
    }

}
