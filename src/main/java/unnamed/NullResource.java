package unnamed;

import java.util.Map;

/**
 * A session that carries only its source. It reports state 1, returns null for the map and for the
 * session object, and releasing it does nothing.
 */
public final class NullResource<T extends CryptoSession> implements al0<T> {

    public final al0.ooo source;

    public NullResource(al0.ooo source) {
        Assertions.a00o0a(source);
        this.source = source;
    }

    @Override
    public al0.ooo pppo() {
        return source;
    }

    @Override
    public Map<String, String> a00o0a() {
        return null;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public boolean o0o0o() {
        return false;
    }

    @Override
    public void ooo() {

    }

    @Override
    public T oooo0() {
        return null;
    }

    @Override
    public void release() {

    }
}
