/*
 * Returns the shared Options.KEY coroutine-context key, whatever options are passed.
 */
package unnamed;

public abstract class OptionsHelper {

  public static CoroutineContext.Key defaultOptions(Options options) {
    return Options.KEY;
  }
}
