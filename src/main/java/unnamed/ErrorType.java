package unnamed;

/**
 * Push channel stats types. A type's code is its stage's base (GSLB 10000, CONN 20000, BIND 30000,
 * CHANNEL 40000) plus the error code ErrorCodeResolver gives: 105 read timeout, 109 connection
 * reset, 110 broken pipe, 199 other socket error, 399 XMPP error, 4xx BOSH errors.
 */
public enum ErrorType {
    CHANNEL_STATS_COUNTER(8000),
    GSLB_REQUEST_SUCCESS(10000),
    GSLB_TCP_ERR_OTHER(10199),
    CONN_SUCCESS(20000),
    CONN_TCP_READ_TIMEOUT(20105),
    CONN_TCP_CONNRESET(20109),
    CONN_TCP_BROKEN_PIPE(20110),
    CONN_TCP_ERR_OTHER(20199),
    CONN_XMPP_ERR(20399),
    CONN_BOSH_UNKNOWNHOST(20407),
    CONN_BOSH_ERR(20499),
    BIND_SUCCESS(30000),
    BIND_TCP_READ_TIMEOUT(30105),
    BIND_TCP_CONNRESET(30109),
    BIND_TCP_BROKEN_PIPE(30110),
    BIND_TCP_ERR(30199),
    BIND_XMPP_ERR(30399),
    BIND_BOSH_ITEM_NOT_FOUND(30401),
    BIND_BOSH_ERR(30499),
    BIND_TIMEOUT(30501),
    CHANNEL_TCP_READTIMEOUT(40105),
    CHANNEL_TCP_CONNRESET(40109),
    CHANNEL_TCP_BROKEN_PIPE(40110),
    CHANNEL_TCP_ERR(40199),
    CHANNEL_XMPPEXCEPTION(40399),
    CHANNEL_BOSH_ITEMNOTFIND(40401),
    CHANNEL_BOSH_EXCEPTION(40499);

    public final int code;

    ErrorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type with this code, or null when none has it.
     */
    public static ErrorType fromCode(int code) {
        for (ErrorType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
