// Stand-in for the Xiaomi push SDK's push-channel enum com.xiaomi.mipush.sdk.e (not served; the SDK ships it under this name).
package com.xiaomi.mipush.sdk;

public enum e {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
