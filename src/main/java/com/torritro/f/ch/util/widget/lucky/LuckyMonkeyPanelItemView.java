/*
 * A prize cell that inflates a two-image layout, fills both images from XML attributes and shows
 * only one of them, chosen by the focus flag passed in through ItemView. Every constructor chains
 * into the three-argument one, so both image fields are set before setFocus can run.
 */
package com.torritro.f.ch.util.widget.lucky;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.torritro.f.ch.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LuckyMonkeyPanelItemView extends AutoRelativeLayout implements ItemView
{
    /**
     * The order matters: the index constants below are positions in this array, so index 0 reads
     * prizeImgNormal and index 1 reads prizeImgSelected.
     */
    private static final int[] mAttr = {R.attr.prizeImgNormal, R.attr.prizeImgSelected, R.attr.prizeName};

    private static final int ATTR_PRIZE_IMAGE_NORMAL   = 0;
    private static final int ATTR_PRIZE_IMAGE_SELECTED = 1;
    private static final int ATTR_PRIZE_NAME           = 2;

    private ImageView        item_image_normal, item_image_selected;

    public LuckyMonkeyPanelItemView(Context context)
    {
        this(context, null);
    }

    @Override
    public void setFocus(boolean focus)
    {
        // The hidden image uses GONE rather than INVISIBLE, so the selected image replaces the
        // normal one instead of drawing over it.
        if (focus)
        {
            item_image_normal.setVisibility(View.GONE);
            item_image_selected.setVisibility(View.VISIBLE);
        }
        else
        {
            item_image_selected.setVisibility(View.GONE);
            item_image_normal.setVisibility(View.VISIBLE);
        }
    }

    public LuckyMonkeyPanelItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view first, because findViewById below searches
        // only the inflated children.
        View.inflate(context, R.layout.view_panel_item, this);
        item_image_normal = (ImageView) findViewById(R.id.item_image_normal);
        item_image_selected = (ImageView) findViewById(R.id.item_image_selected);
        TypedArray a = context.obtainStyledAttributes(attrs, mAttr);
        Drawable normalDrawable = a.getDrawable(ATTR_PRIZE_IMAGE_NORMAL);
        // With no attribute given, the image keeps whatever drawable the layout set.
        if (normalDrawable != null)
        {
            item_image_normal.setImageDrawable(normalDrawable);
        }
        Drawable selectedDrawable = a.getDrawable(ATTR_PRIZE_IMAGE_SELECTED);
        if (selectedDrawable != null)
        {
            item_image_selected.setImageDrawable(selectedDrawable);
        }
    }

}
