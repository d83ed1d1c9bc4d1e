/*
 * Packs minimum and maximum width and height into a long constraints value and rearranges those
 * four bounds by orientation. packConstraints builds the value through ConstraintsFactory, and
 * asConstraints returns it unchanged. The other methods read the bounds back with
 * ConstraintsReader and repack them, either swapping the width and height axes or replacing single
 * bounds.
 */
package unnamed;

public abstract class OrientedConstraints {
    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return asConstraints(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
    }

    public static long asConstraints(long $this$asConstraints) {
        return $this$asConstraints;
    }

    /**
     * For Horizontal the bounds stay in place; for any other orientation the width and height
     * bounds swap. For example, minW 10, maxW 20, minH 30, maxH 40 becomes minW 30, maxW 40, minH
     * 10, maxH 20.
     */
    public static long transposeByOrientation(long $this$transposeByOrientation, Orientation orientation) {
        return packConstraints(orientation == Orientation.Horizontal ? ConstraintsReader.getMinWidth($this$transposeByOrientation) : ConstraintsReader.getMinHeight($this$transposeByOrientation), orientation == Orientation.Horizontal ? ConstraintsReader.getMaxWidth($this$transposeByOrientation) : ConstraintsReader.getMaxHeight($this$transposeByOrientation), orientation == Orientation.Horizontal ? ConstraintsReader.getMinHeight($this$transposeByOrientation) : ConstraintsReader.getMinWidth($this$transposeByOrientation), orientation == Orientation.Horizontal ? ConstraintsReader.getMaxHeight($this$transposeByOrientation) : ConstraintsReader.getMaxWidth($this$transposeByOrientation));
    }

    /**
     * Each set bit in i5 replaces the matching argument with the current bound from j: 1 is min
     * width, 2 max width, 4 min height and 8 max height. For example, i5 = 12 keeps the given
     * widths and copies both heights from j.
     */
    public static long replaceConstraints$default(long j, int i, int i2, int i3, int i4, int i5, Object obj) {
        if ((i5 & 1) != 0) {
            i = ConstraintsReader.getMinWidth(j);
        }
        if ((i5 & 2) != 0) {
            i2 = ConstraintsReader.getMaxWidth(j);
        }
        if ((i5 & 4) != 0) {
            i3 = ConstraintsReader.getMinHeight(j);
        }
        if ((i5 & 8) != 0) {
            i4 = ConstraintsReader.getMaxHeight(j);
        }
        return replaceConstraints(j, i, i2, i3, i4);
    }

    /**
     * The receiver is ignored; the result is built only from the four arguments.
     */
    public static final long replaceConstraints(long $this$replaceConstraints, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return packConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Same mapping as transposeByOrientation, but it calls ConstraintsFactory directly instead of
     * packConstraints.
     */
    public static final long orientConstraints(long $this$orientConstraints, Orientation orientation) {
        return orientation == Orientation.Horizontal ? ConstraintsFactory.create(ConstraintsReader.getMinWidth($this$orientConstraints), ConstraintsReader.getMaxWidth($this$orientConstraints), ConstraintsReader.getMinHeight($this$orientConstraints), ConstraintsReader.getMaxHeight($this$orientConstraints)) : ConstraintsFactory.create(ConstraintsReader.getMinHeight($this$orientConstraints), ConstraintsReader.getMaxHeight($this$orientConstraints), ConstraintsReader.getMinWidth($this$orientConstraints), ConstraintsReader.getMaxWidth($this$orientConstraints));
    }
}
