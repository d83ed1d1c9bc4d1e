// Stand-in for the Huawei HMS scan kit (com.huawei.hms:scanplus, not served here): only what the app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The camera scan view. There is no camera here: it shows nothing and reads no code. */
public class RemoteView extends FrameLayout {
    private Rect boundingBox;
    private int[] formats;
    private OnResultCallback callback;
    private boolean lightOn;

    RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The lifecycle calls do nothing here, where HMS opens and releases the camera. The stored
     * callback is never called, so no code is ever read.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Turns the torch on or off. */
    public boolean switchLight() {
        // This only flips the flag and reports success; no torch is touched.
        lightOn = !lightOn;
        return true;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int[] formats = new int[0];

        public Builder() {
        }

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.formats = new int[formats.length + 1];
            this.formats[0] = format;
            System.arraycopy(formats, 0, this.formats, 1, formats.length);
            return this;
        }

        public RemoteView build() {
            RemoteView view = new RemoteView(activity);
            view.boundingBox = boundingBox;
            view.formats = formats;
            return view;
        }
    }
}
