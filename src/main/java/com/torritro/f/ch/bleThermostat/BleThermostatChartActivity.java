/*
 * Shows a thermostat's recorded humidity as a line chart over a chosen time range, and temperature
 * as well when the intent's functionMode is 2. A range comes from the today, 7-day or 30-day
 * buttons, or from the two date-time views plus the query button. Each of these paths sets
 * startDateTime and endDateTime and calls initQuery, which validates the range, shows a loader,
 * clears dataList and starts MyThread. The worker reads matching rows through the DAO, converts
 * temperatures to the display unit, sorts the rows by time and appends them to dataList. It then
 * posts PARSE_DATA_OK to mHandler, which on the main thread removes the loader and builds the
 * chart from dataList.
 */
package com.torritro.f.ch.bleThermostat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.utils.ChartUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityBleThermostatChartBinding;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.ByteUtils;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.YAxis;
import androidx.databinding.DataBindingUtil;

/**
 * 温控器温湿度图表
 */
public class BleThermostatChartActivity extends BaseActivity {

    NavigationBar mNav;
    Button mQueryBtn;
    Button btn_today;
    Button btn_7_day;
    Button btn_30_day;
    AppCompatTextView mStartDateTime;
    AppCompatTextView mEndDateTime;

    /**
     * Message code MyThread posts to mHandler once loading ends, whether or not any rows were
     * found.
     */
    private static final int PARSE_DATA_OK = 208;

    LineChart chart;

    /**
     * Read from the intent, with 0 if the extra is absent. It serves both as the query filter on
     * currentFunction and, when it is 2, as the switch that turns on the temperature series.
     */
    private int functionMode;

    // dao
    private BaseDaoImpl bleThermostatDataDao;

    /**
     * Device address from the intent, passed to the DAO query as the mac filter.
     */
    private String mac;
    /**
     * Both range bounds are "yyyy-MM-dd HH:mm" strings. They are seeded from the intent, and each
     * button handler overwrites them before initQuery reads them.
     */
    private String startDateTime;
    private String endDateTime;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * MyThread fills this list and mHandler reads it. initQuery clears it before each new worker
     * starts, so rows from an earlier range don't mix in.
     */
    private List<BleThermostatDataBean> dataList = new ArrayList<>();

    /**
     * Unit symbol from the intent. It decides the temperature conversion in MyThread and is
     * appended to the temperature label.
     */
    private String temperUnit = " ";

    private boolean hasTemper = false;


    /**
     * Returns true only when s2 is strictly later than s1 at minute precision. Equal times return
     * false, so "... 10:00" against "... 10:00" gives false. A parse failure or a null string
     * throws inside the try, is logged, and also yields false.
     */
    public boolean compareDate(String s1,String s2,String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try{
            Date dt1= sdf.parse(s1);
            Date dt2= sdf.parse(s2);
            if(dt2.getTime() > dt1.getTime()){
                return true;
            }
        }catch (Exception e){
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    public void initQuery(){

        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            try {
                // Rejects a range whose difference between the DateUtils.stringToLong values
                // exceeds 31*24*3600 = 2,678,400. This size check runs before the ordering check.
                if((DateUtils.stringToLong(endDateTime, DEFAULT_SHOWN_PATTERN)-DateUtils.stringToLong(startDateTime, DEFAULT_SHOWN_PATTERN))>31*24*3600){
                    Toast.makeText(mContext, R.string.toast_query_time_too_max,Toast.LENGTH_SHORT).show();
                }else{
                    AppLogger.i(TAG,"DayValue->" + startDateTime +"----"+endDateTime);
                    // The start must be strictly before the end; equal or reversed bounds show the
                    // timeLimit toast instead of querying.
                    if(compareDate(startDateTime,endDateTime,DEFAULT_SHOWN_PATTERN)){
                        // data
                        addLoad();
                        dataList.clear();
                        new MyThread().start();
                    }else{
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit),Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ParseException e) {
                // A parse failure only prints a stack trace, so the user sees no toast and no
                // query runs.
                e.printStackTrace();
            }
        }

    }

    /**
     * 处理Handler传回来的信息
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // This Handler is created with no Looper argument during activity construction, so it is
        // bound to the main thread. That is why the chart views can be touched here.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_DATA_OK: {
                    removeLoad();
                    // The axes are set up first from the unit, the rows and the temperature flag;
                    // the line data is attached afterwards.
                    ChartUtil.setUpChartViewBleThermostat(mContext,chart,temperUnit,dataList,hasTemper);
                    LineData data = generateAllDataLine();
                    ChartUtil.setUpChartData(chart,data);
                }
                break;
            }
        }
    };
    /**
     * X values are list positions, not timestamps: point i is the ith record after sorting, so
     * uneven time gaps are not shown as distance on the axis. Readings at or above 3276 become NaN
     * entries instead of being dropped, which keeps both series on the same x positions. An empty
     * dataList yields a LineData with no data sets.
     */
    private LineData generateAllDataLine() {
        ArrayList dataSets = new ArrayList<>();
        if (dataList != null && dataList.size() > 0){
            if (hasTemper){//有温度
                ArrayList<Entry> temperEntryList = new ArrayList<>();
                ArrayList<Entry> humidityEntryList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    BleThermostatDataBean bean = dataList.get(i);
                    float temper = bean.getTemper();
                    float humidity = bean.getHumidity();

                    // 3276及以上为无效值，不画点
                    if (temper >= 3276){
                        temperEntryList.add(new Entry(i, Float.NaN));
                    }else {
                        temperEntryList.add(new Entry(i, temper));
                    }
                    if (humidity >= 3276){
                        humidityEntryList.add(new Entry(i, Float.NaN));
                    }else {
                        humidityEntryList.add(new Entry(i, humidity));
                    }

                }


                String temperatureLabel = getString(R.string.logger_graph_temperature)+ " " + temperUnit;

                LineDataSet ds1;
                ds1 = new LineDataSet(temperEntryList, temperatureLabel);
                // When both series are shown, temperature uses the left axis and humidity the
                // right.
                ds1.setAxisDependency(YAxis.AxisDependency.LEFT);

                ChartUtil.setUpLineDataSet(ds1,-360334);
                dataSets.add(ds1);


                String humidityLabel = getString(R.string.prob_para_dap) + " " + getString(R.string.humidity_unit);

                LineDataSet ds2;
                ds2 = new LineDataSet(humidityEntryList, humidityLabel);
                ds2.setAxisDependency(YAxis.AxisDependency.RIGHT);

                ChartUtil.setUpLineDataSet(ds2,-12070329);
                dataSets.add(ds2);
            }else {
                ArrayList<Entry> humidityEntryList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    BleThermostatDataBean bean = dataList.get(i);
                    float humidity = bean.getHumidity();

                    if (humidity >= 3276){
                        humidityEntryList.add(new Entry(i, Float.NaN));
                    }else {
                        humidityEntryList.add(new Entry(i, humidity));
                    }

                }

                String humidityLabel = getString(R.string.prob_para_dap) + " " + getString(R.string.humidity_unit);

                LineDataSet ds2;
                ds2 = new LineDataSet(humidityEntryList, humidityLabel);
                // With humidity alone, it takes the left axis and the colour the temperature
                // series uses otherwise.
                ds2.setAxisDependency(YAxis.AxisDependency.LEFT);

                ChartUtil.setUpLineDataSet(ds2,-360334);
                dataSets.add(ds2);
            }

        }
        return new LineData(dataSets);
    }

    private void initView(){
        // set title here
        mNav.setTitleString(getString(R.string.chart));

        // The query button clears any preset selection, so in light mode all three preset buttons
        // show black text. It then takes the range from whatever text the two date-time views
        // currently hold.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                boolean darkMode = getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                startDateTime = mStartDateTime.getText().toString();
                endDateTime = mEndDateTime.getText().toString();
                initQuery();
            }
        });

        mStartDateTime = (AppCompatTextView) findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) findViewById(R.id.actv_end_date_time);

        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(BleThermostatChartActivity.this, mStartDateTime);
            }
        });
        // Tapping either view only opens the picker; nothing is queried until the query button is
        // pressed.
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(BleThermostatChartActivity.this, mEndDateTime);
            }
        });

        // The today preset covers 00:00 to 23:59 of the current date.
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                boolean darkMode = getDarkModeStatus(ApplicationEx.getInstance());
                // In dark mode every preset's text is white. In light mode only the selected
                // preset is white and the others are black.
                if (darkMode){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startDateTime = startDateFormat.format(calendar.getTime()) + " 00:00";
                endDateTime = startDateFormat.format(calendar.getTime()) + " 23:59";


                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);

                boolean darkMode = getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // The end is formatted before calendar.add moves the date back, so the start falls
                // 7 days earlier at 00:00. The range therefore spans eight calendar dates.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                endDateTime = endDateFormat.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE,-7);

                SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startDateTime = startDateFormat.format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                boolean darkMode = getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                // Same pattern with -30: the start is 30 days back at 00:00 and the end is today
                // at 23:59. That gives a span of 30 days 23 hours 59 minutes, just under 31 days.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                endDateTime = endDateFormat.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE,-30);
                SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startDateTime = startDateFormat.format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });
        // The initial selection and colours match the today preset.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);

        boolean darkMode = getDarkModeStatus(ApplicationEx.getInstance());
        if (darkMode){
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        }else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDateTime = startDateFormat.format(calendar.getTime()) + " 00:00";

        SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String endDateTime = endDateFormat.format(calendar.getTime()) + " 23:59";

        mStartDateTime.setText(startDateTime);
        mEndDateTime.setText(endDateTime);
        // The local strings above only set the displayed text. initQuery reads the fields, which
        // at this point still hold the intent extras set in onCreate.
        initQuery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound and the intent read before initView runs, because its listeners and
        // its first initQuery use these fields.
        ActivityBleThermostatChartBinding mDb = (ActivityBleThermostatChartBinding) DataBindingUtil.setContentView(this, R.layout.activity_ble_thermostat_chart);
        mNav = mDb.navBar;
        mStartDateTime = mDb.actvStartDateTime;
        mEndDateTime = mDb.actvEndDateTime;
        mQueryBtn = mDb.btnQuery;
        btn_today = mDb.btnToday;
        btn_7_day = mDb.btn7Day;
        btn_30_day = mDb.btn30Day;
        chart = mDb.chart;
        functionMode = getIntent().getIntExtra("functionMode",0);
        mac = getIntent().getStringExtra("mac");
        temperUnit = getIntent().getStringExtra("temperUnit");
        startDateTime = getIntent().getStringExtra("startDateTime");
        endDateTime = getIntent().getStringExtra("endDateTime");
        //dao
        bleThermostatDataDao = new BaseDaoImpl(this,BleThermostatDataBean.class);
        // 模式2带温度数据
        if (functionMode == 2){
            hasTemper = true;
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loader if the activity is destroyed while a query is still running.
        removeLoad();
    }

    /**
     * Runs the DAO query off the main thread. It posts PARSE_DATA_OK at the end even after an
     * SQLException or an empty result, so the loader is removed and the chart shows whatever
     * dataList holds.
     */
    public class MyThread extends Thread {
        public void run() {
            try {
                // Passes the mac, functionMode as text for the currentFunction column, and
                // startDateTime and endDateTime for the time column.
                List list = bleThermostatDataDao.queryBetween(BleThermostatDataBean.COLUMN_MAC,mac,BleThermostatDataBean.COLUMN_CURRENT_FUNCTION,String.valueOf(functionMode),BleThermostatDataBean.COLUMN_TIME,startDateTime,endDateTime);
                if (list.size() > 0){

                    // Conversion only runs when temperature is shown. Readings at or above 3276
                    // are left untouched, so the chart still treats them as invalid.
                    if (functionMode == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            BleThermostatDataBean thermostatData = (BleThermostatDataBean) list.get(i);
                            float temper = thermostatData.getTemper();
                            if (temper < 3276){
                                // 按设备记录的单位与当前显示单位换算温度
                                int opTem = ByteUtils.getBitValue(thermostatData.getFunctionMode(), 3);
                                if (temperUnit.equals("\u2103") && opTem != 0) {
                                    BigDecimal fBigDecimal = new BigDecimal(temper - 32);
                                    BigDecimal divide = fBigDecimal.divide(BigDecimal.valueOf(1.8), 1, BigDecimal.ROUND_HALF_UP);
                                    thermostatData.setTemper(divide.floatValue());
                                }else if (temperUnit.equals("\u2109") && opTem == 0) {
                                    BigDecimal fBigDecimal = new BigDecimal(temper * 1.8 + 32);
                                    thermostatData.setTemper(fBigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                                }
                            }

                        }
                    }
                    // Records are converted in place, then sorted, and only then added to
                    // dataList.
                    Collections.sort(list,new JsonComparator());
                    dataList.addAll(list);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            mHandler.sendEmptyMessage(PARSE_DATA_OK);
        }

    }

    /**
     * 对list排序工具类
     */
    public static class JsonComparator implements Comparator<BleThermostatDataBean> {
        /**
         * Orders records ascending by time at minute precision, and by index for records in the
         * same minute. If either time fails to parse, the pair compares as 0.
         */
        public int compare(BleThermostatDataBean o1, BleThermostatDataBean o2) {
            int retVal = 0;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date datetime1 = dateformat.parse(o1.getTime());
                Date datetime2 = dateformat.parse(o2.getTime());
                if (datetime1 != null && datetime2 != null) {
                    long now1 = datetime1.getTime();
                    long now2 = datetime2.getTime();
                    if (now1 - now2 > 0) {
                        retVal = 1;

                    } else if (now1 - now2 < 0) {
                        retVal = -1;

                    } else {
                        long value1 = o1.getIndex();
                        long value2 = o2.getIndex();
                        if (value1 - value2 > 0) {
                            retVal = 1;

                        } else if (value1 - value2 < 0) {
                            retVal = -1;

                        } else {
                            retVal = 0;

                        }
                    }
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
            return retVal;
        }

    }
}
