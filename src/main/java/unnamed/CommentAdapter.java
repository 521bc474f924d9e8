/*
 * Binds article comments to list rows, showing the content, avatar, relative time, nickname, age
 * and a like icon that reflects the current like state. A top-level comment shows its content as
 * is, while a reply gets the replied-to nickname in front. A tap on the like icon goes to the
 * externally set likeListener, together with the row position and the bean; nothing else in this
 * adapter changes the like state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.ddc.bean.ArticleCommentBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class CommentAdapter extends BaseRecyclerAdapter<ArticleCommentBean> {

    public CommentAdapter(List<ArticleCommentBean> objects) {
        super(objects);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_article_comment;
    }

    /**
     * May stay null, in which case like taps are ignored. It is read when the tap happens, so a
     * listener set after rows are bound still receives their taps.
     */
    public OnLikeClickListener likeListener;

    @Override
    public void convert(BaseRecyclerAdapter<ArticleCommentBean>.ViewHolder holder, int position, ArticleCommentBean item) {
        // A parentId of "0" marks a top-level comment. Any other value, including null, gets the
        // "回复nick：content" form.
        if (TextUtils.equals(item.getParentId(), "0")) {
            ((TextView) holder.getView(R.id.tv_comment_content)).setText(item.getContent());
        } else {
            ((TextView) holder.getView(R.id.tv_comment_content)).setText(String.format("回复%s：%s", item.getReplyNick(), item.getContent()));
        }
        ImageLoader.getInstance().load(item.getUserheads(), (ImageView) holder.getView(R.id.civ_dy_header));
        ((TextView) holder.getView(R.id.tv_dy_time)).setText(TimeUtils.getTimeAgo("" + (item.getCreateTime() / 1000L)));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getNick());
        TextView ageTv = (TextView) holder.getView(R.id.tv_age);
        TextView ageBoyTv = (TextView) holder.getView(R.id.tv_age_boy);
        ImageView likeIv = (ImageView) holder.getView(R.id.iv_article_like);
        // An action of 1 shows the filled like icon and any other value shows the normal icon.
        // Both branches set an image because recycled rows keep the previous item's icon.
        if (item.getAction() == 1) {
            likeIv.setImageResource(R.mipmap.icon_article_like);
        } else {
            likeIv.setImageResource(R.mipmap.icon_article_like_normal);
        }
        // A sex of 2 shows tv_age and hides tv_age_boy, and any other value does the reverse. Both
        // views get their visibility set each time so that reused rows never show both.
        if (item.getSex() == 2) {
            ageTv.setVisibility(View.VISIBLE);
            ageBoyTv.setVisibility(View.GONE);
            ageTv.setText("" + item.getAge());
        } else {
            ageTv.setVisibility(View.GONE);
            ageBoyTv.setVisibility(View.VISIBLE);
            ageBoyTv.setText("" + item.getAge());
        }

        // The listener captures the position and item at bind time.
        holder.getView(R.id.iv_article_like).setOnClickListener(view -> {
            if (likeListener != null) {
                likeListener.onLikeClick(position, item);
            }
        });
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, ArticleCommentBean bean);
    }
}
