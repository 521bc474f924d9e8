package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.ibhkfvu.cxlv.R;

/**
 * Input checks of the login and register screens, and the small text helpers of the user lists:
 * VIP badge, authentication tag, level and distance.
 */
public class ContactHelper {

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 20 letters and digits. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }

    /** Shows the badge with the VIP level for a VIP (vipState above 1) and hides it otherwise. */
    public static void setVipState(int vipState, int vipLv, TextView view) {
        if (vipState > 1) {
            view.setVisibility(View.VISIBLE);
            view.setText(formatRedText(vipLv));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** The name of a VIP level, e.g. 3 gives "VIP3". */
    public static String formatRedText(int vipLv) {
        return "VIP" + vipLv;
    }

    /**
     * Men get no tag. Otherwise a score level above 3 or isAuth2 1 shows "视频认证", isAuth2 2
     * shows "真实", and anything else hides the tag.
     */
    public static void setUserTag(int scoreLv, int isAuth2, TextView view, int sex) {
        if (sex != 1 && (scoreLv > 3 || isAuth2 == 1)) {
            view.setVisibility(View.VISIBLE);
            view.setText("视频认证");
            view.setBackgroundResource(R.drawable.shape_orange_bg);
        } else if (sex != 1 && isAuth2 == 2) {
            view.setVisibility(View.VISIBLE);
            view.setText("真实");
            view.setBackgroundResource(R.drawable.shape_violet_bg);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** The charm level (women, sex 2) or wealth level (others) as "Lv" and the number. */
    public static String getLevelText(int sex, int level) {
        return "Lv" + level;
    }

    /** Metres under 1000 as "850m", farther as kilometres with one decimal, "1.2km". */
    public static String formatDistance(int metres) {
        if (metres < 1000) {
            return metres + "m";
        }
        return String.format("%.1fkm", metres / 1000f);
    }

    /**
     * Copies the contact account to the clipboard and opens WeChat when it is installed, so the
     * user can paste it there.
     */
    public static void openChat(Context context, String account) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("account", account));
        CommonUtils.showToast("已复制：" + account);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
