// Stand-in for the LeChange open SDK's window listener interface (vendor AAR, not served here) that the
// library copy unnamed/PlayerEventAdapter implements: the player's events, as PlayWindow passes them on.
package unnamed;

/** The listener a play window's event adapter implements. */
public interface PlayerListener extends PlayerEventListener {
}
