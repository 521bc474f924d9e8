/*
 * Binds UserLikeActivity's views and click handling to an inflated layout, and undoes the binding
 * in unbind. The constructor looks up each id in source and stores the view in the activity's
 * public field. For each clickable view it also keeps the view in a field of its own and attaches
 * a debouncing listener that forwards to onViewClicked, where the view's id picks the action.
 * unbind may run only once: it drops the activity reference, nulls every bound field and detaches
 * each stored listener.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;

import net.ibhkfvu.cxlv.R;


public class UserLikeActivity_ViewBinding implements Unbinder {
  /**
   * The target activity. unbind sets it to null, and a second unbind call detects the cleared
   * bindings through that null.
   */
  public UserLikeActivity activity;

  /**
   * These view fields are kept only so unbind can remove the click listeners set on them; there is
   * one per clickable id.
   */
  public View topBackView;

  public View topRightView;

  public View lanqiuView;

  public View wangzherongyaoView;

  public View kanshuView;

  public View lvyouView;

  public View lolView;

  public View changgeView;

  public View chijiView;

  public View jianshenView;

  public View kandianyingView;

  public View kanxiaoshuoView;

  public View tiaowuView;

  public UserLikeActivity_ViewBinding(final UserLikeActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // missing from the layout, so a layout that lacks any bound id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // castView checks the found view against the field's type and reports the same description if
    // the type does not match.
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so it is looked up and cast in one step and no view is kept
    // for unbind.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input field needs no listener, so it uses the same one-step lookup as the title.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Each preset tag below repeats one pattern: look up the view, cast it to RoundTextView, keep
    // it for unbind and forward clicks to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_lanqiu, "field 'tvLanqiu' and method 'onViewClicked'");
    target.tvLanqiu = Utils.castView(view, R.id.tv_lanqiu, "field 'tvLanqiu'", RoundTextView.class);
    lanqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangzherongyao, "field 'tvWangzherongyao' and method 'onViewClicked'");
    target.tvWangzherongyao = Utils.castView(view, R.id.tv_wangzherongyao, "field 'tvWangzherongyao'", RoundTextView.class);
    wangzherongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanshu, "field 'tvKanshu' and method 'onViewClicked'");
    target.tvKanshu = Utils.castView(view, R.id.tv_kanshu, "field 'tvKanshu'", RoundTextView.class);
    kanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lvyou, "field 'tvLvyou' and method 'onViewClicked'");
    target.tvLvyou = Utils.castView(view, R.id.tv_lvyou, "field 'tvLvyou'", RoundTextView.class);
    lvyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lol, "field 'tvLol' and method 'onViewClicked'");
    target.tvLol = Utils.castView(view, R.id.tv_lol, "field 'tvLol'", RoundTextView.class);
    lolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changge, "field 'tvChangge' and method 'onViewClicked'");
    target.tvChangge = Utils.castView(view, R.id.tv_changge, "field 'tvChangge'", RoundTextView.class);
    changgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chiji, "field 'tvChiji' and method 'onViewClicked'");
    target.tvChiji = Utils.castView(view, R.id.tv_chiji, "field 'tvChiji'", RoundTextView.class);
    chijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianshen, "field 'tvJianshen' and method 'onViewClicked'");
    target.tvJianshen = Utils.castView(view, R.id.tv_jianshen, "field 'tvJianshen'", RoundTextView.class);
    jianshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to TextView rather than RoundTextView, to match the field's declared type in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_kandianying, "field 'tvKandianying' and method 'onViewClicked'");
    target.tvKandianying = Utils.castView(view, R.id.tv_kandianying, "field 'tvKandianying'", TextView.class);
    kandianyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo' and method 'onViewClicked'");
    target.tvKanxiaoshuo = Utils.castView(view, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo'", RoundTextView.class);
    kanxiaoshuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaowu, "field 'tvTiaowu' and method 'onViewClicked'");
    target.tvTiaowu = Utils.castView(view, R.id.tv_tiaowu, "field 'tvTiaowu'", RoundTextView.class);
    tiaowuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the reference is cleared, so its fields can still be
    // nulled through the local.
    UserLikeActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call throw.
    this.activity = null;

    // Nulling the fields lets the activity outlive its views without still holding them.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etContent = null;
    target.tvLanqiu = null;
    target.tvWangzherongyao = null;
    target.tvKanshu = null;
    target.tvLvyou = null;
    target.tvLol = null;
    target.tvChangge = null;
    target.tvChiji = null;
    target.tvJianshen = null;
    target.tvKandianying = null;
    target.tvKanxiaoshuo = null;
    target.tvTiaowu = null;

    // Each listener captures target, so removing them keeps the views from holding the activity
    // reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    lanqiuView.setOnClickListener(null);
    lanqiuView = null;
    wangzherongyaoView.setOnClickListener(null);
    wangzherongyaoView = null;
    kanshuView.setOnClickListener(null);
    kanshuView = null;
    lvyouView.setOnClickListener(null);
    lvyouView = null;
    lolView.setOnClickListener(null);
    lolView = null;
    changgeView.setOnClickListener(null);
    changgeView = null;
    chijiView.setOnClickListener(null);
    chijiView = null;
    jianshenView.setOnClickListener(null);
    jianshenView = null;
    kandianyingView.setOnClickListener(null);
    kandianyingView = null;
    kanxiaoshuoView.setOnClickListener(null);
    kanxiaoshuoView = null;
    tiaowuView.setOnClickListener(null);
    tiaowuView = null;
  }
}
