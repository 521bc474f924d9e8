/*
 * Gson maps the JSON keys id, money, position and dia onto these fields, with money kept as text.
 */
package com.ralteno.ddc.bean;

import com.google.gson.annotations.SerializedName;

public class BalanceBean {
    @SerializedName("id")
    public String id;
    @SerializedName("money")
    public String money;
    @SerializedName("position")
    public String position;
    @SerializedName("dia")
    public int dia;
}
