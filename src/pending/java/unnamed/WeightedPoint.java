/*
 * Extends a point with a weight, adding a tolerance test and an averaging merge.
 */
package unnamed;

public final class WeightedPoint extends d04 {
    public final float weight;

    public WeightedPoint(float x, float y, float weight) {
        super(x, y);
        this.weight = weight;
    }

    /**
     * Takes y before x. Both axis distances must be at most moduleSize, and moduleSize must differ
     * from weight by at most 1 or by at most weight itself.
     */
    public boolean isCloseTo(float moduleSize, float y, float x) {
        return Math.abs(y - this.d()) <= moduleSize && Math.abs(x - this.c()) <= moduleSize ? (Math.abs(moduleSize - this.weight) <= 1.0F ? true : Math.abs(moduleSize - this.weight) <= this.weight) : false;
    }

    /**
     * Returns a new point and leaves this one unchanged. For example, weights 2 and 4 average to
     * 3.
     */
    public WeightedPoint midpoint(float y, float x, float weight) {
        float avgX = (this.c() + x) / 2.0F;
        float avgY = (this.d() + y) / 2.0F;
        float avgWeight = (this.weight + weight) / 2.0F;
        return new WeightedPoint(avgX, avgY, avgWeight);
    }
}
