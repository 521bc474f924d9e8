/*
 * Fills each row of a user list from a BaseBean: avatar, nickname, last-online text, a
 * sex-specific age badge, VIP mark, distance, city, album count, a status tag and a
 * contact-visibility label. Tapping a row first asks DialogManager whether chat may open, then
 * either shows a contact dialog or routes to a profile page with the user id. When the build type
 * is 15, a say-hi button passes the bound position to the listener set through
 * setOneKeySayHiClickListener.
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

public class UserListAdapter extends BaseRecyclerAdapter<BaseBean> {


    /**
     * Receives say-hi taps with the row position; while it is null, taps do nothing.
     */
    public OnSayHiClickListener sayHiListener;

    public interface OnSayHiClickListener {
        void onClick(int position);
    }

    public void setOneKeySayHiClickListener(OnSayHiClickListener listener) {
        sayHiListener = listener;
    }

    public UserListAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jiaoyou_list;

    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean item) {
        loadImageWithActivity(holder.getView(R.id.iv_header), item.getUserheads());
        setTextSafe(holder.getView(R.id.tv_user_name), item.getNick());
        //在线状态
        if (item.getOnlineTime() > 0) {
            setVisibility2(holder.getView(R.id.tv_user_time), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_time), TimeUtils.getRecentOnline(item.getOnlineTime() / 1000 + ""));
        } else {
            setVisibility2(holder.getView(R.id.tv_user_time), View.GONE);
        }
        //根据数据显示对应布局
        if (item.getSex() == 1) {
            setVisibility2(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setVisibility2(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy), item.getAge() + "");
            ContactHelper.setVipState(item.getVipState(), item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_value));
        } else {
            setVisibility2(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            if (item.getVipLv() == 8) {
                ContactHelper.setVipState(item.getVipState(), item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_value));
            } else {
                setVisibility2(holder.getView(R.id.tv_vip_value), View.GONE);
            }
            setVisibility2(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril), item.getAge() + "");
        }
        // This repeats the online-time handling and overrides it: a non-zero time whose
        // recent-online text is empty ends up hidden, and a negative time hidden above can be
        // shown again.
        if (item.getOnlineTime() != 0) {
            String time = TimeUtils.getRecentOnline(item.getOnlineTime() / 1000 + "");
            if (!TextUtils.isEmpty(time)) {
                setTextSafe(holder.getView(R.id.tv_user_time), time);
                setVisibility2(holder.getView(R.id.tv_user_time), View.VISIBLE);
            } else {
                setVisibility2(holder.getView(R.id.tv_user_time), View.GONE);
            }
        }
        String distanceText = ContactHelper.formatDistance(item.getDistance());
        setTextSafe(holder.getView(R.id.tv_user_distence), distanceText);
        setTextSafe(holder.getView(R.id.tv_user_city), item.getCity());
        setTextSafe(holder.getView(R.id.tv_user_pic), item.getAlbumNum() + "");
        // A score level above 3 gives an orange tag whose text depends on whether sex is 2;
        // otherwise a real-photo flag of 1 gives a violet tag, and anything else hides it.
        if (item.getScoreLv() > 3) {
            //是优质用户
            if (item.getSex() == 2) {
                //是女性
                setVisibility2(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setVisibility2(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "优质");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);

            }
        } else {
            if (item.getAuthRealPhoto() == 1) {
                setVisibility2(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            } else {
                setVisibility2(holder.getView(R.id.tv_user_stata), View.GONE);
            }
        }
        // An empty number gives the none-yet text; otherwise state 0 means not viewable and any
        // other state means viewable.
        if (TextUtils.isEmpty(item.getWechatNum())) {
            setTextSafe(holder.getView(R.id.tv_user_wx), "暂无微信");
        } else {
            if (item.getWechatState() == 0) {
                setTextSafe(holder.getView(R.id.tv_user_wx), "不可查看");
            } else {
                setTextSafe(holder.getView(R.id.tv_user_wx), "可查看");
            }
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When DialogManager refuses, the tap does nothing; the cast requires the
                // adapter's context to be a BaseActivity.
                if (!DialogManager.getInstance().canOpenChat((BaseActivity) context)) {
                    return;
                }
                // A missing global config falls through to the profile route, which passes the
                // user id under the key "targeId".
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getUserId()).navigation();
                }
            }
        });

        // Only build type 15 shows the say-hi button; its listener receives the position captured
        // at bind time.
        if (AppBuildInfo.buildType == 15) {
            setVisibility2(holder.getView(R.id.ll_say_hello), View.VISIBLE);
            holder.getView(R.id.ll_say_hello).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sayHiListener != null) {
                        sayHiListener.onClick(position);
                    }
                }
            });
            // A stored 0 under "say_hi_to_" plus the user id, which is also the default when
            // nothing is stored, means not yet greeted, so the button offers a greeting; otherwise
            // it offers a private message.
            if (0 == UserManager.getLong("say_hi_to_" + item.getUserId(), 0)) {
                setTextSafe(holder.getView(R.id.tv_say_hi), "打招呼");
            } else {
                setTextSafe(holder.getView(R.id.tv_say_hi), "私信");
            }

        } else {
            setVisibility2(holder.getView(R.id.ll_say_hello), View.GONE);
        }

    }
}
