/*
 * Holds process-wide push values in public static volatile fields, each with a getter. The string
 * fields start empty, and their setters ignore null, so the setters never store null. status
 * starts at -1 and is written in this class only by resetStatus; errorCount accepts any int. The
 * ignore methods take an argument and do nothing with it.
 */
package unnamed;

public final class PushState {
    public static volatile String clientId = "";

    public static void setClientId(String id) {
        // A null id leaves the previous value in place rather than clearing it; to clear, pass an
        // empty string.
        if (id != null) clientId = id;
    }

    public static volatile String appKey = "";

    public static void setAppKey(String key) {
        if (key != null) appKey = key;
    }

    public static volatile String deviceToken = "";

    public static void setDeviceToken(String token) {
        if (token != null) deviceToken = token;
    }

    public static volatile String regToken = "";

    public static void setRegToken(String token) {
        if (token != null) regToken = token;
    }

    public static volatile String messageId = "";

    public static void setMessageId(String id) {
        if (id != null) messageId = id;
    }

    public static volatile String pushTopic = "";

    public static void setPushTopic(String topic) {
        if (topic != null) pushTopic = topic;
    }

    public static volatile String channel = "";

    public static void setChannel(String chan) {
        if (chan != null) channel = chan;
    }

    public static volatile String alias = "";

    public static void setAlias(String alias) {
        // The parameter shadows the field, hence the class-qualified assignment.
        if (alias != null) PushState.alias = alias;
    }

    public static volatile String userAccount = "";

    public static void setUserAccount(String account) {
        if (account != null) userAccount = account;
    }

    public static volatile String sessionId = "";

    public static void setSessionId(String id) {
        if (id != null) sessionId = id;
    }

    /**
     * Starts at -1; the only other value this class assigns is 4, in resetStatus.
     */
    public static volatile byte status = -1;

    public static byte getStatus() {
        return status;
    }

    public static volatile int errorCount = 0;

    public static volatile String packageName = "";

    public static void setPackageName(String pkg) {
        if (pkg != null) packageName = pkg;
    }

    /**
     * No range check is made: negative or any other int is stored as given.
     */
    public static void setErrorCount(int count) {
        errorCount = count;
    }

    public static void resetStatus() {
        status = 4;
    }

    /**
     * Each ignore method discards its argument, so calling one changes no state.
     */
    @SuppressWarnings("unused")
    public static void ignoreTopic(String topic) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignoreMessage(String message) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignorePackageName(String pkg) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignoreSessionId(String id) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignoreUserAccount(String account) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignoreAlias(String alias) {
        // no-op
    }

    @SuppressWarnings("unused")
    public static void ignoreTimestamp(long timestamp) {
        // no-op
    }

    /**
     * The getters read the volatile fields directly, so a value set on another thread is visible
     * without locking.
     */
    public static String getRegToken() {
        return regToken;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getMessageId() {
        return messageId;
    }

    public static String getPushTopic() {
        return pushTopic;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAlias() {
        return alias;
    }

    public static String getUserAccount() {
        return userAccount;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static int getErrorCount() {
        return errorCount;
    }
}
