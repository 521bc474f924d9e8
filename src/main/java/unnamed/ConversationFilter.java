/*
 * Removes conversations from the list passed in and returns that same list, now changed. A
 * conversation is dropped when its sender id or target id equals one fixed account id, "系统通知" or
 * "谁看过我". The list is walked from its last index down to 0, so removing one entry never skips
 * another. supportedTypes limits the processor to private and system conversations, and isGathered
 * keeps them listed on their own.
 */
package unnamed;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 会话列表的数据处理器。
 */
public class ConversationFilter extends BaseDataProcessor<Conversation> {


    /**
     * 过滤某些数据。
     * <p>
     * 从列表中移除指定账号、系统通知和“谁看过我”的会话。
     *
     * @param data 会话列表数据。
     * @return 过滤后的会话列表数据。
     */
    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        // 遍历会话列表数据
        for (int i = data.size() - 1; i >= 0; i--) {
            // 如果会话属于该账号
            if (data.get(i).getSenderUserId().equals("1590980843885510081") ||
                    data.get(i).getTargetId().equals("1590980843885510081")) {
                // 删除
                data.remove(i);
            } else {
                // 隐藏系统通知
                if (data.get(i).getSenderUserId().equals("系统通知") ||
                        data.get(i).getTargetId().equals("系统通知")) {
                    // Going backward, remove(i) only shifts entries that have already been
                    // checked. For example, with three entries where index 1 matches, index 2 is
                    // handled first and index 0 last.
                    data.remove(i);
                } else {
                        // 谁看过我
                    if (data.get(i).getSenderUserId().equals("谁看过我") ||
                            data.get(i).getTargetId().equals("谁看过我")) {
                        data.remove(i);
                    }
                }
            }
        }
        // 返回处理后的会话列表数据
        return data;
    }

    /**
     * The returned array names the conversation types that this processor handles.
     */
    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,Conversation.ConversationType.SYSTEM};
    }

    /**
     * 在调用 filtered 方法之前调用此方法并传入会话类型
     * <p>
     * 返回 true 则在单聊列表分组展示，false 则在会话列表独立展示。
     *
     * @param conversationType 会话类型。
     * @return 始终为 false：独立展示 。
     */
    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        // The type argument is ignored, so every supported type is listed on its own.
        return false;
    }


}
