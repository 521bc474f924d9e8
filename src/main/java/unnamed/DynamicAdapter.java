/*
 * Binds DynamicBean feed posts into item_zone_dynamic rows through BaseRecyclerAdapter's convert
 * callback. For each row, convert sets which media, voice and text blocks are visible. It fills in
 * avatar, age, user tag, name, time, comment count, first image and video preview, then attaches
 * click handlers. Most taps first check the global popup flag and only show a contact dialog when
 * it is 1. Like and reward taps pass the row position to the DynamicActionListener held in
 * listener. buildMediaList turns up to four image URLs into LocalMedia entries for the image
 * preview.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

public class DynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {
    /**
     * May be null; like and reward taps do nothing until a listener is assigned.
     */
    public DynamicActionListener listener;

    public DynamicAdapter(List<DynamicBean> list) {
        super(list);
    }

    /**
     * Static entry point the anonymous image-click listener uses to call buildMediaList on an
     * explicit adapter instance.
     */
    public static List buildMediaListFor(DynamicAdapter adapter, DynamicBean dynamicBean) {
        return adapter.buildMediaList(dynamicBean);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    public interface DynamicActionListener {
        void onLikeClick(int position);

        void onRewardClick(int position);
    }

    /**
     * Only trends types 1 and 2 change anything here; other types leave these three views
     * untouched. Multimedia type 1 shows the video block, type 2 shows neither video nor pictures,
     * and any other value shows the picture block. Content text is made visible in every branch.
     * The values 0 and 8 match View.VISIBLE and View.GONE.
     */
    public final void setMediaVisibility(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, int trendsType, int multimediaType) {
        if (trendsType == 1 || trendsType == 2) {
            if (multimediaType == 1) {
                setVisibility2(holder.getView(R.id.cl_dy_video_layout), 0);
                setVisibility2(holder.getView(R.id.ll_pic_layout), 8);
                setVisibility2(holder.getView(R.id.tv_dy_content), 0);
            } else if (multimediaType == 2) {
                setVisibility2(holder.getView(R.id.cl_dy_video_layout), 8);
                setVisibility2(holder.getView(R.id.ll_pic_layout), 8);
                setVisibility2(holder.getView(R.id.tv_dy_content), 0);
            } else {
                setVisibility2(holder.getView(R.id.cl_dy_video_layout), 8);
                setVisibility2(holder.getView(R.id.ll_pic_layout), 0);
                setVisibility2(holder.getView(R.id.tv_dy_content), 0);
            }
        }
    }

    /**
     * Checks image1 through image4 in order and adds one LocalMedia for each non-empty URL. A post
     * with only image1 and image3 set gives two entries, with image3 at index 1. A post with no
     * images gives an empty list.
     */
    public final List<LocalMedia> buildMediaList(DynamicBean dynamicBean) {
        LocalMedia localMedia;
        LocalMedia localMedia2;
        LocalMedia localMedia3;
        LocalMedia localMedia4;
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(dynamicBean.getImage1())) {
            localMedia4 = new LocalMedia();
            localMedia4.setPath("" + dynamicBean.getImage1());
            arrayList.add(localMedia4);
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
            localMedia3 = new LocalMedia();
            localMedia3.setPath("" + dynamicBean.getImage2());
            arrayList.add(localMedia3);
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
            localMedia2 = new LocalMedia();
            localMedia2.setPath("" + dynamicBean.getImage3());
            arrayList.add(localMedia2);
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
            localMedia = new LocalMedia();
            localMedia.setPath("" + dynamicBean.getImage4());
            arrayList.add(localMedia);
        }
        return arrayList;
    }

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zone_dynamic;
    }

    @Override
    public void convert(final BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, final int position, final DynamicBean dynamicBean) {
        // Runs first because later steps overwrite part of its result. tv_dy_content is decided
        // again from otherInfo or content, and cl_dy_video_layout from the video field.
        setMediaVisibility(holder, dynamicBean.getTrendsType(), dynamicBean.getMultimediaType());
        setVisibility2(holder.getView(R.id.rl_header_line_bg), 0);
        ImageLoader.getInstance().loadCircleImage(dynamicBean.getHeadImage(), (ImageView) holder.getView(R.id.civ_dy_header));
        // Sex 1 shows tv_age_boy and hides tv_age; any other value does the reverse. The age goes
        // into whichever view is shown.
        if (dynamicBean.getSex() == 1) {
            setVisibility2(holder.getView(R.id.tv_age_boy), 0);
            setVisibility2(holder.getView(R.id.tv_age), 8);
            setTextSafe(holder.getView(R.id.tv_age_boy), "" + dynamicBean.getAge());
        } else {
            setVisibility2(holder.getView(R.id.tv_age_boy), 8);
            setVisibility2(holder.getView(R.id.tv_age), 0);
            setTextSafe(holder.getView(R.id.tv_age), "" + dynamicBean.getAge());
        }
        ContactHelper.setUserTag(dynamicBean.getScoreLv(), dynamicBean.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag), dynamicBean.getSex());
        // Trends type 3 shows the voice layout and uses otherInfo as the text. Every other type
        // hides the voice layout and tv_card_num_user and uses content instead.
        if (dynamicBean.getTrendsType() == 3) {
            setVisibility2(holder.getView(R.id.ll_yuyin_layouts), 0);
            if (TextUtils.isEmpty(dynamicBean.getOtherInfo())) {
                setVisibility2(holder.getView(R.id.tv_dy_content), 8);
            } else {
                setVisibility2(holder.getView(R.id.tv_dy_content), 0);
                setTextSafe(holder.getView(R.id.tv_dy_content), dynamicBean.getOtherInfo());
            }
            // position and dynamicBean are captured when the row is bound. If items shift without
            // a rebind, the click still uses the old values.
            holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the global config exists and isPopup is 1, the tap only shows the
                    // contact dialog. The adapter's context is cast to BaseActivity, so a context
                    // of another type throws ClassCastException here.
                    if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogManager.getInstance().showContactDialog((BaseActivity) DynamicAdapter.this.context);
                        return;
                    }
                    ViewAnimUtils.startClickAnimation(holder.getView(R.id.ll_yuyin_layouts));
                    RecordingItem recordingItem = new RecordingItem();
                    // Integer.parseInt throws NumberFormatException when cardVoiceTime is null or
                    // not a whole number.
                    recordingItem.setLength(Integer.parseInt(dynamicBean.getCardVoiceTime()));
                    recordingItem.setFilePath(dynamicBean.getCardVoice());
                    recordingItem.setUserHeader(dynamicBean.getHeadImage());
                    recordingItem.setId(position);
                    // Posts the voice details with event code 130, carrying the row position as
                    // the item id.
                    EvBusUtils.postMsg(recordingItem, 130);
                }
            });
        } else {
            setVisibility2(holder.getView(R.id.ll_yuyin_layouts), 8);
            setVisibility2(holder.getView(R.id.tv_card_num_user), 8);
            if (TextUtils.isEmpty(dynamicBean.getContent())) {
                setVisibility2(holder.getView(R.id.tv_dy_content), 8);
            } else {
                setVisibility2(holder.getView(R.id.tv_dy_content), 0);
                setTextSafe(holder.getView(R.id.tv_dy_content), dynamicBean.getContent());
            }
        }
        setTextSafe(holder.getView(R.id.tv_name), dynamicBean.getNick());
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) DynamicAdapter.this.context);
                    return;
                }
                // Type 4 posts never open the profile page. For other types, the route receives
                // the user id under the key "targeId".
                if (dynamicBean.getTrendsType() != 4) {
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", dynamicBean.getUserId()).navigation();
                }
            }
        });
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) DynamicAdapter.this.context);
                    return;
                }
                ChartActivity.startChat(DynamicAdapter.this.context, dynamicBean.getUserId(), dynamicBean.getNick(), "0", "");
            }
        });
        // A createTime of 0 shows an empty time label instead of a formatted date.
        if (dynamicBean.getCreateTime() == 0) {
            setTextSafe(holder.getView(R.id.tv_dy_time), "");
        } else {
            setTextSafe(holder.getView(R.id.tv_dy_time), TimeUtils.formatMonthDayTime(dynamicBean.getCreateTime()));
        }
        setTextSafe(holder.getView(R.id.tv_no_num), "" + dynamicBean.getCommentNum());
        // Only the first image is loaded into the row. All images are reached through the preview
        // opened on tap.
        if (TextUtils.isEmpty(dynamicBean.getImage1())) {
            setVisibility2(holder.getView(R.id.giv_pic1), 8);
        } else {
            setVisibility2(holder.getView(R.id.giv_pic1), 0);
            ImageLoader.getInstance().load(dynamicBean.getImage1(), (ImageView) holder.getView(R.id.giv_pic1));
        }
        // Not gated by the popup flag. The list is rebuilt at click time from the bean and opens
        // at index 0.
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicAdapter adapter = DynamicAdapter.this;
                CommonUtils.previewImages(adapter.context, 0, DynamicAdapter.buildMediaListFor(adapter, dynamicBean));
            }
        });
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DynamicAdapter.this.listener != null) {
                    DynamicAdapter.this.listener.onLikeClick(position);
                }
            }
        });
        // The video string must be non-empty and at least 5 characters long. The preview image is
        // loaded from the video URL with a fixed query suffix appended.
        if (!TextUtils.isEmpty(dynamicBean.getVideo()) && dynamicBean.getVideo().length() >= 5) {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), 0);
            loadImageWithPlaceholder(holder.getView(R.id.giv_video_pic), dynamicBean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), 8);
        }
        // Attached even when the video block is hidden, in which case it can't be tapped.
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) DynamicAdapter.this.context);
                    return;
                }
                PlayVideoActivity.start(DynamicAdapter.this.context, dynamicBean.getVideo());
            }
        });
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DynamicAdapter.this.listener != null) {
                    DynamicAdapter.this.listener.onRewardClick(position);
                }
            }
        });
    }

}
