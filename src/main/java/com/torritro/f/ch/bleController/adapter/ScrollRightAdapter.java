package com.torritro.f.ch.bleController.adapter;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleController.model.ScrollBean;

import java.util.List;

import unnamed.kp;
import unnamed.np;

/**
 * Sectioned list: header items put item.header in right_title, and other items put item.t's text
 * in right_text.
 */
public class ScrollRightAdapter extends kp<ScrollBean, np> {
    public ScrollRightAdapter(int sectionHeadResId, int layoutResId, List<ScrollBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    public void convertHead(np helper, ScrollBean item) {
        helper.g(R.id.right_title, item.header);
    }

    @Override
    public void convert(np helper, ScrollBean item) {
        helper.g(R.id.right_text, item.t.getText());
    }
}
