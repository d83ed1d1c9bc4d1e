// Stand-in for lzy imagepicker (com.lzy.widget:imagepicker, not served here): only what the app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Shows the selected image of the given list. Going back returns the list (with the images kept)
 * under extra_image_items with result code 1005.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mImageItems;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        // There is one plain ImageView with no paging or delete button, unlike the real preview,
        // so the list always comes back unchanged.
        ImageView image = new ImageView(this);
        setContentView(image);
        if (position >= 0 && position < mImageItems.size() && ImagePicker.getInstance().getImageLoader() != null) {
            ImageItem item = mImageItems.get(position);
            ImagePicker.getInstance().getImageLoader().displayImage(this, item.uri, image, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }
}
