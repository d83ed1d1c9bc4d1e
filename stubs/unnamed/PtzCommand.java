// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** A pan/tilt/zoom command: action, direction and how long it lasts. */
public class PtzCommand {
    public enum Action { Move, Locate, Stop }

    public enum Direction { Left, Right, Up, Down, ZoomIn, ZoomOut }

    public enum Duration { Forever, Long, Generral, Short }

    private final Action action;
    private final Direction direction;
    private final Duration duration;

    public PtzCommand(Action action, Direction direction, Duration duration) {
        this.action = action;
        this.direction = direction;
        this.duration = duration;
    }

    public Action getAction() {
        return action;
    }

    public Direction getDirection() {
        return direction;
    }

    public Duration getDuration() {
        return duration;
    }
}
