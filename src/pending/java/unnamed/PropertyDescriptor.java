/*
 * Declaration that adds const and lateinit flags and an empty nested Accessor type.
 */
package unnamed;

public interface PropertyDescriptor extends Declaration {

    boolean isConst();
    boolean isLateinit();
    
    public static interface Accessor extends ConfigBase {
    }
}
