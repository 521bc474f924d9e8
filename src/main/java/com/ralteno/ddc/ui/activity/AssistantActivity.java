/*
 * Shows a list fetched from the network API in a RecyclerView and lets the user reload it. The
 * list is requested in loadData, which initView, onResume and the refresh button all call. Each
 * response goes to the handler as a message with what 100, and the handler replaces the recycler
 * view's adapter with a new ServiceAdapter holding that list. A UserPresenter is created and
 * attached in initView, but every presenter callback here is empty, so the list reaches the screen
 * only through loadData and the handler.
 */
package com.ralteno.ddc.ui.activity;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.MvpView;
import unnamed.ServiceAdapter;
import unnamed.UserPresenter;

public class AssistantActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    /**
     * Recreated for each loaded list, so it only ever holds the most recent response.
     */
    public ServiceAdapter adapter;
    // Shows the loaded list in the recycler view on the main thread
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100 is the only code loadData sends; any other message is ignored.
            if (msg.what == 100) {
                // Unchecked cast: loadData puts the response's getData() here, and the list goes
                // to the adapter unchanged.
                List<BaseBean> mData = (List<BaseBean>) msg.obj;
                adapter = new ServiceAdapter(mData);
                adapter.setData(mData);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("客服列表");
        // The presenter must be attached before any of its calls can reach the MvpView callbacks
        // below.
        presenter = new UserPresenter();
        presenter.attachView(this);
        //  设置布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; code that touches those fields
        // relies on this binding having happened.
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity comes to the front, so returning from another screen
        // shows a fresh list.
        loadData();
    }


    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                loadData();
                break;

        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {


    }

    @SuppressLint("AutoDispose")
    public final void loadData() {
        // No scheduler is set here; results reach the views only through the handler message built
        // in onNext.
        ApiClient.getInstance().getApi().getCustomList().subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> loginBean) {
                // A null response is dropped, and so is one arriving while tvNodataTxt is null, as
                // it is once the bindings have been cleared.
                if (loginBean != null && tvNodataTxt != null) {
                    CommonUtils.log("111111111");
                    Message ms = new Message();
                    ms.obj = loginBean.getData();
                    ms.what = 100;
                    handler.sendMessage(ms);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
