/*
 * Copies this process's logcat output into one file per day on a background daemon thread. start
 * launches the thread unless a live one exists. The thread runs a loop that spawns a logcat
 * process, feeds each line to a LogFileSink, and restarts logcat after a two-second pause whenever
 * it ends or fails, as long as the started flag stays set. The sink opens the current day's file
 * in append mode, flushes at most every three seconds, and triggers removal of files older than 15
 * days at most once an hour.
 */
package com.torritro.f.ch.util.log;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class LogcatFileWriter {
    /**
     * One hour in milliseconds, the minimum gap between cleanup passes.
     */
    private static final long CLEAN_INTERVAL = 3600000;
    private static final SimpleDateFormat dateFormat;
    private static final long FLUSH_INTERVAL = 3000;
    /**
     * Shared by every sink; its starting value of zero makes the first append run a cleanup pass.
     */
    private static volatile long lastCleanTime = 0;
    private static final long LOG_KEEP_DAYS = 15;
    private static final long RESTART_DELAY = 2000;
    /**
     * Keeps the reader and restart loops running; the crash handler clears it.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * start checks this thread to decide whether a new one is needed, and the loop clears it on
     * exit.
     */
    private static volatile Thread writerThread;

    public static final LogcatFileWriter INSTANCE = new LogcatFileWriter();
    public static final int $stable = 8;

    /**
     * Appends lines to a daily log file in the app's log directory.
     */
    public static final class LogFileSink implements AutoCloseable {

        /**
         * Name of the open day file in yyyy-MM-dd.log form; when the formatted date differs, the
         * date has rolled over.
         */
        private String currentFileName;
        private long lastFlushTime;

        private final File logDir;

        private BufferedWriter writer;

        public LogFileSink(Context context) {
            // Uses the app-specific external files directory, or internal storage when
            // getExternalFilesDir returns null.
            File externalFilesDir = context.getExternalFilesDir("logs");
            this.logDir = (externalFilesDir == null ? new File(context.getFilesDir(), "logs") : externalFilesDir);
        }

        public final void append(String line) throws IOException {
            // Each append first points the writer at today's file, so lines written after midnight
            // go to the new day's file.
            ensureWriter();
            BufferedWriter it = this.writer;
            if (it != null) {
                it.write(line);
                it.newLine();
            }
            flushIfNeeded();
        }

        private final void ensureWriter() throws FileNotFoundException {
            if (!this.logDir.exists()) {
                this.logDir.mkdirs();
            }
            // Checked on every append, but it only does work once per CLEAN_INTERVAL.
            LogcatFileWriter.INSTANCE.clearOldLogsIfNeeded(this.logDir);
            String date = LogcatFileWriter.dateFormat.format(new Date());
            String fileName = date + ".log";
            if (fileName.equals(this.currentFileName) && this.writer != null) {
                return;
            }
            // The date changed or no file is open yet: switch to the current day's file.
            closeWriter();
            this.currentFileName = fileName;
            File file = new File(this.logDir, fileName);
            // Opened in append mode as UTF-8, so a restarted reader adds to the same day's file.
            this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
        }

        private final void flushIfNeeded() throws IOException {
            long now = System.currentTimeMillis();
            // Lines written within three seconds of the last flush stay buffered until a later
            // append passes the interval or the sink closes.
            if (now - this.lastFlushTime < FLUSH_INTERVAL) {
                return;
            }
            BufferedWriter current = this.writer;
            if (current != null) {
                current.flush();
            }
            this.lastFlushTime = now;
        }

        private final void closeWriter() {
            // Close errors are logged, not thrown, and the writer is cleared either way so
            // ensureWriter opens a fresh one.
            try {
                BufferedWriter current = this.writer;
                if (current != null) {
                    current.close();
                }
            } catch (Throwable e) {
                Timber.e(e, "Close log file writer failed");
            }
            this.writer = null;
        }

        @Override
        public void close() {
            closeWriter();
        }
    }

    /**
     * Deletes log files older than 15 days, at most once per hour.
     */
    private final void clearOldLogsIfNeeded(File logDir) {
        long now = System.currentTimeMillis();
        if (now - lastCleanTime < CLEAN_INTERVAL) {
            return;
        }
        // Updated before the scan, so the next pass waits a full hour however this one ends.
        lastCleanTime = now;
        // 1296000000 ms is 15 days; files last modified before that point are deleted.
        long expireTime = System.currentTimeMillis() - 1296000000;
        File[] files = logDir.listFiles();
        if (files != null) {
            for (File it : files) {
                if (it.isFile() && it.lastModified() < expireTime) {
                    it.delete();
                }
            }
        }
    }

    private final void readLogcat(Context context) throws IOException {
        int pid = android.os.Process.myPid();
        // From API 24 logcat filters by pid itself; earlier versions read the whole log, with
        // time-stamped lines in both cases.
        List<String> command = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Arrays.asList("logcat", "--pid=" + pid, "-v", "time") : Arrays.asList("logcat", "-v", "time");
        // stderr is merged into the same stream, so any logcat error text is also read as lines
        // and written.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
             LogFileSink sink = new LogFileSink(context)) {
            // Stops at end of stream, or when started is found cleared between lines.
            while (started.get()) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Before API 24 logcat cannot filter by pid, so the lines are filtered here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || line.contains(String.valueOf(pid))) {
                    sink.append(line);
                }
            }
        } finally {
            // Runs after the reader and sink are closed, and destroys the logcat process however
            // the read ended.
            process.destroy();
        }
    }

    private final void runLogcatLoop(Context context) {
        while (started.get()) {
            Throwable cause = null;
            try {
                // A normal return means logcat's output ended; both outcomes are logged and lead
                // to a restart.
                readLogcat(context);
            } catch (Throwable e) {
                cause = e;
            }
            if (cause == null) {
                Timber.w("Logcat reader exited, restarting");
            } else {
                Timber.e(cause, "Logcat reader stopped unexpectedly, restarting");
            }
            // No pause once started is cleared, so the loop exits at once.
            if (started.get()) {
                sleepBeforeRestart();
            }
        }
        // Cleared on exit so that start finds no thread and launches a new one.
        writerThread = null;
    }

    private final void sleepBeforeRestart() {
        try {
            Thread.sleep(RESTART_DELAY);
        } catch (InterruptedException e) {
            // The catch has already cleared the interrupt status, so the thread keeps going
            // instead of stopping.
            Thread.interrupted();
            Timber.w(e, "Logcat writer thread interrupted, keep running");
        }
    }

    private static final void runWriterThread(Context context) {
        INSTANCE.runLogcatLoop(context);
    }

    private static final void onWriterThreadCrashed(Thread thread, Throwable e) {
        // An uncaught error ends the thread; clearing started lets the next start call launch a
        // fresh one.
        started.set(false);
        Timber.e(e, "Logcat file writer crashed");
    }

    private LogcatFileWriter() {
    }

    public final void start(Context context) {
        // Holding the instance lock, start returns early only when started is set and the recorded
        // thread is alive; otherwise it sets started and launches a new thread.
        synchronized (this) {
            boolean alive = true;
            if (started.get()) {
                Thread thread = writerThread;
                if (thread != null) {
                    if (!thread.isAlive()) {
                        alive = false;
                    }
                    if (alive) {
                        return;
                    }
                }
            }
            started.set(true);
            // The thread keeps only the application context, never the caller's context.
            final Context applicationContext = context.getApplicationContext();
            Thread newThread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    LogcatFileWriter.runWriterThread(applicationContext);
                }
            }, "app-logcat-writer");
            // Daemon, so this thread alone does not keep the JVM from exiting.
            newThread.setDaemon(true);
            newThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public final void uncaughtException(Thread thread, Throwable e) {
                    LogcatFileWriter.onWriterThreadCrashed(thread, e);
                }
            });
            newThread.start();
            // Assigned while still holding the lock, so another start call waiting on it sees the
            // new thread.
            writerThread = newThread;
        }
    }

    static {
        // Day file names use the device's default time zone with US digits.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
