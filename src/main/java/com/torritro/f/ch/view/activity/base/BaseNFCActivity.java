/*
 * Base for NFC screens: each resume hands NFC intents to this screen through foreground dispatch
 * and also turns on reader mode for NFC-A tags, and each pause turns both off. A tag that arrives
 * by intent or through the reader callback is stored in mTag. The callback also posts a
 * "KEY_TAG_NFC" StringWrapper on the default EventBus, so subscribers read the tag from mTag.
 * onCreate adds each instance to ActivityStackManager, except an NfcToolsFunctionActivity created
 * while one is already registered.
 */
package com.torritro.f.ch.view.activity.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ActivityStackManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringWrapper;

public abstract class BaseNFCActivity extends BaseActivity {
    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    public Tag mTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.e("BaseNFCActivity", "onCreate");
        AppLogger.e("BaseNFCActivity", "getClass().getSimpleName() = " + getClass().getSimpleName());
        // Matched by simple class name; in the duplicate case finishTopActivity is called and the
        // method returns before addActivity, so this instance is never registered.
        if (getClass().getSimpleName().equals("NfcToolsFunctionActivity")) {
            if (ActivityStackManager.INSTANCE.hasActivity("NfcToolsFunctionActivity")) {
                // 如果已经存在，则不再启动
                AppLogger.e("BaseNFCActivity", "NfcToolsActivity already exists, not starting again.");
                ActivityStackManager.INSTANCE.finishTopActivity();
                return;
            }
        }
        ActivityStackManager.INSTANCE.addActivity(this);
    }

    /**
     * Opens the system NFC settings when the hardware exists but is switched off; does nothing on
     * devices without NFC.
     */
    private void checkNfc() {
        // 初始化NFC適配器
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter != null) {
            if (!mNfcAdapter.isEnabled()) {
                // 如果NFC未啟用，則引導用戶啟用NFC
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));

            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从intent中获取NFC标签
        AppLogger.e("BaseNFCActivity", "onNewIntent");
        // Null when the intent carries no tag, which replaces any earlier mTag; setIntent makes
        // getIntent return this newer intent.
        mTag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        AppLogger.e("BaseNFCActivity", "mTag = " + mTag);

        // 更新Intent
        setIntent(intent);
    }

    /**
     * Needs mNfcAdapter to be set already; onResume calls it only after its null check. The
     * presence check delay is 500 ms.
     */
    public void startReaderMode() {
        Bundle options = new Bundle();
        // 设置presence参数，如果需要的话
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 500);

        mNfcAdapter.enableReaderMode(this, new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                // 保存标签并发送通知事件
                AppLogger.e("BaseNFCActivity", "onTagDiscovered");
                mTag = tag;
                 EventBus.getDefault().post(StringWrapper.create("KEY_TAG_NFC"));
                AppLogger.e("BaseNFCActivity", "发送onTagDiscovered");
            }
        }, NfcAdapter.FLAG_READER_NFC_A, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter != null) {
            // FLAG_IMMUTABLE is used from API 31 (S), and 0 before it. The intent targets this
            // same class with SINGLE_TOP, so tags come back through onNewIntent instead of
            // starting a new instance.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
            mPendingIntent = PendingIntent.getActivity(
                    this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    flag);

            // Null filters and tech lists make this screen receive every tag intent while it is in
            // the foreground.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null,null);

            startReaderMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null check as onResume, which turns nothing on when there is no adapter.
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
            mNfcAdapter.disableReaderMode(this);
        }
    }

}
