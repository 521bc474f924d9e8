package unnamed;

/**
 * Supplies new instances of {@link Extractor2}s, as the extractors' static factories hand them out.
 */
public interface ExtractorSupplier {

    Extractor2[] createExtractors();
}
