/*
 * Holds a DelegatingLogger with its parameters and a push message's content and meta info; its
 * callback methods all do nothing, so callers only read and write the fields.
 */
package unnamed;

public class MessageHolder implements EventCallback {
    public DelegatingLogger message;
    public Object[] params;
    /** The push message's content and meta info, as the push copies read them. */
    public String content;
    /**
     * Created along with the holder, so metaInfo is non-null unless it is reassigned.
     */
    public PushMetaInfo metaInfo = new PushMetaInfo();

    public MessageHolder() {
    }

    public void setMessage(DelegatingLogger message) {
        this.message = message;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }

    public DelegatingLogger getMessage() {
        return message;
    }

    public void onLog(String msg) {
    }

    public void onAliasResult(String alias) {
    }

    public void onAccountResult(String account) {
    }

    public void onResult(CommandResult commandResult) {
    }

    public void onTimeout(long elapsed) {
    }

    public void onError(Throwable error) {
    }
}
