/*
 * Maps a JSON object onto public fields through Gson keys; an absent int key leaves 0 and an
 * absent string key leaves null.
 */
package com.ralteno.ddc.bean;

import com.google.gson.annotations.SerializedName;

public class SignInBean {

    @SerializedName("id")
    public int id;
    @SerializedName("day")
    public int day;
    @SerializedName("num")
    public int num;
    @SerializedName("icon")
    public String icon;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;
}
