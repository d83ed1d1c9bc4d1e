/*
 * Builds the rows of a list that shows PLC parameters, each row holding the parameter name and its
 * current value formatted as text. getView recycles row views through ViewHolder and greys the
 * value when readWriteType is 1. Otherwise it picks the dark or light text colour. It then formats
 * paramDefault by dataType: 2 maps the stored number to an option name taken from valueRange
 * through getOptionValue, 12 lists the names of the set bits, and any other type shows the raw
 * value with the unit code appended.
 */
package com.torritro.f.ch.plc.param;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.network.newModel.PlcParamListResponse;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class PlcParamSettingAdapter extends BaseAdapter {

    private List<PlcParamListResponse.DataBean.ParamListBean> list;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, so the caller must call notifyDataSetChanged after changing
     * it.
     */
    public PlcParamSettingAdapter(Context context, List<PlcParamListResponse.DataBean.ParamListBean> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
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
        // Row position doubles as the id, since rows carry no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlcParamListResponse.DataBean.ParamListBean paramListBean = list.get(position);
        ViewHolder view;
        // Inflates and looks up the child views only for a fresh row; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            view = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_device_other_param, null);
            view.ll_param = (LinearLayout) convertView.findViewById(R.id.ll_param);
            view.setting_name = (TextView) convertView.findViewById(R.id.setting_name);
            view.setting_value = (TextView) convertView.findViewById(R.id.setting_value);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // plc只读的用灰色（只读仅供查看，用灰色区分）
        if (paramListBean.getReadWriteType().intValue() == 1) {
            view.setting_value.setTextColor(mContext.getResources().getColor(R.color.color_gray));
        } else {
            // Both colour branches always set a colour, so a recycled row never keeps the grey of
            // an earlier read-only row.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                view.setting_value.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            } else {
                view.setting_value.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
            }
        }
        int dataType = paramListBean.getDataType();
        String paramDefault = paramListBean.getParamDefault();
        String paramName = paramListBean.getParamName();
        String paramUnitCode = paramListBean.getParamUnitCode();
        if (!TextUtils.isEmpty(paramName)) {
            view.setting_name.setText(paramName);
        } else {
            view.setting_name.setText("");
        }
        if (paramDefault != null) {
            if (dataType == 2) { //enum
                // Example: valueRange "0:Off,1:On" with paramDefault "1" splits into two options,
                // and getOptionValue returns "On". A range without a comma, even one with a single
                // option, shows an empty value.
                if (!TextUtils.isEmpty(paramListBean.getValueRange()) && paramListBean.getValueRange().contains(",")) {
                    String[] paramValues = paramListBean.getValueRange().split(",");
                    // The length can still be zero, for example for a range made only of commas,
                    // because split drops trailing empty strings; the raw value is then shown.
                    if (paramValues.length > 0) {
                        String paramValue = getOptionValue(paramValues, paramDefault);
                        view.setting_value.setText(paramValue);
                    } else {
                        view.setting_value.setText(paramDefault);
                    }
                } else {
                    view.setting_value.setText("");
                }
            } else if (dataType == 12) { // bit
                if (TextUtils.isEmpty(paramDefault)) {
                    view.setting_value.setText("");
                } else {
                    // Each entry holds a one-character bit value followed by a name. Example:
                    // "1Pump,0Fan,1Light" gives "Pump,Light". An empty entry is treated as an
                    // unset bit.
                    String[] paramValues = paramDefault.split(",");
                    if (paramValues.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < paramValues.length; i++) {
                            ParamBitBean paramBitBean = new ParamBitBean();
                            String item = paramValues[i];
                            if (item.length() > 0) {
                                paramBitBean.setValue(item.substring(0, 1));
                            } else {
                                paramBitBean.setValue("0");
                            }
                            if (item.length() > 1) {
                                paramBitBean.setName(item.substring(1));
                            } else {
                                paramBitBean.setName("");
                            }
                            if (paramBitBean.getValue().equals("1")) {
                                sb.append(paramBitBean.getName()).append(",");
                            }
                        }
                        String text = sb.toString();
                        // Every appended name ends with a comma, so a comma is present only when
                        // some bit was set, and the last comma is cut off.
                        if (text.contains(",")) {
                            text = text.substring(0, text.length() - 1);
                        }
                        view.setting_value.setText(text);
                    }
                }
            } else { // 其他类型
                if (TextUtils.isEmpty(paramUnitCode)) {
                    view.setting_value.setText(paramDefault);
                } else {
                    // The unit code is appended with no separator, so "25" and "kg" show as
                    // "25kg".
                    view.setting_value.setText(paramDefault + paramUnitCode);
                }
            }
        } else {
            view.setting_value.setText("");
        }
        return convertView;
    }

    /**
     * 枚举类型解析：选项格式为"编号:名称"，根据编号取出对应名称，找不到时原样返回
     */
    public static String getOptionValue(String[] paramValue, String paramDefault) {
        // The first option whose number equals paramDefault wins; null entries and entries without
        // a colon are skipped.
        for (String option : paramValue) {
            if (option != null && option.contains(":")) {
                String[] paramArr = option.split(":");
                if (paramArr[0].equals(paramDefault)) {
                    // An option such as "3:" splits to a single element, so its name is empty. For
                    // "1:a:b" only "a" is used.
                    if (paramArr.length > 1) {
                        paramDefault = paramArr[1];
                    } else {
                        paramDefault = "";
                    }
                    break;
                }
            }
        }
        return paramDefault;
    }

    /**
     * Holds the row's child views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        LinearLayout ll_param;
        TextView setting_name, setting_value;
    }

}
