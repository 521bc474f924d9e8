/*
 * Shows the signed-in user's received gifts in a two-column grid and lets the user exchange a
 * checked gift. initView wires the adapter and the refresh/load-more listener. loadGiftList asks
 * the presenter for a page of ten, and onListSuccess (tag 14) replaces or appends the shared gifts
 * list. The exchange button either opens the confirm dialog with the item's own price or first
 * fetches a price through confirmExchange. Confirming calls requestExchange, whose result arrives
 * in onSuccess (tag 16). The page, selectedPosition and exchanged fields carry state between these
 * calls, and exchanged goes back to the caller when the screen closes.
 */
package com.ralteno.ddc.ui.activity.user;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CustomDialog;
import io.reactivex.Observer;
import unnamed.DialogViewHolder;
import unnamed.DialogManager;
import unnamed.DialogClickListener;
import unnamed.CommonUtils;
import unnamed.UserPresenter;
import io.reactivex.disposables.Disposable;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SignUtils;
import unnamed.GiftAdapter;
import unnamed.MvpView;
import unnamed.ApiClient;
import unnamed.RxSchedulers;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserManager;

/**
 * 我的礼物界面
 */
public class MygiftListActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Built over the same list object as gifts, so changing gifts and calling notifyDataSetChanged
     * is what redraws the grid; the exchange flow reads items back through adapter.getData().
     */
    private GiftAdapter adapter;
    private List<BaseBean> gifts;
    /**
     * Read once in initView; every request later takes its user id, token and sign input from this
     * same object.
     */
    LoginBean loginBean;
    /**
     * 1-based page number sent with each list request; refresh and the retry button reset it to 1,
     * load-more raises it before requesting.
     */
    private int page = 1;
    /**
     * Index of the checked gift that onSuccess removes after a successful exchange.
     */
    private int selectedPosition = 0;
    /**
     * The intent that started this screen, reused as the result intent so the isDuihuan extra
     * rides on it.
     */
    Intent intent;
    /**
     * 0 until onSuccess records a successful exchange, then 1; both back paths send it as the
     * isDuihuan extra with result code 10.
     */
    private int exchanged = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygifts;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("我的礼物");
        tvTopRight.setText("送出的礼物");

        // The presenter is created and attached here because the first loadGiftList at the end of
        // initView already calls it.
        presenter =new UserPresenter();
        presenter.attachView(this);
        gifts =new ArrayList<>();
        intent = getIntent();
        loginBean = UserManager.getCurrentLoginInfo();
        recyclerview.setLayoutManager(new GridLayoutManager(asBaseActivity(), 2));
        // The adapter receives the gifts list both in its constructor and through setData, so both
        // refer to the one list that onListSuccess fills.
        adapter=new GiftAdapter(gifts,recyclerview);
        adapter.setData(gifts);
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onListSuccess clear the list instead of appending to
                // it.
                page = 1;
                loadGiftList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; onError steps it back if that
                // load-more fails.
                page++;
                loadGiftList();
            }
        });
        tvNodataTxt.setText("我的礼物空空如也...");
        loadGiftList();
    }

    /**
     * Builds the list request from the current page and a fixed size of 10 rows. The sign here
     * covers the user id alone, while the exchange requests sign the item id combined with the
     * user id. The reply comes back through onListSuccess or onError.
     */
    private void loadGiftList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(10);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        presenter.loadMyGiftList(baseModel);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so the caller receives exchanged as
        // isDuihuan.
        intent.putExtra("isDuihuan", exchanged);
        setResult(10, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {
        // unbind nulls tvTopTitle, so a reply that arrives after the views are released is
        // dropped.
        if (result != null && tvTopTitle != null) {
            switch (result.getTag()) {
                case 14:
  // With data, page 1 replaces the list and later pages append; for example 10 items then 3 give
  // 13. An empty reply on a later page changes nothing, so the page keeps its raised value and the
  // empty view stays hidden.
  if (result.getData() != null&&result.getData().size()>0) {
                        llNodata.setVisibility(View.GONE);
                        btnDuihuan.setVisibility(View.VISIBLE);
      if (page==1){
          gifts.clear();
          gifts.addAll(result.getData());
      }else {
          gifts.addAll(result.getData());
      }
                        adapter.notifyDataSetChanged();
                    }else  if (page == 1){
        //显示空数据视图
                    llNodata.setVisibility(View.VISIBLE);
                        btnDuihuan.setVisibility(View.GONE);
    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(String message) {
        // Only a failed load-more steps back; an exchange error leaves the page alone.
        if (page > 1 && refreshLayout != null && refreshLayout.isLoading()) {
            // Example: the load of page 3 fails, page drops back to 2, and the next pull asks for
            // page 3 again.
            page--;
        }
        // The message is shown for every failure, whether from a list load or an exchange.
        showToast(message);
    }

    @Override
    public void hideLoading() {
        // Ends both refresh and load-more, since nothing records which one is running, and closes
        // the CommonUtils loading dialog; once unbind has nulled refreshLayout the whole call does
        // nothing.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            CommonUtils.dismissLoading();
        }
    }

    /**
     * Has no body; the back icon's binding calls this and then onViewClicked(View), which does the
     * work.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {

    }

    /**
     * Has no body, so the onSubscribe in confirmExchange shows nothing; requestExchange opens the
     * loading dialog itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches the annotated fields and click methods to this activity's
        // views through MygiftListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_duihuan, R.id.btn_refresh, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right:
                startActivity(new Intent(this, SendGiftListActivity.class));
                break;
            case R.id.btn_refresh:
                //重新加载数据
                page = 1;
                loadGiftList();
                break;
            case R.id.iv_top_back:
                //返回按钮
                intent.putExtra("isDuihuan", exchanged);
                // Same result as onBackPressed, but the screen closes through finish alone,
                // without super.onBackPressed.
                setResult(10, intent);
                finish();

                break;
            case R.id.btn_duihuan:
                //兑换礼物
                if (adapter == null || adapter.getData() == null) {
                    showToast("你暂时还没有收到礼物哦");
                } else {
                    //获取选中的位置
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Each checked item is handled in list order, and selectedPosition is left
                        // at the last one; with nothing checked the click does nothing.
                        if (adapter.getData().get(i).isCheck()) {
                            selectedPosition = i;
                            // Sex 1 uses the item's own price and skips the server price request;
                            // any other value fetches the price first.
                            if (loginBean.getAppUser().getSex() == 1) {
                                showExchangeDialog("",adapter.getData().get(i));
                            } else {
                                confirmExchange(adapter.getData().get(i));
                            }
                        }
                    }
                }
                break;


        }


    }

    //兑换前请求兑换价格
    private void confirmExchange(BaseBean item) {
        // Asks the server for this item's exchange price on the RxSchedulers.io schedulers; both
        // completion and error end in hideLoading.
        ApiClient.getInstance().getService().getGiftPrice(item.getId(),
                SignUtils.sign(item.getId() + loginBean.getAppUser().getId()), loginBean.getAppUser().getToken(),loginBean.getAppUser().getId())
                .compose(RxSchedulers.io()).as(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> baseObjectBean) {
                        // On status 200 the returned string becomes the price shown in the dialog;
                        // any other status shows the server message, and no dialog opens.
                        if(baseObjectBean!=null&& baseObjectBean.getStatus()==200){
                            showExchangeDialog(baseObjectBean.getData(), item);
                        }else {
                            CommonUtils.showToast(""+baseObjectBean.getMsg());
                        }
                    }
                });
    }


    /**
     * exchangeResult is read only when sex is not 1, so sex 1 callers pass an empty string and the
     * item's own price is shown.
     */
    private void showExchangeDialog(String exchangeResult, BaseBean item) {
        //弹出兑换礼物的确认界面
        String price = "";
        String result="";
        if(loginBean.getAppUser().getSex()== 1){
            price ="价值："+item.getPrice()+"钻石";
            result ="兑换后将自动转入你的钻石余额";
        }else {
            price ="价值："+exchangeResult+"钻石";
            result ="兑换后将自动转入你的余额";
        }
        // Only the sure button starts the exchange; the close icon just dismisses the dialog.
        DialogManager.getInstance().showGiftDialog(asBaseActivity(), item, price, result, "确定", new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        //将礼物兑换成其他东西
                        requestExchange(item);
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Loading stays visible until hideLoading. The sign uses the same item id and user id
     * expression as confirmExchange.
     */
    private void requestExchange(BaseBean item) {
        asBaseActivity();
        CommonUtils.showLoading(asBaseActivity());
        // Recomputes the index from the item itself, replacing the value the click loop set;
        // List.indexOf gives -1 if the item is no longer in the adapter's list.
        selectedPosition = adapter.getData().indexOf(item);
        BaseModel baseModel =new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setGiftId(item.getId());
        baseModel.setSign(SignUtils.sign(item.getId()+loginBean.getAppUser().getId()));
        // The reply arrives in onSuccess with tag 16, or in onError.
        presenter.changeGift(baseModel);
    }

    /**
     * Only tag 16 is handled, with the same unbind guard as onListSuccess.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        if (tvTopTitle != null && result != null) {
            switch (result.getTag()) {
                case 16:
                    if (result.getStatus() == 200) {
                        // Removal is by index, so it relies on the list being unchanged since the
                        // exchange was confirmed.
                        adapter.removeItem(selectedPosition);
                        // Marks that at least one exchange succeeded, so the caller is told when
                        // the screen closes.
                        exchanged = 1;
                        // Removing the last gift switches to the empty view and hides the exchange
                        // button, as the empty page-1 case in onListSuccess does.
                        if (adapter.getData() == null || adapter.getData().size() < 1) {
                            llNodata.setVisibility(View.VISIBLE);
                            btnDuihuan.setVisibility(View.GONE);
                        }
                        showToast("兑换成功");
                    } else {
                        showToast(result.getMsg());
                    }
                    break;

            }
        }
    }

    /**
     * Returns this activity typed as BaseActivity; it serves as the context for the grid layout
     * manager, the loading dialog and the gift dialog.
     */
    public final BaseActivity asBaseActivity() {
        return this;
    }
}
