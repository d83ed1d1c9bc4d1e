/*
 * Canvas2 implementation that rejects drawing. Every method except the two path-drawing ones
 * throws UnsupportedOperationException, including the state, transform, clip, path-building and
 * draw calls. drawPath and drawPathWithPaint hand this canvas to CanvasDefaults, so what they do
 * depends on which of this canvas's methods those helpers call back.
 */
package unnamed;

public final class UnsupportedCanvas implements Canvas2 {
    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawLine(long start, long end, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(long center, float radius, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void concatMatrix(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(Path2 path, int mode) {
        // This canvas itself is passed, so any call the default makes back on moveTo, lineTo or
        // other methods here throws.
        CanvasDefaults.drawPathDefault(this, path, mode);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPathWithPaint(Path2 path, Paint2 paint) {
        // Same delegation as drawPath, with the paint passed along.
        CanvasDefaults.drawPathWithPaintDefault(this, path, paint);
    }

    @Override
    public void drawTextBlob(TextBlob textBlob, long position, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImage(Image image, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawBitmap(Image image, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flush() {
        // Even flush and reset throw, so code holding this canvas cannot call them as harmless
        // housekeeping.
        throw new UnsupportedOperationException();
    }
}
