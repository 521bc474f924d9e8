/*
 * Maps a JSON object onto public fields through Gson keys that match the field names. Compared
 * with SignInBean, id and num are strings here where that class has ints, and isGet and sex are
 * extra.
 */
package com.ralteno.ddc.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZoneClockBean implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("isGet")
    public int isGet;
    @SerializedName("day")
    public int day;
    @SerializedName("type")
    public int type;
    @SerializedName("sex")
    public int sex;
    @SerializedName("num")
    public String num;
    @SerializedName("icon")
    public String icon;
    @SerializedName("content")
    public String content;
}
