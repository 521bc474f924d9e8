/*
 * Feeds a RecyclerView with reply rows built from DynamicBean items, plus an optional header view
 * at the top, an optional footer at the bottom and an optional empty view that stands in when
 * there is no data. getItemCount, getItemViewType and getRealPosition share one layout rule: a
 * header slot if present, then the data rows or the single empty slot, then a footer slot.
 * onBindViewHolder fills each data row, sends dianzan and diancai icon taps to listeners set by
 * the host, and turns tvHuifu into a delete button on the logged-in user's own replies. Deletion
 * runs as a chain: DeleteClickListener asks for confirmation, DeleteConfirmListener shows a
 * loading indicator and calls sendDeleteRequest, and DeleteRequestCallback removes the row on a
 * status of 200.
 */
package com.ralteno.ddc.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.Color;
import android.text.Html;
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
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import net.ddc.app.R;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.TimeUtils;
import unnamed.UserActionManager;

public class HeaderReplyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder picks a view by comparing against these codes, so the four values must
     * stay distinct.
     */
    public int normalViewType = 0;
    public int headerViewType = 1;
    public int footerViewType = 2;
    public int emptyViewType = 3;

    /**
     * Each of these is optional; leaving one null removes its slot from getItemCount and
     * getItemViewType.
     */
    public View headerView;
    public View footerView;
    public View emptyView;
    /**
     * Starts as an empty list. setDatas copies into it instead of keeping the caller's list, so
     * later edits to the caller's list do not reach the adapter.
     */
    public List<DynamicBean> datas = new ArrayList<>();
    public BaseActivity activity;

    /**
     * Read only by sendDeleteRequest: 3 selects deleteCardComment and any other value selects
     * deleteTrendsComment.
     */
    public int spanViewType = 1;
    /**
     * Either listener may stay null, because the click handlers check for null before calling it.
     */
    public OnDianzanClickListener dianzanListener;
    public OnDiancaiClickListener diancaiListener;

    public void setDianzanListener(OnDianzanClickListener dianzanListener) {
        this.dianzanListener = dianzanListener;
    }

    public void setDiancaiListener(OnDiancaiClickListener diancaiListener) {
        this.diancaiListener = diancaiListener;
    }

    public void setSpanViewType(int spanViewType) {
        this.spanViewType = spanViewType;
    }

    /**
     * The pos passed in is the data index with the header already subtracted, not the adapter
     * position.
     */
    public interface OnDianzanClickListener {
        public abstract void onDianzanClick(int pos);
    }

    public interface OnDiancaiClickListener {
        public abstract void onDiancaiClick(int pos);
    }

    /**
     * Always refreshes the whole list with notifyDataSetChanged. The else branch is reached only
     * if the public datas field was set to null from outside.
     */
    public void setDatas(List<DynamicBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        } else {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public HeaderReplyWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup; other layout managers keep their usual row
        // sizes.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewtype = getItemViewType(position);
                    // Example: with a span count of 3, the header at position 0 takes all 3 spans,
                    // while every other row, including the footer and the empty view, takes 1.
                    return viewtype == headerViewType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so position 0 is the header even when the list has no data.
        if (headerView != null && position == 0) {
            return headerViewType;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return footerViewType;
        }
        // This runs only after the header and footer tests. Example: with a header, an empty view,
        // a footer and no data, the count is 3 and position 1 is the empty slot.
        if (emptyView != null && datas.size() == 0) {
            return emptyViewType;
        }
        return normalViewType;
    }

    @Override
    public int getItemCount() {
        int itemCount = datas.size();
        if (emptyView != null) {
            // The empty view adds a slot only when there is no data. Example: empty view and
            // header set with 0 items gives a count of 2.
            if (itemCount == 0) itemCount++;
        }
        if (headerView != null)
            itemCount++;
        if (footerView != null)
            itemCount++;

        return itemCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header, empty and footer types wrap their one stored view instead of inflating. Data
        // rows inflate item_pinglun_layout with attachToRoot false so that RecyclerView adds the
        // view itself.
        if (viewType == headerViewType) {
            return new ViewHolder(headerView);
        } else if (viewType == emptyViewType) {
            return new ViewHolder(emptyView);
        } else if (viewType == footerViewType) {
            return new ViewHolder(footerView);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pinglun_layout, parent, false);
            return new ViewHolder(view);
        }

    }


    /**
     * Only the three standard visibility constants are applied; any other value, or a null view,
     * leaves the view unchanged.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Casts to GlideImageView, so the iv_header view in the row layout must be of that type.
     * Nothing is loaded while activity is null.
     */
    public void loadAvatar(View view, String url) {
        if (activity != null) {
            GlideImageView glideImageView = (GlideImageView) view;
            glideImageView.loadCircle(url);
        }
    }

    public void setTextSafe(View view, String s) {
        // instanceof is false for null, so a null view is skipped along with views that are not
        // TextViews.
        if (view instanceof TextView) {
            ((TextView) view).setText(s);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header, footer and empty slots keep the views they were given and get no data here.
        if (viewType == headerViewType || viewType == footerViewType || viewType == emptyViewType) {
            return;
        }
        // Converts the adapter position to a data index; with a header, adapter position 3 is
        // datas index 2.
        int pos = getRealPosition(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final DynamicBean reply = datas.get(pos);
        loadAvatar(viewHolder.civHeader, datas.get(pos).getUserheads());
        setTextSafe(viewHolder.tvName, reply.getNick());
        // A sex of 1 shows tvAgeBoy, and any other value, 0 included, shows tvAge. Both views get
        // an explicit visibility on every bind because a recycled holder keeps the state of its
        // earlier row.
        if (reply.getSex() == 1) {
            setViewVisibility(viewHolder.tvAgeBoy, View.VISIBLE);
            setViewVisibility(viewHolder.tvAge, View.GONE);
            setTextSafe(viewHolder.tvAgeBoy, "" + reply.getAge());
        } else {
            setViewVisibility(viewHolder.tvAgeBoy, View.GONE);
            setViewVisibility(viewHolder.tvAge, View.VISIBLE);
            setTextSafe(viewHolder.tvAge, "" + reply.getAge());
        }
        // Both icons are set in every branch so that a recycled row never shows a previous row's
        // pair.
        if (reply.getAction() == 1) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        } else if (reply.getAction() == 2) {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
        } else {
            viewHolder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
            viewHolder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
        }
        //判断对方和自己 是否可以删除
        viewHolder.tvDianzanNum.setText("" + reply.getLaudCount());
        viewHolder.tvDiancaiNum.setText("" + reply.getStampCount());
        // Only the author's own reply shows tvHuifu, in red with the text 删除. Other rows have it
        // GONE, so the delete listener set below cannot be reached on them.
        if (UserActionManager.getInstance().getLoginBean().getAppUser().getId().equals(reply.getUserId())) {
            setViewVisibility(viewHolder.tvHuifu, View.VISIBLE);
            setTextSafe(viewHolder.tvHuifu, "删除");
            viewHolder.tvHuifu.setTextColor(Color.parseColor("#E22B60"));
        } else {
            setViewVisibility(viewHolder.tvHuifu, View.GONE);
        }
        // With no reply target the content is set as plain text. Otherwise it is built as HTML, so
        // that "回复" is followed by the target's nick and the content, each in its own color.
        if (TextUtils.isEmpty(reply.getReplyNick())) {
            setTextSafe(viewHolder.tvContent, reply.getContent());
        } else {
            // user text is escaped so it cannot add its own markup
            String info = "回复 <font color=\"#FF83FA\">" + TextUtils.htmlEncode(reply.getReplyNick()) + "</font>:<font color=\"#999999\">" + TextUtils.htmlEncode(String.valueOf(reply.getContent())) + "</font>";
            viewHolder.tvContent.setText(Html.fromHtml(info));
        }

        // A createTime of 0 skips the time text; other values are divided by 1000 and passed to
        // TimeUtils.getTimeAgo as a string.
        if (reply.getCreateTime() != 0) {
            String s = TimeUtils.getTimeAgo(reply.getCreateTime() / 1000 + "");
            setTextSafe(viewHolder.tvAddTime, "" + s);
        }

        // Tapping another user's avatar opens their profile through ARouter, with their id under
        // the key "targeId"; tapping one's own avatar does nothing.
        viewHolder.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!reply.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId())) {
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", reply.getUserId())
                            .navigation();

                }
            }
        });
        // pos is captured at bind time, so the listener gets the data index this row had when it
        // was last bound.
        viewHolder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diancaiListener != null) {
                    diancaiListener.onDiancaiClick(pos);
                }
            }
        });
        viewHolder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dianzanListener != null) {
                    dianzanListener.onDianzanClick(pos);
                }
            }
        });
        // A new listener on each bind carries this row's bean and data index into the delete
        // chain.
        viewHolder.tvHuifu.setOnClickListener(new DeleteClickListener(this, reply, pos));
    }

    /**
     * First link of the delete chain: it shows a confirm dialog whose last handler is a
     * DeleteConfirmListener wrapping this object, so the bean and index reach the request only
     * after the user confirms.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public final HeaderReplyWrapper wrapper;
        public final DynamicBean bean;
        public final int position;

        public DeleteClickListener(HeaderReplyWrapper headerReplyWrapper, DynamicBean reply, int position) {
            wrapper = headerReplyWrapper;
            this.bean = reply;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            CommonUtils.showConfirmDialog(wrapper.activity, "温馨提示",
                    "您确定要删除该条回复么？", "取消", "确定", null,
                    new DeleteConfirmListener(this));
        }
    }

    /**
     * Second link: it shows a loading indicator, then sends the reply's id as the comment id
     * together with its trends and card ids.
     */
    public static class DeleteConfirmListener implements View.OnClickListener {
        public final DeleteClickListener clickListener;

        public DeleteConfirmListener(DeleteClickListener deleteClickListener) {
            clickListener = deleteClickListener;
        }

        @Override
        public void onClick(View view) {
            CommonUtils.showLoading(clickListener.wrapper.activity, "正在删除...");
            deleteReply(clickListener.wrapper,
                    clickListener.bean.getId(),
                    clickListener.bean.getTrendsId(),
                    clickListener.bean.getCardId(), new DeleteRequestCallback(this));
        }
    }

    /**
     * Last link: it reacts to the server's answer through the DeleteCallback methods.
     */
    public static class DeleteRequestCallback implements DeleteCallback {
        public final DeleteConfirmListener confirmListener;

        public DeleteRequestCallback(DeleteConfirmListener deleteConfirmListener) {
            confirmListener = deleteConfirmListener;
        }

        /**
         * The loading indicator is dismissed here or in onError, never in onSuccess. Under the
         * Observer contract onNext comes before onComplete, and onError arrives instead of
         * onComplete.
         */
        @Override
        public void onComplete() {
            CommonUtils.dismissLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            CommonUtils.dismissLoading();
            CommonUtils.showToast("删除失败:服务器繁忙");
        }

        @Override
        public void onSuccess(BaseObjectBean<BaseBean> baseBeanBaseModel) {
            // Only status 200 removes the row; any other status keeps the list and shows the
            // server's msg as a toast.
            if (baseBeanBaseModel.getStatus() == 200) {
                // position is an int, so List.remove(int) removes by index rather than by value.
                // It is already a data index, so the header offset is not subtracted again.
                getDatas(confirmListener.clickListener.wrapper).remove(confirmListener.clickListener.position);

                confirmListener.clickListener.wrapper.notifyDataSetChanged();
                CommonUtils.showToast("删除成功");
                // Posts "delete_reply|" followed by the reply's parent id with code 1001; for
                // example, parent id 42 gives "delete_reply|42".
                EvBusUtils.postMsg("delete_reply|" + confirmListener.clickListener.bean.getParentId(), 1001);
            } else
                CommonUtils.showToast(baseBeanBaseModel.getMsg());
        }

    }

    /**
     * Static entry that the nested listener classes use to reach sendDeleteRequest. The arguments
     * are, in order, the comment id, the trends id and the card id.
     */
    public static void deleteReply(HeaderReplyWrapper b0, String str, String str2, String str3, DeleteCallback deleteCallback) {
        b0.sendDeleteRequest(str, str2, str3, deleteCallback);
    }

    /**
     * These static getters return fields as they stand; getDatas hands out the live list, so a
     * change made through it shows after the next notify.
     */
    public static BaseActivity getActivity(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.activity;
    }

    public static OnDiancaiClickListener getDiancaiListener(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.diancaiListener;
    }

    public static OnDianzanClickListener getDianzanListener(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.dianzanListener;
    }

    public static List getDatas(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.datas;
    }

    public static View getHeaderView(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.headerView;
    }

    public static int getHeaderViewType(HeaderReplyWrapper replyWrapper) {
        return replyWrapper.headerViewType;
    }

    /**
     * Would return -1 for the header slot itself, which is why onBindViewHolder returns before
     * calling it for header rows.
     */
    public final int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }


    /**
     * Builds one BaseModel for either endpoint. It holds the caller's comment, trends and card ids
     * plus the logged-in user's id, a SignUtils signature of that id, the user's token, the app
     * version code and a fixed mobile value of 2.
     */
    public final void sendDeleteRequest(String str, String str2, String str3, HeaderReplyWrapper.DeleteCallback DeleteCb) {
        BaseModel objBaseModel = new BaseModel();
        objBaseModel.setCommontId(str);
        objBaseModel.setSign(SignUtils.sign(UserActionManager.getInstance().getLoginBean().getAppUser().getId()));
        objBaseModel.setToken(UserActionManager.getInstance().getLoginBean().getAppUser().getToken());
        objBaseModel.setTrendsId(str2);
        objBaseModel.setAppVersion(AppUtils.getVersionCode(activity));
        objBaseModel.setMobile(2);
        objBaseModel.setCardId(str3);
        objBaseModel.setUserId(UserActionManager.getInstance().getLoginBean().getAppUser().getId());
        // Both branches forward onNext to onSuccess, onError to onError and onComplete to
        // onComplete; only the endpoint called differs.
        if (spanViewType == 3) {
            ApiClient.getInstance().getApiService().deleteCardComment(objBaseModel).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseObjectBean<BaseBean> baseBeanBaseModel) {
                    DeleteCb.onSuccess(baseBeanBaseModel);
                }

                @Override
                public void onError(Throwable e) {
                    DeleteCb.onError(e);
                }

                @Override
                public void onComplete() {
                    DeleteCb.onComplete();
                }
            });
        } else {
            ApiClient.getInstance().getApiService().deleteTrendsComment(objBaseModel).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseObjectBean<BaseBean> baseBeanBaseModel) {
                    DeleteCb.onSuccess(baseBeanBaseModel);
                }

                @Override
                public void onError(Throwable e) {
                    DeleteCb.onError(e);
                }

                @Override
                public void onComplete() {
                    DeleteCb.onComplete();
                }
            });
        }
    }

    /**
     * Follows the Observer contract: onSuccess for each response and then onComplete, or onError
     * alone on failure.
     */
    public interface DeleteCallback {
        void onSuccess(BaseObjectBean<BaseBean> baseModel);

        void onError(Throwable th);

        void onComplete();
    }

    /**
     * Declared as an inner class so its constructor can compare itemView against the adapter's
     * headerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView civHeader;

        public TextView tvName;

        public TextView tvAge, tvAgeBoy;

        public TextView tvAddTime, tvHuifu, tvContent;

        public ImageView ivDiancaiIcon, ivDianzanIcon;

        public TextView tvDiancaiNum, tvDianzanNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Header holders skip ButterKnife binding, so their fields stay null; onBindViewHolder
            // never reads them for the header row.
            if (itemView == headerView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
