package unnamed;

/**
 * The result of a command, passed to EventCallback.onResult.
 */
public class CommandResult {
}
