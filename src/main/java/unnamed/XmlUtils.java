package unnamed;

import android.text.TextUtils;

/**
 * XML text helpers for the stanza copies.
 */
public final class XmlUtils {

    /**
     * Escapes the characters XML gives meaning to (&lt; &gt; &amp; and both quotes), so the text can
     * stand in an attribute or element.
     */
    public static String escape(String text) {
        return TextUtils.htmlEncode(text);
    }
}
