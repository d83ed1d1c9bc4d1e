// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served here): only what the app calls.
package com.baoyz.swipemenulistview;

/** Fills the swipe menu of a list item. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
