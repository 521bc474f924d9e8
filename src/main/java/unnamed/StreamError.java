/*
 * Holds an error message, and toString wraps it in the "stream:error (...)" form.
 */
package unnamed;

public class StreamError {
    public String message;

    public StreamError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "stream:error (" + message + ")";
    }
}
