/*
 * Shows a list of comments in a RecyclerView, with an optional header, footer and empty-state row
 * around the data rows, and lets the user like, dislike, reply to or delete a comment.
 * getItemCount and getItemViewType lay out the rows, toDataPosition maps a shown position back
 * into dataList, and onBindViewHolder fills a row and wires its click handlers. Likes and dislikes
 * go out to listeners set by the caller. Deletion is handled here: a confirm dialog, then
 * deleteComment sends the request, and a ResultCallback removes the row on success. The mode field
 * picks which delete endpoint is called.
 */
package com.ralteno.ddc.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.ui.activity.dynamic.ReplyCommentActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import net.ddc.app.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.ApiClient;
import io.reactivex.disposables.Disposable;
import unnamed.ImageLoader;
import io.reactivex.Observer;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.TimeUtils;
import unnamed.UserActionManager;

public class HeaderDynamicinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the value 3 changes behaviour in this class: deleteComment then calls the card-comment
     * endpoint. Any other value, including this default of 1, calls the trends-comment endpoint.
     */
    public int mode = 1;
    public BaseActivity activity;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so they must stay distinct.
     */
    public int typeItem = 0;
    public int typeHeader = 1;
    public int typeFooter = 2;
    public int typeEmpty = 3;

    /**
     * Each non-null view adds one row: the header at position 0, the footer at the last position,
     * and the empty view only while dataList is empty.
     */
    public View headerView;
    public View footerView;
    public View emptyView;

    /**
     * Holds only data rows. Shown positions are offset by one from these indexes when headerView
     * is set.
     */
    public List<DynamicBean> dataList = new ArrayList<>();
    public LikeListener likeListener;//点赞
    public DeleteListener deleteListener;

    public DislikeListener dislikeListener;

    public HeaderDynamicinfoWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports an insertion at position 0, so the list shifts its rows down by one instead of
     * rebinding all of them.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyItemInserted(0);
    }


    /**
     * Inner rather than static, so the constructor can compare its view with the adapter's header,
     * empty and footer views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        public GlideImageView civHeader;
        @BindView(R.id.iv_comment_image)
        public ImageView ivCommentImage;
        @BindView(R.id.tv_user_name)
        public TextView tvName;
        @BindView(R.id.tv_user_sex_gril)
        public TextView tvAge;
        @BindView(R.id.tv_user_sex_boy)
        public TextView tvAgeBoy;
        @BindView(R.id.iv_diancai_icon)
        public ImageView ivDiancaiIcon;
        @BindView(R.id.iv_dianzan_icon)
        public ImageView ivDianzanIcon;
        @BindView(R.id.tv_diancai_num)
        public TextView tvDiancaiNum;
        @BindView(R.id.tv_dianzan_num)
        public TextView tvDianzanNum;
        @BindView(R.id.tv_time)
        public TextView tvAddTime;
        @BindView(R.id.tv_huifu)
        public TextView tvHuifu;
        @BindView(R.id.tv_delete)
        public TextView tvDelete;
        /**
         * Bound by an id from the io.rong.callkit R class rather than the app's own R.
         */
        @BindView(io.rong.callkit.R.id.tv_content)
        public TextView tvContent;


        public ViewHolder(View itemView) {
            super(itemView);
            // The header, empty and footer views are returned before binding, so their fields stay
            // null. Those rows return early in onBindViewHolder, so these fields are never read for them.
            if (itemView == headerView || itemView == emptyView || itemView == footerView) return;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null view and a view that is not a TextView are both skipped, since instanceof is false
     * for both.
     */
    public void setTextIfTextView(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Only GONE, INVISIBLE and VISIBLE are applied. A null view or any other value leaves the view
     * as it is.
     */
    public void setViewVisibility(View view, int v) {
        if (view != null) {
            switch (v) {
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setMode(int mod) {
        mode = mod;
    }

    /**
     * Copies into the existing list when there is one, so datas must not be null then, because
     * addAll throws on null. The adapter keeps the caller's own list only when dataList is null.
     */
    public void setDatas(List<DynamicBean> datas) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(datas);
        } else {
            dataList = datas;
        }

        notifyDataSetChanged();
    }


    /**
     * A null list adds nothing, but the whole list is still refreshed.
     */
    public void appendDatas(List<DynamicBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with a header, shown position 3 is dataList index 2; without a header the two
     * positions match.
     */
    public final int toDataPosition(int shownPosition) {
        return headerView == null ? shownPosition : shownPosition - 1;
    }

    /**
     * The checks run in the order header, footer, empty. With a header, a footer and an empty
     * dataList, position 0 is the header, the last position is the footer, and any position
     * between them is the empty row.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return typeHeader;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return typeFooter;
        }
        if (emptyView != null && dataList.size() == 0) {
            return typeEmpty;
        }
        return typeItem;
    }

    /**
     * Example: 3 comments with a header and a footer give 5 rows (header, 3 items, footer). No
     * comments with all three views set give 3 rows.
     */
    @Override
    public int getItemCount() {
        int itemCount = dataList.size();
        if (emptyView != null && itemCount == 0) {
            itemCount++;
        }
        if (headerView != null) {
            itemCount++;
        }
        if (footerView != null) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Special rows are shown as given and have no bound fields, so they return before any data
        // is read.
        int itemType = getItemViewType(position);
        if (itemType == typeHeader || itemType == typeFooter || itemType == typeEmpty) return;
        final int dataPosition = toDataPosition(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final DynamicBean bean = dataList.get(dataPosition);
        // Reads the same dataList entry as bean and loads the avatar as a circle.
        viewHolder.civHeader.loadCircle(dataList.get(dataPosition).getUserheads());
        setTextIfTextView(viewHolder.tvName, bean.getNick());
        // Sex 1 shows the age in tvAgeBoy; every other value shows it in tvAge. Both views are set
        // each time because holders are reused.
        if (bean.getSex() == 1) {
            setViewVisibility(viewHolder.tvAgeBoy, View.VISIBLE);
            setViewVisibility(viewHolder.tvAge, View.GONE);
            setTextIfTextView(viewHolder.tvAgeBoy, "" + bean.getAge());
        } else {
            setViewVisibility(viewHolder.tvAgeBoy, View.GONE);
            setViewVisibility(viewHolder.tvAge, View.VISIBLE);
            setTextIfTextView(viewHolder.tvAge, "" + bean.getAge());
        }
        // Action 1 gives the dianzan1/diancai1 icons, action 2 gives dianzan/diancai, and any
        // other value gives dianzan with diancai1.
        if (bean.getAction() == 1) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (bean.getAction() == 2) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }
        // An empty or null image hides the image view, so a reused holder does not keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(bean.getImg())) {
            ImageLoader.getInstance().load(activity, viewHolder.ivCommentImage, bean.getImg());
            viewHolder.ivCommentImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCommentImage.setVisibility(View.GONE);
        }
        viewHolder.tvDianzanNum.setText("" + bean.getLaudCount());
        viewHolder.tvDiancaiNum.setText("" + bean.getStampCount());
        // The delete button shows only on comments whose user id equals the logged-in user's id.
        if (bean.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId())) {
            setViewVisibility(viewHolder.tvDelete, View.VISIBLE);
        } else {
            setViewVisibility(viewHolder.tvDelete, View.GONE);

        }
        // Example: 3 replies give "查看3条回复"; 0 or fewer give "回复".
        if (bean.getReplyNum() > 0) {
            setTextIfTextView(viewHolder.tvHuifu, "查看" + bean.getReplyNum() + "条回复");

        } else {
            setTextIfTextView(viewHolder.tvHuifu, "回复");
        }
        setTextIfTextView(viewHolder.tvContent, bean.getContent());
        // A zero creation time sets no text. Otherwise the time is divided by 1000 and passed to
        // TimeUtils.getTimeAgo as a string.
        if (bean.getCreateTime() != 0) {
            String createTime = TimeUtils.getTimeAgo("" + bean.getCreateTime() / 1000);
            setTextIfTextView(viewHolder.tvAddTime, createTime);
        }

        // Tapping the avatar opens the user's page through ARouter, with the id under "targeId".
        // This is skipped on the viewer's own comments.
        viewHolder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getCurrentLoginInfo().getAppUser().getId().equals(bean.getUserId())) {
                    ARouter.getInstance()
                            .build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", bean.getUserId())
                            .navigation();
                }
            }
        });


        viewHolder.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyCommentActivity.start(activity, bean);

            }
        });


        // Like and dislike pass dataPosition, the index into dataList, not the shown position.
        viewHolder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onDislike(dataPosition);
                }
            }
        });
        viewHolder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLike(dataPosition);
                }
            }
        });

        // Receives the shown position, header included. The captured bean and position are
        // replaced on every rebind, so notifyDataSetChanged after a delete keeps them current.
        viewHolder.tvDelete.setOnClickListener(new DeleteClickListener(this, bean, position));
    }

    /**
     * Runs a delete in three steps: a tap opens a confirm dialog, confirming shows a loading
     * indicator and calls deleteComment, and DeleteResultCallback handles the reply.
     */
    private final class DeleteClickListener implements View.OnClickListener {
        private final int position;
        private DynamicBean bean;
        final private HeaderDynamicinfoWrapper wrapper;

        public DeleteClickListener(HeaderDynamicinfoWrapper wrapper, DynamicBean bean, int position) {
            this.wrapper = wrapper;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // DeleteConfirmListener is handed to the dialog as a click listener, and the delete
            // starts only when that listener runs.
            CommonUtils.showConfirmDialog(activity, "温馨提示", "您确定要删除该条评论么？", "取消", "确定", null, new DeleteConfirmListener(this));
        }

        class DeleteConfirmListener implements View.OnClickListener {
            private final DeleteClickListener clickListener;

            public DeleteConfirmListener(DeleteClickListener deleteClickListener) {
                this.clickListener = deleteClickListener;
            }

            @Override
            public void onClick(View v) {
                CommonUtils.showLoading(activity, "正在删除...");
                deleteComment(clickListener.bean.getId(), clickListener.bean.getTrendsId(), clickListener.bean.getCardId(), new DeleteResultCallback(this));
            }

            class DeleteResultCallback implements ResultCallback {
                final private DeleteConfirmListener confirmListener;

                public DeleteResultCallback(DeleteConfirmListener confirmListener) {
                    this.confirmListener = confirmListener;
                }

                /**
                 * On success RxJava calls onComplete after onNext, so the loading indicator is
                 * dismissed here. On failure only onError runs, so it dismisses the indicator too.
                 */
                @Override
                public void onComplete() {
                    CommonUtils.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    CommonUtils.dismissLoading();
                    CommonUtils.showToast("删除失败：服务器繁忙");
                }

                @Override
                public void onResult(BaseObjectBean<BaseBean> t) {
                    // Only status 200 removes the row. Any other status shows the server's message
                    // and leaves the list unchanged.
                    if (t.getStatus() == 200) {
                        // the adapter position counts the header row when there is one
                        dataList.remove(toDataPosition(confirmListener.clickListener.position));
                        wrapper.notifyDataSetChanged();
                        CommonUtils.showToast("删除成功");
                        if(deleteListener!=null){
                            // The delete listener gets the shown position, not the dataList index,
                            // so with a header it is one higher than the index just removed.
                            deleteListener.onDelete(confirmListener.clickListener.position);
                        }

                    } else {
                        CommonUtils.showToast(t.getMsg());
                    }

                }
            }
        }


    }

    /**
     * Header, empty and footer views are wrapped as they are. Only data rows inflate
     * item_pinglun_layout, with attachToRoot false because RecyclerView adds the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeHeader) {
            return new ViewHolder(headerView);
        }
        if (viewType == typeEmpty) {
            return new ViewHolder(emptyView);
        }
        if (viewType == typeFooter) {
            return new ViewHolder(footerView);
        }
        View v = LayoutInflater.from(activity).inflate(R.layout.item_pinglun_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts need this. The header spans the full width, for example 3 columns when
        // the span count is 3, while data, empty and footer rows take one column each.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == typeHeader ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface LikeListener {
        public void onLike(int position);
    }

    public interface DeleteListener {
        public void onDelete(int position);
    }

    public interface DislikeListener {
        public void onDislike(int position);
    }

    public void setDislikeListener(DislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /**
     * Builds the request from the comment, trends and card ids plus the logged-in user's id, token
     * and a sign of that id. It then sends the request and forwards each event to callback.
     */
    public final void deleteComment(String commontId, String trendsId, String cardId, final ResultCallback callback) {
        BaseModel baseModel = new BaseModel();
        baseModel.setCommontId(commontId);
        baseModel.setSign(SignUtils.sign(UserActionManager.getInstance().getLoginBean().getAppUser().getId()));
        baseModel.setToken(UserActionManager.getInstance().getLoginBean().getAppUser().getToken());
        baseModel.setTrendsId(trendsId);
        baseModel.setCardId(cardId);
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtils.getVersionCode(activity));
        baseModel.setUserId(UserActionManager.getInstance().getLoginBean().getAppUser().getId());
        // Mode 3 deletes a card comment and every other mode deletes a trends comment. Both
        // branches forward events to callback in the same way.
        if (mode == 3) {
            ApiClient.getInstance().service().deleteCardComment(baseModel).compose(RxSchedulers.getIoScheduler()).subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseObjectBean<BaseBean> baseObjectBean) {
                    callback.onResult(baseObjectBean);
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);

                }

                @Override
                public void onComplete() {
                    callback.onComplete();

                }
            });
        } else {
            ApiClient.getInstance().service().deleteTrendsComment(baseModel).compose(RxSchedulers.getIoScheduler()).subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseObjectBean<BaseBean> baseObjectBean) {
                    callback.onResult(baseObjectBean);
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);

                }

                @Override
                public void onComplete() {
                    callback.onComplete();

                }
            });
        }
    }

    /**
     * As wired in deleteComment, onResult is called for each response and then onComplete, or
     * onError alone if the request fails.
     */
    public interface ResultCallback {
        public void onComplete();

        public void onError(Throwable throwable);

        public void onResult(BaseObjectBean<BaseBean> result);
    }
}
