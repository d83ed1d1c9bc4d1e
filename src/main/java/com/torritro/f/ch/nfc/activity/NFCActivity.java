/*
 * Reads a temperature logger tag while this page is in the foreground and turns the string fields
 * returned by the tag library into an NfcFmshBean. From that bean it shows status, latest, maximum
 * and minimum temperature, run time and alarm. onResume turns reader mode on and onPause turns it
 * off. A discovered tag goes through readTag, and the results are posted back with runOnUiThread
 * to showData, which stores the bean in nfcBean. syncData and uploadData read nfcBean later, which
 * is why the sync button stays hidden until a read produces samples. Syncing makes two requests in
 * order: it first fetches the platform's last record time, then uploads only newer samples, and
 * both requests share SyncCallback's loading dialog and failure handling.
 */
package com.torritro.f.ch.nfc.activity;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.data.model.UploadDigitalTempDataBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.databinding.ActivityNfcBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DigitalTempLastDataResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NFCUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.NfcResultCallback;
import unnamed.NfcTagManager;

/**
 * NFC温度记录仪（2S）页面：读卡模式下贴近标签即读取其配置与记录，显示设备状态、温度、运行与报警；
 * 同步按钮把平台上次记录之后的数据上传到云端，云图标打开云端文件列表
 */
public class NFCActivity extends BaseActivity {
    private NavigationBar mNav;
    private ActivityNfcBinding binding;
    private NfcAdapter mDefaultAdapter;
    /**
     * Null until the first successful read. Each read replaces it, so a sync always uses the tag
     * that was read last.
     */
    private NfcFmshBean nfcBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mNav = binding.navBar;
        mNav.setBtnLeft(R.drawable.ic_home_as_up_white);
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNav.setTitleString(getString(R.string.nfc_title));
        mNav.setBtnRight(-1);
        binding.ivCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, CloudActivity.class);
            }
        });
        binding.ivNfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, R.string.nfc_start_tips, Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnSyncTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncData();
            }
        });
        // 读到标签之前只显示贴卡提示
        binding.llDevice.setVisibility(View.GONE);
        binding.llRun.setVisibility(View.GONE);
        binding.llAlarm.setVisibility(View.GONE);
        binding.btnSyncTime.setVisibility(View.GONE);
        // Returns null on devices without NFC, and onResume checks for that on every resume before
        // touching reader mode.
        mDefaultAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDefaultAdapter == null) {
            Toast.makeText(getApplication(), R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
            return;
        }
        // 读卡模式只对前台页面有效，onPause 中关闭
        Bundle options = new Bundle();
        // Tells the system how often, in milliseconds, to check that the tag is still in range.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
        // Only NFC-A and NFC-V tags are polled; tags of other technologies are never delivered to
        // readTag.
        mDefaultAdapter.enableReaderMode(this, new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                readTag(tag);
            }
        }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_V, options);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDefaultAdapter != null) {
            // Pairs with enableReaderMode in onResume, so tags are read only while this page is in
            // the foreground.
            mDefaultAdapter.disableReaderMode(this);
        }
    }

    /**
     * 在读卡线程读取标签的全部记录，结果回到界面线程显示
     */
    private void readTag(Tag tag) {
        // The tag ID bytes as hex pairs joined by ':'; showData upper-cases the result.
        final String tagId = NFCUtils.bytesToHexString(tag.getId(), ':');
        // The manager is a shared instance that reads from whichever tag was set last, so setTag
        // has to come before readData.
        NfcTagManager.getInstance().setTag(tag);
        NfcTagManager.getInstance().readData(true, new NfcResultCallback() {
            @Override
            public void onResult(final boolean status, final String... data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // showData reads fixed fields up to data[17], so fewer than 18 entries
                        // would throw. With exactly 18 entries the tag has no temperature samples.
                        if (status && data.length >= 18) {
                            showData(tagId, data);
                        } else {
                            Toast.makeText(mContext, R.string.read_fail_please_retry, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, R.string.read_fail_please_retry, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 字段同 NfcFMSHActivity：[0] 状态 [1] 配置时间(秒) [2] 容量 [4] 延时(分) [5] 间隔(秒) [8]/[9] 下限/上限
     * [10]/[11] 超下限/超上限次数 [12] SN [13] 单位 [14] 出厂状态 [15] 停止时间 [16] 类型码 [17] 时区，其后每项一条温度
     */
    private void showData(String tagId, String[] data) {
        nfcBean = new NfcFmshBean();
        nfcBean.setTagId(tagId.toUpperCase());
        nfcBean.setStatus(Integer.parseInt(data[0]));
        // data[1] is in seconds, while the formatter takes milliseconds; for example, "1700000000"
        // becomes 1700000000000.
        nfcBean.setConfigTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss", Long.parseLong(data[1]) * 1000L));
        nfcBean.setCapacity(Integer.parseInt(data[2]));
        // Converts minutes to seconds, so "5" becomes 300. The start time below depends on this
        // being in seconds.
        nfcBean.setDelay(Integer.parseInt(data[4]) * 60);
        nfcBean.setInterval(Integer.parseInt(data[5]));
        // Start equals configuration time plus delay, both in seconds. For example, config 1000
        // and delay 300 give a start of 1300.
        nfcBean.setStartTimeLong(Long.parseLong(data[1]) + nfcBean.getDelay());
        nfcBean.setLowerLimit(Float.parseFloat(data[8]));
        nfcBean.setUpperLimit(Float.parseFloat(data[9]));
        nfcBean.setOverLowerLimitCount(Integer.parseInt(data[10]));
        nfcBean.setOverUpperLimitCount(Integer.parseInt(data[11]));
        // Trimmed because this value is both the displayed name and the labelGuid sent in both
        // sync requests.
        nfcBean.setSn(data[12].trim());
        nfcBean.setTempUnit(data[13]);
        nfcBean.setFactoryStatus(data[14]);
        nfcBean.setStopTimeLong(Long.parseLong(data[15]));
        nfcBean.setDeviceTypeCode(Long.parseLong(data[16]));
        nfcBean.setTimeZone(data[17]);
        // The alarm starts true if the tag's own over-limit counters are non-zero. The loop below
        // can also set it when any sample falls outside the limits.
        boolean alarm = nfcBean.getOverLowerLimitCount() + nfcBean.getOverUpperLimitCount() > 0;
        // Starts at -Float.MAX_VALUE, not Float.MIN_VALUE (the smallest positive float), so an
        // all-negative series still gets a correct maximum. With no samples both values keep their
        // start values, but the display then shows "--".
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = 18; i < data.length; i++) {
            NfcFmshBean.NfcFmshData sample = new NfcFmshBean.NfcFmshData();
            float temp = Float.parseFloat(data[i]);
            // Sample times are spaced by the interval from the start. For example, with start 1300
            // and interval 60, data[20] is logged at 1300 + 2 × 60 = 1420. The cast to long
            // happens before the multiply, so the product cannot overflow int.
            long time = nfcBean.getStartTimeLong() + (long) (i - 18) * nfcBean.getInterval();
            sample.setTemp(temp);
            sample.setLogTimestamp(time);
            sample.setLogTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss", time * 1000L));
            nfcBean.getDataList().add(sample);
            max = Math.max(max, temp);
            min = Math.min(min, temp);
            // The comparisons are strict, so a temperature exactly equal to a limit does not raise
            // the alarm.
            alarm |= temp > nfcBean.getUpperLimit() || temp < nfcBean.getLowerLimit();
        }
        List<NfcFmshBean.NfcFmshData> samples = nfcBean.getDataList();
        String unit = nfcBean.getTempUnit();
        // Running means status 1 with no stop time. Status 1 with a non-zero stop time falls
        // through to "stopped" below.
        boolean running = nfcBean.getStatus() == 1 && nfcBean.getStopTimeLong() == 0;

        binding.rlScan.setVisibility(View.GONE);
        binding.llDevice.setVisibility(View.VISIBLE);
        binding.tvDeviceName.setText(nfcBean.getSn());
        binding.tvConfigTime.setText(nfcBean.getConfigTime());
        // Order matters here: factory status is checked before the run status. parseInt throws
        // NumberFormatException if the tag returns a non-numeric factory status.
        if (Integer.parseInt(nfcBean.getFactoryStatus()) < 2) {
            binding.tvDeviceStatus.setText(R.string.not_started);
        } else if (nfcBean.getStatus() == 0) {
            binding.tvDeviceStatus.setText(R.string.logger_status_start_delay);
        } else if (running) {
            binding.tvDeviceStatus.setText(R.string.logger_device_status_record);
        } else if (nfcBean.getStatus() == 2) {
            binding.tvDeviceStatus.setText(R.string.abnormal_stop);
        } else {
            binding.tvDeviceStatus.setText(R.string.logger_stopped);
        }
        binding.tvLoggingCount.setText(getString(R.string.logger_export_data_point) + samples.size());
        // Samples are appended in tag order with rising timestamps, so the last element is the
        // newest reading. An empty list shows "--".
        binding.tvTemperature.setText(samples.isEmpty() ? "--" : samples.get(samples.size() - 1).getTemp() + unit);
        binding.tvMaxTemp.setText(samples.isEmpty() ? "--" : max + unit);
        binding.tvMinTemp.setText(samples.isEmpty() ? "--" : min + unit);
        // 记录中显示运行时长与采样次数，有超限记录时显示报警
        binding.llRun.setVisibility(running ? View.VISIBLE : View.GONE);
        // Elapsed time equals current epoch seconds minus the start, clamped at 0 so that a start
        // still in the future (delay not yet over) shows no negative duration.
        binding.tvRunDuration.setText(getString(R.string.nfc_sampling_duration) + "："
                + DateUtils.getDurationTimeDifference(mContext, (int) Math.max(0, System.currentTimeMillis() / 1000 - nfcBean.getStartTimeLong())));
        binding.tvSamplingCount.setText(getString(R.string.nfc_sampling_count) + "：" + samples.size());
        binding.llAlarm.setVisibility(alarm ? View.VISIBLE : View.GONE);
        // Sync is offered only when there is something to upload, and this also guarantees that
        // nfcBean is set when syncData runs.
        binding.btnSyncTime.setVisibility(samples.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 先查询平台上该标签最后一条记录的时间，再上传此后的记录
     */
    private void syncData() {
        // paramsMap is reused across requests, so it is cleared first to keep earlier parameters
        // out of this one.
        paramsMap.clear();
        paramsMap.put("labelGuid", nfcBean.getSn());
        APIAction.getDigitalTempLastData(mContext, mOkHttpHelper, paramsMap, new SyncCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                // Closes this request's loading dialog on every branch; uploadData opens its own
                // dialog through a new SyncCallback.
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    onFailed(baseResponse.getMessage());
                    return;
                }
                // The body is parsed a second time for its data. If there is no data, 0 is passed,
                // so every sample with a positive timestamp is uploaded.
                DigitalTempLastDataResponse.DataDTO last = JsonUtils.fromJson(result, DigitalTempLastDataResponse.class).getData();
                uploadData(last == null ? 0 : last.getLastRecordTimestamp());
            }
        });
    }

    private void uploadData(long lastDataTime) {
        List<UploadDigitalTempDataBean.DataListDTO> dataList = new ArrayList<>();
        for (NfcFmshBean.NfcFmshData sample : nfcBean.getDataList()) {
            // Strictly greater, so a sample whose timestamp equals the platform's last record is
            // not sent again.
            if (sample.getLogTimestamp() > lastDataTime) {
                dataList.add(new UploadDigitalTempDataBean.DataListDTO(sample));
            }
        }
        // If nothing is newer, success is reported without sending any request.
        if (dataList.isEmpty()) {
            Toast.makeText(mContext, R.string.toast_logger_file_sync_success, Toast.LENGTH_SHORT).show();
            return;
        }
        // The device's ANDROID_ID serves as the reader identifier and also as the prefix of the
        // batch number.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UploadDigitalTempDataBean bean = new UploadDigitalTempDataBean();
        bean.setLabelGuid(nfcBean.getSn());
        bean.setLabelDeviceType(LoggerTypeUtil.getDeviceType(nfcBean.getTypeCode(), 0));
        bean.setReaderGuid(androidId);
        bean.setReaderDeviceType("Android Phone");
        bean.setTempUnit(nfcBean.getUnitIntForPlatform());
        bean.setRecordInterval(nfcBean.getInterval());
        // Changes only the prefix; for example, "GMT+08:00" becomes "UTC+08:00".
        bean.setTimeZone(nfcBean.getTimeZone().replace("GMT", "UTC"));
        bean.setTempUpperLimit((double) nfcBean.getUpperLimit());
        bean.setTempLowerLimit((double) nfcBean.getLowerLimit());
        bean.setScanningTimeStart(nfcBean.getStartTimeLong());
        // The end time comes from the last new sample, which is the newest because dataList keeps
        // the samples' order.
        bean.setScanningTimeEnd(dataList.get(dataList.size() - 1).getTime());
        // The ID plus the current epoch second, so two uploads from one device get different batch
        // numbers unless they fall in the same second.
        bean.setBatchNo(androidId + "_" + (System.currentTimeMillis() / 1000));
        bean.setDataCount(dataList.size());
        // Taken from the tag's counters, not from a recount of the samples that are being
        // uploaded.
        bean.setOverLimitCount(nfcBean.getOverUpperLimitCount() + nfcBean.getOverLowerLimitCount());
        bean.setDataList(dataList);
        APIAction.uploadDigitalTempData(mContext, mOkHttpHelper, bean, new SyncCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    onFailed(baseResponse.getMessage());
                } else {
                    Toast.makeText(mContext, R.string.toast_logger_file_sync_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 同步请求的公共处理：请求时显示加载框，失败时关闭并提示
     */
    private abstract class SyncCallback<T> extends BaseCallback<T> {
        /**
         * Runs before each of the two requests. Every request opens its own dialog, and onSuccess
         * or onFailed closes it.
         */
        @Override
        public void onRequestBefore() {
            addLoad();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            onFailed(getString(R.string.eliwatch_sync_failed));
        }

        @Override
        public void onError(Response response, int code, Exception e) {
            // A 401 response sends the user to log in again instead of showing the sync failure
            // message.
            if (response != null && response.code() == 401) {
                removeLoad();
                relogin();
            } else {
                onFailed(getString(R.string.eliwatch_sync_failed));
            }
        }

        /**
         * Shared by network failures and by replies whose code is not zero. It always closes the
         * dialog before showing the message.
         */
        void onFailed(String message) {
            removeLoad();
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
