/*
 * Builds a table from the ordinals of four ASSEMBLE_PUSH constants to case numbers 1 to 4, so a
 * switch over them can branch on plain ints. Slots left unfilled stay 0.
 */
package unnamed;

public class ChannelSwitchMap {
    // Switch indices for the assemble push types, in case order.
    public static final int[] $SwitchMap$com$xiaomi$mipush$sdk$e = new int[com.xiaomi.mipush.sdk.e.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent at run time leaves its slot
        // at 0 without stopping the rest.
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_HUAWEI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FCM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_COS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FTOS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
