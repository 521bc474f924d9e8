/*
 * Displays DestroyAfterLookMessage items in a Rong IM conversation view and forwards taps on them
 * as events. The framework calls isMessageViewType to pick this provider,
 * onCreateMessageContentViewHolder to inflate the item layout, and bindMessageContentViewHolder to
 * fill it for each message. Binding chooses the background, icon, text and text colour from two
 * inputs: whether the UiMessage extra equals "isRead", and the message type 1, 2 or 3. A tap
 * builds an RxDestroyMsg from the message and posts it through EvBusUtils, leaving further
 * handling to whatever receives that event.
 */
package com.ralteno.ddc.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteno.ddc.eventmessage.EvBusUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * 自定义阅后即焚信息视图
 */
public class CustomizeDestroyafterlookProvider extends BaseMessageItemProvider<DestroyAfterLookMessage> {
    /**
     * Reassigned from the parent each time a holder is created, so it holds the context of the
     * most recent inflation and is null before the first one.
     */
    public Context mContext;

    public CustomizeDestroyafterlookProvider() {
        // mConfig is inherited from BaseMessageItemProvider; this provider turns on its read-state
        // flag and leaves the other settings as inherited.
        mConfig.showReadState = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Any other content type gives false, and so does null, because instanceof is false for
        // null.
        return content instanceof DestroyAfterLookMessage;
    }

    /**
     * ViewHolder 用于展示消息内容的 View
     *
     * @param parent   消息 ViewGroup
     * @param viewType 加载的布局类型
     * @return ViewHolder 用于展示消息内容的 View
     */
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false, so the inflated view comes back unattached for the list to add
        // later, while passing parent still applies the layout's own parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_destroymsg_layout, parent, false);
        return new ViewHolder(mContext, view);
    }

    /**
     * view与数据进行绑定
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, DestroyAfterLookMessage redpaperMsg, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        boolean isReceived = message.getMessageDirection() == Message.MessageDirection.SEND;
        // The read state comes only from the UiMessage extra. Exactly "isRead" selects the viewed
        // look, while null or any other value falls to the unviewed branch; the null check keeps
        // equals from being called on a missing extra.
        if (message.getExtra()!=null&&message.getExtra().equals("isRead")){
            holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehouyifen_read);
            // Only types 1, 2 and 3 get text here; for any other type the text view is left
            // unchanged, while the background, colour and icon are still set.
            if (redpaperMsg.getType()==1){
                holder.setText(R.id.tv_yuehoujifen_txt, "照片已查看");
            }else if (redpaperMsg.getType()==2){
                holder.setText(R.id.tv_yuehoujifen_txt, "语音已查看");
            }else if (redpaperMsg.getType()==3){
                holder.setText(R.id.tv_yuehoujifen_txt, "视频已查看");
            }
            holder.setTextColor(R.id.tv_yuehoujifen_txt, Color.parseColor("#999999"));
            holder.setImageResource(R.id.iv_yuehoujifen_icon,R.mipmap.yuehouyifen_read_icon);
        }else {
            // In the unviewed branch the colour and icon are set before the type check, so they
            // apply to every type. The background is set only for types 1 to 3, and types 2 and 3
            // share the same background.
            holder.setTextColor(R.id.tv_yuehoujifen_txt, Color.WHITE);
            holder.setImageResource(R.id.iv_yuehoujifen_icon,R.mipmap.yuehoujifentubiao);
            if (redpaperMsg.getType()==1){
                holder.setText(R.id.tv_yuehoujifen_txt, "照片只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_pic);
            }else if (redpaperMsg.getType()==2){
                holder.setText(R.id.tv_yuehoujifen_txt, "语音只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_yuyin);
            }else if (redpaperMsg.getType()==3){
                holder.setText(R.id.tv_yuehoujifen_txt, "视频只能看一次");
                holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.mipmap.yuehoujifen_yuyin);
            }

        }

        // Each bind sets a new listener in place of the previous one, so a recycled view reports
        // the message it currently shows; the listener is attached whether or not the message is
        // read.
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    RxDestroyMsg rxDestroyMsg=new RxDestroyMsg();
                    rxDestroyMsg.setRid(redpaperMsg.getRid());
                    rxDestroyMsg.setMessage(message);
                    rxDestroyMsg.setUserid(redpaperMsg.getUserid());
                        // The event object is posted together with code 782; its rid and userid
                        // come from the custom content, and the whole UiMessage is passed along
                        // with them.
                        EvBusUtils.postMsg(rxDestroyMsg,782);

            }
        });
    }

    /**
     * 当消息 Item 被点击时执行的方法
     *
     * @param holder       ViewHolder
     * @param message      用户自定义消息对象
     * @param uiMessage    消息对象
     * @param position     当前位置
     * @param messageItems 消息列表
     * @param listener     点击事件观察者
     * @return 子项点击事件是否被消费
     */
    @Override
    public boolean onItemClick(ViewHolder holder, DestroyAfterLookMessage message, UiMessage uiMessage, int position, List<UiMessage> messageItems, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * 获取自定义消息会话列表名称
     */
    @Override
    public Spannable getSummarySpannable(Context context, DestroyAfterLookMessage redpaperMsg) {
        // The summary is the same fixed text for every type and read state; the message argument
        // is not consulted.
        return new SpannableString("阅后即焚消息");
    }
}
