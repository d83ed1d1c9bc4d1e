/*
 * Immutable pair of an item source and an untyped list of items, stored as given and exposed
 * through fields and getters.
 */
package unnamed;

import java.util.List;

public final class SourceAndItems {
    public final ItemSource source;
    public final List items;

    public SourceAndItems(ItemSource source, List list) {
        this.source = source;
        this.items = list;
    }

    public ItemSource getSource() {
        return this.source;
    }

    public List getItems() {
        return this.items;
    }
}
