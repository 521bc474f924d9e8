/*
 * Binds PicPreViewActivity's six buttons and one further clickable view to its layout. For each id
 * the constructor finds the view in source, casts it to Button when a field exists, and keeps the
 * raw view in a matching field here. It then sets a debouncing listener that forwards to
 * onViewClicked. unbind clears the six button fields once and throws if called again.
 */
package com.ralteno.ddc.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import io.rong.imkit.R;


public class PicPreViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there so the bindings are released only once.
   */
  public PicPreViewActivity target;

  /**
   * Each of the seven View fields keeps its clicked view, and unbind does not clear them.
   */
  public View imageView;

  public View voiceView;

  public View videoView;

  public View takeView;

  public View previewPicView;

  public View previewVideoView;

  /**
   * Has no typed counterpart on the activity, since preview_premiss is only wired for clicks.
   */
  public View previewPremissView;

  public PicPreViewActivity_ViewBinding(final PicPreViewActivity target, View source) {
    this.target = target;

    View view;
    // Uses io.rong.imkit's R for this id and net.ibhkfvu.cxlv's R for the rest, mirroring the
    // activity's annotations.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", Button.class);
    imageView = view;
    // Debouncing keeps quick repeated taps from opening the gallery more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // voice, video, take and the two preview buttons reach onViewClicked too, where the switch
    // ignores their ids.
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = Utils.castView(view, net.ibhkfvu.cxlv.R.id.voice, "field 'voice'", Button.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, net.ibhkfvu.cxlv.R.id.video, "field 'video'", Button.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.take, "field 'take' and method 'onViewClicked'");
    target.take = Utils.castView(view, net.ibhkfvu.cxlv.R.id.take, "field 'take'", Button.class);
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.preview_pic, "field 'previewPic' and method 'onViewClicked'");
    target.previewPic = Utils.castView(view, net.ibhkfvu.cxlv.R.id.preview_pic, "field 'previewPic'", Button.class);
    previewPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.preview_video, "field 'previewVideo' and method 'onViewClicked'");
    target.previewVideo = Utils.castView(view, net.ibhkfvu.cxlv.R.id.preview_video, "field 'previewVideo'", Button.class);
    previewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because no field receives this view, so no castView is
    // needed.
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.preview_premiss, "method 'onViewClicked'");
    previewPremissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // preview_premiss has no field to clear, so six fields are nulled while seven listeners stay
    // attached.
    target.image = null;
    target.voice = null;
    target.video = null;
    target.take = null;
    target.previewPic = null;
    target.previewVideo = null;
  }
}
