/*
 * Binds a list of load switches to a RecyclerView, each item showing the switch description and a
 * status icon. onBindViewHolder picks the on or off status value from the switch state. It then
 * uses Glide to load a remote PNG whose name joins the vocational detail code and that value.
 * updateData swaps the whole list and triggers a full rebind.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.R;
import com.torritro.f.ch.iot.device.model.IMS20LoadSwitch;

import java.util.List;

public final class LoadSwitchAdapter extends RecyclerView.Adapter<LoadSwitchAdapter.LoadSwitchViewHolder> {
    public static final int $stable = 8;
    private final Context context;
    private List<IMS20LoadSwitch> loadSwitchList;

    public LoadSwitchAdapter(Context context, List<IMS20LoadSwitch> loadSwitchList) {
        this.context = context;
        this.loadSwitchList = loadSwitchList;
    }

    /**
     * Looks up the icon and name views once when the holder is created; binding only reads them
     * through the getters.
     */
    public static final class LoadSwitchViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final ImageView ivLoadIcon;
        private final TextView tvLoadName;

        public LoadSwitchViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(R.id.iv_load_icon);
            this.ivLoadIcon = (ImageView) iconView;
            View nameView = view.findViewById(R.id.tv_load_name);
            this.tvLoadName = (TextView) nameView;
        }

        public final ImageView getIvLoadIcon() {
            return this.ivLoadIcon;
        }

        public final TextView getTvLoadName() {
            return this.tvLoadName;
        }
    }

    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return this.loadSwitchList.size();
    }

    public LoadSwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_load_switch, parent, false);
        return new LoadSwitchViewHolder(view);
    }

    public void onBindViewHolder(LoadSwitchViewHolder holder, int position) {
        IMS20LoadSwitch loadSwitch = this.loadSwitchList.get(position);
        holder.getTvLoadName().setText(loadSwitch.getVocationalCodeDesc());
        // Example: detail code 7 with state true and on value 1 loads the image named 7_1.png;
        // with state false the off value is used instead.
        int statusValue = loadSwitch.getState() ? loadSwitch.getParamStatusOnValue() : loadSwitch.getParamStatus0ffValue();
        Glide.with(this.context).load("https://www.iot-platform.example/upload/statusCode/" + loadSwitch.getVocationalDetailCode() + "_" + statusValue + ".png").into(holder.getIvLoadIcon());
    }

    /**
     * Stores the given list reference itself rather than a copy. notifyDataSetChanged rebinds
     * every visible item because no per-item change is reported.
     */
    public final void updateData(List<IMS20LoadSwitch> newList) {
        this.loadSwitchList = newList;
        notifyDataSetChanged();
    }
}
