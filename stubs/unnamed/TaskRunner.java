// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** Runs named tasks off the caller's thread. */
public class TaskRunner {
    public abstract static class NamedTask implements Runnable {
        private final String name;

        public NamedTask(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void execute(NamedTask task) {
        new Thread(task, task.getName()).start();
    }
}
