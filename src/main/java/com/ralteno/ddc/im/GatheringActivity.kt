/*
 * Shows the gathering messages that GatheringStore holds for the current user in a vertical list.
 * onCreate migrates legacy messages in the store before anything reads from it. The list is
 * reloaded from the store on every onResume and 500 ms after any incoming GatheringMessage. The
 * receive listener is registered in onCreate and removed in onDestroy.
 */
package com.ralteno.ddc.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralteno.ddc.base.BaseActivity
import com.ralteno.ddc.im.message.GatheringMessage
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import unnamed.ActivityGatheringBinding
import unnamed.GatheringAdapter
import unnamed.GatheringStore

class GatheringActivity: BaseActivity() {
    /**
     * Kept in a field so the exact instance that was added can be removed in onDestroy; it stays
     * null until initListener runs.
     */
    private var messageListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    private lateinit var imAdapter: GatheringAdapter
    private lateinit var binding: ActivityGatheringBinding
    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGatheringBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GatheringStore.instance.migrateLegacyMessages()
        initHeader()
        initRecyclerView()
        initListener()
    }

    private fun initHeader() {
        binding.header.title.text = "匹配消息"
        binding.header.back.visibility = View.VISIBLE
        binding.header.back.setOnClickListener { onBackClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListener?.let {
            // 移除消息监听器
            IMCenter.getInstance().removeOnReceiveMessageListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onCreate, so imAdapter is already initialized; the whole list is
        // replaced rather than updated item by item.
        imAdapter.setData(GatheringStore.instance.getMessagesForCurrentUser())
        imAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        imAdapter = GatheringAdapter()
        binding.recyclerView.adapter = imAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener()  {
        messageListener =object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                val content = message.content
                // Other message types are ignored. For a GatheringMessage, the list is re-read
                // from the store after a 500 ms delay rather than built from the received message,
                // and posting through the RecyclerView runs the update on its thread.
                if (content is GatheringMessage) {
                    binding.recyclerView.postDelayed({
                        imAdapter.setData(GatheringStore.instance.getMessagesForCurrentUser())
                        imAdapter.notifyDataSetChanged()
                    },500)
                }
                return false
            }
        }
        // Registered after the adapter and binding exist, because the callback uses both.
        IMCenter.getInstance().addOnReceiveMessageListener(messageListener)
    }
}
