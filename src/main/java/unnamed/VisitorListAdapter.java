/*
 * Binds visitor entries to rows of the item_vistor_list layout: avatar, nickname, age badge by
 * sex, city, verification label, online status and time since the visit. The bean's millisecond
 * timestamps are divided by 1000 and passed as strings to the TimeUtils relative-time methods,
 * which expect seconds. viewMode decides whether tv_chakan_tag shows. Tapping a row navigates
 * through ARouter to a fixed route path with the item id as the "targeId" extra.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;
import android.widget.TextView;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class VisitorListAdapter extends BaseRecyclerAdapter<BaseBean> {

    // 为1时显示查看标签
    public int viewMode = 1;

    public VisitorListAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, final BaseBean item) {
        loadImageWithActivity(holder.getView(R.id.iv_header), item.getHeadImage());
        //昵称
        setTextSafe(holder.getView(R.id.tv_user_name), item.getNick());
        //用户活约状态
        if (item.getOnlineTime() > 0) {
            // Online time arrives in milliseconds. Dividing by 1000 gives the seconds string
            // getOnlineStatus expects, so 90000000 ms becomes "90000". A zero or negative value
            // hides the view instead.
            setVisibility2(holder.getView(R.id.tv_user_time), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_time), TimeUtils.getOnlineStatus("" + (item.getOnlineTime() / 1000)));
        }else{
            setVisibility2(holder.getView(R.id.tv_user_time), View.GONE);
        }


        //性别
        if (item.getSex() == 1) {

            // Sex 1 shows the age on the tv_user_sex_boy badge, and any other value, including 0,
            // uses tv_user_sex_gril.
            setVisibility2(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setVisibility2(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy), item.getAge() + "");

        } else {
            setVisibility2(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            setVisibility2(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril), item.getAge() + "");
        }

        if (UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
            // The VIP view is updated only when the logged-in user's sex is 2, and otherwise keeps
            // whatever this holder last showed.
            ContactHelper.setVipState(item.getVipState(),
                    item.getVipLv(),
                    (TextView) holder.getView(R.id.tv_vip_value));
        }

        //访问

        if (viewMode == 1) {

            // Any viewMode other than 1 hides the tag.
            setVisibility2(holder.getView(R.id.tv_chakan_tag), View.VISIBLE);
        } else {
            setVisibility2(holder.getView(R.id.tv_chakan_tag), View.GONE);
        }

        //活跃状态
        if (item.getOnlineTime() != 0) {
            // Sets the same text as the first online-time block whenever the value is non-zero.
            String time = TimeUtils.getOnlineStatus("" + (item.getOnlineTime() / 1000));

            setTextSafe(holder.getView(R.id.tv_user_time), time);
        }
        //时间
        setTextSafe(holder.getView(R.id.tv_time_vistor),
                TimeUtils.getTimeAgo("" + (item.getVisitorTime() / 1000)));

        //城市
        setTextSafe(holder.getView(R.id.tv_user_city), item.getCity());
        //用户认证
        if (item.getAuthRealPhoto() == 1) {
            // Video verification is checked only when the real-photo flag is 1. It picks the
            // "视频认证" label on the orange background, and otherwise "认证" on the violet one.
            if (item.getAuthVideo() == 1) {
                //已经视频认证
                setVisibility2(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {

                //仅仅实人认证
                setVisibility2(holder.getView(R.id.tv_user_stata), View.VISIBLE);

                setTextSafe(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            }
        } else {
            setVisibility2(holder.getView(R.id.tv_user_stata), View.GONE);

        }


        // A new listener is set on every bind, so a click uses this position's item rather than
        // the one the recycled holder showed before.
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", item.getId())
                        .navigation();

            }
        });
    }

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener i) {
        super.setOnItemClickListener(i);
    }

    /**
     * Only stores the mode, so visible rows keep their tag state until they are bound again.
     */
    public void setViewMode(int mode) {
        this.viewMode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vistor_list;
    }
}
