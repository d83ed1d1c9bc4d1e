/*
 * asState returns the composer unchanged. setStateIfChanged stores obj and applies function only
 * when composer.e() is true or the remembered value differs from obj.
 */
package unnamed;

public abstract class StateUtilsKt {
    public static Composer asState(Composer composer) {
        return composer;
    }

    public static final void setStateIfChanged(Composer composer, Object obj, Function2 function) {
        if (composer.e() || !Intrinsics.areEqual(composer.rememberedValue(), obj)) {
            composer.updateRememberedValue(obj);
            composer.apply(obj, function);
        }
    }
}
