/*
 * Decodes a byte array of 8-byte records into DataDetail entries with a timestamp, temperature,
 * humidity, and mark, pause and stop flags. ByteUtils turns each byte into a binary string, and
 * bit fields are read by character position. Records whose first byte is 0xFF are skipped.
 */
package com.torritro.f.ch.bleLogger.utils;

import com.torritro.f.ch.bleLogger.data.model.DataDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteUtils;

public class MarkEventUtil {
   public static int INDEX_MARK_EVENT = 32;

   public static List<DataDetail> getMarkEvent(byte[] displayMeasInfo){
      List<DataDetail> logEntities = new ArrayList<>();
      int i = 0;
      // Each pass reads bytes i to i+7, so the array length is expected to be a multiple of 8.
      while(i < displayMeasInfo.length){
         if(displayMeasInfo[i] == (byte) 0xFF){
            i += 8;
            continue;
         }

         // Characters 1-7 of byte i+2 give the year offset from 2000. The month joins characters
         // 5-7 of byte i+3 with character 0 of byte i+2, so it spans two bytes.
         int year = 2000 + ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+2]).substring(1,8),2);
         int month = ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+3]).substring(5,8)
                 +ByteUtils.toBinaryString(displayMeasInfo[i+2]).substring(0,1), 2);
         String monthStr = month < 10?"0"+month:""+month;
         int day = ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+3]).substring(0,5), 2);
         String dayStr = day < 10?"0"+day:""+day;
         int hour = ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+4]).substring(3,8), 2);
         String hourStr = hour < 10?"0"+hour:""+hour;
         int minute =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+6]).substring(2,8),2);
         String minuteStr = minute < 10?"0"+minute:""+minute;
         int second =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+1]).substring(0,6),2);
         String secondStr = second < 10?"0"+second:""+second;
         String logTime  = new StringBuffer().append(year)
                 .append("-").append(monthStr).append("-").append(dayStr).append(" ")
                 .append(hourStr).append(":").append(minuteStr).append(":").append(secondStr).toString();

         // Byte i holds the flags: character 7 is mark, 6 is pause, 5 is stop, and 4 is the
         // temperature sign used below.
         int mark =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i]).substring(7,8),2);
         int pause =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i]).substring(6,7),2);
         int stop =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i]).substring(5,6),2);

         double temp = 0,humidity= 0;
         int flagTp =  ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i]).substring(4,5),2);
         // An 11-bit magnitude in tenths: 253 with sign 0 gives 25.3, and with sign 1 gives -25.3.
         int intTp = ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+5]).substring(0,8)
                 +ByteUtils.toBinaryString(displayMeasInfo[i + 4]).substring(0,3), 2);
         temp =  flagTp == 0 ? (double)intTp/10 : 0 - (double)intTp/10;

         // Ten bits in tenths, so 655 becomes 65.5.
         int humidityInt = ByteUtils.binaryToInt(ByteUtils.toBinaryString(displayMeasInfo[i+7]).substring(0,8)
                 +ByteUtils.toBinaryString(displayMeasInfo[i + 6]).substring(0,2),2);
         humidity = ((double)humidityInt) / 10;

         DataDetail logEntity = new DataDetail();
         logEntity.setLogTime(logTime);
         // Dividing by 10 can leave binary fraction noise in a double. Rounding to tenths brings
         // it back to a one-decimal value.
         temp = Math.round(temp * 10) / 10.0; //保留1位小数
         humidity = Math.round(humidity * 10) / 10.0;
         logEntity.setTemperature(temp);
         logEntity.setHumidity(humidity);
         logEntity.setMark(mark);
         logEntity.setPause(pause);
         logEntity.setStop(stop);
         logEntities.add(logEntity);
         i += 8;
      }
      return logEntities;
   }
}
