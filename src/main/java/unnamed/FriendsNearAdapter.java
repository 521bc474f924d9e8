/*
 * Binds a list of BaseBean users into rows showing avatar, name, online badge, label, age,
 * signature and sought relation. For one app type it also shows a chat button. The button's text
 * depends on chatMode and a stored say-hi time, and its taps go to the OnChatClickListener.
 * Tapping the row first asks DialogManager whether chat may open. It then either shows a contact
 * dialog or routes to the user's profile page with the user id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.Global;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class FriendsNearAdapter extends BaseRecyclerAdapter<BaseBean> {
    public FriendsNearAdapter(List<BaseBean> list) {
        super(list);
    }

    // 3 shows the chat button as a video call
    public int chatMode = 4;

    /**
     * Null until setOnChatClickListener is called, and chat taps are silently dropped until then.
     */
    public OnChatClickListener listener;

    public interface OnChatClickListener {
        void onClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    public void setOnChatClickListener(OnChatClickListener listenerIn) {
        this.listener = listenerIn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friends_near_new;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, final int position, final BaseBean bean) {
        loadImageWithActivity(holder.getView(R.id.iv_avatar), bean.getUserheads());
        setTextSafe(holder.getView(R.id.tv_name), bean.getNick());
        if (bean.getOnlineTime() != 0) {
            // The time is divided by 1000 and passed as text, so 90500 becomes "90". An empty
            // result hides the online badge, and a zero time hides the badge as well.
            String s = TimeUtils.getRecentOnline("" + bean.getOnlineTime() / 1000);
            if (TextUtils.isEmpty(s)) {
                setVisibility2(holder.getView(R.id.iv_online), View.GONE);
            } else {
                setVisibility2(holder.getView(R.id.iv_online), View.VISIBLE);
                setImageResId(holder.getView(R.id.iv_online), R.drawable.gif_online);
            }
        } else {
            setVisibility2(holder.getView(R.id.iv_online), View.GONE);
        }

        // The label view is gone when the label is null or empty and visible otherwise.
        holder.getView(R.id.tv_label).setVisibility(TextUtils.isEmpty(bean.label) ? View.GONE : View.VISIBLE);
        setTextSafe(holder.getView(R.id.tv_label), bean.label);

        setTextSafe(holder.getView(R.id.tv_info), String.format("%s岁", bean.getAge()));
        setTextSafe(holder.getView(io.rong.callkit.R.id.tv_sign), bean.signature);
        // The relation text is cleared when empty because rows are recycled and would otherwise
        // keep the previous user's text.
        if (!TextUtils.isEmpty(bean.seekRelation)) {
            ((TextView) holder.getView(R.id.tv_relation)).setText("寻求关系  #" + bean.seekRelation);
        } else {
            ((TextView) holder.getView(R.id.tv_relation)).setText("");
        }
        if (AppBuildInfo.appType == 15) {
            // The value is read per user under a key built from the user id. With any chatMode but
            // 3, a stored 0 means no greeting was recorded and the button shows the greeting
            // label, otherwise the message label.
            long sayHiTime = UserManager.getLong("say_hi_to_" + bean.getUserId(), 0L);
            setTextSafe(holder.getView(R.id.tv_chat), chatMode == 3 ? "视频" : sayHiTime == 0 ? "打招呼" : "私信");
            holder.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        // The position is the one captured when this row was bound, not re-read at
                        // click time.
                        listener.onClick(position);
                    }
                }
            });
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to BaseActivity, so this click throws ClassCastException unless
                // the adapter is used from a BaseActivity.
                if (!DialogManager.getInstance().canOpenChat((BaseActivity) context)) {
                    return;
                }
                // When the global config flag equals 1, the contact dialog replaces navigation
                // entirely, and a missing config falls through to the profile page.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                    return;
                }
                ARouter.getInstance()
                        .build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", bean.getUserId())
                        .navigation();
            }
        });
    }
}
