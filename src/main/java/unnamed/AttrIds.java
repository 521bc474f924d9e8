/*
 * Holds fixed integer identifiers, one per named attribute, as compile-time constants that code
 * elsewhere uses instead of raw numbers.
 */
package unnamed;

/**
 * The class only carries values and has no methods; javac inlines each constant into its callers,
 * so changing one needs those callers recompiled.
 */
public final class AttrIds {
    public static final int alpha = 2130968626;

    public static final int font = 2130969074;

    public static final int fontProviderAuthority = 2130969076;

    public static final int fontProviderCerts = 2130969077;

    public static final int fontProviderFetchStrategy = 2130969078;

    public static final int fontProviderFetchTimeout = 2130969079;

    public static final int fontProviderPackage = 2130969080;

    public static final int fontProviderQuery = 2130969081;

    public static final int fontStyle = 2130969082;

    public static final int fontVariationSettings = 2130969083;

    public static final int fontWeight = 2130969084;

    public static final int ttcIndex = 2130970050;
}
