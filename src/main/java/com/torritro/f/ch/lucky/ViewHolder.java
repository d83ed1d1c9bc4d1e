/*
 * Caches one row's phone and prize TextViews, stored as the row's tag by ListAdapter.
 */
package com.torritro.f.ch.lucky;

import android.widget.TextView;

class ViewHolder {
    public TextView tv_phone;
    public TextView tv_prize;

    public ViewHolder() {}
}
