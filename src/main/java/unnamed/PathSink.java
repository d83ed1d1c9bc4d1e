/*
 * Accepts line, quadratic and cubic path segments as float coordinates.
 */
package unnamed;

public interface PathSink {
    void lineTo(float x, float y);

    void quadTo(float x0, float y0, float x1, float y1);

    void cubicTo(float x0, float y0, float x1, float y1);
}
