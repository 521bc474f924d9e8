/*
 * Keeps fixed message strings and a log tag as mutable statics, and gives static access to the
 * shared global config, which it reads and writes through UserManager. isOnline combines the
 * build's channel id with that config to pick a per-channel switch value, returning 1 in every
 * case it does not map.
 */
package com.ralteno.ddc.bean;

import unnamed.AppBuildInfo;
import unnamed.CommonUtils;
import unnamed.UserManager;

public class Global {

    public static String LOG_TAG = "zane";

    public static String inviteMsg = "我已经邀约了你去活动消息里查看吧。";
    public static String accepteGiftMsg = "我接受了你的礼物。";
    public static String refuseGiftMsg = "我拒绝了你的礼物。";
    public static String finishDateMsg = "我已经确认完成了活动。";
    public static String sendGiftMsg = "我向你送出一个礼物。";

    /**
     * A synchronized static method locks Global.class, so the getter and setter here exclude each
     * other; only callers that go through these two methods are serialized by that lock.
     */
    synchronized public static BaseBean getGlobalConfig() {
        return UserManager.getCurrentGlobalInfo();
    }

    synchronized public static void setGlobalConfig(BaseBean globalInfo) {
        UserManager.setGlobalInfo(globalInfo);
    }

    // Returns the online switch configured for the current distribution channel.
    public static int  isOnline(){
        // Channel 16 returns 1 before the config is read, so it gets a value even while the config
        // is null.
        if (AppBuildInfo.ChannelId == 16) {
            return 1;
        }

        // Any other channel with no config loaded logs and returns 1, the same value the default
        // branch gives.
        if (getGlobalConfig()==null){
            CommonUtils.log("global is null");
            return 1;
        }

        // Each listed channel reads its own getter from the config, channels 8 and 10 share one
        // getter, and an unlisted id such as 12 returns 1.
        switch (AppBuildInfo.ChannelId) {
            case 15:return getGlobalConfig().getMeiZu();
            case 6: return getGlobalConfig().getXiaoMi();
            case 9: return getGlobalConfig().getBaiDu();
            case 7: return getGlobalConfig().getYing360();
            case 5: return getGlobalConfig().getYingOppo();
            case 4: return getGlobalConfig().getYingVivo();
            case 3: return getGlobalConfig().getHuaWei();
            case 2: return getGlobalConfig().getWanDouJia();
            case 1: return getGlobalConfig().getYingYongBao();
            case 8: return getGlobalConfig().getWebOfficial();
            case 10:return getGlobalConfig().getWebOfficial();
            default: return 1;
        }
    }
}
