/*
 * Binds each DynamicBean in a feed list to one row layout, choosing which content blocks are shown
 * (card, voice, video, pictures, text) and wiring the row's click handlers. convert first calls
 * applyLayoutForType for a baseline visibility by trends and multimedia type. Later steps then set
 * several of the same views again according to which fields are actually filled, so the last
 * setting wins. Actions that need the host (like, delete, reward, sign-up) are passed out through
 * listener interfaces with the bind-time position. Voice playback is started through AudioPlayer
 * and announced by posting a RecordingItem event with code 130.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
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
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * Rows are bound in convert. showDelete is read at bind time, so changing it affects only rows
 * bound afterwards. The four listeners are fetched through their getters when a click happens, so
 * they can be set after rows are already on screen.
 */
public class DynamicListAdapter extends BaseRecyclerAdapter<DynamicBean> {

    /**
     * The delete control is shown only when this equals 1. The default 4 keeps it hidden until
     * setShowDelete(1) is called and the rows are rebound.
     */
    public int showDelete = 4;

    public LikeListener likeListener;
    public DeleteListener deleteListener;
    public RewardListener rewardListener;
    /**
     * Both voice click handlers pass this to AudioPlayer.startCountdownWithIcon. It stays 0 unless
     * the public field is written directly, since this class has no setter for it.
     */
    public int playPosition = 0;
    public SignUpListener signUpListener;

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setSignUpListener(SignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    //是否让删除tv可见

    public void setShowDelete(int showDelete) {
        // Only 1 makes the delete control visible on the next bind; every other value hides it.
        this.showDelete = showDelete;
    }
    public DynamicListAdapter(List<DynamicBean> mups) {
        super(mups);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getLayoutId() {
        // Every row inflates this same layout, and the variations come only from toggling
        // visibility in convert.
        return R.layout.item_dynamic_layout;
    }

    //1 显示, 其他隐藏
    public final void setViewVisibility(int state, View view) {
        // Uses GONE rather than INVISIBLE, so a hidden badge takes no space. For example,
        // getIsMe() of 0 or 2 removes tv_card_stata from the layout.
        if (state == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean item) {
        // Runs first so the content checks further down can override its baseline. For example, a
        // type-1 post with multimediaType 1 still shows the picture block when image1 is
        // non-empty, because the image check later sets ll_pic_layout again.
        applyLayoutForType(holder, item.getTrendsType(), item.getMultimediaType());
        setVisibility2(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
        // A fixed image-processing query suffix is appended to the avatar URL; the card image
        // below uses the same suffix.
        loadGlideImage((GlideImageView) holder.getView(R.id.civ_dy_header), item.getHeadImage()+"?imageView2/3/q/70");
        //显示年龄
        if (item.getSex()==1){
            // Sex 1 uses the tv_age_boy badge, and any other value, including 0, uses tv_age. Each
            // branch sets both views, so a recycled row never shows two age badges.
            setVisibility2(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setVisibility2(holder.getView(R.id.tv_age), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age_boy), "" + item.getAge());

        } else {
            setVisibility2(holder.getView(R.id.tv_age_boy), View.GONE);
            setVisibility2(holder.getView(R.id.tv_age), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age), "" + item.getAge());
        }

        // Score-level, second-auth and VIP badges are delegated to ContactHelper, which writes
        // into the TextViews passed to it.
        ContactHelper.setUserTag(item.getScoreLv(), item.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag),item.getSex());
        ContactHelper.setVipState(item.getVipState(),item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_stata_dy));
        //动态内容展示
        if (item.getTrendsType()==3){//名片
            // Card posts show getOtherInfo() as the body text instead of getContent(), and an
            // empty value hides the text view.
            if (TextUtils.isEmpty(item.getOtherInfo())){
                setVisibility2(holder.getView(R.id.tv_dy_content), View.GONE);
            }else {
                setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_dy_content), item.getOtherInfo());
            }
            // The card badge is visible only when getIsMe() is 1.
            setViewVisibility(item.getIsMe(),holder.getView(R.id.tv_card_stata));
            // Empty card fields fall back to fixed placeholder strings rather than being hidden,
            // so a card row always fills all five of these fields.
            setTextSafe(holder.getView(R.id.rtv_me_type),TextUtils.isEmpty(item.getMyType())?"保密":item.getMyType());
            setTextSafe(holder.getView(R.id.rtv_like_type),TextUtils.isEmpty(item.getLikeType())?"保密":item.getLikeType());
            setTextSafe(holder.getView(R.id.rtv_jineng),TextUtils.isEmpty(item.getMakeFiendSkill())?"联系我":item.getMakeFiendSkill());
            setTextSafe(holder.getView(R.id.rtv_adress),TextUtils.isEmpty(item.getCardSite())?"保密":item.getCardSite());
            setTextSafe(holder.getView(R.id.rtv_time_card),TextUtils.isEmpty(item.getActivityTime())?"一整天":item.getActivityTime());
            // Falls back to the avatar when no card image is set, and either URL gets the quality
            // suffix. The click below opens the full image with the same fallback but without the
            // suffix.
            loadImageWithPlaceholder(holder.getView(R.id.giv_card_icon), TextUtils.isEmpty(item.getCardImg())?item.getHeadImage()+"?imageView2/3/q/70":item.getCardImg()+"?imageView2/3/q/70");
            holder.getView(R.id.giv_card_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImageActivity.start(((Activity)context),TextUtils.isEmpty(item.getCardImg())?item.getHeadImage():item.getCardImg(),holder.getView(R.id.giv_card_icon));
                }
            });
            //是否有名片语音
            if (!TextUtils.isEmpty(item.getCardVoice())) {
                setVisibility2(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
                // getCardVoiceTime() is a string and must hold a decimal integer, because
                // Integer.parseInt throws NumberFormatException otherwise. The voice click handler
                // parses it again.
                setTextSafe(holder.getView(R.id.tv_card_voice_time), AudioPlayer.formatTime(Integer.parseInt(item.getCardVoiceTime())));

            } else {
                setVisibility2(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
            }
            //点击报名
            holder.getView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Most click handlers in this row begin with this gate: when the global config
                    // exists and its isPopup is 1, the contact dialog is shown and the click does
                    // nothing else. The context must be a BaseActivity for the cast to succeed.
                    if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                        DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                        return;
                    }
                    // Sign-up reaches the listener only when the post has an owner id that differs
                    // from the logged-in user's. A null owner id falls into the else branch and
                    // shows the own-post toast. Requires a login bean with an app user to be
                    // present.
                    if (item.getUserId()!=null&&!item.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId())){
                        if (getSignUpListener()!=null){
                            getSignUpListener().onSignUp(position);
                        }
                    }else {
                        CommonUtils.showToast("这是您自己的日记哦！");
                    }
                }
            });
            //点击播放语音
            holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                        DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                        return;
                    }
                    ViewAnimUtils.startClickAnimation(holder.getView(R.id.ll_yuyin_layouts));
                    // Starts the countdown and icon animation for this row's card voice. It then
                    // posts a RecordingItem event with code 130 that carries the file path,
                    // length, avatar and adapter position; the post-voice handler builds the same
                    // record from the post's voice fields.
                    AudioPlayer.startCountdownWithIcon(getPlayPosition(), holder.getView(R.id.ll_yuyin_layouts), (ImageView) holder.getView(R.id.iv_card_play_icon), (TextView) holder.getView(R.id.tv_card_voice_time), Integer.parseInt(item.getCardVoiceTime()));

                    RecordingItem item2 = new RecordingItem();
                    item2.setLength((int) Integer.parseInt(item.getCardVoiceTime()));
                    item2.setFilePath(item.getCardVoice());
                    item2.setUserHeader(item.getHeadImage());
                    // The id is the bind-time adapter position, not a post id.
                    item2.setId(position);
                    EvBusUtils.postMsg(item2,130);
                }
            });
        }else {
            // Non-card posts never show the card voice block or the card count view.
            setVisibility2(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
            setVisibility2(holder.getView(R.id.tv_card_num_user), View.GONE);
            // Non-card posts use getContent() for the body, which overrides the text visibility
            // set earlier by applyLayoutForType.
            if (TextUtils.isEmpty(item.getContent())) {
                setVisibility2(holder.getView(R.id.tv_dy_content), View.GONE);
            }else {
                setVisibility2(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_dy_content), item.getContent());
            }
        }

        //隐藏自己的报名按钮
        if (UserActionManager.getInstance().getLoginBean().getAppUser().getId().equals(item.getUserId())){
            // Hides the sign-up button on the logged-in user's own posts. It is set back to
            // VISIBLE in the other case because holders are recycled between posts.
            setVisibility2(holder.getView(R.id.tv_baoming), View.GONE);
        }else {
            setVisibility2(holder.getView(R.id.tv_baoming), View.VISIBLE);
        }
        //设置用户名
        setTextSafe(holder.getView(R.id.tv_name), item.getNick());
        //点击头像进入用户资料页
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                    return;
                }
                // Posts of trendsType 4 do not open the profile page, though the isPopup gate
                // above still runs for them.
                if(item.getTrendsType()!=4) {
                    // The user id travels under the key "targeId", and the route target must read
                    // that exact key.
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getUserId()).navigation();
                }
            }
        });

        //去聊天
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                    return;
                }
                ChartActivity.start(context, item.getUserId(), item.getNick(), "0","");
            }
        });

        //判断当前用户是否点赞
        int action = item.getAction();
        // Only actions 0 and 1 set the like icon: 0 shows the gray icon and 1 shows the liked
        // icon.
        switch (action) {
            case 0://未点赞
                setImageResId(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan_gray);
                break;
            case 1://已点赞
                setImageResId(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan);
                break;
        }
        //判断是否可删除
        if (showDelete == 1) {
            setVisibility2(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setVisibility2(holder.getView(R.id.tv_shanchu), View.GONE);
        }

        //点击删除
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete click has no isPopup gate and only forwards the bind-time position.
                if (getDeleteListener() != null) {
                    getDeleteListener().onDelete(position);
                }
            }
        });
        //设置发表日期
        setTextSafe(holder.getView(R.id.tv_dy_time), TimeUtils.getTimeAgo(item.getCreateTime()/1000+""));
        //点赞数量
        setTextSafe(holder.getView(R.id.tv_like_num), "" + item.getLaudCount());
        //评论数量
        setTextSafe(holder.getView(R.id.tv_no_num), "" + item.getCommentNum());
        // The view with the browse id shows getCoinNum().
        setTextSafe(holder.getView(R.id.tv_browse_num), "" + item.getCoinNum());
        // Card posts never show this location line; their location appears in the card's own
        // rtv_adress field instead.
        if (TextUtils.isEmpty(item.getSite())||item.getTrendsType()==3) {
            setVisibility2(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setVisibility2(holder.getView(R.id.tv_adress), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_adress), item.getSite());
        }
        // Image1 controls the whole picture block: when it is empty the block is hidden even if
        // image2 to image4 are set. Image4 never gets a thumbnail and only toggles the
        // more-pictures indicator.
        if (TextUtils.isEmpty(item.getImage1())) {
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {
            setVisibility2(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            loadThumbnail(holder.getView(R.id.giv_pic1), item.getImage1());
            setViewVisibility(item.getImage1IsMe(),holder.getView(R.id.tv_image_stata1));
            // Each optional slot hides both its thumbnail and its card container when empty and
            // shows them again when set, so recycled rows do not keep old pictures.
            if (!TextUtils.isEmpty(item.getImage2())) {
                setVisibility2(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic2), item.getImage2());
                setVisibility2(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                setViewVisibility(item.getImage2IsMe(),holder.getView(R.id.tv_image_stata2));
            } else {
                setVisibility2(holder.getView(R.id.giv_pic2), View.GONE);
                setVisibility2(holder.getView(R.id.cv_card_layout2), View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage3())) {
                setVisibility2(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadThumbnail(holder.getView(R.id.giv_pic3), item.getImage3());
                setVisibility2(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setViewVisibility(item.getImage3IsMe(),holder.getView(R.id.tv_image_stata3));
            } else {
                setVisibility2(holder.getView(R.id.giv_pic3), View.GONE);
                setVisibility2(holder.getView(R.id.cv_card_layout3), View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage4())) {
                setVisibility2(holder.getView(R.id.tv_more_pic), View.VISIBLE);
            } else {
                setVisibility2(holder.getView(R.id.tv_more_pic), View.GONE);
            }
        }
        //图片的点击事件
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picture clicks skip the isPopup gate and open the previewer at an index into
                // getMediaList. For example, with image1 and image2 set, tapping pic2 opens index
                // 1.
                CommonUtils.previewImages(context, 0, getMediaList(item));

            }
        });
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtils.previewImages(context, 1, getMediaList(item));

            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image3 sits at index 1 when image2 is empty, because getMediaList drops empty
                // entries.
                CommonUtils.previewImages(context, TextUtils.isEmpty(item.getImage2()) ? 1 : 2, getMediaList(item));

            }
        });
        //更多图片的事件
        holder.getView(R.id.tv_more_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens at index 2, the third image in the list, not the
                // fourth.
                CommonUtils.previewImages(context, 2, getMediaList(item));

            }
        });
        //点赞事件
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                    return;
                }
                if (getLikeListener() != null) {
                    getLikeListener().onClick(position);
                }
            }
        });

        // An empty voice URL or one shorter than 5 characters counts as absent, and the same
        // length rule applies to the video below. This check runs for every trends type, so it can
        // show the voice block again after applyLayoutForType hid it.
        if (!TextUtils.isEmpty(item.getVoice()) && item.getVoice().length() >= 5) {
            setVisibility2(holder.getView(R.id.cl_voice_layout), View.VISIBLE);
            // getMultimediaTime() goes straight to formatTime, unlike the card voice time, which
            // is parsed from a string.
            setTextSafe(holder.getView(R.id.tv_voice_time), AudioPlayer.formatTime(item.getMultimediaTime()));
        } else {
            setVisibility2(holder.getView(R.id.cl_voice_layout), View.GONE);
        }
        //点击播放语音
        holder.getView(R.id.ll_play_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity) context));
                    return;
                }
                ViewAnimUtils.startClickAnimation(holder.getView(R.id.ll_play_voice));
                AudioPlayer.startCountdownWithIcon(getPlayPosition(), holder.getView(R.id.ll_play_voice), (ImageView) holder.getView(R.id.iv_play_icon), (TextView) holder.getView(R.id.tv_voice_time), item.getMultimediaTime());
                RecordingItem item2 = new RecordingItem();
                item2.setLength((int) item.getMultimediaTime());
                item2.setFilePath(item.getVoice());
                item2.setUserHeader(item.getHeadImage());
                item2.setId(position);
                EvBusUtils.postMsg(item2, 130);
            }
        });
        //视频列表
        if (!TextUtils.isEmpty(item.getVideo()) && item.getVideo().length() >= 5) {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            // The cover is loaded from the video URL itself with a fixed query suffix appended,
            // rather than from a separate thumbnail field.
            loadImageWithPlaceholder(holder.getView(R.id.giv_video_pic), item.getVideo()+"?vframe/jpg/offset/1");
        } else {
            setVisibility2(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }
        //视频的点击事件
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                    return;
                }
                // Plays the plain video URL, without the suffix used for the cover.
                PlayVideoActivity.start(context, item.getVideo());
            }
        });
        //打赏点击事件
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
                    DialogManager.getInstance().showContactDialog(((BaseActivity)context));
                    return;
                }
                if (getRewardListener() != null) {
                    getRewardListener().onReward(position);
                }
            }
        });

    }

    /**
     * 构建图片列表
     *
     * @return
     */

    public final List<LocalMedia> getMediaList(DynamicBean item) {
        // Adds image1 to image4 in order and skips empty entries, so indexes shift when a middle
        // image is missing. For example, images 1, 3 and 4 give a list of size 3 with image3 at
        // index 1. Returns an empty list when all four are empty.
        List<LocalMedia> selectList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImage1())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(item.getImage1() + "");
            selectList.add(localMedia);
        }
        if (!TextUtils.isEmpty(item.getImage2())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(item.getImage2() + "");
            selectList.add(localMedia);
        }
        if (!TextUtils.isEmpty(item.getImage3())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(item.getImage3() + "");
            selectList.add(localMedia);
        }
        if (!TextUtils.isEmpty(item.getImage4())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(item.getImage4() + "");
            selectList.add(localMedia);
        }
        return selectList;
    }




    public LikeListener getLikeListener() {
        return likeListener;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }


    /**
     * Receives the position captured when the row was bound. The click does not change the like
     * icon, which follows item.getAction() on the next bind.
     */
    public interface LikeListener {

        void onClick(int position);


    }

    /**
     * Receives the bind-time position of the row whose delete control was tapped.
     */
    public interface DeleteListener {

        void onDelete(int position);
    }

    /**
     * Called only for posts owned by someone other than the logged-in user, with the bind-time
     * position.
     */
    public interface SignUpListener {

        void onSignUp(int position);
    }

    public RewardListener getRewardListener() {
        return rewardListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }
    public SignUpListener getSignUpListener() {
        return signUpListener;
    }

    /**
     * Receives the bind-time position after the isPopup gate has passed.
     */
    public interface RewardListener {

        void onReward(int position);
    }

    /**
     * Sets a baseline for five content blocks. trendsType 1 or 2 shows the text plus the video
     * (multimediaType 1), the voice (2) or the pictures (any other value); 3 shows only the card;
     * 4 hides all five. Any other trendsType leaves these views as they were, and convert
     * overrides several of them afterwards.
     */
    public final void applyLayoutForType(ViewHolder viewHolder,int trendsTyp,int multimediaType){
        if (trendsTyp==1||trendsTyp==2){
            if (multimediaType==1){
                //视频
                setVisibility2((viewHolder.getView(R.id.ll_card_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.cl_voice_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.cl_dy_video_layout)), View.VISIBLE);
                setVisibility2((viewHolder.getView(R.id.ll_pic_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.tv_dy_content)), View.VISIBLE);

            }else if (multimediaType==2){
                //音频
                setVisibility2((viewHolder.getView(R.id.ll_card_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.cl_voice_layout)), View.VISIBLE);
                setVisibility2((viewHolder.getView(R.id.cl_dy_video_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.ll_pic_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.tv_dy_content)), View.VISIBLE);
            }else {
                //图片
                setVisibility2((viewHolder.getView(R.id.ll_card_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.cl_voice_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.cl_dy_video_layout)), View.GONE);
                setVisibility2((viewHolder.getView(R.id.ll_pic_layout)), View.VISIBLE);
                setVisibility2((viewHolder.getView(R.id.tv_dy_content)), View.VISIBLE);
            }
        } else if (trendsTyp==3){
            //名片
            setVisibility2((viewHolder.getView(R.id.ll_card_layout)), View.VISIBLE);
            setVisibility2((viewHolder.getView(R.id.cl_voice_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.cl_dy_video_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.ll_pic_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.tv_dy_content)), View.GONE);
        }else if (trendsTyp==4){
            // At this stage type 4 shows no content block, not even the text.
            setVisibility2((viewHolder.getView(R.id.ll_card_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.cl_voice_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.cl_dy_video_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.ll_pic_layout)), View.GONE);
            setVisibility2((viewHolder.getView(R.id.tv_dy_content)), View.GONE);
        }
    }
}
