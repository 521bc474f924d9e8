// Stands in for Xiaomi push's connection that owns the packet reader; no registry serves that SDK.
package unnamed;

public abstract class ReaderHolder {
    public Reader reader;

    public static Reader getReader(ReaderHolder holder) {
        return holder.reader;
    }

    public abstract void reportError(int reason, Exception e);
}
