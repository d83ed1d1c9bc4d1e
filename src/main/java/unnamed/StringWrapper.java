/*
 * Holds one immutable name, built through the constructor or the create factory.
 */
package unnamed;

public class StringWrapper {
    public final String name;

    public StringWrapper(String newName) {
        this.name = newName;
    }

    public static StringWrapper create(String name) {
        return new StringWrapper(name);
    }
}
