/*
 * Shows the adapter's items as checkable tags in a FlowLayout, with each adapter view wrapped in a
 * TagView that holds the checked state. setAdapter, or any adapter notification, clears the
 * selection and rebuilds every tag through changeAdapter. The new selection is seeded from the
 * adapter's pre-checked positions and its setSelected hook. Taps go through doSelect, which
 * enforces mSelectedMax and reports the new selection, and then to the tag click listener. A
 * child's index always equals its adapter position, which doSelect relies on to find the
 * previously selected tag.
 */
package com.torritro.f.ch.util.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：标签由 TagAdapter 提供，点击切换选中，最多选中 maxSelectCount 个（-1 不限）
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit. doSelect applies a cap only when this value is positive, and a value of 1
     * switches the selection instead of blocking.
     */
    private int mSelectedMax = -1;
    /**
     * Selected adapter positions. getSelectedList and OnSelectListener receive copies of this set.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering this view means later setSelectedList or notifyDataChanged calls on the
        // adapter rebuild the tags here.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * 最多可选中的数量，-1 不限
     */
    public void setMaxSelectCount(int count) {
        // If the current selection already exceeds a non-negative new limit, the whole set is
        // dropped rather than trimmed. For example, 3 selected with a new limit of 2 leaves none.
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preCheckedList = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view copies the container's drawable state, so state_checked drawables on it
            // follow the selection.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter view's layout params, margins included, move to the container, because
            // the container is what FlowLayout places. Without params, the container gets 5dp
            // margins on every side.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            if (preCheckedList.contains(i)) {
                setChildChecked(i, tagViewContainer);
            }
            if (adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagViewContainer);
                mSelectedView.add(i);
            }
            // The inner view must not take clicks itself, or taps would never reach the
            // container's listener.
            tagView.setClickable(false);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the tag click listener runs, and that
                    // listener's return value is ignored.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
        // The set ignores duplicates, so a position that is both pre-checked and chosen by
        // setSelected is counted once.
        mSelectedView.addAll(preCheckedList);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // Single-select example: with {2} selected, tapping tag 5 unchecks 2, checks 5 and
            // leaves {5}.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // 单选时切换到新点击的标签
                Integer preIndex = mSelectedView.iterator().next();
                TagView pre = (TagView) getChildAt(preIndex);
                setChildUnChecked(preIndex, pre);
                setChildChecked(position, child);
                mSelectedView.remove(preIndex);
                mSelectedView.add(position);
            } else {
                // At the cap the tap is ignored and the select listener is not called.
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        // A data change drops the current selection. Only the adapter's pre-checked positions and
        // its setSelected choices carry into the rebuilt tags.
        mSelectedView.clear();
        changeAdapter();
    }
}
