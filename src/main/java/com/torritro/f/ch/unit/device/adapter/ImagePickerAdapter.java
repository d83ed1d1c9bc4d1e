/*
 * Shows a grid of chosen images plus, while fewer than the maximum are chosen, one trailing "add"
 * tile. setImages copies the given list and appends a blank ImageItem as that tile, and isAdded
 * records whether it is there. getImages removes the tile again before returning, and bind uses
 * the same flag to draw the tile and report position IMAGE_ITEM_ADD on click instead of a list
 * index.
 */
package com.torritro.f.ch.unit.device.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 有序的图片集合
     */
    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;

    /**
     * True while the last entry of mData is the blank add-tile item rather than a real image.
     */
    private boolean isAdded;
    /**
     * 最大张数
     */
    private int maxImgCount;

    public ImagePickerAdapter(Context mContext, List<ImageItem> images, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(images);
    }

    public List<ImageItem> getImages() {
        // With the tile present, a new list of the real images is returned; without it, the
        // adapter's own list is returned, so changes the caller makes to it show up in the
        // adapter.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // With a maximum of 9, three images give four entries with the add tile last; nine images
        // give exactly nine and no tile.
        if (getItemCount() < maxImgCount) {
            //如果未达到上限,就自动添加一个
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }


    /**
     * 创建ViewHolder
     */
    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bind(position);
    }



    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img, iv_img2;
        /**
         * 当前列表项的位置
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_img2 = (ImageView) itemView.findViewById(R.id.iv_img2);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the last position can be the add tile, and only while isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.uri, iv_img, 0, 0);
                clickPosition = position;
                iv_img2.setImageResource(R.drawable.install_selector_img) ;
            }
        }

        /**
         * 列表项的点击事件
         */
        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
