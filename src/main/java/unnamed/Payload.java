package unnamed;

/**
 * What an event carries to {@link WishCallback#onEvent}.
 */
public interface Payload {
}
