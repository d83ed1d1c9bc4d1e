/*
 * Callback that receives the current tick number on each onTick call.
 */
package unnamed;

public interface TickListener {
    void onTick(long tickNum);
}
