/*
 * Composable helper that remembers a SaveableStateHolderImpl across recomposition and saved state,
 * then links it to the parent registry taken from the composition.
 */
package unnamed;

public abstract class SaveableStateHolderKt {
    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int i) {
        // The replaceable group must be ended on every path; the end call comes after the trace
        // closes.
        composer.startReplaceableGroup(15454635);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:59)");
        }
        // With an empty inputs array the holder is never recreated; the factory runs only when
        // nothing is remembered or restored.
        SaveableStateHolderImpl saveableStateHolderImpl = (SaveableStateHolderImpl) RememberSaveableKt.rememberSaveable(new Object[0], SaveableStateHolderImpl.Companion.getSaver(), (String) null, (Function0<? extends Object>) SaveableStateHolderFactory.INSTANCE, composer, 3080, 4);
        // The parent registry is set again on every call, so it follows the current local value.
        saveableStateHolderImpl.setParentSaveableStateRegistry((SaveableStateRegistry) composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return saveableStateHolderImpl;
    }
}
