/*
 * Draws the camera scanning overlay: a dimmed mask around the framing rectangle, yellow corner
 * brackets, a moving gradient scan line, a hint label, and dots for candidate result points. Each
 * onDraw gets the frame from CameraManager, advances the scan line and posts a redraw of the frame
 * area 10 ms later, so the animation keeps running while no result bitmap is set. Callers add
 * candidate points with addPossibleResultPoint, and each draw consumes them.
 */
package com.priteren.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.priteren.zxing.R;

import java.util.Collection;
import java.util.HashSet;

import unnamed.CameraManager;
import com.google.zxing.ResultPoint;

final public class ViewfinderView extends View {

    public static float density;

    /**
     * Set on the first draw that has a framing rectangle; scanLineY starts at that frame's top,
     * and a later change of frame does not reset it.
     */
    public boolean frameInitialized;

    public Bitmap resultBitmap;

    /**
     * Corner bracket arm length: 20 dp in pixels, so at density 3.0 it is 60 px.
     */
    public int cornerLength;

    public int scanLineY;//扫描的起始y值

    public int scanOffset;

    public Paint paint;

    public final int gradientAccentColor = 0xFFF99002;

    public final int gradientBaseColor = 0x00F9AA02;

    /**
     * These stops pair with gradientColors: fully transparent at both ends and the opaque accent
     * in the middle, so the band fades out at its edges.
     */
    public float[] gradientStops = new float[]{0.0f, 0.5f, 1.0f};

    public int[] gradientColors = new int[]{gradientBaseColor, gradientAccentColor, gradientBaseColor};

    final public int maskColor;
    final public int resultColor;
    final public int possiblePointColor;

    /**
     * Points collected since the last draw. onDraw swaps in a fresh set, so each point is drawn
     * once at full size and then once more from lastPossiblePoints at half alpha.
     */
    public Collection possibleResultPoints;
    public Collection lastPossiblePoints;

    public int frameBottom;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // 将dp转换成像素
        cornerLength = (int) (20 * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        possiblePointColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rectangle nothing is drawn and no further redraw is posted.
        if (frame == null) {
            return;
        }
        if (!frameInitialized) {
            frameInitialized = true;
            scanLineY = frame.top;//后续扫描线位置在此基础上面进行位移
            frameBottom = frame.bottom;

        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The mask turns to resultColor once a result bitmap is shown. The four rectangles
        // surround the frame, and the +1 treats its right and bottom edges as inclusive.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // With a result bitmap, the frame shows the bitmap and no redraw is posted, so the
        // animation stops until something invalidates the view again, such as clearResultBitmap.
        if (resultBitmap != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(Color.YELLOW);
            // 左上角
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);

            // 右上角
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
            canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);

            // 左下角
            canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);

            // 右下角
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

            // 根据scanOffset，获得渐变的shader对象
            scanOffset += 5;
            // scanOffset shifts the gradient band down the frame. With a 400 px frame it runs 5,
            // 10, … 400, and the next step (405) resets it to 0.
            if (scanOffset > frame.height()) {
                scanOffset = 0;
            }

            LinearGradient shader = new LinearGradient(frame.left + 5, frame.top + scanOffset, frame.right - 1, frame.top + scanOffset + 10,
                    gradientColors, gradientStops, Shader.TileMode.CLAMP);
            // 设置paint为该shader
            paint.setShader(shader);
            // 开始画扫描条带，即线性渐变的线框
            scanLineY += 5;
            // scanLineY moves on its own counter: it starts at frame.top, steps 5 px per draw and
            // returns to top on reaching frame.bottom; the 2 px line drawn at it uses the shader
            // set above.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }
            canvas.drawRect(frame.left + 5, scanLineY - 1, frame.right - 5, scanLineY + 1, paint);

            // The shader is cleared so the hint text and dots below are drawn in plain colors.
            paint.setShader(null);

            // 绘制下方提示文字
            paint.setColor(Color.WHITE);
            paint.setTextSize(16 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            canvas.drawText(getResources().getString(R.string.label_scan_text), frame.left + (frame.width() / 2), frame.bottom + (30 * density), paint);

            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossiblePoints;
            // An empty set clears lastPossiblePoints. Otherwise the set is drawn as dots of radius
            // 6 and kept as lastPossiblePoints, while a fresh set collects new points.
            if (currentPossible.isEmpty()) {
                lastPossiblePoints = null;
            } else {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastPossiblePoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(possiblePointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
            }
            // currentLast is the set kept on the previous draw; it is drawn once more as smaller,
            // half-transparent dots.
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(possiblePointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            //只请求更新扫码框区域
            postInvalidateDelayed(10,
                    frame.left,
                    frame.top,
                    frame.right,
                    frame.bottom);

        }
    }
}
