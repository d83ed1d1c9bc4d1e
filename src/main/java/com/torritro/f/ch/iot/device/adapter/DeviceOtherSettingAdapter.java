/*
 * Renders a device's other-parameter list as name/value rows, turning each parameter's stored
 * default into display text according to its data type. getView reuses row views through a
 * ViewHolder kept in the view tag. It picks the value colour from the read-write type and the
 * app's dark-mode status, then formats the value. Option lists go through the static
 * getOptionValue helper, which maps a raw key to its label.
 */
package com.torritro.f.ch.iot.device.adapter;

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
import com.torritro.f.ch.network.newModel.OtherParamListResponse;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class DeviceOtherSettingAdapter extends BaseAdapter {

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups; it is stored
     * as the row's tag.
     */
    public class ViewHolder {
        TextView setting_name;
        TextView setting_value;
        LinearLayout ll_param;

    }

    private List<OtherParamListResponse.DataBean.ParamListBean> list;
    private LayoutInflater inflater;
    private Context mContext;

    public DeviceOtherSettingAdapter(Context context, List<OtherParamListResponse.DataBean.ParamListBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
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
        final ViewHolder holder;
        OtherParamListResponse.DataBean.ParamListBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_device_other_param, null);
            holder.ll_param = (LinearLayout) convertView.findViewById(R.id.ll_param);
            holder.setting_name = (TextView) convertView.findViewById(R.id.setting_name);
            holder.setting_value = (TextView) convertView.findViewById(R.id.setting_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read-write type 1 gets the gray value colour; every other type uses the theme text
        // colour chosen from the application's dark-mode status.
        if (bean.getReadWriteType() == 1) {
            holder.setting_value.setTextColor(mContext.getResources().getColor(R.color.color_gray));
        } else {
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                holder.setting_value.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            } else {
                holder.setting_value.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
            }
        }


        int dataType = bean.getDataType();
        String paramDefault = bean.getParamDefault();
        String paramName = bean.getParamName();
        String paramUnitName = bean.getParamUnitName();
        if (!TextUtils.isEmpty(paramName)) {
            holder.setting_name.setText(paramName);
        } else {
            // Set even when empty so a recycled row does not keep the previous parameter's name.
            holder.setting_name.setText("");
        }

        // A null default leaves the value blank whatever the data type; an empty but non-null
        // default still goes through the type branches.
        if (paramDefault != null) {
            // option list: valueRange holds "key:label" entries
            if (dataType == 13) {
                if (TextUtils.isEmpty(bean.getValueRange())) {
                    holder.setting_value.setText("");
                } else {
                    // A range without a comma is shown blank, even if it holds a single key:label
                    // entry. When the range holds only commas, split drops the trailing empty
                    // pieces and returns no elements, so the raw default is shown instead.
                    if (bean.getValueRange().contains(",")) {
                        String[] data = bean.getValueRange().split(",");
                        if (data.length > 0) {
                            // For example, range "0:Off,1:On" with default "1" displays "On"; a
                            // default matching no key is shown as it is.
                            paramDefault = getOptionValue(data, paramDefault);
                            holder.setting_value.setText(paramDefault);
                        } else {
                            holder.setting_value.setText(paramDefault);
                        }
                    } else {
                        holder.setting_value.setText("");
                    }
                }
            // on/off value
            } else if (dataType == 2) {
                // Only the exact string "1" counts as true; "0", "", "true" or any other text
                // shows the false label.
                if (paramDefault.equals("1")) {
                    paramDefault = mContext.getString(R.string.boolean_true);
                } else {
                    paramDefault = mContext.getString(R.string.boolean_false);
                }
                holder.setting_value.setText(paramDefault);
            // bit list: each entry is a 0/1 flag followed by its name
            } else if (dataType == 12) {
                if (TextUtils.isEmpty(paramDefault)) {
                    holder.setting_value.setText("");
                } else {
                    // Example: "1A,0B,1C" splits into three entries, each with the first character
                    // as its flag and the rest as its name. Flags 1,0,1 with names A,B,C build
                    // "A,C,", and the trailing comma is then cut to give "A,C". An empty entry
                    // counts as flag 0, and if no flag is 1 the text is empty.
                    String[] data = paramDefault.split(",");
                    if (data.length > 0) {
                        String sbValue = "";
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < data.length; i++) {
                            ParamBitBean paramBitBean = new ParamBitBean();
                            String value = data[i];
                            if (value.length() > 0) {
                                paramBitBean.setValue(value.substring(0, 1));
                            } else {
                                paramBitBean.setValue("0");
                            }
                            if (value.length() > 1) {
                                paramBitBean.setName(value.substring(1));
                            } else {
                                paramBitBean.setName("");
                            }
                            if (paramBitBean.getValue().equals("1")) {
                                sb.append(paramBitBean.getName()).append(",");
                            }
                        }
                        sbValue = sb.toString();
                        // Every appended name is followed by a comma, so any comma present means
                        // exactly one trailing comma to remove.
                        if (sbValue.contains(",")) {
                            sbValue = sbValue.substring(0, sbValue.length() - 1);
                        }
                        holder.setting_value.setText(sbValue);
                    }
                }
            } else {
                // The unit is appended with no separator, e.g. "25" and "kg" give "25kg".
                if (TextUtils.isEmpty(paramUnitName)) {
                    holder.setting_value.setText(paramDefault);
                } else {
                    holder.setting_value.setText(paramDefault + paramUnitName);
                }
            }
        } else {
            holder.setting_value.setText("");
        }
        return convertView;
    }


    /**
     * Returns the label of the first "key:label" entry whose key equals value; entries that are
     * null or lack a colon are skipped. An entry like "2:" yields an empty label, because split
     * drops the trailing empty piece and leaves one element. When more colons appear, only the
     * text between the first and second colon is returned. With no match, the original value comes
     * back unchanged.
     */
    public static String getOptionValue(String[] data, String value) {
        for (String result : data) {
            if (result != null && result.contains(":")) {
                String[] res = result.split(":");
                if (res[0].equals(value)) {
                    if (res.length > 1) {
                        return res[1];
                    } else {
                        return "";
                    }
                }
            }
        }
        return value;
    }
}
