/*
 * Binds each DynamicBean in the list to a comment-message row showing the other user's avatar,
 * nickname, age badge, formatted time and message text. Tapping the avatar routes to that user's
 * profile screen and tapping the whole row routes to the dynamic's detail screen. Both go through
 * ARouter with the item's id as a string extra.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

import net.client.app.R;

public class CommentMsgAdapter extends BaseRecyclerAdapter<DynamicBean> {

    public CommentMsgAdapter(List<DynamicBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pinglun_list_msg_layout;
    }

    /**
     * Delegates unchanged to the base adapter, as does the setOnItemClickListener override below.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, final int position, final DynamicBean item) {
        loadImageWithActivity(holder.getView(R.id.iv_user_header), item.getOtherHead());
        setTextSafe(holder.getView(R.id.tv_user_name), item.getOtherNick());
        // Sex 1 shows the boy badge and any other value shows the girl badge, with the age in
        // whichever is visible. Both visibilities are set on every bind because a recycled holder
        // keeps the state of its previous item.
        if (item.getOtherSex() == 1) {
            setVisibility2(
                    holder.getView(R.id.tv_user_sex_boy),
                    View.VISIBLE);
            setVisibility2(
                    holder.getView(R.id.tv_user_sex_gril),
                    View.GONE);
            setTextSafe(
                    holder.getView(R.id.tv_user_sex_boy),
                    item.getOtherAge());
        } else {
            setVisibility2(
                    holder.getView(R.id.tv_user_sex_boy),
                    View.GONE);
            setVisibility2(
                    holder.getView(R.id.tv_user_sex_gril),
                    View.VISIBLE);
            setTextSafe(
                    holder.getView(R.id.tv_user_sex_gril),
                    item.getOtherAge());
        }

        setTextSafe(
                holder.getView(R.id.tv_user_time),
                TimeUtils.formatMonthDayTime(item.getCreateTime()));
        setTextSafe(
                holder.getView(R.id.tv_user_desc),
                item.getMsgContent());
        // Listeners are replaced on each bind so they capture this row's item rather than one from
        // an earlier binding of the same holder.
        holder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getOtherId()).navigation();
            }
        });
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", item.getTrendId()).navigation();
            }
        });
    }
}
