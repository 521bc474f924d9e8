/*
 * Checked exception that is constructed with an integer code.
 */
package unnamed;

public final class  CodeException extends Exception {
    public CodeException(int code) {
    }
}
