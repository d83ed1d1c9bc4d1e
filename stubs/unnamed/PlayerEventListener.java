// Stand-in for the LeChange open SDK's player event listener (vendor AAR, not served here), which the
// library copy unnamed/PlayWindow hands its window listener to: only what the player reports.
package unnamed;

/** What a play window's player reports, with the window's index. */
public interface PlayerEventListener {
    /** How a play ended or failed: the player's code ("4": the stream plays) and where it came from. */
    void onPlayerResult(int index, String code, int type);

    /** The first picture of the stream is shown. */
    void onPlayBegan(int index);
}
