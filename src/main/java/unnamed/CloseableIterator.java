/*
 * Iterator that can also be closed and advanced explicitly through moveToNext.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;

public interface CloseableIterator<E> extends Iterator<E>, Closeable {
    void moveToNext();
}
