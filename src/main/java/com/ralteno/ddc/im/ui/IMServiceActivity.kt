/*
 * Opens the private IM conversation with a customer service account, given its target id and a
 * display name. start packs both into the intent, and onCreate reads them back. onCreate shows the
 * name in the title bar and the nick label, then places a ConversationFragment for that target
 * into the conversation container.
 */
package com.ralteno.ddc.im.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralteno.ddc.base.BaseActivity
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.model.Conversation
import unnamed.ActivityChartServiceBinding

/**
 * Chat with customer service (activity_chart_service_layout): the service account's name on top
 * and its private conversation below.
 */
class IMServiceActivity : BaseActivity() {
    private lateinit var binding: ActivityChartServiceBinding
    private var targetId: String = ""

    override fun initView() {

    }

    /**
     * The layout comes from view binding in onCreate, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the target id empty rather than null.
        targetId = intent.getStringExtra("targetId") ?: ""
        val name = intent.getStringExtra("title") ?: ""
        binding.inTitle.tvTitle.text = name
        binding.inTitle.ivBack.setOnClickListener { finish() }
        binding.tvUserNick.text = name
        val fragment = ConversationFragment()
        // The conversation is opened as PRIVATE with the target id taken from the intent.
        fragment.initConversation(targetId, Conversation.ConversationType.PRIVATE, null)
        supportFragmentManager.beginTransaction().replace(binding.conversation.id, fragment).commit()
    }

    companion object {
        /**
         * A null name is stored as an empty title. A caller outside an activity, such as an
         * application context, needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
         */
        fun start(context: Context, targetId: String, name: String?) {
            val intent = Intent(context, IMServiceActivity::class.java)
            intent.putExtra("targetId", targetId)
            intent.putExtra("title", name ?: "")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
