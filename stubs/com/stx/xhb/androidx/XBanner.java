// Stand-in for XBanner (com.xhb:xbanner, androidx build, not served here): only what the app calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of images, one page per entry. The adapter loads each page's image; the current page
 * is shown, and a click on it goes to the item click listener.
 */
public class XBanner extends RelativeLayout {
    private final List<ImageView> pages = new ArrayList<>();
    private List<? extends BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;
    private boolean allowUserScrollable = true;
    private int placeholderRes;
    private ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.FIT_XY;
    private int currentItem;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        data = models == null ? new ArrayList<BaseBannerInfo>() : models;
        removeAllViews();
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final ImageView page = new ImageView(getContext());
            if (placeholderRes != 0) {
                page.setScaleType(placeholderScaleType);
                page.setImageResource(placeholderRes);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, data.get(position), page, position);
                    }
                }
            });
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadPages();
        setCurrentItem(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadPages();
    }

    private void loadPages() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, data.get(i), pages.get(i), i);
        }
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * These two setters only store the value: pages never turn by themselves or by swiping here.
     * Only setCurrentItem changes the shown page.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    public void setBannerPlaceholderImg(int res, ImageView.ScaleType scaleType) {
        placeholderRes = res;
        placeholderScaleType = scaleType;
    }
}
