/*
 * Interface that extends BaseContract without declaring any further methods.
 */
package unnamed;

public interface ExtendedInterface extends BaseContract {
}
