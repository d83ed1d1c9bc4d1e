/*
 * A TimerTask that scrolls a ListView down 5 pixels on each run. run executes on the Timer's
 * thread, so it only posts a message. The Handler, bound to the Looper of the thread that created
 * this task, performs the scroll on that thread.
 */
package com.torritro.f.ch.lucky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {
    private ListView listView;

    public TimeTaskScroll(Context context, ListView listview) {
        this.listView = listview;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }

    // 消息处理
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 每次调用方法，将ListView往下滑动5个像素
            listView.smoothScrollBy(5, 0);

        }
    };
}
