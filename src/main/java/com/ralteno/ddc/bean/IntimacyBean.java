/*
 * Gson mapping target with public fields and no logic.
 */
package com.ralteno.ddc.bean;

import com.google.gson.annotations.SerializedName;

public class IntimacyBean {

    @SerializedName("integral")
    public int integral;
    @SerializedName("age")
    public int age;
    @SerializedName("bodyHeight")
    public int bodyHeight;
    @SerializedName("city")
    public String city;
    /**
     * createTime is a long here, unlike the String in DynamicModel, so Gson rejects a non-numeric
     * JSON value for it.
     */
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("id")
    public String id;
    @SerializedName("isMutual")
    public int isMutual;
    @SerializedName("minuteAgo")
    public int minuteAgo;
    @SerializedName("nick")
    public String nick;
    @SerializedName("province")
    public String province;
    @SerializedName("sex")
    public int sex;
    @SerializedName("totalReviews")
    public int totalReviews;
    @SerializedName("wealthHide")
    public int wealthHide;
    @SerializedName("wealthOrCharm")
    public int wealthOrCharm;
}
