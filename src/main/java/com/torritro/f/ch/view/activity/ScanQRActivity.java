/*
 * Hosts a live camera code scanner with a gallery-image fallback, and hands the first decoded
 * value to the inherited handleResult. The scanner view is built lazily in updateScanner, only
 * once the activity is resumed, camera permission is granted and the scan frame has been laid out.
 * Lifecycle calls are forwarded to it and tracked by the started, resumed and scannerResumed
 * flags. The pickerOpen, galleryTask and resultSubmitted flags keep the scanner paused while an
 * image picker or background decode is pending and after a value is handed off, so handleResult is
 * reached at most once per activity instance.
 */
package com.torritro.f.ch.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.torritro.f.ch.R;
import com.torritro.f.ch.coolrobot.nfc.NfcAddDeviceActivity;
import com.torritro.f.ch.databinding.ActivityScanChBinding;
import com.torritro.f.ch.main.InputGuidActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ImageDecoder;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import androidx.databinding.DataBindingUtil;

public class ScanQRActivity extends BaseScanQRActivity implements
		EasyPermissions.PermissionCallbacks {
	private static final String TAG = "ScanQRActivity";
	/**
	 * Saved-state key for pickerOpen, so a picker still open across recreation keeps the scanner
	 * paused until its result arrives.
	 */
	private static final String STATE_PICKER_OPEN = "scanPickerOpen";
	private static final int REQUEST_CAMERA = 100;
	private static final int REQUEST_IMAGE = 101;

	private ActivityScanChBinding binding;
	private RemoteView scanner;
	/**
	 * Held until the scanner is actually built, which can be well after onCreate, then passed to
	 * scanner.onCreate and cleared.
	 */
	private Bundle scannerState;
	private GalleryDecodeTask galleryTask;
	private boolean started;
	private boolean resumed;
	/**
	 * True between a scanner.onResume and its matching onPause; pauseScanner, the torch button and
	 * the torch label rely on it to avoid unpaired scanner calls.
	 */
	private boolean scannerResumed;
	private boolean pickerOpen;
	/**
	 * Once set, nothing in this class clears it, so scanning stays stopped and later values are
	 * dropped.
	 */
	private boolean resultSubmitted;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_ch);
		scannerState = savedInstanceState;
		pickerOpen = savedInstanceState != null && savedInstanceState.getBoolean(STATE_PICKER_OPEN);

		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		fromHome = intent.getBooleanExtra("fromHome", false);
		configWifi = intent.getBooleanExtra("configWifi", false);
		// The manual GUID link shows only outside Wi-Fi configuration and when a "from" extra or
		// moreFlag is present; e.g. configWifi false, empty from, moreFlag true gives visible.
		boolean showInput = !configWifi
				&& (!TextUtils.isEmpty(from) || intent.getBooleanExtra("moreFlag", false));
		binding.tvInputGuid.setVisibility(showInput ? View.VISIBLE : View.GONE);

		binding.tvInputGuid.setOnClickListener(v -> inputDeviceGuid());
		binding.tvPicture.setOnClickListener(v -> openPicture());
		binding.scanTorch.setOnClickListener(v -> toggleTorch());
		binding.scanBack.setOnClickListener(v -> finish());
		binding.scanNfc.setOnClickListener(v -> openNfc());
		binding.scanCameraPermission.setOnClickListener(v -> EasyPermissions.requestPermissions(
				this, getString(R.string.label_need_camera_tips), REQUEST_CAMERA, Manifest.permission.CAMERA));
		// The scanner cannot be built until the frame has a nonzero size, so every layout change
		// retries updateScanner; once built, a retry only resumes it if needed and refreshes the
		// torch.
		binding.scanFrame.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
				-> updateScanner());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_IMAGE) {
			pickerOpen = false;
			// A cancelled pick or a missing URI just restarts live scanning.
			Uri image = resultCode == RESULT_OK && data != null ? data.getData() : null;
			if (image == null) {
				updateScanner();
			} else {
				// galleryTask stays set until onImageDecoded, which blocks live results and
				// further picks meanwhile.
				galleryTask = new GalleryDecodeTask(this, image);
				galleryTask.execute();
			}
		} else if (requestCode == 103) {
			NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
			if (nfcAdapter != null && nfcAdapter.isEnabled()) {
				IntentUtil.startActivityAndFinish(this, NfcAddDeviceActivity.class);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(STATE_PICKER_OPEN, pickerOpen);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		started = true;
		// If the scanner is not built yet, updateScanner calls onStart itself when it creates it
		// while started is true.
		if (scanner != null) {
			scanner.onStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		updateScanner();
	}

	@Override
	public void onPause() {
		// resumed is cleared first so a scan value already posted to the UI thread is dropped by
		// the check in submitFirstResult.
		resumed = false;
		pauseScanner();
		super.onPause();
	}

	@Override
	public void onStop() {
		started = false;
		if (scanner != null) {
			scanner.onStop();
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// onPostExecute also checks isDestroyed, so a decode finishing after this point is
		// ignored.
		if (galleryTask != null) {
			galleryTask.cancel(true);
		}
		if (scanner != null) {
			scanner.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		if (requestCode == REQUEST_CAMERA) {
			updateScanner();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanent denial sends the user to app settings; a plain denial leaves the
		// permission button visible for another try.
		if (requestCode == REQUEST_CAMERA && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
					.setTitle(getString(R.string.label_title_scan))
					.setPositiveButton(getString(R.string.label_setting))
					.setNegativeButton(getString(R.string.label_ignore))
					.build()
					.show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions turns the raw result into the onPermissionsGranted or
		// onPermissionsDenied callbacks above.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	private void inputDeviceGuid() {
		// From home it opens the GUID input screen; otherwise it tells the caller via RESULT_OK
		// with inputGuid. Either way this screen closes.
		if (fromHome) {
			startActivity(new Intent(this, InputGuidActivity.class).putExtra("from", from));
		} else {
			setResult(RESULT_OK, new Intent().putExtra("inputGuid", true));
		}
		finish();
	}

	private void openPicture() {
		// Ignore taps while a pick or decode is pending or after a result was handed off.
		if (pickerOpen || galleryTask != null || resultSubmitted) {
			return;
		}
		// On Android 13 and later the system photo picker is tried first; if it is missing, or on
		// older versions, the document picker is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				&& launchImagePicker(new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*"))) {
			return;
		}
		if (!launchImagePicker(new Intent(Intent.ACTION_OPEN_DOCUMENT)
				.addCategory(Intent.CATEGORY_OPENABLE)
				.setType("image/*"))) {
			Toast.makeText(this, R.string.scan_album_unavailable, Toast.LENGTH_SHORT).show();
		}
	}

	private boolean launchImagePicker(Intent intent) {
		try {
			startActivityForResult(intent, REQUEST_IMAGE);
			// The flag is set and the scanner paused only after the launch succeeded, so a failed
			// launch leaves live scanning running.
			pickerOpen = true;
			pauseScanner();
			return true;
		} catch (ActivityNotFoundException exception) {
			return false;
		}
	}

	private void toggleTorch() {
		if (scanner == null || !scannerResumed) {
			return;
		}
		// switchLight returns false when the torch cannot be toggled; the label is refreshed from
		// the actual light status either way.
		if (!scanner.switchLight()) {
			Toast.makeText(this, R.string.scan_torch_unavailable, Toast.LENGTH_SHORT).show();
		}
		updateTorchLabel();
	}

	private void openNfc() {
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter == null) {
			Toast.makeText(this, R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
			return;
		}
		if (nfcAdapter.isEnabled()) {
			IntentUtil.startActivityAndFinish(this, NfcAddDeviceActivity.class);
		} else {
			toNFCConfirm(this);
		}
	}

	private void updateScanner() {
		if (!resumed || isFinishing()) {
			return;
		}
		boolean granted = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
		// The permission button tracks the grant on every call, even when scanning is otherwise
		// blocked below.
		binding.scanCameraPermission.setVisibility(granted ? View.GONE : View.VISIBLE);
		if (!granted || pickerOpen || galleryTask != null || resultSubmitted) {
			return;
		}

		if (scanner == null) {
			View frame = binding.scanFrame;
			View preview = binding.scanPreview;
			// Layout not finished yet; the layout listener calls back here later.
			if (frame.getWidth() == 0 || frame.getHeight() == 0 || preview.getWidth() == 0) {
				return;
			}
			// Frame bounds converted to the preview's coordinates; e.g. preview at left 0, top 100
			// and frame 50,300,350,600 give bounds 50,200,350,500.
			Rect bounds = new Rect(
					frame.getLeft() - preview.getLeft(),
					frame.getTop() - preview.getTop(),
					frame.getRight() - preview.getLeft(),
					frame.getBottom() - preview.getTop());
			scanner = new RemoteView.Builder()
					.setContext(this)
					.setBoundingBox(bounds)
					.setFormat(8191)
					.build();
			scanner.onCreate(scannerState);
			scannerState = null;
			scanner.setOnResultCallback(this::submitFirstResult);
			binding.scanPreview.addView(scanner);
			// A scanner built after onStart must catch up with its own onStart before onResume.
			if (started) {
				scanner.onStart();
			}
		}
		if (!scannerResumed) {
			scanner.onResume();
			scannerResumed = true;
		}
		// The torch button is hidden (space kept) on devices without a camera flash.
		boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		binding.scanTorch.setVisibility(hasFlash ? View.VISIBLE : View.INVISIBLE);
		updateTorchLabel();
	}

	private void submitFirstResult(HmsScan[] results) {
		// Only the first entry of a non-empty result array is used.
		if (results == null || results.length <= 0 || results[0] == null) {
			return;
		}
		String value = results[0].getOriginalValue();
		runOnUiThread(() -> {
			if (resumed) {
				submitScanResult(value);
			}
		});
	}

	private void pauseScanner() {
		if (scannerResumed) {
			// Turns the light off before pausing so it is not left on while the picker or next
			// screen is shown.
			if (scanner.getLightStatus()) {
				scanner.switchLight();
			}
			scanner.onPause();
			scannerResumed = false;
		}
		binding.scanTorch.setVisibility(View.INVISIBLE);
		updateTorchLabel();
	}

	private void updateTorchLabel() {
		// scanner is only read when scannerResumed is true, which implies it was built.
		boolean enabled = scannerResumed && scanner.getLightStatus();
		binding.scanTorch.setSelected(enabled);
		binding.scanTorch.setText(enabled ? R.string.scan_torch_off : R.string.scan_torch_on);
	}

	private void submitScanResult(String value) {
		if (isFinishing() || resultSubmitted || pickerOpen || galleryTask != null
				|| TextUtils.isEmpty(value)) {
			return;
		}
		// Set before pausing and handing off, so any further callback is rejected by the check
		// above.
		resultSubmitted = true;
		pauseScanner();
		handleResult(value);
	}

	private void onImageDecoded(String value) {
		// Cleared first, otherwise updateScanner and submitScanResult would both refuse to
		// proceed.
		galleryTask = null;
		if (TextUtils.isEmpty(value)) {
			Toast.makeText(this, R.string.scan_album_no_code, Toast.LENGTH_SHORT).show();
			updateScanner();
			return;
		}
		submitScanResult(value);
	}

	/**
	 * Static, holding only a weak reference to the activity and an application-context resolver,
	 * so a running decode does not keep a closed activity alive.
	 */
	public static final class GalleryDecodeTask extends AsyncTask<Void, Void, String> {
		private final WeakReference<ScanQRActivity> activity;
		private final ContentResolver resolver;
		private final Uri image;

		public GalleryDecodeTask(ScanQRActivity activity, Uri image) {
			this.activity = new WeakReference<>(activity);
			resolver = activity.getApplicationContext().getContentResolver();
			this.image = image;
		}

		@Override
		public String doInBackground(Void... ignored) {
			try {
				return ImageDecoder.decode(resolver, image);
			} catch (IOException | RuntimeException exception) {
				// Decode failures are logged and reported as no code found.
				AppLogger.e(TAG, "Unable to decode selected image", exception);
				return null;
			}
		}

		@Override
		public void onPostExecute(String value) {
			ScanQRActivity current = activity.get();
			// The result is dropped if the activity went away during the decode.
			if (current != null && !current.isFinishing() && !current.isDestroyed()) {
				current.onImageDecoded(value);
			}
		}
	}
}
