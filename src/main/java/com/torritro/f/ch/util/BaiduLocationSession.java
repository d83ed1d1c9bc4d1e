/*
 * Coordinates start and stop of LocationClient instances so that location runs only in the main
 * process and is paused while the app is in the background. Each client has a Slot in an identity
 * map guarded by LOCK, holding a version, a finished flag and a resume flag. start and
 * resumeForForeground pass a captured version to startIfStillNeeded, which checks it under the
 * lock both before and after client.start(). stop marks the slot finished and bumps the version so
 * that any start already in flight backs out. The client start() and stop() calls themselves run
 * outside the lock.
 */
package com.torritro.f.ch.util;

import android.app.Application;
import android.os.Build;

import com.baidu.location.LocationClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全工程共用的百度定位调度中心：仅在主进程定位、前后台自动暂停与恢复。
 * <p>
 * 以 {@link LocationClient} 实例为键记录状态；调用 {@link #stop(LocationClient)} 会使版本号递增，
 * 尚未完成的 start 因版本不符而作废。
 */
public final class BaiduLocationSession {

    private BaiduLocationSession() {
    }

    private static final Object LOCK = new Object();

    /**
     * Cached result of isMainProcess, null until first computed. It is not guarded by LOCK, so two
     * first calls may both compute it, but they arrive at the same value.
     */
    private static Boolean mainProcess;

    private static final class Slot {
        int version;
        boolean finished;
        boolean resumeWhenForeground;
    }

    /** IdentityHashMap：每个 LocationClient 实例独占槽位 */
    private static final Map<LocationClient, Slot> SLOTS = new IdentityHashMap<>();

    /**
     * Set by pauseForBackground and cleared by resumeForForeground. While it is set, start only
     * records the request instead of starting.
     */
    private static boolean inBackground;

    private static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            // Before API 28 the name is read from /proc/self/cmdline, whose arguments are
            // NUL-separated, so only the text before the first NUL is kept.
            try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
                String s = br.readLine();
                if (s == null) {
                    return null;
                }
                int nullIdx = s.indexOf('\0');
                if (nullIdx >= 0) {
                    return s.substring(0, nullIdx);
                }
                return s.trim();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMainProcess() {
        if (mainProcess != null) {
            return mainProcess;
        }
        String cur = currentProcessName();
        // A name containing a colon marks a secondary process. An unreadable name counts as main,
        // so location is not blocked just because the name is unknown.
        mainProcess = (cur == null || cur.indexOf(':') < 0);
        return mainProcess;
    }

    /** 切入后台：暂停所有已 start 的客户端 */
    public static void pauseForBackground() {
        List<LocationClient> toStop = new ArrayList<>();
        synchronized (LOCK) {
            inBackground = true;
            for (Map.Entry<LocationClient, Slot> e : SLOTS.entrySet()) {
                LocationClient c = e.getKey();
                Slot s = e.getValue();
                // Only clients that are running and not finished are paused and marked to resume;
                // clients already stopped through stop() stay stopped.
                if (s.finished || !c.isStarted()) {
                    continue;
                }
                s.resumeWhenForeground = true;
                toStop.add(c);
            }
        }
        // The stops run after the lock is released, so client.stop() never runs while LOCK is
        // held.
        for (int i = 0; i < toStop.size(); i++) {
            stopQuietly(toStop.get(i));
        }
    }

    public static void register(LocationClient client) {
        if (client == null) {
            return;
        }
        synchronized (LOCK) {
            // Registering again keeps the existing slot along with its version and flags.
            if (!SLOTS.containsKey(client)) {
                SLOTS.put(client, new Slot());
            }
        }
    }

    /** 返回前台：恢复原本应定位的客户端 */
    public static void resumeForForeground() {
        List<LocationClient> toStart = new ArrayList<>();
        List<Integer> versions = new ArrayList<>();
        synchronized (LOCK) {
            inBackground = false;
            for (Map.Entry<LocationClient, Slot> e : SLOTS.entrySet()) {
                Slot s = e.getValue();
                if (!s.resumeWhenForeground || s.finished) {
                    continue;
                }
                s.resumeWhenForeground = false;
                toStart.add(e.getKey());
                // The version is captured now; if stop() runs before startIfStillNeeded checks it,
                // the mismatch cancels this resume.
                versions.add(s.version);
            }
        }
        for (int i = 0; i < toStart.size(); i++) {
            startIfStillNeeded(toStart.get(i), versions.get(i));
        }
    }

    private static Slot slotOf(LocationClient client) {
        Slot s = SLOTS.get(client);
        if (s == null) {
            s = new Slot();
            // Called only under LOCK. It creates a slot for clients that were never registered, so
            // start and stop also work without register.
            SLOTS.put(client, s);
        }
        return s;
    }

    public static void start(LocationClient client) {
        if (client == null || !isMainProcess()) {
            return;
        }
        Slot s;
        int ver;
        synchronized (LOCK) {
            s = slotOf(client);
            // start clears finished but keeps the version, so a later stop still invalidates this
            // start.
            s.finished = false;
            ver = s.version;
            if (inBackground) {
                // In the background, the start is only recorded, and the next resumeForForeground
                // performs it.
                s.resumeWhenForeground = true;
                return;
            }
            s.resumeWhenForeground = false;
        }
        startIfStillNeeded(client, ver);
    }

    private static void startIfStillNeeded(LocationClient client, int expectedVer) {
        synchronized (LOCK) {
            Slot s = SLOTS.get(client);
            if (s == null || s.finished || s.version != expectedVer) {
                return;
            }
            if (inBackground) {
                s.resumeWhenForeground = true;
                return;
            }
            // A client that is already running is left alone, so repeated start calls do not
            // restart it.
            if (client.isStarted()) {
                return;
            }
        }
        try {
            client.start();
        } catch (Exception ignored) {
            return;
        }
        boolean needQuietStop = false;
        synchronized (LOCK) {
            Slot s = SLOTS.get(client);
            // After start() returns, the slot is checked again. If it was removed or finished, the
            // version changed, or the app went to the background meanwhile, the client is stopped
            // again. It is marked to resume only when the slot is still current, so a start that
            // stop() cancelled stays off.
            if (s == null || s.finished || s.version != expectedVer || inBackground) {
                needQuietStop = true;
                if (s != null && !s.finished && s.version == expectedVer) {
                    s.resumeWhenForeground = true;
                }
            }
        }
        if (needQuietStop) {
            stopQuietly(client);
        }
    }

    public static void stop(LocationClient client) {
        if (client == null) {
            return;
        }
        synchronized (LOCK) {
            Slot s = slotOf(client);
            s.finished = true;
            s.resumeWhenForeground = false;
            // Bumping the version invalidates any start or resume that still holds the old number.
            s.version++;
        }
        stopQuietly(client);
    }

    private static void stopQuietly(LocationClient client) {
        try {
            if (client.isStarted()) {
                client.stop();
            }
        } catch (Exception ignored) {
        }
    }

    /** 客户端页面销毁时调用，从调度表中移除（若当前正在使用定位须已先调用 stop） */
    public static void unregister(LocationClient client) {
        if (client == null) {
            return;
        }
        synchronized (LOCK) {
            // With the slot removed, a pending startIfStillNeeded finds no slot and returns early.
            SLOTS.remove(client);
        }
    }
}
