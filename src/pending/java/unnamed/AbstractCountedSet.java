/*
 * Set base whose size comes from the subclass's count(); size() is final, so subclasses override
 * count() instead.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountedSet extends AbstractSet implements Set, SizedCollection {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
