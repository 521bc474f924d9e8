/*
 * Shows a diamond recharge screen with a grid of packages, a list of payment methods and a header
 * with the user's cash balance and diamond count, then hands the chosen package and method to
 * PayActivity. onCreate inflates the binding, builds the adapters, attaches them to the lists,
 * creates the view models and subscribes to them, and only then sends the first requests. The
 * balance and diamond count come from vm.login, whose loginResult fills the header; initData,
 * onResume and pull-to-refresh all send this request. The package list comes from loadDiamondList
 * and is also stored in UserManager.
 */
package com.ralteno.ddc.ui.activity.user

import com.alibaba.android.arouter.launcher.ARouter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.ralteno.ddc.base.BaseNewActivity
import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.LoginBean
import com.ralteno.ddc.bean.PayModelBean
import com.ralteno.ddc.ui.activity.pay.PayActivity
import net.ddc.app.R
import unnamed.ActivityRechargeBinding
import unnamed.GiftChartAdapter
import unnamed.PayModelAdapter
import unnamed.PayModelRepository
import unnamed.RechargeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SignUtils
import unnamed.UserManager
import unnamed.ToastUtil
import unnamed.UserViewModel

@Route(path = "/ui/user/GifListActivity")
class RechargeActivity : BaseNewActivity() {

    lateinit var mBinding: ActivityRechargeBinding
    private val moneyList:ArrayList<BaseBean> = ArrayList()
    private lateinit var moneyAdapter : GiftChartAdapter
    private lateinit var modelAdapter : PayModelAdapter
    lateinit var vm : UserViewModel
    lateinit var userinfoVM: RechargeViewModel

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Besides setting the title bar, this creates both adapters, so it must run before
     * initRecyclerViews attaches them; otherwise the lateinit fields throw when read.
     */
    fun initTitleBar(){
        moneyAdapter = GiftChartAdapter(moneyList)
        modelAdapter = PayModelAdapter()
        mBinding.inTitle.tvTitle.text = "充值"
        mBinding.inTitle.tvRight.text="客服"
        mBinding.inTitle.tvRight.setTextColor(Color.parseColor("#333333"))
        mBinding.inTitle.ivBack.setImageResource(R.mipmap.return_icon)
        mBinding.inTitle.ivBack.visibility=View.VISIBLE
        mBinding.inRecharge.emptyView.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 屏幕保护 防截屏 防录屏 隐藏最近任务列表 防止静态图截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        mBinding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(mBinding.rootView)
        ImmersionBar.with(this).apply {
            navigationBarColor(R.color.color_gray_5)
            statusBarDarkFont(true)
            keyboardEnable(true)
        }.init()
        // The order matters: the adapters come from initTitleBar, and vm is created in
        // initViewModels before initData uses it.
        initTitleBar()
        initRecyclerViews()
        initViewModels()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so on first start the login request goes out both
        // from initData and from here. Each reply goes through onUserInfoLoaded.
        vm.login(UserManager.getCurrentLoginInfo().appUser.token, UserManager.getCurrentLoginInfo().appUser.id,
            SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id))
        userinfoVM.loadUserInfo()
    }

    fun initViewModels() {
        vm = UserViewModel()
        userinfoVM = RechargeViewModel()

        // observe(this) ties both subscriptions to the activity lifecycle, so replies reach the
        // handlers only while the screen is active.
        vm.diamondListResult.observe(this) { bean ->
            onMoneyListLoaded(bean)
        }

        vm.loginResult.observe(this) { bean ->
            onUserInfoLoaded(bean)
        }
    }

    /**
     * Only status 200 replaces the grid and the stored list; any other status leaves both
     * unchanged and shows no message.
     */
    private fun onMoneyListLoaded(bean: BaseObjectBean<List<BaseBean>>) {
        if (bean.status == 200){
            moneyAdapter.setNewData(bean.data as MutableList<BaseBean>?)
            // The quick recharge sheet (RechargeDialog) offers the packages saved here.
            UserManager.saveList("app_zuanshi_list", bean.data)
        }
    }

    /**
     * Appends to whatever the adapter already holds and then redraws the whole list; initData is
     * the only caller shown.
     */
    fun loadPayModels() {
        val models = PayModelRepository.getPayModels()
        modelAdapter.list.addAll(models)
        modelAdapter.notifyDataSetChanged()
    }

    /**
     * Runs for every reply, whatever its status. The header changes only when data is a LoginBean,
     * but finishRefresh always runs, so the pull-to-refresh spinner stops even when the request
     * fails.
     */
    private fun onUserInfoLoaded(bean: BaseObjectBean<LoginBean>) {
        val data = bean.data as? LoginBean
        if (data != null) {
            mBinding.inHead.balanceText.text = "现金余额：${data.money}"
            mBinding.inHead.diamondView.setDiamond(data.dia)
        }
        mBinding.refreshLayout.finishRefresh()
    }

    fun initData() {
        vm.login(UserManager.getCurrentLoginInfo().appUser.token, UserManager.getCurrentLoginInfo().appUser.id,
            SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id))
        vm.loadDiamondList(UserManager.getCurrentLoginInfo().appUser.id)
        loadPayModels()
    }

    fun initRecyclerViews(){
        mBinding.inRecharge.moneyRecycler.apply {
            // Three packages per row.
            layoutManager = GridLayoutManager(this@RechargeActivity,3)
            adapter = moneyAdapter
        }

        mBinding.inRecharge.modelRecycler.apply {
            layoutManager = LinearLayoutManager(this@RechargeActivity)
            adapter = modelAdapter
        }

        mBinding.inTitle.ivBack.setOnClickListener { view ->
            onBackClick(view)
        }

        // Only pull-down refresh stays on. It reloads the balance through onRefresh.
        mBinding.refreshLayout.setEnableLoadMore(false)//关闭加载更多
        mBinding.inTitle.tvRight.setOnClickListener { view: View ->
            openPayHelp(view)
        }

        mBinding.tvSubmit.setOnClickListener { view: View ->
            onPayClick(view)
        }

        // VIP入口：vipLv <= 1 时显示
        if (UserManager.getCurrentLoginInfo().appUser.vipLv <= 1) {
            mBinding.ivChargeVip.visibility = View.VISIBLE
        } else {
            mBinding.ivChargeVip.visibility = View.GONE
        }
        mBinding.ivChargeVip.setOnClickListener { view: View ->
            openVipInfo(view)
        }

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
    }

    /**
     * -1 means nothing is selected. The payment method is checked first, so when neither choice is
     * made only the payment-method toast appears.
     */
    private fun onPayClick(view: View) {
        if (modelAdapter.selectIndex == -1){
            ToastUtil.show("请选择支付方式")
            return
        }
        if (moneyAdapter.selectedPosition == -1){
            ToastUtil.show("请选择充值金额")
            return
        }
        val index = modelAdapter.selectIndex
        // A selected index past the end of the method list ends the click silently, without a
        // toast.
        if (index >= modelAdapter.list.size) return
        val modelBean = modelAdapter.list[modelAdapter.selectIndex] as PayModelBean
        val objectBean = moneyAdapter.data[moneyAdapter.selectedPosition] as BaseBean
        // The price is sent as a string, and the description is built from diamondNum; for
        // example, a package with diamondNum 60 gives "充值60钻石".
        PayActivity.start2(this
            , modelBean.typeId
            , "2"
            , objectBean.id
            , "${objectBean.price}"
            , "充值${objectBean.diamondNum}钻石"
            , "钻石充值"
            , "0")
    }

    private fun openPayHelp(view: View) {
        ARouter.getInstance().build("/ui/pay/PayHelpActivity")
            .navigation()
    }

    private fun openVipInfo(view: View) {
        ARouter.getInstance().build("/ui/user/VipInfoActivity")
            .navigation()
    }

    /**
     * Reloads only the balance and diamonds, not the package list. The spinner is closed in
     * onUserInfoLoaded when the reply arrives.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        vm.login(UserManager.getCurrentLoginInfo().appUser.token, UserManager.getCurrentLoginInfo().appUser.id,
            SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id))
    }

}
