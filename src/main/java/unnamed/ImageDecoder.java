/*
 * Decodes a barcode from a picture file or a content Uri and returns its text, or null. Both entry
 * points first read only the image size, pick a power-of-two sample size to shrink the picture,
 * and decode the bitmap. They then hand the pixels to ZXing's MultiFormatReader through a
 * luminance source and a hybrid binarizer.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the QR (or other) code in a picture; the text, or null when none is found.
 */
public class ImageDecoder {
    /** Pictures are scaled down to about this many pixels on the longer side before decoding. */
    private static final int MAX_SIDE = 800;

    public static String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only outWidth and outHeight are filled and no bitmap is
        // allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        // decodeFile returns null for an unreadable file, which decode(Bitmap) turns into null.
        return decode(BitmapFactory.decodeFile(path, options));
    }

    public static String decode(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            // The bounds pass consumes the stream, so a second stream is opened for the real
            // decode.
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        try (InputStream in = resolver.openInputStream(uri)) {
            return decode(BitmapFactory.decodeStream(in, null, options));
        }
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        // Doubles until the longer side fits: 3000 pixels gives 1, then 2 (1500), then 4 (750), so
        // 4. An unknown size of -1 stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Fills ARGB ints row by row, with the row stride equal to the width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a more thorough search of the picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
