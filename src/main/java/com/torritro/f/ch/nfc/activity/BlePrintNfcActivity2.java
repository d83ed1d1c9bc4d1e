/*
 * Shows a print preview of NFC logger readings and turns them into header text plus
 * semicolon-separated table rows for a Bluetooth printer screen. onCreate reads the logger
 * summary, limits, unit and storage type from the intent extras. initView then binds the views and
 * wires the buttons, and initData fills the summary fields, shows a loader and starts a background
 * thread. That thread parses the saved reading list and posts message 1, and the handler builds
 * the list adapter on the main thread. The print button walks the same dataList with the same NC
 * and arrow rules and hands the result to BTDeviceListActivity.
 */
package com.torritro.f.ch.nfc.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.main.model.LoggerDataPrint;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.unit.device.BTDeviceListActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//  蓝牙打印界面
public class BlePrintNfcActivity2 extends BaseActivity {

    protected final String LOG_TAG = this.getClass().getSimpleName();

    private NavigationBar mNav;

    private LinearLayout ll_sender;
    private LinearLayout ll_receiver;

    private TextView tv_sender;
    private TextView tv_receiver;

    private TextView tv_logger_serial;
    private TextView tv_temperature_limit;
    private TextView tv_temperature_summary;

    private TextView tv_logger_print_time;

    private ListView lv_data;
    private AppCompatButton acb_print_next;

    private TextView tv_log_avg;
    private TextView tv_log_min;
    private TextView tv_log_max;

    /**
     * Summary of the logger passed in the extras under "loggerDataPrint"; it supplies the unit,
     * sender, receiver, serial, limit and summary texts used by both the preview and the printout.
     */
    private LoggerDataPrint loggerDataPrint;

    private CommonAdapter<NfcDataDetail> commonAdapter;
    /**
     * Starts empty and is replaced, not filled, by MyThread; the adapter and the print button both
     * read whatever list this field holds when they run.
     */
    private List<NfcDataDetail> dataList = new ArrayList<>();

    /**
     * Defaults are overwritten in onCreate from the extras. A reading above upLimitMin gets an up
     * arrow and one below lowLimitMax gets a down arrow, so with limits 8 and 2 the reading 9.5 is
     * marked up, 1.0 is marked down and 5.0 has no arrow.
     */
    private double upLimitMin = 400;
    private double lowLimitMax = -400;

    /**
     * Used only for the max/min/avg layout; the single-temperature layout uses a fixed -100.0
     * cut-off instead.
     */
    private double ncLimit = -35.0;//单位为℃时下限为-35，否则为-31

    /**
     * Text for the third value column, used both as the on-screen avg header and as the third
     * printed header.
     */
    private String dataType;

    /**
     * 0 means each reading carries max, min and avg values; any other value means one temperature
     * per reading.
     */
    private int dataStorageType;

    /**
     * Created on the main thread with the activity, so handleMessage runs there and may touch
     * views even though MyThread sends the message.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 builds the adapter, but removeLoad runs for any message so the loader
            // is never left showing.
            if (msg.what == 1) {

                // Built here rather than in initView because MyThread reassigns dataList; an
                // adapter made earlier would still hold the old empty list.
                commonAdapter = new CommonAdapter<NfcDataDetail>(mContext, R.layout.item_nfc_data, dataList) {
                    @Override
                    public void convert(ViewHolder holder, NfcDataDetail item) {
                        holder.setText(R.id.tv_log_time, item.getLogTime());
                        if (dataStorageType == 0) {
                            holder.setVisibility(R.id.tv_log_min, View.VISIBLE);
                            holder.setVisibility(R.id.tv_log_avg, View.VISIBLE);
                            double max = item.getMaxTemperature();
                            // The NC test comes before the limit tests, so a reading at or below
                            // ncLimit prints NC even when it is also below lowLimitMax. In
                            // Celsius, a max of -35.0 shows NC while -34.9 shows the value with
                            // its unit.
                            if (max <= ncLimit) {
                                holder.setText(R.id.tv_log_max, "NC");
                            } else {
                                if (max > upLimitMin) {
                                    holder.setText(R.id.tv_log_max, max + loggerDataPrint.getUnit() + " ↑");
                                } else if (max < lowLimitMax) {
                                    holder.setText(R.id.tv_log_max, max + loggerDataPrint.getUnit() + " ↓");
                                } else {
                                    holder.setText(R.id.tv_log_max, max + loggerDataPrint.getUnit());
                                }
                            }
                            double min = item.getMinTemperature();
                            if (min <= ncLimit) {
                                holder.setText(R.id.tv_log_min, "NC");
                            } else {
                                if (min > upLimitMin) {
                                    holder.setText(R.id.tv_log_min, min + loggerDataPrint.getUnit() + " ↑");
                                } else if (min < lowLimitMax) {
                                    holder.setText(R.id.tv_log_min, min + loggerDataPrint.getUnit() + " ↓");
                                } else {
                                    holder.setText(R.id.tv_log_min, min + loggerDataPrint.getUnit());
                                }
                            }
                            double avg = item.getAvgTemperature();
                            if (avg <= ncLimit) {
                                holder.setText(R.id.tv_log_avg, "NC");
                            } else {
                                if (avg > upLimitMin) {
                                    holder.setText(R.id.tv_log_avg, avg + loggerDataPrint.getUnit() + " ↑");
                                } else if (avg < lowLimitMax) {
                                    holder.setText(R.id.tv_log_avg, avg + loggerDataPrint.getUnit() + " ↓");
                                } else {
                                    holder.setText(R.id.tv_log_avg, avg + loggerDataPrint.getUnit());
                                }
                            }

                        } else {
                            // The single-temperature layout shows only the max column, which then
                            // carries the plain temperature.
                            holder.setVisibility(R.id.tv_log_min, View.GONE);
                            holder.setVisibility(R.id.tv_log_avg, View.GONE);
                            double temperature = item.getTemperature();
                            // Cut-off is -100.0 whatever the unit, so -80.0 still shows as a value
                            // with a down arrow when it is below lowLimitMax.
                            if (temperature <= -100.0) {
                                holder.setText(R.id.tv_log_max, "NC");
                            } else {
                                if (temperature > upLimitMin) {
                                    holder.setText(R.id.tv_log_max, temperature + loggerDataPrint.getUnit() + " ↑");
                                } else if (temperature < lowLimitMax) {
                                    holder.setText(R.id.tv_log_max, temperature + loggerDataPrint.getUnit() + " ↓");
                                } else {
                                    holder.setText(R.id.tv_log_max, temperature + loggerDataPrint.getUnit());
                                }
                            }
                        }

                    }
                };
                lv_data.setAdapter(commonAdapter);

            }

            removeLoad();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_print_2);
        Bundle extras = getIntent().getExtras();
        // Without this key none of the other extras are read, so the limits keep their defaults of
        // 400 and -400 and the storage type stays 0.
        if (extras != null && extras.containsKey("loggerDataPrint")) {
            loggerDataPrint = (LoggerDataPrint) extras.get("loggerDataPrint");
            upLimitMin = extras.getDouble("upLimitMin");
            lowLimitMax = extras.getDouble("lowLimitMax");
            dataType = extras.getString("dataType");
            dataStorageType = extras.getInt("dataStorageType");
            // Any unit text other than exactly "℃" moves the NC cut-off to -31.
            if (!loggerDataPrint.getUnit().equals("℃")) {
                ncLimit = -31;
            }
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        // Order matters: the extras must be read before initView, which chooses headers from
        // dataStorageType and dataType, and initView must run before initData, which writes to the
        // views it finds.
        initView();
        initData();
    }

    private void initData() {

        // Empty or null sender hides the whole row; the print button uses the same test, so hidden
        // rows are also left out of the printout.
        if (TextUtils.isEmpty(loggerDataPrint.getSender())) {
            ll_sender.setVisibility(View.GONE);
        } else {
            ll_sender.setVisibility(View.VISIBLE);
            tv_sender.setText(loggerDataPrint.getSender());
        }
        if (TextUtils.isEmpty(loggerDataPrint.getReceiver())) {
            ll_receiver.setVisibility(View.GONE);
        } else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText(loggerDataPrint.getReceiver());
        }

        tv_logger_serial.setText(loggerDataPrint.getSerial());
        tv_temperature_limit.setText(loggerDataPrint.getTempLimit());
        tv_temperature_summary.setText(loggerDataPrint.getTempSummary());

        // The print time is taken when the screen opens, not when the print button is pressed.
        tv_logger_print_time.setText(DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"));

        // Paired with removeLoad in the handler once the list has been parsed.
        addLoad();

        // Reading preferences and parsing JSON happen off the main thread; the handler brings the
        // result back.
        new MyThread().start();

    }

    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_print_preview));
        mNav.setBtnRight(R.mipmap.ic_tip);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with no parent because the AlertDialog hosts it; the dialog closes
                // through the txtSure button or by being cancelled.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_logger_print, null);

                TextView txtSure = view.findViewById(R.id.txtSure);

                AlertDialog tipDialog = new AlertDialog.Builder(mContext)
                        .setView(view)
                        .show();
                tipDialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
            }
        });

        ll_sender = findViewById(R.id.ll_sender);
        ll_receiver = findViewById(R.id.ll_receiver);

        tv_sender = findViewById(R.id.tv_sender);
        tv_receiver = findViewById(R.id.tv_receiver);

        tv_logger_serial = findViewById(R.id.tv_logger_serial);
        tv_temperature_limit = findViewById(R.id.tv_temperature_limit);
        tv_temperature_summary = findViewById(R.id.tv_temperature_summary);

        tv_logger_print_time = findViewById(R.id.tv_logger_print_time);

        lv_data = findViewById(R.id.lv_data);

        acb_print_next = findViewById(R.id.acb_print_next);
        acb_print_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //表头
                StringBuilder stringBuilder = new StringBuilder();
                // Header lines copy the text shown in the preview views, so the printout matches
                // what the user saw on screen.
                if (!TextUtils.isEmpty(loggerDataPrint.getSender())) {
                    stringBuilder.append(getString(R.string.tv_shipper) + tv_sender.getText().toString() + "\n");
                }
                if (!TextUtils.isEmpty(loggerDataPrint.getReceiver())) {
                    stringBuilder.append(getString(R.string.tv_receiver) + tv_receiver.getText().toString() + "\n");
                }
                // Serial, unit, limit, summary and print time always follow the optional sender
                // and receiver lines, each ending with a newline except the last.
                stringBuilder.append(getString(R.string.logger_device_serial) + tv_logger_serial.getText().toString() + "\n")
                        .append(getString(R.string.nfc_print_temper_unit) + loggerDataPrint.getUnit() + "\n")
                        .append(getString(R.string.logger_device_temperature_limit) + tv_temperature_limit.getText().toString() + "\n")
                        .append(getString(R.string.logger_device_temperature_summary) + tv_temperature_summary.getText().toString() + "\n")
                        .append(getString(R.string.print_time) + tv_logger_print_time.getText().toString());

                //组装打印表格数据
                List<String> tabHeaders = new ArrayList<>();
                List<String> tabRows = new ArrayList<>();

                // Header count matches the row layout below: four columns (time, max, min,
                // dataType) for storage type 0, otherwise two (time, temperature).
                tabHeaders.add(getString(R.string.logger_export_logging_time));
                if (dataStorageType == 0) {
                    tabHeaders.add(getString(R.string.logger_graph_max));
                    tabHeaders.add(getString(R.string.logger_graph_min));
                    tabHeaders.add(dataType);
                } else {
                    tabHeaders.add(getString(R.string.logger_graph_temperature));
                }

                for (NfcDataDetail nfcDataDetail : dataList) {

                    StringBuilder row = new StringBuilder();
                    String logTime = nfcDataDetail.getLogTime();
                    // Drops the first five and last three characters; a time in "yyyy-MM-dd
                    // HH:mm:ss" form becomes "MM-dd HH:mm". A time shorter than eight characters
                    // would make substring throw.
                    row.append(logTime.substring(5, logTime.length() - 3)).append(";");

                    if (dataStorageType == 0) {
                        double max = nfcDataDetail.getMaxTemperature();
                        if (max <= ncLimit) {
                            row.append("NC");
                        } else {
                            // Unlike the on-screen list, printed values carry no unit and the
                            // arrow follows the number with no space, for example "9.5↑".
                            row.append(max);
                            if (max > upLimitMin) {
                                row.append("↑");
                            } else if (max < lowLimitMax) {
                                row.append("↓");
                            }
                        }

                        // Semicolons separate the columns, and no semicolon follows the last
                        // column.
                        row.append(";");

                        double min = nfcDataDetail.getMinTemperature();
                        if (min <= ncLimit) {
                            row.append("NC");
                        } else {
                            row.append(min);
                            if (min > upLimitMin) {
                                row.append("↑");
                            } else if (min < lowLimitMax) {
                                row.append("↓");
                            }
                        }

                        row.append(";");
                        double avg = nfcDataDetail.getAvgTemperature();
                        if (avg <= ncLimit) {
                            row.append("NC");
                        } else {
                            row.append(avg);
                            if (avg > upLimitMin) {
                                row.append("↑");
                            } else if (avg < lowLimitMax) {
                                row.append("↓");
                            }
                        }
                    } else {
                        double temperature = nfcDataDetail.getTemperature();
                        // The printed rows use the same fixed -100.0 cut-off as the on-screen
                        // single-temperature layout.
                        if (temperature <= -100.0) {
                            row.append("NC");
                        } else {
                            row.append(temperature);
                            if (temperature > upLimitMin) {
                                row.append("↑");
                            } else if (temperature < lowLimitMax) {
                                row.append("↓");
                            }
                        }

                    }

                    // Each reading gives one row string, in the same order as dataList.
                    tabRows.add(row.toString());

                }

                // The map stores the header builder itself rather than its String, along with both
                // lists and the "logger" type tag, and IntentUtil passes it to the device list
                // screen.
                Map<String, Object> map = new HashMap<>();
                map.put("subDesc", stringBuilder);
                map.put("tabHeaders", tabHeaders);
                map.put("tabRows", tabRows);
                map.put("type", "logger");

                IntentUtil.startActivity(mContext, BTDeviceListActivity.class, map);
            }
        });

        tv_log_avg = findViewById(R.id.tv_log_avg);
        tv_log_avg.setText(dataType);
        tv_log_max = findViewById(R.id.tv_log_max);
        tv_log_min = findViewById(R.id.tv_log_min);
        tv_log_avg = findViewById(R.id.tv_log_avg);
        tv_log_avg.setText(dataType);
        // On-screen column headers follow the same layout choice as the rows, so the other layouts
        // hide the min and avg headers just as the adapter hides those cells.
        if (dataStorageType == 0) {
            tv_log_max.setText(R.string.logger_graph_max);
        } else {
            tv_log_max.setText(R.string.logger_graph_temperature);
            tv_log_min.setVisibility(View.GONE);
            tv_log_avg.setVisibility(View.GONE);
        }

    }

    /**
     * Inner class, so it reads mContext and writes dataList of the enclosing activity.
     */
    public class MyThread extends Thread {

        @Override
        public void run() {

            // Reads the JSON list saved under "logger_print_dataList", with an empty string as the
            // default.
            String s = PreferenceUtils.getPrefString(mContext, "logger_print_dataList", "");
            Gson gson = new Gson();
            // The list is reassigned before the message is sent, so the handler always sees the
            // parsed list when it builds the adapter.
            dataList = gson.fromJson(s, new TypeToken<List<NfcDataDetail>>() {
            }.getType());
            mHandler.sendEmptyMessage(1);
        }
    }
}
