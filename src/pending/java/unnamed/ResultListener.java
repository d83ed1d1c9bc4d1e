/*
 * Callback interface that receives each Event result through a single handle method.
 */
package unnamed;

public interface ResultListener {
    void handle(Event result);
}
