package unnamed;

/**
 * Lets one object be passed where both a Loader and a Fetcher are needed.
 */
public interface CombinedLoader extends Loader, Fetcher {}
