/*
 * Stores gathering messages as a single Gson-serialised list under the MMKV key "msg_gathering".
 * Every call reads and rewrites the whole list. A save keeps at most one message per
 * sender/receiver pair, puts the newest first, and stamps the receiver with the logged-in user's
 * id. Reads give an empty list when nothing is stored or no user is logged in.
 * migrateLegacyMessages de-duplicates older data once, guarded by the "msg_gathering_check" flag.
 * Callers share the lazily created instance.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteno.ddc.im.message.GatheringMessage
import com.tencent.mmkv.MMKV
import io.rong.imlib.model.Message

class GatheringStore {

    /**
     * Same read as loadAllMessages, but only keeps messages whose receiver is the logged-in user.
     */
    fun getMessagesForCurrentUser(): ArrayList<GatheringMessage> {
        val json = MMKV.defaultMMKV().decodeString("msg_gathering")
        val loginInfo = UserManager.getCurrentLoginInfo()?.appUser

        return if (json.isNullOrEmpty() || loginInfo == null) {
            ArrayList()
        } else {
            val typeToken = object : TypeToken<ArrayList<GatheringMessage>>() {}.type
            Gson().fromJson<ArrayList<GatheringMessage>>(json, typeToken)
                    .filterTo(ArrayList()) { it.receivedID == loginInfo.id }
        }
    }

    /**
     * Returns 1 after marking the first stored message from the same sender to the current user
     * and saving the list. Returns 0 if msg is already read or nothing matches. The flag is set on
     * the stored copy, not on msg.
     */
    fun markReadBySender(msg: GatheringMessage): Int {
        if (msg.isRead == 1) return 0
        val gatheringMessages = loadAllMessages()
        val currentUserId = UserManager.getCurrentLoginInfo()?.appUser?.id

        for (gm in gatheringMessages) {
            if (msg.sendUserID == gm.sendUserID && gm.receivedID == currentUserId) {
                gm.isRead = 1
                MMKV.defaultMMKV().encode("msg_gathering", Gson().toJson(gatheringMessages))
                return 1
            }
        }

        return 0
    }

    fun saveMessage(message: GatheringMessage) {
        message.receivedID = UserManager.getCurrentLoginInfo().appUser.id
        val gatheringMessages = loadAllMessages()

        // Removes at most one existing entry for this sender/receiver pair; the break avoids
        // iterating over shifted indices.
        for (i in gatheringMessages.indices) {
            if (gatheringMessages[i].sendUserID == message.sendUserID &&
                    gatheringMessages[i].receivedID == message.receivedID) {
                gatheringMessages.removeAt(i)
                break
            }
        }

        // Newest first; for example, [A from s1, B from s2] plus a new C from s2 becomes [C, A].
        gatheringMessages.add(0, message)
        MMKV.defaultMMKV().encode("msg_gathering", Gson().toJson(gatheringMessages))
    }

    /**
     * Returns every user's messages, unfiltered.
     */
    fun loadAllMessages(): ArrayList<GatheringMessage> {
        val json = MMKV.defaultMMKV().decodeString("msg_gathering")
        val loginInfo = UserManager.getCurrentLoginInfo()?.appUser

        return if (json.isNullOrEmpty() || loginInfo == null) {
            ArrayList()
        } else {
            val typeToken = object : TypeToken<ArrayList<GatheringMessage>>() {}.type
            Gson().fromJson<ArrayList<GatheringMessage>>(json, typeToken)
        }
    }

    fun onMessageReceived(msg: Message) {
        val gatheringMessage = msg.content as GatheringMessage
        // The message's sent time is copied into the content as a string before it is stored.
        gatheringMessage.sendTime = msg.sentTime.toString()
        saveMessage(msg.content as GatheringMessage)
    }

    fun migrateLegacyMessages() {
        val mmkv = MMKV.defaultMMKV()

        // Runs once, gated by the check flag; it keeps the first message seen from each sender to each receiver.
        if (!mmkv.decodeBool("msg_gathering_check", false)) {
            if (UserManager.getCurrentLoginInfo()?.appUser == null) return
            val gatheringMessages = loadAllMessages()
            val uniqueMessagesMap = HashMap<Pair<Any?, Any?>, GatheringMessage>()
            val uniqueMessagesList = ArrayList<GatheringMessage>()

            for (gatheringMessage in gatheringMessages) {
                val key = Pair<Any?, Any?>(gatheringMessage.sendUserID, gatheringMessage.receivedID)
                // containsKey keeps the first message seen for each (sender, receiver) key and
                // ignores later ones.
                if (!uniqueMessagesMap.containsKey(key)) {
                    uniqueMessagesMap[key] = gatheringMessage
                }
            }

            for (entry in uniqueMessagesMap.entries) {
                uniqueMessagesList.add(entry.value)
            }

            MMKV.defaultMMKV().encode("msg_gathering", Gson().toJson(uniqueMessagesList))
            // The flag is written only after the data. If no user was logged in, the early return
            // leaves it false, so migration runs again on a later call.
            MMKV.defaultMMKV().encode("msg_gathering_check", true)
        }
    }

    companion object {
        /**
         * Lazily created on first access, with synchronized initialisation.
         */
        val instance: GatheringStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GatheringStore() }
    }
}
