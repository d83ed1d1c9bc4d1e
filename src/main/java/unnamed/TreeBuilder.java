package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders a flat node list as a tree: each root (a node whose parent is not in the list) followed
 * by its children, depth first, keeping the given order among siblings; sets each node's level.
 */
public class TreeBuilder {

    public static List<GroupNode> build(List<GroupNode> nodes) {
        Set<Integer> ids = new HashSet<>();
        for (GroupNode node : nodes) {
            ids.add(node.getId());
        }
        List<GroupNode> result = new ArrayList<>();
        for (GroupNode node : nodes) {
            if (!ids.contains(node.getParentId())) {
                addWithChildren(node, 0, nodes, result);
            }
        }
        return result;
    }

    private static void addWithChildren(GroupNode node, int level, List<GroupNode> nodes, List<GroupNode> result) {
        if (result.contains(node)) {
            return;
        }
        node.setLevel(level);
        result.add(node);
        for (GroupNode child : nodes) {
            if (child.getParentId() == node.getId() && child != node) {
                addWithChildren(child, level + 1, nodes, result);
            }
        }
    }
}
