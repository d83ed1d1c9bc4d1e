/*
 * Shows a list of strings in a RecyclerView, one item_folder row each, and reports a tapped row by
 * its position to one optional listener. The list comes in through setData, which swaps in the
 * caller's list, or addData, which appends to the current list. Neither method notifies the
 * RecyclerView, so the caller must trigger a refresh after changing data.
 */
package com.torritro.f.ch.bleLogger.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    private Context context;
    public interface OnItemClickListener {
        void onClick(int position);
    }
    private OnItemClickListener listener;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends into whichever list is current; after setData that is the caller's own list, so the
     * caller's list grows too.
     */
    public void addData(List<String> objects) {
        this.objects.addAll(objects);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder)holder).tv_folder_name.setText(objects.get(position));
            ((ItemHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);
        return new ItemHolder(view);
    }
    /**
     * Starts empty, so getItemCount returns 0 until data is supplied.
     */
    private List<String> objects=new ArrayList<>();
    public void setData(List<String> objects){
        // Keeps the given list reference itself; later edits made through that reference show on
        // the next bind.
        this.objects=objects;
    }
    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tv_folder_name;
        public ItemHolder(View itemView) {
            super(itemView);
            tv_folder_name = (TextView) itemView.findViewById(R.id.tv_folder_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
