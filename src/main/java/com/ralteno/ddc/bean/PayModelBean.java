package com.ralteno.ddc.bean;

/**
 * A payment method as the recharge screens list it: the payType code PayActivity takes
 * ("1" Alipay, "2" WeChat, "3"/"4" the second WeChat/Alipay channel), its name, a note, and its
 * icon (a URL in icon, else the drawable iconRes).
 */
public class PayModelBean {
    public String typeId;
    public String name;
    public String description;
    public String icon;
    public int iconRes;

    public PayModelBean(String typeId, String name, String description, int iconRes) {
        this.typeId = typeId;
        this.name = name;
        this.description = description;
        this.iconRes = iconRes;
    }
}
