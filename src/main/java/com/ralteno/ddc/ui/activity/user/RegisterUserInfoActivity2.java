/*
 * Collects the second registration step into the shared registerBean and finishes sign-up in two
 * server rounds. Next validates the form and sends only the nick for checking. A successful tag 27
 * answer calls register(), and its tag 28 answer saves the login and leaves the screen. The avatar
 * pick and the ID-card screen return through onActivityResult, routed by request code. Sex, age,
 * area and avatar live in fields until register copies them into registerBean. The random-nick
 * button fills the nick box through the tag 65 answer.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppBuildInfo;
import unnamed.CommonUtils;
import unnamed.DeviceIdHelper;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * 注册第二步：头像、昵称、性别、年龄、地区，女性另填微信/QQ 和身份认证。 registerBean already holds the
 * phone, password and code of step 1. Next checks the nick (tag 27), then registers (tag 28) and
 * opens the main screen, or the membership screen when a registration fee is due (registerPay 0).
 */
@Route(path = "/ui/user/RegisterUserInfoActivity2")
public class RegisterUserInfoActivity2 extends RegisterBaseActivty<UserPresenter> implements MvpView {

    /**
     * Passed to the image picker and matched in onActivityResult, where the picked list is
     * uploaded.
     */
    public static final int REQUEST_HEADER = 188;
    /**
     * Marks the ID-card screen's result, whose extras are copied straight into registerBean.
     */
    public static final int REQUEST_ID_CARD = 189;
    /**
     * The age dialog lists MAX_AGE - MIN_AGE + 1 = 43 entries, from 18岁 at index 0 to 60岁 at index
     * 42.
     */
    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 60;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.giv_user_header)
    public GlideImageView givUserHeader;
    @BindView(R.id.iv_header_add)
    public ImageView ivHeaderAdd;
    @BindView(R.id.tv_nick_tag)
    public TextView tvNickTag;
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.tv_sex_tag)
    public TextView tvSexTag;
    @BindView(R.id.iv_boy_gou)
    public ImageView ivBoyGou;
    @BindView(R.id.rll_sex_boy)
    public RoundRelativeLayout rllSexBoy;
    @BindView(R.id.iv_girl_gou)
    public ImageView ivGirlGou;
    @BindView(R.id.rll_sex_girl)
    public RoundRelativeLayout rllSexGirl;
    @BindView(R.id.ll_sex_layout)
    public LinearLayout llSexLayout;
    @BindView(R.id.tv_age_tag)
    public TextView tvAgeTag;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_num_tag)
    public TextView tvNumTag;
    @BindView(R.id.tv_def_header)
    public TextView tvDefHeader;
    @BindView(R.id.et_wx_num)
    public EditText etWxNum;
    @BindView(R.id.et_qq_num)
    public EditText etQqNum;
    @BindView(R.id.switch_btn_wechart)
    public Switch switchBtnWechart;
    @BindView(R.id.cl_other_num_layout)
    public LinearLayout clOtherNumLayout;
    @BindView(R.id.tv_shenfenrenzheng)
    public TextView tvShenfenrenzheng;
    @BindView(R.id.iv_suiji)
    public ImageView ivSuiji;
    @BindView(R.id.ll_woman)
    public LinearLayout llWoman;
    @BindView(R.id.tv_area)
    public TextView tvArea;

    /** 1 man, 2 woman, 0 not chosen yet. */
    public int sex;
    /**
     * 0 means no age was chosen yet and is rejected by checkInput. A value set by the dialog is
     * always in 18..60.
     */
    public int age;
    /**
     * province and city stay null until the area dialog returns, and register copies them even
     * when null.
     */
    public String province;
    public String city;
    /** The uploaded avatar; all null when none was uploaded or the default was chosen. */
    public String headUrl;
    public String headKey;
    public String headBucket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_user_info2;
    }

    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("完善资料");
        // The binding gives iv_suiji no listener: it asks the server for a random nick.
        ivSuiji.setOnClickListener(v -> presenter.loadNick());
    }

    /**
     * One handler serves every bound view. Avatar image and plus icon both open the picker, and
     * Next starts validation.
     */
    @OnClick({R.id.iv_top_back, R.id.giv_user_header, R.id.iv_header_add, R.id.rll_sex_boy, R.id.rll_sex_girl,
            R.id.tv_age, R.id.tv_def_header, R.id.tv_shenfenrenzheng, R.id.tv_area, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.giv_user_header:
            case R.id.iv_header_add:
                selectHeader();
                break;
            case R.id.tv_def_header:
                // All three avatar fields are cleared together, so register sends no trace of an
                // earlier upload.
                headUrl = null;
                headKey = null;
                headBucket = null;
                givUserHeader.setImageResource(R.mipmap.zhanweitu_fang);
                break;
            case R.id.rll_sex_boy:
                selectSex(1);
                break;
            case R.id.rll_sex_girl:
                selectSex(2);
                break;
            case R.id.tv_age:
                showAgeDialog();
                break;
            case R.id.tv_area:
                showAreaDialog();
                break;
            case R.id.tv_shenfenrenzheng:
                // Any pagetag but 1 makes UserCardRenzhenActivity hand its fields back instead of
                // submitting them.
                startActivityForResult(new Intent(this, UserCardRenzhenActivity.class).putExtra("pagetag", 2), REQUEST_ID_CARD);
                break;
            case R.id.tv_next:
                checkInput();
                break;
        }
    }

    /**
     * WeChat, QQ and the ID check are asked of women only.
     */
    public final void selectSex(int sex) {
        // Kept for checkInput, which rejects 0, and for register, which copies it and reads the
        // woman-only fields when it is 2.
        this.sex = sex;
        ivBoyGou.setVisibility(sex == 1 ? View.VISIBLE : View.INVISIBLE);
        ivGirlGou.setVisibility(sex == 2 ? View.VISIBLE : View.INVISIBLE);
        // GONE also frees the layout space. Text typed there before switching to man stays in the
        // boxes, but register ignores it unless sex is 2.
        llWoman.setVisibility(sex == 2 ? View.VISIBLE : View.GONE);
    }

    public final void showAgeDialog() {
        // 60 - 18 + 1 = 43 labels.
        final String[] ages = new String[MAX_AGE - MIN_AGE + 1];
        for (int i = 0; i < ages.length; i++) {
            ages[i] = (MIN_AGE + i) + "岁";
        }
        new AlertDialog.Builder(this)
                .setTitle("选择年龄")
                .setItems(ages, (dialog, which) -> {
                    // The tapped index maps back to an age, e.g. which 7 gives 18 + 7 = 25, shown
                    // as ages[7] "25岁".
                    age = MIN_AGE + which;
                    tvAge.setText(ages[which]);
                })
                .show();
    }

    public final void showAreaDialog() {
        // The shared area picker calls back with both names. Only the city is shown, while both
        // are stored for register.
        EditeMyInfoActivity.showAreaDialog(this, (pickedProvince, pickedCity) -> {
            province = pickedProvince;
            city = pickedCity;
            tvArea.setText(pickedCity);
        });
    }

    /**
     * Only one image can be picked. The request code must match the one checked in
     * onActivityResult.
     */
    public final void selectHeader() {
        EditeMyInfoActivity.pickImage(this, REQUEST_HEADER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the avatar and ID-card data as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_HEADER:
                // The picker's result list goes to the uploader, which takes the first entry.
                uploadHeader(PictureSelector.obtainMultipleResult(data));
                break;
            case REQUEST_ID_CARD:
                // The ID-card data lives only in registerBean. The extra keys must match those put
                // by the screen started with REQUEST_ID_CARD.
                registerBean.setName(data.getStringExtra("nameStr"));
                registerBean.setCardNum(data.getStringExtra("numStr"));
                registerBean.setCardImg(data.getStringExtra("imageUrl"));
                registerBean.setIdCardImgBucket(data.getStringExtra("imageBk"));
                registerBean.setIdCardImgKey(data.getStringExtra("imagekey"));
                tvShenfenrenzheng.setText("已填写身份认证");
                break;
        }
    }

    /**
     * 七牛上传头像
     */
    public final void uploadHeader(List<LocalMedia> localMedias) {
        // The callback runs only after a successful upload; on failure the given toast text is
        // used and the previous avatar fields stay.
        EditeMyInfoActivity.uploadFirstImage(this, localMedias, "头像上传失败", uploadFileInfo -> {
            headUrl = uploadFileInfo.getUrl();
            headKey = uploadFileInfo.getKey();
            headBucket = uploadFileInfo.getBucket();
            givUserHeader.load(headUrl);
        });
    }

    /**
     * Nick, sex and age are required; the nick is then checked by the server before registering.
     */
    public final void checkInput() {
        // Trimmed first, so a nick of only spaces counts as empty.
        String nick = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }
        if (sex == 0) {
            showToast("请选择性别");
            return;
        }
        if (age == 0) {
            showToast("请选择年龄");
            return;
        }
        // Only the nick goes to the check. Its answer comes back to onSuccess under tag 27.
        BaseModel baseModel = new BaseModel();
        baseModel.setNick(nick);
        // The dialog is closed by hideLoading once the presenter finishes the request.
        CommonUtils.showLoading(this, "正在检查昵称...");
        presenter.checkNick(baseModel);
    }

    public final void register() {
        // The nick is read again from the box rather than passed from checkInput.
        registerBean.setNick(etNick.getText().toString().trim());
        registerBean.setSex(sex);
        registerBean.setAge(age);
        registerBean.setProvince(province);
        registerBean.setCity(city);
        registerBean.setUserHeads(headUrl);
        registerBean.setHeadKey(headKey);
        registerBean.setHeadBucket(headBucket);
        if (sex == 2) {
            registerBean.setWechatNum(etWxNum.getText().toString().trim());
            registerBean.setQq(etQqNum.getText().toString().trim());
            // The switch state is sent as the string "1" when on and "0" when off.
            registerBean.setWechatState(switchBtnWechart.isChecked() ? "1" : "0");
        }
        // Device id and build version code go with every registration.
        registerBean.setEquipmentId(DeviceIdHelper.getDeviceId(this));
        registerBean.setComeFrom(AppBuildInfo.versionCode);
        // Signed like the code check of step 1: the phone followed by the code.
        registerBean.setSign(SignUtils.sign(registerBean.getPhoneNum() + registerBean.getCheckCode()));
        CommonUtils.showLoading(this, "注册中...");
        // The answer arrives in onSuccess as tag 28.
        presenter.register(registerBean);
    }

    @Override
    public void hideLoading() {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {
        // A null tvTopTitle is taken to mean the views are no longer bound, so a late answer is
        // dropped before any view is touched.
        if (tvTopTitle == null || bean == null) {
            return;
        }
        // One callback serves all three requests, and the tag tells them apart. Other tags are
        // ignored.
        switch (bean.getTag()) {
            // 随机昵称
            case 65:
                if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().getAppUser() != null) {
                    etNick.setText(bean.getData().getAppUser().getNick());
                } else {
                    showToast(bean.getMsg());
                }
                break;
            // 昵称检查
            case 27:
                if (bean.getStatus() == 200) {
                    register();
                } else {
                    showToast(bean.getMsg());
                }
                break;
            // 注册
            case 28:
                if (bean.getStatus() == 200) {
                    LoginBean loginBean = bean.getData();
                    // The whole login is saved, then the token is stored again under its own key.
                    UserManager.saveLoginInfo(loginBean);
                    UserManager.putValue("app_token", loginBean.getAppUser().getToken());
                    showToast("注册成功");
                    // Only registerPay 1 goes straight to the main screen. Any other value opens
                    // the membership screen.
                    if (loginBean.getAppUser().getRegisterPay() == 1) {
                        ARouter.getInstance().build("/ui/MainActivity").navigation();
                    } else {
                        startActivity(new Intent(this, RegisterVipInfoActivity.class));
                    }
                    // The step is closed in both branches, so going back does not return to a
                    // finished form.
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }
}
