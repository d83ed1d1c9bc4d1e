package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean;
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inputs for one PDF export. Each constructor fills only the fields for its kind of
 * report; the rest stay null, or false for haveAlarm.
 */
public class ExportPDFUtil {

    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private File image;
    private File temImage;
    private NFCAlarmLimit nfcAlarmLimit;
    private boolean haveAlarm;

    private NfcFmshBean nfcFmshBean;
    /**
     * Starts empty, so every constructor but the NfcFmshBean one leaves a non-null list. That
     * constructor replaces it with the list it is given, even null.
     */
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();

    private List<NfcDataDetail> dataList;

    private NFCAlertConfigBean nfcAlertConfigBean;

    private NFCAlertStatisticsBean nfcAlertStatisticsBean;

    private List<NFCAlertDataBean> nfcAlertDataList;

    private List<ConfigItem.AlarmStatus> alertAlarmStatusList;

    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
    }

    /**
     * Only this constructor sets logDataList and image; haveAlarm stays false.
     */
    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, List<DataDetail> dataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.logDataList = dataList;
        this.image = image;
    }

    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, boolean haveAlarm) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.haveAlarm = haveAlarm;
    }

    /**
     * The image argument goes into temImage, not image, as in the NfcFmshBean and alert
     * constructors; image stays null here.
     */
    public ExportPDFUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, boolean haveAlarm, List<NfcDataDetail> dataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.haveAlarm = haveAlarm;
        this.dataList = dataList;
        this.temImage = image;
    }

    public ExportPDFUtil(Context context, File file, NfcFmshBean nfcFmshBean, List<NfcFmshBean.NfcFmshData> nfcFmshDataList, File temImage) {
        this.context = context;
        this.file = file;
        this.nfcFmshBean = nfcFmshBean;
        this.nfcFmshDataList = nfcFmshDataList;
        this.temImage = temImage;
    }

    /**
     * havaAlarm is stored as haveAlarm; loggerStopData stays null on this path.
     */
    public ExportPDFUtil(Context context, File file, NFCAlertConfigBean nfcAlertConfigBean, NFCAlertStatisticsBean nfcAlertStatistics, List<NFCAlertDataBean> nfcAlertDataList, List<ConfigItem.AlarmStatus> alertAlarmStatusList, boolean havaAlarm, File temImage) {
        this.context = context;
        this.file = file;
        this.nfcAlertConfigBean = nfcAlertConfigBean;
        this.nfcAlertStatisticsBean = nfcAlertStatistics;
        this.nfcAlertDataList = nfcAlertDataList;
        this.alertAlarmStatusList = alertAlarmStatusList;
        this.haveAlarm = havaAlarm;
        this.temImage = temImage;
    }

}
