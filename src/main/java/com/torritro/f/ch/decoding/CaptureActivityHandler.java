/*
 * Frames and results move between two handlers. The one on a "decode" HandlerThread receives
 * preview frames through CameraManager and decodes them. This handler, bound to the main looper,
 * receives the outcome and either delivers the code or asks for another frame. Only one frame
 * request is outstanding at a time, and the running flag decides whether a result still counts.
 * quitSynchronously ends the loop by clearing that flag before stopping the preview and the
 * thread.
 */
package com.torritro.f.ch.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torritro.f.ch.view.activity.MipcaActivityCapture;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import unnamed.CameraManager;

/**
 * Runs the decode loop of the scan screen: starts the camera preview, decodes one preview frame at
 * a time on a background thread, hands the first code found to the screen and asks for the next
 * frame otherwise.
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * DECODE is sent only to decodeHandler; the other two codes are sent only to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final MipcaActivityCapture activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Hints are set on the main thread in the constructor, before any frame is requested. After
     * that, the reader is used only inside decode, on the decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared once a code is delivered or on quit; from then on, results that arrive are ignored.
     */
    private boolean running;

    public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // When no formats are given, or the list is empty, no format hint is set and the reader
        // tries all the formats it supports.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        // The thread has to be started before getLooper, which returns null for a thread that is
        // not yet alive.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    // The frame arrives as the message object, with width in arg1 and height in
                    // arg2; whoever fills the message must use this order.
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // The flag is set before the first frame is requested, so the first result is not
        // discarded.
        running = true;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, from 0,0 with the full width and height, and is not
            // mirrored. Only the first width times height bytes are read as luminance.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Reset runs on every path, found or not, so each frame starts from a fresh reader
            // state.
            reader.reset();
        }
        if (result != null) {
            // Runs on the decode thread; obtainMessage targets this handler, so the result is
            // handled on the main thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops late messages after a stop; for example, a failure arriving after quit does not
        // request another frame.
        if (!running) {
            return;
        }
        if (msg.what == DECODE_SUCCEEDED) {
            // Lowered before handleDecode, so any result still queued is ignored, and no new frame
            // is requested, which ends the loop.
            running = false;
            activity.handleDecode((Result) msg.obj, null);
        } else if (msg.what == DECODE_FAILED) {
            // A failed frame requests exactly one new frame, keeping one frame in flight at a
            // time.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        // Quitting the looper discards DECODE messages still queued there. The join then waits at
        // most 500 ms, and the thread may still be running if that times out.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Purges results already posted here; any that arrive later are still blocked by the
        // cleared running flag.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
