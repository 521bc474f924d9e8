/*
 * Wraps an inflated chat-service screen layout and exposes its child views as typed final fields,
 * so callers avoid repeated lookups. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or by calling bind directly on a view they
 * already inflated. The bind method looks up every required child by resource id, in a fixed
 * order. It fails fast with a NullPointerException naming the first id it cannot find. Most ids
 * come from net.ibhkfvu.cxlv.R, but the conversation container id comes from io.rong.callkit.R.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.flyco.roundview.RoundTextView;

import io.rong.callkit.R;

/**
 * Immutable holder: every field is assigned once in the constructor and the constructor does no
 * lookups, so a valid instance should come from bind.
 */
public final class ActivityChartServiceBinding {
  /**
   * The top-level view of the inflated layout, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout conversation;

  @NonNull
  public final CardView cvIsguanzhu;

  /**
   * Nested binding for the included title layout, built by TitleBinding.bind on the view found
   * under in_title.
   */
  @NonNull
  public final TitleBinding inTitle;

  @NonNull
  public final ImageView ivCarIcon;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivShipingrenzheng;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llOtherCarLayout;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RoundTextView tvAdressaa;

  @NonNull
  public final RoundTextView tvBiaoqian;

  @NonNull
  public final RoundTextView tvBiaoqian2;

  @NonNull
  public final RoundTextView tvBiaoqian3;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDiaNumaa;

  @NonNull
  public final RoundTextView tvGuanzhu;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Stores the given references as they are. It does not check them against a layout, so passing
   * views from a different hierarchy would not be caught here.
   */
  public ActivityChartServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout conversation, @NonNull CardView cvIsguanzhu,
      @NonNull TitleBinding inTitle, @NonNull ImageView ivCarIcon, @NonNull ImageView ivRenzheng,
      @NonNull ImageView ivShipingrenzheng, @NonNull ImageView ivUserHeader,
      @NonNull LinearLayout llOtherCarLayout, @NonNull RelativeLayout main,
      @NonNull RoundTextView tvAdressaa, @NonNull RoundTextView tvBiaoqian,
      @NonNull RoundTextView tvBiaoqian2, @NonNull RoundTextView tvBiaoqian3,
      @NonNull TextView tvCarName, @NonNull TextView tvDiaNumaa, @NonNull RoundTextView tvGuanzhu,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.conversation = conversation;
    this.cvIsguanzhu = cvIsguanzhu;
    this.inTitle = inTitle;
    this.ivCarIcon = ivCarIcon;
    this.ivRenzheng = ivRenzheng;
    this.ivShipingrenzheng = ivShipingrenzheng;
    this.ivUserHeader = ivUserHeader;
    this.llOtherCarLayout = llOtherCarLayout;
    this.main = main;
    this.tvAdressaa = tvAdressaa;
    this.tvBiaoqian = tvBiaoqian;
    this.tvBiaoqian2 = tvBiaoqian2;
    this.tvBiaoqian3 = tvBiaoqian3;
    this.tvCarName = tvCarName;
    this.tvDiaNumaa = tvDiaNumaa;
    this.tvGuanzhu = tvGuanzhu;
    this.tvUserNick = tvUserNick;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChartServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own root view
    // and not the parent. When a parent is given, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(net.ibhkfvu.cxlv.R.layout.activity_chart_service_layout, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null when any required child is absent, so every non-null field of
   * the result is populated.
   */
  @NonNull
  public static ActivityChartServiceBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error message names the view that
    // failed.
    int id;
    // Any break out of this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.conversation;
      FrameLayout conversation = rootView.findViewById(R.id.conversation);
      if (conversation == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.cv_isguanzhu;
      CardView cvIsguanzhu = rootView.findViewById(net.ibhkfvu.cxlv.R.id.cv_isguanzhu);
      if (cvIsguanzhu == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.in_title;
      // The include is found as a plain View, and its own children are resolved by
      // TitleBinding.bind, which may throw for its own missing ids.
      View inTitle = rootView.findViewById(net.ibhkfvu.cxlv.R.id.in_title);
      if (inTitle == null) {
        break missingId;
      }
      TitleBinding binding_inTitle = TitleBinding.bind(inTitle);

      id = net.ibhkfvu.cxlv.R.id.iv_car_icon;
      ImageView ivCarIcon = rootView.findViewById(net.ibhkfvu.cxlv.R.id.iv_car_icon);
      if (ivCarIcon == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.iv_renzheng;
      ImageView ivRenzheng = rootView.findViewById(net.ibhkfvu.cxlv.R.id.iv_renzheng);
      if (ivRenzheng == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.iv_shipingrenzheng;
      ImageView ivShipingrenzheng = rootView.findViewById(net.ibhkfvu.cxlv.R.id.iv_shipingrenzheng);
      if (ivShipingrenzheng == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.iv_user_header;
      ImageView ivUserHeader = rootView.findViewById(net.ibhkfvu.cxlv.R.id.iv_user_header);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.ll_other_car_layout;
      LinearLayout llOtherCarLayout = rootView.findViewById(net.ibhkfvu.cxlv.R.id.ll_other_car_layout);
      if (llOtherCarLayout == null) {
        break missingId;
      }

      // This cast sets no id, so a root that is not a RelativeLayout throws ClassCastException
      // here, not the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = net.ibhkfvu.cxlv.R.id.tv_adressaa;
      RoundTextView tvAdressaa = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_adressaa);
      if (tvAdressaa == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_biaoqian;
      RoundTextView tvBiaoqian = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_biaoqian);
      if (tvBiaoqian == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_biaoqian2;
      RoundTextView tvBiaoqian2 = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_biaoqian2);
      if (tvBiaoqian2 == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_biaoqian3;
      RoundTextView tvBiaoqian3 = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_biaoqian3);
      if (tvBiaoqian3 == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_car_name);
      if (tvCarName == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_dia_numaa;
      TextView tvDiaNumaa = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_dia_numaa);
      if (tvDiaNumaa == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_guanzhu;
      RoundTextView tvGuanzhu = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_guanzhu);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_user_nick;
      TextView tvUserNick = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_user_nick);
      if (tvUserNick == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. rootView is cast again, and that cast matches
      // the main field.
      return new ActivityChartServiceBinding((RelativeLayout) rootView, conversation, cvIsguanzhu,
          binding_inTitle, ivCarIcon, ivRenzheng, ivShipingrenzheng, ivUserHeader, llOtherCarLayout,
          main, tvAdressaa, tvBiaoqian, tvBiaoqian2, tvBiaoqian3, tvCarName, tvDiaNumaa, tvGuanzhu,
          tvUserNick);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
