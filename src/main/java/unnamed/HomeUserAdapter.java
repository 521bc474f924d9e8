/*
 * Binds a list of BaseBean user records to rows of a recycler list, one row per bean. convert
 * fills the avatar, name, online marker, sex and VIP badges, age, signature, tag, a job or
 * location line and up to three trend thumbnails, then attaches click handlers. Several branches
 * read the logged-in user's sex and the global config at bind time, so a row shows the values
 * current when it was last bound. Chat-button taps go to OnPositionClickListener or open a chat
 * directly, row taps go to a contact dialog or a profile route, and thumbnail taps open a
 * previewer fed by buildLocalMedia.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

public class HomeUserAdapter extends BaseRecyclerAdapter<BaseBean> {

    /**
     * Read inside the chat-button click handler when the tap happens, not at bind time, so a
     * listener set later also applies to rows already bound; if it is null the tap does nothing.
     */
    public OnPositionClickListener clickListener;

    public void setClickListener(OnPositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HomeUserAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_xz;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(final ViewHolder holder, final int position, final BaseBean baseBean) {
        ImageLoader.getInstance().load(baseBean.getUserheads(), (ImageView) holder.getView(R.id.iv_avatar));
        // getNick() must not be null, since trim is called on it.
        setTextSafe(holder.getView(R.id.tv_name), baseBean.getNick().trim());

        if (baseBean.getOnlineTime() != 0) {
            // The online time is divided by 1000 and turned into a string, e.g. 1500000 becomes
            // "1500"; only whether the returned text is empty is used, to show or hide the marker.
            String onlineTime = TimeUtils.getOnlineStatus(baseBean.getOnlineTime() / 1000 + "");
            if (TextUtils.isEmpty(onlineTime)) {
                setVisibility2(holder.getView(R.id.tv_online), View.GONE);
            } else {
                setVisibility2(holder.getView(R.id.tv_online), View.VISIBLE);
            }
        } else {
            setVisibility2(holder.getView(R.id.tv_online), View.GONE);
        }
        // A bean with sex 2 never shows the VIP badge; for any other sex the badge is hidden when
        // the VIP state is 1, or when it is above 1 with vipHide set to 1, e.g. state 3 with
        // vipHide 0 shows it.
        if (baseBean.getSex() == 2) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.sex_symbol);
            holder.getView(R.id.ll_sex).setBackgroundResource(R.drawable.shape_sex_age_bg);
            holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.male_symbol_boy);
            holder.getView(R.id.ll_sex).setBackgroundResource(R.drawable.shape_sex_age_boy_bg);
            if (baseBean.getVipState() > 1 && baseBean.vipHide == 1) {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
            } else if (baseBean.getVipState() == 1) {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_vip_stata).setVisibility(View.VISIBLE);
                ContactHelper.setVipState(baseBean.getVipState(), baseBean.getVipLv(), ((TextView) holder.getView(R.id.tv_vip_stata)));
            }
        }

        // Formatting with "%s" turns the age into its string form.
        setTextSafe(holder.getView(R.id.tv_info), String.format("%s", baseBean.getAge()));
        setTextSafe(holder.getView(io.rong.callkit.R.id.tv_sign), baseBean.signature);

        // The tag is shown only when the config's isVipJoinDa is not 2 and smType is non-empty;
        // the two branches set the same text and differ only in background.
        if (!(Global.getGlobalConfig().getIsVipJoinDa() == 2) && !TextUtils.isEmpty(baseBean.smType)) {
            holder.getView(R.id.tv_attr_mine).setVisibility(View.VISIBLE);
            if (TextUtils.equals("斯".toUpperCase(), baseBean.smType)) {
                ((TextView) holder.getView(R.id.tv_attr_mine)).setText(baseBean.smType);
                holder.getView(R.id.tv_attr_mine).setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                ((TextView) holder.getView(R.id.tv_attr_mine)).setText(baseBean.smType);
                holder.getView(R.id.tv_attr_mine).setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        } else {
            holder.getView(R.id.tv_attr_mine).setVisibility(View.GONE);
        }

        // The line depends on the viewer, not the listed user: a viewer with sex 1 sees the job or
        // an empty string, anyone else sees province and city joined by a dot.
        if (UserManager.getCurrentLoginInfo().getAppUser().getSex() == 1) {
            setTextSafe(holder.getView(R.id.tv_city), String.format("%s", !TextUtils.isEmpty(baseBean.getJob()) ? baseBean.getJob() : ""));
        } else {
            setTextSafe(holder.getView(R.id.tv_city), String.format("%s·%s", baseBean.getProvince(), baseBean.getCity()));
        }

        // For a viewer with sex 2 the label comes from the isVipBistro flag or a stored per-user
        // long keyed by the user id, which defaults to 0 and picks the first label.
        if (UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
            if (UserManager.getCurrentGlobalInfo().isVipBistro == 2) {
                setTextSafe(holder.getView(R.id.tv_chat), "私信");
            } else {
                long time = UserManager.getLong("say_hi_to_" + baseBean.getUserId(), 0);
                setTextSafe(holder.getView(R.id.tv_chat), time == 0 ? "打招呼" : "私信");
            }
            holder.getView(R.id.tv_chat).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Passes the bound position, so the listener is told which row's button
                        // was tapped.
                        clickListener.onClick(position);
                    }
                }
            });
        } else {
            holder.getView(R.id.tv_chat).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Other viewers skip the listener and open the chat directly with the listed
                    // user's id and nick.
                    ChartActivity.startChat(context, baseBean.getUserId(), baseBean.getNick(), "0", "");
                }
            });
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This gate runs before either branch, so a false result blocks both the dialog
                // and the profile. The cast requires context to be a BaseActivity.
                if (!DialogManager.getInstance().canOpenChat((BaseActivity) context)) return;
                // The config is null-checked here; an isPopup of 1 shows the contact dialog
                // instead of the profile.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog((BaseActivity) context);
                } else {
                    ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", baseBean.getUserId()).navigation();
                }
            }
        });

        // The container shows only for a non-null, non-empty list; the second and third thumbnails
        // each need their index to exist and hold a non-empty URL, and every URL gets the same
        // fixed query suffix.
        if (baseBean.trendImages != null && !baseBean.trendImages.isEmpty()) {
            holder.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(baseBean.trendImages.get(0) + "?imageView2/2/h/900", ((ImageView) holder.getView(R.id.iv_img1)));
            if (baseBean.trendImages.size() > 1 && !TextUtils.isEmpty(baseBean.trendImages.get(1))) {
                holder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(baseBean.trendImages.get(1) + "?imageView2/2/h/900", ((ImageView) holder.getView(R.id.iv_img2)));
            } else {
                holder.getView(R.id.iv_img2).setVisibility(View.GONE);
            }

            if (baseBean.trendImages.size() > 2 && !TextUtils.isEmpty(baseBean.trendImages.get(2))) {
                holder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(baseBean.trendImages.get(2) + "?imageView2/2/h/900", ((ImageView) holder.getView(R.id.iv_img3)));
            } else {
                holder.getView(R.id.iv_img3).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_img).setVisibility(View.GONE);
        }

        // These handlers are attached whatever the thumbnails' visibility, and each rebuilds the
        // preview list from trendImages at tap time.
        holder.getView(R.id.iv_img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.previewImages(context, 0, buildLocalMedia(baseBean.trendImages));
            }
        });
        holder.getView(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.previewImages(context, 1, buildLocalMedia(baseBean.trendImages));
            }
        });
        holder.getView(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<LocalMedia> media = buildLocalMedia(baseBean.trendImages);
                // The third thumbnail opens the last entry of the built list rather than a fixed
                // index 2.
                CommonUtils.previewImages(context, media.size() - 1, media);
            }
        });

    }

    /**
     * Receives the adapter position of the row whose chat button was tapped.
     */
    public interface OnPositionClickListener {
        void onClick(int position);
    }

    // Wraps the first three non-empty image URLs as LocalMedia for the previewer
    public final List<LocalMedia> buildLocalMedia(ArrayList<String> urls) {
        // Empty entries are skipped, so the result holds zero to three items and later ones move
        // down, e.g. ["a", "", "c"] gives two items with c at index 1; urls must not be null, and
        // each path goes through IconResolver.resolve.
        List<LocalMedia> list = new ArrayList<>();

        if (urls.size() > 0 && !TextUtils.isEmpty(urls.get(0))) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(IconResolver.resolve(urls.get(0)));
            list.add(localMedia);
        }
        if (urls.size() > 1 && !TextUtils.isEmpty(urls.get(1))) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(IconResolver.resolve(urls.get(1)));
            list.add(localMedia);
        }
        if (urls.size() > 2 && !TextUtils.isEmpty(urls.get(2))) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(IconResolver.resolve(urls.get(2)));
            list.add(localMedia);
        }

        return list;
    }
}
