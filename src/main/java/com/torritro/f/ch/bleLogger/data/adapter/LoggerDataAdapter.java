/*
 * Turns a list of logged DataDetailDto records into list rows, one row per record, showing the log
 * time, the first probe's reading, an optional second-probe reading and an optional run-status
 * text. The constructor fixes the unit text, probe count, second-probe display mode and
 * status-column choice for every row. getView reuses rows through a ViewHolder kept in the view
 * tag and rewrites every text and visibility on each call. Paused records show the pause string in
 * place of readings.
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

public class LoggerDataAdapter extends BaseAdapter {
    /**
     * Appended directly after each temperature value, and after second-probe values when
     * humidityType is false.
     */
    private String unit;
    private List<DataDetailDto> list;
    private Context context;

    /**
     * The second-probe column is shown only when this is greater than 1, so 0 and 1 both hide it.
     */
    private int probeNum;

    /**
     * When true, second-probe values get the humidity_unit string and the range guard below; when
     * false they get the temperature unit with no guard.
     */
    private boolean humidityType;

    private boolean showRunStatus;

    /**
     * Created once from the constructor's context so getView does not look it up on every row.
     */
    private LayoutInflater inflater;

    /**
     * @param mUnit          temperature unit
     * @param mList          data
     * @param mContext       ctx
     * @param mProbeNum      probe number
     * @param mHumidityType  true if the second probe is shown with the humidity unit
     * @param mShowRunStatus whether the run status column is shown
     */
    public LoggerDataAdapter(String mUnit,List<DataDetailDto> mList, Context mContext, int mProbeNum,boolean mHumidityType,boolean mShowRunStatus) {
        this.unit = mUnit;
        this.list = mList;
        this.context = mContext;
        this.probeNum = mProbeNum;
        this.humidityType = mHumidityType;
        this.showRunStatus = mShowRunStatus;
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
        // A new row is inflated and its four views looked up only when no recycled view is
        // offered; the holder is stored in the tag so later calls skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_logger_data, null);
            viewHolder.tv_log_time = convertView.findViewById(R.id.tv_log_time);
            viewHolder.tv_log_temp = convertView.findViewById(R.id.tv_log_temp);
            viewHolder.tv_log_hum = convertView.findViewById(R.id.tv_log_hum);
            viewHolder.tv_log_status = convertView.findViewById(R.id.tv_log_status);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view must be one built by this method, because the tag is cast straight
            // to ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field, visibility included, is set again below because a recycled row may still
        // hold another record's text or state.
        DataDetailDto data = list.get(position);
        viewHolder.tv_log_time.setText(data.getLogTime());
        int pause = data.getPause();
        // Only pause == 1 counts as paused; any other value is treated as a reading.
        if(pause == 1){
            viewHolder.tv_log_temp.setText(R.string.download_pause);
            viewHolder.tv_log_hum.setText(R.string.download_pause);

            // Visibility is also set in the pause branch so that a recycled row does not keep the
            // state of an earlier record.
            if (probeNum > 1) {
                viewHolder.tv_log_hum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_log_hum.setVisibility(View.GONE);
            }
        }else{
            double temp = data.getTemperature();
            // A first-probe error flag above zero shows "NC" and skips both the value and the
            // trend arrow.
            if (data.getErrorProbe1() > 0) {
                viewHolder.tv_log_temp.setText("NC");
            } else {
                // Status 2 adds a downward arrow, 1 an upward one, and anything else adds nothing;
                // for example 23.0 with unit "°C" and status 2 gives "23.0°C ↓", because the
                // double is printed through Double.toString.
                if(data.getStatus() == 2){
                    viewHolder.tv_log_temp.setText(temp + unit + " \u2193");
                }else if(data.getStatus() == 1){
                    viewHolder.tv_log_temp.setText(temp + unit + " \u2191");
                }else{
                    viewHolder.tv_log_temp.setText(temp + unit);
                }
            }


            if (probeNum > 1) {
                viewHolder.tv_log_hum.setVisibility(View.VISIBLE);
                // The second probe's own error flag is checked here, independently of the first
                // probe's.
                if (data.getErrorProbe2() > 0) {
                    viewHolder.tv_log_hum.setText("NC");
                } else {
                    double hum = data.getHumidity();
                    if(humidityType){
                        // values outside (-400, 400) are shown as invalid
                        if(hum >= 400 || hum <= -400){
                            viewHolder.tv_log_hum.setText("--");
                        }else{
                            if(data.getHumStatus() == 2){
                                viewHolder.tv_log_hum.setText(hum + context.getString(R.string.humidity_unit) + " \u2193");
                            }else if(data.getHumStatus() == 1){
                                viewHolder.tv_log_hum.setText(hum + context.getString(R.string.humidity_unit) + " \u2191");
                            }else{
                                viewHolder.tv_log_hum.setText(hum + context.getString(R.string.humidity_unit));
                            }
                        }
                    }else{
                        // With humidityType false the second value gets the same unit as the first
                        // and has no range check, so large values are shown as they are.
                        if(data.getHumStatus() == 2){
                            viewHolder.tv_log_hum.setText(hum + unit + " \u2193");
                        }else if(data.getHumStatus() == 1){
                            viewHolder.tv_log_hum.setText(hum + unit + " \u2191");
                        }else{
                            viewHolder.tv_log_hum.setText(hum + unit);
                        }
                    }

                }
            } else {
                viewHolder.tv_log_hum.setVisibility(View.GONE);
            }

        }

        // The status column is independent of the probe count and reuses the pause flag, so a
        // paused row shows the pause string in all three text columns.
        if (showRunStatus) {
            viewHolder.tv_log_status.setVisibility(View.VISIBLE);
            if (pause == 1) {
                viewHolder.tv_log_status.setText(R.string.download_pause);
            } else {
                viewHolder.tv_log_status.setText(R.string.logger_status_logging);
            }
        } else {
            viewHolder.tv_log_status.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Static so it holds no reference to the adapter; its fields are filled once per inflated row
     * in getView.
     */
    public static class ViewHolder {
        TextView tv_log_time;
        TextView tv_log_temp;
        TextView tv_log_hum;
        TextView tv_log_status;
    }
}
