package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.TempData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ExportExcelUtil {
    private File file;
    private List<TempData> dataList = new ArrayList<>();

    private String deviceName;
    private String deviceType;
    private String deviceGuid;
    private String limit;
    private String value;
    private Context context;


    public boolean createExcelAccumulate() {
        //格式化文件
        format();
        WritableWorkbook wwb = null;
        try {

            // 创建Excel工作簿
            wwb = Workbook.createWorkbook(file);

            // 添加第一个工作表并设置第一个Sheet的名字
            WritableSheet sheet = wwb.createSheet(context.getString(R.string.chartdata), 0);
            //设置列的宽度
            sheet.setColumnView(0, 10);
            sheet.setColumnView(1, 30);
            sheet.setColumnView(2, 30);

            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            //获取温度单位
            String temperatureUnit = sharedPreferences.getString("temperature_unit",context.getString(R.string.temperature_unit_c));
            //表头的内容----设备信息
            String[] deviceInfo = {"设备名称：","设备类型：", "GUID：","临界值：",  "积温："};
            // Must stay index-aligned with deviceInfo: the label in column 0 and its value in
            // column 1 share a row.
            String[] values = {deviceName,deviceType, deviceGuid, limit, value};

            Label deviceInfoLabel;
            Label valuesLabel;
            // Rows 0 to 4 hold the device info, row 5 stays empty as a gap, row 6 holds the column
            // titles and data starts at row 7.
            for (int i = 0; i < deviceInfo.length; i++) {
                //添加名称
                deviceInfoLabel = new Label(0, i, deviceInfo[i], arial12formatCenterBlod);
                sheet.addCell(deviceInfoLabel);
                //添加内容
                valuesLabel = new Label(1, i, values[i], arial12formatCenterBlod);
                sheet.addCell(valuesLabel);
                sheet.setRowView(i, 400);
            }



            // 以及表格头
            String[] title = {context.getString(R.string.push_index),"日期", "日平均气温(" + temperatureUnit + ")"};
            Label label;
            for (int i = 0; i < title.length; i++) {
                // Label(x,y,z) 代表单元格的第x+1列，第y+1行, 内容z
                // 在Label对象的子对象中指明单元格的位置和内容
                label = new Label(i, 6, title[i],  arial12formatCenterBlod);
                // 将定义好的单元格添加到工作表中
                sheet.addCell(label);
                sheet.setRowView(6, 400);
            }

            Label labelNum;
            Label labelDate;
            Label labelTemperature;
            // Row index and sequence number both advance per entry: the first entry goes to row 7
            // with number "1", the second to row 8 with "2".
            for (int i = 0, m = 1; i < dataList.size(); i++, m++) {

                String date = dataList.get(i).getTime();
                float temperature = dataList.get(i).getTemperature();

                //添加序号
                labelNum = new Label(0, i + 7, m + "",  arial12formatCenter);
                sheet.addCell(labelNum);

                //添加日期
                labelDate = new Label(1, i + 7, date, arial12formatCenter);
                sheet.addCell(labelDate);

                //添加温度
                labelTemperature = new Label(2, i + 7, temperature + "", arial12formatCenter);
                sheet.addCell(labelTemperature);

                sheet.setRowView(i + 7, 350);
            }

            //写入数据
            wwb.write();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing happens even when writing failed; a close failure is only logged and does
            // not change the returned result.
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    public WritableCellFormat arial12formatCenter;
    public WritableCellFormat arial12formatCenterBlod;

}
