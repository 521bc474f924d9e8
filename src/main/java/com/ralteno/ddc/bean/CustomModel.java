/*
 * Carries a smaller set of the same kinds of fields as BaseModel, in a separate serializable class
 * with no accessors, so callers read and write its public fields directly; sysNum, comeFrom and
 * mobile start with the same defaults as in BaseModel.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

import unnamed.AppBuildInfo;

public class CustomModel implements Serializable {
    public String token;//用户token
    public String userId;//自己的ID
    public String otherId;//对方的ID
    public String action;
    public String code;
    public String giftId;//礼物的id
    public String trendsId;//动态的id
    public String targetId;
    public int appVersion;
    public int mobile = 2;
    public String id;

    public String sysNum = "7";//系统号

    public String comeFrom = "" + AppBuildInfo.comeFrom;
    public String sign;

    public String type;//类型
    public String pwd;//密码

}
