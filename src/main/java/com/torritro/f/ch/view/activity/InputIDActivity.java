/*
 * Lets the user type an ID and open a quick search with it, or fill the ID field from a code read
 * either by a scanning screen or by decoding an image picked from the gallery. Both kinds of
 * result come back through onActivityResult and are told apart by request code. Scanned text goes
 * straight to handleResult. A gallery image is first resolved to a file path and then decoded off
 * the UI thread by QrCodeAsyncTask, which reports back through handleQrCode. Every successful
 * route ends by writing non-empty text into the ID field, and the search reads that field when it
 * is clicked.
 */
package com.torritro.f.ch.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.waybill.QuickSearchListActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;

import unnamed.ImageDecoder;

public class InputIDActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that route returned results in onActivityResult; each must be unique within
     * this activity.
     */
    private final static int REQUEST_CODE_SCAN_GALLERY = 1002;
    private final static int REQUEST_CODE_QRCODE = 1001;

    private EditText et_id;
    private ImageView iv_back;
    private Button btn_search;
    private TextView tv_scan;
    private TextView tv_picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the ID field keeps whatever it held
        // before.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 识别二维码返回的码
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    // The scanner must return its text under the "result" extra. A missing value
                    // or a null value becomes "" through the default, which handleResult rejects
                    // with a toast.
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        handleResult(result);
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
                // 相册读取二维码
                case REQUEST_CODE_SCAN_GALLERY:
                    data.getData();
                    // Turns the picked content URI into a file path for the decoder; if no path
                    // can be resolved, the user gets a toast and nothing is decoded.
                    String path = BaseScanQRActivity.getRealFilePath(this, data.getData());
                    if (path != null) {
                        parsePhoto(path);
                    } else {
                        Toast.makeText(this.getApplicationContext(), getString(R.string.path_acquisition_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        et_id = (EditText) findViewById(R.id.et_id);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        tv_scan = (TextView) findViewById(R.id.tv_scan);
        tv_scan.setOnClickListener(this);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Sends the field text as typed, without trimming, under "guid_orderId"; an empty
                // field is sent as an empty string.
                IntentUtil.startActivity(mContext, QuickSearchListActivity.class,
                        Collections.singletonMap("guid_orderId", et_id.getText().toString()));
                break;
            case R.id.tv_scan:
                // 1001 is the same value as REQUEST_CODE_QRCODE, so the scanner's result reaches
                // the first case of onActivityResult.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, 1001);
                break;
            case R.id.tv_picture:
                // Limits the pick to images in the shared media store and shows it through a
                // titled chooser.
                Intent intent = new Intent(Intent.ACTION_PICK,null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.select_QRcode_image)), REQUEST_CODE_SCAN_GALLERY);
                break;
            default:
                break;
        }
    }

    /**
     * 解析一维码/二维码图片
     *
     * @param path 图片路径
     */
    private void parsePhoto(String path) {
        // The path goes into the constructor, and that copy is the one doInBackground decodes; the
        // execute argument is not read.
        new QrCodeAsyncTask(this, path).execute(path);
    }

    private void handleResult(String result) {
        // Precondition: result must not be null. Both callers make sure of this: the scan path
        // substitutes "" and handleQrCode filters out null.
        if (result.equals("")) {
            Toast.makeText(this, getString(R.string.toast_qr_code_error), Toast.LENGTH_SHORT).show();
        } else {
            et_id.setText(result);
        }
    }

    /**
     * 处理结果
     *
     * @param result 识别的结果
     */
    public void handleQrCode(String result) {
        // A null decode result gets the image-format toast, while an empty string goes on to
        // handleResult and gets the QR-error toast instead.
        if (result == null) {
            Toast.makeText(this.getApplicationContext(), getString(R.string.image_format_incorrect), Toast.LENGTH_SHORT).show();
        } else {
            AppLogger.e(TAG, "result -> " + result);
            handleResult(result);
        }
    }

    /**
     * Static and holding only a weak reference, so a pending decode does not keep the activity
     * reachable; if the activity is gone when decoding ends, the result is dropped.
     */
    public static class QrCodeAsyncTask extends AsyncTask<String, Integer, String>{

        private String path;
        private WeakReference<Activity> mWeakReference;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        public String doInBackground(String... params) {
            // Runs on a background thread, so the image decoding stays off the UI thread.
            return ImageDecoder.decode(path);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the UI thread. The cast relies on the constructor having been given an
            // InputIDActivity.
            InputIDActivity activity = (InputIDActivity) mWeakReference.get();
            if (activity != null) {
                activity.handleQrCode(s);
            }
        }
    }
}
