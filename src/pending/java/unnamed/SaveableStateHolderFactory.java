/*
 * Singleton no-argument function that creates a new SaveableStateHolderImpl on each call and
 * serves as the initializer in rememberSaveableStateHolder.
 */
package unnamed;

public final class SaveableStateHolderFactory extends Lambda implements Function0<SaveableStateHolderImpl> {
    public static final SaveableStateHolderFactory INSTANCE = new SaveableStateHolderFactory();

    public SaveableStateHolderFactory() {
        super(0);
    }

    @Override
    public final SaveableStateHolderImpl invoke() {
        return new SaveableStateHolderImpl(null, 1, null);
    }
}
