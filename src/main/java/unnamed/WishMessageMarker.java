package unnamed;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Adds no members of its own; it only extends AutoDisposeConverter.
 */
public interface WishMessageMarker extends AutoDisposeConverter<Object> {
}
