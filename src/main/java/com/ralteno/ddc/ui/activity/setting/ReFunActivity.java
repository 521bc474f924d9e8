/*
 * Collects a refund request and sends it after two steps. confirm checks the text fields one by
 * one and, once all are filled, shows a dialog with the name and account. The dialog's sure button
 * leads to uploadAndSubmit, which uploads the picked screenshots when there are any and passes the
 * resulting list to submit. submit builds the model and calls presenter.refund under a loading
 * dialog. selectedMedia is shared by the picker, the image grid and the upload; kind and the two
 * check boxes hold the remaining choices until submit reads them.
 */
package com.ralteno.ddc.ui.activity.setting;


import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.ImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.ui.activity.AssistantActivity;
import com.ralteno.ddc.ui.activity.user.EditeMyInfoActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.DialogManager;
import unnamed.MvpView;
import unnamed.PictureImageEngine;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 申请退款: the amount, what was paid (registration, diamonds or VIP), the reason, up to three
 * payment screenshots, the name and an Alipay account or bank card. After the confirm dialog the
 * screenshots are uploaded and the request goes to backMoney/add (tag 48).
 */
public class ReFunActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    /**
     * The picker's request code; onActivityResult takes the picked images only for this code.
     */
    public static final int REQUEST_IMAGES = 188;
    /** kind values sent with the request. */
    public static final String KIND_REGISTER = "1";
    public static final String KIND_DIAMOND = "2";
    public static final String KIND_VIP = "3";

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_cash_num)
    public EditText tvCashNum;
    @BindView(R.id.iv_register_money)
    public ImageView ivRegisterMoney;
    @BindView(R.id.ll_register_money)
    public LinearLayout llRegisterMoney;
    @BindView(R.id.iv_diamand_money)
    public ImageView ivDiamandMoney;
    @BindView(R.id.ll_diamand_money)
    public LinearLayout llDiamandMoney;
    @BindView(R.id.iv_vip_money)
    public ImageView ivVipMoney;
    @BindView(R.id.ll_vip_money)
    public LinearLayout llVipMoney;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.gv_image)
    public GridView gvImage;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_aliNum)
    public EditText tvAliNum;
    @BindView(R.id.cb_ali_tag)
    public CheckBox cbAliTag;
    @BindView(R.id.tv_cardNum)
    public EditText tvCardNum;
    @BindView(R.id.cb_card_tag)
    public CheckBox cbCardTag;
    @BindView(R.id.btn_lianxi)
    public Button btnLianxi;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    public LoginBean loginBean;
    /**
     * Changed only through selectKind, which also redraws the three check icons; initView selects
     * KIND_REGISTER again so the icons match the field.
     */
    public String kind = KIND_REGISTER;
    /**
     * Replaced as a whole by the picker result and shortened by the delete listener; it is also
     * handed to the picker as its preselection, so reopening the picker keeps earlier picks.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_fun;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("申请退款");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();
        selectKind(KIND_REGISTER);

        // One account type at a time: Alipay or bank card.
        cbAliTag.setChecked(true);
        // These two listeners keep exactly one box checked. Tapping the card box checks it, which
        // unchecks the Alipay box; that change calls setChecked(true) on the card box, which is
        // already checked, so Android fires no further callback and the chain stops.
        cbAliTag.setOnCheckedChangeListener((button, checked) -> cbCardTag.setChecked(!checked));
        cbCardTag.setOnCheckedChangeListener((button, checked) -> cbAliTag.setChecked(!checked));

        // The adapter keeps its own list; replaceData copies the selection into it.
        imageAdapter = new ImageAdapter(this, new ArrayList<>(), 0);
        // Matches the picker's maxSelectNum of 3 and the three image fields that submit fills.
        imageAdapter.setMaxCount(3);
        imageAdapter.setAddListener(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(3)
                .selectionData(selectedMedia)
                .forResult(REQUEST_IMAGES));
        // The grid position is used directly as an index into selectedMedia for the preview.
        imageAdapter.setItemClickListener(position -> CommonUtils.previewImages(this, position, selectedMedia));
        imageAdapter.setDeleteListener(position -> {
            // Removes by index; replaceData then refreshes the adapter's own copy, without which
            // the grid would still show the deleted image.
            selectedMedia.remove(position);
            imageAdapter.replaceData(selectedMedia);
        });
        gvImage.setAdapter(imageAdapter);
    }

    /**
     * Stores the kind and checks only the icon whose constant equals it; any other string leaves
     * all three unchecked.
     */
    public final void selectKind(String kind) {
        this.kind = kind;
        ivRegisterMoney.setImageResource(KIND_REGISTER.equals(kind) ? R.drawable.ic_pay_check : R.drawable.ic_pay_uncheck);
        ivDiamandMoney.setImageResource(KIND_DIAMOND.equals(kind) ? R.drawable.ic_pay_check : R.drawable.ic_pay_uncheck);
        ivVipMoney.setImageResource(KIND_VIP.equals(kind) ? R.drawable.ic_pay_check : R.drawable.ic_pay_uncheck);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_register_money, R.id.ll_diamand_money, R.id.ll_vip_money, R.id.btn_lianxi, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_register_money:
                selectKind(KIND_REGISTER);
                break;
            case R.id.ll_diamand_money:
                selectKind(KIND_DIAMOND);
                break;
            case R.id.ll_vip_money:
                selectKind(KIND_VIP);
                break;
            case R.id.btn_lianxi:
                startActivity(new Intent(this, AssistantActivity.class));
                break;
            case R.id.btn_sure:
                confirm();
                break;
        }
    }

    /**
     * Reads only the field that matches the checked box. For example, with Alipay checked, an
     * empty Alipay field and a filled card field, this returns "" and confirm asks for the Alipay
     * account.
     */
    public final String account() {
        return (cbAliTag.isChecked() ? tvAliNum : tvCardNum).getText().toString().trim();
    }

    /**
     * Checks the amount, reason, name and account in that order and stops at the first empty one
     * with its own toast. Screenshots are optional, and the amount is sent as typed with no
     * numeric check.
     */
    public final void confirm() {
        if (TextUtils.isEmpty(tvCashNum.getText().toString().trim())) {
            showToast("请输入退款金额");
            return;
        }
        if (TextUtils.isEmpty(tvContent.getText().toString().trim())) {
            showToast("请填写退款原因");
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(account())) {
            showToast(cbAliTag.isChecked() ? "请输入支付宝账号" : "请输入银行卡号");
            return;
        }
        // The listener dismisses the dialog for every button, but only btn_dialog_sure goes on to
        // upload and submit.
        DialogManager.getInstance().showRefundDialog(this, tvName.getText().toString().trim(), account(), (holder, v, dialog) -> {
            dialog.dismiss();
            if (v.getId() == R.id.btn_dialog_sure) {
                uploadAndSubmit();
            }
        });
    }

    public final void uploadAndSubmit() {
        // Without images the upload is skipped, so submit gets an empty list and all three image
        // fields are sent as "".
        if (selectedMedia.isEmpty()) {
            submit(new ArrayList<>());
            return;
        }
        // Uploads the local paths of the current selection; the callback passes the uploaded file
        // list straight to submit.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, EditeMyInfoActivity.mediaPaths(selectedMedia), this::submit);
    }

    public final void submit(List<UploadFileInfo<String>> images) {
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setMoney(tvCashNum.getText().toString().trim());
        model.setKind(kind);
        model.setMobile(2);
        model.setName(tvName.getText().toString().trim());
        model.setContentNum(account());
        // type 1: Alipay account, 2: bank card.
        model.setType(cbAliTag.isChecked() ? "1" : "2");
        model.setContent(tvContent.getText().toString().trim());
        // Slots are filled in list order. With two uploaded images, image1 and image2 get their
        // URLs and image3 is ""; any entries after the third are not sent.
        model.setImage1(images.size() > 0 ? images.get(0).getUrl() : "");
        model.setImage2(images.size() > 1 ? images.get(1).getUrl() : "");
        model.setImage3(images.size() > 2 ? images.get(2).getUrl() : "");
        // This loading dialog is closed in onSuccess for tag 48 or in onError.
        CommonUtils.showLoading(this, "正在提交...");
        presenter.refund(model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the earlier selection and grid unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGES && data != null) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.replaceData(selectedMedia);
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // The btnSure check skips replies that arrive while the views are not bound.
        if (result == null || btnSure == null) return;
        if (result.getTag() == 48) {
            // The loading dialog is dismissed before the status is read, so it closes on both
            // success and failure.
            CommonUtils.dismissLoading();
            if (result.getStatus() == 200) {
                showToast("提交成功，请等待审核");
                finish();
            } else {
                showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Only closes the loading dialog; the form keeps its contents and no message is shown.
        CommonUtils.dismissLoading();
    }
}
