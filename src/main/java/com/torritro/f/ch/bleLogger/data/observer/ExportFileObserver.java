/*
 * Watches one directory for file events. On creation, deletion, modification or moves, it tells
 * the linked ExportFileListLoader that its content changed, which makes that loader reload or mark
 * itself stale.
 */
package com.torritro.f.ch.bleLogger.data.observer;

import android.os.FileObserver;

import com.torritro.f.ch.util.log.AppLogger;

public class ExportFileObserver extends FileObserver {
    private final static String TAG = "ExportFileObserver";
    private ExportFileListLoader mLoader;
    private int event_mask =(FileObserver.CREATE|FileObserver.DELETE|FileObserver.CLOSE_WRITE|
            FileObserver.DELETE_SELF) ;

    public ExportFileObserver(String path) {
        super(path);
    }

    public ExportFileObserver(String path,int mask) {
        super(path,mask);
    }

    /**
     * Only this constructor sets mLoader; super(path) watches every event type.
     */
    public ExportFileObserver(String path,ExportFileListLoader loader) {
        super(path);
        mLoader = loader;
    }

    @Override
    public void onEvent(int i, String s) {
        // Keeps only the low 12 event bits so that higher flag bits don't defeat the switch:
        // 0x40000100 becomes 0x100, which matches CREATE.
        i &= 0x00000FFF;
        AppLogger.i(TAG,"onEvent event:"+i+" path:"+s);

        switch (i) {
            case FileObserver.ACCESS:
                break;
            case FileObserver.ATTRIB:
                break;

            case FileObserver.CREATE:
            case FileObserver.DELETE:
            case FileObserver.DELETE_SELF:
            case FileObserver.MODIFY:
            case FileObserver.MOVED_FROM:
            case FileObserver.MOVED_TO:
            case FileObserver.MOVE_SELF:

                // Runs on the observer's own thread, not the main thread.
                mLoader.onContentChanged();
                break;
            case FileObserver.CLOSE_WRITE:
                break;
            case FileObserver.CLOSE_NOWRITE:
                break;
            case FileObserver.OPEN:
                break;
            case FileObserver.ALL_EVENTS:
            default:
                break;
        }
    }

}
