/*
 * A tree entry keeps fixed identity fields, id, parentId and name, and mutable display fields,
 * level and selected.
 */
package unnamed;

/**
 * One node of a group or organization tree: its id, its parent's id, its name, its depth once
 * {@link TreeBuilder#build} has ordered the list, and whether it is selected.
 */
public class GroupNode {
    private final int id;
    private final int parentId;
    private final String name;
    /**
     * 0 until TreeBuilder#build sets the depth.
     */
    private int level;
    /**
     * False until setSelected is called; the only state the list changes after building.
     */
    private boolean selected;

    public GroupNode(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
