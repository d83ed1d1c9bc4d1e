/*
 * Shows one device's settable parameters in a list, lets the user edit each one in a dialog chosen
 * by the parameter's type, and sends the new value to the server. getDeviceSettingList fetches the
 * parameters, filters them into deviceParamVoList and refreshes the adapter. Tapping a row checks
 * the user's auth level, then dialogSetting opens a choice, picker, number or text editor, and
 * every editor ends in setDeviceParam. A successful set calls getDeviceSettingList again, so the
 * list shows the values the server holds. Every request clears and refills the inherited
 * paramsMap, and onResume relies on the preferences handle that onCreateView assigns.
 */
package com.torritro.f.ch.unit.device;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.adapter.DeviceSettingListAdapterOld;
import com.torritro.f.ch.unit.device.utils.ParamTypeUtil;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.DatePickerDialog;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;
import com.torritro.f.ch.view.widget.TimePickerDialog;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Create instances through getInstance, because onCreate reads the device from the arguments
 * Bundle and all requests and item actions depend on it.
 */
public class DevSetFragmentSTC1000WIFIOld extends BaseFragment {

	// 控制isVip值
	boolean isVip;
	
	// 权限等级
	int authLevel;
	
	/**
	 * Reloaded from preferences on every onResume, together with isVip and authLevel. Of the
	 * three, only authLevel gates row taps and the permission banner.
	 */
	int vipLevel;
	
	// 存储SharePreferences
	private SharedPreferences sp;
	
	/**
	 * Copied from the same preferences file when the view is first built.
	 */
	String username;
	String password;

	/**
	 * These patterns both parse a parameter's current value into the picker's starting date and
	 * format the picked date that is sent. For example, an accepted date-time is sent as text in
	 * the "yyyy-MM-dd HH:mm:ss" form.
	 */
	private final String DEFAULT_SHOWN_DATE_PATTERN = "yyyy-MM-dd";
	private final String DEFAULT_SHOWN_TIME_PATTERN = "HH:mm:ss";
	private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	// 请求API返回的设备某一项的参数集合
	private List<ApiDeviceParamVo> deviceParamVoList = new ArrayList<ApiDeviceParamVo>();

	/**
	 * Inflated once and cached. Later onCreateView calls return it without rebuilding the views or
	 * reloading the list.
	 */
	private View view;

	// listview
	private ListView lv_device_setting;
	// listview 适配器
	private DeviceSettingListAdapterOld settingListAdapter;

	// 无参数提示TextView
	private TextView tv_no_available;

	// 无参数的提示
	private TextView tv_no_list;

	// Vip提示
	private LinearLayout linVip, linVipExpired;

	// Vip提示文本框
	private TextView tv_vip_tip;


	/**
	 * 设备信息
	 */
	private DeviceBean device;

	// Dialog
	private ProgressDialog mProgressDialog;
	
	/**
	 * Each picker is created on its first show and then reused. A later show with no starting date
	 * therefore keeps whatever the picker last held.
	 */
	DatePickerDialog mDatePickerDialog;

	TimePickerDialog mTimePickerDialog;

	DateTimeAllPickerDialog mDateTimeAllPickerDialog;


	/**
	 * The framework recreates fragments through a public no-argument constructor, so state must
	 * come from the arguments set in getInstance.
	 */
	public DevSetFragmentSTC1000WIFIOld() {
	}

	/**
	 * Stores the device under the "device" key. The framework keeps arguments across recreation,
	 * which lets onCreate read the device back.
	 */
	public static DevSetFragmentSTC1000WIFIOld getInstance(DeviceBean device) {
		DevSetFragmentSTC1000WIFIOld sf = new DevSetFragmentSTC1000WIFIOld();
		Bundle bundle = new Bundle();
		bundle.putSerializable("device", device);
		sf.setArguments(bundle);
		return sf;
	}

	/**
	 * Parses with a new SimpleDateFormat in the default locale and time zone. On any failure it
	 * logs and returns null, for example on the empty string dialogSetting passes when a parameter
	 * has no value, so the picker then opens without a preset date.
	 */
	private Date getDateByPattern(String date, String pattern) {
		DateFormat df = new SimpleDateFormat(pattern);
		try {
			return df.parse(date);
		} catch (Exception e) {
			AppLogger.e(TAG, e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Formats a picked date for sending. It returns null instead of throwing when formatting
	 * fails, for example when the date is null.
	 */
	private String getDateStrByPattern(Date date, String pattern) {
		DateFormat df = new SimpleDateFormat(pattern);
		try {
			return df.format(date);
		} catch (Exception e) {
			AppLogger.e(TAG, e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Chooses the editor from the parameter's type string. Types not listed here open nothing, and
	 * that includes the derived STC1000WIFI rows, which the item click already skips. dateStr
	 * carries the current value as text into the editor and stays empty when the value is null.
	 */
	public void dialogSetting(final ApiDeviceParamVo data) {
		String label = data.getLabel();
		String type = data.getType();
		Object value = data.getValue();
		String dateStr = "";
		switch (type) {
		case "BOOLEAN":
			// Item 0 is the true label and item 1 the false label, so the current value sets the
			// preselected index: true gives 0 and false gives 1. The value must be a Boolean,
			// because the cast unboxes it.
			final String[] arrValue = {getString(R.string.boolean_true), getString(R.string.boolean_false)};
			boolean isSelect = (boolean) value;
			int selectIndex = 0;
			if (isSelect) {
				selectIndex = 0;
			} else {
				selectIndex = 1;
			}
			new MaterialDialog.Builder(mContext)
			.title(label)
			.items(arrValue)
			.itemsColorRes(R.color.colorPrimary)
			.alwaysCallSingleChoiceCallback()
			.itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
					// A negative index means no item is selected, so only a prompt is shown and
					// nothing is sent.
					if (which < 0) {
						Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
					} else {
						// Turns the chosen label back into the "true" or "false" text the server
						// receives by comparing it with the true label. For example, picking the
						// second item sends "false".
						String key = getString(R.string.boolean_true);
						String temp = arrValue[which];
						String selectValue = key.equals(temp) ? "true" : "false";
						setDeviceParam(data, selectValue, null);
					}
					return false;
				}
			}).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
			break;
		case "ENUM":
			// Each option has the form "key:label". The dialog shows the labels and the server
			// receives the keys.
			final String[] options = data.getOptions();
			if (options == null || options.length <= 0) {
				Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
				return;
			}
			// Index i of arrStr matches options[i], so the chosen index can be looked up in
			// options again. For example, "2:Auto" is shown as "Auto". An option that is null, has
			// no colon or is at most two characters long leaves a null entry.
			String[] arrStr = new String[options.length];
			for (int i = 0; i < options.length; i++) {
				String option = options[i];
				if (option == null){
					continue;
				}
				if (option.contains(":") && option.length() > 2) {
					arrStr[i] = option.split(":")[1];
				}
			}
			// With no current value the dialog gets -1 as its preselected index. Otherwise
			// getOptionKey matches the number to an option key.
			int key = value == null ? -1 : getOptionKey(options, Double.valueOf(value.toString()));
			new MaterialDialog.Builder(mContext)
			.title(label)
			.items(arrStr)
			.itemsColorRes(R.color.colorPrimary)
			.alwaysCallSingleChoiceCallback()
			.itemsCallbackSingleChoice(key, new MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
					if (which < 0) {
						Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
					} else {
						// An option without a colon sends "0".
						String option = options[which];
						String selectValue = "0";
						if (option != null && option.contains(":")) {
							selectValue = option.split(":")[0];
						}
						setDeviceParam(data, selectValue, null);
					}
					return false;
				}
			}).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
			break;
		case "DATETIME":
			// A date-type value arrives as a map whose "time" entry is a millisecond timestamp,
			// possibly as a double, so it goes through Double and is cast to long. It is formatted
			// with the same pattern getDateByPattern later parses, which yields the picker's
			// starting Date.
			if (value != null) {
				Double dv = Double.valueOf(((Map) value).get("time").toString());
				long timestamp = (long) (dv + 0);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dateStr = sdf.format(new Date(timestamp));
			}
			showDateTimeAllPickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
				@Override
				public void onAcceptClick(Date selectedDateTime) {
					String dateStr = formatDateByPattern(DevSetFragmentSTC1000WIFIOld.this, selectedDateTime, DEFAULT_SHOWN_DATETIME_PATTERN);
					hideDateTimeAllPickerDialog();
					setDeviceParam(data, dateStr, null);
				}

				@Override
				public void onCancelClick() {
					hideDateTimeAllPickerDialog();
				}
			}, getDateByPattern(dateStr, DEFAULT_SHOWN_DATETIME_PATTERN));
			break;
		case "DATE":
			if (value != null) {
				// Same conversion as the date-time case, but only the date part survives the round
				// trip through "yyyy-MM-dd".
				Double dv = Double.valueOf(((Map) value).get("time").toString());
				long timestamp = (long) (dv + 0);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				dateStr = sdf.format(new Date(timestamp));
			}
			showDatePickerDialog(new DatePickerDialog.OnDatePickerClickListener() {
				@Override
				public void onAcceptClick(Date selectedDateTime) {
					String dateStr = formatDateByPattern(DevSetFragmentSTC1000WIFIOld.this, selectedDateTime, DEFAULT_SHOWN_DATE_PATTERN);
					hideDatePickerDialog();
					setDeviceParam(data, dateStr, null);
				}

				@Override
				public void onCancelClick() {
					hideDatePickerDialog();
				}
			}, getDateByPattern(dateStr, DEFAULT_SHOWN_DATE_PATTERN));
			break;
		case "TIME":
			if (value != null) {
				// Only the time of day survives the round trip through "HH:mm:ss", so the picker
				// starts at that time.
				Double dv = Double.valueOf(((Map) value).get("time").toString());
				long timestamp = (long) (dv + 0);
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
				dateStr = sdf.format(new Date(timestamp));
			}
			showTimePickerDialog(new TimePickerDialog.OnTimePickerClickListener() {
				@Override
				public void onAcceptClick(Date selectedDateTime) {
					// Only the time of day is sent, for example "07:30:00".
					String dateStr = formatDateByPattern(DevSetFragmentSTC1000WIFIOld.this, selectedDateTime, DEFAULT_SHOWN_TIME_PATTERN);
					hideTimePickerDialog();
					setDeviceParam(data, dateStr, null);
				}
				@Override
				public void onCancelClick() {
					hideTimePickerDialog();
				}
			}, getDateByPattern(dateStr, DEFAULT_SHOWN_TIME_PATTERN));
			break;
		// The three numeric types share the signed decimal editor, seeded with the value's
		// toString, for example "25.0".
		case "INT":
		case "CHAR":
		case "LONG":
			if (value != null) {
				dateStr = value.toString();
			}
			editDeviceParamDouble(data, dateStr);
			break;
		// The text types expect a String value, and the cast fails on any other type.
		case "ASCII":
		case "UNICODE":
		case "PASSWORD":
			if (value != null) {
				dateStr = (String) value;
			}
			editDeviceParamString(data, dateStr);
			break;
		default:
			break;
		}
	}

	/**
	 * Both the prefill and the hint hold the current value. autoDismiss(false) keeps the dialog
	 * open after Set, so rejected input stays for correction. The dialog is passed to
	 * setDeviceParam, which closes it on most server outcomes.
	 */
	public void editDeviceParamString(final ApiDeviceParamVo data, String value) {
		new MaterialDialog.Builder(mContext)
		.title(data.getLabel())
		.content(data.getDesc())
		.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL)
		.input(
				value,
				value,
				new MaterialDialog.InputCallback() {
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input) {
						String content = input.toString();
						// Rejects input that is blank or longer than 20 characters after trimming.
						// For example, "   " shows the empty toast and 21 letters show the
						// too-long toast. Only the trimmed text is sent.
						if (TextUtils.isEmpty(content) || content.trim().length() <= 0 || content.trim().length() > 20) {
							if (content.trim().length() > 20) {
								Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
							}
							return;
						}
						// Input containing emoji is refused before any request is made.
						if (ContainsEmojiEditText.containsEmoji(content)) {
							Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
							return;
						}
						setDeviceParam(data, content.trim(), dialog);
					}
				})
		.positiveText(R.string.dialog_set)
		.negativeText(R.string.cancel)
		.onNegative(new MaterialDialog.SingleButtonCallback() {
			// With autoDismiss off, Cancel has to close the dialog itself.
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				dialog.cancel();
			}
		}).autoDismiss(false).show();
	}

	/**
	 * Follows the same flow as the text editor, but the keyboard allows a sign and a decimal point
	 * and the trimmed limit is 10 characters. The input type only shapes the keyboard: the text is
	 * not parsed here, so "-12.5" is sent exactly as typed.
	 */
	public void editDeviceParamDouble(final ApiDeviceParamVo data, String value) {
		new MaterialDialog.Builder(mContext)
		.title(data.getLabel())
		.content(data.getDesc())
		.inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
		.input(
				value,
				value,
				new MaterialDialog.InputCallback() {
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input) {
						String content = input.toString();
						if (TextUtils.isEmpty(content) || content.trim().length() <= 0 || content.trim().length() > 10) {
							if (content.trim().length() > 10) {
								Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
							}
							return;
						}
						if (ContainsEmojiEditText.containsEmoji(content)) {
							Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
							return;
						}
						setDeviceParam(data, content.trim(), dialog);
					}
				})
		.positiveText(R.string.dialog_set)
		.negativeText(R.string.cancel)
		.onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				dialog.cancel();
			}
		}).autoDismiss(false).show();
	}


	/**
	 * Identifies the device by guid, subuid and type. The map is cleared first so keys left by an
	 * earlier set request are not sent with this list request.
	 */
	public void getDeviceSettingList() {
		String deviceGuid = device.getGuid();
		String deviceSubuid = String.valueOf(device.getSubuid());
		String deviceType = device.getType();
		paramsMap.clear();
		paramsMap.put("deviceGuid", deviceGuid);
		paramsMap.put("deviceSubuid", deviceSubuid);
		paramsMap.put("deviceType", deviceType);

		// addLoad runs before the request and removeLoad runs in each of the error, failure and
		// success callbacks, so the loading indicator always ends.
		APIActionOld.getDeviceParamList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.i(TAG, "onError called!");
				removeLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				removeLoad();
			}

			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
				addLoad();
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->" + result);
				removeLoad();
				BaseResponseModelOld resultModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (resultModel.isSuccess()) {
					// The list is emptied and refilled in place. It is the same object that
					// onCreateView passed to the adapter, and notifyDataSetChanged follows the
					// refill.
					if(getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld.this)!=null) {
						getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld.this).clear();
					}
					// The untyped result is written back to JSON with fastjson and parsed into a
					// typed list using the Type built by the Gson TypeToken.
					Type type = new TypeToken<List<ApiDeviceParamVo>>() {
					}.getType();
					//过滤出用户可设置的参数
					List<ApiDeviceParamVo> deviceParamVoList_temp = (List<ApiDeviceParamVo>)JSON.parseObject(JSON.toJSONString(resultModel.getResult()), type);
					if (deviceParamVoList_temp != null && deviceParamVoList_temp.size() > 0) {
						List<ApiDeviceParamVo> deviceParamVoList_filter = new ArrayList<>();
						for(ApiDeviceParamVo vo :deviceParamVoList_temp){

							// Keeps only rows flagged as settable and user-settable whose type is
							// not "NULL".
							if(vo.isSet()&&vo.isUserSet()&&!vo.getType().equals("NULL")) {
								deviceParamVoList_filter.add(vo);
							}
						}
						// There are three outcomes. The list is shown when rows survive the
						// filter, tv_no_available when rows came back but none survive, and
						// tv_no_list when none came back.
						if(deviceParamVoList_filter.size()>0) {
							// num carries the key 259 value to the derived rows and is read at the
							// moment the 260 or 261 row is reached. Those rows therefore use 0
							// unless 259 came earlier in the list. Example: 259 = 20 and 260 = 2
							// give Csp 22, and 261 = 3 gives Hsp 17.
							double num = 0;
							for (ApiDeviceParamVo bean : deviceParamVoList_filter) {
								getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld.this).add(bean);
								if (bean.getKey() == 259) {
									//制冷设置点
									Double dVal = Double.valueOf(bean.getValue().toString());
									num = dVal;
								}
								if (bean.getKey() == 260) {
									//制冷温差
									Double dVal = Double.valueOf(bean.getValue().toString());
									// A derived row goes right after its source row and takes that
									// row's unit. Its STC1000WIFI type makes it display-only,
									// because the item click ignores that type.
									ApiDeviceParamVo model_6 = new ApiDeviceParamVo();
									model_6.setLabel("Csp | Cooling Start Point");
									model_6.setValue(dVal + num);
									model_6.setType("STC1000WIFI");
									model_6.setUnit(bean.getUnit());
									getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld.this).add(model_6);
								}
								if (bean.getKey() == 261) {
									//加热温差
									Double dVal = Double.valueOf(bean.getValue().toString());
									ApiDeviceParamVo model_7 = new ApiDeviceParamVo();
									model_7.setLabel("Hsp | Heating Start Point");
									model_7.setValue(num - dVal);
									model_7.setType("STC1000WIFI");
									model_7.setUnit(bean.getUnit());
									getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld.this).add(model_7);
								}
							}
							settingListAdapter.notifyDataSetChanged();
							lv_device_setting.setVisibility(View.VISIBLE);
							tv_no_available.setVisibility(View.GONE);
							tv_no_list.setVisibility(View.GONE);
						}else{
							tv_no_available.setVisibility(View.VISIBLE);
							lv_device_setting.setVisibility(View.GONE);
							tv_no_list.setVisibility(View.GONE);
						}
					} else {
						tv_no_list.setVisibility(View.VISIBLE);
						lv_device_setting.setVisibility(View.GONE);
						tv_no_available.setVisibility(View.GONE);

					}
				} else if (resultModel.getResult() instanceof String) {
					String msg = (String) resultModel.getResult();
					if (!TextUtils.isEmpty(msg)) {
						if ("login".equals(msg)) {
							relogin();
						}else{
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * 得到响应报文下已选选项的下标
	 *
	 */
	public int getOptionKey(String[] options, double value) {
		// Compares each option's key text with the value truncated to int. For options
		// {"0:Off","1:On","2:Auto"}, 2.0 becomes "2" and returns index 2, and 2.7 also returns 2.
		// Null or colonless options are skipped, and -1 means no match.
		for (int i = 0; i < options.length; i++) {
			String option = options[i];
			if (option == null){
				continue;
			}
			if (option.contains(":")) {
				String key = option.split(":")[0];
				if (key.equals(String.valueOf((int) value))) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Dismisses only when the picker exists, is not hidden and the fragment is resumed; otherwise
	 * the picker is left as it is.
	 */
	public void hideDatePickerDialog() {
		if (mDatePickerDialog == null) {
			return;
		}
		if (!mDatePickerDialog.isHidden() && isResumed()) {
			mDatePickerDialog.dismiss();
		}
	}


	public void hideDateTimeAllPickerDialog() {
		if (mDateTimeAllPickerDialog == null) {
			return;
		}
		if (!mDateTimeAllPickerDialog.isHidden() && isResumed()) {
			mDateTimeAllPickerDialog.dismiss();
		}
	}

	public void hideTimePickerDialog() {
		if (mTimePickerDialog == null) {
			return;
		}
		if (!mTimePickerDialog.isHidden() && isResumed()) {
			mTimePickerDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the device that getInstance stored. Every request and item action uses it.
		device = (DeviceBean) getArguments().getSerializable("device");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Setup runs only on the first call. Later calls skip it and return the cached view.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_linedata_new, null);

			// sp is assigned here, and onResume reads it, so this must run first, as the fragment
			// lifecycle orders it.
			sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
			username = sp.getString("username", "");
			password = sp.getString("password", "");
			
			linVipExpired = view.findViewById(R.id.linVipExpired);
			tv_vip_tip = view.findViewById(R.id.tv_vip_tip);
			linVip = view.findViewById(R.id.linVip);

			lv_device_setting = view.findViewById(R.id.lv_device_setting);
			tv_no_available = view.findViewById(R.id.tv_no_available);
			tv_no_list = view.findViewById(R.id.tv_no_list);

			// The adapter receives the same list instance that getDeviceSettingList empties and
			// refills.
			settingListAdapter = new DeviceSettingListAdapterOld(getActivity(), deviceParamVoList);

			lv_device_setting.setAdapter(settingListAdapter);

			// This spinner covers only set requests. List loading uses addLoad and removeLoad.
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

			lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ApiDeviceParamVo model = (ApiDeviceParamVo) settingListAdapter.getItem(position);
					
					// Derived Csp and Hsp rows cannot be edited, so a tap on them does nothing.
					if (model.getType().equals("STC1000WIFI")) {
						return;
					}
					
					// The required level comes from the first flag that is set, checked in order
					// v0, v1, v2, v3, and defaults to 0. For example, with only isVipv2Set true
					// and authLevel 1, the tip toast shows level 2 and no editor opens. Level 3
					// has its own tip.
					int requiredAuthLevel = 0;
					
					if (model.isVipv0Set()) {
						requiredAuthLevel = 0;
					} else if (model.isVipv1Set()) {
						requiredAuthLevel = 1;
					}  else if (model.isVipv2Set()) {
						requiredAuthLevel = 2;
					}  else if (model.isVipv3Set()) {
						requiredAuthLevel = 3;
					} 
					
					if (authLevel < requiredAuthLevel) {
						if (requiredAuthLevel == 3) {
							Toast.makeText(getActivity(), R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), String.format(getString(R.string.auth_tip),requiredAuthLevel), Toast.LENGTH_SHORT).show();
						}
						return;
					}
					
					dialogSetting(model);
				}
			});

			// The list loads once each time the view is built. Later refreshes come from a
			// successful setDeviceParam.
			getDeviceSettingList();

			// Sets the starting banner from isVip. onResume then redraws it from the auth level.
			if (!isVip) {
				linVipExpired.setVisibility(View.VISIBLE);
				linVip.setVisibility(View.GONE);
			} else {
				linVipExpired.setVisibility(View.GONE);
				linVip.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {

		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts under the same name.
		MobclickAgent.onPageEnd("参数设置-STC1000WIFI");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("参数设置-STC1000WIFI");
		
		// Preferences are reread on every resume, so a level changed elsewhere applies when the
		// user returns. The row-click check uses authLevel.
		isVip = sp.getBoolean("isVip", false);
		vipLevel = sp.getInt("vipLevel", 0);
		authLevel = sp.getInt("authLevel", 0);

		// The device's authority map gives the level needed for remote parameter setting. Below
		// that level, the expired panel shows the SVIP tip for level 3 and otherwise the level
		// formatted into auth_tip.
		int REMOTE_PARAM_SET_level = (Integer) device.getAuthorityMap().get("REMOTE_PARAM_SET");
		if (authLevel < REMOTE_PARAM_SET_level) {
			linVipExpired.setVisibility(View.VISIBLE);
			linVip.setVisibility(View.GONE);
			if (REMOTE_PARAM_SET_level == 3) {
				tv_vip_tip.setText(R.string.auth_tip_svip);
			} else {
				tv_vip_tip.setText(String.format(getString(R.string.auth_tip), REMOTE_PARAM_SET_level));
			}
		} else {
			linVipExpired.setVisibility(View.GONE);
			linVip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sends one parameter value. A parameter whose deviceProperty is "cfConvert" first needs the
	 * user to confirm a warning, and any other parameter is sent at once. dialog is the open input
	 * dialog, or null on the choice and picker paths.
	 */
	public void setDeviceParam(final ApiDeviceParamVo data, final String value, final MaterialDialog dialog) {
		if (!TextUtils.isEmpty(data.getDeviceProperty()) && data.getDeviceProperty().equals("cfConvert")) {
			new MaterialDialog.Builder(mContext)
			.title(R.string.logger_tip)
			.content(R.string.dialog_content_cf_switch)
			.positiveText(R.string.done)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog confirmDialog, DialogAction which) {
					// Reaches the device through the static accessor from inside the nested
					// callbacks. It is the same object as the device field used in the direct
					// branch.
					String deviceGuid = getDevice(DevSetFragmentSTC1000WIFIOld.this).getGuid();
					String deviceSubuid = String.valueOf(getDevice(DevSetFragmentSTC1000WIFIOld.this).getSubuid());
					String deviceType = getDevice(DevSetFragmentSTC1000WIFIOld.this).getType();
					String dataType = data.getType();
					String dataKey = String.valueOf(data.getKey());
					String dataValue = value;
					paramsMap.clear();
					paramsMap.put("deviceGuid", deviceGuid);
					paramsMap.put("deviceSubuid", deviceSubuid);
					paramsMap.put("deviceType", deviceType);
					// The request carries the device identity plus the key and value under a
					// prefix ParamTypeUtil derives from the data type. For example, key 259 with
					// value "22" becomes prefix.key = "259" and prefix.value = "22".
					String paramType = ParamTypeUtil.getParamType(dataType);
					paramsMap.put(paramType + ".key", dataKey);
					paramsMap.put(paramType + ".value", dataValue);
					APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
						@Override
						public void onError(Response response, int code, Exception e) {
							AppLogger.i(TAG, "onError called!");
							if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
								getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
							}
						}

						@Override
						public void onFailure(Request request, Exception e) {
							AppLogger.i(TAG, "onFailure called!");
							if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
								getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
							}
						}

						@Override
						public void onRequestBefore() {
							AppLogger.i(TAG, "onRequestBefore called!");
							// The spinner shown here is dismissed in each of the error, failure
							// and success callbacks.
							getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).show();
						}

						@Override
						public void onSuccess(Response response, String result) {
							AppLogger.i(TAG, "onSuccess,result->" + result);
							if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
								getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
							}
							BaseResponseModelOld resultModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);

							// Only a string result is read. When the success flag is false, the
							// message picks the toast and most messages close the input dialog,
							// but "dataerror" and an empty message leave it open so the user can
							// correct the value.
							if (resultModel.getResult() instanceof String) {
								String msg = (String) resultModel.getResult();
								if (!resultModel.isSuccess()){
									if (TextUtils.isEmpty(msg)) {
										Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
									} else if ("login".equals(msg)) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										relogin();
									}  else if ("error".equals(msg)) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
									} else if ("dataerror".equals(msg)) {
										Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
									} else if ("neterror".equals(msg)) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
									} else if ("isrunning".equals(msg)) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
									} else if ("offline".equals(msg)) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
									} else {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
									}
									return;
								}
								// Only "success" closes the input dialog and reloads the list.
								// "fail", "timeout" and other messages show a toast and keep the
								// dialog for another try.
								if ("success".equals(msg)) {
									if (dialog != null && dialog.isShowing()) {
										dialog.dismiss();
									}
									// A device with connType 0 shows set-success. Any other
									// connType shows the wait-for-handling toast, since the change
									// may apply later.
									if (getDevice(DevSetFragmentSTC1000WIFIOld.this).getConnType() == 0) {
										Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
									}
									getDeviceSettingList();
								} else if ("fail".equals(msg)) {
									Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
								} else if ("timeout".equals(msg)) {
									Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
							}

						}
					});
				}
			})
			.negativeText(R.string.cancel)
			.autoDismiss(true)
			.show();
		} else {
			// Builds the same request as the confirmed branch, reading the device field directly.
			String deviceGuid = device.getGuid();
			String deviceSubuid = String.valueOf(device.getSubuid());
			String deviceType = device.getType();
			String dataType = data.getType();
			String dataKey = String.valueOf(data.getKey());
			String dataValue = value;
			paramsMap.clear();
			paramsMap.put("deviceGuid", deviceGuid);
			paramsMap.put("deviceSubuid", deviceSubuid);
			paramsMap.put("deviceType", deviceType);
			String paramType = ParamTypeUtil.getParamType(dataType);
			paramsMap.put(paramType + ".key", dataKey);
			paramsMap.put(paramType + ".value", dataValue);
			APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
				@Override
				public void onError(Response response, int code, Exception e) {
					AppLogger.i(TAG, "onError called!");
					if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
						getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
					}
				}

				@Override
				public void onFailure(Request request, Exception e) {
					AppLogger.i(TAG, "onFailure called!");
					if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
						getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
					}
				}

				@Override
				public void onRequestBefore() {
					AppLogger.i(TAG, "onRequestBefore called!");
					getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).show();
				}

				@Override
				public void onSuccess(Response response, String result) {
					AppLogger.i(TAG, "onSuccess,result->" + result);
					if (getProgressDialog(DevSetFragmentSTC1000WIFIOld.this) != null && getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).isShowing()) {
						getProgressDialog(DevSetFragmentSTC1000WIFIOld.this).dismiss();
					}
					BaseResponseModelOld resultModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);

					// Handles the response exactly as the confirmed branch does: failure messages
					// pick a toast, and only "success" closes the input dialog and reloads the
					// list.
					if (resultModel.getResult() instanceof String) {
						String msg = (String) resultModel.getResult();
						if (!resultModel.isSuccess()) {
							if (TextUtils.isEmpty(msg)) {
								Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
							} else if ("login".equals(msg)) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								relogin();
							} else if ("error".equals(msg)) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
							} else if ("dataerror".equals(msg)) {
								Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
							} else if ("neterror".equals(msg)) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
							} else if ("isrunning".equals(msg)) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
							} else if ("offline".equals(msg)) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
							} else {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
							}
							return;
						}
						if ("success".equals(msg)) {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							// The toast again depends on connType, followed by a reload so the
							// list shows the stored value.
							if (getDevice(DevSetFragmentSTC1000WIFIOld.this).getConnType() == 0) {
								Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
							}
							getDeviceSettingList();
						} else if ("fail".equals(msg)) {
							Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
						} else if ("timeout".equals(msg)) {
							Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
					}

				}
			});
		}
	}

	/**
	 * The listener is replaced on every call so the accept callback targets the parameter being
	 * edited. executePendingTransactions first completes any earlier show or dismiss so that
	 * isAdded is current, and the picker is shown only when it is not already added.
	 */
	public void showDatePickerDialog(DatePickerDialog.OnDatePickerClickListener onDatePickerClickListener, Date selectedDateTime) {
		if(mDatePickerDialog == null){
			mDatePickerDialog = new DatePickerDialog();
		}
		if (selectedDateTime != null) {
			mDatePickerDialog.setSelectedDateTime(selectedDateTime);
		}
		mDatePickerDialog.setOnDatePickerClickListener(onDatePickerClickListener);
		if (!mDatePickerDialog.isVisible()) {
			FragmentManager ft = getFragmentManager();
			boolean flag = ft.executePendingTransactions();
			AppLogger.i(TAG, "flag:" + flag);
			if (!mDatePickerDialog.isAdded()) {
				mDatePickerDialog.show(getFragmentManager(), "datePickerDialog");
			}
		}
	}

	/**
	 * Same flow as showDatePickerDialog, using the date-time picker.
	 */
	public void showDateTimeAllPickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener onDateTimeAllPickerClickListener, Date selectedDateTime) {
		if(mDateTimeAllPickerDialog == null) {
			mDateTimeAllPickerDialog = new DateTimeAllPickerDialog();
		}
		if (selectedDateTime != null) {
			mDateTimeAllPickerDialog.setSelectedDateTime(selectedDateTime);
		}
		mDateTimeAllPickerDialog.setOnDateTimeAllPickerClickListener(onDateTimeAllPickerClickListener);
		if (!mDateTimeAllPickerDialog.isVisible()) {
			FragmentManager ft = getFragmentManager();
			boolean flag = ft.executePendingTransactions();
			AppLogger.i(TAG, "flag:" + flag);
			if (!mDateTimeAllPickerDialog.isAdded()) {
				mDateTimeAllPickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
			}
		}
	}

	/**
	 * Same flow as showDatePickerDialog, using the time picker.
	 */
	public void showTimePickerDialog(TimePickerDialog.OnTimePickerClickListener onTimePickerClickListener, Date selectedDateTime) {
		if(mTimePickerDialog == null){
			mTimePickerDialog = new TimePickerDialog();
		}
		if (selectedDateTime != null) {
			mTimePickerDialog.setSelectedDateTime(selectedDateTime);
		}
		mTimePickerDialog.setOnTimePickerClickListener(onTimePickerClickListener);
		if (!mTimePickerDialog.isVisible()) {
			FragmentManager ft = getFragmentManager();
			boolean flag = ft.executePendingTransactions();
			AppLogger.i(TAG, "flag:" + flag);
			if (!mTimePickerDialog.isAdded()) {
				mTimePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
			}
		}
	}

	/**
	 * The static accessors return fields of the given fragment. The anonymous callbacks call them
	 * with the outer instance.
	 */
	public static DeviceBean getDevice(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.device;
	}

	/**
	 * Returns the raw list that the adapter displays and that the list loader refills.
	 */
	public static List getDeviceParamVoList(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.deviceParamVoList;
	}

	/**
	 * Delegates to getDateStrByPattern, so it also returns null when formatting fails.
	 */
	public static String formatDateByPattern(DevSetFragmentSTC1000WIFIOld myFragment, Date date, String pattern){
		return myFragment.getDateStrByPattern(date, pattern);
	}

	public static ProgressDialog getProgressDialog(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.mProgressDialog;
	}

	/**
	 * The remaining accessors expose the given fragment's list view, adapter and empty-state
	 * views, which stay null until onCreateView has run.
	 */
	public static ListView getDeviceSettingListView(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.lv_device_setting;
	}

	public static DeviceSettingListAdapterOld getSettingListAdapter(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.settingListAdapter;
	}

	public static TextView getTvNoAvailable(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.tv_no_available;
	}

	public static TextView getTvNoList(DevSetFragmentSTC1000WIFIOld myFragment) {
		return myFragment.tv_no_list;
	}
}
