/*
 * Single-method interface that turns a ProcessInput into an Object result.
 */
package unnamed;

public interface Processor {

    public Object process(ProcessInput input);

}
