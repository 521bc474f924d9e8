/*
 * Handles a tap on the invite popup's chat area: if DialogManager allows it, opens ChartActivity
 * for the task's chatId, closes the popup and resets popupShowing so another invite can appear.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

public class InvitePopupClickListener implements View.OnClickListener {
    public final InvitePopupTask task;
    public final PopupWindow popupWindow;

    public InvitePopupClickListener(InvitePopupTask task, PopupWindow popupWindow) {
        this.task = task;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (!DialogManager.getInstance().canOpenChat(task.activity)) return;
        ChartActivity.startChat(task.activity, task.chatId, "", "0", "");
        popupWindow.dismiss();
        DialogManager.popupShowing = 0;
    }
}
