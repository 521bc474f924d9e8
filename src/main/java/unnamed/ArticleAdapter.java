/*
 * Fills article cards from DynamicBean items. Each card gets a cover image, title, text, capped
 * counters, a relative time and a like icon chosen by the item's action flag. A tap on the card
 * checks the current login at click time and opens either the article detail route or the VIP info
 * route. A tap on the like icon goes to the likeListener field, which the host sets.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

import net.app.main.R;

public class ArticleAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public ArticleAdapter(List<DynamicBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article;
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean item) {
        // A fixed image-processing query string is appended to the cover URL before it is loaded.
        ImageLoader.getInstance().load(item.getImage1() + "?imageView2/2/h/900", (ImageView) holder.getView(R.id.iv_article_cover));
        ((TextView) holder.getView(R.id.tv_article_title)).setText(item.getHeadline());
        ((TextView) holder.getView(R.id.tv_article_desc)).setText(item.getContent());
        ((TextView) holder.getView(R.id.tv_like_num)).setText(item.getLaudCount() > 1000 ? "999+" : "" + item.getLaudCount());
        ((TextView) holder.getView(R.id.tv_reply_num)).setText(item.getCommentNum() > 1000 ? "999+" : "" + item.getCommentNum());
        ((TextView) holder.getView(R.id.tv_scan_num)).setText((item.getBrowseCount() > 1000 ? "999+" : "" + item.getBrowseCount())+"阅读");
        ((TextView) holder.getView(R.id.tv_article_time)).setText(TimeUtils.getTimeAgo(item.getCreateTime()/1000L+""));
        // Only action value 1 shows the filled like icon; any other value shows the normal one.
        if (item.getAction() == 1) {
            ((ImageView) holder.getView(R.id.iv_article_like)).setImageResource(R.mipmap.icon_article_like);
        } else {
            ((ImageView) holder.getView(R.id.iv_article_like)).setImageResource(R.mipmap.icon_article_like_normal);
        }
        ((ConstraintLayout) holder.getView(R.id.cl_article_item_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page opens only if the current user's VIP state is above 1 or the
                // user's id equals the article's userId. It receives the list position, article id
                // and whole bean as extras. Everyone else is sent to the VIP info page.
                if (UserManager.getCurrentLoginInfo().getAppUser().getVipState() >1||TextUtils.equals(UserManager.getCurrentLoginInfo().getAppUser().getId(),item.getUserId())) {
                    ARouter.getInstance().build("/ui/user/ArticleDetailActivity").withInt("article_index", position).withString("article_id", item.getId()).withSerializable("article_data", item).navigation();
                } else {
                    ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                }
            }
        });
        // The position is the one captured at bind time. With no listener set, the tap does
        // nothing.
        holder.getView(R.id.iv_article_like).setOnClickListener(view -> {
            if (likeListener != null) {
                likeListener.onLikeClick(position, item);
            }
        });
    }


    /**
     * Set by the host to receive like taps from every card this adapter binds.
     */
    public OnLikeListener likeListener;

    public interface OnLikeListener {
        void onLikeClick(int position, DynamicBean bean);
    }
}
