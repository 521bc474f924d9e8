/*
 * Records SQLite bindings in a list rather than applying them. Each bind method stores its value
 * at the parameter's position, and getBindings exposes the list for later use.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class SqlStatementBinder implements SupportSQLiteProgram {
    /**
     * Entry 0 holds parameter 1, and parameters never bound stay null.
     */
    public List<Object> bindings = new ArrayList<>();

    @Override
    public void bindLong(int index, long value) {
        this.setBinding(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.setBinding(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.setBinding(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.setBinding(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.setBinding(index, null);
    }

    public List<Object> getBindings() {
        return this.bindings;
    }

    public final void setBinding(int index, Object value) {
        // Positions are 1-based, and the list is padded with nulls up to the index. Binding index
        // 3 on an empty list gives [null, null, value].
        int i = index - 1;
        if (i >= this.bindings.size()) {
            for(int j = this.bindings.size(); j <= i; ++j) {
                this.bindings.add(null);
            }
        }

        this.bindings.set(i, value);
    }

    @Override
    public void clearBindings() {
        // Clearing empties the list, so later binds pad again from the start.
        this.bindings.clear();
    }

    @Override
    public void close() {
    }
}
