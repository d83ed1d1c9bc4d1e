/*
 * Tracks the connection to the shared download service: it holds the handler while connected,
 * keeps tasks queued before connecting, runs them once the handler arrives, and publishes a
 * connect or disconnect event to EventPool.
 */
package unnamed;

import com.liulishuo.filedownloader.services.FDServiceSharedHandler;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadServiceConnector implements
        DownloadServiceProxy, FDServiceSharedHandler.FileDownloadServiceSharedConnection {
    public final ArrayList<Runnable> pendingTasks;

    public final static Class serviceClass = FileDownloadService.SharedMainProcessService.class;
    public FDServiceSharedHandler serviceHandler;

    public FileDownloadServiceConnector() {
        this.pendingTasks = new ArrayList();
    }

    @Override
    public void onDisconnected() {
        // A null handler marks the service as disconnected.
        this.serviceHandler = null;
        EventPool.getInstance().publish(new ServiceConnectEvent(((ServiceConnectEvent.Status) null).disconnected, serviceClass));
    }

    @Override
    public void onConnected(FDServiceSharedHandler fDServiceSharedHandler) {
        // The handler is stored before the queued tasks run, so they find the connection in place.
        this.serviceHandler = fDServiceSharedHandler;

        // Tasks run from a copy after the list is cleared, so a task that adds to pendingTasks
        // doesn't change the list being iterated.
        @SuppressWarnings("unchecked")
        final List<Runnable> list = (List<Runnable>) this.pendingTasks.clone();
        this.pendingTasks.clear();

        for (Runnable runnable : list) {
            runnable.run();
        }

        EventPool.getInstance().publish(new ServiceConnectEvent(((ServiceConnectEvent.Status) null).connected, serviceClass));
    }
}
