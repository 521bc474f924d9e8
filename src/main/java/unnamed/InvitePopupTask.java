/*
 * Builds and shows the invite popup on the UI thread: it inflates the layout, loads the avatar and
 * nickname, starts the slide and pulse animations, and shows a non-focusable PopupWindow at the
 * top of the window. popupShowing is set to 1 first and reset to 0 by the close icon, by a chat
 * tap through InvitePopupClickListener, or by a Handler message 30 seconds later. Dismissing the
 * popup removes that pending message so the timer does not fire afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.roundview.RoundRelativeLayout;
import com.ralteno.ddc.base.BaseActivity;

import net.ibhkfvu.cxlv.R;

public class InvitePopupTask implements Runnable {
    public final BaseActivity activity;
    public final String avatarUrl;
    public final String nickName;
    public final String chatId;

    public InvitePopupTask(DialogManager manager, BaseActivity activity, String avatarUrl, String nickName, String chatId) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        // Set before the popup is built, so showInvitePopup calls that check the flag after this
        // point return early.
        DialogManager.popupShowing = 1;

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_yaoqing_club_layout, null);
        final RoundRelativeLayout rlStartChart = view.findViewById(R.id.rl_start_chart);
        final View v1 = view.findViewById(R.id.v_quan1);
        final View v2 = view.findViewById(R.id.v_quan2);
        final TextView tvNick = view.findViewById(R.id.tv_nick);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView imageView = view.findViewById(R.id.iv_group_header_left);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);

        View rootView = activity.getWindow().getDecorView();

        //设置到界面
        ImageLoader.getInstance().load(activity, imageView, avatarUrl);
        tvNick.setText("" + nickName);

        ViewAnimUtils.startTranslateAnimation(rlStartChart, 800, -600, 0, null);
        ViewAnimUtils.scaleFade(v1, 1200, 1, 0.8f);
        ViewAnimUtils.scaleFade(v2, 1800, 1, 0.8f);

        // A failure to show is only logged, and the listeners and timer below are still set up.
        try {
            popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        } catch (Exception e) {
            CommonUtils.logDebug("error===>" + e.getMessage());
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogManager.popupShowing = 0;
            }
        });

        rlStartChart.setOnClickListener(new InvitePopupClickListener(InvitePopupTask.this, popupWindow));

        //延迟30s后自动关闭
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                removeMessages(10);
                popupWindow.dismiss();
                DialogManager.popupShowing = 0;
            }
        };
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeMessages(10);
            }
        });
        // Message code 10 is the one that both handleMessage and the dismiss listener remove, so
        // the three uses of that code must stay equal.
        handler.sendEmptyMessageDelayed(10, 30 * 1000);
    }
}
