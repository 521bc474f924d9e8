/*
 * Shows four privacy switches and a link to HiActivity, and sends each switch change to the server
 * through RechargeViewModel.saveSettings. The switches mirror the userDesc flags held by
 * UserManager: refreshSwitches copies each flag to its switch, where 1 means on and any other
 * value means off. When settingsResult returns status 200, the state of all four switches is
 * written back into userDesc. After every reply the switches are synced again, so a failed save
 * puts the switch back to its stored value. The change handlers act only on presses by the user,
 * so setting isChecked in code never starts a save. A user who is neither sex 2 nor above vipState
 * 1 gets the switches reset and is sent to the VIP info page.
 */
package com.ralteno.ddc.ui.activity.user

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.ralteno.ddc.base.BaseActivity
import com.ralteno.ddc.ui.activity.setting.HiActivity
import unnamed.ActivityVipSettingBinding
import unnamed.CommonUtils
import unnamed.RechargeViewModel
import unnamed.SignUtils
import unnamed.UserManager
import unnamed.AppToastUtils

class VipSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityVipSettingBinding
    private lateinit var vm: RechargeViewModel

    /**
     * Each listener passes the new state to its own handler; the four handlers differ only in the
     * switch they check and the key they send.
     */
    private val wealthHideListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onWealthHideChanged(isChecked)
    }
    private val positionHideListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onPositionHideChanged(isChecked)
    }
    private val vipHideListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onVipHideChanged(isChecked)
    }
    private val matchingOffListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onMatchingOffChanged(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipSettingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initToolbar()
        initViewModel()
        initListener()
        initData()
    }

    /**
     * The content view is set from the view binding in onCreate, not from this id.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {}

    private fun initToolbar() {
        binding.inToolbar.tvTitle.text = "设置"
        binding.inToolbar.ivBack.visibility = View.VISIBLE
        binding.inToolbar.ivBack.setOnClickListener { finish() }

        // 根据性别动态更改标题
        val userBean = UserManager.getCurrentLoginInfo()
        // sex 2 gets the charm label and any other value gets the wealth label. With no login info
        // or no appUser, the label from the layout stays.
        userBean?.appUser?.let { appUser ->
            binding.tvHideLabel.text = if (appUser.sex == 2) "魅力隐藏" else "财富隐藏"
        }
    }

    private fun initViewModel() {
        vm = RechargeViewModel()
        // Loading is dismissed before the status check, so the dialog closes on both success and
        // failure.
        vm.settingsResult.observe(this) { bean ->
            CommonUtils.dismissLoading()
            if (bean.status == 200) {
                val userDesc = UserManager.getCurrentLoginInfo().userDesc
                // On success all four flags are copied from the switches, not only the one that
                // was sent. For example, turning VIP hide on writes vipHide=1 and rewrites the
                // other three as they currently stand.
                userDesc.wealthHide = if (binding.switchWealthHide.isChecked) 1 else 0
                userDesc.positionHide = if (binding.switchPositionHide.isChecked) 1 else 0
                userDesc.vipHide = if (binding.switchVipHide.isChecked) 1 else 0
                userDesc.matchingOff = if (binding.switchMatchingOff.isChecked) 1 else 0
            } else {
                AppToastUtils.showShortToast(this, bean.msg)
            }
            // After a failure userDesc is unchanged, so this sets the touched switch back to its
            // saved value. After a success it writes the same values again.
            refreshSwitches()
        }
    }

    fun initListener() {
        binding.layoutHi.setOnClickListener { openHiActivity(it) }
    }

    /**
     * The listeners are attached before refreshSwitches sets the initial states. Those changes
     * reach the handlers, but isPressed is false for them, so no request is sent.
     */
    fun initData() {
        binding.switchWealthHide.setOnCheckedChangeListener(wealthHideListener)
        binding.switchPositionHide.setOnCheckedChangeListener(positionHideListener)
        binding.switchVipHide.setOnCheckedChangeListener(vipHideListener)
        binding.switchMatchingOff.setOnCheckedChangeListener(matchingOffListener)
        refreshSwitches()
    }

    private fun refreshSwitches() {
        val userBean = UserManager.getCurrentLoginInfo()
        userBean?.userDesc?.let { userDesc ->
            binding.switchWealthHide.isChecked = userDesc.wealthHide == 1
            binding.switchPositionHide.isChecked = userDesc.positionHide == 1
            binding.switchVipHide.isChecked = userDesc.vipHide == 1
            binding.switchMatchingOff.isChecked = userDesc.matchingOff == 1
        }
    }

    private fun openHiActivity(view: View) {
        startActivity(Intent(this, HiActivity::class.java))
    }

    /**
     * Passes for sex 2 or vipState above 1; for example, sex 1 with vipState 1 fails. On failure
     * each switch is reset from userDesc, just as refreshSwitches does, and the VIP info page
     * opens.
     */
    private fun checkVipPermission(): Boolean {
        if (UserManager.getCurrentLoginInfo().appUser.sex == 2 || UserManager.getCurrentLoginInfo().appUser.vipState > 1) {
            return true
        }
        // 恢复开关状态
        val userBean = UserManager.getCurrentLoginInfo()
        userBean?.userDesc?.let { userDesc ->
            binding.switchWealthHide.isChecked = userDesc.wealthHide == 1
            binding.switchPositionHide.isChecked = userDesc.positionHide == 1
            binding.switchVipHide.isChecked = userDesc.vipHide == 1
            binding.switchMatchingOff.isChecked = userDesc.matchingOff == 1
        }
        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation()
        return false
    }

    private fun onWealthHideChanged(isChecked: Boolean) {
        // isPressed separates a user's touch from the isChecked changes made by refreshSwitches
        // and checkVipPermission.
        if (!binding.switchWealthHide.isPressed) return
        if (!checkVipPermission()) return
        CommonUtils.showLoading(this)
        val map = buildRequestParams()
        // The request carries only this one flag, plus the identity fields from
        // buildRequestParams.
        map["wealthHide"] = if (isChecked) 1 else 0
        vm.saveSettings(map)
    }

    private fun onPositionHideChanged(isChecked: Boolean) {
        if (!binding.switchPositionHide.isPressed) return
        if (!checkVipPermission()) return
        CommonUtils.showLoading(this)
        val map = buildRequestParams()
        map["positionHide"] = if (isChecked) 1 else 0
        vm.saveSettings(map)
    }

    private fun onVipHideChanged(isChecked: Boolean) {
        if (!binding.switchVipHide.isPressed) return
        if (!checkVipPermission()) return
        CommonUtils.showLoading(this)
        val map = buildRequestParams()
        map["vipHide"] = if (isChecked) 1 else 0
        vm.saveSettings(map)
    }

    private fun onMatchingOffChanged(isChecked: Boolean) {
        if (!binding.switchMatchingOff.isPressed) return
        if (!checkVipPermission()) return
        CommonUtils.showLoading(this)
        val map = buildRequestParams()
        map["matchingOff"] = if (isChecked) 1 else 0
        vm.saveSettings(map)
    }

    /**
     * Builds a new map for each request, holding the user's token, id and a signature computed
     * from the id; each handler then adds its one setting key.
     */
    private fun buildRequestParams(): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        map["sign"] = SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id)
        map["token"] = UserManager.getCurrentLoginInfo().appUser.token
        map["userId"] = UserManager.getCurrentLoginInfo().appUser.id
        return map
    }
}
