package unnamed;

/**
 * An event MessageHolder carries and a DelegatingLogger's delegate may take through log; its
 * callbacks report a log line, alias or account results, a command result, a timeout or an error.
 */
public interface EventCallback {
    void onLog(String msg);

    void onAliasResult(String alias);

    void onAccountResult(String account);

    void onResult(CommandResult commandResult);

    void onTimeout(long elapsed);

    void onError(Throwable error);
}
