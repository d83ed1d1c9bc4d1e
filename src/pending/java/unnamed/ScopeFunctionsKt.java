/*
 * Static forwarding layer over Job and CoroutineContext receivers. Each method passes its receiver
 * and arguments unchanged to a ScopeFunctionsImpl method and returns that result where there is
 * one, adding no logic of its own. Behaviour on null or cancelled inputs therefore depends
 * entirely on ScopeFunctionsImpl.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ScopeFunctionsKt {

    public static final JobHandle getJob(final Job $this$job) {
        return ScopeFunctionsImpl.getJob($this$job);
    }
    /**
     * Passes mask0 and handler through untouched to getJobWithDefault, not getJob; both other
     * $default methods follow the same pattern with their own targets.
     */
    public static JobHandle getJob$default(final Job $this$job, int mask0, Object handler) {
        return ScopeFunctionsImpl.getJobWithDefault($this$job, mask0, handler);
     }
    
    public static final void cancelScope(CoroutineContext $this$cancelScope, CancellationException cause) {
        ScopeFunctionsImpl.cancelScope($this$cancelScope, cause);
     }

     /**
      * The string and the cause are forwarded unchanged, so any handling of a null cause happens
      * in ScopeFunctionsImpl.
      */
     public static final void cancelJobWithCause(Job $this$cancelJob, String value, Throwable cause) {
        ScopeFunctionsImpl.cancelJobWithCause($this$cancelJob, value, cause);
     }
     public static void cancelScope$default(CoroutineContext $this$cancelScope, CancellationException cause, int mask0, Object handler) {
        ScopeFunctionsImpl.cancelScopeDefault($this$cancelScope, cause, mask0, handler);
     }
     public static void cancelJob$default(Job $this$cancelJob, String value, Throwable cause, int mask0, Object handler) {
        ScopeFunctionsImpl.cancelJobDefault($this$cancelJob, value, cause, mask0, handler);
     }
     /**
      * The Continuation is passed through, and awaitJob's result comes back as a plain Object.
      */
     public static final Object awaitJob(Job $this$await, Continuation continuation) {
    	return ScopeFunctionsImpl.awaitJob($this$await, continuation);
     }
     public static final DisposableHandle attachHandle(Job $this$attachHandle, DisposableHandle callback) {
    	return ScopeFunctionsImpl.attachHandle($this$attachHandle, callback);
     }
     
     public static final void ensureActive(CoroutineContext $this$ensureActive) {
        ScopeFunctionsImpl.ensureActive($this$ensureActive);
     }
     
     public static final void cancelJob(Job $this$cancelJob) {
           ScopeFunctionsImpl.cancelJob($this$cancelJob);
     }

     public static final Job getScopeJob(CoroutineContext $this$job) {
        return ScopeFunctionsImpl.getScopeJob($this$job);
     }

    public static final boolean isScopeActive(CoroutineContext $this$isActive) {
        return ScopeFunctionsImpl.isScopeActive($this$isActive);
    }
};
