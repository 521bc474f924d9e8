/*
 * Builds a bottom dialog for recharging that lists diamond packages in a three-column grid and
 * payment methods in a vertical list. Everything is wired in the constructor. The package list
 * comes from AppBuildInfo or a cached user list, and tapping a package opens PayActivity with the
 * chosen payment method. The diamond balance is shown from the login info first and then refreshed
 * through the view model's balance LiveData.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralteno.ddc.bean.BalanceBean
import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.PayModelBean
import com.ralteno.ddc.ui.activity.pay.PayActivity

/**
 *充值弹窗
 */
class RechargeDialog(act: Activity) {

    val binding: DialogRechargeBinding = DialogRechargeBinding.inflate(act.layoutInflater)
    val activity = act
    var dialog: Dialog = DialogUtils.showBottomDialog(binding.root)
    val modelAdapter: PayModelAdapter

    init {
        initViewModel()
        // AppBuildInfo.zuanshiList takes priority. Otherwise the list stored under
        // app_zuanshi_list is read, and either one is cast to ArrayList<BaseBean>.
        val list =
            if (AppBuildInfo.zuanshiList != null) AppBuildInfo.zuanshiList as ArrayList<BaseBean> else
                 UserManager.getList("app_zuanshi_list", BaseBean::class.java) as ArrayList<BaseBean>

        val giftAdapter = GiftChartAdapter(arrayListOf<BaseBean>())
        binding.content.giftRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.content.giftRecyclerView.adapter = giftAdapter
        if (list.size > 0) {
            giftAdapter.setNewData(list as MutableList<BaseBean>)
        }
        modelAdapter = PayModelAdapter()
        binding.content.payModelRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.content.payModelRecyclerView.adapter = modelAdapter
        modelAdapter.list.addAll(PayModelRepository.getPayModels())
        // The adapter's list is mutated directly, so a full refresh is needed for the rows to
        // appear.
        modelAdapter.notifyDataSetChanged()
        giftAdapter.setOnGiftClickListener { gift ->
            if (modelAdapter.selectIndex == -1) {
                ToastUtil.show("请选择支付方式")
                return@setOnGiftClickListener
            }
            val payModel =
                modelAdapter.list[modelAdapter.selectIndex] as PayModelBean
            PayActivity.start2(
                activity,
                payModel.typeId,
                "2",
                gift.id,
                gift.price.toString() + "",
                "充值" + gift.diamondNum + "钻石",
                "钻石充值",
                "0"
            )
        }
        // Shows the cached count first; the balance observer overwrites it once loadBalance
        // reports status 200.
        binding.diamondNum.text = "钻石：" + UserManager.getCurrentLoginInfo().appUser.diamondNum
        vm.loadBalance()
        // The VIP entry is shown only when the user's vipLv is 1 or lower.
        if (UserManager.getCurrentLoginInfo().appUser.vipLv <= 1) {
            binding.vipEntry.visibility = View.VISIBLE
        } else {
            binding.vipEntry.visibility = View.GONE
        }
        binding.vipEntry.setOnClickListener {
            ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation()
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
    }


    /**
     * Because this lateinit has no initializer, the assignment made by initViewModel inside init
     * is kept even though this declaration comes later.
     */
    lateinit var vm: RechargeViewModel

    private fun initViewModel() {
        vm = RechargeViewModel()
        // observeForever delivers every update without a lifecycle owner. A response with any
        // status other than 200 leaves the displayed count unchanged.
        vm.balanceLiveData.observeForever {
            if (it.status == 200) {
                binding.diamondNum.text = "钻石：" + (it.data as BalanceBean).dia
            }
        }
    }
}
