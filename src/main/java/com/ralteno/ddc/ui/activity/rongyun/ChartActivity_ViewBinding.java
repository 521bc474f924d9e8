/*
 * Connects a ChartActivity to the views of an inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also
 * attaches click listeners to three of those views, and all three forward to target.onViewClicked.
 * The three clickable views are kept in this object's own fields so unbind can later detach their
 * listeners. unbind is a one-time teardown that clears every stored reference.
 */
package com.ralteno.ddc.ui.activity.rongyun;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.view.MyVerticalTextview;
import com.opensource.svgaplayer.SVGAImageView;

import net.ibhkfvu.cxlv.R;


public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what makes a second unbind throw.
   */
  public ChartActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener. The activity field ivTopBack
   * holds the same view, cast to ImageView.
   */
  public View topBackView;

  /**
   * Same role as topBackView, for the top-right icon.
   */
  public View topRightIconView;

  /**
   * Same role as topBackView, for the tvHelloLayout text.
   */
  public View helloLayoutView;

  /**
   * source is the view tree to search. Each lookup throws if the id is missing or the view has
   * another type, and the quoted description names the field in that error. So a layout edit that
   * drops or retypes one of these ids fails here, instead of leaving a null field to fail later.
   */
  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener: each is fetched as a plain
    // View, cast for the field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, so a double
    // tap reaches onViewClicked once. All three listeners call the same method, which has to tell
    // the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon' and method 'onViewClicked'");
    target.ivTopRightIcon = Utils.castView(view, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    topRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
    target.tvHelloLayout = Utils.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
    helloLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSendFair = Utils.findRequiredViewAsType(source, R.id.ll_send_fair, "field 'llSendFair'", LinearLayout.class);
    target.tvZhongfa = Utils.findRequiredViewAsType(source, R.id.tv_zhongfa, "field 'tvZhongfa'", TextView.class);
    target.tvMessageFair = Utils.findRequiredViewAsType(source, R.id.tv_message_fair, "field 'tvMessageFair'", TextView.class);
    target.tvQuchongzhi = Utils.findRequiredViewAsType(source, R.id.tv_quchongzhi, "field 'tvQuchongzhi'", RoundTextView.class);
    target.llChongnengtiao = Utils.findRequiredViewAsType(source, R.id.ll_chongnengtiao, "field 'llChongnengtiao'", RelativeLayout.class);
    target.ivChargeNum = Utils.findRequiredViewAsType(source, R.id.iv_chargeNum, "field 'ivChargeNum'", ImageView.class);
    target.ivChongnengTag1 = Utils.findRequiredViewAsType(source, R.id.iv_chongneng_tag1, "field 'ivChongnengTag1'", ImageView.class);
    target.ivChongnengTag2 = Utils.findRequiredViewAsType(source, R.id.iv_chongneng_tag2, "field 'ivChongnengTag2'", ImageView.class);
    target.ivChongnengTag3 = Utils.findRequiredViewAsType(source, R.id.iv_chongneng_tag3, "field 'ivChongnengTag3'", ImageView.class);
    target.tvIsonline = Utils.findRequiredViewAsType(source, R.id.tv_isonline, "field 'tvIsonline'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", RoundTextView.class);
    target.cvIsguanzhu = Utils.findRequiredViewAsType(source, R.id.cv_isguanzhu, "field 'cvIsguanzhu'", CardView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.ivRenzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
    target.ivShipingrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shipingrenzheng, "field 'ivShipingrenzheng'", ImageView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
    target.tvBiaoqian2 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
    target.tvBiaoqian3 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    target.tvDiaNumaa = Utils.findRequiredViewAsType(source, R.id.tv_dia_numaa, "field 'tvDiaNumaa'", TextView.class);
    target.tvTisChart = Utils.findRequiredViewAsType(source, R.id.tv_tis_chart, "field 'tvTisChart'", MyVerticalTextview.class);
    target.tvAdressaa = Utils.findRequiredViewAsType(source, R.id.tv_adressaa, "field 'tvAdressaa'", RoundTextView.class);
    target.ivGoDaohang = Utils.findRequiredViewAsType(source, R.id.iv_go_daohang, "field 'ivGoDaohang'", ImageView.class);
    target.llIsCarAnimor = Utils.findRequiredViewAsType(source, R.id.ll_is_car_animor, "field 'llIsCarAnimor'", LinearLayout.class);
    // The field ll_car_layout is filled from the id ll_other_car_layout, so the field name and the
    // layout id differ; search for this id when editing the layout.
    target.ll_car_layout = Utils.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'll_car_layout'", LinearLayout.class);
    target.iv_car_icon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.iv_animor_car_icon = Utils.findRequiredViewAsType(source, R.id.iv_animor_car_icon, "field 'iv_animor_car_icon'", ImageView.class);
    target.tv_animor_car_name = Utils.findRequiredViewAsType(source, R.id.tv_animor_car_name, "field 'tv_animor_car_name'", TextView.class);
    target.clTitleRoot = Utils.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clTitleRoot'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    // This id and the svgaImageView id come from io.rong.callkit.R, not the app's R, so the layout
    // must use those ids for both lookups to succeed.
    target.ivIcon = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.iv_icon, "field 'ivIcon'", ImageFilterView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
  }

  /**
   * Must run at most once. After it returns, every view field on the activity listed here reads
   * null.
   */
  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second call finds target already null and throws, which prevents a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in the same order the constructor set them, so the activity
    // holds no references to the layout's views.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivTopRightIcon = null;
    target.tvHelloLayout = null;
    target.llSendFair = null;
    target.tvZhongfa = null;
    target.tvMessageFair = null;
    target.tvQuchongzhi = null;
    target.llChongnengtiao = null;
    target.ivChargeNum = null;
    target.ivChongnengTag1 = null;
    target.ivChongnengTag2 = null;
    target.ivChongnengTag3 = null;
    target.tvIsonline = null;
    target.ivUserHeader = null;
    target.tvGuanzhu = null;
    target.cvIsguanzhu = null;
    target.tvUserNick = null;
    target.ivRenzheng = null;
    target.ivShipingrenzheng = null;
    target.tvBiaoqian = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;
    target.tvDiaNumaa = null;
    target.tvTisChart = null;
    target.tvAdressaa = null;
    target.ivGoDaohang = null;
    target.llIsCarAnimor = null;
    target.ll_car_layout = null;
    target.iv_car_icon = null;
    target.tv_car_name = null;
    target.iv_animor_car_icon = null;
    target.tv_animor_car_name = null;
    target.clTitleRoot = null;
    target.tvAddress = null;
    target.llLevel = null;
    target.ivIcon = null;
    target.tvLevel = null;
    target.svgaImageView = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable. The saved views are then dropped too.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightIconView.setOnClickListener(null);
    topRightIconView = null;
    helloLayoutView.setOnClickListener(null);
    helloLayoutView = null;
  }
}
