/*
 * Binds a list of device parameter records to rows of a settings list, each row showing a
 * VIP-level icon, the parameter label and its current value formatted by the record's type string.
 * The caller supplies the list with setData and can change the displayed temperature unit with
 * setTemperatureUnit; getView reads both on every bind. Rows are recycled through a ViewHolder
 * stored as the row view's tag. Every bind therefore sets the icon, name and value text in all
 * branches, so a recycled row never shows an earlier row's content.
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
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

import java.util.List;
import java.util.Map;

public class BleSettingListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ApiDeviceTypeParamVo> list;
    /**
     * Holds the child views found once per inflated row, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        AppCompatImageView iv_vip_level;
        LinearLayout ll_setting;
        TextView setting_name;
        TextView setting_value;
    }
    private String temperatureUnit = "℃";//温度单位，默认℃

    public BleSettingListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Maps a numeric device value to its option label, with each item expected as "value:label"
     * and null or colon-free items skipped. The device value is truncated to int before the string
     * compare, so 1.7 matches "1", and "2:Low" against 2.0 returns "Low". An item like "3:" splits
     * to one part and yields an empty label, and no match also returns the empty string.
     */
    public static String getOptionValue(String[] items, double deviceValue) {
        for (String item : items) {
            if (item==null||!item.contains(":")) {
                continue;
            }
            String[] optionPairs = item.split(":");
            String value = optionPairs[0];
            if (value.equals(String.valueOf((int) deviceValue))) {
                String label = optionPairs.length > 1 ? optionPairs[1] : "";
                return label;
            }
        }
        return "";
    }

    @Override
    public int getCount() {
        // A null list, before setData is called, counts as empty, so the list shows no rows.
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
        final ApiDeviceTypeParamVo itemData = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.device_setting_list_item, null);
            holder.iv_vip_level=(AppCompatImageView)convertView.findViewById(R.id.iv_vip_level);
            holder.ll_setting=(LinearLayout)convertView.findViewById(R.id.ll_setting);
            holder.setting_name = (TextView)convertView.findViewById(R.id.setting_name);
            holder.setting_value = (TextView) convertView.findViewById(R.id.setting_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        itemData.isVipv0Set();
        boolean isVipv1Set = itemData.isVipv1Set();
        boolean isVipv2Set = itemData.isVipv2Set();
        boolean isVipv3Set = itemData.isVipv3Set();

        // Visibility is reset first because a recycled row may have been hidden by an earlier
        // bind. The checks run from the highest level down, so the highest flag that is set wins.
        holder.iv_vip_level.setVisibility(View.VISIBLE);
        //根据权限，设置是否显示
        if (isVipv3Set) {
            holder.iv_vip_level.setImageResource(R.mipmap.ic_svip);
        } else if (isVipv2Set) {
            holder.iv_vip_level.setImageResource(R.mipmap.ic_v2);
        } else if (isVipv1Set) {
            holder.iv_vip_level.setImageResource(R.mipmap.ic_v1);
        } else {
            holder.iv_vip_level.setVisibility(View.INVISIBLE);
        }

       String parameterType = itemData.getType();
       Object settingVal = itemData.getValue();
       String parameterName = itemData.getLabel();
        if (!TextUtils.isEmpty(parameterName)) {
            holder.setting_name.setText(parameterName + ":");
        }else {
            holder.setting_name.setText("");
        }

        // A null value blanks the value text. A non-null value needs a non-null type, because the
        // type is compared with equals.
        if (settingVal != null) {
            String metricName="";
            if(parameterType.equals("ENUM")){
                // Enum values are parsed from their string form, so a value whose text is not a
                // number throws NumberFormatException.
                double settingValDouble=Double.valueOf(settingVal.toString());
                String[] options = itemData.getOptions();
                if (options != null && options.length > 0) {
                    String optionValue = getOptionValue(options, settingValDouble);
                    holder.setting_value.setText(optionValue);
                }else {
                    holder.setting_value.setText("");
                }
            }else if(parameterType.equals("CHAR")||parameterType.equals("INT")||parameterType.equals("LONG")){
                Double parameterValue = Double.valueOf(settingVal.toString());
                double finalParameterValue = parameterValue.doubleValue();
                metricName = itemData.getUnit();
                if (!TextUtils.isEmpty(metricName)) {
                    // Either temperature unit is relabelled to the adapter's chosen unit; only the
                    // label changes, and the number is not converted.
                    switch (metricName) {
                        case "℃":
                        case "℉":
                            metricName= temperatureUnit;
                            break;
                    }
                }
                int scale = itemData.getScale();
                // The scale sets the decimal places, e.g. scale 1 turns 23.46 into "23.5". The
                // scale must be zero or more, and the decimal separator follows the default
                // locale.
                String parameterFormatValue=String.format("%." + scale +"f", finalParameterValue);
                holder.setting_value.setText(parameterFormatValue+"  "+ metricName);
            }else if (parameterType.equals("UNICODE") || parameterType.equals("ASCII") ||parameterType.equals("PASSWORD")) {
                String StringVal = settingVal.toString();
                holder.setting_value.setText(StringVal);
            }else if(parameterType.equals("BOOLEAN")){
                String val6="";
                Boolean b = (Boolean) settingVal;
                if(b){
                    val6= mContext.getString(R.string.boolean_true);
                }else {
                    val6= mContext.getString(R.string.boolean_false);
                }
                holder.setting_value.setText(val6);
            }else if(parameterType.equals("DATE") || parameterType.equals("TIME")||parameterType.equals("DATETIME")){
                // Date-like values arrive as a map whose "time" entry must be present; it is
                // parsed as a number and truncated to long before formatting.
                Map map=(Map)settingVal;
                String val8=map.get("time").toString();
                double val9=Double.valueOf(val8);
                if(parameterType.equals("DATE")){
                   String dateValue = DateUtils.formatDate1((long) val9, "yyyy-MM-dd");
                    holder.setting_value.setText(dateValue);
                }else if(parameterType.equals("TIME")){
                    String dateValue = DateUtils.formatDate1((long) val9, "HH:mm:ss");
                    holder.setting_value.setText(dateValue);
                }else {
                    String dateValue = DateUtils.formatDate1((long) val9, "yyyy-MM-dd HH:mm:ss");
                    holder.setting_value.setText(dateValue);
                }
            } else {
                //温度
                if(parameterType.equals("STC1000WIFI")) {
                    Double parameterValue = Double.valueOf(settingVal.toString());
                    double finalParameterValue = parameterValue.doubleValue();
                    metricName = itemData.getUnit();
                    if (!TextUtils.isEmpty(metricName)) {
                        switch (metricName) {
                            case "℃":
                            case "℉":
                                metricName = temperatureUnit;
                                break;
                        }
                    }
                    holder.setting_value.setText(String.format("%.1f", finalParameterValue) + "  " + metricName);
                }else {
                    holder.setting_value.setText("");
                }
            }
        } else {
            holder.setting_value.setText("");
        }
        return convertView;
    }

    /**
     * Stores the reference without notifying; callers must call notifyDataSetChanged for the list
     * to redraw.
     */
    public void setData(List<ApiDeviceTypeParamVo> list) {
        this.list = list;
    }
    /**
     * Applies only to rows bound afterwards, so rows already on screen change after the next
     * notifyDataSetChanged.
     */
    public void setTemperatureUnit(String unit) {
       this.temperatureUnit=unit;
    }

}
