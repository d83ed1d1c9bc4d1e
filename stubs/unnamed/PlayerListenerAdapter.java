// Stand-in for the LeChange open SDK's player listener adapter (vendor AAR, not served here) that the
// library copy unnamed/PlayWindow puts between its player and its window listener.
package unnamed;

/** Passes what the window's player reports, and the window's own errors, on to the window listener with its index. */
public class PlayerListenerAdapter {
    public final PlayWindow window;
    private int index;
    private PlayerEventListener listener;

    public PlayerListenerAdapter(PlayWindow window) {
        this.window = window;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public synchronized void setEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /** An error of the play the window started under that session. */
    public void notifyError(String sessionId, String code, int type) {
        onPlayerResult(code, type);
    }

    public synchronized void onPlayerResult(String code, int type) {
        if (listener != null) {
            listener.onPlayerResult(index, code, type);
        }
    }

    public synchronized void onPlayBegan() {
        if (listener != null) {
            listener.onPlayBegan(index);
        }
    }
}
