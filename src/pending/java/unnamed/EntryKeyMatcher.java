/*
 * Answers contains and get for one key only, compared by reference. get throws
 * IllegalStateException for any other key instead of returning null, and setEntry swaps the entry
 * in place.
 */
package unnamed;

// Map holding a single entry; lookups succeed only for that entry's key.
public final class EntryKeyMatcher extends LocalMap {
    public LocalEntry entry;

    public EntryKeyMatcher(LocalEntry entry) {
        super(null);
        this.entry = entry;
    }

    @Override
    public boolean contains(LocalKey key) {
        return key == this.entry.getKey();
    }

    @Override
    public Object get(LocalKey key) {
        if (key == this.entry.getKey()) {
            return this.entry.getValue();
        }
        throw new IllegalStateException("Check failed.");
    }

    public final void setEntry(LocalEntry entry) {
        this.entry = entry;
    }
}
