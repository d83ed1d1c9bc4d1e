/*
 * Settings for an event bus: public flags and an executor that a bus reads. Two getters fall back
 * to platform defaults when no logger or main-thread support was set. Both getters check for the
 * Android main Looper through getMainLooperOrNull, which turns a RuntimeException from Looper into
 * null.
 */
package unnamed;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBusBuilder {

    /**
     * A cached thread pool, created once when the class loads and shared by every builder that
     * keeps this default.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean logSubscriberExceptions = true;
    public boolean logNoSubscriberMessages = true;
    public boolean sendSubscriberExceptionEvent = true;
    public boolean sendNoSubscriberEvent = true;
    public boolean throwSubscriberException;
    public boolean eventInheritance = true;
    public boolean ignoreGeneratedIndex;
    public boolean strictMethodVerification;
    public ExecutorService executorService = DEFAULT_EXECUTOR;
    public List<Class<?>> skipMethodVerificationForClasses;
    public EventBusLogger logger;
    public MainThreadSupport mainThreadSupport;

    public EventBusLogger getLogger() {
        if (logger != null) {
            return logger;
        }
        // Without an explicit logger, each call builds a new one. It is Android-tagged only when
        // Android logging is available and a main Looper exists; otherwise it is the plain logger.
        return EventBusLogger.Android.isAvailable() && getMainLooperOrNull() != null ? new EventBusLogger.Android("EventBus") : new EventBusLogger.Plain();
    }

    public MainThreadSupport getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (EventBusLogger.Android.isAvailable()) {
            Object looper = getMainLooperOrNull();
            // Null means no main-thread support, for example when the Looper call throws or
            // returns null.
            return looper != null ? new MainThreadSupport.Android((Looper) looper) : null;
        } else {
            return null;
        }

    }

    public Object getMainLooperOrNull(){
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException exception) {
            return null;
        }
    }

}
