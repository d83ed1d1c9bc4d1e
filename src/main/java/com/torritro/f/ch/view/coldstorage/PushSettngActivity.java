/*
 * Loads one device's alarm and status push configuration from the server, shows it in form views,
 * and sends the edited configuration back. onCreate takes the device from the intent, and initView
 * binds the views, wires the listeners and starts getPushconfig. A successful load replaces
 * pushConfigVo, calls initData to fill the form and, for non-legacy responses, builds three
 * name-to-index alarm maps with their selected-index strings. The save button and both push
 * switches go through setPushconfig, which runs prepareData to validate the form and copy it into
 * pushConfigVo, then sends pushConfigVo as prefixed request parameters plus the three index
 * strings. Both requests clear the shared paramsMap first, and the alarm maps stay null until a
 * non-legacy load completes.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.PushConfigModelOld;
import com.torritro.f.ch.unit.model.ApiAlarmPushConfigVo;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.MapUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 推送设置
 */
public class PushSettngActivity extends BaseActivity {

	private NavigationBar mNav;
	/**
	 * 设备信息
	 */
	private DeviceBean device;
	
	/**
	 * Working copy of the push configuration. initView creates an empty one, a successful load
	 * replaces it with the server's, prepareData writes the form into it, and setPushconfig turns
	 * it into request parameters. Static setters can also replace it from outside.
	 */
	private ApiAlarmPushConfigVo pushConfigVo;
	/**
	 * 报警项推送
	 */
	private LinearLayout ll_alarm_item_setting;
	/**
	 * Shows the selected alarm items as names each followed by "; ". The alarm item dialog reads
	 * this text back to decide which entries start checked, so the separator here must match the
	 * one used when it is split.
	 */
	private TextView tv_alarm_item_setting;
	/**
	 * 报警推送间隔
	 */
	private LinearLayout ll_alarm_push_interval;
	/**
	 * Holds the interval as a number followed by the minute or hour unit string; prepareData
	 * parses this text back into minutes when saving.
	 */
	private TextView tv_alarm_push_interval;
	/**
	 * 报警推送次数
	 */
	private LinearLayout ll_alarm_push_number;
	/**
	 * Holds a number followed by the times unit string; prepareData strips the unit and parses the
	 * rest as the push limit.
	 */
	private TextView tv_alarm_push_number;
	/**
	 * 状态定时推送
	 */
	private LinearLayout ll_status_push_setting;
	/**
	 * Badge for the authority level that timed status push needs, taken from the device's
	 * TIMING_PUSH entry.
	 */
	private ImageView iv_status_push_level;
	private LinearLayout ll_status_push_1;
	/**
	 * Each of the three status push texts holds either "<hour>:00", with midnight written as 24,
	 * or the placeholder title that means no hour is set; rows 2 and 3 use the same form.
	 */
	private TextView tv_status_push_1;
	private LinearLayout ll_status_push_2;
	private TextView tv_status_push_2;
	private LinearLayout ll_status_push_3;
	private TextView tv_status_push_3;
	/**
	 * 短信推送
	 */
	private LinearLayout ll_sms_setting;
	/**
	 * Remaining and total SMS quota, written by initData from the config's limit and used count.
	 */
	private TextView tv_sms_info;
	/**
	 * A click on this switch saves the whole configuration at once through setPushconfig, not only
	 * the switch state.
	 */
	private Switch cb_sms_push_check;
	/**
	 * Five name and number pairs. Slot 1 is always shown; slots 2 to 5 sit in the ll_contact rows
	 * that the add and delete texts show and hide.
	 */
	private EditText et_contact_name_1;
	private EditText et_contact_number_1;
	private EditText et_contact_name_2;
	private EditText et_contact_number_2;
	private EditText et_contact_name_3;
	private EditText et_contact_number_3;
	private EditText et_contact_name_4;
	private EditText et_contact_number_4;
	private EditText et_contact_name_5;
	private EditText et_contact_number_5;
	private TextView tv_contact_delete_1;
	private TextView tv_contact_delete_2;
	private TextView tv_contact_delete_3;
	private TextView tv_contact_delete_4;
	private TextView tv_contact_delete_5;
	private TextView tv_contact_add_1;
	private TextView tv_contact_add_2;
	private TextView tv_contact_add_3;
	private TextView tv_contact_add_4;
	private TextView tv_contact_add_5;
	/**
	 * Optional contact rows 2 to 5. Each row's add text reveals the next row, and its delete text
	 * clears the row's fields and hides it.
	 */
	private LinearLayout ll_contact_2;
	private LinearLayout ll_contact_3;
	private LinearLayout ll_contact_4;
	private LinearLayout ll_contact_5;
	/**
	 * 邮件推送
	 */
	private Switch cb_email_push_check;
	/**
	 * Five email name and address pairs, shown and hidden with the same rules as the contact
	 * slots.
	 */
	private EditText et_email_name_1;
	/**
	 * Bound to the et_email_address views of the layout; prepareData checks their text with
	 * FormatCheckUtil.isEmail.
	 */
	private EditText et_email_number_1;
	private EditText et_email_name_2;
	private EditText et_email_number_2;
	private EditText et_email_name_3;
	private EditText et_email_number_3;
	private EditText et_email_name_4;
	private EditText et_email_number_4;
	private EditText et_email_name_5;
	private EditText et_email_number_5;
	private TextView tv_email_delete_1;
	private TextView tv_email_delete_2;
	private TextView tv_email_delete_3;
	private TextView tv_email_delete_4;
	private TextView tv_email_delete_5;
	private TextView tv_email_add_1;
	private TextView tv_email_add_2;
	private TextView tv_email_add_3;
	private TextView tv_email_add_4;
	private TextView tv_email_add_5;
	private LinearLayout ll_email_2;
	private LinearLayout ll_email_3;
	private LinearLayout ll_email_4;
	private LinearLayout ll_email_5;
	/**
	 * 保存
	 */
	private AppCompatButton acb_save;

	/**
	 * Spinner shown while a save request runs; the load request uses addLoad and removeLoad
	 * instead.
	 */
	private ProgressDialog mProgressDialog;

	int vipLevel;//会员类型
	boolean isVip;//是否是会员
	/**
	 * Compared with the device's REMOTE_ALARM and TIMING_PUSH levels to decide which parts of the
	 * screen the user may change.
	 */
	int authLevel;//设备权限等级

	/**
	 * initView makes exactly one of linVipExpired and linVip visible, by comparing authLevel with
	 * the REMOTE_ALARM level.
	 */
	private LinearLayout linVipExpired;//过期布局
	private TextView tv_vip_tip;//提示文本
	private LinearLayout linVip;//正常布局

	/**
	 * Picker choices. They start as empty lists and initView replaces them with fixed-size
	 * Arrays.asList views of resource arrays.
	 */
	private List<CharSequence> alarmPushIntervalList = new ArrayList<>();
	private List<CharSequence> alarmPushCountList = new ArrayList<>();
	/**
	 * Loaded only when the user's level is high enough for TIMING_PUSH; otherwise it stays the
	 * empty list created here.
	 */
	private List<CharSequence> alarmPushTimeList = new ArrayList<>();

	/**
	 * Takes the DeviceBean passed as the "device" extra and builds the screen. initView reads the
	 * device's guid, subuid and authority map, so the extra has to be present.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cold_storage_push);

		Serializable serializableExtra = getIntent().getSerializableExtra("device");
		device = (DeviceBean) serializableExtra;
		initView();
	}

	/**
	 * Binds the views and wires their listeners, starts the asynchronous load, then applies the
	 * permission checks. getPushconfig is called only after every view that its success path
	 * writes into has been bound.
	 */
	private void initView() {
		mNav = (NavigationBar) findViewById(R.id.nav_bar);
		mNav.setTitleString(getString(R.string.device_detail_push));

		linVipExpired = (LinearLayout) findViewById(R.id.linVipExpired);
		tv_vip_tip = (TextView) findViewById(R.id.tv_vip_tip);
		linVip = (LinearLayout) findViewById(R.id.linVip);

		// Starts empty so that a save made before or without a successful load still has an object
		// for prepareData to fill.
		pushConfigVo = new ApiAlarmPushConfigVo();

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

		ll_alarm_item_setting = (LinearLayout) findViewById(R.id.ll_alarm_item_setting);
		tv_alarm_item_setting = (TextView) findViewById(R.id.tv_alarm_item_setting);
		ll_alarm_push_interval = (LinearLayout) findViewById(R.id.ll_alarm_push_interval);
		tv_alarm_push_interval = (TextView) findViewById(R.id.tv_alarm_push_interval);
		ll_alarm_push_number = (LinearLayout) findViewById(R.id.ll_alarm_push_number);
		tv_alarm_push_number = (TextView) findViewById(R.id.tv_alarm_push_number);
		ll_status_push_setting = (LinearLayout) findViewById(R.id.ll_status_push_setting);
		iv_status_push_level = (ImageView) findViewById(R.id.iv_status_push_level);
		// The TIMING_PUSH level picks the badge: 3, 2 and 1 each get their own icon, and any other
		// value hides it. The same level later decides whether the three status push rows open
		// pickers or the area only shows a toast.
		int level = (Integer) device.getAuthorityMap().get("TIMING_PUSH");
		if (level == 3) {
			iv_status_push_level.setVisibility(View.VISIBLE);
			iv_status_push_level.setImageResource(R.mipmap.ic_svip);
		} else if (level == 2) {
			iv_status_push_level.setVisibility(View.VISIBLE);
			iv_status_push_level.setImageResource(R.mipmap.ic_v2);
		} else if (level == 1) {
			iv_status_push_level.setVisibility(View.VISIBLE);
			iv_status_push_level.setImageResource(R.mipmap.ic_v1);
		} else {
			iv_status_push_level.setVisibility(View.GONE);
		}
		ll_status_push_1 = (LinearLayout) findViewById(R.id.ll_status_push_1);
		tv_status_push_1 = (TextView) findViewById(R.id.tv_status_push_1);
		ll_status_push_2 = (LinearLayout) findViewById(R.id.ll_status_push_2);
		tv_status_push_2 = (TextView) findViewById(R.id.tv_status_push_2);
		ll_status_push_3 = (LinearLayout) findViewById(R.id.ll_status_push_3);
		tv_status_push_3 = (TextView) findViewById(R.id.tv_status_push_3);
		ll_sms_setting = (LinearLayout) findViewById(R.id.ll_sms_setting);
		tv_sms_info = (TextView) findViewById(R.id.tv_sms_info);
		cb_sms_push_check = (Switch) findViewById(R.id.cb_sms_push_check);
		// The switch has already flipped when onClick runs, so prepareData reads its new state. If
		// validation fails no request is sent, and the switch stays in its new position.
		cb_sms_push_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPushconfig();
			}
		});
		et_contact_name_1 = (EditText) findViewById(R.id.et_contact_name_1);
		et_contact_number_1 = (EditText) findViewById(R.id.et_contact_number_1);
		et_contact_name_2 = (EditText) findViewById(R.id.et_contact_name_2);
		et_contact_number_2 = (EditText) findViewById(R.id.et_contact_number_2);
		et_contact_name_3 = (EditText) findViewById(R.id.et_contact_name_3);
		et_contact_number_3 = (EditText) findViewById(R.id.et_contact_number_3);
		et_contact_name_4 = (EditText) findViewById(R.id.et_contact_name_4);
		et_contact_number_4 = (EditText) findViewById(R.id.et_contact_number_4);
		et_contact_name_5 = (EditText) findViewById(R.id.et_contact_name_5);
		et_contact_number_5 = (EditText) findViewById(R.id.et_contact_number_5);

		cb_email_push_check = (Switch) findViewById(R.id.cb_email_push_check);
		cb_email_push_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPushconfig();
			}
		});
		et_email_name_1 = (EditText) findViewById(R.id.et_email_name_1);
		// The address views are stored in fields named as numbers; every later read of these
		// fields refers to the et_email_address views.
		et_email_number_1 = (EditText) findViewById(R.id.et_email_address_1);
		et_email_name_2 = (EditText) findViewById(R.id.et_email_name_2);
		et_email_number_2 = (EditText) findViewById(R.id.et_email_address_2);
		et_email_name_3 = (EditText) findViewById(R.id.et_email_name_3);
		et_email_number_3 = (EditText) findViewById(R.id.et_email_address_3);
		et_email_name_4 = (EditText) findViewById(R.id.et_email_name_4);
		et_email_number_4 = (EditText) findViewById(R.id.et_email_address_4);
		et_email_name_5 = (EditText) findViewById(R.id.et_email_name_5);
		et_email_number_5 = (EditText) findViewById(R.id.et_email_address_5);
		acb_save = (AppCompatButton) findViewById(R.id.acb_save);

		// Builds the multi-choice list from the online and offline labels, then the keys of the
		// three alarm maps in that order. Maps that are null or empty add nothing, so before a
		// non-legacy load only the two fixed entries appear. Within each map, keys follow HashMap
		// iteration order, not the server's index order.
		ll_alarm_item_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> items = new ArrayList<>();
				items.add(getString(R.string.alarm_online));
				items.add(getString(R.string.alarm_offline));
				if (alarmMap != null && !alarmMap.isEmpty()) {
					for (String key : alarmMap.keySet()) {
						items.add(key);
					}
				}
				if (alarmExtMap != null && !alarmExtMap.isEmpty()) {
					for (String key : alarmExtMap.keySet()) {
						items.add(key);
					}
				}
				if (alarmExt2Map != null && !alarmExt2Map.isEmpty()) {
					for (String key : alarmExt2Map.keySet()) {
						items.add(key);
					}
				}
				String[] itemsArray = items.toArray(new String[items.size()]);

				// Restores the check marks by matching each list entry against the current summary
				// split on "; ". Example: the summary "A; B; " splits into ["A", "B"], so the
				// indices of those two entries start checked. A name present in two maps appears
				// twice in the list, and both copies get checked.
				List<Integer> checkedIndexList = new ArrayList<>();
				String checkedItems = tv_alarm_item_setting.getText().toString();
				// A non-empty summary written by this class always contains "; ", because every
				// name is followed by it; text without the separator leaves nothing checked.
				if (!TextUtils.isEmpty(checkedItems) && checkedItems.contains("; ")) {
					String[] checkedArray = checkedItems.split("; ");

					for(int i = 0; i < itemsArray.length; i++) {
						String item = itemsArray[i];
						for (int j = 0; j < checkedArray.length; j++) {
							if (item.equals(checkedArray[j])) {
								checkedIndexList.add(i);
							}
						}
					}
				}
				Integer[] checkedIndex = checkedIndexList.toArray(new Integer[checkedIndexList.size()]);

				new MaterialDialog.Builder(mContext)
						.title(R.string.alarm_items)
						.items(itemsArray)
						.itemsColorRes(R.color.colorPrimary)
						.itemsCallbackMultiChoice(checkedIndex, new MaterialDialog.ListCallbackMultiChoice() {
							// Rebuilds the summary text, the online and offline flags and the
							// three index strings from the chosen labels, then returns true to
							// accept the choice.
							@Override
							public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
								StringBuilder sb = new StringBuilder();
								if (text != null && text.length > 0) {
									for (CharSequence ch : text) {
										sb.append(ch);
										sb.append("; ");
									}

									String str = sb.toString();
									// The online and offline flags come from a substring search of
									// the joined summary, not from the selected indices.
									if (str.contains(getString(R.string.alarm_online))) {
										pushConfigVo.setPushOnline(true);
									} else {
										pushConfigVo.setPushOnline(false);
									}

									if (str.contains(getString(R.string.alarm_offline))) {
										pushConfigVo.setPushOffline(true);
									} else {
										pushConfigVo.setPushOffline(false);
									}

									// For each map, every key whose label was chosen adds its
									// server index followed by ";". Example: choosing the labels
									// mapped to 0 and 2 yields "0;2;" or "2;0;", depending on key
									// iteration order. A map that is null or empty leaves its
									// previous index string unchanged.
									if (alarmMap != null && !alarmMap.isEmpty()) {
										StringBuilder sbBit = new StringBuilder();
										for (String key : alarmMap.keySet()) {
											for (CharSequence ch : text) {
												// String.equals matches only when the chosen label
												// is itself a String with the same characters.
												if (key.equals(ch)) {
													sbBit.append(alarmMap.get(key));
													sbBit.append(";");
												}
											}
										}

										alarmPushBit = sbBit.toString();
									}

									if (alarmExtMap != null && !alarmExtMap.isEmpty()) {
										StringBuilder sbBit = new StringBuilder();
										for (String key : alarmExtMap.keySet()) {
											for (CharSequence ch : text) {
												if (key.equals(ch)) {
													sbBit.append(alarmExtMap.get(key));
													sbBit.append(";");
												}
											}
										}

										alarmExtPushBit = sbBit.toString();
									}

									if (alarmExt2Map != null && !alarmExt2Map.isEmpty()) {
										StringBuilder sbBit = new StringBuilder();
										for (String key : alarmExt2Map.keySet()) {
											for (CharSequence ch : text) {
												if (key.equals(ch)) {
													sbBit.append(alarmExt2Map.get(key));
													sbBit.append(";");
												}
											}
										}

										alarmExt2PushBit = sbBit.toString();
									}
								} else {
									// An empty selection clears both flags and all three index
									// strings, and the summary becomes empty.
									pushConfigVo.setPushOnline(false);
									pushConfigVo.setPushOffline(false);
									alarmPushBit = "";
									alarmExtPushBit = "";
									alarmExt2PushBit = "";
								}
								// The summary is written here and by initAlarmItem; the next time
								// the dialog opens it reads this text back to restore the checks.
								tv_alarm_item_setting.setText(sb.toString());
								return true;
							}
						})
						.positiveText(R.string.label_input_add_device_sure)
						.negativeText(R.string.cancel)
						.show();
			}
		});

		// Interval choices come from a resource array. When saving, prepareData recognises the
		// text only if it contains the hour or the minute unit string.
		alarmPushIntervalList = Arrays.asList(getResources().getTextArray(R.array.alarm_push_interval));
		ll_alarm_push_interval.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(PushSettngActivity.this, tv_alarm_push_interval, alarmPushIntervalList);
			}
		});

		// Count choices come from a resource array; prepareData reads the text back only if it
		// contains the times unit string.
		alarmPushCountList = Arrays.asList(getResources().getTextArray(R.array.alarm_push_number));
		ll_alarm_push_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onSinglePicker(PushSettngActivity.this, tv_alarm_push_number, alarmPushCountList);
			}
		});

		// The save button takes the same path as the two switches: validate, then send.
		acb_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setPushconfig();
			}
		});
		// Slot 1 is never hidden, so its delete text only clears the two fields.
		tv_contact_delete_1 = (TextView) findViewById(R.id.tv_contact_delete_1);
		tv_contact_delete_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_contact_name_1.setText("");
				et_contact_number_1.setText("");
			}
		});
		// The listener reads ll_contact_2 at click time, so binding that field a few lines later
		// still works; the same holds for every add text below.
		tv_contact_add_1 = (TextView) findViewById(R.id.tv_contact_add_1);
		tv_contact_add_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_contact_2.setVisibility(View.VISIBLE);
			}
		});
		ll_contact_2 = (LinearLayout) findViewById(R.id.ll_contact_2);
		// Clearing before hiding matters because prepareData reads all five slots whether their
		// rows are visible or not, and an empty pair is saved as an empty contact.
		tv_contact_delete_2 = (TextView) findViewById(R.id.tv_contact_delete_2);
		tv_contact_delete_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_contact_name_2.setText("");
				et_contact_number_2.setText("");
				ll_contact_2.setVisibility(View.GONE);
			}
		});
		tv_contact_add_2 = (TextView) findViewById(R.id.tv_contact_add_2);
		tv_contact_add_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_contact_3.setVisibility(View.VISIBLE);
			}
		});
		ll_contact_3 = (LinearLayout) findViewById(R.id.ll_contact_3);
		tv_contact_delete_3 = (TextView) findViewById(R.id.tv_contact_delete_3);
		tv_contact_delete_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_contact_name_3.setText("");
				et_contact_number_3.setText("");
				ll_contact_3.setVisibility(View.GONE);
			}
		});
		tv_contact_add_3 = (TextView) findViewById(R.id.tv_contact_add_3);
		tv_contact_add_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_contact_4.setVisibility(View.VISIBLE);
			}
		});
		ll_contact_4 = (LinearLayout) findViewById(R.id.ll_contact_4);
		tv_contact_delete_4 = (TextView) findViewById(R.id.tv_contact_delete_4);
		tv_contact_delete_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_contact_name_4.setText("");
				et_contact_number_4.setText("");
				ll_contact_4.setVisibility(View.GONE);
			}
		});
		tv_contact_add_4 = (TextView) findViewById(R.id.tv_contact_add_4);
		tv_contact_add_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_contact_5.setVisibility(View.VISIBLE);
			}
		});
		ll_contact_5 = (LinearLayout) findViewById(R.id.ll_contact_5);
		tv_contact_delete_5 = (TextView) findViewById(R.id.tv_contact_delete_5);
		tv_contact_delete_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_contact_name_5.setText("");
				et_contact_number_5.setText("");
				ll_contact_5.setVisibility(View.GONE);
			}
		});

		// Email slots follow the contact rules: slot 1 only clears, slots 2 to 5 clear and hide,
		// and each add text shows the next row.
		tv_email_delete_1 = (TextView) findViewById(R.id.tv_email_delete_1);
		tv_email_delete_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_email_name_1.setText("");
				et_email_number_1.setText("");
			}
		});
		tv_email_add_1 = (TextView) findViewById(R.id.tv_email_add_1);
		tv_email_add_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_email_2.setVisibility(View.VISIBLE);
			}
		});
		ll_email_2 = (LinearLayout) findViewById(R.id.ll_email_2);
		tv_email_delete_2 = (TextView) findViewById(R.id.tv_email_delete_2);
		tv_email_delete_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_email_name_2.setText("");
				et_email_number_2.setText("");
				ll_email_2.setVisibility(View.GONE);
			}
		});
		tv_email_add_2 = (TextView) findViewById(R.id.tv_email_add_2);
		tv_email_add_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_email_3.setVisibility(View.VISIBLE);
			}
		});
		ll_email_3 = (LinearLayout) findViewById(R.id.ll_email_3);
		tv_email_delete_3 = (TextView) findViewById(R.id.tv_email_delete_3);
		tv_email_delete_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_email_name_3.setText("");
				et_email_number_3.setText("");
				ll_email_3.setVisibility(View.GONE);
			}
		});
		tv_email_add_3 = (TextView) findViewById(R.id.tv_email_add_3);
		tv_email_add_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_email_4.setVisibility(View.VISIBLE);
			}
		});
		ll_email_4 = (LinearLayout) findViewById(R.id.ll_email_4);
		tv_email_delete_4 = (TextView) findViewById(R.id.tv_email_delete_4);
		tv_email_delete_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_email_name_4.setText("");
				et_email_number_4.setText("");
				ll_email_4.setVisibility(View.GONE);
			}
		});
		tv_email_add_4 = (TextView) findViewById(R.id.tv_email_add_4);
		tv_email_add_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ll_email_5.setVisibility(View.VISIBLE);
			}
		});
		ll_email_5 = (LinearLayout) findViewById(R.id.ll_email_5);
		tv_email_delete_5 = (TextView) findViewById(R.id.tv_email_delete_5);
		tv_email_delete_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_email_name_5.setText("");
				et_email_number_5.setText("");
				ll_email_5.setVisibility(View.GONE);
			}
		});

		// Starts the asynchronous load; its success callback writes into the views bound above.
		getPushconfig();

		// Stored values default to false and 0 when absent, so a user with no stored level is
		// below any positive device requirement.
		isVip = mSharedPreferences.getBoolean("isVip", false);
		vipLevel = mSharedPreferences.getInt("vipLevel",0);//会员等级
		authLevel = mSharedPreferences.getInt("authLevel",0);//设备权限等级

		// The REMOTE_ALARM level chooses between the normal and the expired layout. Example:
		// stored authLevel 1 and REMOTE_ALARM 2 show the expired layout with auth_tip formatted
		// with 2; a requirement of 3 uses the separate auth_tip_svip text instead.
		int authLevel2 = (Integer) device.getAuthorityMap().get("REMOTE_ALARM");
		if (authLevel < authLevel2) {
			linVipExpired.setVisibility(View.VISIBLE);
			linVip.setVisibility(View.GONE);
			if (authLevel2 == 3) {
				tv_vip_tip.setText(R.string.auth_tip_svip);
			} else {
				tv_vip_tip.setText(String.format(getString(R.string.auth_tip), authLevel2));
			}
		} else {
			linVipExpired.setVisibility(View.GONE);
			linVip.setVisibility(View.VISIBLE);
		}

		// When the user's level is below TIMING_PUSH, tapping the status area only shows a toast
		// and the three hour rows get no picker; otherwise each row opens a picker over the
		// status_push array.
		if (authLevel < level) {
			ll_status_push_setting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (level == 3) {
						Toast.makeText(mContext,
								R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(mContext,
								String.format(getString(R.string.auth_tip), level), Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			// The hour list is loaded only on this branch, so it stays empty for users below the
			// TIMING_PUSH level.
			alarmPushTimeList = Arrays.asList(getResources().getTextArray(R.array.status_push));
            ll_status_push_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerUtils.onSinglePicker(PushSettngActivity.this, tv_status_push_1, alarmPushTimeList);
                }
            });
            ll_status_push_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerUtils.onSinglePicker(PushSettngActivity.this, tv_status_push_2, alarmPushTimeList);
                }
            });
            ll_status_push_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerUtils.onSinglePicker(PushSettngActivity.this, tv_status_push_3, alarmPushTimeList);
                }
            });
		}
	}

	/**
	 * 显示报警项设置
	 */
	private void initAlarmItem(String alarmItems) {
		// Makes the alarm item row visible again after initData hid it. Only the non-legacy load
		// path and the static showAlarmItem call reach this method.
		ll_alarm_item_setting.setVisibility(View.VISIBLE);
		tv_alarm_item_setting.setText(alarmItems);
	}

	/**
	 * 刷新数据
	 */
	private void initData() {

		// Hidden here and shown again only by initAlarmItem, so after a legacy load or a
		// refreshData call the alarm item row stays hidden.
		ll_alarm_item_setting.setVisibility(View.GONE);

		// 剩余短信条数
		int smsNum = 0;
		// The remaining SMS count is the limit minus the used count, with a missing value read as
		// 0. Example: limit 100 and used 30 give "剩余70条/共100条".
		if (pushConfigVo.getSmsPushLimit() != null) {
			smsNum = pushConfigVo.getSmsPushLimit();
		}
		int smsCount = 0;
		if (pushConfigVo.getSmsPushCount() != null) {
			smsCount = pushConfigVo.getSmsPushCount();
		}
		int count = smsNum - smsCount;
		tv_sms_info.setText("剩余" + count + "条/共" + smsNum + "条");

		//报警推送间隔时间
		int pushInterval = 10;
		// A missing or zero interval shows as 10 minutes. Values under 60 are shown in minutes;
		// larger values in hours, as a whole number when divisible by 60 and as a float otherwise.
		// Examples: 30 gives 30 minutes, 120 gives 2 hours, 90 gives 1.5 hours, and 100 gives a
		// long fraction, because multiplying the float by 10 and dividing by 10 leaves it
		// unchanged.
		if (pushConfigVo.getPushInterval() != null && pushConfigVo.getPushInterval() != 0) {
			pushInterval = pushConfigVo.getPushInterval();
		}
		if (pushInterval < 60) {
			tv_alarm_push_interval.setText(pushInterval + " " + getString(R.string.push_interval_m));
		} else {
			if (pushInterval % 60 != 0) {
				float tvTime = pushInterval / 60.0F;
				tv_alarm_push_interval.setText(tvTime * 10 / 10 + " " + getString(R.string.push_interval_h));
			} else {
				tv_alarm_push_interval.setText(pushInterval / 60 + " " + getString(R.string.push_interval_h));
			}
		}
		//报警推送次数
		int pushLimit = 3;
		// A missing or zero limit shows as 3, the same fallback that prepareData then reads back
		// from the text.
		if (pushConfigVo.getPushLimit() != null && pushConfigVo.getPushLimit() != 0) {
			pushLimit = pushConfigVo.getPushLimit();
		}
		tv_alarm_push_number.setText(pushLimit + " " + getString(R.string.push_interval_time));

		//状态定时推送
		int hour1 = -1;
		// For each hour slot, a missing value becomes -1, and any negative value shows the
		// placeholder title. 0 is displayed as "24:00", and prepareData turns 24 back into 0 on
		// save. Example: a stored 8 shows "8:00".
		if (pushConfigVo.getPushHour1() != null) {
			hour1 = pushConfigVo.getPushHour1();
		}
		if (hour1 < 0) {
			tv_status_push_1.setText(getString(R.string.push_status_title));
		} else {
			if (hour1 == 0) {
				hour1 = 24;
			}
			tv_status_push_1.setText(hour1 + ":00");
		}
		int hour2 = -1;
		if (pushConfigVo.getPushHour2() != null) {
			hour2 = pushConfigVo.getPushHour2();
		}
		if (hour2 < 0) {
			tv_status_push_2.setText(getString(R.string.push_status_title));
		} else {
			if (hour2 == 0) {
				hour2 = 24;
			}
			tv_status_push_2.setText(hour2 + ":00");
		}
		int hour3 = -1;
		if (pushConfigVo.getPushHour3() != null) {
			hour3 = pushConfigVo.getPushHour3();
		}
		if (hour3 < 0) {
			tv_status_push_3.setText(getString(R.string.push_status_title));
		} else {
			if (hour3 == 0) {
				hour3 = 24;
			}
			tv_status_push_3.setText(hour3 + ":00");
		}

		//短信推送
		cb_sms_push_check.setChecked(pushConfigVo.getPushSms());
		// Slot 1 fields are set every time; slots 2 to 5 are filled and shown only when both the
		// name and the phone are non-empty.
		et_contact_name_1.setText(pushConfigVo.getSmsUser1());
		et_contact_number_1.setText(pushConfigVo.getSmsPhone1());
		// Showing a slot also shows every row before it, so a filled slot never sits behind a
		// hidden row. Example: if only slot 4 is filled, rows 2, 3 and 4 are shown and row 5 is
		// hidden. Each else branch hides only its own row, and because slots are handled in
		// ascending order, a later filled slot shows again any row an earlier else hid.
		if (!TextUtils.isEmpty(pushConfigVo.getSmsUser2()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone2())) {
			ll_contact_2.setVisibility(View.VISIBLE);
			et_contact_name_2.setText(pushConfigVo.getSmsUser2());
			et_contact_number_2.setText(pushConfigVo.getSmsPhone2());
		} else {
			ll_contact_2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getSmsUser3()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone3())) {
			ll_contact_2.setVisibility(View.VISIBLE);
			ll_contact_3.setVisibility(View.VISIBLE);
			et_contact_name_3.setText(pushConfigVo.getSmsUser3());
			et_contact_number_3.setText(pushConfigVo.getSmsPhone3());
		} else {
			ll_contact_3.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getSmsUser4()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone4())) {
			ll_contact_2.setVisibility(View.VISIBLE);
			ll_contact_3.setVisibility(View.VISIBLE);
			ll_contact_4.setVisibility(View.VISIBLE);
			et_contact_name_4.setText(pushConfigVo.getSmsUser4());
			et_contact_number_4.setText(pushConfigVo.getSmsPhone4());
		} else {
			ll_contact_4.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getSmsUser5()) && !TextUtils.isEmpty(pushConfigVo.getSmsPhone5())) {
			ll_contact_2.setVisibility(View.VISIBLE);
			ll_contact_3.setVisibility(View.VISIBLE);
			ll_contact_4.setVisibility(View.VISIBLE);
			ll_contact_5.setVisibility(View.VISIBLE);
			et_contact_name_5.setText(pushConfigVo.getSmsUser5());
			et_contact_number_5.setText(pushConfigVo.getSmsPhone5());
		} else {
			ll_contact_5.setVisibility(View.GONE);
		}

		//邮件推送
		cb_email_push_check.setChecked(pushConfigVo.getPushEmail());
		// Email slots use the same show-earlier-rows rule as the contact slots above.
		et_email_name_1.setText(pushConfigVo.getEmailUser1());
		et_email_number_1.setText(pushConfigVo.getEmailAddress1());
		if (!TextUtils.isEmpty(pushConfigVo.getEmailUser2()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress2())) {
			ll_email_2.setVisibility(View.VISIBLE);
			et_email_name_2.setText(pushConfigVo.getEmailUser2());
			et_email_number_2.setText(pushConfigVo.getEmailAddress2());
		} else {
			ll_email_2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getEmailUser3()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress3())) {
			ll_email_2.setVisibility(View.VISIBLE);
			ll_email_3.setVisibility(View.VISIBLE);
			et_email_name_3.setText(pushConfigVo.getEmailUser3());
			et_email_number_3.setText(pushConfigVo.getEmailAddress3());
		} else {
			ll_email_3.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getEmailUser4()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress4())) {
			ll_email_2.setVisibility(View.VISIBLE);
			ll_email_3.setVisibility(View.VISIBLE);
			ll_email_4.setVisibility(View.VISIBLE);
			et_email_name_4.setText(pushConfigVo.getEmailUser4());
			et_email_number_4.setText(pushConfigVo.getEmailAddress4());
		} else {
			ll_email_4.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(pushConfigVo.getEmailUser5()) && !TextUtils.isEmpty(pushConfigVo.getEmailAddress5())) {
			ll_email_2.setVisibility(View.VISIBLE);
			ll_email_3.setVisibility(View.VISIBLE);
			ll_email_4.setVisibility(View.VISIBLE);
			ll_email_5.setVisibility(View.VISIBLE);
			et_email_name_5.setText(pushConfigVo.getEmailUser5());
			et_email_number_5.setText(pushConfigVo.getEmailAddress5());
		} else {
			ll_email_5.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取推送配置
	 */
	public void getPushconfig() {
		// The config is keyed by the device guid and subuid, sent as device.guid and
		// device.subuid. paramsMap is shared with the save request, so it is cleared first and
		// keys from an earlier request are not sent again.
		String deviceId = device.getGuid();
		String depId = String.valueOf(device.getSubuid());
		paramsMap.clear();
		paramsMap.put("device.guid", deviceId);
		paramsMap.put("device.subuid", depId);
		APIActionOld.getPushConfig(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			// addLoad here is paired with removeLoad in each of the three completion callbacks.
			@Override
			public void onRequestBefore() {
				addLoad();
				AppLogger.i(TAG, "onRequestBefore called!");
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
				// The response is parsed twice: once as the base model to test success, then as
				// the full config model.
				BaseResponseModelOld base = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (base.isSuccess()) {
					PushConfigModelOld pushConfigModel = JsonUtils.fromJson(result, PushConfigModelOld.class);
					pushConfigVo = pushConfigModel.getApiAlarmPushConfigVo();
					initData(); //先刷新Vo中数据
					// initData runs before the summary is built because it hides the alarm item
					// row, which initAlarmItem shows again at the end of this branch.
					StringBuilder sb = new StringBuilder();
					boolean isLegacy = pushConfigModel.isLegacy();
					// A legacy response stops after initData. The alarm maps, index strings and
					// summary keep their previous values, and the row stays hidden.
					if (!isLegacy) {
						//刷新报警项字符串显示
						if (pushConfigVo.getPushOnline()) {
							sb.append(getString(R.string.alarm_online));
							sb.append("; ");
						}
						if (pushConfigVo.getPushOffline()) {
							sb.append(getString(R.string.alarm_offline));
							sb.append("; ");
						}
						// Each group copies the server's name list into an array and its selected
						// flags into a parallel array. With no flags, or an empty flag list, every
						// non-empty name defaults to selected and empty names get null. Any
						// exception is logged and ends the whole block, and the fields not yet
						// assigned keep their previous values.
						try {
							alarmAllParamNames = new String[pushConfigModel.getAlarmAllParamNames().size()];
							pushConfigModel.getAlarmAllParamNames().toArray(alarmAllParamNames);
							if (alarmAllParamNames != null) {
								if (pushConfigModel.getAlarmSelectParamValues() != null && pushConfigModel.getAlarmSelectParamValues().size() >= 1) {
									alarmSelectParamValues = new Boolean[pushConfigModel.getAlarmSelectParamValues().size()];
									pushConfigModel.getAlarmSelectParamValues().toArray(alarmSelectParamValues);
								} else {
									// Example: names ["A", "", "B"] with no flags give [true,
									// null, true].
									alarmSelectParamValues = new Boolean[alarmAllParamNames.length];
									for (int i = 0; i < alarmAllParamNames.length; i++) {
										if (!TextUtils.isEmpty(alarmAllParamNames[i])) {
											alarmSelectParamValues[i] = true;
										}
									}
								}
							}
							alarmExtAllParamNames = new String[pushConfigModel.getAlarmExtAllParamNames().size()];
							pushConfigModel.getAlarmExtAllParamNames().toArray(alarmExtAllParamNames);
							if (alarmExtAllParamNames != null) {
								if (pushConfigModel.getAlarmExtSelectParamValues() != null && pushConfigModel.getAlarmExtSelectParamValues().size() >= 1) {
									alarmExtSelectParamValues = new Boolean[pushConfigModel.getAlarmExtSelectParamValues().size()];
									pushConfigModel.getAlarmExtSelectParamValues().toArray(alarmExtSelectParamValues);
								} else {
									alarmExtSelectParamValues = new Boolean[alarmExtAllParamNames.length];
									for (int i = 0; i < alarmExtAllParamNames.length; i++) {
										if (!TextUtils.isEmpty(alarmExtAllParamNames[i])) {
											alarmExtSelectParamValues[i] = true;
										}
									}
								}
							}
							alarmExt2AllParamNames = new String[pushConfigModel.getAlarmExt2AllParamNames().size()];
							pushConfigModel.getAlarmExt2AllParamNames().toArray(alarmExt2AllParamNames);
							if (alarmExt2AllParamNames != null) {
								if (pushConfigModel.getAlarmExt2SelectParamValues() != null && pushConfigModel.getAlarmExt2SelectParamValues().size() >= 1) {
									alarmExt2SelectParamValues = new Boolean[pushConfigModel.getAlarmExt2SelectParamValues().size()];
									pushConfigModel.getAlarmExt2SelectParamValues().toArray(alarmExt2SelectParamValues);
								} else {
									alarmExt2SelectParamValues = new Boolean[alarmExt2AllParamNames.length];
									for (int i = 0; i < alarmExt2AllParamNames.length; i++) {
										if (!TextUtils.isEmpty(alarmExt2AllParamNames[i])) {
											alarmExt2SelectParamValues[i] = true;
										}
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							AppLogger.e("getPushconfig", e.getMessage());
						}
						// Builds the name-to-index map, the summary and the index string from the
						// arrays. Empty names are skipped, so the index kept is the server
						// position rather than a count of shown items, and a null flag at an empty
						// name is never read. Example: names ["A", "", "B"] with flags [true,
						// null, true] give {A=0, B=2}, the summary "A; B; " and alarmPushBit
						// "0;2;".
						if (alarmAllParamNames != null) {
							alarmMap = new HashMap<>();
							StringBuilder strValue = new StringBuilder();
							for (int i = 0; i < alarmAllParamNames.length; i++) {
								String itemName = alarmAllParamNames[i];
								if (!TextUtils.isEmpty(itemName)) {
									alarmMap.put(itemName, i);
									if (alarmSelectParamValues[i]) {
										sb.append(itemName);
										sb.append("; ");

										strValue.append(i);
										strValue.append(";");
									}
								}
							}

							alarmPushBit = strValue.toString();
						}

						// The Ext and Ext2 groups repeat the same steps and append to the same
						// summary after the main group, so in the summary their names follow the
						// online, offline and main group entries.
						if (alarmExtAllParamNames != null) {
							alarmExtMap = new HashMap<>();
							StringBuilder strValue = new StringBuilder();
							for (int i = 0; i < alarmExtAllParamNames.length; i++) {
								String itemName = alarmExtAllParamNames[i];
								if (!TextUtils.isEmpty(itemName)) {
									alarmExtMap.put(itemName, i);
									if (alarmExtSelectParamValues[i]) {
										sb.append(itemName);
										sb.append("; ");

										strValue.append(i);
										strValue.append(";");
									}
								}
							}

							alarmExtPushBit = strValue.toString();
						}

						if (alarmExt2AllParamNames != null) {
							alarmExt2Map = new HashMap<>();
							StringBuilder strValue = new StringBuilder();
							for (int i = 0; i < alarmExt2AllParamNames.length; i++) {
								String itemName = alarmExt2AllParamNames[i];
								if (!TextUtils.isEmpty(itemName)) {
									alarmExt2Map.put(itemName, i);
									if (alarmExt2SelectParamValues[i]) {
										sb.append(itemName);
										sb.append("; ");

										strValue.append(i);
										strValue.append(";");
									}
								}
							}

							alarmExt2PushBit = strValue.toString();
						}
						//刷新报警项字符串显示完成
						initAlarmItem(sb.toString());
					}
				} else {
					// On failure, feedback comes only from a String result: "login" calls relogin,
					// and any other string, empty or not, shows the generic server error toast. A
					// result that is not a String shows nothing.
					Object object = base.getResult();
					if (object instanceof String) {
						String returnCode = (String) object;
						if (TextUtils.isEmpty(returnCode)) {
							Toast.makeText(mContext,
									getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else {
							if ("login".equals(returnCode)) {
								relogin();
							} else {
								Toast.makeText(mContext,
										getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();

							}
						}
					}
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				// Transport errors only log and remove the loading indicator; the form keeps what
				// it showed before.
				AppLogger.i(TAG, "onError called!");
				removeLoad();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Checks the five SMS slots, then the five email slots, in order, and copies each valid pair
	 * into pushConfigVo. At the first bad slot it shows a toast naming the slot number and returns
	 * false, and the slots already checked stay written into pushConfigVo. Hidden rows are read
	 * like visible ones. Only after every slot passes does it copy the switches and parse the
	 * interval, limit and hour texts back into numbers.
	 */
	private boolean prepareData() {
		// Numbers accepted so far, joined as "n;". The duplicate test is a substring search of
		// this text; for slot 1 the builder is still empty, so the test can only fire from slot 2
		// on. Example: a number entered in slot 1 and again in slot 2 is rejected at slot 2.
		StringBuilder sbPhones = new StringBuilder();
		String contactName1 = et_contact_name_1.getText().toString();
		String contactNum1 = et_contact_number_1.getText().toString();
		// If both fields are empty the slot is cleared. A name without a number, a number without
		// a name, a number that FormatCheckUtil.isMobileNO rejects, or a repeated number each
		// stops validation with its own toast.
		if (TextUtils.isEmpty(contactName1) && TextUtils.isEmpty(contactNum1)) {
			pushConfigVo.setSmsUser1("");
			pushConfigVo.setSmsPhone1("");
		} else if (TextUtils.isEmpty(contactName1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_name_empty_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(contactNum1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_empty_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isMobileNO(contactNum1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_illegal_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbPhones.toString().contains(contactNum1)) {
			Toast.makeText(mContext,
					R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setSmsUser1(contactName1);
			pushConfigVo.setSmsPhone1(contactNum1);
			sbPhones.append(contactNum1);
			sbPhones.append(";");
		}

		String contactName2 = et_contact_name_2.getText().toString();
		String contactNum2 = et_contact_number_2.getText().toString();
		if (TextUtils.isEmpty(contactName2) && TextUtils.isEmpty(contactNum2)) {
			pushConfigVo.setSmsUser2("");
			pushConfigVo.setSmsPhone2("");
		} else if (TextUtils.isEmpty(contactName2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_name_empty_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(contactNum2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_empty_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isMobileNO(contactNum2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_illegal_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbPhones.toString().contains(contactNum2)) {
			Toast.makeText(mContext,
					R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setSmsUser2(contactName2);
			pushConfigVo.setSmsPhone2(contactNum2);
			sbPhones.append(contactNum2);
			sbPhones.append(";");
		}

		String contactName3 = et_contact_name_3.getText().toString();
		String contactNum3 = et_contact_number_3.getText().toString();
		if (TextUtils.isEmpty(contactName3) && TextUtils.isEmpty(contactNum3)) {
			pushConfigVo.setSmsUser3("");
			pushConfigVo.setSmsPhone3("");
		} else if (TextUtils.isEmpty(contactName3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_name_empty_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(contactNum3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_empty_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isMobileNO(contactNum3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_illegal_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbPhones.toString().contains(contactNum3)) {
			Toast.makeText(mContext,
					R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setSmsUser3(contactName3);
			pushConfigVo.setSmsPhone3(contactNum3);
			sbPhones.append(contactNum3);
			sbPhones.append(";");
		}

		String contactName4 = et_contact_name_4.getText().toString();
		String contactNum4 = et_contact_number_4.getText().toString();
		if (TextUtils.isEmpty(contactName4) && TextUtils.isEmpty(contactNum4)) {
			pushConfigVo.setSmsUser4("");
			pushConfigVo.setSmsPhone4("");
		} else if (TextUtils.isEmpty(contactName4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_name_empty_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(contactNum4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_empty_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isMobileNO(contactNum4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_illegal_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbPhones.toString().contains(contactNum4)) {
			Toast.makeText(mContext,
					R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setSmsUser4(contactName4);
			pushConfigVo.setSmsPhone4(contactNum4);
			sbPhones.append(contactNum4);
			sbPhones.append(";");
		}

		String contactName5 = et_contact_name_5.getText().toString();
		String contactNum5 = et_contact_number_5.getText().toString();
		if (TextUtils.isEmpty(contactName5) && TextUtils.isEmpty(contactNum5)) {
			pushConfigVo.setSmsUser5("");
			pushConfigVo.setSmsPhone5("");
		} else if (TextUtils.isEmpty(contactName5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_name_empty_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(contactNum5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_empty_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isMobileNO(contactNum5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_contact_number_illegal_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbPhones.toString().contains(contactNum5)) {
			Toast.makeText(mContext,
					R.string.toast_sms_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setSmsUser5(contactName5);
			pushConfigVo.setSmsPhone5(contactNum5);
			sbPhones.append(contactNum5).append(";");
		}

		// Email slots follow the same rules with FormatCheckUtil.isEmail and their own duplicate
		// list, which starts empty for email slot 1.
		StringBuilder sbEmails = new StringBuilder();
		String emailName1 = et_email_name_1.getText().toString();
		String emailNumber1 = et_email_number_1.getText().toString();
		if (TextUtils.isEmpty(emailName1) && TextUtils.isEmpty(emailNumber1)) {
			pushConfigVo.setEmailUser1("");
			pushConfigVo.setEmailAddress1("");
		} else if (TextUtils.isEmpty(emailName1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_name_empty_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(emailNumber1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_empty_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isEmail(emailNumber1)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_illegal_1, "1"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbEmails.toString().contains(emailNumber1)) {
			Toast.makeText(mContext,
					R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setEmailUser1(emailName1);
			pushConfigVo.setEmailAddress1(emailNumber1);
			sbEmails.append(emailNumber1);
			sbEmails.append(";");
		}

		String emailName2 = et_email_name_2.getText().toString();
		String emailNumber2 = et_email_number_2.getText().toString();
		if (TextUtils.isEmpty(emailName2) && TextUtils.isEmpty(emailNumber2)) {
			pushConfigVo.setEmailUser2("");
			pushConfigVo.setEmailAddress2("");
		} else if (TextUtils.isEmpty(emailName2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_name_empty_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(emailNumber2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_empty_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isEmail(emailNumber2)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_illegal_1, "2"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbEmails.toString().contains(emailNumber2)) {
			Toast.makeText(mContext,
					R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setEmailUser2(emailName2);
			pushConfigVo.setEmailAddress2(emailNumber2);
			sbEmails.append(emailNumber2);
			sbEmails.append(";");
		}

		String emailName3 = et_email_name_3.getText().toString();
		String emailNumber3 = et_email_number_3.getText().toString();
		if (TextUtils.isEmpty(emailName3) && TextUtils.isEmpty(emailNumber3)) {
			pushConfigVo.setEmailUser3("");
			pushConfigVo.setEmailAddress3("");
		} else if (TextUtils.isEmpty(emailName3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_name_empty_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(emailNumber3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_empty_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isEmail(emailNumber3)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_illegal_1, "3"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbEmails.toString().contains(emailNumber3)) {
			Toast.makeText(mContext,
					R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setEmailUser3(emailName3);
			pushConfigVo.setEmailAddress3(emailNumber3);
			sbEmails.append(emailNumber3);
			sbEmails.append(";");
		}

		String emailName4 = et_email_name_4.getText().toString();
		String emailNumber4 = et_email_number_4.getText().toString();
		if (TextUtils.isEmpty(emailName4) && TextUtils.isEmpty(emailNumber4)) {
			pushConfigVo.setEmailUser4("");
			pushConfigVo.setEmailAddress4("");
		} else if (TextUtils.isEmpty(emailName4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_name_empty_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(emailNumber4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_empty_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isEmail(emailNumber4)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_illegal_1, "4"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbEmails.toString().contains(emailNumber4)) {
			Toast.makeText(mContext,
					R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setEmailUser4(emailName4);
			pushConfigVo.setEmailAddress4(emailNumber4);
			sbEmails.append(emailNumber4);
			sbEmails.append(";");
		}

		String emailName5 = et_email_name_5.getText().toString();
		String emailNumber5 = et_email_number_5.getText().toString();
		if (TextUtils.isEmpty(emailName5) && TextUtils.isEmpty(emailNumber5)) {
			pushConfigVo.setEmailUser5("");
			pushConfigVo.setEmailAddress5("");
		} else if (TextUtils.isEmpty(emailName5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_name_empty_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(emailNumber5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_empty_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!FormatCheckUtil.isEmail(emailNumber5)) {
			Toast.makeText(mContext,
					getString(R.string.toast_email_number_illegal_1, "5"), Toast.LENGTH_SHORT).show();
			return false;
		} else if (sbEmails.toString().contains(emailNumber5)) {
			Toast.makeText(mContext,
					R.string.toast_email_set_repeat, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			pushConfigVo.setEmailUser5(emailName5);
			pushConfigVo.setEmailAddress5(emailNumber5);
			sbEmails.append(emailNumber5).append(";");
		}

		// The switch states are copied only after all ten slots have passed.
		pushConfigVo.setPushSms(cb_sms_push_check.isChecked());
		pushConfigVo.setPushEmail(cb_email_push_check.isChecked());

		// The hour unit is tested first. Its number may have a fraction and is turned into whole
		// minutes by truncation. Example: 1.5 hours gives 90. Text containing neither unit leaves
		// the stored interval unchanged.
		String alarmPushInterval = tv_alarm_push_interval.getText().toString();
		if (!TextUtils.isEmpty(alarmPushInterval) && alarmPushInterval.contains(getString(R.string.push_interval_h))) {
			String time = alarmPushInterval.replace(getString(R.string.push_interval_h), "").trim();
			int timeInt = (int) (Float.parseFloat(time) * 60);
			pushConfigVo.setPushInterval(timeInt);
		} else if (!TextUtils.isEmpty(alarmPushInterval) && alarmPushInterval.contains(getString(R.string.push_interval_m))) {
			// The minute value is parsed with Integer.parseInt, so the number before the minute
			// unit has to be a whole number.
			String time = alarmPushInterval.replace(getString(R.string.push_interval_m), "").trim();
			int timeInt = Integer.parseInt(time);
			pushConfigVo.setPushInterval(timeInt);
		}

		// The count text is stripped of its unit and parsed as an integer; text without the unit
		// leaves pushLimit unchanged.
		String alarmPushNumber = tv_alarm_push_number.getText().toString();
		if (!TextUtils.isEmpty(alarmPushNumber) && alarmPushNumber.contains(getString(R.string.push_interval_time))) {
			String number = alarmPushNumber.replace(getString(R.string.push_interval_time), "").trim();
			int numberInt = Integer.parseInt(number);
			pushConfigVo.setPushLimit(numberInt);
		}

		// Hour text "h:00" becomes h, with 24 stored as 0; the placeholder title stores -1; any
		// other text leaves that hour unchanged. Example: "24:00" saves 0, and "7:00" saves 7.
		String statusPushTime1 = tv_status_push_1.getText().toString();
		if (!TextUtils.isEmpty(statusPushTime1) && statusPushTime1.contains(":00")) {
			String number = statusPushTime1.replace(":00", "").trim();
			int numberInt = Integer.parseInt(number);
			if (numberInt == 24) {
				pushConfigVo.setPushHour1(0);
			} else {
				pushConfigVo.setPushHour1(numberInt);
			}
		} else if (!TextUtils.isEmpty(statusPushTime1) && statusPushTime1.contains(getString(R.string.push_status_title))) {
			pushConfigVo.setPushHour1(-1);
		}
		String statusPushTime2 = tv_status_push_2.getText().toString();
		if (!TextUtils.isEmpty(statusPushTime2) && statusPushTime2.contains(":00")) {
			String number = statusPushTime2.replace(":00", "").trim();
			int numberInt = Integer.parseInt(number);
			if (numberInt == 24) {
				pushConfigVo.setPushHour2(0);
			} else {
				pushConfigVo.setPushHour2(numberInt);
			}
		} else if (!TextUtils.isEmpty(statusPushTime2) && statusPushTime2.contains(getString(R.string.push_status_title))) {
			pushConfigVo.setPushHour2(-1);
		}
		String statusPushTime3 = tv_status_push_3.getText().toString();
		if (!TextUtils.isEmpty(statusPushTime3) && statusPushTime3.contains(":00")) {
			String number = statusPushTime3.replace(":00", "").trim();
			int numberInt = Integer.parseInt(number);
			if (numberInt == 24) {
				pushConfigVo.setPushHour3(0);
			} else {
				pushConfigVo.setPushHour3(numberInt);
			}
		} else if (!TextUtils.isEmpty(statusPushTime3) && statusPushTime3.contains(getString(R.string.push_status_title))) {
			pushConfigVo.setPushHour3(-1);
		}

		return true;
	}

	/**
	 * Sends the form only when prepareData accepts it. pushConfigVo is turned into a map by
	 * MapUtils.object2Map, each entry is sent as alarmPushConfig.<field>, and then the three alarm
	 * index strings are added under their own keys.
	 */
	public void setPushconfig() {
		if (prepareData()) {
			// paramsMap is shared with the load request, so it is cleared before the config fields
			// are written into it.
			paramsMap.clear();
			Map<String, String> params = new HashMap<>();
			Map map = MapUtils.object2Map(pushConfigVo);
			// Date fields are sent as "yyyy-MM-dd HH:mm:ss" in GMT+8. Null fields are not in the
			// map, so they are not sent.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			String key;
			for (Object o : map.keySet()) {
				key = (String) o;
				// These SMS and call counter fields are never sent, whatever pushConfigVo holds.
				if (key.equals("smsPushLatestTime") || key.equals("smsPushCount") ||
						key.equals("smsPushLimit") || key.equals("smsPushTips") ||
						key.equals("smsPushTipsDone") || key.equals("callPushDailyCount") ||
						key.equals("callPushLatestTime") || key.equals("callPushCount") ||
						key.equals("callPushLimit") || key.equals("callPushTips")) {
					continue;
				} else if (key.equals("pushTime")) {
					// Each of the six time fields is read through its getter and formatted from
					// its time value, not sent in the form the map holds it.
					String pushTime = null;
					if (pushConfigVo.getPushTime() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getPushTime().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				} else if (key.equals("powerDownPushTime")) {
					String pushTime = null;
					if (pushConfigVo.getPowerDownPushTime() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getPowerDownPushTime().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				} else if (key.equals("sensorFaultPushTime")) {
					String pushTime = null;
					if (pushConfigVo.getSensorFaultPushTime() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getSensorFaultPushTime().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				} else if (key.equals("pushedHour1")) {
					String pushTime = null;
					if (pushConfigVo.getPushedHour1() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getPushedHour1().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				} else if (key.equals("pushedHour2")) {
					String pushTime = null;
					if (pushConfigVo.getPushedHour2() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getPushedHour2().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				} else if (key.equals("pushedHour3")) {
					String pushTime = null;
					if (pushConfigVo.getPushedHour3() != null) {
						pushTime = formatter.format(new java.util.Date(pushConfigVo.getPushedHour3().time));
					}
					paramsMap.put("alarmPushConfig." + key, pushTime);
					continue;
				}
				Object object = map.get(key);
				// A number held as Double is sent as a whole number, so 90.0 becomes "90" and any
				// fraction is dropped. Other values go through String.valueOf.
				if (object instanceof Double) {
					paramsMap.put("alarmPushConfig." + key, "" + (int) (double) object);
				} else {
					paramsMap.put("alarmPushConfig." + key, String.valueOf(object));
				}
			}
			// A null index string is sent as empty. Each string stays null until a non-legacy
			// load, a dialog selection or a static setter assigns it.
			if (TextUtils.isEmpty(alarmPushBit)) {
				alarmPushBit = "";
			}
			if (TextUtils.isEmpty(alarmExtPushBit)) {
				alarmExtPushBit = "";
			}
			if (TextUtils.isEmpty(alarmExt2PushBit)) {
				alarmExt2PushBit = "";
			}
			paramsMap.put("alarmPushBit", alarmPushBit);
			paramsMap.put("alarmExtPushBit", alarmExtPushBit);
			paramsMap.put("alarmExt2PushBit", alarmExt2PushBit);
			// The progress dialog is shown before the request and dismissed on each of the three
			// outcomes.
			APIActionOld.setPushConfig(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
						@Override
						public void onRequestBefore() {
							AppLogger.i(TAG, "onRequestBefore called!");
							mProgressDialog.show();
						}

						@Override
						public void onFailure(Request request, Exception e) {
							AppLogger.i(TAG, "onFailure called!");
							if (mProgressDialog != null && mProgressDialog.isShowing()) {
								mProgressDialog.dismiss();
							}
						}

						@Override
						public void onSuccess(Response response, String result) {
							AppLogger.i(TAG, "onSuccess,result->" + result);
							if (mProgressDialog != null && mProgressDialog.isShowing()) {
								mProgressDialog.dismiss();
							}
							BaseResponseModelOld base = JsonUtils.fromJson(result, BaseResponseModelOld.class);
							if (base.isSuccess()) {
								Toast.makeText(mContext,
										R.string.toast_set_success, Toast.LENGTH_SHORT).show();
							} else {
								// Message choice: an empty String result shows the server msg, or
								// the generic error if that is empty; "login" calls relogin; any
								// other String shows the generic error; a result that is not a
								// String shows msg or the generic error.
								Object object = base.getResult();
								if (object instanceof String) {
									String returnCode = (String) object;
									if (TextUtils.isEmpty(returnCode)) {
										String errorMsg = base.getMsg();
										if (TextUtils.isEmpty(errorMsg)) {
											Toast.makeText(mContext,
													getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
										}
									} else {
										if ("login".equals(returnCode)) {
											relogin();
										} else {
											Toast.makeText(mContext,
													getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									String errorMsg = base.getMsg();
									if (TextUtils.isEmpty(errorMsg)) {
										Toast.makeText(mContext,
												getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
									}
								}
							}
						}

						@Override
						public void onError(Response response, int code, Exception e) {
							AppLogger.i(TAG, "onError called!");
							if (mProgressDialog != null && mProgressDialog.isShowing()) {
								mProgressDialog.dismiss();
							}
						}
					}

			);
		}
	}

	/**
	 * The static accessors below read and replace this activity's private fields and call its
	 * private refresh methods through the instance passed in. They do no checks, so callers must
	 * keep each group's map, name array, flag array and index string consistent, just as the
	 * instance code does.
	 */
	public static Map getAlarmMap(PushSettngActivity activity) {
		return activity.alarmMap;
	}

	public static void setAlarmSelectParamValues(PushSettngActivity activity, Boolean[] alarmSelectParamValues) {
		activity.alarmSelectParamValues = alarmSelectParamValues;
	}

	public static List getAlarmPushCountList(PushSettngActivity activity) {
		return activity.alarmPushCountList;
	}

	public static void setPushConfigVo(PushSettngActivity activity, ApiAlarmPushConfigVo apiAlarmPushConfigVo) {
		activity.pushConfigVo = apiAlarmPushConfigVo;
	}

	public static List getAlarmPushIntervalList(PushSettngActivity activity) {
		return activity.alarmPushIntervalList;
	}

	/**
	 * Shows the alarm item row with the given summary; the dialog later splits this text on "; "
	 * to restore its checks.
	 */
	public static void showAlarmItem(PushSettngActivity activity, String strShow) {
		activity.initAlarmItem(strShow);
	}

	public static List getAlarmPushTimeList(PushSettngActivity activity) {
		return activity.alarmPushTimeList;
	}

	/**
	 * Reruns initData on the current pushConfigVo, which also hides the alarm item row until
	 * initAlarmItem runs.
	 */
	public static void refreshData(PushSettngActivity activity) {
		activity.initData();
	}

	public static Boolean[] getAlarmSelectParamValues(PushSettngActivity activity) {
		return activity.alarmSelectParamValues;
	}

	public static EditText getEtContactName1(PushSettngActivity activity) {
		return activity.et_contact_name_1;
	}

	public static EditText getEtContactName2(PushSettngActivity activity) {
		return activity.et_contact_name_2;
	}

	public static EditText getEtContactName3(PushSettngActivity activity) {
		return activity.et_contact_name_3;
	}

	public static EditText getEtContactName4(PushSettngActivity activity) {
		return activity.et_contact_name_4;
	}

	public static EditText getEtContactName5(PushSettngActivity activity) {
		return activity.et_contact_name_5;
	}

	public static EditText getEtContactNumber1(PushSettngActivity activity) {
		return activity.et_contact_number_1;
	}

	public static EditText getEtContactNumber2(PushSettngActivity activity) {
		return activity.et_contact_number_2;
	}

	public static EditText getEtContactNumber3(PushSettngActivity activity) {
		return activity.et_contact_number_3;
	}

	public static EditText getEtContactNumber4(PushSettngActivity activity) {
		return activity.et_contact_number_4;
	}

	public static EditText getEtContactNumber5(PushSettngActivity activity) {
		return activity.et_contact_number_5;
	}

	public static EditText getEtEmailName1(PushSettngActivity activity) {
		return activity.et_email_name_1;
	}

	public static EditText getEtEmailName2(PushSettngActivity activity) {
		return activity.et_email_name_2;
	}

	public static EditText getEtEmailName3(PushSettngActivity activity) {
		return activity.et_email_name_3;
	}

	public static EditText getEtEmailName4(PushSettngActivity activity) {
		return activity.et_email_name_4;
	}

	public static EditText getEtEmailName5(PushSettngActivity activity) {
		return activity.et_email_name_5;
	}

	public static EditText getEtEmailNumber1(PushSettngActivity activity) {
		return activity.et_email_number_1;
	}

	public static EditText getEtEmailNumber2(PushSettngActivity activity) {
		return activity.et_email_number_2;
	}

	public static EditText getEtEmailNumber3(PushSettngActivity activity) {
		return activity.et_email_number_3;
	}

	public static EditText getEtEmailNumber4(PushSettngActivity activity) {
		return activity.et_email_number_4;
	}

	public static EditText getEtEmailNumber5(PushSettngActivity activity) {
		return activity.et_email_number_5;
	}

	public static LinearLayout getLlContact2(PushSettngActivity activity) {
		return activity.ll_contact_2;
	}

	public static LinearLayout getLlContact3(PushSettngActivity activity) {
		return activity.ll_contact_3;
	}

	public static LinearLayout getLlContact4(PushSettngActivity activity) {
		return activity.ll_contact_4;
	}

	public static LinearLayout getLlContact5(PushSettngActivity activity) {
		return activity.ll_contact_5;
	}

	public static LinearLayout getLlEmail2(PushSettngActivity activity) {
		return activity.ll_email_2;
	}

	public static LinearLayout getLlEmail3(PushSettngActivity activity) {
		return activity.ll_email_3;
	}

	public static LinearLayout getLlEmail4(PushSettngActivity activity) {
		return activity.ll_email_4;
	}

	public static LinearLayout getLlEmail5(PushSettngActivity activity) {
		return activity.ll_email_5;
	}

	public static ProgressDialog getProgressDialog(PushSettngActivity activity) {
		return activity.mProgressDialog;
	}

	public static ApiAlarmPushConfigVo getPushConfigVo(PushSettngActivity activity) {
		return activity.pushConfigVo;
	}

	public static TextView getTvAlarmItemSetting(PushSettngActivity activity) {
		return activity.tv_alarm_item_setting;
	}

	public static TextView getTvAlarmPushInterval(PushSettngActivity activity) {
		return activity.tv_alarm_push_interval;
	}

	public static TextView getTvAlarmPushNumber(PushSettngActivity activity) {
		return activity.tv_alarm_push_number;
	}

	public static TextView getTvStatusPush1(PushSettngActivity activity) {
		return activity.tv_status_push_1;
	}

	public static TextView getTvStatusPush2(PushSettngActivity activity) {
		return activity.tv_status_push_2;
	}

	public static TextView getTvStatusPush3(PushSettngActivity activity) {
		return activity.tv_status_push_3;
	}

	public static void setAlarmAllParamNames(PushSettngActivity activity, String[] strings) {
		activity.alarmAllParamNames = strings;
	}

	public static void setAlarmExt2AllParamNames(PushSettngActivity activity, String[] strings) {
		activity.alarmExt2AllParamNames = strings;
	}

	public static void setAlarmExt2Map(PushSettngActivity activity, Map map) {
		activity.alarmExt2Map = map;
	}

	public static void setAlarmExt2PushBit(PushSettngActivity activity, String str) {
		activity.alarmExt2PushBit = str;
	}

	public static String[] getAlarmAllParamNames(PushSettngActivity activity) {
		return activity.alarmAllParamNames;
	}

	public static void setAlarmExt2SelectParamValues(PushSettngActivity activity, Boolean[] booleans) {
		activity.alarmExt2SelectParamValues = booleans;
	}

	public static String[] getAlarmExt2AllParamNames(PushSettngActivity activity) {
		return activity.alarmExt2AllParamNames;
	}

	public static void setAlarmExtAllParamNames(PushSettngActivity activity, String[] strings) {
		activity.alarmExtAllParamNames = strings;
	}

	public static Map getAlarmExt2Map(PushSettngActivity activity) {
		return activity.alarmExt2Map;
	}

	public static void setAlarmExtMap(PushSettngActivity activity, Map map) {
		activity.alarmExtMap = map;
	}

	public static Boolean[] getAlarmExt2SelectParamValues(PushSettngActivity activity) {
		return activity.alarmExt2SelectParamValues;
	}

	public static void setAlarmExtPushBit(PushSettngActivity activity, String str) {
		activity.alarmExtPushBit = str;
	}

	public static String[] getAlarmExtAllParamNames(PushSettngActivity activity) {
		return activity.alarmExtAllParamNames;
	}

	public static void setAlarmExtSelectParamValues(PushSettngActivity activity, Boolean[] booleans) {
		activity.alarmExtSelectParamValues = booleans;
	}

	public static Map getAlarmExtMap(PushSettngActivity activity) {
		return activity.alarmExtMap;
	}

	public static void setAlarmMap(PushSettngActivity activity, Map map) {
		activity.alarmMap = map;
	}

	public static Boolean[] getAlarmExtSelectParamValues(PushSettngActivity activity) {
		return activity.alarmExtSelectParamValues;
	}

	public static void setAlarmPushBit(PushSettngActivity activity, String str) {
		activity.alarmPushBit = str;
	}

	/**
	 * Selected flags, parallel by index to the name arrays; entries at empty names may be null.
	 */
	private Boolean[] alarmExtSelectParamValues;
	private Boolean[] alarmExt2SelectParamValues;

	/**
	 * Alarm names for each group in server order; an empty name marks a position with no item.
	 */
	private String[] alarmAllParamNames;
	private String[] alarmExtAllParamNames;
	private String[] alarmExt2AllParamNames;

	/**
	 * Name to server index, built only from non-empty names. The dialog lists these keys and maps
	 * the chosen labels back to indices.
	 */
	private Map<String, Integer> alarmMap;
	private Map<String, Integer> alarmExtMap;
	private Map<String, Integer> alarmExt2Map;

	/**
	 * Selected indices of each group as "i;" entries, sent unchanged as alarmPushBit,
	 * alarmExtPushBit and alarmExt2PushBit.
	 */
	private String alarmPushBit;
	private String alarmExtPushBit;
	private String alarmExt2PushBit;
	/**
	 * Flags for the main group, laid out like the two flag arrays above.
	 */
	private Boolean[] alarmSelectParamValues;

}
