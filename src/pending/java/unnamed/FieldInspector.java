/*
 * Declares two lookups: one resolves a reflected field within a type, the other names a class.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldInspector {
    ln0 resolveField(qn0 type, Field field);

    String resolveName(Class type);
}
