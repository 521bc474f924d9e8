/*
 * Shows another user's profile and the actions on it. initView binds the adapters and builds a
 * two-tab pager with a photo grid and a video list. It hides the actions on one's own page, then
 * calls loadOtherInfo; onResume also calls loadUserTime each time the screen comes back. Every
 * presenter answer reaches onSuccess and is routed by tag: 10 fills the page through showInfo, 12
 * opens the chat, 56 stores the free count, 61 reports the block, and any other tag is taken as
 * the say-hello reply. otherInfo is written by showInfo and setFollowed, and read by the follow,
 * chat, report, photo-set and video actions.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.NormoaImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.Albums;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.UserCardBean;
import com.ralteno.ddc.bean.UserDescBean;
import com.ralteno.ddc.bean.UserVideosBean;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AlbumBannerAdapter;
import unnamed.CommonUtils;
import unnamed.ContactHelper2;
import unnamed.DialogManager;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserActionManager;
import unnamed.UserManager;
import unnamed.UserPresenter;
import unnamed.VideoListAdapter;

/**
 * Another user's page (route /ui/user/OtherInfoActivity2, extra "targeId"): photos, profile, labels,
 * the public album and the videos, and the actions follow, say hello, contact, chat, report and
 * block. Data: xingBarOtherPage (tag 10), the free views left (tag 56).
 */
@Route(path = "/ui/user/OtherInfoActivity2")
public class OtherInfoActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    /**
     * The id from the "targeId" extra. It goes into requests as otherId or targetId and is
     * compared with one's own id to hide the actions.
     */
    public String targetId;

    @BindView(R.id.tv_otherinfo_title)
    public TextView tvOtherinfoTitle;
    @BindView(R.id.iv_follow)
    public ImageView ivFollow;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.cl_title_layout)
    public ConstraintLayout clTitleLayout;
    @BindView(R.id.btn_look_group)
    public Button btnLookGroup;
    @BindView(R.id.ll_say_hello)
    public LinearLayout llSayHello;
    @BindView(R.id.ll_check_wx)
    public LinearLayout llCheckWx;
    @BindView(R.id.iv_add_friend_icon)
    public ImageView ivAddFriendIcon;
    @BindView(R.id.ll_check_chart)
    public LinearLayout llCheckChart;
    @BindView(R.id.ll_other_tag)
    public LinearLayout llOtherTag;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.v_top_title_tag)
    public View vTopTitleTag;
    @BindView(R.id.home_banner)
    public Banner homeBanner;
    @BindView(R.id.tv_name2)
    public TextView tvName2;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_online)
    public TextView tvOnline;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.iv_real)
    public TextView ivReal;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.iv_car_icon)
    public ImageView ivCarIcon;
    @BindView(R.id.tv_car_name)
    public TextView tvCarName;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_hobby)
    public TextView tvHobby;
    @BindView(R.id.tv_appointment)
    public TextView tvAppointment;
    @BindView(R.id.tv_declaration)
    public TextView tvDeclaration;
    @BindView(R.id.ll_other_car_layout)
    public LinearLayout llOtherCarLayout;
    @BindView(R.id.tv_label_title)
    public TextView tvLabelTitle;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.rv_info)
    public RecyclerView rvInfo;
    @BindView(R.id.ll_gender)
    public LinearLayout llGender;
    @BindView(R.id.space_option)
    public Space spaceOption;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    /**
     * The signed-in user's cached info; every request takes its id and token from here.
     */
    public LoginBean loginBean;
    /** The page shown; null until tag 10 arrives, and the actions that need it wait for it. */
    public LoginBean otherInfo;
    /** Free contact views left today (tag 56). */
    public int freeWechatViews;
    /**
     * showInfo fills this with the albums of type 1 only; both the grid and its preview read this
     * same list.
     */
    public List<Albums> publicAlbums = new ArrayList<>();
    public List<UserVideosBean> videos = new ArrayList<>();
    public NormoaImageAdapter albumAdapter;
    public VideoListAdapter videoAdapter;
    public InfoAdapter infoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_info;
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        // Read before any request is built, because newModel and the click actions all use it.
        targetId = getIntent().getStringExtra("targeId");
        presenter = new UserPresenter();
        presenter.attachView(this);

        infoAdapter = new InfoAdapter();
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(infoAdapter);

        // Tab 1: the public photos; tab 2: the videos.
        GridView albumGrid = new GridView(this);
        // Built in code rather than in the layout; ViewsPagerAdapter adds each view to the pager
        // when its page is created.
        albumGrid.setNumColumns(3);
        albumAdapter = new NormoaImageAdapter(this, publicAlbums);
        albumGrid.setAdapter(albumAdapter);
        // The preview list is rebuilt on every tap from publicAlbums, so it matches what showInfo
        // last loaded.
        albumGrid.setOnItemClickListener((parent, view, position, id) ->
                CommonUtils.previewImages(this, position, toLocalMedia(publicAlbums)));
        RecyclerView videoList = new RecyclerView(this);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoListAdapter(videos);
        videoAdapter.setMode(2);
        // A video opens TA's videos (写真集), where a tap plays it.
        videoAdapter.setOnItemClickListener((view, position) -> OtherVideoActivity.start(this, otherInfo));
        videoList.setAdapter(videoAdapter);
        viewpager.setAdapter(new ViewsPagerAdapter(albumGrid, videoList));
        // Titles follow the pager's page order: album grid first, video list second.
        tabLayout.setViewPager(viewpager, new String[]{"相册", "视频"});

        // Does nothing until tag 10 has filled otherInfo, which supplies the nick, sex and paid
        // flag.
        btnLookGroup.setOnClickListener(v -> {
            if (otherInfo != null) {
                PicListActivity.start(this, targetId, otherInfo.getAppUser().getNick(),
                        otherInfo.getAppUser().getSex(), otherInfo.getIsPay());
            }
        });

        // The own page has no actions.
        if (loginBean.getAppUser().getId().equals(targetId)) {
            llOtherTag.setVisibility(View.GONE);
            ivFollow.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }
        loadInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, including the first one after initView. This model sets id
        // rather than userId, and signs the own id only.
        BaseModel model = new BaseModel();
        model.setId(loginBean.getAppUser().getId());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        presenter.loadUserTime(model);
    }

    public final void loadInfo() {
        presenter.loadOtherInfo(newModel());
    }

    /** userId, otherId, token, and the sign over the two ids. */
    public final BaseModel newModel() {
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setOtherId(targetId);
        model.setToken(loginBean.getAppUser().getToken());
        // The two ids are joined before signing; for example, ids "12" and "34" are signed as
        // "1234".
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + targetId));
        return model;
    }

    public final void showInfo(LoginBean info) {
        // Stored first, because the follow, chat, report, photo-set and video actions all read it.
        otherInfo = info;
        AppUserBean user = info.getAppUser();
        UserDescBean desc = info.getUserDesc();
        UserCardBean card = info.getUserQrCode();
        tvOtherinfoTitle.setText(user.getNick());
        tvName2.setText(user.getNick());
        // Adding "" makes the int age into text; setText with a bare int would be taken as a
        // resource id.
        tvAge.setText(user.getAge() + "");
        // Sex 1 gets the boy symbol and background; any other value gets the other pair.
        ivGender.setImageResource(user.getSex() == 1 ? R.mipmap.male_symbol_boy : R.mipmap.sex_symbol);
        llGender.setBackgroundResource(user.getSex() == 1 ? R.drawable.shape_sex_age_boy_bg : R.drawable.shape_sex_age_bg);
        tvId.setText("ID:" + user.getId());
        // The online status is always hidden on this screen.
        tvOnline.setVisibility(View.GONE);
        // The badge shows only when a description exists and authRealPhoto is 1.
        ivReal.setVisibility(desc != null && desc.getAuthRealPhoto() == 1 ? View.VISIBLE : View.GONE);
        tvDistance.setText(desc == null ? "" : formatDistance(desc.getDistance()));
        llOtherCarLayout.setVisibility(desc != null && desc.getAuthCar() == 1 ? View.VISIBLE : View.GONE);
        // This text is fixed; only the row's visibility depends on authCar.
        tvCarName.setText("已认证车主");
        // An empty job hides the view. setText still runs with "", so text from an earlier load
        // does not stay.
        tvJob.setVisibility(TextUtils.isEmpty(user.job) ? View.GONE : View.VISIBLE);
        tvJob.setText(textOr(user.job, ""));
        tvHobby.setText(textOr(card == null ? null : card.getHobby(), "未填写"));
        tvAppointment.setText(textOr(card == null ? null : card.getMyType(), "未填写"));
        tvDeclaration.setText(textOr(card == null ? null : card.getSignature(), "这个人很懒，什么都没写"));
        String labels = desc == null ? null : desc.getLabel();
        tvLabelTitle.setVisibility(TextUtils.isEmpty(labels) ? View.GONE : View.VISIBLE);
        tvLabel.setVisibility(TextUtils.isEmpty(labels) ? View.GONE : View.VISIBLE);
        // Comma-separated labels are shown with two spaces between them; for example, "a,b"
        // becomes "a  b".
        tvLabel.setText(labels == null ? "" : labels.replace(",", "  "));
        ivFollow.setImageResource(info.getIsAttention() == 1 ? R.mipmap.dianzan : R.mipmap.dianzan_gray);

        // A row is added only for a filled value, in a fixed order: height, weight, education and
        // ID check from the description, then constellation, city, liked type and skill. For
        // example, a height of 170 and a set city give two rows.
        List<String> rows = new ArrayList<>();
        if (desc != null) {
            if (desc.getBodyHeight() > 0) rows.add("身高：" + desc.getBodyHeight() + "cm");
            if (desc.getBodyWeight() > 0) rows.add("体重：" + desc.getBodyWeight() + "kg");
            if (!TextUtils.isEmpty(desc.getEducation())) rows.add("学历：" + desc.getEducation());
            if (desc.getAuthIdCard() == 1) rows.add("实名认证：已认证");
        }
        if (!TextUtils.isEmpty(user.getConstellation())) rows.add("星座：" + user.getConstellation());
        if (!TextUtils.isEmpty(user.getCity())) rows.add("城市：" + user.getCity());
        if (card != null && !TextUtils.isEmpty(card.getLikeType())) rows.add("喜欢类型：" + card.getLikeType());
        if (card != null && !TextUtils.isEmpty(card.getMakeFiendSkill())) rows.add("交友技能：" + card.getMakeFiendSkill());
        infoAdapter.setRows(rows);

        // Cleared and refilled in place, then albumAdapter is notified below.
        publicAlbums.clear();
        List<Albums> bannerAlbums = new ArrayList<>();
        if (info.getAlbums() != null) {
            for (Albums album : info.getAlbums()) {
                if (album.getType() == 1) {
                    publicAlbums.add(album);
                }
            }
        }
        bannerAlbums.addAll(publicAlbums);
        // With no public photos, the banner gets one entry built from the avatar, so it is never
        // empty.
        if (bannerAlbums.isEmpty()) {
            Albums head = new Albums();
            head.setPhoto(user.getUserheads());
            bannerAlbums.add(head);
        }
        homeBanner.setAdapter(new AlbumBannerAdapter(this, bannerAlbums));
        // The preview uses bannerAlbums, so with no public photos it shows the avatar.
        homeBanner.setOnBannerListener((data, position) ->
                CommonUtils.previewImages(this, position, toLocalMedia(bannerAlbums)));
        albumAdapter.notifyDataSetChanged();

        videos.clear();
        if (info.getUserVideos() != null) {
            videos.addAll(info.getUserVideos());
        }
        // The list passed is the same instance as videos, and the adapter is also notified.
        videoAdapter.setData(videos);
        videoAdapter.notifyDataSetChanged();
    }

    /** Meters as "850m" or "1.2km". */
    public final String formatDistance(int meters) {
        // Below 1000 the value is shown as whole meters; from 1000 up it is shown in km with one
        // decimal. For example, 850 gives "850m" and 1234 gives "1.2km". String.format uses the
        // default locale, so the decimal mark can be a comma.
        return meters < 1000 ? meters + "m" : String.format("%.1fkm", meters / 1000f);
    }

    public final String textOr(String text, String fallback) {
        // Null and empty text both take the fallback.
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    public final List<LocalMedia> toLocalMedia(List<Albums> list) {
        List<LocalMedia> medias = new ArrayList<>();
        for (Albums album : list) {
            LocalMedia media = new LocalMedia();
            media.setPath(album.getPhoto());
            medias.add(media);
        }
        return medias;
    }

    @OnClick({R.id.iv_follow, R.id.iv_more, R.id.ll_say_hello, R.id.ll_check_wx, R.id.ll_check_chart, R.id.iv_back, R.id.cv_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                // A tap before tag 10 arrives does nothing, because toggleFollow reads otherInfo.
                if (otherInfo != null) {
                    toggleFollow();
                }
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.ll_say_hello:
                // Takes the two ids directly, and its reply is handled in the default branch of
                // onSuccess.
                presenter.sayHi(loginBean.getAppUser().getId(), targetId);
                break;
            case R.id.ll_check_wx:
                // Passes the free count from the last tag 56 answer, which is 0 until one arrives,
                // and the price read from global info under "xbapp_price".
                ContactHelper2.checkContactAccess(this, freeWechatViews, targetId, UserManager.getGlobalInfoFromKey("xbapp_price"));
                break;
            case R.id.ll_check_chart:
                // The chat opens only in onSuccess, when tag 12 comes back with status 200.
                presenter.checkChart(newModel());
                break;
            case R.id.cv_dynamic:
                // Opens the dynamic list by route, passing this user's id as "user_id".
                ARouter.getInstance().build("/ui/dynamic/DynamicListActivity").withString("user_id", targetId).navigation();
                break;
        }
    }

    /**
     * Following goes through the VIP check; a second tap unfollows (the add endpoint answers 403
     * "已取消" when the user was already followed).
     */
    public final void toggleFollow() {
        if (otherInfo.getIsAttention() == 1) {
            // Already followed: success keeps the followed state and onFail marks the user
            // unfollowed; onError leaves the icon as it is.
            UserActionManager.addAttention(targetId, new UserActionManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    setFollowed(true);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onFail() {
                    setFollowed(false);
                }
            });
        } else {
            // Not yet followed: only success changes the state and icon; an error or failure
            // leaves them unchanged.
            UserActionManager.checkVipAndAddAttention(this, targetId, new UserActionManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    showToast("关注成功");
                    setFollowed(true);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    public final void setFollowed(boolean followed) {
        // Posted to the UI thread because it touches a view. It is skipped if otherInfo or the
        // bound icon is null by then.
        runOnUiThread(() -> {
            if (otherInfo == null || ivFollow == null) return;
            // isAttention is updated so the next tap of follow takes the matching branch in
            // toggleFollow.
            otherInfo.isAttention = followed ? 1 : 0;
            ivFollow.setImageResource(followed ? R.mipmap.dianzan : R.mipmap.dianzan_gray);
        });
    }

    public final void showMoreDialog() {
        // Only the two middle options are given text. The dialog is dismissed first, and then the
        // tapped option's id picks the action.
        DialogManager.getInstance().showTypeSelectDialog(this, "", "举报", "拉黑", "", "取消", (holder, view, dialog) -> {
            dialog.dismiss();
            switch (view.getId()) {
                case R.id.tv_content_1:
                    // The nick is empty when the page has not loaded.
                    ComplaintActivity.start(this, targetId, otherInfo == null ? "" : otherInfo.getAppUser().getNick());
                    break;
                case R.id.tv_content_2:
                    CommonUtils.showConfirmDialog(this, "温馨提示", "拉黑后将不再收到对方的消息，是否确认？", "取消", "确认", null, v -> {
                        BaseModel model = new BaseModel();
                        model.setUserId(loginBean.getAppUser().getId());
                        // Uses targetId rather than otherId, with the same two-id sign as
                        // newModel; its answer is handled as tag 61.
                        model.setTargetId(targetId);
                        model.setToken(loginBean.getAppUser().getToken());
                        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + targetId));
                        presenter.addBlack(model);
                    });
                    break;
            }
        });
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // Answers that arrive after the views are unbound, which leaves tvName2 null, are dropped.
        if (result == null || tvName2 == null) return;
        switch (result.getTag()) {
            case 10:
                if (result.getStatus() == 200 && result.getData() != null) {
                    showInfo(result.getData());
                } else {
                    showToast(result.getMsg());
                }
                break;
            case 12:
                if (result.getStatus() == 200) {
                    // The nick is empty when the page has not loaded.
                    ChartActivity.startChat(this, targetId, otherInfo == null ? "" : otherInfo.getAppUser().getNick(), "0", "");
                } else {
                    showToast(result.getMsg());
                }
                break;
            case 56:
                if (result.getStatus() == 200 && result.getData() != null) {
                    // Only a status 200 answer with data changes the count; otherwise the previous
                    // value stays.
                    freeWechatViews = result.getData().getFreeWatchWechat();
                }
                break;
            case 61:
                showToast(result.getStatus() == 200 ? "已拉黑" : result.getMsg());
                break;
            default:
                // sayHi answers untagged.
                showToast(result.getStatus() == 200 ? "打招呼成功" : result.getMsg());
                break;
        }
    }

    /** One text row per profile item ("身高：170cm"). */
    public static class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * setRows replaces this reference outright rather than copying into it.
         */
        public List<String> rows = new ArrayList<>();

        public void setRows(List<String> list) {
            rows = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // setPadding takes pixels, and setTextSize with a single float takes sp.
            text.setPadding(0, 8, 0, 8);
            text.setTextSize(14);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }
    }

    /** Pages that are plain views, one per tab. */
    public static class ViewsPagerAdapter extends PagerAdapter {
        /**
         * Fixed at construction, so position i is always pages[i] and the count never changes.
         */
        public final View[] pages;

        public ViewsPagerAdapter(View... pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is the view itself, so checking identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added each time the pager creates that position;
            // destroyItem removes it from the container again.
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
