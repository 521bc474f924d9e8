/*
 * Holds seven strings for one log entry and renders them as a comma-separated line. The line
 * starts with the current time, formatted as year, month, day, hour, minute, second and
 * milliseconds with no separators. The label, source, target and action fields are written whole.
 * The detail, extra and note fields go through a check on a.a and are then cut to their first 20
 * characters.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.alipay.sdk.m.d0.a;

/**
 * 日志记录
 */
public final class LogRecord {
    public String label;
    public String source;
    public String target;
    public String action;
    public String detail;

    public String extra;

    public String note;

    public LogRecord(String label, String source, String target,
                     String action, String detail, String extra, String note) {
        this.label = label;
        this.source = source;
        this.target = target;
        this.action = action;
        this.detail = detail;
        this.extra = extra;
        this.note = note;
    }

    @Override
    public final String toString() {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // Null label, source, target or action values appear as the text "null" through string
        // concatenation. For example, label L and source S give "<timestamp>,L,S,...". A detail of
        // 25 characters keeps only its first 20 characters.
        StringBuffer buffer = new StringBuffer(
                sdf.format(Calendar.getInstance().getTime()));

        // 后三项超过20个字符时截断
        return buffer
                .append("," + label)
                .append("," + source)
                .append("," + target)
                .append("," + action)
                .append(!a.a(detail) && detail.length() >= 20 ? ","
                        + detail.substring(0, 20) : "," + detail)
                .append(!a.a(extra) && extra.length() >= 20 ? ","
                        + extra.substring(0, 20) : "," + extra)
                .append(!a.a(note) && note.length() >= 20 ? ","
                        + note.substring(0, 20) : "," + note).toString();
    }
}
