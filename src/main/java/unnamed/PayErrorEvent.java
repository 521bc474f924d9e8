package unnamed;

/**
 * EventBus event of a failed WeChat payment, with the app's error code (WXPayEntryActivity sends
 * "099").
 */
public class PayErrorEvent {
    public final String code;

    public PayErrorEvent(String code) {
        this.code = code;
    }
}
