// Stand-in for the marquee library (com.gongwen:marqueelibrary, not served here): only what the app calls.
package com.gongwen.marqueen.util;

import android.view.View;

/** Told which marquee item was clicked. */
public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
