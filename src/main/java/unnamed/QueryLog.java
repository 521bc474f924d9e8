package unnamed;

import java.util.List;

/**
 * Reports the SQL statements a database runs, as LoggingStatement sends them.
 */
public final class QueryLog {

    /**
     * Receives each query's SQL and its bound arguments (1-based bind index i at position i - 1).
     */
    public interface Listener {
        void onQuery(String sql, List<Object> bindArgs);
    }
}
