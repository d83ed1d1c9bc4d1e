/*
 * Feeds a RecyclerView with sensor entries, one row per entry showing the parameter name and the
 * value followed by its unit. Each holder looks up its two text views once when it is created.
 * updateData swaps in a new list and redraws every row.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.iot.device.model.IMS20CustomSensor;

import java.util.List;

/**
 * 实时数据列表适配器
 * <p>
 * 用于显示实时数据的RecyclerView适配器，展示参数名称和对应的值。
 */
public final class RealtimeDataAdapter extends RecyclerView.Adapter<RealtimeDataAdapter.RealtimeDataViewHolder> {
    public static final int $stable = 8;

    private final Context context;

    /**
     * Replaced as a whole by updateData; it must be non-null whenever the RecyclerView asks for
     * the item count.
     */
    private List<IMS20CustomSensor> realtimeDataList;

    public RealtimeDataAdapter(Context context, List<IMS20CustomSensor> realtimeDataList) {
        this.context = context;
        this.realtimeDataList = realtimeDataList;
    }

    @Override
    public RealtimeDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout
        // parameters while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_realtime_data, parent, false);
        return new RealtimeDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RealtimeDataViewHolder holder, int position) {
        IMS20CustomSensor data = realtimeDataList.get(position);
        holder.getTvParamName().setText(data.getParamName());
        // 拼接数值和单位
        String value = data.getValue();
        // A null unit becomes empty, so a value of 12 shows as 12 with no unit and as 12C with
        // unit C, with no separator between them.
        String unit = data.getUnitCode() != null ? data.getUnitCode() : "";
        holder.getTvParamValue().setText(value + unit);
    }

    @Override
    public int getItemCount() {
        return realtimeDataList.size();
    }

    /**
     * 更新数据列表
     */
    public final void updateData(List<IMS20CustomSensor> newList) {
        // The new list is held by reference, and notifyDataSetChanged rebinds every visible row
        // because no finer change events are sent.
        realtimeDataList = newList;
        notifyDataSetChanged();
    }

    /**
     * 实时数据列表项的ViewHolder
     */
    public static final class RealtimeDataViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;

        private final TextView tvParamName;

        private final TextView tvParamValue;

        public RealtimeDataViewHolder(View view) {
            super(view);
            // Views are found once per holder, so binding only sets text.
            View nameView = view.findViewById(R.id.tv_param_name);
            tvParamName = (TextView) nameView;
            View valueView = view.findViewById(R.id.tv_param_value);
            tvParamValue = (TextView) valueView;
        }

        public final TextView getTvParamName() {
            return tvParamName;
        }

        public final TextView getTvParamValue() {
            return tvParamValue;
        }
    }
}
