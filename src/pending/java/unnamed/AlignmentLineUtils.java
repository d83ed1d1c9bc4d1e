/*
 * Finds where an alignment line falls for a node, with Integer.MIN_VALUE meaning the line is
 * absent. A value already in the node's measure result is returned directly, and a null child
 * throws. Otherwise the child computes the line, the node is placed again with both placing flags
 * raised, and the child's offset along the line's axis is added.
 */
package unnamed;

public abstract class AlignmentLineUtils {
    public static final int getAlignmentLine(PlaceableNode node, AbstractDelegate alignmentLine) {
        return queryAlignmentLine(node, alignmentLine);
    }

    public static final int queryAlignmentLine(PlaceableNode node, AbstractDelegate alignmentLine) {
        PlaceableNode child = node.getChild();
        if (child == null) {
            throw new IllegalStateException(("Child of " + node + " cannot be null when calculating alignment line").toString());
        }
        // A value already held by the measure result is returned as it is
        if (node.getMeasureResult().getAlignmentLines().containsKey(alignmentLine)) {
            Integer cached = (Integer) node.getMeasureResult().getAlignmentLines().get(alignmentLine);
            return cached != null ? cached.intValue() : Integer.MIN_VALUE;
        }
        int position = child.calculateAlignmentLine(alignmentLine);
        if (position == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // The flags are raised only around replace() and cleared right after it.
        child.setShallowPlacing(true);
        node.setPlacingForAlignment(true);
        node.replace();
        child.setShallowPlacing(false);
        node.setPlacingForAlignment(false);
        // Horizontal lines add the child's y offset and others its x offset: a line at 12 with the
        // child at y 30 gives 42.
        return position + (alignmentLine instanceof HorizontalDelegate ? PackedOffset.getY(child.getPosition()) : PackedOffset.getX(child.getPosition()));
    }
}
