/*
 * An immutable event object whose only content is its key string.
 */
package unnamed;

/**
 * EventBus message that carries only a key, e.g. "project_modify".
 */
public class EventKeys {
    public final String key;

    public EventKeys(String key) {
        this.key = key;
    }

    public static EventKeys create(String key) {
        return new EventKeys(key);
    }
}
