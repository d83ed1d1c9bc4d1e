/*
 * Translates the alarm-sound setting between localized labels and an integer code, using one of
 * two encodings chosen by iversionFront. From 54 up, the integer is the tone count, with 0 for
 * disabled and 127 for continuous. Below 54, it is an index from 0 to 3 over disabled, 3 tones, 10
 * tones and continuous. The two list builders differ only in whether the continuous label is
 * offered.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigAlarmSoundUtil {

    public static int INDEX = 124;

    public static List<CharSequence> getAlarmSoundListDR230(Context context) {
        List<CharSequence> list = new ArrayList<>();
        list.add(context.getString(R.string.logger_export_cycle_disable));
        list.add("3" + context.getString(R.string.tones));
        list.add("10" + context.getString(R.string.tones));
        list.add(context.getString(R.string.sound_persistent));
        return list;
    }

    public static List<CharSequence> getAlarmSoundListGSP6Pro(Context context) {
        List<CharSequence> list = new ArrayList<>();
        list.add(context.getString(R.string.logger_export_cycle_disable));
        list.add("3" + context.getString(R.string.tones));
        list.add("10" + context.getString(R.string.tones));
        return list;
    }

    //alarmSoundBegin 0:禁用  3:3鸣音  10:10鸣音   3:持续  127:持续
    public static int getIntAlarmSound(Context context, String alarmSoundBeginStr, int iversionFront) {
        int alarmSound = 0;

        //iversion>=54启用
        if(iversionFront>=54){
            if (alarmSoundBeginStr.equals(context.getString(R.string.logger_export_cycle_disable))) {
                alarmSound = 0;
            } else if(alarmSoundBeginStr.equals(context.getString(R.string.sound_persistent))){
                alarmSound = 127;
            } else {
                // Any other label is taken as a count followed by the tones text, so "10" plus
                // tones gives 10. If the text is not digits once that suffix is removed, parseInt
                // throws.
                alarmSoundBeginStr = alarmSoundBeginStr.replace(context.getString(R.string.tones), "");
                alarmSound = Integer.parseInt(alarmSoundBeginStr);
            }
        }
        else {
            if (alarmSoundBeginStr.equals(context.getString(R.string.logger_export_cycle_disable))) {
                alarmSound = 0;
            } else if (alarmSoundBeginStr.equals("3" + context.getString(R.string.tones))) {
                alarmSound = 1;
            } else if (alarmSoundBeginStr.equals("10" + context.getString(R.string.tones))) {
                alarmSound = 2;
            } else if (alarmSoundBeginStr.equals(context.getString(R.string.sound_persistent))) {
                alarmSound = 3;
            }
        }

        return alarmSound;
    }

    public static String getStrAlarmSound(Context context, int alarmSound, int iversionFront) {
        String alarmSoundStr = "";
        //iversion>=54启用
        if (iversionFront >= 54) {
            if (alarmSound == 0) {
                alarmSoundStr = context.getString(R.string.logger_export_cycle_disable);
            } else if (alarmSound == 127) {
                alarmSoundStr = context.getString(R.string.sound_persistent);
            }
            else {
                // Every other code is shown as a tone count, so 3 reads back as "3" followed by
                // the tones text.
                alarmSoundStr =alarmSound + context.getString(R.string.tones);
            }
        }
        else {
            // Codes outside 0 to 3 return an empty string.
            if (alarmSound == 0) {
                alarmSoundStr = context.getString(R.string.logger_export_cycle_disable);
            } else if (alarmSound == 1) {
                alarmSoundStr = "3" + context.getString(R.string.tones);
            } else if (alarmSound == 2) {
                alarmSoundStr = "10" + context.getString(R.string.tones);
            } else if (alarmSound == 3) {
                alarmSoundStr = context.getString(R.string.sound_persistent);
            }
        }


        return alarmSoundStr;
    }
}
