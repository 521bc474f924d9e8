package unnamed;

/**
 * The binding LoggerFactory loads: one instance whose factory hands out an AndroidLogger per name.
 */
public class LoggerBinder {
    public static String requestedApiVersion = "1.7";
    public static final LoggerBinder INSTANCE = new LoggerBinder();

    public final LoggerProvider loggerFactory = new LoggerProvider() {
        @Override
        public Logger getLogger(String name) {
            return new AndroidLogger(name);
        }
    };

    public static LoggerBinder getInstance() {
        return INSTANCE;
    }

    public LoggerProvider getLoggerFactory() {
        return loggerFactory;
    }

    public String getLoggerFactoryType() {
        return AndroidLogger.class.getName();
    }
}
