/*
 * Describes a payment order request as public string fields. Each is tagged with @SerializedName,
 * so Gson writes and reads it under a snake_case JSON key; for example, merOrderNo maps to
 * "mer_order_no". There are no accessors or defaults, so every field starts null, and Gson's
 * default settings leave null fields out of the JSON it writes.
 */
package com.ralteno.ddc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 杉德支付bean
 */
public class SandPayBean {
    @SerializedName("version")
    public String version;
    @SerializedName("mer_no")
    public String merNo;
    @SerializedName("product_code")
    public String productCode;  //产品码
    @SerializedName("sign_type")
    public String signType;
    @SerializedName("sign")
    public String sign; //签名
    @SerializedName("pay_extra")
    public String payExtra; //支付产品参数
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("store_id")
    public String storeId; //终端号
    @SerializedName("clear_cycle")
    public String clearCycle;
    @SerializedName("mer_order_no")
    public String merOrderNo; //商户订单号
    /**
     * Because the amount is a string, it goes out exactly as the caller formatted it: "1.00" stays
     * "1.00" rather than becoming a number.
     */
    @SerializedName("order_amt")
    public String orderAmt; //金额
    @SerializedName("jump_scheme")
    public String jumpScheme;
    @SerializedName("notify_url")
    public String notifyUrl; //服务器响应地址
    @SerializedName("return_url")
    public String returnUrl; //页面响应地址
    @SerializedName("create_ip")
    public String createIp; //订单生成的源IP
    @SerializedName("create_time")
    public String createTime;  //商户订单时间
    @SerializedName("expire_time")
    public String expireTime;  //订单失效时间
    @SerializedName("accsplit_flag")
    public String accsplitFlag; //分账标识
    @SerializedName("meta_option")
    public String metaOption; //产品扩展参数
}
