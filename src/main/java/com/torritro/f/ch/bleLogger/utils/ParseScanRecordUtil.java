/*
 * Turns a raw BLE advertisement from a data logger into a LoggerDevice that holds its type, name,
 * work status, readings, battery, alarm flags and a packed date. getDevice first asks
 * isNewBleModule whether the record starts with one fixed seven-byte prefix. Records that match
 * are decoded with the old-module layout at fixed offsets. All other records use the new-module
 * layout, whose offsets shift with the lengths of the leading field and the name field. Both
 * layouts read a small payload copied through copyRange, which zero-fills past the end of the
 * record so fixed indexes never throw. getDeviceNameFromScanRecord is a separate walker that
 * returns the advertised local name.
 */
package com.torritro.f.ch.bleLogger.utils;

import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.util.log.AppLogger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import unnamed.BleDataUtils;
import unnamed.BleScanRecord;

public class ParseScanRecordUtil {

    // 不活动状态
    public static final int STATUS_INACTIVE = 1;
    // 设置完成
    public static final int STATUS_CONFIG_COMPLETE = 3;
    // 等待开始
    public static final int STATUS_WAIT_START = 4;
    // 启动延时
    public static final int STATUS_START_DELAY = 5;
    // 启动计时
    public static final int STATUS_START_TIMING = 6;
    // 正在记录
    public static final int STATUS_RECORDING = 7;
    // 暂停记录
    public static final int STATUS_PAUSE = 8;

    /**
     * Status code whose packed date is stored as the stop time.
     */
    public static final int STATUS_STOPPED = 9;


    /**
     * Gates the extra payload, battery and alarm-bit logs in the new-module path; the raw-data
     * logs print either way.
     */
    private static boolean needLog = false;

    // 解析广播数据，新模块与旧模块的数据格式不同
    public static LoggerDevice getDevice(String serial, byte[] scanRecord) {
        LoggerDevice device = new LoggerDevice();
        BleScanRecord record = BleScanRecord.parseFromBytes(scanRecord);
        byte[] bytes;
        byte localData;
        double huData;
        String type;
        if (isNewBleModule(record)) {
            bytes = record.getBytes();
            AppLogger.i("ParseScanRecordUtil", "getDevice(new) -> bleName=" + serial + ", rawData=" + BleDataUtils.bytesToHex(bytes));
            // The first byte is read as the length of the leading field, so every later offset
            // shifts with it; flagsLen 2 puts the two type bytes at 5 and 6 and starts the name at
            // 7.
            int flagsLen = byteAt(bytes, 0);
            type = LoggerTypeUtil.getType(copyRange(bytes, flagsLen + 3, flagsLen + 5));
            device.setType(type);
            // The name ends at the length byte found at flagsLen+1, plus flagsLen+2, so its size
            // is that length byte minus 3; with flagsLen 2 and a length byte of 10 the name spans
            // 7 to 14, seven bytes, and a length byte under 3 gives an empty name.
            byte[] byText = copyRange(bytes, flagsLen + 5, byteAt(bytes, flagsLen + 1) + 2 + flagsLen);
            // trim drops trailing zero bytes and spaces as well as leading ones.
            String name = new String(byText, StandardCharsets.UTF_8).trim();
            device.setName(name);
            AppLogger.i("ParseScanRecordUtil", "getDevice(new) -> type=" + type + ", name=" + name + ", nameDataLen=" + (flagsLen + 1) + ", typeOffset=" + (flagsLen + 3));

            // Fourteen payload bytes start five bytes after the name; in the example above they
            // are bytes 16 to 29, so indexes 0 to 13 below always exist, holding zero if the
            // record was short.
            byte[] data = copyRange(bytes, flagsLen + 2 + byText.length + 5, flagsLen + 2 + byText.length + 19);
            if (needLog) {
                AppLogger.i("ParseScanRecordUtil", "bleName->" + serial + "\ndata -> " + BleDataUtils.bytesToHex(data));
            }
            // 第1个字节为工作状态，暂停，计时，延时，等待，结束，不活动
            localData = data[0];
            device.setWorkStatus(localData);
            // 电池电量
            int ivBatteryValue = BleDataUtils.byteToInt(data[7]);
            //1000 0000
            //最高位表示探头出错
            int i = 128;
            // The battery byte carries flag bits above the level: 128 flags both probes, then 16
            // marks the new protocol, and the rest is stored as battery; 149 gives probe errors,
            // leaves 21, sets new protocol and stores 5.
            if (ivBatteryValue >= i) {
                device.setErrorProbe1(true);
                device.setErrorProbe2(true);
                ivBatteryValue -= i;
            } else {
                device.setErrorProbe1(false);
                device.setErrorProbe2(false);
            }
            //0001 0000: 新协议
            if (ivBatteryValue >= 16) {
                ivBatteryValue -= 16;
                device.setNewProtocol(true);
            }
            if (needLog) {
                AppLogger.d("ParseScanRecordUtil", "bleName->" + serial + "\nbattery -> " + ivBatteryValue);
            }
            device.setBattery(ivBatteryValue);
            // 设置最大温度
            double maxTem;
            // 设置最小温度
            double minTem;
            // 设置温度
            double tem;
            if ("0xD006".equals(type) || "0xD00B".equals(type)) {
                // 温度：data[2]的第4位为符号位，data[2]的低4位与data[1]组成数值，除以10
                String temStr = BleDataUtils.byteToBinaryString(data[2]);
                int signValue = BleDataUtils.parseInt(temStr.substring(3, 4), 2);
                // With binary strings 00010001 for data[2] and 00101100 for data[1], the sign
                // character is 1 and the twelve bits 0001 00101100 give 300, so tem is -30.0.
                int localValue = BleDataUtils.parseInt(temStr.substring(4, 8) + BleDataUtils.byteToBinaryString(data[1]).substring(0, 8), 2);
                if (signValue == 0) {
                    tem = localValue / 10d;
                } else {
                    tem = 0 - (localValue / 10d);
                }
                //最大温度
                signValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[9]).substring(3, 4), 2);
                localValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[9]).substring(4, 8) + BleDataUtils.byteToBinaryString(data[8]).substring(0, 8), 2);
                if (signValue == 0) {
                    maxTem = localValue / 10d;
                } else {
                    maxTem = 0 - (localValue / 10d);
                }

                // 最小温度
                signValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[11]).substring(3, 4), 2);
                localValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[11]).substring(4, 8) + BleDataUtils.byteToBinaryString(data[10]).substring(0, 8), 2);
                if (signValue == 0) {
                    minTem = localValue / 10d;
                } else {
                    minTem = 0 - (localValue / 10d);
                }

                // 湿度
                localValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[4]).substring(4, 8) + BleDataUtils.byteToBinaryString(data[3]).substring(0, 8), 2);
                // Character 3 of data[4] is the humidity sign; characters 0 and 2 are read again
                // below for the probe type: 1 when character 2 is 0, else 7 when character 0 is 1,
                // else 3.
                signValue = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[4]).substring(3, 4), 2);
                if (signValue == 0) {
                    huData = localValue / 10d;
                } else {
                    huData = 0 - (localValue / 10d);
                }
                // 探头类型
                device.setProbeType(BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[4]).substring(2, 3), 2) == 0 ? 1 : BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[4]).substring(0, 1), 2) == 1 ? 7 : 3);
                //Probe 1 出错
                if (tem == -100d) {
                    // A reading of exactly -100 flags only that probe, on top of any flag already
                    // set from battery bit 128.
                    device.setErrorProbe1(true);
                }
                //Probe 2 出错
                if (huData == -100d) {
                    device.setErrorProbe2(true);
                }
            } else {
                // 温度
                tem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[2], data[1]});
                // 湿度
                huData = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[4], data[3]});
                // Other types decode each pair through ConfigAlarmLimitUtil with the higher-index
                // byte first, the same pairing used in the branch above.
                maxTem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[9], data[8]});
                minTem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[11], data[10]});
                // For E001 and E002, the values ±3276.7 flag probe errors, battery is forced to 4
                // over the value set earlier, and probe type is 5 unless maxTem equals 2193, which
                // selects 3.
                if ("0xE001".equals(type) || "0xE002".equals(type)) {
                    if (tem == 3276.7d) {
                        device.setErrorProbe1(true);
                    }
                    if (huData == -3276.7d) {
                        device.setErrorProbe2(true);
                    }
                    device.setBattery(4);
                    if (maxTem != 2193d) {
                        device.setProbeType(5);
                    } else {
                        device.setProbeType(3);
                    }
                }
            }

            // 设置温度
            device.setTemperature(tem);
            // 湿度
            device.setHumidity(huData);
            // 最大温度
            device.setMaxTemperature(maxTem);
            // 最小温度
            device.setMinTemperature(minTem);

            // data[5] and data[6] are read as binary strings by character position, with position
            // 7 as the last character.
            String dataS = BleDataUtils.byteToBinaryString(data[5]);
            // 设置单位，第6字节的第8位为温度单位（0：摄氏，1：华氏）
            device.setUnit(dataS.substring(7, 8).equals("0") ? "℃" : "℉");
            // Any 1 in characters 0 to 4 sets the temperature limit status, and any 1 in
            // characters 5 to 6 sets the humidity one.
            if (dataS.substring(0, 5).contains("1")) {
                device.setTemLimitStatus(1);
            } else {
                device.setTemLimitStatus(0);
            }
            if (dataS.substring(5, 7).contains("1")) {
                device.setHumLimitStatus(1);
            } else {
                device.setHumLimitStatus(0);
            }

            // 第7字节
            dataS = BleDataUtils.byteToBinaryString(data[6]);
            if (needLog) {
                AppLogger.e("ParseScanRecordUtil", "alarmStatusStr -> " + dataS);
            }
            // Character 7 is the call-me flag; characters 0 to 2 or 5 raise the high alarm and
            // characters 3 to 4 or 6 raise the low alarm, so one byte can set both.
            device.setCallMe(!dataS.substring(7, 8).equals("0"));
            if (dataS.substring(0, 3).contains("1") || dataS.substring(5, 6).equals("1")) {
                device.setAlarmHighStatus(1);
            } else {
                device.setAlarmHighStatus(0);
            }
            if (dataS.substring(3, 5).contains("1") || dataS.substring(6, 7).equals("1")) {
                // 设置下限报警 ALM-L
                device.setAlarmLowStatus(1);
            } else {
                device.setAlarmLowStatus(0);
            }

            // Status is a signed byte, so only codes from 3 up carry a date; data[12] and data[13]
            // pack a seven-bit year offset from 2000 (characters 1 to 7 of data[12]), a four-bit
            // month (characters 5 to 7 of data[13], then character 0 of data[12]) and a five-bit
            // day (characters 0 to 4 of data[13]), with month and day zero-padded.
            if (localData >= STATUS_CONFIG_COMPLETE) {
                StringBuilder stringBuilder = new StringBuilder();
                int tempI = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[12]).substring(1, 8), 2);
                stringBuilder.append(tempI + 2000).append("-");
                tempI = BleDataUtils.parseInt((BleDataUtils.byteToBinaryString(data[13]).substring(5, 8) + BleDataUtils.byteToBinaryString(data[12]).substring(0, 1)), 2);
                if (tempI < 10) {
                    stringBuilder.append("0").append(tempI).append("-");
                } else {
                    stringBuilder.append(tempI).append("-");
                }
                tempI = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[13]).substring(0, 5), 2);
                if (tempI < 10) {
                    stringBuilder.append("0").append(tempI);
                } else {
                    stringBuilder.append(tempI);
                }
                String mStartTime = stringBuilder.toString();
                // The same date becomes the start time while recording, the stop time once
                // stopped, and the config time for every other status from 3 up, pause included.
                if (localData == STATUS_RECORDING) {
                    device.setStartTime(mStartTime);
                } else if (localData == STATUS_STOPPED) {
                    device.setStopTime(mStartTime);
                } else {
                    device.setConfigTime(mStartTime);
                }
            }
            // The new path keeps the serial whole and marks both module and PCB as new.
            device.setSerial(serial);
            device.setNewModule(true);
            device.setNewPCB(true);

        } else {
            bytes = record.getBytes();
            AppLogger.i("ParseScanRecordUtil", "getDevice(old) -> bleName=" + serial + ", rawData=" + BleDataUtils.bytesToHex(bytes));
            // The old layout uses fixed offsets: sixteen payload bytes from index 15, zero-filled
            // if the record is shorter.
            byte[] data = copyRange(bytes, 15, 31);

            // 第1个字节为工作状态，暂停，计时，延时，等待，结束，不活动
            localData = data[0];
            device.setWorkStatus(localData);
            // 温度、湿度
            double tem = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[2], data[1]});
            device.setTemperature(tem);
            huData = ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[4], data[3]});
            device.setHumidity(huData);

            // Unit and limit bits in data[5] and alarm bits in data[6] use the same positions as
            // in the new layout.
            String dataS = BleDataUtils.byteToBinaryString(data[5]);
            device.setUnit(dataS.substring(7, 8).equals("0") ? "℃" : "℉");
            if (dataS.substring(0, 5).contains("1")) {
                device.setTemLimitStatus(1);
            } else {
                device.setTemLimitStatus(0);
            }
            if (dataS.substring(5, 7).contains("1")) {
                device.setHumLimitStatus(1);
            } else {
                device.setHumLimitStatus(0);
            }

            dataS = BleDataUtils.byteToBinaryString(data[6]);
            device.setCallMe(!dataS.substring(7, 8).equals("0"));
            if (dataS.substring(0, 3).contains("1") || dataS.substring(5, 6).equals("1")) {
                device.setAlarmHighStatus(1);
            } else {
                device.setAlarmHighStatus(0);
            }
            if (dataS.substring(3, 5).contains("1") || dataS.substring(6, 7).equals("1")) {
                // 设置下限报警 ALM-L
                device.setAlarmLowStatus(1);
            } else {
                device.setAlarmLowStatus(0);
            }
            // Battery is stored here as the raw signed byte with no flag bits removed, and the
            // type comes from data[8] and data[9] instead of the header.
            device.setBattery(data[7]);
            type = LoggerTypeUtil.getType(new byte[]{data[8], data[9]});
            device.setType(type);
            // Type 0x3308 reading exactly -100 flags both probes, the only probe-error case in
            // this layout.
            if ("0x3308".equals(type) && tem == -100d) {
                device.setErrorProbe1(true);
                device.setErrorProbe2(true);
            }
            // The first three characters of the serial are dropped, so a serial shorter than three
            // characters throws StringIndexOutOfBoundsException.
            device.setSerial(serial.substring(3));
            device.setNewModule(false);
            // Below status 3 newPCB is not set here, and no date or min/max is read.
            if (localData >= STATUS_CONFIG_COMPLETE) {
                // 判断是否是新PCB
                int configStartTimeLocalData = BleDataUtils.bytesToInt(new byte[]{data[14], data[15]});
                // A non-zero date in data[14] and data[15] is what marks a new PCB; when it is
                // zero, neither the date nor min/max is stored.
                if (configStartTimeLocalData != 0) {
                    device.setNewPCB(true);
                    StringBuilder stringBuilder = new StringBuilder();
                    int tempI = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[14]).substring(1, 8), 2);
                    stringBuilder.append(tempI + 2000).append("-");
                    tempI = BleDataUtils.parseInt((BleDataUtils.byteToBinaryString(data[15]).substring(5, 8) + BleDataUtils.byteToBinaryString(data[14]).substring(0, 1)), 2);
                    if (tempI < 10) {
                        stringBuilder.append("0").append(tempI).append("-");
                    } else {
                        stringBuilder.append(tempI).append("-");
                    }
                    tempI = BleDataUtils.parseInt(BleDataUtils.byteToBinaryString(data[15]).substring(0, 5), 2);
                    if (tempI < 10) {
                        stringBuilder.append("0").append(tempI);
                    } else {
                        stringBuilder.append(tempI);
                    }
                    String mStartTime = stringBuilder.toString();
                    if (localData == STATUS_RECORDING) {
                        device.setStartTime(mStartTime);
                    } else if (localData == STATUS_STOPPED) {
                        device.setStopTime(mStartTime);
                    } else {
                        device.setConfigTime(mStartTime);
                    }
                    // Only new PCBs supply maximum and minimum temperature, from the pairs (11,10)
                    // and (13,12).
                    device.setMaxTemperature(ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[11], data[10]}));
                    device.setMinTemperature(ConfigAlarmLimitUtil.getDoubleAlarmLimit(new byte[]{data[13], data[12]}));
                } else {
                    device.setNewPCB(false);
                }
            }
        }
        return device;
    }

    private static byte byteAt(byte[] src, int index) {
        // Any out-of-range index, negative ones included, reads as 0 instead of throwing.
        return index >= 0 && index < src.length ? src[index] : 0;
    }

    private static byte[] copyRange(byte[] src, int from, int to) {
        // Returns exactly to minus from bytes, or none if to is not above from, with positions
        // outside src filled with 0, so callers can index fixed offsets in the result.
        byte[] out = new byte[Math.max(0, to - from)];
        for (int i = 0; i < out.length; i++) {
            out[i] = byteAt(src, from + i);
        }
        return out;
    }

    // 是否是新模块，true为新模块，false为旧模块
    public static boolean isNewBleModule(BleScanRecord record) {
        byte[] devData = record.getBytes();
        // Arrays.copyOfRange zero-pads a record shorter than seven bytes, so the comparison still
        // runs; only an exact match with the fixed prefix counts as old, and every other record is
        // treated as new.
        byte[] devLocalData = Arrays.copyOfRange(devData, 0, 7);
        String devHex = BleDataUtils.bytesToString(devLocalData, 16);
        return !devHex.equals("02:01:06:03:03:58:69");
    }

    public static String getDeviceNameFromScanRecord(byte[] scanRecord) {
        if (scanRecord == null || scanRecord.length == 0) {
            return null;
        }

        try {
            int i = 0;
            while (i < scanRecord.length) {
                // Each field starts with a length byte that covers its type byte and data, so the
                // next field lies fieldLen+1 further on; a zero length ends the walk.
                int fieldLen = scanRecord[i] & 0xFF;
                if (fieldLen == 0) break;

                if (i + 1 >= scanRecord.length) break;

                int fieldType = scanRecord[i + 1] & 0xFF;

                // Bluetooth Spec: 0x09 = Complete Local Name, 0x08 = Shortened Local Name
                if ((fieldType == 0x09 || fieldType == 0x08) && i + 2 + (fieldLen - 1) <= scanRecord.length) {
                    byte[] nameBytes = new byte[fieldLen - 1];
                    System.arraycopy(scanRecord, i + 2, nameBytes, 0, fieldLen - 1);
                    return new String(nameBytes, StandardCharsets.UTF_8).trim();
                }

                i += fieldLen + 1;
            }
        } catch (Exception e) {
            // Any exception is logged and the method falls through to return null, the same result
            // as finding no name field.
            AppLogger.e("ParseScanRecordUtil", "getDeviceNameFromScanRecord error: " + e.getMessage());
        }

        return null;
    }
}
