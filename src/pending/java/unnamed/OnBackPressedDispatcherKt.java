/*
 * Registers a back-press callback built from a function, with one entry point that fills in
 * omitted arguments from a bitmask.
 */
package unnamed;

public abstract class OnBackPressedDispatcherKt {
    public static OnBackPressedCallback addCallback$default(OnBackPressedDispatcher onBackPressedDispatcher, LifecycleOwner lifecycleOwner, boolean z, Function1 function1, int i, Object obj) {
        // Bit 1 of i means the owner was omitted and becomes null; bit 2 means enabled was omitted
        // and becomes true. For example, i = 3 registers an enabled callback with no owner.
        if ((i & 1) != 0) {
            lifecycleOwner = null;
        }
        if ((i & 2) != 0) {
            z = true;
        }
        return addCallback(onBackPressedDispatcher, lifecycleOwner, z, function1);
    }

    public static final OnBackPressedCallback addCallback(OnBackPressedDispatcher $this$addCallback, LifecycleOwner owner, boolean enabled, Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        Intrinsics.checkNotNullParameter($this$addCallback, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        // The anonymous callback passes itself to the function, so the handler receives the
        // callback instance.
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        // With an owner, the dispatcher's owner-aware overload is used; otherwise the callback is
        // added directly.
        if (owner != null) {
            $this$addCallback.addCallback(owner, callback);
        } else {
            $this$addCallback.addCallback(callback);
        }
        return callback;
    }
}
