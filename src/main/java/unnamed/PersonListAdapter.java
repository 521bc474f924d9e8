/*
 * Binds BaseBean rows for a person list whose behaviour depends on a mode fixed at construction.
 * In mode 1 a row tap opens a chat. Modes 2 and 3 add a follow-state button wired to
 * ActionClickListener or FollowClickListener, and mode 4 adds a remove button that calls
 * removeFriend. Those listeners and their callbacks read the mode through the static getMode and
 * change the same bean instance that convert bound.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class PersonListAdapter extends BaseRecyclerAdapter<BaseBean> {

    /**
     * Any value other than 1 to 4 matches no case in convert, so the avatar URL and target id stay
     * empty strings.
     */
    public int mode = 1;

    public PersonListAdapter(List<BaseBean> mDatas,int mode) {
        super(mDatas);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_list;
    }

    public interface RemoveCallback {
        void onRemoved();
    }

    /**
     * Requires a logged-in user, since the id and token come from the login bean. The signature
     * covers userId followed by targetId, so ids "u1" and "t9" sign "u1t9". The loading dialog is
     * dismissed only in onError or onComplete.
     */
    public final void removeFriend(String targerId, RemoveCallback callback) {
        CommonUtils.showLoading(context, "正在删除...");

        BaseModel baseModel = new BaseModel();
        String userId = UserActionManager.getInstance().getLoginBean().getAppUser().getId();
        String sign = SignUtils.sign(userId + targerId);
        baseModel.setSign(sign);
        baseModel.setId(userId);
        baseModel.setTargetId(targerId);
        String token = UserActionManager.getInstance().getLoginBean().getAppUser().getToken();
        baseModel.setToken(token);
        ApiClient.getInstance().getApi().deleteBlack(baseModel.getSign(), baseModel.getTargetId(), baseModel.getToken(), "7", baseModel.getId())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {

                        // Only status 200 counts as success and triggers the callback. Any other
                        // status only shows the server message as a toast.
                        if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                            CommonUtils.showToast("移除成功");

                            callback.onRemoved();

                        } else {

                            CommonUtils.showToast("" + baseObjectBean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Clearing the dialog on both terminal events closes it whether the
                        // request fails or completes.
                        CommonUtils.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                        CommonUtils.dismissLoading();
                    }
                });
    }

    /**
     * Fills one row in this order: name, age badge, level badge, then the mode-specific avatar,
     * target id and right button, and finally the click targets, which all use the resolved target
     * id.
     */
    @Override
    public void convert(ViewHolder holder, int position, BaseBean bean) {
        String imgUrl = "";
        String  targetId="";


        //昵称
        setTextSafe(holder.getView(R.id.tv_name),bean.getNick());

        //男
        if(bean.getSex()==1){
            // 年龄
            setVisibility2(holder.getView(R.id.tv_age),View.GONE);
            // Sex 1 shows tv_age_boy and hides tv_age. Any other value, such as 0 or 2, does the
            // reverse, so one row never shows both.
            setVisibility2(holder.getView(R.id.tv_age_boy),View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age_boy),bean.getAge()+"");
        }else{
            setVisibility2(holder.getView(R.id.tv_age),View.VISIBLE);
            setVisibility2(holder.getView(R.id.tv_age_boy),View.GONE);
            setTextSafe(holder.getView(R.id.tv_age),bean.getAge()+"");

        }


        //隐身的贵族
        if(bean.getVipState()>1&&bean.wealthHide==1){
            // The level badge is hidden only when vipState is above 1 and wealthHide is 1.
            // Otherwise sex 2 gets the ml icon, white text and ml background, and every other sex
            // gets the cf style.
            holder.getView(R.id.ll_level).setVisibility(View.GONE);
        }else{
            if(bean.getSex()==2) {
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_ml);
                setTextSafe(holder.getView(R.id.tv_level),ContactHelper.getLevelText(bean.getSex(),bean.wealthOrCharm));
                ((TextView)holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.white));

                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_ml);
            }else{
                ((ImageFilterView) holder.getView(io.rong.callkit.R.id.iv_icon)).setImageResource(R.drawable.ic_list_cf);
                setTextSafe(holder.getView(R.id.tv_level),ContactHelper.getLevelText(bean.getSex(),bean.wealthOrCharm));
                ((TextView)holder.getView(R.id.tv_level)).setTextColor(context.getResources().getColor(R.color.rj_color));
                holder.getView(R.id.ll_level).setBackgroundResource(R.drawable.shape_round_bg_cf);

            }

            holder.getView(R.id.ll_level).setVisibility(View.VISIBLE);
        }


        // Mode 1 reads userHand and userId, while modes 2 to 4 read headImage and id.
        switch (mode){
            case 1:
                //头像
                imgUrl = bean.getUserHand();
                targetId = bean.getUserId();

                setVisibility2(holder.getView(R.id.tv_right_dis), View.GONE);
                break;
            case 2:
                imgUrl = bean.getHeadImage();
                targetId = bean.getId();

                //我关注的  需要调接口取消
                setVisibility2(holder.getView(R.id.tv_right_dis), View.VISIBLE);
                //以isMutual为准，为1就是相互关注
                if (bean.getIsMutual() == 1) {
                    setTextSafe(holder.getView(R.id.tv_right_dis),"相互关注");
                } else {
                    setTextSafe(holder.getView(R.id.tv_right_dis),"取消关注");
                }
                // The bean and position are passed along so the result callback can update and
                // re-post this exact bean.
                holder.getView(R.id.tv_right_dis).setOnClickListener(new ActionClickListener(this, bean, position));


                break;

            case 3:
                imgUrl = bean.getHeadImage();
                targetId = bean.getId();

                //和我关注的 需要调接口关注回去

                setVisibility2(holder.getView(R.id.tv_right_dis), View.VISIBLE);
                //相互关注
                if (bean.getIsMutual() == 1) {
                    setTextSafe(holder.getView(R.id.tv_right_dis),"相互关注");
                } else {
                    setTextSafe(holder.getView(R.id.tv_right_dis),"回关");
                }
                // Because isMutual is read on click rather than at bind time, the button follows
                // whatever value the callbacks last wrote into the bean.
                holder.getView(R.id.tv_right_dis).setOnClickListener(new FollowClickListener(this, bean));


                break;

            case 4:
                imgUrl = bean.getHeadImage();
                targetId = bean.getId();

                setVisibility2(holder.getView(R.id.tv_right_dis), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_right_dis),"移除");
                //给个移除的按钮
                holder.getView(R.id.tv_right_dis).setOnClickListener(v -> {
                    removeFriend(bean.getId(), new ActionPostCallback(this, bean, position));
                });
                break;
        }
        // Copied into a final local because targetId is reassigned above and the anonymous
        // listeners below must capture a final value.
        final String targerId1 = targetId;
        holder.getView(R.id.civ_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开他的信息界面
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", targerId1).navigation();
            }
        });

        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at tap time. Mode 1 opens a chat with the nickname, mode 4 only
                // shows a blocked-user toast, and every other mode opens the same profile page as
                // the avatar.
                if (getMode(PersonListAdapter.this) == 1) {
                    ChartActivity.start(context, targerId1, bean.getNick(), "0","");
                } else if (getMode(PersonListAdapter.this) == 4) {
                    CommonUtils.showToast("该用户已被你拉黑！无法查看Ta的个人信息哦");
                } else {
                    //打开他的信息界面
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", targerId1).navigation();
                }
            }
        });

        //头像
        ImageLoader.getInstance().load(imgUrl, (ImageView) holder.getView(R.id.civ_header));

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    /**
     * Static accessor that the listener and callback classes use to tag the bean with this
     * adapter's mode.
     */
    public static int getMode(PersonListAdapter adapter) {
        return adapter.mode;
    }
}
