/*
 * Lets the user send a red pack as a private chat message to one conversation partner. The user
 * picks a play type in a dialog and a gift from the gift picker, then types optional text. Sending
 * first posts signed parameters through the view model. Only when the observer sees status 200 is
 * a RedPackMessage built, using the returned data as its id. The shared fields playType, giftId
 * and targetId carry the choices from the pickers and the intent to both the request and the
 * message.
 */
package com.ralteno.ddc.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralteno.ddc.base.BaseActivity
import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.im.message.RedPackMessage
import com.ralteno.ddc.ui.activity.money.GIftActivity
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.HashMap
import net.ibhkfvu.cxlv.R
import unnamed.ActivityCrazyAdventureReleaseBinding
import unnamed.BeanObserver
import unnamed.DialogHelper
import unnamed.ImRedPackViewModel
import unnamed.SignUtils
import unnamed.UserManager

class CreateRedPackActivity: BaseActivity() {
    private lateinit var chatViewModel: ImRedPackViewModel
    private lateinit var binding: ActivityCrazyAdventureReleaseBinding
    /**
     * Holds 4, 3 or 2 as set through setPlayType, which maps them to the photo, video and voice
     * strings; the same value goes into the request map and into the chat message.
     */
    private var playType = 4
    /**
     * Filled in initHeader from the intent extra "im_target_Id", or left empty if it is absent;
     * used as the recipient of the chat message.
     */
    private var targetId: String = ""
    /**
     * Stays empty until a gift result arrives; onSendClick checks the gift label text, not this
     * field.
     */
    private var giftId: String = ""
    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onGiftClick(view: View) {
        // Request code 100 is the code that onActivityResult matches to accept the chosen gift.
        val intent = Intent(this, GIftActivity::class.java).apply {
            putExtra("gift_send", false)
        }
        startActivityForResult(intent, 100)
    }

    fun onPhotoTypeClick(helper: DialogHelper, view: View) {
        setPlayType(4)
        helper.dialog.dismiss()
    }

    fun onVideoTypeClick(helper: DialogHelper, view: View) {
        setPlayType(3)
        helper.dialog.dismiss()
    }

    fun onVoiceTypeClick(helper: DialogHelper, view: View) {
        setPlayType(2)
        helper.dialog.dismiss()
    }

    /**
     * The three option lambdas capture the same helper so each one can dismiss the dialog it
     * belongs to after setting the type.
     */
    fun showPlayTypeDialog(view: View) {
        val helper = DialogHelper(this)
        helper.binding.photoText.setOnClickListener { onPhotoTypeClick(helper, it) }
        helper.binding.videoText.setOnClickListener { onVideoTypeClick(helper, it) }
        helper.binding.voiceText.setOnClickListener { onVoiceTypeClick(helper, it) }
        helper.dialog.show()
    }


    /**
     * Only validates and posts here; the red pack message itself is sent later by the
     * postParamsResult observer, and only on status 200.
     */
    fun onSendClick(view: View) {
        var content = binding.etContent.text.toString()
        if (content.isEmpty()) {
            content = "恭喜发财"
        }
        val giftName = binding.tvDiamond.text.toString()
        if (giftName.isEmpty()) {
            showToast("请选择礼物")
            return
        }

        val loginInfo = UserManager.getCurrentLoginInfo()
        val appUser = loginInfo.appUser
        val map = HashMap<String, Any>()
        // The signature is computed from the user id alone and sent alongside the token and the
        // userId.
        val sign = SignUtils.sign(appUser.id)
        map["sign"] = sign
        map["content"] = content
        map["mobile"] = 2
        map["price"] = 0
        map["token"] = appUser.token
        map["userId"] = appUser.id
        map["playType"] = playType
        map["giftId"] = giftId

        chatViewModel.postParams(map)
    }


    /**
     * The binding must be inflated before the init calls, since they all touch views. initData
     * runs last so setPlayType can write its labels into existing views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrazyAdventureReleaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader()
        initListener()
        initChatViewModel()
        initData()
    }

    private fun initData() {
        setPlayType(4)
    }

    private fun initListener() {
        binding.tvDiamond.setOnClickListener { onGiftClick(it) }
        binding.llType.setOnClickListener {showPlayTypeDialog(it)}
        binding.tvSend.setOnClickListener {onSendClick(it) }
    }

    private fun initChatViewModel() {
        chatViewModel = ImRedPackViewModel()

        // A status of 200 means the request succeeded, and the data's string form becomes the red
        // pack id. With any other status, a toast appears only if the server sent a message;
        // otherwise nothing is shown.
        chatViewModel.postParamsResult.observe(this, object : BeanObserver<BaseObjectBean<Any>>() {
            override fun onChanged(value: BaseObjectBean<Any>) {
                when (value.status) {
                    200 -> {
                        sendRedPackMessage(value.data.toString())
                    }
                    else -> {
                        if(!value.msg.isNullOrEmpty()) {
                            showToast(value.msg)
                        }
                    }
                }
            }
        })
    }



    private fun initHeader() {
        binding.inLayout.back.setOnClickListener { onBackClick(it) }
        binding.inLayout.title.text = "发红包"
        targetId = intent.getStringExtra("im_target_Id") ?: ""
    }

    /**
     * Re-reads the text field at send time and applies the same default as onSendClick, so the two
     * agree unless the text changed while the request was in flight.
     */
    private fun sendRedPackMessage(id: String) {
        val content= binding.etContent.text.toString()
        val name=UserManager.getCurrentLoginInfo().appUser.nick
        val textContent = if (content.isEmpty()) "恭喜发财" else content
        val redPackMessage = RedPackMessage.obtain(targetId, textContent, id,playType,name)
        val message = Message.obtain(targetId,  Conversation.ConversationType.PRIVATE, redPackMessage)
        // Only a successful send closes the screen. On error a toast is shown and the user stays
        // here, while the callbacks otherwise just print the message.
        IMCenter.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onSuccess(message: Message?) {
                println(message.toString())
                finish()
            }

            override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
                println(message.toString())
                showToast("发送失败")
            }

            override fun onAttached(message: Message?) {
                println(message.toString())
            }
        })

    }




    /**
     * Consumes only request 100 with RESULT_OK. The "gift" extra is cast to BaseBean, its name is
     * shown as the gift label, which unlocks sending, and its id is kept for the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                // 处理返回的数据
                data?.getSerializableExtra("gift")?.let {
                    val bean = it as BaseBean
                    binding.tvDiamond.text = bean.name
                    giftId=bean.id
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * For any value other than 4, 3 or 2, only the field changes and the type label and hint keep
     * their old text.
     */
    private fun setPlayType(playType:Int) {
        this.playType = playType
        when (playType) {
            4 -> {
                binding.tvType.text=getString(R.string.crazy_adventure_photo)
                binding.etContent.hint=getString(R.string.crazy_adventure_tip_photo)
            }
            3 -> {
                binding.tvType.text=getString(R.string.crazy_adventure_video)
                binding.etContent.hint=getString(R.string.crazy_adventure_tip_video)
            }
            2 -> {
                binding.tvType.text= getString(R.string.crazy_adventure_voice)
                binding.etContent.hint= getString(R.string.crazy_adventure_tip_voice)
            }

        }
    }
}
