/*
 * Checked exception that carries only a message.
 */
package unnamed;

public class PushException extends Exception {
    public PushException(String s) {
        super(s);
    }
}
