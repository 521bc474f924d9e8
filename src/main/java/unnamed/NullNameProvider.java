/*
 * IqStanza subclass whose getStanzaId always returns null.
 */
package unnamed;

public final class NullNameProvider extends IqStanza {
    @Override
    public String getStanzaId() {
        return null;
    }
}
