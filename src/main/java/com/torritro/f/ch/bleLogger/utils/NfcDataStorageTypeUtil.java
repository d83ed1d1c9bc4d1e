/*
 * Converts between NFC data storage type codes and display labels. Codes 0 and 1 map to localized
 * strings and any other code to a fixed label. The reverse lookup returns 2 for any unmatched
 * text.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

public class NfcDataStorageTypeUtil {

    public static String getStrDataStorageType(Context context,int type){
        if(type == 0){
            return context.getString(R.string.nfc_statics_data);
        }
        else if(type == 1){
            return context.getString(R.string.nfc_current_data);
        }else {
            return "超温统计数据";
        }
    }

    public static int getIntDataStorageType(Context context,String strType){
        if(strType.equals(context.getString(R.string.nfc_statics_data))){
            return 0;
        }
        else if(strType.equals(context.getString(R.string.nfc_current_data))){
            return 1;
        }else {
            return 2;
        }
    }
}
