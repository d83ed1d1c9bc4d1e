/*
 * Takes over all of LoggerDetailBarViewNew's behaviour under another class name, adding only the
 * constructor that layout inflation uses.
 */
package com.torritro.f.ch.bleLogger.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 记录仪数据页底部的标签栏（activity_logger_data 布局中使用），同 LoggerDetailBarViewNew
 */
public class LoggerDetailBarView extends LoggerDetailBarViewNew {

    public LoggerDetailBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
