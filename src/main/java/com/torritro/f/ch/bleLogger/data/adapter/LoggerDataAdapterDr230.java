/*
 * Turns a list of two-channel DataDetailDto records into list rows, each showing the log time, one
 * two-line temperature text and one two-line humidity text. Each line starts with "CH1:" or "CH2:"
 * and carries either the channel's value with its unit and trend arrow or the probe_error string.
 * getView reuses rows through a ViewHolder kept in the view tag and rebuilds both texts on each
 * call. A paused record replaces both texts with the pause string.
 */
package com.torritro.f.ch.bleLogger.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto;

import java.util.List;

public class LoggerDataAdapterDr230 extends BaseAdapter {
    /**
     * Appended after both channels' temperature values.
     */
    private String unit;
    private List<DataDetailDto> list;
    /**
     * Used to load the probe_error string for channels whose error flag is set.
     */
    private Context context;

    private int probeNum;

    private boolean humidityType;

    private LayoutInflater inflater;

    /**
     * @param mUnit          temperature unit
     * @param mList          data
     * @param mContext       ctx
     * @param mProbeNum      probe number
     * @param mHumidityType  humidity type
     */
    public LoggerDataAdapterDr230(String mUnit, List<DataDetailDto> mList, Context mContext, int mProbeNum, boolean mHumidityType) {
        this.unit = mUnit;
        this.list = mList;
        this.context = mContext;
        this.probeNum = mProbeNum;
        this.humidityType = mHumidityType;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list is held by reference from the constructor, so it must be non-null and its
        // current size is reported on each call.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its three views looked up only when no recycled view is offered;
        // the holder rides in the tag for later calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_logger_data_th_dr230, null);
            viewHolder.tv_log_time = convertView.findViewById(R.id.tv_log_time);
            viewHolder.tv_log_temp = convertView.findViewById(R.id.tv_log_temp);
            viewHolder.tv_log_hum = convertView.findViewById(R.id.tv_log_hum);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view must come from this method, since the tag is cast straight to
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DataDetailDto data = list.get(position);
        viewHolder.tv_log_time.setText(data.getLogTime());

        // All four readings are read before the pause check, even though a paused row does not use
        // them.
        double ch1Temp = data.getTemperature();
        double ch2Temp = data.getTemperature2();
        double ch1Hum = data.getHumidity();
        double ch2Hum = data.getHumidity2();
        int pause = data.getPause();
        // Only pause == 1 is treated as paused, and then neither text gets the CH1/CH2 prefixes.
        if(pause == 1){
            viewHolder.tv_log_temp.setText(R.string.download_pause);
            viewHolder.tv_log_hum.setText(R.string.download_pause);
        }else{
            // For example a channel-1 value of 21.5 with unit "°C" and status 1, plus a channel-2
            // error, gives "CH1:21.5°C ↑", a newline, then "CH2:" followed by the probe_error
            // text.
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append("CH1:");
            // An error flag above zero replaces both the value and its arrow with the error text.
            if (data.getErrorProbe1() > 0) {
                tempBuilder.append(context.getString(R.string.probe_error));
            } else {
                tempBuilder.append(ch1Temp);
                tempBuilder.append(unit);
                // Status 2 gives a downward arrow, 1 an upward one, and any other value no arrow.
                if(data.getStatus() == 2){
                    tempBuilder.append(" \u2193");
                }else if(data.getStatus() == 1){
                    tempBuilder.append(" \u2191");
                }
            }
            // The newline splits the two channels onto separate lines of the same TextView.
            tempBuilder.append("\n");
            tempBuilder.append("CH2:");
            if (data.getErrorProbe2() > 0) {
                tempBuilder.append(context.getString(R.string.probe_error));
            } else {
                tempBuilder.append(ch2Temp);
                tempBuilder.append(unit);
                // Channel 2 takes its arrow from its own status2 field, not from channel 1's
                // status.
                if(data.getStatus2() == 2){
                    tempBuilder.append(" \u2193");
                }else if(data.getStatus2() == 1){
                    tempBuilder.append(" \u2191");
                }
            }

            viewHolder.tv_log_temp.setText(tempBuilder.toString());

            StringBuilder humBuilder = new StringBuilder();
            humBuilder.append("CH1:");
            // The humidity lines check the same probe error flags as the temperature lines, so a
            // faulted probe shows the error text in both columns.
            if (data.getErrorProbe1() > 0) {
                humBuilder.append(context.getString(R.string.probe_error));
            } else {
                humBuilder.append(ch1Hum);
                // Humidity always gets the literal "%RH" suffix and no range check, unlike
                // temperature, which uses the configured unit.
                humBuilder.append("%RH");
                if(data.getHumStatus() == 2){
                    humBuilder.append(" \u2193");
                }else if(data.getHumStatus() == 1){
                    humBuilder.append(" \u2191");
                }
            }

            humBuilder.append("\n");
            humBuilder.append("CH2:");
            if (data.getErrorProbe2() > 0) {
                humBuilder.append(context.getString(R.string.probe_error));
            } else {
                humBuilder.append(ch2Hum);
                humBuilder.append("%RH");
                // Channel 2's humidity arrow comes from humStatus2, separate from channel 1's
                // humStatus.
                if(data.getHumStatus2() == 2){
                    humBuilder.append(" \u2193");
                }else if(data.getHumStatus2() == 1){
                    humBuilder.append(" \u2191");
                }
            }

            viewHolder.tv_log_hum.setText(humBuilder.toString());
        }

        return convertView;
    }

    /**
     * Static so it holds no adapter reference; filled once per inflated row in getView.
     */
    public static class ViewHolder {
        TextView tv_log_time;
        TextView tv_log_temp;
        TextView tv_log_hum;
    }
}
