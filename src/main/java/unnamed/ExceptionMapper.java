/*
 * Maps an exception from one connection stage (channel, GSLB lookup, connect or bind) to an
 * ErrorResult that holds an ErrorType and, for catch-all types only, a description. Each public
 * mapper first unwraps an XmPushException to its wrapped throwable and then asks ErrorCodeResolver
 * for a numeric code. The channel and bind mappers switch on fixed codes. The GSLB and connect
 * mappers add the code to a stage's success code and look up the sum with ErrorType.fromCode. The
 * description is the simple class name, a colon and a message, e.g. "IOException:reset".
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.Objects;

public final class ExceptionMapper {

    /**
     * Uses the throwable's own message, not its cause's as the other mappers do, so the
     * item-not-found test at code 499 reads the outer message.
     */
    public static ErrorResult toChannelError(Exception error) {
        Throwable throwable = unwrap(error);

        ErrorResult result = new ErrorResult();
        String msg = throwable.getMessage();
        int errCode = ErrorCodeResolver.resolve(throwable);

        // Codes 105, 199, 109, 110 and 499 pick specific channel types, and every other code,
        // including 0, falls to CHANNEL_XMPPEXCEPTION.
        switch (errCode) {
            case 105:
                result.type = ErrorType.CHANNEL_TCP_READTIMEOUT;
                break;
            case 199:
                result.type = ErrorType.CHANNEL_TCP_ERR;
                break;
            case 109:
            case 110:
                result.type = errCode == 109
                        ? ErrorType.CHANNEL_TCP_CONNRESET
                        : ErrorType.CHANNEL_TCP_BROKEN_PIPE;
                break;
            case 499:
                result.type = ErrorType.CHANNEL_BOSH_EXCEPTION;
                // Only a message that starts with this exact text narrows 499 to
                // CHANNEL_BOSH_ITEMNOTFIND, and a null message keeps the general BOSH type.
                if (msg != null && msg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    result.type = ErrorType.CHANNEL_BOSH_ITEMNOTFIND;
                }
                break;
            default:
                result.type = ErrorType.CHANNEL_XMPPEXCEPTION;
                break;
        }

        String description = throwable.getClass().getSimpleName() + ":" + msg;
        // A description is kept only for the three catch-all types, so specific types such as read
        // timeout leave it null.
        if (result.type == ErrorType.CHANNEL_TCP_ERR
                || result.type == ErrorType.CHANNEL_XMPPEXCEPTION
                || result.type == ErrorType.CHANNEL_BOSH_EXCEPTION) {
            result.description = description;
        }
        return result;
    }

    public static ErrorResult toGslbError(Exception error) {
        Throwable throwable = unwrap(error);

        ErrorResult result = new ErrorResult();
        String msg = throwable.getMessage();
        // The cause's message is used whenever a cause exists, even if that message is null, which
        // then prints as "null" in the description.
        if (throwable.getCause() != null) {
            msg = throwable.getCause().getMessage();
        }

        String description = throwable.getClass().getSimpleName() + ":" + msg;

        int errCode = ErrorCodeResolver.resolve(throwable);

        // A zero code skips the lookup. Otherwise code 105, for example, looks up the type whose
        // code is GSLB_REQUEST_SUCCESS's code plus 105.
        if (errCode != 0) {
            result.type = ErrorType.fromCode(ErrorType.GSLB_REQUEST_SUCCESS.getCode() + errCode);
        }

        // Covers both a zero code and a lookup that yielded null, so the result always gets a
        // type.
        if (result.type == null) {
            result.type = ErrorType.GSLB_TCP_ERR_OTHER;
        }

        if (result.type == ErrorType.GSLB_TCP_ERR_OTHER) {
            result.description = description;
        }
        return result;
    }

    public static ErrorResult toConnectError(Exception error) {
        Throwable throwable = unwrap(error);

        ErrorResult result = new ErrorResult();
        String msg = throwable.getMessage();
        if (throwable.getCause() != null) {
            msg = throwable.getCause().getMessage();
        }

        int errCode = ErrorCodeResolver.resolve(throwable);

        String description = throwable.getClass().getSimpleName() + ":" + msg;

        // Connect codes are offsets from CONN_SUCCESS, and a zero code is treated as an XMPP-level
        // failure instead.
        if (errCode != 0) {
            result.type = ErrorType.fromCode(ErrorType.CONN_SUCCESS.getCode() + errCode);
            if (result.type == ErrorType.CONN_BOSH_ERR) {
                Throwable cause = throwable.getCause();
                // Only the direct cause is checked, so an UnknownHostException nested deeper
                // leaves CONN_BOSH_ERR.
                if (cause != null && cause instanceof UnknownHostException) {
                    result.type = ErrorType.CONN_BOSH_UNKNOWNHOST;
                }
            }
        } else {
            result.type = ErrorType.CONN_XMPP_ERR;
        }

        if (result.type == ErrorType.CONN_TCP_ERR_OTHER
                || result.type == ErrorType.CONN_XMPP_ERR
                || result.type == ErrorType.CONN_BOSH_ERR) {
            result.description = description;
        }
        return result;
    }

    public static ErrorResult toBindError(Exception error) {
        Throwable throwable = unwrap(error);

        ErrorResult result = new ErrorResult();
        String msg = throwable.getMessage();
        if (throwable.getCause() != null) {
            msg = throwable.getCause().getMessage();
        }

        int errCode = ErrorCodeResolver.resolve(throwable);
        String description = throwable.getClass().getSimpleName() + ":" + msg;

        // Uses the same code table as the channel mapper but with bind types. Here msg may come
        // from the cause, so the 499 prefix test reads the cause's message when one exists.
        switch (errCode) {
            case 105:
                result.type = ErrorType.BIND_TCP_READ_TIMEOUT;
                break;
            case 199:
                result.type = ErrorType.BIND_TCP_ERR;
                break;
            case 109:
            case 110:
                result.type = errCode == 109
                        ? ErrorType.BIND_TCP_CONNRESET
                        : ErrorType.BIND_TCP_BROKEN_PIPE;
                break;
            case 499:
                result.type = ErrorType.BIND_BOSH_ERR;
                if (msg != null && msg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    result.type = ErrorType.BIND_BOSH_ITEM_NOT_FOUND;
                }
                break;
            default:
                result.type = ErrorType.BIND_XMPP_ERR;
                break;
        }

        if (result.type == ErrorType.BIND_TCP_ERR
                || result.type == ErrorType.BIND_XMPP_ERR
                || result.type == ErrorType.BIND_BOSH_ERR) {
            result.description = description;
        }

        return result;
    }

    // Prefers the throwable wrapped inside the exception, if there is one.
    private static Throwable unwrap(Exception error) {
        // A null error fails here with NullPointerException before any mapping happens.
        Objects.requireNonNull(error);
        Throwable throwable = error;
        if ((error instanceof XmPushException)
                && ((XmPushException) error).getWrappedThrowable() != null) {
            throwable = ((XmPushException) error).getWrappedThrowable();
        }
        return throwable;
    }

    /**
     * Mutable holder that the mappers fill in. Its description stays null unless the chosen type
     * is a catch-all.
     */
    public static class ErrorResult {
        public String description;
        public ErrorType type;
    }
}
