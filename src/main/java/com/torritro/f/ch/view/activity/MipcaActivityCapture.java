/*
 * Scans a QR code, either live from the camera preview or from a gallery image decoded on a
 * background task, and routes the decoded text through handleResult. When launched with a
 * non-empty "from" extra and "fromHome" set, the text is parsed and the user is sent to a
 * device-add or network-setup screen, sometimes after one or two server lookups (checkGuid, then
 * getDeviceType). In every other case the raw text, or an "inputGuid" flag, is handed back to the
 * caller with setResult and the activity finishes. Camera start depends on the order of lifecycle
 * calls: onResume opens the camera at once only if the preview surface already exists
 * (hasSurface), and otherwise waits for surfaceCreated, which first checks the camera permission;
 * onPause stops the decode handler and closes the camera. The intent-flag fields read in onCreate
 * and the inherited paramsMap, which each request clears and refills, are shared by all of these
 * paths.
 */
package com.torritro.f.ch.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priteren.zxing.view.ViewfinderView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.BleConfigNetJsonMDLActivity;
import com.torritro.f.ch.configWifi.BleConfigNetMDLActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.decoding.CaptureActivityHandler;
import com.torritro.f.ch.iot.device.activity.AddDeviceActivityOld;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.main.BleScanAddDeviceActivity;
import com.torritro.f.ch.main.InputGuidActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import unnamed.CameraManager;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.ImageDecoder;
import com.squareup.okhttp.Request;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.squareup.okhttp.Response;
import unnamed.InactivityTimer;

/**
 * 二维码识别类
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback,
        EasyPermissions.PermissionCallbacks {
    /**
     * Log tag passed to every AppLogger call in this activity.
     */
    private static final String TAG = "MipcaActivityCapture";

    /**
     * MediaPlayer volume on its 0.0 to 1.0 scale, applied to both channels, so the beep plays at
     * 10% of the stream volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds, used on each successful camera decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    // 标记相册选择的标记
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    /**
     * 请求CAMERA权限码
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    /**
     * Created in initCamera only while null and quit and nulled in onPause, so each resume gets a
     * fresh handler tied to the newly opened camera.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True once the preview surface exists and camera start may go ahead. It is set by
     * surfaceCreated (permission held) or by onPermissionsGranted, cleared by surfaceDestroyed,
     * and read by onResume to choose between opening the camera directly and waiting for the
     * callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null on every onResume together with characterSet, and both are passed unchanged to
     * the CaptureActivityHandler built in initCamera.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Created in onCreate, notified on each camera decode, and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;


    /**
     * Recomputed on each resume from the ringer mode, so the beep stays silent whenever the phone
     * is not in normal ringer mode.
     */
    private boolean playBeep;
    /**
     * Set to true on every onResume, so each camera decode vibrates regardless of ringer mode.
     */
    private boolean vibrate;
    private TextView tv_tip;
    private TextView tv_picture;
    private LinearLayout ll_more_action;
    /**
     * From the optional "moreFlag" extra; only decides whether ll_more_action starts visible or
     * invisible.
     */
    private boolean moreFlag = false;
    private TextView tv_input_id;
    private TextView tv_input_guid;
    private TextView tv_light;
    /**
     * Tracks the flashlight state flipped by tv_light. It starts false, so the first tap turns the
     * light on.
     */
    private boolean light;
    /**
     * Content URI of the last image picked from the gallery, stored before its path is resolved.
     */
    private Uri uri;

    /**
     * "from" is forwarded to the add-device screens; it must be non-empty, together with fromHome,
     * for handleResult to parse the code instead of returning it.
     */
    private String from;
    /**
     * When false, the manual-entry buttons and handleResult return data to the caller instead of
     * starting screens themselves.
     */
    private boolean fromHome=false;
    /**
     * When true, handleResult always returns the raw text, and onCreate hides every manual-entry
     * control.
     */
    private boolean configWifi=false;

    @Override
    public void onResume() {
        super.onResume();

        // The preview view is looked up on each resume because its holder is needed either to open
        // the camera now or to register for surface callbacks.
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(3); // SURFACE_TYPE_PUSH_BUFFER, gone from the current SDK (ignored since API 11)
        }

        // 加载声音
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        // The ringer check is repeated on each resume, so a mode change made while the activity
        // was paused takes effect.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Builds the player only once: initBeepSound does nothing while mediaPlayer is already set
        // or while playBeep is false.
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        Toast.makeText(this, R.string.sacn_permission_granted, Toast.LENGTH_SHORT).show();

        // Marks the surface as usable without opening the camera here; the onResume that follows
        // the permission dialog then takes the direct initCamera branch.
        hasSurface = true;
        // Posting through a view runs the hide on the UI thread, leaving the permission tip shown
        // by surfaceCreated on screen for 2000 ms.
        viewfinderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_tip.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // if Permission has been denied by never ask again
        // then goto AppSettingsDialog
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getString(R.string.label_rationale_ask_again))
                    .setTitle(getString(R.string.label_title_scan))
                    .setPositiveButton(getString(R.string.label_setting))
                    .setNegativeButton(getString(R.string.label_ignore))
                    .setRequestCode(REQUEST_CODE_CAMERA).build().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The decode handler is stopped and nulled before the preview is stopped and the driver
        // closed. Nulling it lets initCamera build a new one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // The timer is shut down before super.onDestroy; it was created unconditionally in
        // onCreate, so it is never null here.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful gallery pick is handled; any other request or a cancelled pick just
        // falls through to super.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_GALLERY) {
            // 获取选中图片的路径
            uri = data.getData();
            // A null path (no usable DATA column) shows a toast and leaves the scanner open, so
            // the user can scan with the camera or pick again.
            String photo_path = getRealFilePath(MipcaActivityCapture.this, data.getData());
            if (photo_path == null) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.path_acquisition_failed), Toast.LENGTH_SHORT)
                        .show();
            } else {
                parsePhoto(photo_path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取图片路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // Resolves a content URI to a file path by reading the MediaStore DATA column. A null
        // cursor falls back to the URI's own path, and an empty cursor or a missing column returns
        // null; the cursor is closed on every non-null branch.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                null, null);
        String data = null;
        if (cursor == null) {
            data = uri.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (cursor.moveToFirst() && index > -1) {
                data = cursor.getString(index);
            }
            cursor.close();
        }
        return data;
    }

    /**
     * 扫描二维码图片的方法
     */
    private void parsePhoto(String path) {
        // Decoding runs off the UI thread; the task keeps only a weak reference to this activity
        // and decodes the path given to its constructor.
        new QrCodeAsyncTask(this, path).execute(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        Intent intent = getIntent();
        // Each extra is read only when present, so missing extras keep the defaults: moreFlag
        // false, from null, fromHome false, configWifi false.
        if(intent.getExtras() != null && intent.getExtras().containsKey("moreFlag")) {
            moreFlag = intent.getBooleanExtra("moreFlag", false);
        }
        if(intent.getExtras() != null && intent.getExtras().containsKey("from")) {
            from = intent.getStringExtra("from");
        }
        if(intent.getExtras() != null && intent.getExtras().containsKey("fromHome")) {
            fromHome = intent.getBooleanExtra("fromHome", false);
        }
        if(intent.getExtras() != null && intent.getExtras().containsKey("configWifi")) {
            configWifi = intent.getBooleanExtra("configWifi", false);
        }
        tv_tip = findViewById(R.id.tv_tip);
        tv_picture = findViewById(R.id.tv_picture);
        ll_more_action = findViewById(R.id.ll_more_action);
        if (moreFlag) {
            ll_more_action.setVisibility(View.VISIBLE);
        } else {
            ll_more_action.setVisibility(View.INVISIBLE);
        }
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an image requires storage permission. If it is missing, only the request
                // is made here and the picker is not opened by this click.
                if (ContextCompat.checkSelfPermission(MipcaActivityCapture.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //如果你已经授权了这个Permission的话
                    open_picture();
                } else {
                    //进行权限请求
                    ActivityCompat.requestPermissions(MipcaActivityCapture.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        });

        tv_input_id = (TextView) findViewById(R.id.tv_input_id);
        tv_input_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the home flow the caller receives "inputGuid"=true and decides what to
                // do; from the home flow InputGuidActivity is opened with the same "from" value.
                // Both branches finish this screen.
                if (!fromHome) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("inputGuid", true);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, InputGuidActivity.class);
                    intent.putExtra("from", from);
                    startActivity(intent);
                    finish();
                }
            }
        });

        tv_input_guid = (TextView) findViewById(R.id.tv_input_guid);
        // Without a "from" value there is no add flow to forward to, so this entry point is
        // hidden; its click behaves exactly like tv_input_id.
        if (TextUtils.isEmpty(from)) {
            tv_input_guid.setVisibility(View.GONE);
        }
        tv_input_guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromHome) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("inputGuid", true);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, InputGuidActivity.class);
                    intent.putExtra("from", from);
                    startActivity(intent);
                    finish();
                }
            }
        });

        tv_light = (TextView) findViewById(R.id.tv_light);
        tv_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips both the flashlight and the light field, then swaps the label and
                // the top icon so the button offers the opposite action.
                if (light) {
                    CameraManager.get().turnOffFlashlight();
                    light = false;
                    tv_light.setText("轻触照亮");
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_light_un);
                    tv_light.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    CameraManager.get().turnOnFlashlight();
                    light = true;
                    tv_light.setText("轻触关闭");
                    Drawable  drawable = getResources().getDrawable(R.drawable.ic_light);
                    tv_light.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            }
        });
        // Runs after the earlier visibility choices, so wifi-config mode hides the manual-entry
        // controls and the more-actions panel even when moreFlag is set.
        if (configWifi){
            tv_input_guid.setVisibility(View.GONE);
            tv_input_id.setVisibility(View.GONE);
            ll_more_action.setVisibility(View.GONE);
        }

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        // CameraManager.init above must run before the CameraManager.get() calls in onResume,
        // initCamera and the flashlight button.
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        ImageView backImageView = findViewById(R.id.button_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MipcaActivityCapture.this.finish();
            }
        });

        // The surface does not exist yet, so the first onResume registers this activity as
        // callback and the camera starts from surfaceCreated.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    private void open_picture() {
        // Requests an image from external media inside a chooser; the pick comes back in
        // onActivityResult under REQUEST_CODE_SCAN_GALLERY.
        Intent innerIntent = new Intent("android.intent.action.PICK", null);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        String title = getString(R.string.select_QRcode_image);
        Intent wrapperIntent = Intent.createChooser(innerIntent, title);
        MipcaActivityCapture.this.startActivityForResult(wrapperIntent, REQUEST_CODE_SCAN_GALLERY);
    }

    /**
     * Handler scan result
     *
     * @param result 解码结果
     * @param barcode 扫描到二维码的图片
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Entry point for camera decodes: reset the inactivity timer, give audible and haptic
        // feedback, then route the text through handleResult like a gallery decode.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();

        String resultString = result.getText();
        handleResult(resultString);
    }

    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    /**
     * Routing rules, checked in this order: empty text shows an error and finishes; wifi-config
     * mode returns the raw text; a non-empty "from" plus fromHome parses the text into "@", "#" or
     * bare-guid forms; anything else returns the raw text to the caller.
     */
    private void handleResult(String resultString) {
        if (resultString.equals("")) {
            Toast.makeText(MipcaActivityCapture.this, getString(R.string.toast_qr_code_error),
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (configWifi) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(from) && fromHome) {
                // "@" form: the part after the first "@" must have at least 8 characters. For
                // "AB12@0A1B2C3D" position is 5, typeCode is "0A1B2C3D", the model code is "0A1B"
                // and the machine code "2C3D". A shorter tail triggers no action, and the scanner
                // stays open.
                if (resultString.contains("@") && resultString.length() > 8) {
                    int position = resultString.indexOf("@") + 1;
                    String typeCode = resultString.substring(position);
                    if (typeCode.length() >= 8) {
                        String mdlString = typeCode.substring(0, 4);
                        // These two model codes open BleConfigNetMDLActivity directly with no
                        // server lookup; every other model code is looked up by getDeviceType.
                        if (mdlString.equals("9031") || mdlString.equals("9038")) {
                            IntentUtil.startActivity(mContext, BleConfigNetMDLActivity.class);
                        } else {
                            getDeviceType(mdlString, typeCode.substring(4, 8));
                        }
                    }
                } else if(resultString.contains("#")) {
                    // "#" form: QrCodeBean.generateQRCode parses it, and a null result is treated
                    // as an unreadable code that shows an error and finishes.
                    QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(resultString);
                    if (qrCodeBean == null) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                        String guidStr = qrCodeBean.getGuid();
                        String typeCode = qrCodeBean.getType();
                        // Two type-code pairs bypass the server: the first pair opens the MDL BLE
                        // setup, the second the JSON MDL setup with the type code passed along;
                        // any other type goes through checkGuid.
                        if (typeCode.equals("9031") || typeCode.equals("9038")) {
                            IntentUtil.startActivity(mContext, BleConfigNetMDLActivity.class);
                        } else if (typeCode.equals("9042") || typeCode.equals("6010")) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("typeCode", typeCode);
                            IntentUtil.startActivity(mContext, BleConfigNetJsonMDLActivity.class,params);
                        } else {
                            checkGuid(guidStr, typeCode);
                        }
                    }
                } else {
                    // Any other text is treated as a bare guid with no type code, so checkGuid
                    // later chooses between the two add-device screens without a device-type
                    // lookup.
                    checkGuid(resultString, null);
                }
            } else {
                // Outside the home add flow, the decoded text is returned under "result" for the
                // caller to interpret.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", resultString);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 按最大宽高缩放图片
     */
    public Bitmap ratio(Bitmap image, float pixelW, float pixelH) {
        // Returns a copy of image scaled down to roughly fit pixelW by pixelH. It first encodes
        // the image as JPEG at quality 100, and if that exceeds 1024 KB (integer division, so
        // 1,049,600 bytes counts as 1025) re-encodes at quality 50. It then reads only the bounds,
        // picks an integer sample size, and decodes the JPEG bytes again.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // 大于1M时降低质量重新压缩
        if (os.toByteArray().length / 1024 > 1024) {
            os.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, os);
        }
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取尺寸
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(is, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be = 1;
        // Only the longer side is compared with its limit, truncated to an int. For a 3000x2000
        // image with pixelW 1000, be = 3; with a width of 1999, be = 1. Square images match
        // neither branch and keep be = 1.
        if (w > h && w > pixelW) {
            be = (int) (w / pixelW);
        } else if (w < h && h > pixelH) {
            be = (int) (h / pixelH);
        }
        // Keeps the sample size at least 1 if the division gives zero or a negative value.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        return BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, newOpts);
    }


    /**
     * Static so that it holds no implicit reference to the activity; the weak reference lets a
     * finished activity be collected while decoding is still running.
     */
    public static class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {
        private WeakReference<Activity> mWeakReference;
        private String path;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<Activity>(activity);
            this.path = path;
        }

        @Override
        public String doInBackground(String... strings) {
            // Decodes the path stored by the constructor; the varargs passed to execute are not
            // read.
            return ImageDecoder.decode(path);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The cast relies on parsePhoto passing a MipcaActivityCapture. A null reference means
            // the activity is gone, and the result is dropped.
            MipcaActivityCapture mipcaActivityCapture = (MipcaActivityCapture) mWeakReference.get();
            if (mipcaActivityCapture != null) {
                mipcaActivityCapture.handleQrCode(result);
            }
        }
    }

    /**
     * A null decode result means no code was found in the image, so the screen closes with a
     * format error; a non-null result is routed like a camera scan, but without beep or vibration.
     */
    public void handleQrCode(String result) {
        if (result == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.image_format_incorrect), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            handleResult(result);
        }
    }

    /**
     * 初始化照相机，并且绑定扫描线程
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the driver cannot be opened, the user is told and no decode handler is built, so
        // nothing is scanned until a later resume or surface creation retries.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            AppLogger.e(TAG, "init camera error!", ioe);
            Toast.makeText(this, getString(R.string.label_tips_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The null check keeps a single handler per camera session; onPause resets it, so a resume
        // after a pause builds a new one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Acts only while no surface is recorded. Without camera permission it asks through
        // EasyPermissions, shows the tip and leaves hasSurface false, so the camera opens only
        // after a later grant and resume.
        if (!hasSurface) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                hasSurface = true;
                initCamera(holder);
            } else {
                hasSurface = false;
                EasyPermissions.requestPermissions(this, getString(R.string.label_need_camera_tips),
                        REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
                tv_tip.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register for surfaceCreated again instead of
        // using a holder whose surface no longer exists.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * 初始化声音
     */
    private void initBeepSound() {
        // Runs at most once per player: the raw beep resource is loaded into a MediaPlayer on the
        // music stream, which the activity also routes to the volume keys. The descriptor is
        // closed after setDataSource, and prepare runs synchronously so start() can play at once
        // later.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load failure the player is dropped, and playBeepSoundAndVibrate then skips
                // the sound but still vibrates.
                mediaPlayer = null;
            }
        }
    }

    /**
     * Null until initBeepSound succeeds; it is kept across resumes because initBeepSound never
     * replaces an existing player.
     */
    private MediaPlayer mediaPlayer;

    private void playBeepSoundAndVibrate() {
        // Both conditions are needed: playBeep reflects the current ringer mode, and mediaPlayer
        // is null if loading the sound failed.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each playback lets the next start() replay the beep from its
            // beginning without preparing the player again.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Asks the server about the guid. paramsMap is inherited and shared with getDeviceType, so it
     * is cleared first to keep earlier keys out of this request.
     */
    private void checkGuid(final String guidStr, final String typeCode) {
        paramsMap.clear();
        paramsMap.put("guid", guidStr);
        APIActionOld.checkGuid(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                // A loading indicator is shown before the request and removed in onFailure,
                // onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A non-success reply leads to the new add screen, or to a device-type lookup when
                // the code carried a type; a success reply leads to the old add screen, or to the
                // same lookup flagged as an old device.
                if (!baseResponseModel.isSuccess()) { // 没添加过，转本人添加些设备
                    // 二维码包含设备类型码才获取渠道
                    if (TextUtils.isEmpty(typeCode)) {
                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                        intent.putExtra("guid", guidStr);
                        intent.putExtra("from", from);
                        startActivity(intent);
                        finish();
                    } else {
                        getDeviceType(guidStr, typeCode, "0000", false);
                    }
                } else {
                    // 二维码包含设备类型码才获取渠道
                    if (TextUtils.isEmpty(typeCode)) {
                        goToAddDeviceOld(guidStr);
                    } else {
                        getDeviceType(guidStr, typeCode, "0000", true);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    /**
     * Looks up network info for a hex type code with a guid. For "0A1B", Long.parseLong(..., 16)
     * gives 2587, which is sent as "deviceTypeCode". No loading indicator is shown, and onFailure
     * only logs.
     */
    private void getDeviceType(final String guidStr, final String mdlString, final String machineCode,
                               final boolean isOldDevice) {
        // 获取16进制的设备类型编码
        long typeCode = Long.parseLong(mdlString, 16);
        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(typeCode));
        APIAction.getDeviceNetInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code sends an old device to the old add screen; otherwise the server
                // message is shown and the screen closes.
                if (baseResponse.getCode() != 0) {
                    if (isOldDevice) {
                        goToAddDeviceOld(guidStr);
                    } else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    DeviceTypeResponse.DataBean bean = JsonUtils.fromJson(result, DeviceTypeResponse.class).getData();
                    // Only netType 1 combined with wifiType 8 goes to the DTU BLE setup screen;
                    // every other combination opens AddDeviceActivity with the guid.
                    if (bean.getNetType() == 1 && bean.getWifiType() == 8) {
                        goToBleConfigNetDTU(guidStr);
                    } else {
                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                        intent.putExtra("guid", guidStr);
                        intent.putExtra("from", from);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                // A 401 status triggers the inherited relogin; any other error code is only logged
                // and the screen stays open.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Opens the old add-device screen with the guid and the caller's "from" value, then closes the
     * scanner.
     */
    private void goToAddDeviceOld(String guidStr) {
        Intent intent = new Intent(mContext, AddDeviceActivityOld.class);
        intent.putExtra("guid", guidStr);
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up network info for the "@" form, where only a model code and a machine code are
     * known. A non-hex model code such as "ZZ12" shows an error toast and returns without
     * finishing, so the user can scan again.
     */
    private void getDeviceType(final String mdlString, final String machineCode) {
        // 获取16进制的设备类型编码
        long typeCode;
        try {
            typeCode = Long.parseLong(mdlString, 16);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(typeCode));
        APIAction.getDeviceNetInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code only shows the server message, and the scanner stays open.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceTypeResponse.DataBean bean = JsonUtils.fromJson(result, DeviceTypeResponse.class).getData();
                    // Every wifi-based setup screen receives the same extras: addDevice, the
                    // machine code from the QR text, the type name from the server, and
                    // newPlatform.
                    if (bean.getNetType() == 1) { // WIFI入网
                        int wifiType = bean.getWifiType(); // Wifi入网方式1，SmartLink
                        Map<String, Object> params = new HashMap<>();
                        params.put("addDevice", true);
                        params.put("machineCode", machineCode);
                        params.put("typeName", bean.getTypeName());
                        params.put("newPlatform",true);
                        // wifiType 1, 2, 3, 5 and 6 each pick a dedicated setup screen; any other
                        // value, including 4 and 7, falls back to WiFiConfigActivity.
                        switch (wifiType) {
                            case 1:
                                IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, params);
                                break;
                            case 2:
                                IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, params);
                                break;
                            case 3:
                                IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, params);
                                break;
                            case 5:
                                IntentUtil.startActivity(mContext, BleConfigNetActivity.class, params);
                                break;
                            case 6:
                                IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, params);
                                break;
                            default:
                                IntentUtil.startActivity(mContext, WiFiConfigActivity.class, params);
                                break;
                        }
                    } else if (bean.getNetType() == 2){ // 蓝牙入网
                        Map<String, Object> params = new HashMap<>();
                        params.put("addDevice", true);
                        params.put("machineCode", machineCode);
                        params.put("typeName", bean.getTypeName());
                        params.put("newPlatform",true);
                        IntentUtil.startActivity(mContext, BleScanAddDeviceActivity.class, params);
                    } else { // 不支持扫码添加
                        Toast.makeText(mContext, R.string.toast_device_type_no_support_scan_add, Toast.LENGTH_SHORT).show();
                    }
                    // Reached on every branch of a successful lookup, including the
                    // unsupported-type toast, so the scanner closes after any decision.
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Opens the DTU BLE setup with addDevice and the guid through
     * IntentUtil.startActivityAndFinish, unlike the other routes, which call finish() themselves.
     */
    public void goToBleConfigNetDTU(String guidStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("addDevice", true);
        params.put("guid", guidStr);
        IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUScanActivity.class, params);
    }
}
