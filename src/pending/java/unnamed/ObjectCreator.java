/*
 * Callback interface whose single method receives a Spec to act on.
 */
package unnamed;

public interface ObjectCreator {
    void create(Spec spec);
}
