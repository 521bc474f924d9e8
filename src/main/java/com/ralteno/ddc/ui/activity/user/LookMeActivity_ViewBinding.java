/*
 * Connects LookMeActivity to its layout. It looks up four required views into the activity's
 * fields and sends clicks on the back icon to the no-argument onViewClicked. unbind clears the
 * fields and that listener, and works only once.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;

import net.app.client.R;


public class LookMeActivity_ViewBinding implements Unbinder {
  public LookMeActivity target;

  /**
   * Held only so unbind can remove the back icon's listener.
   */
  public View viewTopBack;

  public LookMeActivity_ViewBinding(LookMeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, naming the field and the method; castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMeActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvUserNum = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
