package com.torritro.f.ch.bleLogger.data.observer;

import android.content.Context;

import com.torritro.f.ch.bleLogger.data.model.FileModel;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Lists the exported report files. Its observer reports file changes back through
 * onContentChanged.
 */
public class ExportFileListLoader extends AsyncTaskLoader<List<FileModel>> {
    private final static String TAG = "ExportFileListLoader";

    private List<FileModel> mApps;
    private String mPath;
    private ExportFileObserver mExportFileObserver;

    public ExportFileListLoader(Context context) {
        super(context);
        // getExternalFilesDir returns null when shared storage is unavailable. mPath then stays
        // null, no observer is created, and the file listing is skipped.
        File folder = getContext().getExternalFilesDir(null);

        if (folder != null) {
            mPath = folder.getPath() + "/Export";
            AppLogger.i(TAG, "generate file dir :" + mPath);
        }

        // Watching begins at construction, before any start request.
        if (mPath != null) {
            mExportFileObserver = new ExportFileObserver(mPath, this);
            mExportFileObserver.startWatching();
        }
    }

    public ExportFileListLoader(Context context, String subDir) {
        super(context);
        File folder = getContext().getExternalFilesDir(null);

        if (folder != null) {
            // subDir is appended as given, so subDir "pdf" gives the path ending in "/Export/pdf".
            mPath = folder.getPath() + "/Export/" + subDir;
            AppLogger.i(TAG, "generate file dir :" + mPath);
        }

        if (mPath != null) {
            mExportFileObserver = new ExportFileObserver(mPath, this);
            mExportFileObserver.startWatching();
        }
    }

    /** *
     * This function will be called on a background thread by default to load the "dataset".
     */
    @Override
    public List<FileModel> loadInBackground() {
        // Only these four extensions are listed. A null listing leaves retList empty, so this
        // method never returns null.
        List<File> fileList = mPath == null ? null : FileUtils.listFilesInDirWithFilter(mPath, "PDF", "XLS", "XLSX", "CSV");
        List<FileModel> retList = new ArrayList<>();

        if (null != fileList) {
            // Newest files first
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // The larger lastModified sorts first, so the newest file lands at index 0.
                    return Long.compare(o2.lastModified(), o1.lastModified());

                }
            });

            for(File tmp:fileList){
                // Size comes from File.length(), in bytes.
                retList.add(new FileModel(tmp.getName(),tmp.length(),tmp.getAbsolutePath()));
            }

        }
        return retList;
    }

    /** *
     * Handles the complete the load operations once the result is available.
     */
    @Override
    public void deliverResult(List<FileModel> apps) {
        if (isReset()) {
            if (apps != null) {
                onReleaseResources(apps);
            }
        }
        // The new list is stored before the old one is released, so mApps never refers to a list
        // already passed to onReleaseResources.
        List<FileModel> oldApps = mApps;
        mApps = apps;

        if (isStarted()) {
            // If the Loader is in a started state, deliver the results to the
            // client. The superclass method does this for us.
            super.deliverResult(apps);
        }

        // Invalidate the old dataset since we can now release it.
        if (oldApps != null) {
            onReleaseResources(oldApps);
        }
    }

    /** *
     * Handles a request to start the Loader.
     */
    @Override public void onStartLoading() {
        if (mApps != null) {
            // If we currently have a result available, deliver it immediately.
            deliverResult(mApps);
        }

        // onReset drops the observer, so a fresh one is created here when the loader starts again.
        if (mExportFileObserver == null && mPath != null) {
            mExportFileObserver = new ExportFileObserver(mPath, this);
        }

        if (takeContentChanged() || mApps == null) {
            // If the data has changed since the last time it was loaded or
            // is not currently available, start a load.
            forceLoad();
        }
    }

    /** *
     * Handles a request to stop the Loader.
     */
    @Override public void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /** *
     * Handles the task of cancelling the current load operation.
     */
    @Override public void onCanceled(List<FileModel> apps) {
        super.onCanceled(apps);
        // At this point we can release the resources associated with 'apps'
        // if needed.
        onReleaseResources(apps);
    }

    /** *
     * Handles a request to completely reset the Loader.
     */
    @Override
    public void onReset() {
        super.onReset();
        // Ensure the loader is stopped
        onStopLoading();
        // At this point we can release the resources associated with 'apps'
        // if needed.
        if (mApps != null) {
            onReleaseResources(mApps);
            mApps = null;
        }

        // Stop monitoring for changes.
        if (mExportFileObserver != null) {
            // Stopping here keeps later file events from calling back into a reset loader.
            mExportFileObserver.stopWatching();
            mExportFileObserver = null;
        }

    }

    /*** Helper function to take care of releasing resources associated with an
     * actively loaded data set.*/
    public void onReleaseResources(List<FileModel> apps) {
        // For a simple List, there is nothing to do. For something
        // like a Cursor, we would close it here.
    }
}
