/*
 * Renders one list row for each device parameter, with a VIP-level badge, the parameter label
 * followed by a colon, and its value formatted by the parameter type. getItemViewType and getView
 * both key on the "STC1000WIFI" type, so rows of that type use their own layout and are recycled
 * only among themselves. getView caches row widgets in a ViewHolder stored as the view tag, and
 * resets every bound widget on each call so a recycled row never keeps an earlier item's badge or
 * text. Enum values are turned into display text by getOptionValue.
 */
package com.torritro.f.ch.unit.device.adapter;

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
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;

import java.util.List;
import java.util.Map;

public class DeviceSettingListAdapterOld extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ApiDeviceParamVo> list;
    private Context mContext;

    public DeviceSettingListAdapterOld(Context context, List<ApiDeviceParamVo> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Scans "key:text" entries in order and returns the text of the first entry whose key equals
     * the value truncated to an int; null entries and entries without a colon are skipped, and an
     * empty string comes back when nothing matches.
     */
    public static String getOptionValue(String[] options, double value) {
        for (String option : options) {
            if (option != null && option.contains(":")) {
                String[] parts = option.split(":");
                // With options {"0:Off", "1:On"} and value 1.7, the cast gives 1, "1" matches the
                // second entry, and "On" is returned; an entry "2:" splits to just {"2"}, so it
                // yields an empty string.
                if (parts[0].equals(String.valueOf((int) value))) {
                    return parts.length > 1 ? parts[1] : "";
                }
            }
        }
        return "";
    }

    public int getCount() {
        // A null list shows as an empty list rather than failing.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks STC1000WIFI rows and 0 all others; this must agree with the layout chosen
        // in getView, because a recycled row is only handed back for an item of the same view
        // type.
        return "STC1000WIFI".equals(this.list.get(position).getType()) ? 1 : 0;
    }

    /**
     * The layout is chosen by item type when a new row is inflated; rows are only recycled for
     * items of the same view type.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        ApiDeviceParamVo apiDeviceParamVo = this.list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            if(apiDeviceParamVo.getType().equals("STC1000WIFI")){
            view = this.inflater.inflate(R.layout.device_setting_stc1000wifi_list_item, null);
            }else{
                view = this.inflater.inflate(R.layout.device_setting_list_item, null);
            }
            viewHolder.iv_vip_level = (AppCompatImageView) view.findViewById(R.id.iv_vip_level);
            viewHolder.ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
            viewHolder.setting_name = (TextView) view.findViewById(R.id.setting_name);
            viewHolder.setting_value = (TextView) view.findViewById(R.id.setting_value);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        boolean isVipv0Set = apiDeviceParamVo.isVipv0Set();
        boolean isVipv1Set = apiDeviceParamVo.isVipv1Set();
        boolean isVipv2Set = apiDeviceParamVo.isVipv2Set();
        boolean isVipv3Set = apiDeviceParamVo.isVipv3Set();
        // The badge is made visible first because a recycled row may have been set invisible by an
        // earlier item.
        viewHolder.iv_vip_level.setVisibility(View.VISIBLE);
        // The highest set level wins: v3, then v2, then v1; an item with none of these keeps the
        // badge's space but shows nothing.
        if (isVipv3Set) {
            viewHolder.iv_vip_level.setImageResource(R.mipmap.ic_svip);
        } else if (isVipv2Set) {
            viewHolder.iv_vip_level.setImageResource(R.mipmap.ic_v2);
        } else if (isVipv1Set) {
            viewHolder.iv_vip_level.setImageResource(R.mipmap.ic_v1);
        } else {
            viewHolder.iv_vip_level.setVisibility(View.INVISIBLE);
        }
        String type = apiDeviceParamVo.getType();
        Object value = apiDeviceParamVo.getValue();
        String label = apiDeviceParamVo.getLabel();
        if (!TextUtils.isEmpty(label)) {
            viewHolder.setting_name.setText(label + ":");
        } else {
            viewHolder.setting_name.setText("");
        }
        if (value != null) {
            if (type.equals("ENUM")) {
                // Enum values arrive as anything whose text parses as a number, so "1" and "1.0"
                // both map to the option keyed "1".
                double numericValue = Double.valueOf(value.toString());
                String[] options = apiDeviceParamVo.getOptions();
                if (options == null || options.length <= 0) {
                    viewHolder.setting_value.setText("");
                } else {
                    String optionValue = getOptionValue(options, numericValue);
                    viewHolder.setting_value.setText(optionValue);
                }
            } else if (type.equals("CHAR") || type.equals("INT") || type.equals("LONG")) {
                double number = Double.valueOf(value.toString());
                // One decimal place in the default locale, then two spaces and the unit, so 25
                // becomes "25.0" followed by the unit.
                String format = String.format("%.1f", number);
                String unit = apiDeviceParamVo.getUnit();

                viewHolder.setting_value.setText(format + "  " + unit);
            } else if (type.equals("UNICODE") || type.equals("ASCII") || type.equals("PASSWORD")) {
                // Text types must hold a String value, or the cast throws.
                viewHolder.setting_value.setText((String) value);
            } else if (type.equals("BOOLEAN")) {
                viewHolder.setting_value.setText(((Boolean) value).booleanValue() ? this.mContext.getString(R.string.boolean_true) : this.mContext.getString(R.string.boolean_false));
            } else if (type.equals("DATE") || type.equals("TIME") || type.equals("DATETIME")) {
                // Date and time values are maps whose "time" entry is parsed as a number and
                // truncated to a long before formatting with the pattern for the type.
                double doubleValue = Double.valueOf(((Map) value).get("time").toString()).doubleValue();
                if (type.equals("DATE")) {
                    viewHolder.setting_value.setText(DateUtils.formatDate1((long) doubleValue, "yyyy-MM-dd"));
                } else if (type.equals("TIME")) {
                    viewHolder.setting_value.setText(DateUtils.formatDate1((long) doubleValue, "HH:mm:ss"));
                } else {
                    viewHolder.setting_value.setText(DateUtils.formatDate1((long) doubleValue, "yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                // STC1000WIFI values get the same one-decimal number and unit text as the numeric
                // types.
                if (type.equals("STC1000WIFI")) {
                    Double number = Double.valueOf(value.toString());
                    number.doubleValue();
                    String format = String.format("%.1f", number);
                    String unit = apiDeviceParamVo.getUnit();
                    viewHolder.setting_value.setText(format + "  " + unit);
                } else {
                    viewHolder.setting_value.setText("");
                }
            }
        } else {
            // A null value clears the text so a recycled row does not show the previous item's
            // value.
            viewHolder.setting_value.setText("");
        }
        return view;
    }

    public class ViewHolder {
        AppCompatImageView iv_vip_level;
        LinearLayout ll_setting;
        TextView setting_name;
        TextView setting_value;
    }
}
