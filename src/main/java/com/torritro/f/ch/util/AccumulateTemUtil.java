/*
 * Groups time-ordered temperature readings by calendar day and turns each day into a TempData
 * mean, returning the list with a running total in an AccumulateTemBean. Both overloads walk the
 * input once and keep a current day key, a sum and a count. When the day key changes, the finished
 * day is written out and the counters restart from the reading that opened the new day. The first
 * overload reads probe-3 values from DeviceDataBean records and drops readings below the minimum
 * before averaging. The second reads parallel string lists, averages every reading, and also turns
 * in-range readings into a per-day duration.
 */
package com.torritro.f.ch.util;

import android.text.TextUtils;

import com.torritro.f.ch.bean.AccumulateTemBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.bleLogger.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AccumulateTemUtil {

    /**
     * @param minTemValue 温度最小值
     */
    public static AccumulateTemBean getAverageTemList(float minTemValue,List<DeviceDataBean> deviceDataBeanList) {
        //累积温度值
        AccumulateTemBean accumulateTemBean = new AccumulateTemBean();
        List<TempData> tempDataList = new ArrayList<>();
        float accumulateTemValue = 0;

        float temValue = 0;
        int temCount = 0;

        // The first record seeds the day key, so an empty list fails here with an index error. A
        // day that shows up again after another day is written out as a second entry, so the
        // output is only one-per-day when the records are in time order.
        String key = DateUtils.formatDate1(deviceDataBeanList.get(0).getCreateTime().time, "yyyy-MM-dd");

        for (int j = 0; j < deviceDataBeanList.size(); j++) {
            DeviceDataBean deviceDataBean = deviceDataBeanList.get(j);
            String newKey = DateUtils.formatDate1(deviceDataBean.getCreateTime().time, "yyyy-MM-dd");
            String temString = deviceDataBean.getProbe3();
            int state = deviceDataBean.getProbe3State();
            // Readings with probe-3 state 0, 5 or 255, or with no text, are skipped entirely. They
            // neither add to the sum nor close the current day, so a day change is only noticed on
            // the next usable reading.
            if (state == 0 || state == 5||state == 255||TextUtils.isEmpty(temString)) {
                continue;
            }
            if (key.equals(newKey)) {
                // Only readings at or above minTemValue enter the day's mean; lower ones are
                // ignored, not clamped. Non-numeric text makes parseDouble throw.
                double tem = Double.parseDouble(temString);
                if (tem>=minTemValue) {
                    temCount++;
                    temValue+= tem;
                }
            } else {
                // A day whose readings were all under the minimum has temCount 0, so it gets no
                // entry and adds nothing to the total.
                if (temCount >0) {
                    TempData temData = new TempData();
                    temData.setTime(key);
                    // The mean is rounded to one decimal: a sum of 61.3 over 3 readings gives
                    // 20.433, times 10 is 204.33, which rounds to 204, giving 20.4.
                    float temper = Math.round((temValue / temCount) * 10) / 10.0f;
                    temData.setTemperature(temper);
                    tempDataList.add(temData);
                    accumulateTemValue += temper;
                }
                key = newKey;
                double tem = Double.parseDouble(temString);
                if (tem>=minTemValue) {
                    // The reading that changed the day becomes the first sample of the new day; if
                    // it is under the minimum, the new day starts empty.
                    temCount = 1;
                    temValue = (float) tem;
                }else {
                    temValue = 0;
                    temCount = 0;
                }
            }
        }

        // The last open day is written after the loop, whichever reading closes the list.
        if (temCount >0) {
            TempData temData = new TempData();
            temData.setTime(key);
            float temper = Math.round((temValue / temCount) * 10) / 10.0f;
            temData.setTemperature(temper);
            tempDataList.add(temData);
            accumulateTemValue += temper;
        }

        // The total is the plain sum of the already rounded daily means and is not rounded again.
        accumulateTemBean.setAccumulateTemValue(accumulateTemValue);
        accumulateTemBean.setDataList(tempDataList);
        return accumulateTemBean;
    }

    /**
     * @param minTemValue 温度最小值
     */
    public static AccumulateTemBean getAverageTemList(float minTemValue, List<String> bgTem, List<List<String>> tem,float maxVal, float xAxisMinY) {
        //累积温度值
        AccumulateTemBean accumulateTemBean = new AccumulateTemBean();
        List<TempData> tempDataList = new ArrayList<>();
        float accumulateTemValue = 0;
        float temValue = 0;
        float needCoolDuration = 0f;
        int temCount = 0;
        int effectiveCount = 0;
        // The day key is the first ten characters of each time string. bgTem holds the times, and
        // tem.get(0) holds the readings at the same indices.
        String key = bgTem.get(0).substring(0, 10);
        for (int j = 0; j < bgTem.size(); j++) {
            String time = bgTem.get(j);
            String newKey = time.substring(0, 10);
            String temString =tem.get(0).get(j);
            // Empty or "-" readings are skipped and do not close the current day.
            if (TextUtils.isEmpty(temString)||temString.equals("-")) {
                continue;
            }
            if (key.equals(newKey)) {
                // Unlike the first overload, every reading enters the mean, and minTemValue is
                // applied later to the daily mean. effectiveCount counts readings inside
                // [xAxisMinY, maxVal], both ends included.
                temCount++;
                float data = Float.parseFloat(temString);
                temValue += data;
               if (data>=xAxisMinY&&data<=maxVal) {
                   effectiveCount++;
               }
            } else {
                // temValue is reused: it is overwritten with the rounded daily mean, tested and
                // stored, then reset below to the new day's first reading.
                temValue = Math.round((temValue / temCount) * 10) / 10f;
                // A day whose mean is below minTemValue still gets a TempData entry; it is only
                // left out of the accumulated total.
                if (temValue >= minTemValue) {
                    accumulateTemValue += temValue;
                }
                TempData temData = new TempData();
                temData.setTime(key);
                temData.setTemperature(temValue);
                // The count is multiplied by 10, divided by 60, rounded to one decimal and capped
                // at 24. For example, 9 readings give 90/60 = 1.5 and 200 readings give 33.3,
                // which is cut to 24.
                float needCool = Math.round(effectiveCount*10/60f * 10) / 10f;
                if (needCool>24) {
                    needCool = 24;
                }
                temData.setDuration(needCool);
                needCoolDuration+=needCool;
                tempDataList.add(temData);
                key = newKey;
                temCount = 1;
                effectiveCount = 0;
                float data = Float.parseFloat(temString);
                temValue = 0+data;
                if (data>=xAxisMinY&&data<=maxVal) {
                    effectiveCount++;
                }
            }
        }
        // The last open day is closed the same way as in the loop, and its entry is added without
        // a count check.
        temValue = Math.round((temValue / temCount) * 10) / 10f;
        if (temValue >= minTemValue) {
            accumulateTemValue += temValue;
        }
        TempData temData = new TempData();
        temData.setTime(key);
        temData.setTemperature(temValue);
        float needCool = Math.round(effectiveCount*10/60f * 10) / 10f;
        if (needCool>24) {
            needCool = 24;
        }
        temData.setDuration(needCool);
        needCoolDuration+=needCool;
        tempDataList.add(temData);

        // Both totals get a final one-decimal rounding on top of the per-day rounding.
        accumulateTemBean.setAccumulateTemValue(Math.round(accumulateTemValue*10) / 10f);
        accumulateTemBean.setNeedCoolValue(Math.round(needCoolDuration*10) / 10f);
        accumulateTemBean.setDataList(tempDataList);
        return accumulateTemBean;
    }
}
