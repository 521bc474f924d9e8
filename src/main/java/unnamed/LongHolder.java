package unnamed;

/**
 * 可修改的 long 值容器。
 */
public final class LongHolder {
    /**
     * A plain public field with no synchronization. Callers read and write it directly.
     */
    public long value;
}
