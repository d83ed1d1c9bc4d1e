package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.model.NFCAlarmLimit;
import com.torritro.f.ch.nfc.model.NfcDataDetail;

import java.io.File;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes one NFC logger record to an Excel workbook with jxl. The caller sets file, context,
 * loggerStopData, nfcAlarmLimit and nfcDataList before calling createNfcExcel3; image is optional.
 * The sheet has a seven-column layout (columns 0 to 6), and every full-width row merges exactly
 * that span.
 */
public class ExportExcelUtil {
    public WritableCellFormat arial18formatCenter;
    public WritableCellFormat arial16formatRight;
    public WritableCellFormat arial16formatLeft;
    public WritableCellFormat arial14formatLeft;
    public WritableCellFormat arial12formatCenterBlod;
    public WritableCellFormat arial12formatCenter;
    public WritableCellFormat arial12formatCenterRed;
    public WritableCellFormat arial12formatCenterBlue;
    public WritableCellFormat arial12formatCenterGray;
    public WritableCellFormat arial12formatLeft;
    public WritableCellFormat arial12formatLeftRed;
    public WritableCellFormat arial12formatLeftBlue;
    private File file;
    private Context context;
    private List<NfcDataDetail> nfcDataList;
    private LoggerStopData loggerStopData;
    private NFCAlarmLimit nfcAlarmLimit;
    private File image;

    /**
     * Builds the whole workbook in one pass and returns true once it is written. Any exception
     * inside the try block is printed and turns into false. The workbook is closed on both paths.
     */
    public boolean createNfcExcel3(){
        // These reads run before the try block, so a null loggerStopData, a null start delay or a
        // null context here throws to the caller instead of returning false.
        String loggerSerial = loggerStopData.getLoggerSerial();
        // Probe type and start mode are fixed resource strings and are not read from
        // loggerStopData.
        String probeType = context.getString(R.string.logger_temp_prob0);
        String startModeStr = context.getString(R.string.logger_set_stop_manual);
        String startDelayStr = loggerStopData.getStartDelay();
        if (startDelayStr.equals(context.getString(R.string.logger_start_no_delay))) {
            startDelayStr = context.getString(R.string.logger_start_delay_no);
        }
        String intervalStr = loggerStopData.getSamplingInterval();
        String unit = loggerStopData.getUnit();
        String duration = loggerStopData.getSamplingDuration();
        int logger_count = loggerStopData.getSamplingCount();
        String minValue = loggerStopData.getMinTemp();
        String maxValue = loggerStopData.getMaxTemp();
        int ledStatus = loggerStopData.getLedFlashing();
        String ledStatusTemp = context.getString(R.string.nfc_led_flash_no);
        // Only 0, 1, 2, 3 and 6 are mapped. Every other value, including 4 and 5, keeps the
        // no-flash text set just above.
        switch (ledStatus) {
            case 0:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_no);
                break;
            case 1:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_10);
                break;
            case 2:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_20);
                break;
            case 3:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_30);
                break;
            case 6:
                ledStatusTemp = context.getString(R.string.nfc_led_flash_60);
                break;
        }
        // Must run before any cell is written, because every Label below reads one of the arial*
        // format fields.
        format();
        WritableWorkbook workbook = null;//创建工作簿
        try {
            // Creating the workbook does not put anything on disk yet; the content reaches the
            // file only through workbook.write() at the end.
            workbook = Workbook.createWorkbook(file);//创建可写入的Excel工作簿
            WritableSheet sheet = workbook.createSheet(context.getString(R.string.chartdata), 0);//创建Sheet表
            //生成图片
            if(image != null && loggerStopData.getStorageType() != 2){//新增图片
                WritableSheet sheet2 = workbook.createSheet(context.getString(R.string.logger_data_graph), 1);//创建Sheet表
                // The image is anchored at column 2, row 2 and spans 10 columns by 20 rows. jxl
                // reads the file as a PNG.
                WritableImage img = new WritableImage(2, 2, 10, 20, image);
                sheet2.addImage(img);
            }
            // Column widths are in characters, so each of the seven columns is 50 characters wide.
            sheet.setColumnView(0, 50);//设置每一列的宽度
            sheet.setColumnView(1, 50);//设置每一列的宽度
            sheet.setColumnView(2, 50);//设置每一列的宽度
            sheet.setColumnView(3, 50);//设置每一列的宽度
            sheet.setColumnView(4, 50);//设置每一列的宽度
            sheet.setColumnView(5, 50);//设置每一列的宽度
            sheet.setColumnView(6, 50);//设置每一列的宽度
            String info = context.getString(R.string.logger_export_title);//标题
            sheet.addCell(new Label(0, 0, info, arial18formatCenter));//写入标题
            // mergeCells takes (first column, first row, last column, last row). Here the title
            // spans columns 0 to 6 of row 0.
            sheet.mergeCells(0, 0, 6, 0);
            // Row heights are in 1/20 of a point: 500 gives 25 pt, 450 gives 22.5 pt, 400 gives 20
            // pt and 350 gives 17.5 pt.
            sheet.setRowView(0, 500);//设置行高
            String str = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            String outTime = context.getString(R.string.logger_export_time);//导出时间
            sheet.addCell(new Label(0, 1, outTime + str, arial16formatRight));
            sheet.mergeCells(0, 1, 6, 1);
            sheet.setRowView(1, 450);
            //设备信息
            String deviceInfo = context.getString(R.string.logger_device_information);
            sheet.addCell(new Label(0, 2, deviceInfo, arial16formatLeft));
            sheet.mergeCells(0, 2, 6, 2);
            sheet.setRowView(2, 450);
            //设备型号
            String deviceTypeTxt = context.getString(R.string.logger_device_type);
            sheet.addCell(new Label(0, 3, deviceTypeTxt, arial14formatLeft));
            String deviceName = LoggerTypeUtil.getDeviceType(loggerStopData.getLoggerType(), loggerStopData.getLoggerProperty(),loggerStopData.getCustomType());
            sheet.addCell(new Label(1, 3, deviceName, arial14formatLeft));
            // This blank filler is merged across columns 2 to 4 so that the second label/value
            // pair of the row lands in columns 5 and 6. A merged range keeps only the content of
            // its top-left cell.
            sheet.addCell(new Label(2, 3, "    ", arial14formatLeft));
            sheet.mergeCells(2, 3, 4, 3);//合并指定的单元格并居中显示
            //探头类型
            String probeTypeStr = context.getString(R.string.logger_prob_type);
            sheet.addCell(new Label(5, 3, probeTypeStr, arial14formatLeft));
            // With more than one probe the value names two quantities. Humidity probes pair
            // temperature with the second parameter; otherwise both parts say temperature.
            if(LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1){//双探头
                if(LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())){
                    sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_dap) + probeType,
                            arial14formatLeft));
                }else{
                    sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + "&" + context.getString(R.string.prob_para_tem) + probeType,
                            arial14formatLeft));
                }
            }else{//单探头
                sheet.addCell(new Label(6, 3, context.getString(R.string.prob_para_tem) + probeType, arial14formatLeft));
            }
            sheet.setRowView(3, 400);
            //序列号
            String loggerSerialSt = context.getString(R.string.logger_export_serial);
            sheet.addCell(new Label(0, 4, loggerSerialSt, arial14formatLeft));
            sheet.addCell(new Label(1, 4, loggerSerial, arial14formatLeft));
            sheet.addCell(new Label(2, 4, "    ", arial14formatLeft));
            sheet.mergeCells(2, 4, 4, 4);//合并指定的单元格并居中显示
            //版本号
            String firmwareVersion = context.getString(R.string.firmware_version)+ "：";
            sheet.addCell(new Label(5, 4, firmwareVersion, arial14formatLeft));
            sheet.addCell(new Label(6, 4, loggerStopData.getFirmwareVersion(), arial14formatLeft));
            sheet.setRowView(4, 400);
            // 时间基准
            String timeZone = context.getString(R.string.logger_export_time_base);
            sheet.addCell(new Label(0, 5, timeZone, arial14formatLeft));
            String timeZoneStr = loggerStopData.getTimeZone();
            sheet.addCell(new Label(1, 5, timeZoneStr, arial14formatLeft));
            sheet.addCell(new Label(2, 5, "    ", arial14formatLeft));
            sheet.mergeCells(2, 5, 4, 5);
            // Single-space labels fill the unused right-hand pair, so every column on the row
            // carries the same format.
            sheet.addCell(new Label(5, 5, " " , arial14formatLeft));
            sheet.addCell(new Label(6, 5, " ", arial14formatLeft));
            sheet.setRowView(5, 400);
            //行程信息
            String trip = context.getString(R.string.logger_export_trip_information);
            sheet.addCell(new Label(0, 6, trip, arial16formatLeft));
            sheet.mergeCells(0, 6, 6, 6);
            sheet.setRowView(6, 450);
            //ID行程描述
            String tripIdDescription = context.getString(R.string.logger_export_trip_description);
            sheet.addCell(new Label(0, 7,tripIdDescription, arial14formatLeft));
            sheet.addCell(new Label(1, 7,loggerStopData.getTripInformation(), arial14formatLeft));
            // The trip description gets the whole width from column 1 to 6 because it can be
            // longer than one value cell.
            sheet.mergeCells(1, 7, 6, 7);
            sheet.setRowView(7, 400);
            //配置信息
            String config = context.getString(R.string.logger_config_information);
            sheet.addCell(new Label(0, 8, config, arial16formatLeft));
            sheet.mergeCells(0, 8, 6, 8);
            sheet.setRowView(8, 450);
            //开始模式
            String startMode = context.getString(R.string.logger_export_start_mode);
            sheet.addCell(new Label(0, 9, startMode, arial14formatLeft));
            sheet.addCell(new Label(1, 9, startModeStr, arial14formatLeft));
            sheet.addCell(new Label(2, 9, "    ", arial14formatLeft));
            sheet.mergeCells(2, 9, 4, 9);
            //开始延时
            String delaytime = context.getString(R.string.logger_export_start_delay);
            sheet.addCell(new Label(5, 9, delaytime, arial14formatLeft));
            sheet.addCell(new Label(6, 9, startDelayStr, arial14formatLeft));
            sheet.setRowView(9, 400);
            //采样周期
            String logInterval = context.getString(R.string.nfc_sampling_interval)+ "：";
            sheet.addCell(new Label(0, 10, logInterval, arial14formatLeft));
            sheet.addCell(new Label(1, 10, intervalStr, arial14formatLeft));
            sheet.addCell(new Label(2, 10, "    ", arial14formatLeft));
            sheet.mergeCells(2, 10, 4, 10);
            sheet.addCell(new Label(5, 10, context.getString(R.string.logger_export_log_interval), arial14formatLeft));
            sheet.addCell(new Label(6, 10, loggerStopData.getLoggerInterval(), arial14formatLeft));
            sheet.setRowView(10, 400);
            //记录类型
            String dataTypeStr = context.getString(R.string.nfc_data_type)+"：";
            sheet.addCell(new Label(0, 11, dataTypeStr, arial14formatLeft));
            sheet.addCell(new Label(1, 11, loggerStopData.getDataType(), arial14formatLeft));
            sheet.addCell(new Label(2, 11, "    ", arial14formatLeft));
            sheet.mergeCells(2, 11, 4, 11);
            //存储策略
            String dataStorageTypeStr = context.getString(R.string.nfc_data_storage_type)+"：";
            sheet.addCell(new Label(5, 11, dataStorageTypeStr, arial14formatLeft));
            sheet.addCell(new Label(6, 11, NfcDataStorageTypeUtil.getStrDataStorageType(context, loggerStopData.getStorageType()), arial14formatLeft));
            sheet.setRowView(11, 400);
            //LED 状态
            String ledStatusStr = context.getString(R.string.nfc_logger_led)+"：";
            sheet.addCell(new Label(0, 12, ledStatusStr, arial14formatLeft));
            sheet.addCell(new Label(1, 12, ledStatusTemp, arial14formatLeft));
            sheet.addCell(new Label(2, 12, "    ", arial14formatLeft));
            sheet.mergeCells(2, 12, 4, 12);
            sheet.addCell(new Label(5, 12, " ", arial14formatLeft));
            sheet.addCell(new Label(6, 12, " ", arial14formatLeft));
            sheet.setRowView(12, 400);
            //报警信息
            int currRow = 13;
            String alarmZone = context.getString(R.string.logger_export_alarm_zone);
            sheet.addCell(new Label(0, currRow, alarmZone, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, context.getString(R.string.logger_export_allow_time), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, context.getString(R.string.content_alarm_type), arial14formatLeft));
            sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_export_total_time), arial14formatLeft));
            sheet.addCell(new Label(4, currRow, context.getString(R.string.content_logger_started), arial14formatLeft));
            sheet.addCell(new Label(5, currRow, context.getString(R.string.logger_export_violations), arial14formatLeft));
            sheet.addCell(new Label(6, currRow, context.getString(R.string.logger_export_status), arial14formatLeft));
            sheet.setRowView(currRow, 450);
            // These start values sit outside any expected reading, so no data cell is coloured
            // when no limit narrows them. Upper limits keep the smallest value and lower limits
            // keep the largest. For example, upper limits of 8 and 25 give alarmMaxLimit 8.
            double alarmMaxLimit = 400;
            double alarmMinLimit = -400;
            // Each case falls through on purpose. limitNum n writes n rows, from T(n-1) down to
            // T0. For example, limitNum 3 writes T2, T1 and T0 on rows 14, 15 and 16. A value
            // above 6 matches no case and writes no rows, and the "no alarm" row is not written
            // either.
            if(nfcAlarmLimit.getLimitNum() > 0){
                switch (nfcAlarmLimit.getLimitNum()){
                    case 6: //t5报警
                        currRow++;
                        int t5Status = nfcAlarmLimit.getT5Status();
                        WritableCellFormat format = arial12formatLeft;
                        String statusStr = "OK";
                        // A row is coloured only while its limit is in alarm: red for an upper
                        // limit and blue for a lower one. Otherwise it keeps the plain format.
                        if(t5Status != 0){
                            statusStr = "Alarm";
                            if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format = arial12formatLeftRed;
                            }else{
                                format = arial12formatLeftBlue;
                            }
                        }
                        String t5StartTime = nfcAlarmLimit.getT5StartTime();
                        String t5Duration = nfcAlarmLimit.getT5StatusDuration();
                        String t5TempLimit = nfcAlarmLimit.getT5TempLimit();
                        // The limit direction is found by comparing the stored name with the
                        // localized "up" string. Any other name is treated as a lower limit.
                        String t5TempLimitDt = nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        // Every value is written as a Label, so counts and temperatures become
                        // text cells, not numeric cells.
                        String t5ViolationTimes = "" + nfcAlarmLimit.getT5StatusCount();
                        sheet.addCell(new Label(0, currRow, "T5：" + t5TempLimitDt + "  " + t5TempLimit, format));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT5TempLimitDelay(), format));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT5TempLimitType(), format));
                        sheet.addCell(new Label(3, currRow, t5Duration, format));
                        sheet.addCell(new Label(4, currRow, t5StartTime, format));
                        sheet.addCell(new Label(5, currRow, t5ViolationTimes, format));
                        sheet.addCell(new Label(6, currRow, statusStr, format));
                        // The parsed limit feeds the colour bounds used for the data rows further
                        // down.
                        double t5AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t5TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t5AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t5AlarmLimit;
                            }
                        }else{
                            if(t5AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t5AlarmLimit;
                            }
                        }
                    // There is no break before this case, so limitNum 6 continues into T4 and the
                    // cases below it.
                    case 5://t4报警
                        currRow++;
                        int t4Status = nfcAlarmLimit.getT4Status();
                        WritableCellFormat format1 = arial12formatLeft;
                        String statusStr1 = "OK";
                        if(t4Status != 0){
                            statusStr1 = "Alarm";
                            if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format1 = arial12formatLeftRed;
                            }else{
                                format1 = arial12formatLeftBlue;
                            }
                        }
                        String t4StartTime = nfcAlarmLimit.getT4StartTime();
                        String t4Duration = nfcAlarmLimit.getT4StatusDuration();
                        String t4TempLimit = nfcAlarmLimit.getT4TempLimit();
                        String t4TempLimitDt = nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t4ViolationTimes = "" + nfcAlarmLimit.getT4StatusCount();
                        sheet.addCell(new Label(0, currRow, "T4：" + t4TempLimitDt + "  " + t4TempLimit, format1));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT4TempLimitDelay(), format1));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT4TempLimitType(), format1));
                        sheet.addCell(new Label(3, currRow, t4Duration, format1));
                        sheet.addCell(new Label(4, currRow, t4StartTime, format1));
                        sheet.addCell(new Label(5, currRow, t4ViolationTimes, format1));
                        sheet.addCell(new Label(6, currRow, statusStr1, format1));
                        double t4AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t4TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t4AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t4AlarmLimit;
                            }
                        }else{
                            if(t4AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t4AlarmLimit;
                            }
                        }
                    case 4://t3报警
                        currRow++;
                        int t3Status = nfcAlarmLimit.getT3Status();
                        WritableCellFormat format2 = arial12formatLeft;
                        String statusStr2 = "OK";
                        if(t3Status != 0){
                            statusStr2 = "Alarm";
                            if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format2 = arial12formatLeftRed;
                            }else{
                                format2 = arial12formatLeftBlue;
                            }
                        }
                        String t3StartTime = nfcAlarmLimit.getT3StartTime();
                        String t3Duration = nfcAlarmLimit.getT3StatusDuration();
                        String t3TempLimit = nfcAlarmLimit.getT3TempLimit();
                        String t3TempLimitDt = nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t3ViolationTimes = "" + nfcAlarmLimit.getT3StatusCount();
                        sheet.addCell(new Label(0, currRow, "T3：" + t3TempLimitDt + "  " + t3TempLimit, format2));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT3TempLimitDelay(), format2));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT3TempLimitType(), format2));
                        sheet.addCell(new Label(3, currRow, t3Duration, format2));
                        sheet.addCell(new Label(4, currRow, t3StartTime, format2));
                        sheet.addCell(new Label(5, currRow, t3ViolationTimes, format2));
                        sheet.addCell(new Label(6, currRow, statusStr2, format2));
                        double t3AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t3TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t3AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t3AlarmLimit;
                            }
                        }else{
                            if(t3AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t3AlarmLimit;
                            }
                        }
                    case 3://t2报警
                        currRow++;
                        int t2Status = nfcAlarmLimit.getT2Status();
                        WritableCellFormat format3 = arial12formatLeft;
                        String statusStr3 = "OK";
                        if(t2Status != 0){
                            statusStr3 = "Alarm";
                            if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format3 = arial12formatLeftRed;
                            }else{
                                format3 = arial12formatLeftBlue;
                            }
                        }
                        String t2StartTime = nfcAlarmLimit.getT2StartTime();
                        String t2Duration = nfcAlarmLimit.getT2StatusDuration();
                        String t2TempLimit = nfcAlarmLimit.getT2TempLimit();
                        String t2TempLimitDt = nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t2ViolationTimes = "" + nfcAlarmLimit.getT2StatusCount();
                        sheet.addCell(new Label(0, currRow, "T2：" + t2TempLimitDt + "  " + t2TempLimit, format3));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT2TempLimitDelay(), format3));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT2TempLimitType(), format3));
                        sheet.addCell(new Label(3, currRow, t2Duration, format3));
                        sheet.addCell(new Label(4, currRow, t2StartTime, format3));
                        sheet.addCell(new Label(5, currRow, t2ViolationTimes, format3));
                        sheet.addCell(new Label(6, currRow, statusStr3, format3));
                        double t2AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t2TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t2AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t2AlarmLimit;
                            }
                        }else{
                            if(t2AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t2AlarmLimit;
                            }
                        }
                    case 2://t1报警
                        currRow++;
                        int t1Status = nfcAlarmLimit.getT1Status();
                        WritableCellFormat format4 = arial12formatLeft;
                        String statusStr4 = "OK";
                        if(t1Status != 0){
                            statusStr4 = "Alarm";
                            if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format4 = arial12formatLeftRed;
                            }else{
                                format4 = arial12formatLeftBlue;
                            }
                        }
                        String t1StartTime = nfcAlarmLimit.getT1StartTime();
                        String t1Duration = nfcAlarmLimit.getT1StatusDuration();
                        String t1TempLimit = nfcAlarmLimit.getT1TempLimit();
                        String t1TempLimitDt = nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t1ViolationTimes = "" + nfcAlarmLimit.getT1StatusCount();
                        sheet.addCell(new Label(0, currRow, "T1：" + t1TempLimitDt + "  " + t1TempLimit, format4));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT1TempLimitDelay(), format4));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT1TempLimitType(), format4));
                        sheet.addCell(new Label(3, currRow, t1Duration, format4));
                        sheet.addCell(new Label(4, currRow, t1StartTime, format4));
                        sheet.addCell(new Label(5, currRow, t1ViolationTimes, format4));
                        sheet.addCell(new Label(6, currRow, statusStr4, format4));
                        double t1AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t1TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t1AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t1AlarmLimit;
                            }
                        }else{
                            if(t1AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t1AlarmLimit;
                            }
                        }
                    case 1://t0报警
                        currRow++;
                        int t0Status = nfcAlarmLimit.getT0Status();
                        WritableCellFormat format6 = arial12formatLeft;
                        String statusStr6 = "OK";
                        if(t0Status != 0){
                            statusStr6 = "Alarm";
                            if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                format6 = arial12formatLeftRed;
                            }else{
                                format6 = arial12formatLeftBlue;
                            }
                        }
                        String t0StartTime = nfcAlarmLimit.getT0StartTime();
                        String t0Duration = nfcAlarmLimit.getT0StatusDuration();
                        String t0TempLimit = nfcAlarmLimit.getT0TempLimit();
                        String t0TempLimitDt = nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up)) ? context.getString(R.string.nfc_export_limit_up) : context.getString(R.string.nfc_export_limit_low);
                        String t0ViolationTimes = "" + nfcAlarmLimit.getT0StatusCount();
                        sheet.addCell(new Label(0, currRow, "T0：" + t0TempLimitDt + "  " + t0TempLimit, format6));
                        sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT0TempLimitDelay(), format6));
                        sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT0TempLimitType(), format6));
                        sheet.addCell(new Label(3, currRow, t0Duration, format6));
                        sheet.addCell(new Label(4, currRow, t0StartTime, format6));
                        sheet.addCell(new Label(5, currRow, t0ViolationTimes, format6));
                        sheet.addCell(new Label(6, currRow, statusStr6, format6));
                        double t0AlarmLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(t0TempLimit, loggerStopData.getUnit());
                        if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                            if(t0AlarmLimit < alarmMaxLimit){
                                alarmMaxLimit = t0AlarmLimit;
                            }
                        }else{
                            if(t0AlarmLimit > alarmMinLimit) {
                                alarmMinLimit = t0AlarmLimit;
                            }
                        }
                    // Reached by fall-through from every case; nothing more is written here.
                    default:
                }
            }else{
                // This branch is only for limitNum 0 or below. It writes a single "no alarm" row
                // with empty cells in columns 1 to 6, so the table still has a body row.
                currRow++;
                sheet.addCell(new Label(0, currRow, context.getString(R.string.logger_export_no_alarm), arial12formatLeft));
                sheet.addCell(new Label(1, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(2, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(3, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(4, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(5, currRow, "", arial12formatLeft));
                sheet.addCell(new Label(6, currRow, "", arial12formatLeft));
                sheet.setRowView(currRow, 400);
            }
            //空一行
            currRow++;
            //t5/t4第一次触发
            if(nfcAlarmLimit.getLimitNum() > 0){
                // One row has already been skipped above, which leaves a blank row before this
                // table. This table needs protocol version 21 or higher. parseInt throws on a null
                // or non-numeric version; the catch block then turns that into false after the
                // sheet is partly built.
                if(Integer.parseInt(loggerStopData.getProtocolVersion()) >= 21){
                    // The header is written only if at least one limit has triggered. Without this
                    // check an empty table with only a header would appear.
                    if(nfcAlarmLimit.getT5StatusCount() != 0 || nfcAlarmLimit.getT4StatusCount() != 0 || nfcAlarmLimit.getT3StatusCount() != 0 ||
                            nfcAlarmLimit.getT2StatusCount() != 0 || nfcAlarmLimit.getT1StatusCount() != 0 || nfcAlarmLimit.getT0StatusCount() != 0){
                        currRow++;
                        sheet.addCell(new Label(0, currRow, context.getString(R.string.logger_export_alarm_zone), arial14formatLeft));
                        sheet.addCell(new Label(1, currRow, context.getString(R.string.nfc_alarm_first_duration_file), arial14formatLeft));
                        sheet.addCell(new Label(2, currRow, context.getString(R.string.nfc_alarm_first_statics_file), arial14formatLeft));
                        sheet.setRowView(currRow, 450);
                        // The same fall-through order as the alarm table, from T(limitNum-1) down
                        // to T0. Each row is added only if that limit has a non-zero count, so
                        // rows can be skipped without leaving gaps.
                        switch (nfcAlarmLimit.getLimitNum()){
                            case 6://t5报警
                                if(nfcAlarmLimit.getT5StatusCount() != 0){
                                    currRow++;
                                    String t5TempLimit = nfcAlarmLimit.getT5TempLimit();
                                    String t5TempLimitDt = "";
                                    // The format starts blue and becomes red for an upper limit.
                                    // It is reset to plain when the limit is no longer in alarm,
                                    // even though it has triggered before.
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT5TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t5TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t5TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT5Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T5：" + t5TempLimitDt + "  " + t5TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT5StatusFirstDuration(), format));
                                    // The first trigger value is followed by the data type in
                                    // parentheses.
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT5StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 5://t4第一次触发
                                if(nfcAlarmLimit.getT4StatusCount() != 0){
                                    currRow++;
                                    String t4TempLimit = nfcAlarmLimit.getT4TempLimit();
                                    String t4TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT4TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t4TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t4TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT4Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T4：" + t4TempLimitDt + "  " + t4TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT4StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT4StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 4://t3第一次触发
                                if(nfcAlarmLimit.getT3StatusCount() != 0){
                                    currRow++;
                                    String t3TempLimit = nfcAlarmLimit.getT3TempLimit();
                                    String t3TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT3TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t3TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t3TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT3Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T3：" + t3TempLimitDt + "  " + t3TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT3StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT3StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 3://t2第一次触发
                                if(nfcAlarmLimit.getT2StatusCount() != 0){
                                    currRow++;
                                    String t2TempLimit = nfcAlarmLimit.getT2TempLimit();
                                    String t2TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT2TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t2TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t2TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT2Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T2：" + t2TempLimitDt + "  " + t2TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT2StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT2StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 2://t1第一次触发
                                if(nfcAlarmLimit.getT1StatusCount() != 0){
                                    currRow++;
                                    String t1TempLimit = nfcAlarmLimit.getT1TempLimit();
                                    String t1TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT1TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t1TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t1TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT1Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T1：" + t1TempLimitDt + "  " + t1TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT1StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT1StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            case 1://t0第一次触发
                                if(nfcAlarmLimit.getT0StatusCount() != 0){
                                    currRow++;
                                    String t0TempLimit = nfcAlarmLimit.getT0TempLimit();
                                    String t0TempLimitDt = "";
                                    WritableCellFormat format = arial12formatLeftBlue;
                                    if(nfcAlarmLimit.getT0TempLimitName().equals(context.getString(R.string.nfc_limit_up))){
                                        t0TempLimitDt = context.getString(R.string.nfc_export_limit_up);
                                        format = arial12formatLeftRed;
                                    }else{
                                        t0TempLimitDt = context.getString(R.string.nfc_export_limit_low);
                                    }
                                    if(nfcAlarmLimit.getT0Status() == 0){
                                        format = arial12formatLeft;
                                    }
                                    sheet.addCell(new Label(0, currRow,"T0：" + t0TempLimitDt + "  " + t0TempLimit, format));
                                    sheet.addCell(new Label(1, currRow, nfcAlarmLimit.getT0StatusFirstDuration(), format));
                                    sheet.addCell(new Label(2, currRow, nfcAlarmLimit.getT0StatusFirstTemp() + "(" + loggerStopData.getDataType() + ")", format));
                                }
                            default:
                        }
                    }
                }
            }
            // The summary follows the last row used above. When the first-trigger table is
            // skipped, only the single blank row remains in between.
            currRow++;
            String summary = context.getString(R.string.logger_export_summary);
            sheet.addCell(new Label(0, currRow, summary, arial16formatLeft));
            sheet.mergeCells(0, currRow, 6, currRow);
            sheet.setRowView(currRow, 450);
            currRow++;
            String maxValueStr = context.getString(R.string.logger_export_highest);
            sheet.addCell(new Label(0, currRow, maxValueStr, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, maxValue, arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String minValueStr = context.getString(R.string.logger_export_lowest);
            sheet.addCell(new Label(5, currRow, minValueStr, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, minValue, arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String countValue = context.getString(R.string.nfc_sampling_count);
            sheet.addCell(new Label(0, currRow, countValue, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, "" + logger_count, arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String durationValue = context.getString(R.string.nfc_sampling_duration);
            sheet.addCell(new Label(5, currRow, durationValue, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, duration, arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String startTime = context.getString(R.string.content_logger_started_colon);
            sheet.addCell(new Label(0, currRow, startTime, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, loggerStopData.getStartTime(), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            //记录结束时间
            String stopTime = "";
            if (loggerStopData.getWorkStatus() == 9) {//已停止
                stopTime = context.getString(R.string.logger_export_stop_time);
                sheet.addCell(new Label(5, currRow, stopTime, arial14formatLeft));
            } else {//未停止
                stopTime = context.getString(R.string.nfc_last_sampling_time);
                sheet.addCell(new Label(5, currRow, stopTime, arial14formatLeft));
            }
            // The same field is shown whether the logger has stopped or not.
            sheet.addCell(new Label(6, currRow, loggerStopData.getLastSamplingTime(), arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            String pointValue = context.getString(R.string.logger_export_data_point);
            sheet.addCell(new Label(0, currRow, pointValue, arial14formatLeft));
            sheet.addCell(new Label(1, currRow, "" + loggerStopData.getLoggerCount(), arial14formatLeft));
            sheet.addCell(new Label(2, currRow, "    ", arial14formatLeft));
            sheet.mergeCells(2, currRow, 4, currRow);
            String statusStr = context.getString(R.string.nfc_work_status);
            sheet.addCell(new Label(5, currRow, statusStr, arial14formatLeft));
            sheet.addCell(new Label(6, currRow, loggerStopData.getWorkStatusStr(), arial14formatLeft));
            sheet.setRowView(currRow, 400);
            currRow++;
            sheet.addCell(new Label(0, currRow, context.getString(R.string.push_index), arial12formatCenterBlod));
            sheet.addCell(new Label(1, currRow, context.getString(R.string.logger_export_logging_time), arial12formatCenterBlod));
            // The header depends on the storage type. Type 0 gets max, min and data-type columns.
            // Type 2 gets trigger, max, min and data-type columns. Any other type gets a single
            // temperature column. The data rows below follow the same split.
            if(loggerStopData.getStorageType() == 0){
                sheet.addCell(new Label(2, currRow, context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(4, currRow, loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }else if(loggerStopData.getStorageType() == 2){
                sheet.addCell(new Label(2, currRow, "触发值" + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(3, currRow, context.getString(R.string.logger_graph_max) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(4, currRow, context.getString(R.string.logger_graph_min) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
                sheet.addCell(new Label(5, currRow, loggerStopData.getDataType() + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }else {
                sheet.addCell(new Label(2, currRow, context.getString(R.string.logger_graph_temperature) + "(" + loggerStopData.getUnit() + ")", arial12formatCenterBlod));
            }
            sheet.setRowView(currRow, 400);
            //不高于此值的数据显示为 NC
            double detailLowestLimit;
            // The unit must equal the "℃" string exactly; any other unit uses -31, which is -35 ℃
            // converted to ℉ (-35 × 9/5 + 32 = -31).
            if(!loggerStopData.getUnit().equals("℃")){
                detailLowestLimit = -31;
            }else{
                detailLowestLimit = -35;
            }
            // Indexes are 1-based (j + 1). For storage type 2 each record takes two rows, so row
            // numbers run ahead of the index.
            for (int j = 0; j < nfcDataList.size(); j++) {
                currRow++;
                // Aggregated records: each of max, min and average gets its own NC check and its
                // own colour check against the bounds from the alarm table.
                if(loggerStopData.getStorageType() == 0){//聚合
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time = detail1.getLogTime();
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    sheet.addCell(new Label(1, currRow, time, format4));
                    double maxT = detail1.getMaxTemperature();
                    // The format is set again for every cell, so the colour of one value never
                    // carries over to the next.
                    if (maxT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(maxT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(maxT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        // Above the tightest upper limit the cell is red, below the tightest lower
                        // limit it is blue, and otherwise it is plain. Values equal to a limit
                        // stay plain.
                        sheet.addCell(new Label(2, currRow, "" + maxT, format4));
                    }
                    double minT = detail1.getMinTemperature();
                    if (minT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(3, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(minT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(minT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(3, currRow, "" + minT, format4));
                    }
                    double avgT = detail1.getAvgTemperature();
                    if (avgT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(4, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(avgT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(avgT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(4, currRow, "" + avgT, format4));
                    }
                }else if(loggerStopData.getStorageType() == 2){
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time1 = detail1.getStartLogTime();//当前行
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    // The merge covers currRow and currRow + 1, so nothing else may be written
                    // into column 0 of the second row.
                    sheet.mergeCells(0, currRow, 0, currRow + 1);//index行合并
                    sheet.addCell(new Label(1, currRow, "开始：" + time1, format4));
                    double backT = detail1.getBackTemperature();//第二行值
                    // A back value of 400 or more means there is no end reading. Both the end time
                    // and the back value are then shown as "--".
                    if(backT >= 400){
                        sheet.addCell(new Label(1, currRow + 1, "结束：--", format4));
                    }else{
                        String time2 = detail1.getEndLogTime();//另一行
                        sheet.addCell(new Label(1, currRow + 1, "结束：" + time2, format4));
                    }
                    // format4 is still the plain centre format here, so the trigger cell needs no
                    // reset before the colour checks.
                    double tri = detail1.getOverTemperature();
                    if(tri <= detailLowestLimit){
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        if(tri > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(tri < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(2, currRow, "" + tri, format4));
                    }
                    // In the "--" case the cell reuses whatever format the trigger cell left in
                    // format4.
                    if(backT >= 400){//第二行
                        sheet.addCell(new Label(2, currRow + 1, "--", format4));
                    }else{
                        if(backT <= detailLowestLimit){
                            format4 = arial12formatCenterGray;
                            sheet.addCell(new Label(2, currRow + 1, "NC", format4));
                        }else{
                            format4 = arial12formatCenter;
                            if(backT > alarmMaxLimit){//越高限 红
                                format4 = arial12formatCenterRed;
                            }else if(backT < alarmMinLimit){//越低限 蓝
                                format4 = arial12formatCenterBlue;
                            }
                            sheet.addCell(new Label(2, currRow + 1, "" + backT, format4));
                        }
                    }
                    double maxT = detail1.getMaxTemperature();
                    if (maxT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(3, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(maxT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(maxT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(3, currRow, "" + maxT, format4));
                    }
                    // Max, min and average are written only on the first row, and the merge
                    // stretches each of them over the second row.
                    sheet.mergeCells(3, currRow, 3, currRow + 1);//合并单元格  第四列
                    double minT = detail1.getMinTemperature();
                    if (minT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(4, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(minT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(minT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(4, currRow, "" + minT, format4));
                    }
                    sheet.mergeCells(4, currRow, 4, currRow + 1);//第五列 合并
                    double avgT = detail1.getAvgTemperature();
                    if (avgT <= detailLowestLimit) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(5, currRow, "NC", format4));
                    } else {
                        format4 = arial12formatCenter;
                        if(avgT > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(avgT < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(5, currRow, "" + avgT, format4));
                    }
                    sheet.mergeCells(5, currRow, 5, currRow + 1);//第六列 合并
                    // Sets the height of the first row. The second row gets its height from the
                    // shared setRowView after this branch.
                    sheet.setRowView(currRow, 350);
                    // Moves past the second row of the pair, so the loop's own increment starts
                    // the next record on a fresh row.
                    currRow++;
                }
                else{//普通
                    // Plain records: one row each with the index, the time and a single reading.
                    WritableCellFormat format4 = arial12formatCenter;
                    NfcDataDetail detail1 = nfcDataList.get(j);
                    String time = detail1.getLogTime();
                    sheet.addCell(new Label(0, currRow, "" + (j + 1), format4));
                    sheet.addCell(new Label(1, currRow, time, format4));
                    double t1 = detail1.getTemperature();
                    // Plain records use a fixed -100 cut-off for NC, whatever the unit, rather
                    // than detailLowestLimit.
                    if (t1 <= -100) {
                        format4 = arial12formatCenterGray;
                        sheet.addCell(new Label(2, currRow, "NC", format4));
                    } else {
                        if(t1 > alarmMaxLimit){//越高限 红
                            format4 = arial12formatCenterRed;
                        }else if(t1 < alarmMinLimit){//越低限 蓝
                            format4 = arial12formatCenterBlue;
                        }
                        sheet.addCell(new Label(2, currRow, "" + t1, format4));
                    }

                }
                // For storage type 2 this applies to the second row of the pair, because currRow
                // was advanced inside that branch.
                sheet.setRowView(currRow, 350);
            }
            // Only this call puts the content into the file. It must come before close(), which
            // the finally block does on every path.
            workbook.write();//写入数据
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // A failure while closing is only printed. It does not change the value that has
            // already been returned.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
