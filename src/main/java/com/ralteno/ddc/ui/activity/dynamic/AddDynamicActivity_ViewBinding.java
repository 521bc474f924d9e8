/*
 * Binds the views of AddDynamicActivity's post editor by id and stores each one in a field of the
 * activity. Ten of these views also get a debouncing click listener. All ten listeners forward to
 * the single onViewClicked(View), which must tell the sources apart by the view passed in. Each
 * clickable view is also kept in a field of this binding, so unbind can remove its listener after
 * the activity's fields are nulled. unbind may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;

import net.ibhkfvu.cxlv.R;


public class AddDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; its null value marks the binding as released.
   */
  public AddDynamicActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so its listener can be removed
   * even after the activity's field is nulled.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View ivAddPicView;

  public View ivAddVideoView;

  public View ivAddVoiceView;

  public View cvVideoLayoutView;

  public View tvAddressView;

  public View llPlayVoiceView;

  public View tvCancelView;

  public View ivVideoAddView;

  @UiThread
  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast into the
    // field, and then given the listener.
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and the method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that get no click handler use findRequiredViewAsType, which finds and casts in one
    // step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Both the back icon and the right-hand title text reach the same onViewClicked, so that
    // method has to branch on the view.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast fails unless the layout declares et_content as a TextInputEditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = Utils.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    ivAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The media row, picture grid and video thumbnail are bound for the activity to fill and are
    // not clickable here.
    target.llMediaLayout = Utils.findRequiredViewAsType(source, R.id.ll_media_layout, "field 'llMediaLayout'", LinearLayout.class);
    target.gvPicLayout = Utils.findRequiredViewAsType(source, R.id.gv_pic_layout, "field 'gvPicLayout'", GridView.class);
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_video_layout, "field 'cvVideoLayout' and method 'onViewClicked'");
    // The whole video card is clickable, not just its thumbnail.
    target.cvVideoLayout = Utils.castView(view, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
    cvVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    // The layout id tv_adress_dynamic feeds the field tvAddress; the names differ, so renaming
    // either side must keep the pair matched.
    view = Utils.findRequiredView(source, R.id.tv_adress_dynamic, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_adress_dynamic, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
    // The voice-playback row is clickable as a whole, while its play icon and duration text are
    // bound separately with no listener.
    target.llPlayVoice = Utils.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
    llPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clVoiceLayout = Utils.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    // tv_cancel is resolved through the call-kit library's R class instead of the app's own, so
    // the id must exist in the merged resources under that name.
    view = Utils.findRequiredView(source, io.rong.callkit.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, io.rong.callkit.R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    // Four tag text slots are bound one by one beside the rvLabel list, and none of them gets a
    // listener.
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
    target.tvBiaoqian1 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
    target.tvBiaoqian2 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
    target.tvBiaoqian3 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
    // The cast requires iv_video_add to be declared as an ImageFilterView in the layout.
    target.ivVideoAdd = Utils.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageFilterView.class);
    ivVideoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is nulled, so the activity's fields can still
    // be cleared.
    AddDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-three bound fields on the activity, releasing its references to the layout.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etContent = null;
    target.ivAddPic = null;
    target.ivAddVideo = null;
    target.ivAddVoice = null;
    target.llMediaLayout = null;
    target.gvPicLayout = null;
    target.ivVideoPic = null;
    target.cvVideoLayout = null;
    target.tvVoiceTime = null;
    target.tvAddress = null;
    target.llPlayVoice = null;
    target.clVoiceLayout = null;
    target.tvCancel = null;
    target.ivPlayIcon = null;
    target.tvBiaoqian = null;
    target.tvBiaoqian1 = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;
    target.rvLabel = null;
    target.ivVideoAdd = null;

    // Listeners are removed through this binding's own references, because the activity fields
    // above are already null.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    cvVideoLayoutView.setOnClickListener(null);
    cvVideoLayoutView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llPlayVoiceView.setOnClickListener(null);
    llPlayVoiceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivVideoAddView.setOnClickListener(null);
    ivVideoAddView = null;
  }
}
