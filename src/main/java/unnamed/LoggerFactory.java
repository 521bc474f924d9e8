/*
 * Lazily picks the logger factory behind getLogger, tracked by the state field: 0 before
 * initialization, 1 while it runs, then SUCCESSFUL, NOP_FALLBACK or FAILED. The first
 * getILoggerFactory call runs performInitialization under a class lock. Calls made while it runs
 * get substituteFactory, whose loggers are later pointed at real loggers by bindSubstituteLoggers
 * and whose queued events are replayed by replayEvents. Outside Android it first scans the class
 * path for binder class files and reports duplicates, and after success it checks the binder's
 * requested API version. A missing binder falls back to nopFactory; other failures mark the state
 * FAILED and are rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerFactory {

    static final int FAILED_INITIALIZATION = 2;
    static final int SUCCESSFUL_INITIALIZATION = 3;
    static final int NOP_FALLBACK_INITIALIZATION = 4;
    /**
     * Value 1 means initialization is running. The field is volatile so the unlocked first check
     * in getILoggerFactory sees writes made by the initializing thread.
     */
    public static volatile int state = 0;
    private static final String CODES_PREFIX = "http://www.slf4j.org/codes.html";
    /**
     * Hands out delegating loggers while state is 1 and queues their events until replayEvents
     * drains them.
     */
    public static SubstitutingLoggerFactory substituteFactory = new SubstitutingLoggerFactory();
    public static NoOpLoggerFactory nopFactory = new NoOpLoggerFactory();

    static {
        LogUtil.getBooleanSystemProperty("slf4j.detectLoggerNameMismatch");
    }

    /**
     * verifyApiVersion matches these by startsWith, so "1.7.30" passes and "2.0" does not.
     */
    public static final String[] POSSIBLE_BINDING_VERSIONS = {"1.6", "1.7"};
    public static String STATIC_LOGGER_BINDER_PATH = "org/slf4j/impl/StaticLoggerBinder.class";

    /**
     * The version check runs only if binding reached SUCCESSFUL, so a NOP fallback or a failure
     * skips it.
     */
    public static final void performInitialization() {
        initializeBinder();
        if (state == SUCCESSFUL_INITIALIZATION) {
            verifyApiVersion();
        }
    }

    /**
     * Touching LoggerBinder loads the binder class. If it is absent, the NoClassDefFoundError
     * decides between the NOP fallback and failure.
     */
    public static final void initializeBinder() {
        Set<URL> staticBinderURLs = null;

        try {

            // On Android staticBinderURLs stays null, which reportActualBinding treats as nothing
            // to report.
            if (isAndroid()) {
                // Bindings are not scanned for on Android.
            } else {
                staticBinderURLs = findStaticBinderUrls();
                reportMultipleBindings(staticBinderURLs);
            }

            LoggerBinder.getInstance();
            // State must be SUCCESSFUL before bindSubstituteLoggers runs, because it calls
            // getLogger, which would otherwise hand back substitutes instead of real loggers.
            state = SUCCESSFUL_INITIALIZATION;
            reportActualBinding(staticBinderURLs);
            bindSubstituteLoggers();
            replayEvents();
            substituteFactory.clear();
        } catch (NoClassDefFoundError ncde) {
            String msg = ncde.getMessage();
            // Only a missing binder class leads to the NOP fallback, with a notice and no
            // exception. Any other missing class marks FAILED and is rethrown.
            if (isBinderMissing(msg)) {
                state = NOP_FALLBACK_INITIALIZATION;
                LogUtil.report(
                        "Failed to load class \"org.slf4j.impl.StaticLoggerBinder\".");
                LogUtil.report(
                        "Defaulting to no-operation (NOP) logger implementation");
                LogUtil.report(
                        "See " + CODES_PREFIX + "#StaticLoggerBinder for further details.");
            } else {
                failedInitialization(ncde);
                throw ncde;
            }
        } catch (NoSuchMethodError nsme) {
            String msg = nsme.getMessage();
            // A missing getSingleton method marks FAILED and prints an upgrade notice. The error
            // is rethrown either way.
            if (msg != null && msg.contains(
                    "org.slf4j.impl.StaticLoggerBinder.getSingleton()")) {
                state = FAILED_INITIALIZATION;
                LogUtil.report(
                        "slf4j-api 1.6.x (or later) is incompatible with this binding.");
                LogUtil.report("Your binding is version 1.5.5 or earlier.");
                LogUtil.report("Upgrade your binding to version 1.6.x.");
            }
            throw nsme;
        } catch (Exception e) {
            // Any other exception marks FAILED and is wrapped, so the caller of getILoggerFactory
            // sees an IllegalStateException.
            failedInitialization(e);
            throw new IllegalStateException(
                    "Unexpected initialization failure", e);
        }
    }

    /**
     * Reads the java.vendor.url property case-insensitively; an unset property counts as not
     * Android.
     */
    public static boolean isAndroid() {
        String vendor = LogUtil.getSystemProperty("java.vendor.url");
        if (vendor == null) {
            return false;
        }
        return vendor.toLowerCase().contains("android");
    }

    public static void emitReplayNotice(int count) {
        LogUtil.report("A number (" + count
                + ") of logging calls during the initialization phase have been intercepted and are");
        LogUtil.report(
                "now being replayed. These are subject to the filtering rules of the underlying logging system.");
        LogUtil.report("See also " + CODES_PREFIX + "#replay");
    }

    public static void failedInitialization(Throwable t) {
        state = FAILED_INITIALIZATION;
        LogUtil.reportFailure("Failed to instantiate SLF4J LoggerFactory", t);
    }

    /**
     * Drains the queue in batches of up to 128 until drainTo returns 0. Events added during
     * draining are picked up by later batches.
     */
    public static void replayEvents() {
        final LinkedBlockingQueue<MessageHolder> queue = substituteFactory.getEventQueue();
        // Captured once before draining, so the notice reports the whole backlog rather than one
        // batch.
        final int size = queue.size();
        int index = 0;
        final int MAX_DRAIN = 128;
        List<MessageHolder> eventList = new ArrayList<MessageHolder>(MAX_DRAIN);
        while (true) {
            int drained = queue.drainTo(eventList, MAX_DRAIN);
            if (drained == 0) {
                break;
            }
            for (MessageHolder event : eventList) {
                replayEvent(event);
                // Only the first replayed event decides which notice, if any, is printed. For
                // example, 300 queued events drain as 128, 128 and 44, with a single notice.
                if (index++ == 0) {
                    replayIfNeeded(event, size);
                }
            }
            eventList.clear();
        }
    }

    /**
     * An event-aware delegate means events were really replayed, so the replay notice is shown. A
     * delegate that is neither event-aware nor NOP gets the notice that early calls were not
     * honored. A NOP delegate gets neither.
     */
    public static void replayIfNeeded(MessageHolder event, int size) {
        boolean b = event.getMessage().isDelegateEventAware();
        if (b) {
            emitReplayNotice(size);
        } else {
            if (!event.getMessage().isDelegateNop()) {
                emitSubstituteNotice();
            }
        }
    }

    public static void emitSubstituteNotice() {
        LogUtil.report(
                "The following set of substitute loggers may have been accessed");
        LogUtil.report(
                "during the initialization phase. Logging calls during this");
        LogUtil.report(
                "phase were not honored. However, subsequent logging calls to these");
        LogUtil.report("loggers will work as normally expected.");
        LogUtil.report("See also " + CODES_PREFIX + "#substituteLogger");
    }

    /**
     * Null wrappers are skipped and NOP delegates discard the event. Delegates that cannot take
     * events only have their logger name reported.
     */
    public static void replayEvent(MessageHolder eventWrapper) {
        if (eventWrapper == null) {
            return;
        }
        final DelegatingLogger delegatingLogger = eventWrapper.getMessage();
        final String name = delegatingLogger.getName();
        if (delegatingLogger.isDelegateNull()) {
            throw new IllegalStateException("Delegate logger cannot be null at this state.");
        }
        if (!delegatingLogger.isDelegateNop()) {
            if (delegatingLogger.isDelegateEventAware()) {
                delegatingLogger.log(eventWrapper);
            } else {
                LogUtil.report(name);
            }
        }
    }

    /**
     * Under the substitute factory's lock, marks it initialized and points each substitute logger
     * at the logger getLogger now returns for the same name.
     */
    public static void bindSubstituteLoggers() {
        synchronized (substituteFactory) {
            substituteFactory.markInitialized();
            for (DelegatingLogger delegatingLogger : substituteFactory
                    .getLoggers()) {
                delegatingLogger.setDelegate(getLogger(delegatingLogger.getName()));
            }
        }
    }

    /**
     * Accepts the binder class name in slash form or dot form, since the error message may use
     * either. A null message is not a match.
     */
    public static boolean isBinderMissing(String msg) {
        if (msg == null) {
            return false;
        }
        if (msg.contains("org/slf4j/impl/StaticLoggerBinder")) {
            return true;
        }
        if (msg.contains("org.slf4j.impl.StaticLoggerBinder")) {
            return true;
        }
        return false;
    }

    /**
     * findStaticBinderUrls collects into a set, so a size above 1 means distinct binder files were
     * found.
     */
    public static boolean isMultipleBindings(Set<URL> binderPathSet) {
        return binderPathSet.size() > 1;
    }

    /**
     * Throwables are caught here. A NoSuchFieldError, raised when the binder lacks
     * requestedApiVersion, is ignored silently, while any other throwable is reported.
     */
    public static final void verifyApiVersion() {
        try {
            final String actual = LoggerBinder.requestedApiVersion;
            boolean matchingVersion = false;
            for (String version : POSSIBLE_BINDING_VERSIONS) {
                if (actual.startsWith(version)) {
                    matchingVersion = true;
                }
            }

            if (!matchingVersion) {
                String msg = "The requested version " + actual + " by your slf4j binding is not compatible with " + Arrays.asList(POSSIBLE_BINDING_VERSIONS).toString();
                LogUtil.report(msg);
                LogUtil.report("See " + CODES_PREFIX + "#version_mismatch for further details.");
            }
        } catch (Throwable e) {
            if (!(e instanceof NoSuchFieldError)) {
                LogUtil.reportFailure("Unexpected problem occured during version sanity check", e);
            }
        }
    }

    public static void reportMultipleBindings(Set<URL> set) {
        if (isMultipleBindings(set)) {
            LogUtil.report("Class path contains multiple SLF4J bindings.");
            for (URL path : set) {
                LogUtil.report("Found binding in [" + path + "]");
            }
            LogUtil.report("See " + CODES_PREFIX + "#multiple_bindings for an explanation.");
        }
    }

    /**
     * Gathers the binder file URLs visible to this class's loader in discovery order. On
     * IOException the failure is reported and the URLs found so far are returned.
     */
    public static Set<URL> findStaticBinderUrls() {
        Set<URL> staticLoggerBinderPathSet = new LinkedHashSet<URL>();
        Enumeration<URL> paths;
        try {
            ClassLoader loggerFactoryClassLoader = LoggerFactory.class.getClassLoader();
            // A null class loader means the bootstrap loader, so the system class loader's
            // resources are searched instead.
            if (loggerFactoryClassLoader == null) {
                paths = ClassLoader.getSystemResources(STATIC_LOGGER_BINDER_PATH);
            } else {
                paths = loggerFactoryClassLoader.getResources(STATIC_LOGGER_BINDER_PATH);
            }
            while (paths.hasMoreElements()) {
                URL path = paths.nextElement();
                staticLoggerBinderPathSet.add(path);
            }
        } catch (IOException ioe) {
            LogUtil.reportFailure("Error getting resources from path", ioe);
        }
        return staticLoggerBinderPathSet;
    }

    public static void reportActualBinding(Set<URL> binderUrls) {
        if (binderUrls != null && isMultipleBindings(binderUrls)) {
            LogUtil.report("Actual binding is of type [" + LoggerBinder.getInstance().getLoggerFactoryType() + "]");
        }
    }

    public static Logger getLogger(String name) {
        final LoggerProvider iLoggerFactory = getILoggerFactory();
        return iLoggerFactory.getLogger(name);
    }

    /**
     * Double-checked locking on the volatile state. The single initializing caller sets state to 1
     * first, so a reentrant call from the same thread gets substituteFactory instead of recursing.
     */
    public static LoggerProvider getILoggerFactory() {
        if (state == 0) {
            synchronized (LoggerFactory.class) {
                if (state == 0) {
                    state = 1;
                    performInitialization();
                }
            }
        }
        // Threads that read 1 skip the lock and also get substituteFactory until initialization
        // finishes.
        switch (state) {
            case SUCCESSFUL_INITIALIZATION:
                return LoggerBinder.getInstance().getLoggerFactory();
            case NOP_FALLBACK_INITIALIZATION:
                return nopFactory;
            case FAILED_INITIALIZATION:
                throw new IllegalStateException("org.slf4j.LoggerFactory could not be successfully initialized. See also " + CODES_PREFIX + "#unsuccessfulInit");
            case 1:
                return substituteFactory;
        }
        // Reached only if state holds a value none of the cases cover.
        throw new IllegalStateException("Unreachable code");
    }
}
