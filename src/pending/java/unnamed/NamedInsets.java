/*
 * Named insets of one type, holding their edge values and a visibility flag in MutableState
 * objects. Values start at InsetValues.EMPTY and visibility starts true. updateFrom copies both
 * from a snapshot when its mask selects this type. The four edge getters ignore density and layout
 * direction. Equality and hash depend only on type, so instances with different names but the same
 * type count as equal.
 */
package unnamed;

public final class NamedInsets implements InsetsProvider {
    public final int type;
    public final String name;
    public final MutableState valuesState;
    public final MutableState visibleState;

    public NamedInsets(int type, String name) {
        this.type = type;
        this.name = name;
        this.valuesState = SnapshotState.mutableStateOf(InsetValues.EMPTY, null, 2, null);
        this.visibleState = SnapshotState.mutableStateOf(Boolean.TRUE, null, 2, null);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return getValues().left;
    }

    @Override
    public int getTop(Density density) {
        return getValues().top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return getValues().right;
    }

    @Override
    public int getBottom(Density density) {
        return getValues().bottom;
    }

    public final InsetValues getValues() {
        return (InsetValues) this.valuesState.getValue();
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedInsets)) {
            return false;
        }
        // The name is ignored, consistent with hashCode returning the type.
        return this.type == ((NamedInsets) other).type;
    }

    @Override
    public String toString() {
        return this.name + "(" + getValues().left + ", " + getValues().top + ", " + getValues().right + ", " + getValues().bottom + ')';
    }

    public final void setValues(InsetValues values) {
        this.valuesState.setValue(values);
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    public final void updateFrom(InsetsSnapshot snapshot, int i) {
        // A mask of 0 updates every instance. With type 0x8, a mask of 0x18 updates it (0x18 & 0x8
        // = 0x8), while 0x10 leaves it unchanged.
        if (i == 0 || (i & this.type) != 0) {
            setValues(snapshot.getInsets(this.type));
            setVisible(snapshot.isVisible(this.type));
        }
    }
}
