/*
 * Lets the user build a short, space-separated hobby string and returns it to the calling activity
 * in the "userlike" extra. The user can type the string or tap preset tags. The text field holds
 * the real value: a TextWatcher copies every edit into likes, and addLike appends to likes and
 * writes the result back into the field. The confirm button checks the field before sending likes
 * back with RESULT_OK. The MvpView callbacks are empty, so no presenter result changes this
 * screen.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.MvpView;
import unnamed.UserManager;
import unnamed.UserPresenter;

public class UserLikeActivity extends BaseMvpActivity<UserPresenter> implements MvpView{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_lanqiu)
    public RoundTextView tvLanqiu;
    @BindView(R.id.tv_wangzherongyao)
    public RoundTextView tvWangzherongyao;
    @BindView(R.id.tv_kanshu)
    public RoundTextView tvKanshu;
    @BindView(R.id.tv_lvyou)
    public RoundTextView tvLvyou;
    @BindView(R.id.tv_lol)
    public RoundTextView tvLol;
    @BindView(R.id.tv_changge)
    public RoundTextView tvChangge;
    @BindView(R.id.tv_chiji)
    public RoundTextView tvChiji;
    @BindView(R.id.tv_jianshen)
    public RoundTextView tvJianshen;
    @BindView(R.id.tv_kandianying)
    public TextView tvKandianying;
    @BindView(R.id.tv_kanxiaoshuo)
    public RoundTextView tvKanxiaoshuo;
    @BindView(R.id.tv_tiaowu)
    public RoundTextView tvTiaowu;
    /**
     * Holds the current hobby text. The watcher in initView keeps it equal to etContent, so
     * appending to it and then setting the field stays consistent.
     */
    public String likes = "";
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_like;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("爱好");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = UserManager.getCurrentLoginInfo();
        // Prefills only when the logged-in user has a non-empty saved hobby; otherwise both the
        // field and likes start empty.
        if(null!=loginBean&&null!=loginBean.getUserQrCode()&&!TextUtils.isEmpty(loginBean.getUserQrCode().getHobby())){
            likes = loginBean.getUserQrCode().getHobby() ;
            etContent.setText(""+likes);
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change, including the setText calls in initView and addLike, so
            // likes always ends up as the field's full text.
            @Override
            public void afterTextChanged(Editable editable) {
                likes = editable.toString();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_lanqiu, R.id.tv_wangzherongyao, R.id.tv_kanshu, R.id.tv_lvyou, R.id.tv_lol, R.id.tv_changge, R.id.tv_chiji, R.id.tv_jianshen, R.id.tv_kandianying, R.id.tv_kanxiaoshuo, R.id.tv_tiaowu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                if(TextUtils.isEmpty(etContent.getText())){
                    showToast("内容不能为空哦");
                    return;
                }
                // Counts space-separated tokens. String.split drops trailing empty strings, so "篮球
                // 看书 " counts as 2, but a double space adds an empty token that counts toward the
                // limit of 4.
                if(etContent.getText().toString().split(" ").length>4){
                    showToast("最多只能填写4个爱好哦！");
                    return;
                }
                // Reuses the launching intent as the result, so the caller reads the hobby from
                // the "userlike" extra.
                Intent intent = getIntent();
                intent.putExtra("userlike",likes);
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Each preset tag only appends its label through addLike; the checks there decide
            // whether the tag is accepted.
            case R.id.tv_lanqiu:
                addLike("篮球");
                break;
            case R.id.tv_wangzherongyao:
                addLike("王者荣耀");
                break;
            case R.id.tv_kanshu:
                addLike("看书");
                break;
            case R.id.tv_lvyou:
                addLike("旅游");
                break;
            case R.id.tv_lol:
                addLike("英雄联盟");
                break;
            case R.id.tv_changge:
                addLike("唱歌");
                break;
            case R.id.tv_chiji:
                addLike("绝地求生");
                break;
            case R.id.tv_jianshen:
                addLike("健身");
                break;
            case R.id.tv_kandianying:
                addLike("看电影");
                break;
            case R.id.tv_kanxiaoshuo:
                addLike("看小说");
                break;
            case R.id.tv_tiaowu:
                addLike("跳舞");
                break;
        }
    }

    // Appends a preset hobby, separated by spaces, within the length and count limits
    public final void addLike(String like){
        if(etContent.getText()!=null){
            // The length check runs first, so text over 20 characters rejects any tag, even when
            // it holds only one hobby.
            if( etContent.getText().toString().length()>20){
                showToast("最多只能20个字");
                return;
            }
            // Rejects a fifth tag. With "篮球 看书 旅游 唱歌 " the split gives 4 tokens and 4 > 3, so
            // nothing is added; with 3 tokens one more is still allowed.
            if(etContent.getText().toString().split(" ").length>3){
                showToast("最多只能选择4个爱好");
                return;
            }
            // This is a substring match, so a label typed anywhere in the text, even inside a
            // longer word, blocks the tag.
            if(etContent.getText().toString().contains(like)){
                showToast("已选择该爱好，请选择其他爱好");
                return;
            }
            // The trailing space separates the next tag. setText then fires the watcher, which
            // sets likes to the same string again.
            likes += like+" ";
            etContent.setText(likes);
        }else{
            // This branch writes only the label and leaves likes unchanged until the watcher
            // copies the new text.
            etContent.setText(like+" ");
        }
    }

    /**
     * The loading and result callbacks below are not used by this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {

    }
}
