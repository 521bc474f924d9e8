package unnamed;

/**
 * Supplies new instances of {@link StreamExtractor}s, as the extractors' static factories hand them out.
 */
public interface ExtractorSupplier {

    StreamExtractor[] createExtractors();
}
