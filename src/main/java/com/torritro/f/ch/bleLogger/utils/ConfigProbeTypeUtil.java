/*
 * Maps logger probe types between their localised labels and the one-byte codes the device uses.
 * getProbeTypeList chooses which labels to offer from the device type string. Two parse/format
 * pairs cover the standard probes and the GSP-6-Pro family, each over codes 0x01 to 0x08 and 0x0B.
 * Unknown labels parse to 0x00, and unknown codes format to an empty string.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigProbeTypeUtil {

    public static int INDEX = 35;


    /**
     * Only an exact match on "0xD006" or "0xD00B" selects the six GSP-6-Pro labels; any other
     * type, including lower-case hex, gets the external_th_probe, double_th_probe and
     * internal_th_probe labels. A null deviceType throws NullPointerException.
     */
    public static List<CharSequence> getProbeTypeList(Context context,String deviceType) {
        List<CharSequence> probeTypeList = new ArrayList<>();
        if(deviceType.equals("0xD006")||deviceType.equals("0xD00B")) {
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro));
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro_GLE));
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro_TLE));
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro_GTDE));
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro_TE_GLE_TT));
            probeTypeList.add(context.getString(R.string.probe_gsp_6_pro_TE_GLE_TH));
        }else{
            probeTypeList.add(context.getString(R.string.external_th_probe));
            probeTypeList.add(context.getString(R.string.double_th_probe));
            probeTypeList.add(context.getString(R.string.internal_th_probe));
        }
        return probeTypeList;
    }

    /**
     * Compares the value with each label in turn and returns the code of the first match. The
     * codes are not in label order: the three entries between 0x05 and 0x0B are matched in the
     * order 0x08, 0x07, 0x06, so keep them in step with getStrProbeType when editing.
     */
    public static int getIntProbeType(Context context, String value) {
        int result;
        if (value.equals(context.getString(R.string.external_gel_bottle))) {
            result = 0x01;
        } else if (value.equals(context.getString(R.string.external_temp_probe))) {
            result = 0x02;
        } else if (value.equals(context.getString(R.string.external_th_probe))) {
            result = 0x03;
        } else if (value.equals(context.getString(R.string.外置超低温))) {
            result = 0x04;
        } else if (value.equals(context.getString(R.string.double_th_probe))) {
            result = 0x05;
        } else if (value.equals(context.getString(R.string.外置一温一温湿_温湿取温))) {
            result = 0x08;
        } else if (value.equals(context.getString(R.string.外置双温))) {
            result = 0x07;
        }else if (value.equals(context.getString(R.string.外置一温一温湿_温湿取湿))) {
            result = 0x06;
        } else if (value.equals(context.getString(R.string.internal_th_probe))) {
            result = 0x0B;
        } else {

            // Any unmatched label, including every GSP-6-Pro label, yields 0x00, which
            // getStrProbeType formats as an empty string.
            result = 0x00;
        }
        return result;
    }

    /**
     * Parses labels from the GSP-6-Pro list, where the plain GSP-6-Pro label maps to 0x03. It also
     * accepts the double_th_probe and internal_th_probe labels and returns 0x05 and 0x0B for them,
     * as the standard parser does.
     */
    public static int getIntProbeTypeGSP6Pro(Context context, String value) {
        int result;
        if (value.equals(context.getString(R.string.probe_gsp_6_pro_GLE))) {
            result = 0x01;
        } else if (value.equals(context.getString(R.string.probe_gsp_6_pro_GLE))) {
            result = 0x02;
        } else if (value.equals(context.getString(R.string.probe_gsp_6_pro))) {
            result = 0x03;
        } else if (value.equals(context.getString(R.string.probe_gsp_6_pro_TLE))) {
            result = 0x04;
        } else if (value.equals(context.getString(R.string.double_th_probe))) {
            result = 0x05;
        } else if (value.equals(context.getString(R.string.probe_gsp_6_pro_TE_GLE_TT))) {
            result = 0x08;
        } else if (value.equals(context.getString(R.string.probe_gsp_6_pro_GTDE))) {
            result = 0x07;
        }else if (value.equals(context.getString(R.string.probe_gsp_6_pro_TE_GLE_TH))) {
            result = 0x06;
        } else if (value.equals(context.getString(R.string.internal_th_probe))) {
            result = 0x0B;
        } else {
            result = 0x00;
        }
        return result;
    }

    /**
     * Inverse of getIntProbeType for codes 0x01 to 0x08 and 0x0B; any other code, including 0x00,
     * 0x09 and 0x0A, keeps the empty-string default.
     */
    public static String getStrProbeType(Context context, int value) {
        String result = "";
        switch (value) {
            case 0x01:
                result = context.getString(R.string.external_gel_bottle);
                break;
            case 0x02:
                result = context.getString(R.string.external_temp_probe);
                break;
            case 0x03:
                result = context.getString(R.string.external_th_probe);
                break;
            case 0x04:
                result = context.getString(R.string.外置超低温);
                break;
            case 0x05:
                result = context.getString(R.string.double_th_probe);
                break;
            case 0x06:
                result = context.getString(R.string.外置一温一温湿_温湿取湿);
                break;
            case 0x07:
                result = context.getString(R.string.外置双温);
                break;
            case 0x08:
                result = context.getString(R.string.外置一温一温湿_温湿取温);
                break;
            case 0x0B:
                result = context.getString(R.string.internal_th_probe);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Formatter for GSP-6-Pro codes; both 0x01 and 0x02 produce the GLE label, and
     * getIntProbeTypeGSP6Pro parses that label as 0x01.
     */
    public static String getStrProbeTypeGSP6Pro(Context context, int value) {
        String result = "";
        switch (value) {
            case 0x01:
                result = context.getString(R.string.probe_gsp_6_pro_GLE);
                break;
            case 0x02:
                result = context.getString(R.string.probe_gsp_6_pro_GLE);
                break;
            case 0x03:
                result = context.getString(R.string.probe_gsp_6_pro);
                break;
            case 0x04:
                result = context.getString(R.string.probe_gsp_6_pro_TLE);
                break;
            case 0x05:
                result = context.getString(R.string.double_th_probe);
                break;
            case 0x06:
                result = context.getString(R.string.probe_gsp_6_pro_TE_GLE_TH);
                break;
            case 0x07:
                result = context.getString(R.string.probe_gsp_6_pro_GTDE);
                break;
            case 0x08:
                result = context.getString(R.string.probe_gsp_6_pro_TE_GLE_TT);
                break;
            case 0x0B:
                result = context.getString(R.string.internal_th_probe);
                break;
            default:
                break;
        }
        return result;
    }

}
