/*
 * Fills every view field of DynamicInfoActivity.ViewHolder from one header view in a single
 * constructor pass, using the resource id named on each line. ButterKnife finds this class by the
 * holder's binary name plus "_ViewBinding" when the holder's constructor calls
 * ButterKnife.bind(this, view), so renaming either side breaks the lookup. Every lookup is
 * optional: a layout that lacks an id leaves that field null instead of failing. The quoted field
 * name passed with each lookup is used in the error raised when a found view has the wrong type.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;

import pl.droidsonroids.gif.GifImageView;


public class DynamicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder gets its views only through this constructor. In the shown code, source is the
   * header inflated from item_dynamic_layout, and any id not under it stays null. Each line writes
   * a separate field, so the order of the lookups does not matter.
   */
  public DynamicInfoActivity$ViewHolder_ViewBinding(DynamicInfoActivity.ViewHolder target,
      View source) {
    // Header row. bindDynamicView shows tvAgeBoy when sex is 1 and tvAge otherwise, so only one of
    // the two age views is visible at a time.
    target.rlHeaderLineBg = Utils.findOptionalViewAsType(source, R.id.rl_header_line_bg, "field 'rlHeaderLineBg'", RoundRelativeLayout.class);
    target.civDyHeader = Utils.findOptionalViewAsType(source, R.id.civ_dy_header, "field 'civDyHeader'", GlideImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDyTime = Utils.findOptionalViewAsType(source, R.id.tv_dy_time, "field 'tvDyTime'", TextView.class);
    target.tvAge = Utils.findOptionalViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findOptionalViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvToChart = Utils.findOptionalViewAsType(source, R.id.tv_to_chart, "field 'tvToChart'", TextView.class);
    // tvDyContent holds the post text, or for card posts the card's extra info. The two CardViews
    // wrap the second and third pictures and are shown and hidden together with them.
    target.tvDyContent = Utils.findOptionalViewAsType(source, R.id.tv_dy_content, "field 'tvDyContent'", TextView.class);
    target.cvCardLayout2 = Utils.findOptionalViewAsType(source, R.id.cv_card_layout2, "field 'cvCardLayout2'", CardView.class);
    target.cvCardLayout3 = Utils.findOptionalViewAsType(source, R.id.cv_card_layout3, "field 'cvCardLayout3'", CardView.class);
    // Each of these labels is visible only when the matching image's IsMe flag is exactly 1.
    target.tvImageStata1 = Utils.findOptionalViewAsType(source, R.id.tv_image_stata1, "field 'tvImageStata1'", TextView.class);
    target.tvImageStata2 = Utils.findOptionalViewAsType(source, R.id.tv_image_stata2, "field 'tvImageStata2'", TextView.class);
    target.tvImageStata3 = Utils.findOptionalViewAsType(source, R.id.tv_image_stata3, "field 'tvImageStata3'", TextView.class);
    target.gifView = Utils.findOptionalViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    // Card-post widgets. The five RoundTextView chips get fixed default labels when their field is
    // empty. The card voice duration is reset when playback completes.
    target.givCardIcon = Utils.findOptionalViewAsType(source, R.id.giv_card_icon, "field 'givCardIcon'", GlideImageView.class);
    target.rtvMeType = Utils.findOptionalViewAsType(source, R.id.rtv_me_type, "field 'rtvMeType'", RoundTextView.class);
    target.rtvLikeType = Utils.findOptionalViewAsType(source, R.id.rtv_like_type, "field 'rtvLikeType'", RoundTextView.class);
    target.rtvJineng = Utils.findOptionalViewAsType(source, R.id.rtv_jineng, "field 'rtvJineng'", RoundTextView.class);
    target.rtvTimeCard = Utils.findOptionalViewAsType(source, R.id.rtv_time_card, "field 'rtvTimeCard'", RoundTextView.class);
    target.rtvAdress = Utils.findOptionalViewAsType(source, R.id.rtv_adress, "field 'rtvAdress'", RoundTextView.class);
    target.tvCardVoiceTime = Utils.findOptionalViewAsType(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", TextView.class);
    target.llYuyinLayouts = Utils.findOptionalViewAsType(source, R.id.ll_yuyin_layouts, "field 'llYuyinLayouts'", LinearLayout.class);
    // Container for the whole card block; applyTrendsLayout makes it visible only for post type 3.
    target.llCardLayout = Utils.findOptionalViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
    // Video thumbnail and its container. The container stays visible only when the video URL has
    // at least five characters.
    target.givVideoPic = Utils.findOptionalViewAsType(source, R.id.giv_video_pic, "field 'givVideoPic'", GlideImageView.class);
    target.clDyVideoLayout = Utils.findOptionalViewAsType(source, R.id.cl_dy_video_layout, "field 'clDyVideoLayout'", ConstraintLayout.class);
    // Picture row. givPic1 needs image1, givPic2 and givPic3 follow image2 and image3, and
    // tvMorePic appears only when image4 is set.
    target.givPic1 = Utils.findOptionalViewAsType(source, R.id.giv_pic1, "field 'givPic1'", GlideImageView.class);
    target.givPic2 = Utils.findOptionalViewAsType(source, R.id.giv_pic2, "field 'givPic2'", GlideImageView.class);
    target.givPic3 = Utils.findOptionalViewAsType(source, R.id.giv_pic3, "field 'givPic3'", GlideImageView.class);
    target.tvMorePic = Utils.findOptionalViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", RoundTextView.class);
    target.llPicLayout = Utils.findOptionalViewAsType(source, R.id.ll_pic_layout, "field 'llPicLayout'", LinearLayout.class);
    // Voice row of non-card posts. Its duration text and play icon are switched by toggleAudio and
    // restored by the player's completion listener.
    target.tvVoiceTime = Utils.findOptionalViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.clVoiceLayout = Utils.findOptionalViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    target.tvAdress = Utils.findOptionalViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvVipStataDy = Utils.findOptionalViewAsType(source, R.id.tv_vip_stata_dy, "field 'tvVipStataDy'", TextView.class);
    target.tvShanchu = Utils.findOptionalViewAsType(source, R.id.tv_shanchu, "field 'tvShanchu'", TextView.class);
    // ivBowseIcon is always set to the gray coin icon, and tvBrowseNum shows the coin count rather
    // than a view count.
    target.ivBowseIcon = Utils.findOptionalViewAsType(source, R.id.iv_bowse_icon, "field 'ivBowseIcon'", ImageView.class);
    target.ivCardPlayIcon = Utils.findOptionalViewAsType(source, R.id.iv_card_play_icon, "field 'ivCardPlayIcon'", ImageView.class);
    target.ivPlayIcon = Utils.findOptionalViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.tvBrowseNum = Utils.findOptionalViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    // Enroll button and enrolled count for card posts, plus the reward row whose tap starts the
    // tipping flow.
    target.tvBaoming = Utils.findOptionalViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.tvCardNumUser = Utils.findOptionalViewAsType(source, R.id.tv_card_num_user, "field 'tvCardNumUser'", TextView.class);
    target.llDashangLayout = Utils.findOptionalViewAsType(source, R.id.ll_dashang_layout, "field 'llDashangLayout'", LinearLayout.class);
    // Like group. tvNoNum is filled with the comment count, not a dislike count.
    target.ivLikeIcon = Utils.findOptionalViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeNum = Utils.findOptionalViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llDianzan = Utils.findOptionalViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.ivNoIcon = Utils.findOptionalViewAsType(source, R.id.iv_no_icon, "field 'ivNoIcon'", ImageView.class);
    target.tvNoNum = Utils.findOptionalViewAsType(source, R.id.tv_no_num, "field 'tvNoNum'", TextView.class);
    target.llDiancai = Utils.findOptionalViewAsType(source, R.id.ll_diancai, "field 'llDiancai'", LinearLayout.class);
    // tvMoreText is always hidden by bindDynamicView. tvPinglunNum carries the comment-count
    // heading. tvUserTag shows the verification label.
    target.tvMoreText = Utils.findOptionalViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.tvPinglunNum = Utils.findOptionalViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.tvUserTag = Utils.findOptionalViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
  }

  /**
   * No teardown is done here; the holder's fields are left as assigned.
   */
  @Override
  public void unbind() {
  }
}
