/*
 * Shows one device's recorded readings for a chosen time range as up to three line charts, behind
 * an authority-level check: one for temperature probes, one for humidity probes and one for all
 * other probes. onCreateView reads the stored user level. When that level is high enough, it
 * builds the views and tag selectors, marks the fragment prepared and calls initData, which splits
 * the probes into groups in initProb and then runs initQuery. initQuery checks the start and end
 * text, and loadFlowHtml posts the range to the server. A successful reply fills timeArray and
 * dataArray, which updateTemChart, updateHumChart and updateOtherChart all read. A tag change
 * rewrites that group's selection list and redraws only that group's chart, and the probe lists,
 * selection lists and data columns must all stay in device probe order.
 */
package com.torritro.f.ch.unit.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataChartModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ChartPageFragmentOld extends LazyBaseFragment {

	/**
	 * Device whose probes and data are charted. It is set in onCreate from the arguments bundle,
	 * and every later step reads its authority map, probe array and last data time.
	 */
	private DeviceBean device;

	/**
	 * Preset range buttons. The query button's listener also recolours all three, so they must be
	 * found before any click can arrive.
	 */
	private Button btn_7_day;
	private Button btn_today;
	private Button btn_30_day;
	/**
	 * Each chart shows one probe group and is redrawn by its own update method after a reply or a
	 * tag change.
	 */
	private LineChart mLineChartTem, mLineChartHum, mLineChartOther;
	private LinearLayout linVipExpired, linVip;
	private ScrollView sv_chart;
	/**
	 * Shown in place of sv_chart when the reply has no rows or carries a refusal message.
	 */
	private TextView tv_empty;
	private TextView tv_vip_tip;

	/**
	 * Part of the initData gate: while this is true, initData starts no query.
	 */
	private boolean mHasLoadedOnce;

	/**
	 * Pattern for the date part of the range fields; the time part is appended as text, either "
	 * 00:00" or " 23:59".
	 */
	private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
	/**
	 * Pattern initQuery uses to parse the full range fields, so any text placed in them must match
	 * it.
	 */
	private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

	/**
	 * Loaded from shared preferences in onCreateView. authLevel is compared with the device's
	 * GRAPHIC authority to decide whether the charts are built at all.
	 */
	int authLevel;
	boolean isVip;
	int vipLevel;
	String password;
	private AppCompatTextView mEndDateTime;
	private AppCompatTextView mStartDateTime;

	// 数据数组
	private List<List<String>> dataArray = new ArrayList<List<String>>();
	// 时间数组
	private List<String> timeArray = new ArrayList<String>();
	/**
	 * Range sent to the server: the field text plus seconds. initQuery sets these just before
	 * loadFlowHtml reads them.
	 */
	String jsStartTime;
	String jsendTime;
	String username;

	private TagFlowLayout tfl_tem;
	/**
	 * Temperature probes in device order. A position in this list is also the index used in
	 * temProbeSelectList, in the tag adapter and among the temperature data columns; the humidity
	 * and other lists below follow the same rule.
	 */
	private List<ProbeBean> temProbeList = new ArrayList<ProbeBean>();
	/**
	 * Selected positions within temProbeList. initProb fills it with every position, and the tag
	 * selector's set replaces it on each change.
	 */
	private List<Integer> temProbeSelectList = new ArrayList<Integer>();
	private LinearLayout ll_probe_tem;
	private TagFlowLayout tfl_hum;
	private List<ProbeBean> humProbeList = new ArrayList<ProbeBean>();
	private List<Integer> humProbeSelectList = new ArrayList<Integer>();
	private LinearLayout ll_probe_hum;
	private TagFlowLayout tfl_other;
	private List<ProbeBean> otherProbeList = new ArrayList<ProbeBean>();
	private List<Integer> otherProbeSelectList = new ArrayList<Integer>();
	private LinearLayout ll_probe_other;

	/**
	 * True only from the end of an onCreateView that built the charts until onDestroyView.
	 * initData does nothing while it is false, so no chart view is touched before it exists.
	 */
	private boolean isPrepared;
	private LayoutInflater inflater = null;
	private final String DEFAULT_SHOWN_MONTH_PATTERN = "yyyy-MM";

	public ChartPageFragmentOld() {
		super();
	}

	/**
	 * 实例化 Fragment
	 *
	 * @param device
	 * @return fragment
	 */
	public static ChartPageFragmentOld getInstance(DeviceBean device) {
		ChartPageFragmentOld fragment = new ChartPageFragmentOld();
		Bundle bundle = new Bundle();
		// The device goes into the arguments as a Serializable so it is restored with the
		// fragment; onCreate reads it back under the same key.
		bundle.putSerializable("device", device);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the arguments set by getInstance. With the bare constructor, getArguments()
		// returns null and this line throws.
		device = (DeviceBean) getArguments().getSerializable("device");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

		this.inflater = inflater;

		// Stored login and authority values. Missing keys fall back to empty strings, 0 and false,
		// so a user with no stored level is treated as level 0.
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);

		username = sharedPreferences.getString("username", "");
		password = sharedPreferences.getString("password", "");
		authLevel = sharedPreferences.getInt("authLevel", 0);
		isVip = sharedPreferences.getBoolean("isVip", false);
		vipLevel = sharedPreferences.getInt("vipLevel", 0);

		View rootView = this.inflater.inflate(R.layout.fragment_chart_page_new, null);
		linVipExpired = (LinearLayout) rootView.findViewById(R.id.linVipExpired);
		tv_vip_tip = (TextView) rootView.findViewById(R.id.tv_vip_tip);
		linVip = (LinearLayout) rootView.findViewById(R.id.linVip);
		// The value is unboxed into an int, so the device's authority map must hold a GRAPHIC
		// entry. Charts show only when the user's level is at least this value; for example,
		// authLevel 1 against GRAPHIC 2 shows the tip instead.
		int authGraphic = device.getAuthorityMap().get("GRAPHIC");
		if (authLevel < authGraphic) {
			// In this branch the chart views are never looked up and isPrepared stays false, so
			// initData starts no query for this view.
			linVipExpired.setVisibility(View.VISIBLE);
			linVip.setVisibility(View.GONE);
			// Level 3 has its own message. Any other required level is written into the general
			// tip; for example, 2 gives the auth_tip text formatted with 2.
			if (authGraphic == 3) {
				tv_vip_tip.setText(R.string.auth_tip_svip);
			} else {
				tv_vip_tip.setText(String.format(getString(R.string.auth_tip), authGraphic));
			}
		} else {
			linVipExpired.setVisibility(View.GONE);
			linVip.setVisibility(View.VISIBLE);

			View all = View.inflate(getActivity(),
					R.layout.chart_page_temp_and_hum, null);

			// The chart layout is added to the scroll view first, so the rootView lookups below
			// also search the added layout.
			sv_chart = (ScrollView) rootView.findViewById(R.id.sv_chart);
			sv_chart.addView(all);
			// 折线图
			mLineChartTem = (LineChart) rootView.findViewById(R.id.lc_temp);
			// A chart shows this text after clear() when nothing is drawn, for example when every
			// tag of its group is deselected.
			mLineChartTem.setNoDataText(getString(R.string.tv_no_data));

			mLineChartHum = (LineChart) rootView.findViewById(R.id.lc_hum);
			mLineChartHum.setNoDataText(getString(R.string.tv_no_data));

			mLineChartOther = (LineChart) rootView.findViewById(R.id.lc_other);
			mLineChartOther.setNoDataText(getString(R.string.tv_no_data));

			tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);

			mStartDateTime = rootView.findViewById(R.id.actv_start_date_time);
			mEndDateTime = rootView.findViewById(R.id.actv_end_date_time);
			String startDateTime;
			String endDateTime;

			// Default range: with a known last reading on day D, it runs from D minus 7 at 00:00
			// to D at 23:59; otherwise the same span ends today. Either way it covers eight
			// calendar days.
			Calendar calendar = Calendar.getInstance();
			// A missing last data time, or one of 0 or less, counts as having no reading.
			if (device.getLastDataTime() != null
					&& device.getLastDataTime().time > 0) {
				calendar.setTime(new Date(device.getLastDataTime().time));
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				startDateTime = DateUtils.formatDate1(calendar.getTime().getTime(),
						DEFAULT_SHOWN_DAY_PATTERN) + " 00:00";
				endDateTime = DateUtils.formatDate1(device.getLastDataTime().time,
						DEFAULT_SHOWN_DAY_PATTERN) + " 23:59";
			} else {
				// Here the end is formatted before the calendar moves back, because both ends come
				// from the same Calendar instance.
				SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
				endDateTime = sdf.format(calendar.getTime()) + " 23:59";
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				startDateTime = sdf.format(calendar.getTime()) + " 00:00";
			}
			mStartDateTime.setText(startDateTime);
			mEndDateTime.setText(endDateTime);
			// The picker receives the field itself; initQuery later parses whatever text the field
			// holds with DEFAULT_SHOWN_PATTERN.
			mStartDateTime.setOnClickListener(v -> {
				PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
			});

			mEndDateTime.setOnClickListener(v -> {
				PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
			});

			// Queries whatever range the fields now hold, so it clears every preset's selected
			// state; in dark mode all three labels turn white, otherwise black. The lambda uses
			// buttons assigned further down, which works because it runs only on a click, after
			// onCreateView has finished.
			Button btn_query = (Button) rootView.findViewById(R.id.btn_query);
			btn_query.setOnClickListener(v -> {
				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}
				initQuery();
			});

			btn_today = (Button) rootView.findViewById(R.id.btn_today);
			// Sets both ends to today, 00:00 to 23:59, then queries. The chosen preset gets white
			// text in light mode, and in dark mode all three are white.
			btn_today.setOnClickListener(v -> {
				btn_today.setSelected(true);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				Calendar calendar2 = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
				String endDateTime2 = sdf.format(calendar2.getTime()) + " 23:59";
				String startDateTime2 = sdf.format(calendar2.getTime()) + " 00:00";
				mStartDateTime.setText(startDateTime2);
				mEndDateTime.setText(endDateTime2);

				initQuery();
			});

			btn_7_day = (Button) rootView.findViewById(R.id.btn_7_day);
			// Seven-day preset: the end is formatted from today first, then the calendar moves
			// back 7 days for the start, giving D minus 7 at 00:00 to D at 23:59.
			btn_7_day.setOnClickListener(v -> {
				btn_7_day.setSelected(true);
				btn_today.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				Calendar calendar3 = Calendar.getInstance();
				SimpleDateFormat sdf2 = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
				String endDateTime2 = sdf2.format(calendar3.getTime()) + " 23:59";
				calendar3.add(Calendar.DAY_OF_MONTH, -7);
				String startDateTime2 = sdf2.format(calendar3.getTime()) + " 00:00";
				mStartDateTime.setText(startDateTime2);
				mEndDateTime.setText(endDateTime2);
				initQuery();
			});
			btn_30_day = (Button) rootView.findViewById(R.id.btn_30_day);
			// Thirty-day preset, built like the seven-day one but moving back 30 days. Its own
			// label is set white after the branch, so it is white in both modes.
			btn_30_day.setOnClickListener(v -> {
				btn_30_day.setSelected(true);
				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
				}
				btn_30_day.setTextColor(getResources().getColor(R.color.white));

				Calendar calendar4 = Calendar.getInstance();
				SimpleDateFormat sdf2 = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
				String endDateTime2 = sdf2.format(calendar4.getTime()) + " 23:59";
				calendar4.add(Calendar.DAY_OF_MONTH, -30);
				String startDateTime2 = sdf2.format(calendar4.getTime()) + " 00:00";
				mStartDateTime.setText(startDateTime2);
				mEndDateTime.setText(endDateTime2);
				initQuery();
			});

			// Temperature tag selector. The adapter is built over temProbeList itself, and
			// initProb later clears and refills that same list rather than assigning a new one.
			ll_probe_tem = (LinearLayout) rootView.findViewById(R.id.ll_probe_tem);
			tfl_tem = (TagFlowLayout) rootView.findViewById(R.id.tfl_tem);
			tfl_tem.setAdapter(new TagAdapter<ProbeBean>(temProbeList) {
				@Override
				public boolean setSelected(int position, ProbeBean probeBean) {
					return true;
				}

				@Override
				public View getView(FlowLayout parent, int position, ProbeBean probeBean) {
					View view = LayoutInflater.from(getActivity())
							.inflate(R.layout.item_flow_tag,
									tfl_tem, false);
					TextView tv = (TextView) view.findViewById(R.id.tv_tag);

					// Tag swatch colour by position: temperature uses flow colours 1 to 8 in
					// order, the same order as the line colours in updateTemChart, so a tag
					// matches its line. Positions past 7 keep the layout's default background.
					switch (position) {
						case 0:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
							break;
						case 1:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
							break;
						case 2:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
							break;
						case 3:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
							break;
						case 4:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
							break;
						case 5:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
							break;
						case 6:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
							break;
						case 7:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
							break;
						default:
							break;
					}

					TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
					tv2.setText(probeBean.getName());

					if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
						// Tag text colour comes from a colour state list resource, chosen by mode.
						// If parsing fails, the error is printed and the text keeps its layout
						// colour.
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return view;
				}
			});
			// Every tag click returns true here; selection changes are handled by the select
			// listener below.
			tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					return true;
				}
			});
			tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
				@Override
				public void onSelected(Set<Integer> selectPosSet) {
					AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

					// The reported set replaces the whole selection. Only the temperature chart is
					// then redrawn, from data already loaded, and no new request is made.
					temProbeSelectList.clear();
					for (Integer positoin : selectPosSet) {
						temProbeSelectList.add(positoin);
					}
					updateTemChart();
				}
			});

			ll_probe_hum = (LinearLayout) rootView.findViewById(R.id.ll_probe_hum);
			tfl_hum = (TagFlowLayout) rootView.findViewById(R.id.tfl_hum);
			tfl_hum.setAdapter(new TagAdapter<ProbeBean>(humProbeList) {
				@Override
				public boolean setSelected(int position, ProbeBean probeBean) {
					return true;
				}

				@Override
				public View getView(FlowLayout parent, int position, ProbeBean probeBean) {
					View view = LayoutInflater.from(getActivity())
							.inflate(R.layout.item_flow_tag,
									tfl_hum, false);
					TextView tv = (TextView) view.findViewById(R.id.tv_tag);
					// Humidity swatches run in reverse, flow colour 8 for position 0 down to
					// colour 1 for position 7, matching the line colours in updateHumChart.
					switch (position) {
						case 0:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
							break;
						case 1:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
							break;
						case 2:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
							break;
						case 3:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
							break;
						case 4:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
							break;
						case 5:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
							break;
						case 6:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
							break;
						case 7:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
							break;
						default:
							break;
					}

					TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
					tv2.setText(probeBean.getName());

					if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return view;
				}
			});
			tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					return true;
				}
			});
			tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
				@Override
				public void onSelected(Set<Integer> selectPosSet) {
					AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

					// Same replacement as for temperature, then only the humidity chart is
					// redrawn.
					humProbeSelectList.clear();
					for (Integer positoin : selectPosSet) {
						humProbeSelectList.add(positoin);
					}
					updateHumChart();
				}
			});

			ll_probe_other = (LinearLayout) rootView.findViewById(R.id.ll_probe_other);
			tfl_other = (TagFlowLayout) rootView.findViewById(R.id.tfl_other);
			tfl_other.setAdapter(new TagAdapter<ProbeBean>(otherProbeList) {
				@Override
				public boolean setSelected(int position, ProbeBean probeBean) {
					return true;
				}

				@Override
				public View getView(FlowLayout parent, int position, ProbeBean probeBean) {
					View view = LayoutInflater.from(getActivity())
							.inflate(R.layout.item_flow_tag,
									tfl_other, false);
					TextView tv = (TextView) view.findViewById(R.id.tv_tag);
					// Other swatches start at colour 4, count down and then wrap: 4, 3, 2, 1, 8,
					// 7, 6, 5. This matches updateOtherChart; for example, position 4 gets colour
					// 8.
					switch (position) {
						case 0:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
							break;
						case 1:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
							break;
						case 2:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
							break;
						case 3:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
							break;
						case 4:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
							break;
						case 5:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
							break;
						case 6:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
							break;
						case 7:
							tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
							break;
						default:
							break;
					}

					TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
					tv2.setText(probeBean.getName());

					if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
						try {
							ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
							if (csl != null) {
								tv2.setTextColor(csl);
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return view;
				}
			});
			tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					return true;
				}
			});
			tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
				@Override
				public void onSelected(Set<Integer> selectPosSet) {
					AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

					// Same replacement, then only the other chart is redrawn.
					otherProbeSelectList.clear();
					for (Integer positoin : selectPosSet) {
						otherProbeSelectList.add(positoin);
					}
					updateOtherChart();
				}
			});

			// Set only after every view and listener above exists, since initData reaches into all
			// of them.
			isPrepared = true;
			initData();
		}

		return rootView;
	}

	/**
	 * Splits the device's probes into three groups by type and selects every probe in each group.
	 * ℃ and ℉ go to temperature, %RH to humidity, and any other type to other. A probe
	 * with an empty type also joins other. Selection indices count from 0 within each group.
	 */
	private void initProb() {
		// The lists are cleared in place, so they stay the same objects held by the tag adapters
		// and read by the select listeners.
		temProbeList.clear();
		temProbeSelectList.clear();
		humProbeList.clear();
		humProbeSelectList.clear();
		otherProbeList.clear();
		otherProbeSelectList.clear();

		int temIndex = 0;
		int humIndex = 0;
		int otherIndex = 0;
		// dataArray is later indexed by these same positions, so this array's order decides which
		// data column belongs to which probe.
		ProbeBean[] allProbes = device.getProbes();
		for (int i = 0; i < allProbes.length; i++) {
			String unit = allProbes[i].getType();
			if (!TextUtils.isEmpty(unit)) {
				if (unit.equals("℃") || unit.equals("℉")) {
					temProbeList.add(allProbes[i]);
					// After the loop each counter equals its group's size. For example, probes ℃,
					// %RH, ℉ give temperature positions 0 and 1 and humidity position 0.
					temProbeSelectList.add(temIndex++);
				} else if (unit.equals("%RH")) {
					humProbeList.add(allProbes[i]);
					humProbeSelectList.add(humIndex++);
				} else {
					otherProbeList.add(allProbes[i]);
					otherProbeSelectList.add(otherIndex++);
				}
			} else {
				otherProbeList.add(allProbes[i]);
				otherProbeSelectList.add(otherIndex++);
			}
		}
		// Each selector is handed a new set holding every position of its group, and a group with
		// no probes hides its whole section.
		tfl_tem.getAdapter().setSelectedList(new HashSet<Integer>(temProbeSelectList));
		if (temIndex > 0) {
			ll_probe_tem.setVisibility(View.VISIBLE);
		} else {
			ll_probe_tem.setVisibility(View.GONE);
		}
		tfl_hum.getAdapter().setSelectedList(new HashSet<Integer>(humProbeSelectList));
		if (humIndex > 0) {
			ll_probe_hum.setVisibility(View.VISIBLE);
		} else {
			ll_probe_hum.setVisibility(View.GONE);
		}
		tfl_other.getAdapter().setSelectedList(new HashSet<Integer>(otherProbeSelectList));
		if (otherIndex > 0) {
			ll_probe_other.setVisibility(View.VISIBLE);
		} else {
			ll_probe_other.setVisibility(View.GONE);
		}
	}

	/****
	 * @description 判断日期d2是否晚于日期d1
	 ** @param d1
	 * @param d2
	 * @param f 日期格式
	 * @return d2晚于d1时为true
	 */
	public boolean compareDate(String d1, String d2, String f) {
		boolean success = false;

		DateFormat df = new SimpleDateFormat(f);
		try {
			Date date1 = df.parse(d1);
			Date date2 = df.parse(d2);
			// Returns true only when d2 is strictly later. Equal times, an earlier d2 or a parse
			// failure, which is logged, all give false; for example, "... 10:00:00" against "...
			// 10:00:59" is 59 seconds later and gives true.
			long diff = date2.getTime() - date1.getTime();
			if (diff > 0) {
				success = true;
			}
		} catch (Exception e) {
			AppLogger.e(TAG, e.getLocalizedMessage(), e);
		}
		return success;
	}

	@Override
	public View initView() {
		return null;
	}

	@Override
	public void initData() {
		// Both onCreateView and lazyLoad call this, and the load starts from whichever call finds
		// the views prepared and the fragment visible. initProb must run before initQuery, since
		// the charts index the probe groups it builds.
		if (isPrepared && isVisible && !mHasLoadedOnce) {
			initProb();
			initQuery();
		}
	}

	/**
	 * 校验起止时间后查询图表数据
	 */
	public void initQuery() {
		// If either field is empty, nothing happens: no message and no request.
		String startDateTime = mStartDateTime.getText().toString();
		String endDateTime = mEndDateTime.getText().toString();
		if (!TextUtils.isEmpty(startDateTime)
				&& !TextUtils.isEmpty(endDateTime)) {
			Long startTime = null;
			try {
				// A ParseException from either field is printed and ends the query without a
				// message.
				Long endTime = DateUtils.stringToLong(endDateTime, DEFAULT_SHOWN_PATTERN);
				startTime = DateUtils.stringToLong(startDateTime, DEFAULT_SHOWN_PATTERN);
				// The parsed difference is compared with 2,678,400, which is 31 days counted in
				// seconds. A larger span only shows a toast.
				if (endTime - startTime > 60 * 60 * 24 * 31) {
					Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();

				} else {
					// Seconds are added to match the full pattern: the start gets :00 and the end
					// :59. The today preset becomes 00:00:00 to 23:59:59, and a range whose ends
					// name the same minute still passes compareDate.
					jsStartTime = startDateTime + ":00";
					jsendTime = endDateTime + ":59";
					AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
					// Only a strictly later end is queried; otherwise the timeLimit message is
					// shown.
					boolean isDateOK = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
					if (isDateOK) {
						loadFlowHtml();
					} else {
						Toast.makeText(
								mContext,
								getResources().getString(R.string.timeLimit),
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void lazyLoad() {
		initData();
	}

	/**
	 * 获取Flow报表数据
	 */
	public void loadFlowHtml() {
		// paramsMap is shared, so it is cleared before each request to drop keys left from an
		// earlier one.
		paramsMap.clear();
		paramsMap.put("deviceId", String.valueOf(device.getId()));
		paramsMap.put("startDate", jsStartTime);
		paramsMap.put("endDate", jsendTime);

		APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap,
				new BaseCallback<String>() {

					@Override
					public void onRequestBefore() {
						AppLogger.i(TAG, "onRequestBefore called!");
						// This addLoad is paired with removeLoad in onSuccess, onFailure and
						// onError, so the loading indicator ends on every outcome.
						addLoad();
					}

					@Override
					public void onSuccess(Response response, String result) {
						AppLogger.i(TAG, "onSuccess,result->" + result);
						removeLoad();

						// The reply is read twice: first as the common envelope for its success
						// flag, then, only on success, as the chart model.
						BaseResponseModelOld baseRes = JsonUtils.fromJson(result,
								BaseResponseModelOld.class);
						if (baseRes.isSuccess()) {
							DeviceDataChartModelOld deviceDataChartResult = JsonUtils.fromJson(result,
									DeviceDataChartModelOld.class);
							AppLogger.i(TAG, "onSuccess,total->" + deviceDataChartResult.getTotal());
							// Both arrays are cleared and refilled in place rather than replaced,
							// so they stay the same list objects across requests; the chart
							// managers receive timeArray itself.
							timeArray.clear();
							timeArray.addAll(deviceDataChartResult.getTimeArray());
							dataArray.clear();
							dataArray.addAll(deviceDataChartResult.getDataArray());

							// A total of 0 hides the charts and shows the no-data text. Any
							// positive total redraws all three groups with their current
							// selections.
							if (deviceDataChartResult.getTotal() > 0) {
								sv_chart.setVisibility(View.VISIBLE);
								tv_empty.setVisibility(View.GONE);

								updateTemChart();
								updateHumChart();
								updateOtherChart();
							} else {
								sv_chart.setVisibility(View.GONE);
								tv_empty.setVisibility(View.VISIBLE);

								tv_empty.setText(R.string.tv_no_data);
							}
						} else {
							// On a failed reply whose result is the string "login", relogin is
							// called. Any other string, empty included, shows the server-error
							// toast.
							Object resultObj = baseRes.getResult();
							if (resultObj != null && resultObj instanceof String) {
								String msg = (String) resultObj;
								if (TextUtils.isEmpty(msg)) {
									Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
								} else if ("login".equals(msg)) {
									relogin();
								} else {
									Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
								}
							} else {
								// A non-string result is read again as the unauthorised model.
								// Status "201" with a message shows that message in place of the
								// charts; other statuses, or 201 with an empty message, change
								// nothing on screen.
								UnAuthModelOld unAuthRes = JsonUtils.fromJson(result, UnAuthModelOld.class);
								if (null != unAuthRes) {
									if (unAuthRes.getStatus().equals("201")) {
										String msg = unAuthRes.getMessage();
										if (!TextUtils.isEmpty(msg)) {
											sv_chart.setVisibility(View.GONE);
											tv_empty.setVisibility(View.VISIBLE);

											tv_empty.setText(msg);
										}
									}
								} else {
									Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
								}
							}
						}
					}

					@Override
					public void onFailure(Request request, Exception e) {
						AppLogger.i(TAG, "onFailure called!");
						// A network failure or an error status only logs and ends the loading
						// indicator; the charts keep their last content.
						removeLoad();
					}

					@Override
					public void onError(Response response, int code,
										Exception e) {
						AppLogger.i(TAG, "onError called!");
						removeLoad();
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so that a later lazyLoad does not reach views that are gone; onCreateView sets
		// it again.
		isPrepared = false;

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page statistics: onResume starts and onPause ends the same named page, so the two names
		// must stay equal.
		MobclickAgent.onPageEnd("数据图表"); // 页面统计
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("数据图表");
	}

	/**
	 * Redraws the temperature chart from dataArray and timeArray using the current selection,
	 * without a new request. dataArray must hold one column per device probe in device order, and
	 * device.getProbeCount() must not exceed the probe array's length.
	 */
	private void updateTemChart() {
		if (temProbeList.size() > 0) {
			List<List<String>> tableColumns = new ArrayList<List<String>>();
			// Picks the temperature columns in device order, the same order initProb used, so
			// position k here is temProbeList.get(k). For example, probes ℃, %RH, ℉ give columns 0
			// and 2, and a selection of {1} charts column 2.
			for (int i = 0; i < device.getProbeCount(); i++) {
				String unit = device.getProbes()[i].getType();
				if (!TextUtils.isEmpty(unit) && (unit.equals("℃") || unit.equals("℉"))) {
					tableColumns.add(dataArray.get(i));
				}
			}
			List<List<String>> selectedChartColumns = new ArrayList<List<String>>();
			for (int i = 0; i < temProbeSelectList.size(); i++) {
				selectedChartColumns.add(tableColumns.get(temProbeSelectList.get(i)));
			}

			ll_probe_tem.setVisibility(View.VISIBLE);
			// Limit lines and fixed axis bounds from the previous draw are removed and the data
			// cleared, so a new range or selection starts from a blank chart.
			mLineChartTem.getAxisLeft().removeAllLimitLines();
			mLineChartTem.getAxisLeft().resetAxisMaximum();
			mLineChartTem.getAxisLeft().resetAxisMinimum();
			mLineChartTem.getAxisRight().removeAllLimitLines();
			mLineChartTem.getAxisRight().resetAxisMaximum();
			mLineChartTem.getAxisRight().resetAxisMinimum();

			mLineChartTem.clear();

			// With nothing selected, the chart stays cleared and shows its no-data text.
			if (temProbeSelectList.size() > 0) {
				List<List<Float>> resultList = new ArrayList<List<Float>>();
				// One selected probe uses the single-series call with one colour. Two or more
				// build parallel lists of series, legend names and colours.
				if (temProbeSelectList.size() < 2) {
					Integer id = temProbeSelectList.get(0);
					List<Float> resultList2 = new ArrayList<Float>();
					List<List<String>> selectedChartDataSeries2 = new ArrayList<>();
					List<String> selectedChartDataSeries = selectedChartColumns.get(0);
					selectedChartDataSeries2.add(selectedChartDataSeries);

					for (int j = 0; j < selectedChartDataSeries.size(); j++) {
						// "-" or an empty cell becomes NaN, so each series keeps one value per
						// timeArray entry. Any other text must parse as a float, or Float.valueOf
						// throws.
						if (!TextUtils
								.isEmpty(selectedChartDataSeries.get(j)) && !selectedChartDataSeries.get(j).equals("-")) {
							resultList2.add(Float.valueOf(selectedChartDataSeries.get(j)));
						} else {// 占位，保证时间点对齐
							resultList2.add(Float.NaN);
						}
					}
					int color = 0;

					ProbeBean probe = temProbeList.get(id);
					List<ProbeBean> temProbeList2 = new ArrayList<>();
					temProbeList2.add(probe);
					// Line colour follows the probe's position in its group: position 0 gets
					// legend colour 1, position 1 gets colour 2. Positions past 7 match no case
					// and leave color at 0.
					switch (id + 1) {
						case 1:
							color = getResources().getColor(R.color.linechart_legend1);
							break;
						case 2:
							color = getResources().getColor(R.color.linechart_legend2);
							break;
						case 3:
							color = getResources().getColor(R.color.linechart_legend3);
							break;
						case 4:
							color = getResources().getColor(R.color.linechart_legend4);
							break;
						case 5:
							color = getResources().getColor(R.color.linechart_legend5);
							break;
						case 6:
							color = getResources().getColor(R.color.linechart_legend6);
							break;
						case 7:
							color = getResources().getColor(R.color.linechart_legend7);
							break;
						case 8:
							color = getResources().getColor(R.color.linechart_legend8);
							break;
					}

					LineChartManagerNew mLineChartManager = new LineChartManagerNew(getActivity(), mLineChartTem,
							temProbeList2, selectedChartDataSeries2, timeArray);

					mLineChartManager.showLineChartNew(resultList2, probe, color);
					mLineChartManager.setDescription("");
				} else {
					// Each selected column becomes a float series, and a column with no entries is
					// not added.
					for (int i = 0; i < selectedChartColumns.size(); i++) {
						List<String> chartDataSeries = selectedChartColumns.get(i);
						List<Float> resultList3 = new ArrayList<Float>();
						for (int j = 0; j < chartDataSeries.size(); j++) {
							if (!TextUtils
									.isEmpty(chartDataSeries.get(j)) && !chartDataSeries.get(j).equals("-")) {
								resultList3.add(Float.valueOf(chartDataSeries.get(j)));
							} else {// 占位，保证时间点对齐
								resultList3.add(Float.NaN);
							}
						}
						if (resultList3.size() > 0) {
							resultList.add(resultList3);
						}
					}

					List<Integer> colourArray = new ArrayList<Integer>();
					int color = 0;
					List<ProbeBean> temProbeList2 = new ArrayList<>();
					List<String> legend = new ArrayList<String>();
					// temProbeList2, legend and colourArray are filled in selection order, so
					// entry i of each belongs to the same probe as entry i of
					// selectedChartColumns.
					for (int i = 0; i < temProbeSelectList.size(); i++) {
						temProbeList2.add(temProbeList.get(temProbeSelectList.get(i)));
						legend.add(temProbeList.get(temProbeSelectList.get(i)).getName());

						switch (temProbeSelectList.get(i) + 1) {
							case 1:
								color = getResources().getColor(R.color.linechart_legend1);
								colourArray.add(color);
								break;
							case 2:
								color = getResources().getColor(R.color.linechart_legend2);
								colourArray.add(color);
								break;
							case 3:
								color = getResources().getColor(R.color.linechart_legend3);
								colourArray.add(color);
								break;
							case 4:
								color = getResources().getColor(R.color.linechart_legend4);
								colourArray.add(color);
								break;
							case 5:
								color = getResources().getColor(R.color.linechart_legend5);
								colourArray.add(color);
								break;
							case 6:
								color = getResources().getColor(R.color.linechart_legend6);
								colourArray.add(color);
								break;
							case 7:
								color = getResources().getColor(R.color.linechart_legend7);
								colourArray.add(color);
								break;
							case 8:
								color = getResources().getColor(R.color.linechart_legend8);
								colourArray.add(color);
								break;
						}
					}

					LineChartManagerNew mLineChartTemManager = new LineChartManagerNew(getActivity(), mLineChartTem,
							temProbeList2, selectedChartColumns, timeArray);

					// The multi-series call receives the float series, names and colours as
					// separate lists, together with the raw columns passed to the constructor.
					mLineChartTemManager.showLineChartNew(resultList, legend, colourArray);
					mLineChartTemManager.setDescription("");
				}
			}
		} else {
			ll_probe_tem.setVisibility(View.GONE);
		}
	}

	/**
	 * Same steps as updateTemChart for %RH probes, with colours counted down from legend colour 8
	 * so they match the humidity tags.
	 */
	private void updateHumChart() {
		if (humProbeList.size() > 0) {
			List<List<String>> tableColumns = new ArrayList<List<String>>();
			// Takes columns whose type is exactly %RH, in device order, matching the humProbeList
			// positions.
			for (int i = 0; i < device.getProbeCount(); i++) {
				String unit = device.getProbes()[i].getType();
				if (!TextUtils.isEmpty(unit) && unit.equals("%RH")) {
					tableColumns.add(dataArray.get(i));
				}
			}
			List<List<String>> selectedChartColumns = new ArrayList<List<String>>();
			for (int i = 0; i < humProbeSelectList.size(); i++) {
				selectedChartColumns.add(tableColumns.get(humProbeSelectList.get(i)));
			}

			ll_probe_hum.setVisibility(View.VISIBLE);
			mLineChartHum.getAxisLeft().removeAllLimitLines();
			mLineChartHum.getAxisLeft().resetAxisMaximum();
			mLineChartHum.getAxisLeft().resetAxisMinimum();
			mLineChartHum.getAxisRight().removeAllLimitLines();
			mLineChartHum.getAxisRight().resetAxisMaximum();
			mLineChartHum.getAxisRight().resetAxisMinimum();

			mLineChartHum.clear();

			if (humProbeSelectList.size() > 0) {
				List<List<Float>> resultList = new ArrayList<List<Float>>();
				if (humProbeSelectList.size() < 2) {
					Integer id = humProbeSelectList.get(0);
					List<Float> resultList2 = new ArrayList<Float>();
					List<List<String>> selectedChartDataSeries2 = new ArrayList<>();
					List<String> selectedChartDataSeries = selectedChartColumns.get(0);
					selectedChartDataSeries2.add(selectedChartDataSeries);

					for (int j = 0; j < selectedChartDataSeries.size(); j++) {
						if (!TextUtils.isEmpty(selectedChartDataSeries.get(j)) && !selectedChartDataSeries.get(j).equals("-")) {
							Float humValue = Float.valueOf(selectedChartDataSeries.get(j));
							// In the single-probe path a negative reading is plotted as 0; for
							// example, "-1.5" becomes 0.0.
							if (humValue < 0) {
								humValue = 0f;
							}
							resultList2.add(humValue);
						} else {// 占位，保证时间点对齐
							resultList2.add(Float.NaN);
						}
					}
					int color = 0;

					ProbeBean probe = humProbeList.get(id);
					List<ProbeBean> humProbeList2 = new ArrayList<>();
					humProbeList2.add(probe);
					// Position 0 gets legend colour 8 and position 7 gets legend colour 1, the
					// reverse of temperature.
					switch (id + 1) {
						case 1:
							color = getResources().getColor(R.color.linechart_legend8);
							break;
						case 2:
							color = getResources().getColor(R.color.linechart_legend7);
							break;
						case 3:
							color = getResources().getColor(R.color.linechart_legend6);
							break;
						case 4:
							color = getResources().getColor(R.color.linechart_legend5);
							break;
						case 5:
							color = getResources().getColor(R.color.linechart_legend4);
							break;
						case 6:
							color = getResources().getColor(R.color.linechart_legend3);
							break;
						case 7:
							color = getResources().getColor(R.color.linechart_legend2);
							break;
						case 8:
							color = getResources().getColor(R.color.linechart_legend1);
							break;
					}

					LineChartManagerNew mLineChartManager = new LineChartManagerNew(getActivity(), mLineChartHum,
							humProbeList2, selectedChartDataSeries2, timeArray);

					mLineChartManager.showLineChartNew(resultList2, probe, color);
					mLineChartManager.setDescription("");
				} else {
					for (int i = 0; i < selectedChartColumns.size(); i++) {
						List<String> chartDataSeries = selectedChartColumns.get(i);
						List<Float> resultList3 = new ArrayList<Float>();
						for (int j = 0; j < chartDataSeries.size(); j++) {
							if (!TextUtils.isEmpty(chartDataSeries.get(j)) && !chartDataSeries.get(j).equals("-")) {
								// Here the parsed value is kept as is, negatives included.
								Float humValue = Float.valueOf(chartDataSeries.get(j));
								resultList3.add(humValue);
							} else {// 占位，保证时间点对齐
								resultList3.add(Float.NaN);
							}
						}
						if (resultList3.size() > 0) {
							resultList.add(resultList3);
						}
					}

					List<Integer> colourArray = new ArrayList<Integer>();
					int color = 0;
					List<ProbeBean> humProbeList2 = new ArrayList<>();
					List<String> legend = new ArrayList<String>();
					for (int i = 0; i < humProbeSelectList.size(); i++) {
						humProbeList2.add(humProbeList.get(humProbeSelectList.get(i)));
						legend.add(humProbeList.get(humProbeSelectList.get(i)).getName());
						// Same reversed mapping as the single-probe path, one colour added per
						// selected probe in selection order.
						switch (humProbeSelectList.get(i) + 1) {
							case 1:
								color = getResources().getColor(R.color.linechart_legend8);
								colourArray.add(color);
								break;
							case 2:
								color = getResources().getColor(R.color.linechart_legend7);
								colourArray.add(color);
								break;
							case 3:
								color = getResources().getColor(R.color.linechart_legend6);
								colourArray.add(color);
								break;
							case 4:
								color = getResources().getColor(R.color.linechart_legend5);
								colourArray.add(color);
								break;
							case 5:
								color = getResources().getColor(R.color.linechart_legend4);
								colourArray.add(color);
								break;
							case 6:
								color = getResources().getColor(R.color.linechart_legend3);
								colourArray.add(color);
								break;
							case 7:
								color = getResources().getColor(R.color.linechart_legend2);
								colourArray.add(color);
								break;
							case 8:
								color = getResources().getColor(R.color.linechart_legend1);
								colourArray.add(color);
								break;
						}
					}

					LineChartManagerNew mLineChartTemManager = new LineChartManagerNew(getActivity(), mLineChartHum,
							humProbeList2, selectedChartColumns, timeArray);

					mLineChartTemManager.showLineChartNew(resultList, legend, colourArray);
					mLineChartTemManager.setDescription("");
				}
			}
		} else {
			ll_probe_hum.setVisibility(View.GONE);
		}
	}

	/**
	 * Same steps for every probe whose type is neither ℃, ℉ nor %RH, including probes with an
	 * empty type.
	 */
	private void updateOtherChart() {
		if (otherProbeList.size() > 0) {
			List<List<String>> tableColumns = new ArrayList<List<String>>();
			for (int i = 0; i < device.getProbeCount(); i++) {
				String unit = device.getProbes()[i].getType();
				// Together these two branches mirror initProb's rule for the other group, so
				// column k here is otherProbeList.get(k).
				if (!TextUtils.isEmpty(unit) && !unit.equals("%RH") && !unit.equals("℃") && !unit.equals("℉")) {
					tableColumns.add(dataArray.get(i));
				} else if (TextUtils.isEmpty(unit)) {
					tableColumns.add(dataArray.get(i));
				}
			}
			List<List<String>> selectedChartColumns = new ArrayList<List<String>>();
			for (int i = 0; i < otherProbeSelectList.size(); i++) {
				selectedChartColumns.add(tableColumns.get(otherProbeSelectList.get(i)));
			}

			ll_probe_other.setVisibility(View.VISIBLE);
			mLineChartOther.getAxisLeft().removeAllLimitLines();
			mLineChartOther.getAxisLeft().resetAxisMaximum();
			mLineChartOther.getAxisLeft().resetAxisMinimum();
			mLineChartOther.getAxisRight().removeAllLimitLines();
			mLineChartOther.getAxisRight().resetAxisMaximum();
			mLineChartOther.getAxisRight().resetAxisMinimum();

			mLineChartOther.clear();

			if (otherProbeSelectList.size() > 0) {
				List<List<Float>> resultList = new ArrayList<List<Float>>();
				if (otherProbeSelectList.size() < 2) {
					Integer id = otherProbeSelectList.get(0);
					List<Float> resultList2 = new ArrayList<Float>();
					List<List<String>> selectedChartDataSeries2 = new ArrayList<>();
					List<String> selectedChartDataSeries = selectedChartColumns.get(0);
					selectedChartDataSeries2.add(selectedChartDataSeries);

					for (int j = 0; j < selectedChartDataSeries.size(); j++) {
						if (!TextUtils.isEmpty(selectedChartDataSeries.get(j)) && !selectedChartDataSeries.get(j).equals("-")) {
							resultList2.add(Float.valueOf(selectedChartDataSeries.get(j)));
						} else {// 占位，保证时间点对齐
							resultList2.add(Float.NaN);
						}
					}
					int color = 0;

					ProbeBean probe = otherProbeList.get(id);
					List<ProbeBean> otherProbeList2 = new ArrayList<>();
					otherProbeList2.add(probe);
					// Colour order by position is 4, 3, 2, 1, 8, 7, 6, 5, the same as the other
					// tags; for example, position 5 gets legend colour 7.
					switch (id + 1) {
						case 1:
							color = getResources().getColor(R.color.linechart_legend4);
							break;
						case 2:
							color = getResources().getColor(R.color.linechart_legend3);
							break;
						case 3:
							color = getResources().getColor(R.color.linechart_legend2);
							break;
						case 4:
							color = getResources().getColor(R.color.linechart_legend1);
							break;
						case 5:
							color = getResources().getColor(R.color.linechart_legend8);
							break;
						case 6:
							color = getResources().getColor(R.color.linechart_legend7);
							break;
						case 7:
							color = getResources().getColor(R.color.linechart_legend6);
							break;
						case 8:
							color = getResources().getColor(R.color.linechart_legend5);
							break;
					}

					LineChartManagerNew mLineChartManager = new LineChartManagerNew(getActivity(), mLineChartOther,
							otherProbeList2, selectedChartDataSeries2, timeArray);

					mLineChartManager.showLineChartNew(resultList2, probe, color);
					mLineChartManager.setDescription("");
				} else {
					for (int i = 0; i < selectedChartColumns.size(); i++) {
						List<String> chartDataSeries = selectedChartColumns.get(i);
						List<Float> resultList3 = new ArrayList<Float>();
						for (int j = 0; j < chartDataSeries.size(); j++) {
							if (!TextUtils.isEmpty(chartDataSeries.get(j)) && !chartDataSeries.get(j).equals("-")) {
								resultList3.add(Float.valueOf(chartDataSeries.get(j)));
							} else {// 占位，保证时间点对齐
								resultList3.add(Float.NaN);
							}
						}
						if (resultList3.size() > 0) {
							resultList.add(resultList3);
						}
					}

					List<Integer> colourArray = new ArrayList<Integer>();
					int color = 0;
					List<ProbeBean> otherProbeList2 = new ArrayList<>();
					List<String> legend = new ArrayList<String>();
					for (int i = 0; i < otherProbeSelectList.size(); i++) {
						otherProbeList2.add(otherProbeList.get(otherProbeSelectList.get(i)));
						legend.add(otherProbeList.get(otherProbeSelectList.get(i)).getName());
						// Same wrapped mapping as the single-probe path, applied to each selected
						// position in turn.
						switch (otherProbeSelectList.get(i) + 1) {
							case 1:
								color = getResources().getColor(R.color.linechart_legend4);
								colourArray.add(color);
								break;
							case 2:
								color = getResources().getColor(R.color.linechart_legend3);
								colourArray.add(color);
								break;
							case 3:
								color = getResources().getColor(R.color.linechart_legend2);
								colourArray.add(color);
								break;
							case 4:
								color = getResources().getColor(R.color.linechart_legend1);
								colourArray.add(color);
								break;
							case 5:
								color = getResources().getColor(R.color.linechart_legend8);
								colourArray.add(color);
								break;
							case 6:
								color = getResources().getColor(R.color.linechart_legend7);
								colourArray.add(color);
								break;
							case 7:
								color = getResources().getColor(R.color.linechart_legend6);
								colourArray.add(color);
								break;
							case 8:
								color = getResources().getColor(R.color.linechart_legend5);
								colourArray.add(color);
								break;
						}
					}

					LineChartManagerNew mLineChartTemManager = new LineChartManagerNew(getActivity(), mLineChartOther,
							otherProbeList2, selectedChartColumns, timeArray);

					mLineChartTemManager.showLineChartNew(resultList, legend, colourArray);
					mLineChartTemManager.setDescription("");
				}
			}
		} else {
			ll_probe_other.setVisibility(View.GONE);
		}
	}

}
