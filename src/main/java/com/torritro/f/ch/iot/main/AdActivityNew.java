/*
 * Runs a splash screen that counts seconds on a one-second tick, shows a cached advertisement
 * image when it can, and then sends the user to the login or home screen. On start, and only when
 * the network is up, it asks the server for ad info and signs in with the stored credentials if a
 * username is saved. These replies set playAd, imageName and loginSuccess, which the tick reads at
 * its third second. At that point a cached image is shown, a missing one is downloaded in the
 * background for a later launch, or the activity moves on at once. The tick ends at initTimeCount
 * seconds, or earlier on skip, an ad tap or a failed step, and toNextActivity picks the target
 * from the saved username and loginSuccess.
 */
package com.torritro.f.ch.iot.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.AdvResponseModel;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.LoginResponseModel;
import com.torritro.f.ch.network.volley.ToOldPlatformResponse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.NetUtils;
import com.torritro.f.ch.util.Policy;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AdActivityNew extends BaseActivity2 {
	private String imageName;
	private String imageUrl;
	/**
	 * Seconds elapsed, raised once per handler tick in countNum.
	 */
	private int timeCount = 0;
	/**
	 * Turns false once navigation has been chosen; this stops the tick and keeps countNum from
	 * calling toNextActivity a second time.
	 */
	private boolean continueCount = true;
	/**
	 * Set by the ad-info reply but read only at the third tick, so a reply arriving after that is
	 * ignored.
	 */
	private boolean playAd = false;
	// 初始的广告定时器时间
	private int initTimeCount = 6;
	/**
	 * Starts true, so a user with a saved username who is offline (login never runs) still goes to
	 * the home screen.
	 */
	private boolean loginSuccess = true;
	/**
	 * Guards toMain so HomeActivity is started at most once.
	 */
	private boolean goMain = false;
	private String title;
	private ImageView iv_advertising;
	private Bitmap bitmap;
	private LinearLayout ll_skip;
	private TextView tv_second;
	// 广告主页
	private String url;

	/**
	 * With the default initTimeCount of 6, tick 3 decides whether an ad can be shown and tick 6
	 * ends the wait; both branches require continueCount, so neither runs after navigation has
	 * begun.
	 */
	private void countNum() {
		timeCount++;
		if (timeCount == 3 && continueCount) {
			// 计时三秒后检查网络
			if (NetUtils.isConnected(this)) {
				// 有网络
				if (playAd && !TextUtils.isEmpty(imageName)) {
					// 判断有无广告资源
					getAdPicture();// 获取图片
				} else {
					continueCount = false;
					toNextActivity();
				}
			} else {
				// 没网络
				continueCount = false;
				toNextActivity();
			}
		} else if (timeCount == initTimeCount && continueCount) {
			//时间结束
			continueCount=false;
			// Disabled so a late tap on skip cannot start a second navigation.
			ll_skip.setEnabled(false);
			if (iv_advertising.getVisibility() == View.VISIBLE) {
				// Matches the handler, which writes the countdown label only while the ad image is
				// visible.
				tv_second.setText("0秒");
			}
			toNextActivity();
		}
	}

	/**
	 * Fetches url + fileName and writes the body to savePath, returning the file, or null on any
	 * non-200 status or exception.
	 */
	public static File downLoad(String url, String fileName, String savePath) {
		try {
			// 创建URL对象
			URL myUrl = new URL(url + fileName);

			// 通过URL对象，创建一个HttpURLConnection对象
			HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
			// Only the connect step is limited to five seconds; reads have no timeout set here.
			conn.setConnectTimeout(5000);
			// Any other status skips the copy, so no file is created at savePath.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				conn.getContentLength();
				// 得到输入流
				InputStream is =conn.getInputStream();
				File file = new File(savePath);
				final FileOutputStream fos = new FileOutputStream(file);
				int len = 0;
				byte[] buff = new byte[1024];
				// Copies in 1 KB chunks until read returns -1 at end of stream.
				while ((len = is.read(buff)) != -1) {
					fos.write(buff, 0, len);
				}
				fos.flush();
				fos.close();
				is.close();
				return file;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each message advances countNum and, while counting continues, shows the remaining seconds
	 * and schedules the next tick; at timeCount 1 the label reads 6 - 1 = 5秒.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			countNum();
			if (continueCount) {
				if (iv_advertising.getVisibility() == View.VISIBLE) {
					tv_second.setText(initTimeCount - timeCount + "秒");
				}
				// Rescheduled only while continueCount is true, so the first navigation ends the
				// loop.
				handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
			}
		}
	};

	/**
	 * 获取广告的信息
	 */
	private void getAdvertiseInfo() {
		// paramsMap is shared with login, so it is cleared to keep earlier keys out of this
		// request.
		paramsMap.clear();
		APIActionOld.getAdvertiseInfo(mOkHttpHelper, paramsMap,
				new BaseCallback<String>() {

					@Override
					public void onError(Response response, int errorNo,
							Exception e) {
						AppLogger.i(TAG, "onError called!");
						playAd = false;
					}

					@Override
					public void onFailure(Request request, Exception e) {
						AppLogger.i(TAG, "onFailure called!");
						playAd = false;
					}

					@Override
					public void onRequestBefore() {
						AppLogger.i(TAG, "onRequestBefore called!");
					}

					@Override
					public void onSuccess(Response response, final String result) {
						AppLogger.i(TAG, "result->" + result);
						BaseResponseModelOld brm = JsonUtils.fromJson(result,
								BaseResponseModelOld.class);
						if (brm.isSuccess()) {
							//取得数据
							AdvResponseModel reslutModel = JsonUtils.fromJson(
									result, AdvResponseModel.class);

							if (reslutModel.getResult() != null
									&& !TextUtils.isEmpty(reslutModel
											.getResult().getImageAppName())) {
								playAd = true;
								imageName = reslutModel.getResult()
										.getImageAppName();
								// Only the directory; downLoad appends imageName to form the full
								// address.
								imageUrl = AppEnvironment.baseUrl()
										+ "/dl/advertise/";
								title = reslutModel.getResult().getTitle();
								url = reslutModel.getResult().getAppUrl();
							} else {
								playAd = false;								
							}
						} else {
							// 当广告失败
							removeLoad();
							// A toast is shown only when the result field equals "error"; any
							// other failure just disables the ad.
							if ("error".equals((String) brm.getResult())) {
								Toast.makeText(mContext,
										getString(R.string.toast_server_error),
										Toast.LENGTH_SHORT).show();
							}
							playAd = false;
						}
					}
				});

	}

	/**
	 * decodeFile yields null for an unreadable file, and setAdImg then moves on at once.
	 */
	private void getLocalPicture(String filePath) {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		setAdImg(bitmap);
	}

	// 使用已保存的账号自动登录
	private void login(String phone, String password) {
		paramsMap.clear();
		paramsMap.put("loginType", "4");
		paramsMap.put("userName", phone);
		// The password is sent as its MD5 hash, not as typed.
		paramsMap.put("accountPassword", Md5Util.md5Decode32(password));

		APIAction.userActionLogin(mOkHttpHelper, paramsMap,
				new BaseCallback<String>() {
					@Override
					public void onError(Response response, int errorNo,
							Exception e) {
						AppLogger.i(TAG, "onError called!");
						Toast.makeText(mContext,
								getString(R.string.toast_server_error),
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getApplication(),
								LoginActivityNew.class);
						// Together with SINGLE_TOP this reuses an existing login screen instead of
						// stacking a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("indexCnt", 0);
						startActivity(intent);
						finish();
					}

					@Override
					public void onFailure(Request request, Exception e) {
						AppLogger.i(TAG, "onFailure called!");
						Toast.makeText(mContext,
								getString(R.string.toast_server_error),
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getApplication(),
								LoginActivityNew.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("indexCnt", 0);
						startActivity(intent);
						finish();
					}

					@Override
					public void onRequestBefore() {
						AppLogger.i(TAG, "onRequestBefore called!");
					}

					@Override
					public void onSuccess(Response response, String result) {
						AppLogger.i(TAG, "result->" + result);
						BaseResponse brm = JsonUtils.fromJson(result,
								BaseResponse.class);
						// A nonzero code is a rejected login: the server's message is shown and
						// the user goes to the login screen.
						if (brm.getCode() != 0) {
							Toast.makeText(mContext, brm.getMessage(),
									Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(getApplication(),
									LoginActivityNew.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra("indexCnt", 0);
							startActivity(intent);
							finish();
						} else {
							LoginResponseModel reslutModel = JsonUtils
									.fromJson(result, LoginResponseModel.class);
							// 保存JWT信息
							PreferenceUtils.setPrefString(mContext, "token",
									reslutModel.getData().getToken());

							// 登录成功，更改登陆状态到已登录
							// 保存JSESSIONID：登录应答只有token，老平台会话由toOldPaltform取得
							paramsMap.remove("loginType");
							// After removing loginType, the map still holds userName and
							// accountPassword, which this second request reuses.
							APIAction.toOldPlatform(mOkHttpHelper, paramsMap,
									new BaseCallback<String>() {
										@Override
										public void onRequestBefore() {
										}

										@Override
										public void onFailure(Request request, Exception e) {
											loginSuccess = false;
										}

										@Override
										public void onError(Response response, int code, Exception e) {
											loginSuccess = false;
										}

										@Override
										public void onSuccess(Response response, String result) {
											// A nonzero code marks the login failed, so
											// toNextActivity later routes to the login screen.
											if (JsonUtils.fromJson(result, BaseResponse.class).getCode() != 0) {
												loginSuccess = false;
												return;
											}
											SharedPreferences.Editor editor = mSharedPreferences.edit();
											editor.putString("JSESSIONID", JsonUtils.fromJson(result,
													ToOldPlatformResponse.class).getData().getToken());
											editor.commit();
										}
									});
							// Set right after issuing the old-platform request; its callbacks can
							// still turn it false when they arrive.
							loginSuccess = true;
						}
					}
				});
	}

	private void toMain() {
		if (!goMain) {
			goMain = true;
			Intent startMainActivity = new Intent(mContext, HomeActivity.class);
			startMainActivity.putExtra("indexCnt", 0);
			startActivity(startMainActivity);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		iv_advertising = (ImageView) findViewById(R.id.iv_advertising);
		ll_skip = (LinearLayout) findViewById(R.id.ll_skip);
		tv_second = (TextView) findViewById(R.id.tv_second);
		// 如果从没有显示过版权声明，则跳转到登录界面
		if (!Policy.getInstance().hasShowRule(this)) {
			IntentUtil.startActivityAndFinish(this, LoginActivityNew.class);
			return;
		}
		// Offline, neither request is sent, and the third tick sees no network and moves on.
		if (NetUtils.isConnected(this)) {
			getAdvertiseInfo();
			// 有网且保存过账号时自动登录
			if (mSharedPreferences.contains("username")) {
				login(mSharedPreferences.getString("username", ""),
						mSharedPreferences.getString("password", ""));

			}
		}

		// Kept hidden until setAdImg has an image to show.
		ll_skip.setVisibility(View.INVISIBLE);
		// The first tick arrives one second after start.
		handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);

		iv_advertising.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an ad page the tap is ignored and the countdown continues.
				if (!TextUtils.isEmpty(url)) {
					continueCount = false;
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("title", title);
					map.put("url", url);
					// Passed on so the next screen knows whether the automatic sign-in worked.
					map.put("loginSuccess", loginSuccess);
					map.put("fromAdv", true);
					IntentUtil.startActivityAndFinish(mContext,
							QuestionActivityNew.class, map);
				}
			}
		});
		ll_skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				continueCount = false;
				toNextActivity();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending ticks are dropped so countNum never runs on a finished activity.
		handler.removeCallbacksAndMessages(null);
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	// 获取广告图片，先从存储卡中读取，没有再从网络上获取
	public void getAdPicture() {
		// Images are cached under the app's external files directory in "Ad", named by the
		// server-supplied image name.
		File directory = new File(getExternalFilesDir(null).getPath() + "/Ad");
		if (!directory.exists()) {
			directory.mkdirs();
		}
		final File file = new File(directory, imageName);
		// A name such as "../x" resolves outside the Ad directory; it is rejected and the activity
		// moves on.
		if (!isInsideDirectory(directory, file)) {
			continueCount = false;
			toNextActivity();
			return;
		}
		// An empty file counts as absent and is downloaded again.
		if (file.exists() && file.length() > 0) {
			// 文件存在,直接读取
			AppLogger.d(TAG, "从本地获取图片");
			getLocalPicture(file.getAbsolutePath());
		} else {
			// 图片不存在
			AppLogger.d(TAG, "从网络中获取图片");
			// The downloaded image is not shown in this run; the tick runs on to initTimeCount and
			// moves on, and the file serves a later launch.
			new Thread() {
				public void run() {
					final File advFile = downLoad(imageUrl, imageName,
							file.getAbsolutePath());
					if (advFile != null) {
						AppLogger.d(TAG, "从网络中下载图片成功");
					} else {
						AppLogger.d(TAG, "从网络中下载图片失败");
					}
				}
			}.start();
		}
	}

	/**
	 * The trailing separator stops a sibling such as "/data/Ad2/f" from matching the base
	 * "/data/Ad"; a path that cannot be resolved counts as outside.
	 */
	private static boolean isInsideDirectory(File directory, File file) {
		try {
			String base = directory.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Shows the image and the skip control; a null bitmap ends the countdown and moves on at once.
	 */
	public void setAdImg(final Bitmap bitmap) {
		if (bitmap != null) {
			iv_advertising.setVisibility(View.VISIBLE);
			ll_skip.setVisibility(View.VISIBLE);
			iv_advertising.setImageBitmap(bitmap);
		} else {
			continueCount = false;
			toNextActivity();
		}
	}

	public void setAdTime(int time) {
		// The 3 added seconds cover the wait before the ad check, so time 5 gives initTimeCount 8:
		// three seconds of waiting, then five of ad.
		this.initTimeCount = time + 3;
	}

	/**
	 * No saved username leads to login; otherwise loginSuccess chooses between the home screen and
	 * login.
	 */
	public void toNextActivity() {
		AppLogger.d(TAG, "到下一个界面");
		if (!mSharedPreferences.contains("username")) {
			IntentUtil.startActivityAndFinish(this, LoginActivityNew.class);
		} else {
			if (loginSuccess) {
				// 本地已经有登录信息
				toMain();
			} else {
				IntentUtil.startActivityAndFinish(this, LoginActivityNew.class);
			}
		}
	}
}
