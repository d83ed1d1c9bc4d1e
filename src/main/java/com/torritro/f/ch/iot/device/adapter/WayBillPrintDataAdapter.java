/*
 * Builds the rows of a printable temperature and humidity table. The number of rows follows
 * tmpList when it is non-empty and humList otherwise. Each row gets mColumnNum equal-width cells:
 * the time, then temperature (or humidity when there is no temperature data), then humidity in any
 * later columns. Value cells take the unit off the raw reading, put it back after the trimmed
 * number, and add an arrow from getRangeSymbol when the reading is at or past a limit.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.TempHumDataListResponse;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.List;

public class WayBillPrintDataAdapter extends BaseAdapter {
    private Context mContext;
    private List<TempHumDataListResponse.DataBean.TmpListBean> tmpList;
    private List<TempHumDataListResponse.DataBean.HumListBean> humList;
    private int mColumnNum=0;
    public  WayBillPrintDataAdapter(){

    }
    public WayBillPrintDataAdapter(Context mContext, List<TempHumDataListResponse.DataBean.TmpListBean> tmpList, List<TempHumDataListResponse.DataBean.HumListBean> humList, int mColumnNum) {
        this.mContext = mContext;
        this.tmpList = tmpList;
        this.humList = humList;
        this.mColumnNum=mColumnNum;

    }

    @Override
    public int getCount() {
        // Later columns index humList with the same position; an index past its end is caught and
        // logged in getView.
        if(tmpList.size()>0){
            return tmpList.size();
        }else{
            return humList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows are built straight from the two lists, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Returns "↑" when the value is at or above upper and "↓" when it is at or below lower; both
     * bounds are inclusive. With upper 30 and lower 2, a value of 30 gives "↑" and 15 gives "". A
     * missing argument gives "".
     */
    private String getRangeSymbol(String upperLimit, String lowerLimit,String value){
        String symbol = "";
        if (!TextUtils.isEmpty(upperLimit) && !TextUtils.isEmpty(lowerLimit)
                && !TextUtils.isEmpty(value)) {
            try {
                float upper= Float.parseFloat(upperLimit);
                float lower=Float.parseFloat(lowerLimit);
                float number=Float.parseFloat(value);
                if(number>=upper){
                    symbol = "↑";
                }else if(number<=lower){
                    symbol = "↓";
                }else{
                    symbol = "";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            symbol = "";
        }
        return symbol;
    }
    private void setHumProbeValue(TempHumDataListResponse.DataBean.HumListBean paramData, TextView probeValue) {
        String paramValue = paramData.getHum();
        String unitNameTmp = paramData.getUnitName();
        // A raw value that already contains the unit is split: for example "60%" with unit "%"
        // becomes "60", then "60%" plus an arrow. Otherwise the unit is appended and no arrow is
        // added. A null value or unit throws, and getView's try/catch logs it.
        if (paramValue.contains(unitNameTmp)) {
            String value = paramValue.replace(unitNameTmp, "").trim();
            String temp = value + unitNameTmp + getRangeSymbol(paramData.getHumUpperLimit(), paramData.getHumLowerLimit(),value);
            probeValue.setText(temp);
        } else {
            probeValue.setText(paramValue + unitNameTmp);
        }
    }
    private void setTempProbeValue(TempHumDataListResponse.DataBean.TmpListBean paramData, TextView probeValue) {
        String paramValue = paramData.getTmp();
        String unitNameTmp = paramData.getUnitName();


        // Uses the same unit stripping and arrow logic as the humidity cells, but with the
        // temperature limits.
        if (paramValue.contains(unitNameTmp)) {
            String value = paramValue.replace(unitNameTmp, "").trim();
            String temp = value + unitNameTmp + getRangeSymbol(paramData.getTmpUpperLimit(), paramData.getTmpLowerLimit(),value);
            probeValue.setText(temp);
        } else {
            probeValue.setText(paramValue + unitNameTmp);
        }

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so removeAllViews
        // only clears the layout's own default children.
        View row = LayoutInflater.from(mContext).inflate(R.layout.datapage_list_row_layout, null);
        LinearLayout rowLayout;
        rowLayout=row.findViewById(R.id.listViewRow);
        if(rowLayout!=null){
            rowLayout.removeAllViews();
        }
        // Column 0 is the time, column 1 is the first reading and every later column is humidity.
        for (int i=0;i<mColumnNum;i++  ) {
            View rowItem = LayoutInflater.from(mContext).inflate(R.layout.data_print_item_text, null);
            TextView text = (TextView) rowItem.findViewById(R.id.itemValueTv);
            if(i==0){

                String time=null;
                if(tmpList.size()>0){
                    time=tmpList.get(position).getMonitorTime();
                }else{
                    time=humList.get(position).getMonitorTime();
                }

                // Drops everything from the first "(" onward; for example "10:00(x)" is shown as
                // "10:00".
                if(time.contains("(")){
                    time=time.substring(0,time.indexOf("("));
                }
                text.setText(time);
            }else if(i==1){

                // When there is no temperature data, column 1 falls back to humidity.
                if(tmpList.size()>0){
                    try { //try防止数据超出
                        setTempProbeValue(tmpList.get(position), text);
                    }catch (Exception e){
                        AppLogger.e("PrintDeviceDataAdapter",e.toString());
                    }

                }else{
                    try { //try防止数据超出
                        setHumProbeValue(humList.get(position), text);

                    }catch (Exception e){
                        AppLogger.e("PrintDeviceDataAdapter",e.toString());
                    }

                }
            }else{
                try { //try防止数据超出
                    setHumProbeValue(humList.get(position), text);

                }catch (Exception e){
                    AppLogger.e("PrintDeviceDataAdapter",e.toString());
                }

            }

            // Each cell takes an equal share of the screen width, for example 1080/3 = 360 px when
            // there are three columns.
            rowLayout.addView(rowItem, new LinearLayout.LayoutParams(Utils.displayWidth/(mColumnNum)
                    , LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        }

        return row;

    }


}
