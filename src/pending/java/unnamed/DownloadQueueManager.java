/*
 * Runs downloads through one process-wide instance. addTask records a task in the pending list and
 * either starts a DownloadWorker for it or parks it; a finished or cancelled active task frees a
 * slot for the next parked one. Every state change is pushed to the dispatcher, which is built on
 * the task store. Running workers sit in a map keyed by task id, and the map's size, compared with
 * the configured cap, decides whether a task may start.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Caps running downloads at config.getMaxConcurrent(); tasks over the cap are put in state 3 and
 * started one at a time as earlier downloads succeed or are cancelled.
 */
public final class DownloadQueueManager implements Downloader, DownloadWorker.Listener {
    public static DownloadQueueManager instance;
    public final Context context;
    public final DownloadConfig config;
    public final TaskStore taskStore;
    public final List pendingTasks;
    public final ConcurrentHashMap activeTasks;
    public final ExecutorService executor;
    public final TaskDispatcher dispatcher;

    public DownloadQueueManager(Context appContext, DownloadConfig downloadConfig) {
        this.context = appContext;
        // A null config falls back to defaults, and the store comes from the config or a default
        // one; the pending list starts with whatever tasks the store returns, and the constructor
        // starts none of them.
        this.config = downloadConfig == null ? new DownloadConfig() : downloadConfig;
        this.taskStore = this.config.getTaskStore() == null ? new DefaultTaskStore(appContext, this.config) : this.config.getTaskStore();
        this.pendingTasks = this.taskStore.getTasks() == null ? new ArrayList() : this.taskStore.getTasks();
        this.activeTasks = new ConcurrentHashMap();
        this.taskStore.prepare();
        // Pool size equals the same cap that startTask checks.
        this.executor = Executors.newFixedThreadPool(this.config.getMaxConcurrent());
        this.dispatcher = new DefaultTaskDispatcher(this.taskStore);
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore theirs.
     */
    public static Downloader getInstance(Context appContext, DownloadConfig downloadConfig) {
        synchronized (DownloadQueueManager.class) {
            if (instance == null) {
                instance = new DownloadQueueManager(appContext, downloadConfig);
            }
        }
        return instance;
    }

    @Override
    public void addTask(DownloadTask downloadTask) {
        this.pendingTasks.add(downloadTask);
        startTask(downloadTask);
    }

    @Override
    public void cancelTask(DownloadTask downloadTask) {
        // The task is marked with state 7 and then removed from the active map, the pending list
        // and the store before the change is dispatched. Only a task that held an active slot lets
        // another start; for example, with cap 2, two running and one parked, cancelling the
        // parked task starts nothing, while cancelling a running one starts it.
        downloadTask.setState(7);
        boolean wasActive = this.activeTasks.remove(Integer.valueOf(downloadTask.getId())) != null;
        this.pendingTasks.remove(downloadTask);
        this.taskStore.delete(downloadTask);
        this.dispatcher.dispatch(downloadTask);
        if (wasActive) {
            dispatchNextPending();
        }
    }

    @Override
    public void onDownloadSuccess(DownloadTask downloadTask) {
        // Frees the slot the finished task held and drops it from the pending list before looking
        // for a parked task to start.
        this.activeTasks.remove(Integer.valueOf(downloadTask.getId()));
        this.pendingTasks.remove(downloadTask);
        dispatchNextPending();
    }

    public final void startTask(DownloadTask downloadTask) {
        // At the cap the task gets state 3 and stays in pendingTasks, where dispatchNextPending
        // will find it later.
        if (this.activeTasks.size() >= this.config.getMaxConcurrent()) {
            downloadTask.setState(3);
            this.dispatcher.dispatch(downloadTask);
            return;
        }

        DownloadWorker worker = new DownloadWorker(this.executor, this.dispatcher, downloadTask, this.config, this);
        // The id is autoboxed to Integer, matching the Integer.valueOf keys used by remove; the
        // worker is counted as active before it starts.
        this.activeTasks.put(downloadTask.getId(), worker);
        downloadTask.setState(1);
        this.dispatcher.dispatch(downloadTask);
        worker.start();
    }

    public final void dispatchNextPending() {
        // Starts at most one task, the first in list order with state 3, matching the single slot
        // freed by one success or cancel.
        for (Object item : this.pendingTasks) {
            DownloadTask downloadTask = (DownloadTask) item;
            if (downloadTask.getState() == 3) {
                startTask(downloadTask);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
    }
}
