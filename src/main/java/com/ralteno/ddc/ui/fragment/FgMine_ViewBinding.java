/*
 * Wires the views from an FgMine layout onto an FgMine instance and routes taps on seven of them
 * to its onViewClicked(View). The constructor looks up each id inside the given root view, casts
 * the view to the field's type and assigns it on target. For each clickable view it also keeps the
 * raw view in one of this binding's fields. unbind uses those seven fields to detach the
 * listeners, so it must run on the same instance that did the binding. It leaves the view fields
 * on target assigned.
 */
package com.ralteno.ddc.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import net.app.main.R;


/**
 * Each public View field holds one clickable view only so unbind can clear its listener; it stays
 * null until the constructor reaches the matching lookup.
 */
public class FgMine_ViewBinding implements Unbinder {
  public View topRightIconView;
  public View vidoTagView;
  public View dynamicListView;
  public View giftListView;
  public View vipBannerView;
  public View albumView;
  public View moreInfoView;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the requested
   * class, ButterKnife's Utils throws with the quoted field description in its message, so the
   * inflated layout must contain all of these ids. The reused local view carries each clickable
   * view from lookup to cast to listener setup.
   */
  public FgMine_ViewBinding(final FgMine target, View source) {
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right_icon, "field 'ivTopRight'", ImageView.class);
    topRightIconView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once. The tapped view is passed on
    // so the fragment can tell which of the seven was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    target.givUserHeader = Utils.findRequiredViewAsType(source, R.id.giv_user_header, "field 'givUserHeader'", ImageFilterView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvVoideMore = Utils.findRequiredViewAsType(source, R.id.tv_voide_more, "field 'tvVoideMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vido_tag, "field 'rlVidoTag' and method 'onViewClicked'");
    target.rlVidoTag = Utils.castView(view, R.id.rl_vido_tag, "field 'rlVidoTag'", RoundRelativeLayout.class);
    vidoTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMydynameicCunt = Utils.findRequiredViewAsType(source, R.id.tv_mydynameic_cunt, "field 'tvMydynameicCunt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_dynamic_list, "field 'clDynamicList' and method 'onViewClicked'");
    target.clDynamicList = Utils.castView(view, R.id.cl_dynamic_list, "field 'clDynamicList'", ConstraintLayout.class);
    dynamicListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiamandNum = Utils.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_gift_list, "field 'clGiftList' and method 'onViewClicked'");
    target.clGiftList = Utils.castView(view, R.id.cl_gift_list, "field 'clGiftList'", ConstraintLayout.class);
    giftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideoIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon1, "field 'ivVideoIcon1'", GlideImageView.class);
    target.tvVideo1Tag = Utils.findRequiredViewAsType(source, R.id.tv_video1_tag, "field 'tvVideo1Tag'", RoundTextView.class);
    target.ivVideoIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon2, "field 'ivVideoIcon2'", GlideImageView.class);
    target.tvVideo2Tag = Utils.findRequiredViewAsType(source, R.id.tv_video2_tag, "field 'tvVideo2Tag'", RoundTextView.class);
    target.rrlVideoLayout2 = Utils.findRequiredViewAsType(source, R.id.rrl_video_layout2, "field 'rrlVideoLayout2'", RoundRelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVipStata = Utils.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
    target.ivVideoIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon3, "field 'ivVideoIcon3'", GlideImageView.class);
    target.tvVideo3Tag = Utils.findRequiredViewAsType(source, R.id.tv_video3_tag, "field 'tvVideo3Tag'", RoundTextView.class);
    target.rrlVideoLayout3 = Utils.findRequiredViewAsType(source, R.id.rrl_video_layout3, "field 'rrlVideoLayout3'", RoundRelativeLayout.class);
    target.clVideoLayout = Utils.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
    target.ivPlayIconVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_icon_video, "field 'ivPlayIconVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.giv_mine_vip_banner, "field 'givMineVipBanner' and method 'onViewClicked'");
    target.givMineVipBanner = Utils.castView(view, R.id.giv_mine_vip_banner, "field 'givMineVipBanner'", GlideImageView.class);
    vipBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clRoot'", ConstraintLayout.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    // This id comes from io.rong.callkit's R class rather than the app's, yet it is still searched
    // for inside source, so the inflated layout must contain a view with that id.
    target.tvSign = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The album and more-info views are looked up only to receive a click listener; nothing is
    // assigned on target, and this binding's fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.cl_album, "method 'onViewClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_info, "method 'onViewClicked'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Each field is nulled after its listener is cleared, so a second call finds all seven null and
   * does nothing. Removing the listeners drops the anonymous classes that hold target, so the
   * views stop forwarding clicks to the fragment.
   */
  @Override
  public void unbind() {
    if (topRightIconView != null) {
      topRightIconView.setOnClickListener(null);
      topRightIconView = null;
    }
    if (vidoTagView != null) {
      vidoTagView.setOnClickListener(null);
      vidoTagView = null;
    }
    if (dynamicListView != null) {
      dynamicListView.setOnClickListener(null);
      dynamicListView = null;
    }
    if (giftListView != null) {
      giftListView.setOnClickListener(null);
      giftListView = null;
    }
    if (vipBannerView != null) {
      vipBannerView.setOnClickListener(null);
      vipBannerView = null;
    }
    if (albumView != null) {
      albumView.setOnClickListener(null);
      albumView = null;
    }
    if (moreInfoView != null) {
      moreInfoView.setOnClickListener(null);
      moreInfoView = null;
    }
  }
}
