/*
 * Formats Unix timestamps into date strings and into relative labels such as minutes, hours or
 * days ago and online status. Methods that build a Date from time * 1000 take seconds, while
 * formatDate and formatMonthDayTime take milliseconds. The three relative methods turn a seconds
 * string into a full date-time string through formatDateTime. They parse it back next to the
 * current time formatted the same way, then sort the whole-second difference into buckets. Each
 * method makes its own SimpleDateFormat, which uses the default time zone and locale.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 时间格式化
     *
     * @param time    时间戳
     * @param pattern 时间格式
     */
    public static String formatDate(long time, String pattern) {
        // The time is taken as milliseconds since the epoch and shown in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 将秒级时间戳格式化为 yyyy-MM-dd
     */
    public static String formatDay(long time_millis){
        String datePattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        // The argument is treated as seconds despite its name: 60 becomes 60000 ms before
        // formatting.
        return format.format(new Date(time_millis * 1000));
    }

    /**
     * 将秒级时间戳字符串转换为“多久之前”的描述
     *
     * @param time 秒级时间戳
     */
    public static String getTimeAgo(String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }

        // Long.parseLong throws NumberFormatException for any non-empty, non-numeric input, so
        // only digit strings get past this point.
        String getDate = formatDateTime(Long.parseLong(time));
        String strDate = "";
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());//当前时间
        // Round-tripping the current time through the second-precision pattern drops its
        // milliseconds, so both dates are whole seconds and the difference below divides exactly.
        strDate = sdformat.format(currentTime);
        Date date = null;
        try {
            currentTime = sdformat.parse(strDate);//当前时间，yyyy-MM-dd HH:mm:ss形式的 日期
            date = sdformat.parse(getDate);//获取的时间，yyyy-MM-dd HH:mm:ss形式的 日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //相差的秒数
        int min = (int) ((currentTime.getTime() - date.getTime()) / 1000);
        // A timestamp in the future gives a negative difference and also lands here.
        if (min < 60) {//1分钟之内  显示“刚刚”
            return "刚刚";
        } else if (min >= 60 && min < 1800) {//30分钟之内 显示“分钟前”
            // Integer division rounds down: 150 s gives 2, so "2分钟前".
            return min / 60 + "分钟前";
        } else if (min >= 1800 && min < 60 * 60) {//1小时之内  显示“分钟前”
            // This returns minutes just like the branch above, so 45 minutes reads "45分钟前".
            return min / 60 + "分钟前";
        } else if (min >= 60 * 60 && min < 24 * 60 * 60) {//24小时之内  显示“小时前”
            return min / 3600 + "小时前";
        } else if (min >= 24 * 60 * 60 && min < 15 * 24 * 60 * 60) {//15天之内   显示“天前”
            // Example: 90000 s is at least 86400 and under 15 days, so 90000 / 86400 = 1 and the
            // label is "1天前".
            return min / (24 * 60 * 60) + "天前";
        } else if (min >= 15 * 24 * 60 * 60 && min < 30 * 24 * 60 * 60) {//30天之内   显示“半个月前”
            return "半个月前";
        } else if (min >= 30 * 24 * 60 * 60 && min < 6 * 30 * 24 * 60 * 60) {//6个月之内   显示“个月前”
            // A month counts as 30 days here, so 70 days (6048000 s) gives 6048000 / 2592000 = 2.
            return min / (30 * 24 * 60 * 60) + "个月前";
        } else if (min >= 6 * 30 * 24 * 60 * 60 && min < 12 * 30 * 24 * 60 * 60) {//12个月之内   显示“半年前”
            return "半年前";
        } else if (min >= 12 * 30 * 24 * 60 * 60) {//超过12个月   显示“年前”
            // A year counts as 360 days (31104000 s, well inside int range): 400 days gives
            // 34560000 / 31104000 = 1.
            return min / (12 * 30 * 24 * 60 * 60) + "年前";
        }
        return "";
    }

    /**
     * 时间戳转换成字符窜
     *
     * @param time 秒级时间戳
     */
    public static String formatDateTime(long time) {
        // Seconds are scaled to milliseconds, and the relative-time methods parse this output back
        // with the same pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time * 1000));
    }

    /**
     * MM月dd日 HH:mm
     */
    public static String formatMonthDayTime(long time) {
        // Unlike its neighbours this takes milliseconds, with no scaling by 1000.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(new Date(time));
    }

    /**
     * yyyy-MM-dd  HH:mm
     */
    public static String formatDateHourMinute(long time) {
        // Takes seconds, and the pattern puts two spaces between date and time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return format.format(new Date(time * 1000));
    }

    public static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Current date in the default time zone.
        return format.format(new Date());
    }

    //在线状态
    public static String getOnlineStatus(String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String getDate = formatDateTime(Long.parseLong(time));
        String strDate = "";
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());//当前时间
        strDate = sdformat.format(currentTime);
        Date date = null;
        try {
            currentTime = sdformat.parse(strDate);//当前时间，yyyy-MM-dd HH:mm:ss形式的 日期
            date = sdformat.parse(getDate);//获取的时间，yyyy-MM-dd HH:mm:ss形式的 日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //相差的秒数
        int min = (int) ((currentTime.getTime() - date.getTime()) / 1000);
        // Bucket edges match getTimeAgo, but only the hour and day buckets carry a number: 5400 s
        // gives 5400 / 3600 = 1, so "1小时前在线".
        if (min < 60) {//1分钟之内  显示“在线”
            return "在线";
        } else if (min >= 60 && min < 1800) {//30分钟之内 显示“刚刚在线”

            return "刚刚在线";
        } else if (min >= 1800 && min < 60 * 60) {//1小时之内  显示“半小时前在线”
            return "半小时前在线";
        } else if (min >= 60 * 60 && min < 24 * 60 * 60) {//24小时之内  显示“小时前在线”
            return min / 3600 + "小时前在线";
        } else if (min >= 24 * 60 * 60 && min < 15 * 24 * 60 * 60) {//15天之内   显示“天前在线”
            return min / (24 * 60 * 60) + "天前在线";
        } else if (min >= 15 * 24 * 60 * 60 && min < 30 * 24 * 60 * 60) {//30天之内   显示“半个月前在线”
            return "半个月前在线";
        } else if (min >= 30 * 24 * 60 * 60 && min < 6 * 30 * 24 * 60 * 60) {//6个月之内   显示“最近在线”
            // Any difference of 30 days or more ends in this same label across these three
            // branches.
            return "最近在线";
        } else if (min >= 6 * 30 * 24 * 60 * 60 && min < 12 * 30 * 24 * 60 * 60) {//12个月之内   显示“最近在线”
            return "最近在线";
        } else if (min >= 12 * 30 * 24 * 60 * 60) {//超过12个月   显示“最近在线”
            return "最近在线";
        }
        return "";
    }

    public static String getRecentOnline(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String getDate = formatDateTime(Long.parseLong(time));
        String strDate = "";
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());// 当前时间
        strDate = sdformat.format(currentTime);
        Date date = null;
        try {
            // 当前时间，yyyy-MM-dd HH:mm:ss形式的 日期
            currentTime = sdformat.parse(strDate);
            // 获取的时间，yyyy-MM-dd HH:mm:ss形式的 日期
            date = sdformat.parse(getDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //相差的秒数
        int min = (int) ((currentTime.getTime() - date.getTime()) / 1000);

        // Only a gap under 600 s, including a negative one from a future timestamp, gives the
        // marker, and anything else yields an empty string.
        if (min < 10 * 60) {//10分钟之内
            return "·在线";
        }
        return "";
    }
}
