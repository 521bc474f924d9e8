/*
 * Binds feed posts (DynamicBean) into recycled list rows, filling author, age, tags, text, time,
 * up to four images and a video thumbnail for each row. convert sets every view's visibility and
 * text from the post and the logged-in user, so a recycled row does not keep state from an earlier
 * post. Taps on the avatar, chat, video and reward areas first check the global popup flag and
 * show a contact dialog instead when it is 1. Otherwise they navigate, or call the listener the
 * host set. Delete and reward callbacks receive the row position captured when the row was bound.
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
import com.ralteno.ddc.ui.activity.PlayVideoActivity;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

public class DiaryAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public int deleteMode = 4; // 为 1 时显示删除按钮
    /**
     * When false, taps on the avatar do nothing at all, not even the contact dialog.
     */
    public boolean headClickEnabled = true;
    public DiaryAdapter(List<DynamicBean> items) {
        super(items);
    }
    /**
     * Receives the position captured when the row was last bound; while it is null, delete taps
     * are ignored.
     */
    public OnDeleteListener deleteListener;

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface OnItemListener {
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public void setRewardListener(OnRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public interface OnRewardListener {
        void onReward(int pos);
    }

    /**
     * Called with the bound row position when the reward area is tapped and the popup flag is not
     * 1.
     */
    public OnRewardListener rewardListener;


    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public void setItemListener(OnItemListener listener) {
    }

    public void setChatListener(OnChatListener listener) {
        this.chatListener = listener;
    }

    /**
     * Receives the whole post, not a position, when chat is tapped and the popup flag is not 1.
     */
    public OnChatListener chatListener;

    public interface OnChatListener {
        void onChat(DynamicBean info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_new_layout;
    }

    @Override
    public void convert(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, int position, final DynamicBean info) {
        // Because && binds tighter than ||, a missing app user alone hides chat; otherwise chat is
        // hidden only when both the current user and the post have sex 1.
        if (UserManager.getCurrentLoginInfo().getAppUser() == null || UserManager.getCurrentLoginInfo().getAppUser().getSex() == 1 && info.getSex() == 1) {//双方都是男性时不显示
            holder.getView(R.id.ll_chat).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_chat).setVisibility(View.VISIBLE);
        }

        // Only an isTop value of 2 shows the top marker.
        if (info.isTop == 2) {
            holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_top).setVisibility(View.GONE);
        }

        if (info.getIsOnline() == 1) {
            holder.getView(R.id.tv_online).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_online).setVisibility(View.GONE);
        }

        // All three tag views are hidden first so that a recycled row never keeps tags from a
        // previous post.
        holder.getView(R.id.tv_tab1).setVisibility(View.GONE);
        holder.getView(R.id.tv_tab2).setVisibility(View.GONE);
        holder.getView(R.id.tv_tab3).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(info.getLabel())) {
            // Labels are comma-separated, and at most the first three are shown, each prefixed
            // with '#'; for "a,b", tab1 shows "#a", tab2 shows "#b" and tab3 stays hidden.
            String[] tabs = info.getLabel().split(",");
            if (tabs.length > 0) {
                holder.getView(R.id.tv_tab1).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab1)).setText(String.format("#%s", tabs[0]));
            }
            if (tabs.length > 1) {
                holder.getView(R.id.tv_tab2).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab2)).setText(String.format("#%s", tabs[1]));
            }
            if (tabs.length > 2) {
                holder.getView(R.id.tv_tab3).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_tab3)).setText(String.format("#%s", tabs[2]));
            }
        }
        // Sets default visibility for the video, image and text areas by media type. The content,
        // image and video checks below run afterwards and override these defaults, so this call
        // must stay before them.
        updateMediaLayout(holder, info.getMultimediaType());
        setVisibility2(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
        ImageLoader.getInstance().load(info.getHeadImage(), (ImageView) holder.getView(R.id.civ_dy_header));
        // Sex 1 uses the separate tv_age_boy view and every other value uses tv_age; the unused
        // view is hidden.
        if (info.getSex() == 1) {
            setVisibility2(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setVisibility2(holder.getView(R.id.tv_age), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age_boy), info.getAge() + "");
        } else {
            setVisibility2(holder.getView(R.id.tv_age_boy), View.GONE);
            setVisibility2(holder.getView(R.id.tv_age), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age), info.getAge() + "");
        }

        setVisibility2(holder.getView(R.id.tv_card_num_user), View.GONE);
        // Overrides the visible text area set by updateMediaLayout when the post has no content.
        if (TextUtils.isEmpty(info.getContent())) {
            setVisibility2(holder.getView(R.id.tv_dy_content), View.GONE);
        } else {
            setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_dy_content), info.getContent());
        }
        setTextSafe(holder.getView(R.id.tv_name), info.getNick());
        // The attribute badge appears only when the global isVipJoinDa value is not 2 and smType
        // is non-empty; its text ends up as smType in both branches, and the comparison only picks
        // the background drawable.
        if (Global.getGlobalConfig().getIsVipJoinDa() != 2 && !TextUtils.isEmpty(info.smType)) {
            holder.getView(R.id.tv_attr).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_attr)).setText(info.definition);
            if (TextUtils.equals("斯".toUpperCase(), info.smType)) {
                ((TextView) holder.getView(R.id.tv_attr)).setText(info.smType);
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                ((TextView) holder.getView(R.id.tv_attr)).setText(info.smType);
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        } else {
            holder.getView(R.id.tv_attr).setVisibility(View.GONE);
        }

        holder.getView(R.id.civ_dy_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!headClickEnabled) return;
                // Popup flag 1 replaces profile navigation with the contact dialog, and a null
                // global config goes to the profile. The context is cast to BaseActivity, so
                // anything else as the host throws ClassCastException here.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    // Opens the author's profile through ARouter, passing the post's user id under
                    // the key targeId.
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", info.getUserId()).navigation();
                }
            }
        });
        if (deleteMode == 1) {
            setVisibility2(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        }else {
            setVisibility2(holder.getView(R.id.tv_shanchu), View.GONE);
        }
        // The listener captures the position passed to this convert call, so it reports where the
        // row was when bound, not where it is when tapped.
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        // A createTime of 0 is treated as unset and shows an empty time.
        if (info.getCreateTime() == 0) {
            setTextSafe(holder.getView(R.id.tv_dy_time), "");
        } else {
            setTextSafe(holder.getView(R.id.tv_dy_time), TimeUtils.formatMonthDayTime(info.getCreateTime()));
        }
        setTextSafe(holder.getView(R.id.tv_no_num), info.getCommentNum() + "");

        // The logged-in user's sex picks the secondary label: sex 1 sees the post's job (empty if
        // it has none), and everyone else sees the distance prefixed with '/'.
        if (UserManager.getCurrentLoginInfo().getAppUser() != null && UserManager.getCurrentLoginInfo().getAppUser().getSex() == 1) {
            setTextSafe(holder.getView(R.id.tv_label), String.format("%s", TextUtils.isEmpty(info.getJob()) ? "" : info.getJob()));
        } else {
            setTextSafe(holder.getView(R.id.tv_label), String.format("/%s", info.getDistance()));
        }
        setVisibility2(holder.getView(R.id.tv_adress), View.GONE);
        // With no first image the whole grid is hidden. A first image without a second uses the
        // single large card, and two or more fill the four-slot grid, hiding each empty slot. Only
        // image2 decides between the single card and the grid.
        if (TextUtils.isEmpty(info.getImage1())) {
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {
            if (TextUtils.isEmpty(info.getImage2())) {
                // The single-card path does not set ll_pic_layout itself, so that view keeps
                // whatever visibility updateMediaLayout gave it.
                setVisibility2(holder.getView(R.id.cv_card_layout_single), View.VISIBLE);
                setVisibility2(holder.getView(R.id.cv_card_layout1), View.GONE);
                setVisibility2(holder.getView(R.id.cv_card_layout2), View.GONE);
                setVisibility2(holder.getView(R.id.cv_card_layout3), View.GONE);
                setVisibility2(holder.getView(R.id.cv_card_layout4), View.GONE);
                loadThumbnail(holder.getView(R.id.giv_pic_signle), info.getImage1());
                // An IsMe flag of 1 shows the small status marker over that image.
                setVisible(info.getImage1IsMe(), holder.getView(R.id.tv_image_stata_single));
            } else {

                setVisibility2(holder.getView(R.id.cv_card_layout_single), View.GONE);
                setVisibility2(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
                setVisibility2(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic1), info.getImage1());
                setVisibility2(holder.getView(R.id.cv_card_layout1), View.VISIBLE);
                setVisible(info.getImage1IsMe(), holder.getView(R.id.tv_image_stata1));
                if (!TextUtils.isEmpty(info.getImage2())) {
                    setVisibility2(holder.getView(R.id.giv_pic2), View.VISIBLE);
                    loadThumbnail(holder.getView(R.id.giv_pic2), info.getImage2());
                    setVisibility2(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                    setVisible(info.getImage2IsMe(), holder.getView(R.id.tv_image_stata2));
                } else {
                    setVisibility2(holder.getView(R.id.giv_pic2), View.GONE);
                    setVisibility2(holder.getView(R.id.cv_card_layout2), View.GONE);

                }
                if (!TextUtils.isEmpty(info.getImage3())) {
                    setVisibility2(holder.getView(R.id.giv_pic3), View.VISIBLE);
                    loadThumbnail(holder.getView(R.id.giv_pic3), info.getImage3());
                    setVisibility2(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                    setVisible(info.getImage3IsMe(), holder.getView(R.id.tv_image_stata3));
                } else {
                    setVisibility2(holder.getView(R.id.giv_pic3), View.GONE);
                    setVisibility2(holder.getView(R.id.cv_card_layout3), View.GONE);

                }
                if (!TextUtils.isEmpty(info.getImage4())) {
                    setVisibility2(holder.getView(R.id.giv_pic4), View.VISIBLE);
                    loadThumbnail(holder.getView(R.id.giv_pic4), info.getImage4());
                    setVisibility2(holder.getView(R.id.cv_card_layout4), View.VISIBLE);
                    setVisible(info.getImage4IsMe(), holder.getView(R.id.tv_image_stata4));
                } else {
                    setVisibility2(holder.getView(R.id.giv_pic4), View.GONE);
                    setVisibility2(holder.getView(R.id.cv_card_layout4), View.GONE);

                }
            }
        }
        // Each image opens the previewer at its slot index into buildMediaList, which keeps only
        // non-empty images in order; with images 1 and 2 set, the list has two entries and tapping
        // pic2 opens index 1.
        holder.getView(R.id.giv_pic_signle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(context, 0, buildMediaList(info));
            }
        });
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(context, 0, buildMediaList(info));
            }
        });
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(context, 1, buildMediaList(info));
            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(context, 2, buildMediaList(info));
            }
        });
        holder.getView(R.id.giv_pic4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(context, 3, buildMediaList(info));
            }
        });
        // Chat goes through the same popup check as the avatar, then passes the post to
        // chatListener if one is set.
        holder.getView(R.id.ll_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    if (chatListener != null) {
                        chatListener.onChat(info);
                    }
                }
            }
        });
        // The video area is shown only for a URL of 5 or more characters, which overrides the
        // type-based visibility from updateMediaLayout. The thumbnail is loaded from the video URL
        // with a fixed query suffix appended.
        if (TextUtils.isEmpty(info.getVideo()) || info.getVideo().length() < 5) {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        } else {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            loadImageWithPlaceholder(holder.getView(R.id.giv_video_pic), info.getVideo() + "?vframe/jpg/offset/1");
        }
        // Plays the plain video URL, without the thumbnail suffix, unless the popup flag redirects
        // the tap to the contact dialog.
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    PlayVideoActivity.start(context, info.getVideo());
                }
            }
        });
        // Reward taps report the position captured at bind time to rewardListener when no popup is
        // required.
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    if (rewardListener != null) {
                        rewardListener.onReward(position);
                    }
                }
            }
        });
    }

    /**
     * Collects the non-empty image URLs as LocalMedia paths in slot order 1 to 4 for the
     * previewer; a post with no images yields an empty list.
     */
    public final List<LocalMedia> buildMediaList(DynamicBean info) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(info.getImage1())) {
            LocalMedia media = new LocalMedia();
            media.setPath(info.getImage1() + "");
            localMediaList.add(media);
        }
        if (!TextUtils.isEmpty(info.getImage2())) {
            LocalMedia media = new LocalMedia();
            media.setPath(info.getImage2() + "");
            localMediaList.add(media);
        }
        if (!TextUtils.isEmpty(info.getImage3())) {
            LocalMedia media = new LocalMedia();
            media.setPath(info.getImage3() + "");
            localMediaList.add(media);
        }
        if (!TextUtils.isEmpty(info.getImage4())) {
            LocalMedia media = new LocalMedia();
            media.setPath(info.getImage4() + "");
            localMediaList.add(media);
        }
        return localMediaList;
    }

    /**
     * Shows the marker only when the flag equals 1 and hides it for any other value, so recycled
     * rows reset it.
     */
    public final void setVisible(int image1IsMe, View tvImageStata) {
        if (image1IsMe == 1) {
            tvImageStata.setVisibility(View.VISIBLE);
        } else {
            tvImageStata.setVisibility(View.GONE);
        }
    }

    /**
     * 根据多媒体类型更新视图布局。
     *
     * @param holder          RecyclerView ViewHolder 对象，用于访问和管理视图。
     * @param multimediaType  多媒体类型，1 表示视频，2 表示纯文字，其他表示图片。
     *                        根据多媒体类型设置相关视图的可见性，以便展示相应的多媒体内容。
     */
    public final void updateMediaLayout(ViewHolder holder, int multimediaType) {
        // 如果多媒体类型为 1，表示视频，设置视频布局为可见，图片布局为不可见
        if (multimediaType == 1) {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.GONE);
            setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);
        } else if (multimediaType == 2) {
            // Type 2 hides both media areas and leaves only the text.
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.GONE);
            setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);
        } else {
            // 其他类型表示图片，设置图片布局为可见，视频布局为不可见
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            // Every branch makes the text visible; convert hides it again later if the post has no
            // content.
            setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);

        }
    }

}
