/*
 * Toolbox menu that can also route straight from a scanned tag. When opened or re-delivered with
 * an NFC discovery intent and a saved login token, it collects NDEF messages from the intent or
 * reads them from the tag. It then decodes each record to text and matches keywords to open the
 * matching screen, finishing itself when one matches. With no saved token it starts relogin
 * instead, and otherwise it shows three buttons that open NfcToolsActivity with type "set",
 * "template" or "alarmFault".
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityNfcToolsFunctionBinding;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import androidx.databinding.DataBindingUtil;
import unnamed.NdefRecordUtil;

/**
 * 工具箱
 */
public class NfcToolsFunctionActivity extends BaseNFCActivity implements View.OnClickListener {
    NavigationBar mNav;
    TextView tv_setting_quick;
    TextView tv_param_template;
    TextView tv_alarm_fault;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means another screen or relogin has already been started, so the menu
        // layout is never set up.
        if (autoRouteByNdef()) return;
        ActivityNfcToolsFunctionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_tools_function);
        mNav = binding.navBar;
        tv_setting_quick = binding.tvSettingQuick;
        tv_param_template = binding.tvParamTemplate;
        tv_alarm_fault = binding.tvAlarmFault;
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() inside autoRouteByNdef see the newly delivered tag rather
        // than the launching intent.
        setIntent(intent);
        autoRouteByNdef();
    }

    /**
     * Returns true only after starting relogin or a matching route; false lets the caller fall
     * through to the normal menu.
     */
    private boolean autoRouteByNdef() {
        if (!PreferenceUtils.getPrefString(mContext, "token", "").isEmpty()) {
            String action = getIntent().getAction();
            if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                    && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                    && !NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
                return false;
            }
            // Messages supplied in the intent are used first, and the tag is connected and read
            // directly only when none were supplied.
            Parcelable[] messages = getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            List<NdefMessage> ndefMessages = new ArrayList<>();
            if (messages != null && messages.length > 0) {
                for (Parcelable parcelable : messages) {
                    if (parcelable instanceof NdefMessage) {
                        ndefMessages.add((NdefMessage) parcelable);
                    }
                }
            } else {
                Tag tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                if (tag != null) {
                    Ndef ndef = Ndef.get(tag);
                    if (ndef != null) {
                        // A read or format error abandons routing with false, and the finally
                        // block closes the connection in every case.
                        try {
                            ndef.connect();
                            NdefMessage ndefMessage = ndef.getNdefMessage();
                            if (ndefMessage != null) {
                                ndefMessages.add(ndefMessage);
                            }
                        } catch (IOException | FormatException e) {
                            return false;
                        } finally {
                            try {
                                ndef.close();
                            } catch (IOException ignore) {
                            }
                        }
                    }
                }
            }
            if (ndefMessages.isEmpty()) {
                return false;
            }
            // Messages and records are tried in order, and the first record whose text matches a
            // keyword wins.
            for (NdefMessage message : ndefMessages) {
                NdefRecord[] records = message.getRecords();
                if (records == null || records.length == 0) {
                    continue;
                }
                for (NdefRecord record : records) {
                    String payload = getPayloadText(record);
                    if (payload == null) {
                        continue;
                    }
                    // Lowercasing with Locale.ROOT makes matching case-insensitive, so "AddDevice"
                    // matches "adddevice".
                    String key = payload.toLowerCase(Locale.ROOT);
                    if (handleKeyRoute(key)) {
                        return true;
                    }
                }
            }
        } else {
            relogin();
            return true;
        }
        return false;
    }


    /**
     * Text records are decoded by NdefRecordUtil, giving null if that throws; text/plain MIME
     * records and all other records have their raw payload decoded as UTF-8 with no header
     * removed, and matching runs on that text as it is.
     */
    private String getPayloadText(NdefRecord record) {
        if (record == null) {
            return null;
        }
        if (Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            try {
                return NdefRecordUtil.toText(record);
            } catch (Exception ignore) {
                return null;
            }
        }
        String mime = new String(record.getType(), StandardCharsets.US_ASCII);
        if (record.getTnf() == NdefRecord.TNF_MIME_MEDIA && "text/plain".equalsIgnoreCase(mime)) {
            return new String(record.getPayload(), StandardCharsets.UTF_8);
        }
        byte[] payload = record.getPayload();
        return new String(payload, StandardCharsets.UTF_8);
    }

    /**
     * Checks are substring matches made in a fixed order, and the order matters: "paramsetting"
     * also contains "set", so it must be tested before the plain "set" check, which comes last.
     * Each route that matches finishes this activity.
     */
    private boolean handleKeyRoute(String key) {
        if (key.contains("template")) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "template");
            IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
            finish();
            return true;
        }
        if (key.contains("alarm") || key.contains("fault")) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "alarmFault");
            IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
            finish();
            return true;
        }
        if (key.contains("adddevice")) {
            IntentUtil.startActivity(mContext, NfcAddDeviceActivity.class);
            finish();
            return true;
        }
        if (key.contains("paramsetting")) {
            IntentUtil.startActivity(mContext, NfcParamSettingActivity.class);
            finish();
            return true;
        }
        // If opening the mini program throws, false is returned so later records can still be
        // tried.
        if (key.contains("uniapp")) {
            try {
                UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();

                JSONObject jo = new JSONObject();
                jo.put("platformType", "01");
                configuration.extraData = jo;
                configuration.path = "pages/NFC/index"; //小程序页面路径
                DCUniMPSDK.getInstance().openUniMP(mContext, "__UNI__APPID", configuration);
                finish();
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        if (key.contains("set")) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "set");
            IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
            finish();
            return true;
        }
        return false;
    }

    private void initView() {
        mNav.setTitleString(getString(R.string.coolrobot_toolbox));
        tv_setting_quick.setOnClickListener(this);
        tv_param_template.setOnClickListener(this);
        tv_alarm_fault.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button needs a saved token; without one, relogin starts instead.
        if (!PreferenceUtils.getPrefString(mContext, "token", "").isEmpty()) {
            // The type values passed here are the same strings NfcToolsActivity compares its
            // "type" extra against.
            switch (v.getId()) {
                case R.id.tv_setting_quick: {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "set");
                    IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
                    break;
                }
                case R.id.tv_param_template: {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "template");
                    IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
                    break;
                }
                case R.id.tv_alarm_fault: {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "alarmFault");
                    IntentUtil.startActivity(mContext, NfcToolsActivity.class, map);
                    break;
                }
            }
        } else {
            relogin();
        }
    }
}
