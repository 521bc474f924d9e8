/*
 * Runnable that loads the stored script as a "javascript:" URL on whatever AuthActivity.oooo1oo
 * returns for the held activity, and discards any exception that call throws.
 */
package unnamed;


public final class AuthScriptRunner implements Runnable {
    public final AuthActivity activity;
    public final String script;

    public AuthScriptRunner(final AuthActivity activity, final String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public final void run() {
        try {
            AuthActivity.oooo1oo(this.activity).loadUrl("javascript:" + this.script);
        } catch (final Exception ignore) {
        }
    }
}
