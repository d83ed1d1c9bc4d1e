/*
 * Starts coroutine blocks, or runs them undispatched in the caller's thread, and turns the block's
 * outcome into a resume or a return value. startCoroutine invokes the block inside the
 * completion's thread context and resumes the intercepted continuation unless the block suspended.
 * The two runUndispatched variants pass the block's outcome through tryComplete. They then return
 * a value or the suspended marker, or throw the final cause.
 */
package unnamed;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(CoroutineBlock block, Object receiver, Continuation completion) {
        Continuation intercepted = CoroutineIntercepted.intercepted(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The context is installed only around the invoke and restored in finally, even when
            // the block throws.
            Object oldValue = CoroutineThreadContext.updateThreadContext(context, null);
            try {
                result = ((CoroutineBlock) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, intercepted);
            } finally {
                CoroutineThreadContext.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            intercepted.resumeWith(Result.constructorImpl(ResultKt.createFailure(e)));
            return;
        }
        // On the suspended marker nothing is resumed here; any other value completes the
        // continuation at once.
        if (result != CoroutineMarkers.coroutineSuspended()) {
            intercepted.resumeWith(Result.constructorImpl(result));
        }
    }

    public static final Object runUndispatched(ScopedCoroutine coroutine, Object value, CoroutineBlock block) {
        try {
            Object result;
            try {
                result = ((CoroutineBlock) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(value, coroutine);
            } catch (Throwable e) {
                // Failures become CompletedExceptionally so they go through tryComplete like a
                // normal result instead of escaping directly.
                result = new CompletedExceptionally(e, false, 2, null);
            }
            if (result == CoroutineMarkers.coroutineSuspended()) {
                return CoroutineMarkers.coroutineSuspended();
            }
            Object state = coroutine.tryComplete(result);
            // COMPLETING_RETRY is reported to the caller as suspension rather than as a value.
            if (state == JobStates.COMPLETING_RETRY) {
                return CoroutineMarkers.coroutineSuspended();
            }
            if (state instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) state).cause;
            }
            return JobStates.unboxState(state);
        } catch (Throwable e2) {
            throw rethrow(e2);
        }
    }

    public static final Object runUndispatchedCancellable(ScopedCoroutine coroutine, Object value, CoroutineBlock block) {
        try {
            Object result;
            Object invokeResult;
            try {
                invokeResult = ((CoroutineBlock) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(value, coroutine);
            } catch (Throwable e) {
                invokeResult = new CompletedExceptionally(e, false, 2, null);
            }
            if (invokeResult == CoroutineMarkers.coroutineSuspended()) {
                result = CoroutineMarkers.coroutineSuspended();
            } else {
                Object state = coroutine.tryComplete(invokeResult);
                if (state == JobStates.COMPLETING_RETRY) {
                    result = CoroutineMarkers.coroutineSuspended();
                } else {
                    if (state instanceof CompletedExceptionally) {
                        Throwable primaryCause = ((CompletedExceptionally) state).cause;
                        // Only a cancellation owned by this coroutine is swallowed; anything else propagates.
                        if (!(primaryCause instanceof ChildCancellation) || ((ChildCancellation) primaryCause).owner != coroutine) {
                            throw primaryCause;
                        }
                        // When the coroutine's own cancellation is swallowed, the block's own
                        // outcome decides: its failure cause is thrown, otherwise its raw result
                        // is returned.
                        if (invokeResult instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) invokeResult).cause;
                        }
                        return invokeResult;
                    }
                    return JobStates.unboxState(state);
                }
            }
            return result;
        } catch (Throwable e2) {
            throw rethrow(e2);
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, leaves without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(e), so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
