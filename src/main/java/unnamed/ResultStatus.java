/*
 * Maps a numeric result code to its status by a linear search of the constants, and keeps each
 * code's message in memo.
 */
package unnamed;

/**
 * Alipay's result codes with their messages; an unknown code counts as FAILED.
 */
public enum ResultStatus {
    SUCCEEDED(9000, "处理成功"),
    PAY_WAITTING(8000, "支付结果确认中"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    DOUBLE_REQUEST(5000, "重复请求"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常"),
    UNKNOWN(6004, "支付结果未知");

    public final int code;
    public final String memo;

    ResultStatus(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public static ResultStatus fromCode(int code) {
        for (ResultStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        // For example, 6003 matches no constant and yields FAILED, the same as code 4000.
        return FAILED;
    }
}
