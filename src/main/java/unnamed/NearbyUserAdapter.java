/*
 * Binds each user bean to one row of the nearby-users list, filling in the avatar, name, online
 * indicator, distance, a province·city·age line and a real-photo badge. In app type 15 it also
 * labels a chat button and sends its taps to the listener set through setListener. Tapping the row
 * checks DialogManager, then either shows a contact dialog or opens the user's profile.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.Global;

import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * 附近用户列表 adapter
 */
public class  NearbyUserAdapter extends BaseRecyclerAdapter<BaseBean> {

  /**
   * Only read when labelling the app-type-15 chat button; the value 3 selects the video label.
   */
  public int chatMode = 4;

  public NearbyUserAdapter(List<BaseBean> dataList) {
    super(dataList);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_friends_nearby;
  }

  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  @Override
  public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
    super.setOnItemClickListener(listener);
  }

  @Override
  public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, final int position,final BaseBean item) {
    // 头像
    loadImageWithActivity(holder.getView(R.id.iv_avatar), item.getUserheads());
    // 名字
    setTextSafe(holder.getView(R.id.tv_name), item.getNick());
    // 在线状态
    if (item.getOnlineTime() > 0) {
      setVisibility2(holder.getView(R.id.ll_online), View.VISIBLE);
    } else {
      setVisibility2(holder.getView(R.id.ll_online), View.GONE);
    }
    // A nonzero time then overrides that choice: the indicator stays only if TimeUtils returns
    // non-empty text for the time divided by 1000, passed as a string.
    if (item.getOnlineTime() != 0) {
      if (!TextUtils.isEmpty(TimeUtils.getRecentOnline("" + item.getOnlineTime() / 1000))) {
        setVisibility2(holder.getView(R.id.ll_online), View.VISIBLE);
      } else {
        setVisibility2(holder.getView(R.id.ll_online), View.GONE);
      }
    }
    // 距离
    String distance = ContactHelper.formatDistance(item.getDistance());
    setTextSafe(holder.getView(R.id.tv_distance), distance);
    // 城市年龄
    setTextSafe(holder.getView(R.id.tv_info), String.format("%s·%s·%s岁", item.getProvince(), item.getCity(), item.getAge()));
        if (item.getAuthRealPhoto() == 1) {
       setVisibility2(holder.getView(R.id.iv_real), View.VISIBLE);
    } else {
      setVisibility2(holder.getView(R.id.iv_real), View.GONE);
    }

    if (AppBuildInfo.appType == 15) {
      // 打招呼
      long userIdLong = UserManager.getLong("say_hi_to_" + item.getUserId(), 0);
      // Chat mode 3 always reads video; otherwise the say_hi_to_<userId> value, which defaults to
      // 0 when absent, picks the greeting label (0) or the private-message label (any other
      // value).
      setTextSafe(holder.getView(R.id.tv_chat), chatMode == 3 ? "视频" : userIdLong == 0 ? "打招呼" : "私信");

      View chatView = holder.getView(R.id.tv_chat);

      chatView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps are dropped until setListener supplies a listener; the row position is captured
          // at bind time.
          if (listener != null) {
            listener.onClick(position);
          }
        }
      });
    }
    holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If DialogManager refuses, nothing opens; the popup flag is read only after this check,
        // and only when a global config exists.
        if (!DialogManager.getInstance().canOpenChat((BaseActivity) context)) {
          return;
        }
				if ( Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup()==1) {
          DialogManager.getInstance().showContactDialog((BaseActivity) context);
        } else {
          ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
              .withString("targeId", item.getUserId())
              .navigation();
        }
      }

    });
  }

  public NearbyUserAdapter.OnItemClickListener listener;

  public void setListener(NearbyUserAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  public static interface OnItemClickListener {

    public void onClick(int position);
  }
}
