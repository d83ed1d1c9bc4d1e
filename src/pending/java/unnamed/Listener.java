package unnamed;

/**
 * Receives an {@link Event}.
 */
public interface Listener {

    /**
     * A single abstract method, so a lambda can serve as a Listener.
     */
    void onEvent(Event event);

}
