/*
 * Fills the same setting-row layout from server parameter records, choosing the value format by
 * the record's numeric dataType and taking the shown value from its paramDefault text. No numeric
 * parsing happens here. Values are displayed as text, and only enum labels, boolean words and
 * temperature unit labels are substituted. setData and setTemperatureUnit feed the state that each
 * getView reads, and rows are recycled through the tagged ViewHolder.
 */
package com.torritro.f.ch.bleController.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.BleParamListResponse;

import java.util.List;

public class BleSettingListAdapterNew extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<BleParamListResponse.DataBean.TypeParamListBean> list;

    public class ViewHolder {
        AppCompatImageView iv_vip_level;
        LinearLayout ll_setting;
        TextView setting_name;
        TextView setting_value;
    }

    private String temperatureUnit = "℃";//温度单位，默认℃

    public BleSettingListAdapterNew(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Unlike the numeric overload in BleSettingListAdapter, matching here is an exact string
     * compare, so a paramDefault of "1.0" does not match the item "1:On". Items without a colon
     * are skipped, and an unmatched value returns the empty string.
     */
    public static String getOptionValue(String[] valueItems, String paramDefault) {
        for (String item : valueItems) {
            if (item == null || !item.contains(":")) {
                continue;
            }
            String[] optionPairs = item.split(":");
            String value = optionPairs[0];
            if (value.equals(paramDefault)) {
                String label = optionPairs.length > 1 ? optionPairs[1] : "";
                return label;
            }
        }
        return "";
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BleParamListResponse.DataBean.TypeParamListBean itemData = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.device_setting_list_item, null);
            holder.iv_vip_level = (AppCompatImageView) convertView.findViewById(R.id.iv_vip_level);
            holder.ll_setting = (LinearLayout) convertView.findViewById(R.id.ll_setting);
            holder.setting_name = (TextView) convertView.findViewById(R.id.setting_name);
            holder.setting_value = (TextView) convertView.findViewById(R.id.setting_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The VIP icon is always hidden in this adapter, which also clears it on recycled rows.
        holder.iv_vip_level.setVisibility(View.INVISIBLE);

        int dataType = itemData.getDataType();
        String paramDefault = itemData.getParamDefault();
        String parameterName = itemData.getParamName();
        if (!TextUtils.isEmpty(parameterName)) {
            holder.setting_name.setText(parameterName + ":");
        } else {
            holder.setting_name.setText("");
        }
        // An empty or null paramDefault blanks the value for every dataType.
        if (!TextUtils.isEmpty(paramDefault)) {
            if (dataType == 13) {//枚举
                // The range must contain a comma, so a single-option range such as "1:On" shows
                // nothing. For example, range "0:Off,1:On" with paramDefault "1" shows "On".
                if (TextUtils.isEmpty(itemData.getValueRange()) || !itemData.getValueRange().contains(",")) {
                    holder.setting_value.setText("");
                } else {
                    String[] valueItems = itemData.getValueRange().split(",");
                    // A range made only of commas splits to an empty array, and the raw
                    // paramDefault is shown instead.
                    if (valueItems.length > 0) {
                        String optionValue = getOptionValue(valueItems, paramDefault);
                        holder.setting_value.setText(optionValue);
                    } else {
                        holder.setting_value.setText(paramDefault);
                    }
                }
            } else if (dataType == 3 || dataType == 1 || dataType == 4 || dataType == 5) {
                String paramUnitName = itemData.getParamUnitName();
                if (!TextUtils.isEmpty(paramUnitName)) {
                    switch (paramUnitName) {
                        case "℃":
                        case "℉":
                            paramUnitName = temperatureUnit;
                            break;
                    }
                }
                // The default text is shown as stored, followed by two spaces and the unit, with
                // either temperature unit relabelled to the chosen one.
                holder.setting_value.setText(paramDefault + "  " + paramUnitName);
            } else if (dataType == 10 || dataType == 11) {
                holder.setting_value.setText(paramDefault);
            } else if (dataType == 2) {//boolean
                String val6 = paramDefault;
                // Only the exact text "1" counts as true; "true" and "0" both show the false
                // string.
                if (val6.equals("1")) {
                    val6 = mContext.getString(R.string.boolean_true);
                } else {
                    val6 = mContext.getString(R.string.boolean_false);
                }
                holder.setting_value.setText(val6);
            } else if (dataType == 14) {
                holder.setting_value.setText(paramDefault);
            } else {
                holder.setting_value.setText("");
            }
        } else {
            holder.setting_value.setText("");
        }
        return convertView;
    }

    /**
     * Stores the reference without notifying; callers must call notifyDataSetChanged afterwards.
     */
    public void setData(List<BleParamListResponse.DataBean.TypeParamListBean> list) {
        this.list = list;
    }

    public void setTemperatureUnit(String unit) {
        this.temperatureUnit = unit;
    }

}
