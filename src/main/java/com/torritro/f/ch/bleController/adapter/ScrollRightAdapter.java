/*
 * Binds a sectioned right-hand list, in which BaseSectionQuickAdapter sends header entries to
 * convertHead and all other entries to convert. Headers show their header text in right_title, and
 * the other entries show the text from item.t in right_text.
 */
package com.torritro.f.ch.bleController.adapter;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleController.model.ScrollBean;

import java.util.List;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean, BaseViewHolder> {
    public ScrollRightAdapter(int sectionHeadResId, int layoutResId, List<ScrollBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.right_title, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.right_text, item.t.getText());
    }
}
