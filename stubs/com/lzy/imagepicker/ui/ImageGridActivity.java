// Stand-in for lzy imagepicker (com.lzy.widget:imagepicker, not served here): only what the app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

/** The image grid to pick from. There is no image store to show here: it closes as cancelled. */
public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity closes at once as cancelled; the real grid lists images.
        setResult(RESULT_CANCELED);
        finish();
    }
}
