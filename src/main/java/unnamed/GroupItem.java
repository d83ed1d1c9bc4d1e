/*
 * GroupNode used as a tree-list entry, adding nothing to it.
 */
package unnamed;

/**
 * A group or organization of a tree list.
 */
public class GroupItem extends GroupNode {

    public GroupItem(int id, int parentId, String name) {
        super(id, parentId, name);
    }
}
