package unnamed;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

/**
 * Build constants sent with requests (versionCode doubles as the "comeFrom" value, ChannelId picks
 * the channel's online switch in Global.isOnline) and a few values kept in memory while the app
 * runs: the session token, the last gift sent and the diamond package list.
 */
public class AppBuildInfo {
    public static final int versionCode = 1;
    public static final String versionName = "1";
    /** 0 is no listed channel: Global.isOnline then gives 1. */
    public static final int ChannelId = 0;
    public static final int comeFrom = versionCode;
    /** 15 switches on the greeting/chat buttons in the user lists; this build does not. */
    public static final int appType = 0;
    public static final int buildType = 0;

    public static String userToken = "";

    public static String giftMoney;
    public static boolean giftSent;
    public static String giftImage;
    public static String giftName;

    public static List<BaseBean> zuanshiList;
}
