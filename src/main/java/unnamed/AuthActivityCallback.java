/*
 * Forwards each auth result Command to the AuthActivity given at construction, by passing both to
 * AuthActivity's static ooo method.
 */
package unnamed;


/**
 * Delivers the auth result to an AuthActivity.
 */
public final class AuthActivityCallback implements AuthCallback {

    public final AuthActivity activity;



    public AuthActivityCallback(AuthActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void handleAuthResult(Command message) {
        AuthActivity.ooo(activity, message);
    }
}
