/*
 * Singleton coroutine context element that serves as its own key. Each context operation is passed
 * on to the default implementations for elements.
 */
package unnamed;

public final class SelfKeyedContextElement implements CoroutineContext.Element, CoroutineContext.Key<SelfKeyedContextElement> {
    public static final SelfKeyedContextElement INSTANCE = new SelfKeyedContextElement();

    @Override
    public CoroutineContext.Key<SelfKeyedContextElement> getKey() {
        return this;
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        return CoroutineContext.Element.DefaultImpls.fold(this, obj, function2);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key $this$get) {
        return CoroutineContext.Element.DefaultImpls.get(this, $this$get);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key $this$minusKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, $this$minusKey);
    }

    @Override
    public CoroutineContext plus(CoroutineContext $this$plus) {
        return CoroutineContext.Element.DefaultImpls.plus(this, $this$plus);
    }
}
