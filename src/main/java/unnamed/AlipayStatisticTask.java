/*
 * Sends cashier statistic records in the background, first retrying a record kept in preferences
 * from an earlier failed send, then sending the record handed to the constructor. The stored
 * record is deleted only when send returns non-null. If the new send throws IOException, the new
 * record is written under the same key so a later run retries it; any other Throwable is
 * swallowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class AlipayStatisticTask implements Runnable {
    public final String recordData;
    public final Context context;

    public AlipayStatisticTask(Context context, String recordData) {
        this.context = context;
        this.recordData = recordData;
    }

    @Override
    public final void run() {
        AlipayRecorder recorder = new AlipayRecorder();

        try {
            // 读取之前保存的record
            String saved = PrefsStore.getString(this.context, "alipay_cashier_statistic_record", null);
            if (!TextUtils.isEmpty(saved)) {
                // A null result leaves the saved record in place for the next run.
                if (recorder.send(this.context, saved) != null) {
                    // 发送成功后，删除本地record记录
                    PrefsStore.remove(this.context, "alipay_cashier_statistic_record");
                }
            }
        } catch (final Throwable ex) {
        }

        try {
            // 发送本次record数据
            if (!TextUtils.isEmpty(this.recordData)) {
                // The result is ignored here; only an IOException leads to saving.
                recorder.send(this.context, this.recordData);
            }
        } catch (final IOException ex) {
            // 发送失败，保存本次record
            PrefsStore.putString(this.context, "alipay_cashier_statistic_record", this.recordData);
        } catch (final Throwable ex) {
        }
    }
}
