/*
 * Turns a raw configuration byte array read from a logger into compensation values and display
 * strings on a LoggerStopData. parseLoggerData picks the parser by exact device type string:
 * "0xE002" goes to parseH1ToH4 and "0xE001" goes to handleDR230Special. Any other type leaves the
 * data object untouched. Both parsers read the same compensation offsets and the same limit
 * offsets 414 to 425, but they store those limits in different fields and test them against
 * different sentinel values. The class holds no changing state and is reached through INSTANCE.
 */
package com.torritro.f.ch.bleLogger.data.activity;

import android.content.Context;

import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil;

/**
 * DR230配置帮助类，封装DR230设备的特定配置逻辑
 * 根据设备类型解析报警参数
 */
public final class Dr230ConfigHelper {

    /**
     * Created when the class loads; the private constructor below makes it the only instance.
     */
    public static final Dr230ConfigHelper INSTANCE = new Dr230ConfigHelper();

    private Dr230ConfigHelper() {
    }

    /**
     * 按编号解析 H1/H2/H3/H4 报警阈值与补偿
     * @param loggerStopData 数据模型
     * @param readConfigData 配置数据
     * @param unit 温度单位
     * @param context 上下文
     */
    public final void parseH1ToH4(
            LoggerStopData loggerStopData,
            byte[] readConfigData,
            String unit,
            Context context
    ) {
        // 温度补偿
        loggerStopData.setCh1TempComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[78], readConfigData[79]}
                )
        );
        // 湿度补偿
        loggerStopData.setCh1HumComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[94], readConfigData[95]}
                )
        );

        // 温度阈值
        double temp1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                new byte[]{readConfigData[414], readConfigData[415]}
        );
        // readConfigData must hold at least 426 bytes, since the highest index read here is 425; a
        // shorter array throws ArrayIndexOutOfBoundsException. Only a decoded value exactly equal
        // to invalidTemp becomes the dash placeholder, so with unit "°C" it reads "-- °C", while
        // 12.5 reads "12.5 °C".
        if (temp1 == INSTANCE.getInvalidTemp()) {
            loggerStopData.h2 = "-- " + unit;
        } else {
            loggerStopData.h2 = temp1 + " " + unit;
        }


        // Bytes 416 and 417 fill h1 while bytes 414 and 415 filled h2, so the field numbering does
        // not follow byte order; the same holds for h4 and h3 below.
        double temp2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                new byte[]{readConfigData[416], readConfigData[417]}
        );
        if (temp2 == INSTANCE.getInvalidTemp()) {
            loggerStopData.h1 = "-- " + unit;
        } else {
            loggerStopData.h1 = temp2 + " " + unit;
        }


        double temp3 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                new byte[]{readConfigData[422], readConfigData[423]}
        );
        if (temp3 == INSTANCE.getInvalidTemp()) {
            loggerStopData.h4 = "-- " + unit;
        } else {
            loggerStopData.h4 = temp3 + " " + unit;
        }


        double temp4 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                new byte[]{readConfigData[424], readConfigData[425]}
        );
        if (temp4 == INSTANCE.getInvalidTemp()) {
            loggerStopData.h3 = "-- " + unit;
        } else {
            loggerStopData.h3 = temp4 + " " + unit;
        }

    }

    /**
     * This is the sentinel compared with == in parseH1ToH4. INSTANCE.getInvalidTemp() reads this
     * same field there, because INSTANCE is the only instance.
     */
    private final double invalidTemp = 3276.6;

    public final double getInvalidTemp() {
        return invalidTemp;
    }



    // DR230特殊解析
    private void handleDR230Special(LoggerStopData loggerStopData, byte[] readConfigData, String unit, Context context) {
        // 补偿量
        loggerStopData.setCh1TempComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[78], readConfigData[79]}
                )
        );
        // Together with the reads below, this method indexes up to byte 435, so readConfigData
        // must hold at least 436 bytes.
        loggerStopData.setCh1HumComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[94], readConfigData[95]}
                )
        );
        // The channel 2 compensation pairs sit at bytes 432 to 435, after the channel 2 limit and
        // delay block.
        loggerStopData.setCh2TempComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[432], readConfigData[433]}
                )
        );
        loggerStopData.setCh2HumComp(
                ConfigAlarmLimitUtil.getDoubleAlarmLimit2(
                        new byte[]{readConfigData[434], readConfigData[435]}
                )
        );
        // 温度上限值
        double ch2TempUpperLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{readConfigData[414], readConfigData[415]});
        // Unlike parseH1ToH4, this method uses 400 as the upper sentinel and -400 as the lower
        // one. The dash form has no space, giving "--°C" beside "25.0 °C".
        if (ch2TempUpperLimit == 400) {
            loggerStopData.setCh2TempUpperLimit("--" + unit);
        } else {
            loggerStopData.setCh2TempUpperLimit(ch2TempUpperLimit + " " + unit);
        }

        // 通道2 温度超上限报警延时
        loggerStopData.setCh2TempUpperLimitDelay(ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(new byte[]{readConfigData[418], readConfigData[419]})));
        // 温度下限值
        double ch2TempLowerLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{readConfigData[416], readConfigData[417]});
        // Each limit's delay comes from its own byte pair; it is converted to an int and then to
        // localized text through context.
        if (ch2TempLowerLimit == -400) {
            // 无效
            loggerStopData.setCh2TempLowerLimit("--" + unit);
        } else {
            loggerStopData.setCh2TempLowerLimit(ch2TempLowerLimit + " " + unit);
        }
        // 通道2 温度超下限报警延时
        loggerStopData.setCh2TempLowerLimitDelay(ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(new byte[]{readConfigData[420], readConfigData[421]})));
        // 湿度上限值
        double ch2HumUpperLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{readConfigData[422], readConfigData[423]});
        // Humidity limits ignore unit and always carry "%RH". They use the same 400 and -400
        // sentinels as the temperature limits.
        if (ch2HumUpperLimit == 400) {
            loggerStopData.setCh2HumUpperLimit("--%RH");
        } else {
            loggerStopData.setCh2HumUpperLimit(ch2HumUpperLimit + " %RH");
        }
        // 通道2 湿度超上限报警延时
        loggerStopData.setCh2HumUpperLimitDelay(ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(new byte[]{readConfigData[428], readConfigData[429]})));
        // 湿度下限值
        double ch2HumLowerLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{readConfigData[424], readConfigData[425]});
        if (ch2HumLowerLimit == -400) {
            loggerStopData.setCh2HumLowerLimit("--%RH");
        } else {
            loggerStopData.setCh2HumLowerLimit(ch2HumLowerLimit + " %RH");
        }
        // 通道2 湿度超下限报警延时
        loggerStopData.setCh2HumLowerLimitDelay(ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(new byte[]{readConfigData[430], readConfigData[431]})));

    }
    

    
    /**
     * 根据设备类型解析并填充DR230配置参数
     * @param deviceTypeStr 设备类型
     * @param loggerStopData 记录器停止数据对象
     * @param readConfigData 配置数据字节数组
     * @param unit 温度单位
     * @param context 上下文
     */
    public final void parseLoggerData(String deviceTypeStr, LoggerStopData loggerStopData, byte[] readConfigData, String unit, Context context) {
        // deviceTypeStr must not be null, since equals is called on it. The match is exact and
        // case-sensitive, so "0xe002" selects neither parser.
        if (deviceTypeStr.equals("0xE002")) {
            parseH1ToH4(loggerStopData, readConfigData, unit, context);

        } else if (deviceTypeStr.equals("0xE001")) {
            // Only this branch fills the channel 2 fields and alarm delays; the "0xE002" branch
            // writes h1 to h4 instead.
            handleDR230Special(loggerStopData, readConfigData, unit, context);
        }
    }
    
}
