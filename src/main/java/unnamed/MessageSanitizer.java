package unnamed;

import java.util.Map;

/**
 * 清理推送消息数据的工具类。
 */
public class MessageSanitizer {


    /**
     * 移除消息数据中的 score_info 字段。
     *
     * @param message 需要修剪消息
     * @return 经过清洗的消息
     */
    public static PushMessage stripScoreInfo(final PushMessage message) {
        // Null message or data passes through. The same object is mutated and returned.
        if (message != null && message.data != null) {
            message.data.remove("score_info");
        }
        return message;
    }


}
