/*
 * Drives a left-hand category list built on BaseQuickAdapter, in which one item at a time is
 * highlighted. convert binds each string, records its TextView under the data position, and
 * reapplies the current selection. selectItem stores the chosen position and restyles all recorded
 * TextViews at once.
 */
package com.torritro.f.ch.bleController.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Left-hand list of strings. The TextView currently bound to each position is kept so selectItem
 * can restyle items by position.
 */
public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Position highlighted by selectItem; it starts at the first item and is reapplied on every
     * bind.
     */
    private int selectedPos = 0;

    public ScrollLeftAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item)
                .addOnClickListener(R.id.item);

        // textViews is indexed by data position; a recycled view is moved to its new position and
        // the current selection is reapplied so the rebound view gets the right style.
        TextView textView = helper.getView(R.id.left_text);
        int position = helper.getLayoutPosition();
        int oldIndex = textViews.indexOf(textView);
        if (oldIndex >= 0) {
            textViews.set(oldIndex, null);
        }
        while (textViews.size() <= position) {
            textViews.add(null);
        }
        textViews.set(position, textView);
        if (textViews != null && getData() != null) {
            selectItem(selectedPos);
        }

        // Selecting the item container also selects its child views, which lets the highlighted
        // item's marquee run.
        helper.getView(R.id.item).setSelected(true);
    }

    /**
     * Restyles only positions that have a recorded TextView and skips the gaps. The chosen item
     * gets a blue background, white text and an endless marquee. The others get a theme-dependent
     * background and an end ellipsis, and they lose focusability.
     */
    public void selectItem(int pos) {
        selectedPos = pos;
        for (int i = 0; i < getData().size(); i++) {
            if (i >= textViews.size() || textViews.get(i) == null) {
                continue;
            }
            if (pos == i) {
                textViews.get(i).setBackgroundColor(0xFF0068B7);
                textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textViews.get(i).setFocusable(true);
                textViews.get(i).setFocusableInTouchMode(true);
                textViews.get(i).setMarqueeRepeatLimit(-1);

            } else {
                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    textViews.get(i).setBackgroundColor(Color.TRANSPARENT);
                    textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }else {
                    textViews.get(i).setBackgroundColor(Color.WHITE);
                    textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.END);
                textViews.get(i).setFocusable(false);
                textViews.get(i).setFocusableInTouchMode(false);
                textViews.get(i).setMarqueeRepeatLimit(0);

            }
        }
    }
}
