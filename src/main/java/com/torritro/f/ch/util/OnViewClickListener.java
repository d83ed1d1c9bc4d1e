package com.torritro.f.ch.util;

import android.view.View;

/**
 * 控件点击回调，带点击的动作和数据
 */
public interface OnViewClickListener {

    <T> void onClickAction(View view, String action, T object);
}
