// Stand-in for the native task queue of the LeChange open SDK (libLCBusiness, not served here) that
// the library copy unnamed/PlayWindow queues its play and stop tasks on: Robolectric, the app's host,
// runs this in place of RunnableRest's native addTask (registered in
// src/test/resources/robolectric.properties); the class's Java code runs as is.
package com.open.opensdk.media;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.OpenPlatform;
import unnamed.PlayWindow;
import unnamed.VideoPlayer;

/**
 * Tasks are named after their player ("<player id>PlayWindow"). A play task (type 1) of a live
 * stream or of a recording asks the open platform stand-in for the stream, on a thread of its own,
 * and hands the answer to the window's message handler as a start answer of that play session; a
 * stop task (type 2) stops the player. Retry tasks are not run: nothing here takes a route that
 * PlayWindow retries.
 */
@Implements(RunnableRest.class)
public class ShadowRunnableRest {

    @Implementation
    protected static void addTask(RunnableRest task, String taskName, int type, int flag) {
        VideoPlayer player = VideoPlayer.of(taskName.replace("PlayWindow", ""));
        if (player == null) {
            return;
        }
        // flag is ignored, and tasks run at once instead of waiting in a native queue.
        if (type == 2) {
            player.stopPlay();
            return;
        }
        PlayWindow window = player.getPlayerListener().window;
        // The session is read before the thread starts, so the answer carries the session that was
        // current when the task was queued.
        int session = window.playSessionId;
        new Thread(() -> {
            String answer;
            if (task instanceof PlayWindow.PlayRealRunnable) {
                PlayWindow.PlayRealRunnable play = (PlayWindow.PlayRealRunnable) task;
                answer = OpenPlatform.stream(play.token, play.deviceId, play.channelId, null);
            } else if (task instanceof PlayWindow.PlaybackRunnable) {
                PlayWindow.PlaybackRunnable play = (PlayWindow.PlaybackRunnable) task;
                answer = OpenPlatform.stream(play.token, play.deviceId, play.channelId, play.fileId);
            } else {
                return;
            }
            window.messageHandler.obtainMessage(window.playWhat, session, 0, answer).sendToTarget();
        }, taskName).start();
    }
}
