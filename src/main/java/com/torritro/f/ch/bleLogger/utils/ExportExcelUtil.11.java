package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/**
 * Each constructor fills only the inputs for one kind of export, and every field it skips keeps
 * its default: null, or an empty list for dataList and nfcFmshDataList.
 */
public class ExportExcelUtil {

    private Context context;
    private File file;
    private LoggerStopData loggerStopData;
    private List<DataDetail> logDataList;
    private NFCAlarmLimit nfcAlarmLimit;
    private List<NfcDataDetail> nfcDataList;
    /**
     * Starts as an empty list so exports built without TempData see no rows instead of null.
     * Constructors that take a list replace it, and a null argument makes it null again.
     */
    private List<TempData> dataList = new ArrayList<TempData>();
    private File image;
    private NfcFmshBean nfcFmshBean;
    /**
     * Starts empty for the same reason. The NfcFmshBean constructor replaces it with whatever list
     * is passed in.
     */
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    private String deviceName;
    private String deviceType;
    private String deviceGuid;
    private String limit;
    private String value;


    //文字单元格样式
    public WritableFont arial18fontCenter = null;
    public WritableCellFormat arial18formatCenter = null;
    public WritableFont arial16fontRight = null;
    public WritableCellFormat arial16formatRight = null;
    public WritableFont arial16fontLeft = null;
    public WritableCellFormat arial16formatLeft = null;
    public WritableFont arial14fontLeft = null;
    public WritableCellFormat arial14formatLeft = null;
    public WritableFont arial14fontLeftMark = null;
    public WritableCellFormat arial14formatLeftMark = null;
    public WritableFont arial12fontCenterBlod = null;
    public WritableCellFormat arial12formatCenterBlod = null;
    public WritableFont arial12fontCenter = null;
    public WritableCellFormat arial12formatCenter = null;
    public WritableFont arial12fontCenterRed = null;
    public WritableCellFormat arial12formatCenterRed = null;
    public WritableFont arial12fontCenterBlue = null;
    public WritableCellFormat arial12formatCenterBlue = null;
    public WritableFont arial12fontCenterMark = null;
    public WritableCellFormat arial12formatCenterMark = null;
    public WritableFont arial12fontCenterGray = null;
    public WritableCellFormat arial12formatCenterGray = null;
    public WritableFont arial12fontLeft = null;
    public WritableCellFormat arial12formatLeft = null;
    public WritableFont arial12fontLeftRed = null;
    public WritableCellFormat arial12formatLeftRed = null;
    public WritableFont arial12fontLeftBlue = null;
    public WritableCellFormat arial12formatLeftBlue = null;

    /**
     * Starts false on every new instance.
     */
    private boolean isFormatted = false;



    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, List<DataDetail> logDataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.logDataList = logDataList;
        this.image = image;
    }


    public ExportExcelUtil(Context context, File file, NfcFmshBean nfcFmshBean, List<NfcFmshBean.NfcFmshData> nfcFmshDataList, File image) {
        this.context = context;
        this.file = file;
        this.nfcFmshBean = nfcFmshBean;
        this.nfcFmshDataList = nfcFmshDataList;
        this.image = image;
    }


    public ExportExcelUtil(Context context, File file, List<TempData> dataList) {
        this.context = context;
        this.file = file;
        this.dataList = dataList;
    }


    public ExportExcelUtil(Context context, File file, String deviceName, String deviceType, String deviceGuid, String limit, String value, List<TempData> dataList) {
        this.context = context;
        this.file = file;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceGuid = deviceGuid;
        this.limit = limit;
        this.value = value;
        this.dataList = dataList;
    }

    /**
     * Sets only the context, the file and loggerStopData; the NFC limit, the data lists and the
     * image stay unset.
     */
    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
    }

    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
    }

    public ExportExcelUtil(Context context, File file, LoggerStopData loggerStopData, NFCAlarmLimit nfcAlarmLimit, List<NfcDataDetail> nfcDataList, File image) {
        this.context = context;
        this.file = file;
        this.loggerStopData = loggerStopData;
        this.nfcAlarmLimit = nfcAlarmLimit;
        this.nfcDataList = nfcDataList;
        this.image = image;
    }

    // Throws any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure this cast is never checked at runtime. The original throwable
        // propagates unchanged, and a caller can write "throw rethrow$(e)" so the compiler sees
        // the branch end. The method never returns normally.
        throw (T) thrown;
    }

}
