package com.ralteno.ddc.model;

/**
 * Status of a resource.
 */
public enum Status {
    /**
     * Each Resource built by the factories holds one of these.
     */
    SUCCESS,    // 请求成功
    ERROR,      // 请求失败
    LOADING,    // 正在请求
}
