package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The LoggerProvider used while LoggerFactory binds: one DelegatingLogger per name, all sharing one
 * event queue. After markInitialized, new loggers drop what is logged before their delegate is set.
 */
public class SubstitutingLoggerFactory implements LoggerProvider {
    public boolean initialized = false;
    public final Map<String, DelegatingLogger> loggers = new HashMap<String, DelegatingLogger>();
    public final LinkedBlockingQueue<MessageHolder> eventQueue = new LinkedBlockingQueue<MessageHolder>();

    @Override
    public synchronized Logger getLogger(String name) {
        DelegatingLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new DelegatingLogger(name, eventQueue, initialized);
            loggers.put(name, logger);
        }
        return logger;
    }

    public List<DelegatingLogger> getLoggers() {
        return new ArrayList<DelegatingLogger>(loggers.values());
    }

    public LinkedBlockingQueue<MessageHolder> getEventQueue() {
        return eventQueue;
    }

    public void markInitialized() {
        initialized = true;
    }

    public void clear() {
        loggers.clear();
        eventQueue.clear();
    }
}
