/*
 * A marker interface that adds no members to ConfigBase.
 */
package unnamed;

public interface CommonConfig extends ConfigBase {
}
