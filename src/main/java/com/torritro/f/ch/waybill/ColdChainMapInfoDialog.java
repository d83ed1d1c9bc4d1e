/*
 * Shows a bottom-anchored dialog with the cold-chain details of one waybill, fetched over the
 * network each time the dialog opens. show inflates the layout, wires the close and tab buttons,
 * opens the dialog and sets up its window, then loadData requests the details. A parsed response
 * with code 0 and data goes to bindData, which fills the header, the order card, four monitor
 * cards, the storage-position table and the alarm summary with its pie chart; any failure shows a
 * toast and closes the dialog. The binding methods find their views through rootView, so they need
 * show to have run first. The ScrollView height is reset to wrap content when the window is set
 * up, then capped once the bound content has been measured.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.AlarmStatistics;
import com.torritro.f.ch.network.newModel.ColdChainControlDetailsResponse;
import com.torritro.f.ch.network.newModel.DoorLatestStatus;
import com.torritro.f.ch.network.newModel.LoadLatestStatus;
import com.torritro.f.ch.network.newModel.OpenStatistics;
import com.torritro.f.ch.network.newModel.WaybillSensorModel;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * 地图 Marker 点击后的运单信息弹窗。
 * <p>
 * 弹窗数据来自 ColdChainControlDetailsResponse 接口，展示内容：
 * 顶部地址 + 运单号、底部“查看概览 / 查看告警”操作按钮，以及运单时长、运单状态、
 * 实时监控、运库位置状态、告警概览等只读信息。
 */
public class ColdChainMapInfoDialog {
    /**
     * Log tag for the parse and network error lines written through AppLogger in loadData and
     * getWaybillStatus.
     */
    private static final String TAG = "ColdChainMapInfoDialog";

    /**
     * 弹窗中页签点击后的回调。
     */
    public interface TabActionListener {
        void onShowOverview();

        void onShowAlarm();
    }

    // 颜色常量：统一管理整个弹窗的颜色，避免布局和代码分散写 color 值。
    private static final int GREEN = 0xFF32C87D;
    private static final int BLUE = 0xFF165DFF;
    private static final int RED = 0xFFF53F3F;
    private static final int GRAY = 0xFF86909C;
    private static final int TEXT_MAIN = 0xFF1F2A44;
    private static final int TEXT_SUB = 0xFF666666;
    private static final int LINE = 0xFFE5E6EB;
    /**
     * Fallback palette for alarm types that normalizeAlarmTypeKey leaves unmapped.
     * getAlarmTypeColor picks the entry at the slice index modulo 5, so a seventh slice (index 6)
     * gets the second colour here.
     */
    private static final int[] ALARM_COLORS = {0xFF499FFE, 0xFFFF8A34, 0xFF4AC9BD, 0xFF7167F5, 0xFFFFD64D};

    private final Context context;
    private final OkHttpHelper okHttpHelper;
    /**
     * Sent as the only request parameter; show returns at once unless it is positive.
     */
    private final long waybillPk;
    /** 接口返回地址为空时使用的兜底地址。 */
    private final String markerAddress;
    /** 页签切换回调。 */
    private final TabActionListener tabActionListener;

    /**
     * Created in show and left null if show returned early, which is why dismiss and setupWindow
     * check it before use.
     */
    private AlertDialog dialog;
    /**
     * Set in show from the inflated layout; the bind and lookup helpers call findViewById on it
     * without a null check, so none of them may run before show.
     */
    private View rootView;

    public ColdChainMapInfoDialog(Context context,
                                  OkHttpHelper okHttpHelper,
                                  long waybillPk,
                                  String markerAddress,
                                  TabActionListener tabActionListener) {
        // The constructor only stores its arguments; no view is inflated and no request is sent
        // until show is called.
        this.context = context;
        this.okHttpHelper = okHttpHelper;
        this.waybillPk = waybillPk;
        this.markerAddress = markerAddress;
        this.tabActionListener = tabActionListener;
    }

    /**
     * 显示弹窗并发起接口请求。waybillPk 无效时不显示，避免无意义加载。
     */
    public void show() {
        if (context == null || waybillPk <= 0) {
            return;
        }
        // 布局在 XML 中声明，Java 只负责创建、绑定点击、填充数据和设置 Window。
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_cold_chain_map_info, null);
        // The listeners are attached to views inside rootView, so this call must follow the
        // inflate above.
        bindStaticEvents();
        dialog = new AlertDialog.Builder(context).create();
        // For an AlertDialog, its own content is installed during the first show, so the custom
        // layout is set afterwards to keep it from being replaced.
        dialog.show();
        dialog.setContentView(rootView);
        // Needs the window of the dialog created above, so it must follow create and show; it also
        // resets the ScrollView to wrap content before any data is bound.
        setupWindow();
        // 先隐藏操作行，加载中不展示操作行，避免加载中就能“查看概览”。
        // 请求成功后再显示。
        rootView.findViewById(R.id.ll_map_action_row).setVisibility(View.GONE);
        // The request starts only after the dialog is on screen; bindData later reveals the data
        // content and the action row hidden above.
        loadData();
    }

    /**
     * 发起详情请求，并把 JSON 字符串解析成 ColdChainControlDetailsResponse。
     */
    private void loadData() {
        // The waybill key goes as a decimal string, e.g. 1024 becomes "1024".
        Map<String, String> params = new HashMap<>();
        params.put("waybillPk", String.valueOf(waybillPk));
        APIAction.getColdChainControlDetailsInfo(context, okHttpHelper, params, new BaseCallback<String>() {
            // Nothing is shown before the request starts; the dialog simply waits for one of the
            // callbacks below.
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                // Parsing runs on whatever thread delivers the callback; only the view work is
                // handed to runOnUiThread.
                try {
                    // 详情接口返回字符串 body，这里统一用 JsonUtils 转成详情响应模型。
                    final ColdChainControlDetailsResponse apiResponse = JsonUtils.fromJson(body, ColdChainControlDetailsResponse.class);
                    // When the runnable runs at once (context is not an Activity, or the callback
                    // is already on the UI thread), an exception thrown while binding also lands
                    // in the catch below and ends in the same toast-and-close path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success needs all three: a parsed object, code 0 and non-null data.
                            // If parsing gave null the generic network-failed text is shown;
                            // otherwise the server message is shown before closing.
                            if (apiResponse == null || apiResponse.getCode() != 0 || apiResponse.getData() == null) {
                                String msg = apiResponse != null ? apiResponse.getMessage()
                                        : context.getString(R.string.toast_network_failed);
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                dismiss();
                                return;
                            }
                            bindData(apiResponse.getData());
                        }
                    });
                } catch (Exception e) {
                    // JSON 结构和 bean 不匹配或返回了非 JSON 内容时都会走这里。
                    AppLogger.e(TAG, "parse error: " + e.getMessage(), e);
                    // Parse failures show only the generic network-failed text and close the
                    // dialog; the detail goes to the log.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, R.string.toast_network_failed, Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The server answered with an error; the exception message is logged (empty when e
                // is null) and the dialog is closed.
                AppLogger.e(TAG, "loadData onError: " + (e != null ? e.getMessage() : ""));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.toast_network_failed, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // No usable response at all, e.g. the connection failed; the user sees the same
                // toast and close as in onError.
                AppLogger.e(TAG, "loadData onFailure: " + (e != null ? e.getMessage() : ""));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.toast_network_failed, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * 数据加载成功后由各个 bind 方法把模型字段填入静态布局。
     */
    private void bindData(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        // The bind calls fill separate parts of the layout and do not depend on each other; they
        // only need to finish before adjustScrollViewHeight posts its measurement.
        showDataContent();
        bindHeader(data);
        bindOrderOverview(data);
        bindRealTimeMonitor(data);
        // Only the storage-position list is passed; bindUnitStatus hides its section when the list
        // is null or empty.
        bindUnitStatus(data.getLoadLatestStatusList());
        bindAlarmOverview(data);
        // 数据填充完毕后重新计算 ScrollView 高度。
        adjustScrollViewHeight();
    }

    /**
     * 顶部客户地址 + 运单号 + 状态胶囊（进行中/未开启 + 在线/离线 + 告警）。
     */
    private void bindHeader(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        // 地址优先用接口返回的 waybillAddress；没有时使用 markerAddress 兜底。
        setText(R.id.tv_map_info_title, value(!TextUtils.isEmpty(data.getWaybillAddress()) ? data.getWaybillAddress() : markerAddress));
        // value turns a missing waybill number into "--", so this line reads "运单号：--" rather than
        // showing an empty label.
        setText(R.id.tv_map_info_waybill, "运单号：" + value(data.getWaybillNum()));
        LinearLayout tags = rootView.findViewById(R.id.ll_map_info_tags);
        // Clearing first means the pills are rebuilt rather than added again next to the previous
        // ones.
        tags.removeAllViews();
        // 状态胶囊按接口字段判断。
        boolean started = data.getWaybillState() != 0;
        tags.addView(createOverviewGreenTag(started ? "进行中" : "未开启",
                started ? GREEN : GRAY, 0));
        // Both status pills go through createOverviewGreenTag, so only their text and text colour
        // follow the data; fill and outline come from that method.
        tags.addView(createOverviewGreenTag(data.isOnlineFlag() ? "在线" : "离线",
                data.isOnlineFlag() ? GREEN : GRAY, 0));
        // The third pill is added only when hasAlarm sees waybillAlarmFlag equal to 1.
        if (hasAlarm(data)) {
            tags.addView(createAlarmTag());
        }
    }

    /**
     * 运单时间信息行 + 运单状态行（已完成/进行中 + 告警，有告警才显示）。
     */
    private void bindOrderOverview(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        LinearLayout orderCard = rootView.findViewById(R.id.ll_map_order_card);
        // Rebuilt from scratch on each bind; the four rows below are separated by dividers, and
        // the status row comes last without one after it.
        orderCard.removeAllViews();
        addOrderInfoRow(orderCard, "开始时间：", value(data.getWaybillStart()));
        addDivider(orderCard);
        addOrderInfoRow(orderCard, "预计结束时间：", value(data.getExpectedReceiveTime()));
        addDivider(orderCard);
        addOrderInfoRow(orderCard, "运行时长：", value(data.getCountHelpTime()));
        addDivider(orderCard);
        addOrderInfoRow(orderCard, "最后通信时间：", value(data.getLastsessionTime()));
        addDivider(orderCard);
        // The status row repeats the 110dp right-aligned label column of addOrderInfoRow so its
        // pills line up with the values above; it has only top padding as the card's last row.
        LinearLayout statusRow = new LinearLayout(context);
        statusRow.setGravity(Gravity.CENTER_VERTICAL);
        statusRow.setPadding(0, dp(8), 0, 0);
        orderCard.addView(statusRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView statusLabel = new TextView(context);
        statusLabel.setText("运单状态：");
        statusLabel.setTextColor(TEXT_SUB);
        statusLabel.setTextSize(13);
        statusLabel.setGravity(Gravity.RIGHT);
        statusLabel.setSingleLine(true);
        statusRow.addView(statusLabel, new LinearLayout.LayoutParams(dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout statusTags = new LinearLayout(context);
        statusTags.setOrientation(LinearLayout.HORIZONTAL);
        statusRow.addView(statusTags);
        // getWaybillStatus returns "已完成" only when the end time parses and lies before now; an
        // empty, unparsable or future end time all show the in-progress pill.
        String statusText = getWaybillStatus(data.getWaybillStart(), data.getWaybillEnd());
        if ("已完成".equals(statusText)) {
            statusTags.addView(createTag("已完成", BLUE, 0xFFE3F2FD, 0));
        } else {
            statusTags.addView(createOverviewGreenTag("进行中", GREEN, 0));
        }
        if (hasAlarm(data)) {
            statusTags.addView(createAlarmTag());
        }
    }

    /**
     * Builds one label/value row: the label sits in a fixed 110dp right-aligned column so every
     * value starts at the same x, and the value takes the remaining width.
     */
    private void addOrderInfoRow(LinearLayout parent, String label, String value) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(8), 0, dp(8));
        parent.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(TEXT_SUB);
        labelView.setTextSize(13);
        labelView.setGravity(Gravity.RIGHT);
        labelView.setSingleLine(true);
        row.addView(labelView, new LinearLayout.LayoutParams(dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(0xFF333333);
        valueView.setTextSize(13);
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        valueView.setSingleLine(true);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the value all remaining space; together with single line and
        // END ellipsize, long values are cut with an ellipsis instead of pushing the row wider.
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        valueParams.setMargins(dp(12), 0, 0, 0);
        row.addView(valueView, valueParams);
    }

    /**
     * 温度、湿度、车门、电源四张监控卡片，均依次取前 3 条展示，不足时补白。
     */
    private void bindRealTimeMonitor(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        // All four cards are includes of one layout; each bind call fills the title, icon and
        // ll_monitor_rows found inside its own include.
        bindSensorCard(rootView.findViewById(R.id.include_temp_card), "温度状态", R.drawable.ic_temperature,
                data.getTempList(), data.getTempUnitCode(), false, null);
        bindSensorCard(rootView.findViewById(R.id.include_hum_card), "湿度状态", R.drawable.ic_humidity,
                data.getHumList(), data.getHumUnitCode(), false, null);
        // The door card reads OpenStatistics rather than a sensor list, so it has its own binder
        // but keeps the same three-row shape.
        bindDoorCard(rootView.findViewById(R.id.include_door_card), data.getOpenStatistics());
        // 电源卡片复用同一个卡片布局。“电量”行不来自接口 powerList，而是从 devicePower 单独拼出来。
        bindSensorCard(rootView.findViewById(R.id.include_power_card), "电源状态", R.drawable.ic_power,
                data.getPowerList(), "V", true, data.getDevicePower());
    }

    /**
     * 车门卡片：每一行显示“车门名称 + 状态描述”，开启为红色，否则为绿色。
     */
    private void bindDoorCard(View card, OpenStatistics openStatistics) {
        ((TextView) card.findViewById(R.id.tv_monitor_title)).setText("车门状态");
        // Every card tints its icon with BLUE, whatever the row values.
        ImageView icon = card.findViewById(R.id.iv_monitor_icon);
        icon.setImageResource(R.drawable.ic_door);
        icon.setColorFilter(BLUE);
        LinearLayout rows = card.findViewById(R.id.ll_monitor_rows);
        rows.removeAllViews();
        // count is the number of rows shown, not the list position: null items are skipped without
        // counting, and the loop stops once three rows exist.
        int count = 0;
        List<DoorLatestStatus> doors = openStatistics != null ? openStatistics.getDoorLatestStatusList() : null;
        if (doors != null) {
            for (DoorLatestStatus item : doors) {
                if (count >= 3) {
                    break;
                }
                if (item == null) {
                    continue;
                }
                // Dividers go only between rows, never before the first one, so three rows get two
                // dividers.
                if (count > 0) {
                    addDivider(rows);
                }
                String stateDesc = value(item.getLatestStateDesc());
                // The state text turns RED when isOpenState matches (flag set, or the text
                // contains "开" or "启动"); otherwise GREEN.
                addMonitorRow(rows, value(item.getDoorName()), stateDesc,
                        isOpenState(stateDesc, item.isLatestState()) ? RED : GREEN, false);
                count++;
            }
        }
        // Pads the card to three rows so all monitor cards keep the same height.
        fillBlankRows(rows, count);
    }

    /**
     * 温湿度 / 电源状态卡片：显示类型和实时值，超限时值为 RED，否则为 BLUE。
     * isPower=true 时按电源规则格式化数值，并在 devicePower 不为空时追加“电量”行。
     */
    private void bindSensorCard(View card,
                                String title,
                                int iconRes,
                                List<WaybillSensorModel> list,
                                String defaultUnit,
                                boolean isPower,
                                Integer devicePower) {
        ((TextView) card.findViewById(R.id.tv_monitor_title)).setText(title);
        ImageView icon = card.findViewById(R.id.iv_monitor_icon);
        icon.setImageResource(iconRes);
        icon.setColorFilter(BLUE);
        LinearLayout rows = card.findViewById(R.id.ll_monitor_rows);
        rows.removeAllViews();
        // Same row limit and null skipping as the door card: at most three list items are shown.
        int count = 0;
        if (list != null) {
            for (WaybillSensorModel item : list) {
                if (count >= 3) {
                    break;
                }
                if (item == null) {
                    continue;
                }
                if (count > 0) {
                    addDivider(rows);
                }
                String name = value(item.getSenorName());
                String rawVal = value(item.getParamValue());
                // The item's own unit wins; otherwise the card default applies, such as the
                // temperature or humidity unit code from the response.
                String unit = !TextUtils.isEmpty(item.getUnitCode()) ? item.getUnitCode() : defaultUnit;
                // 颜色统一用接口返回的 getLimitFlag()（0=正常，非 0=异常）。
                String displayValue = isPower ? formatPowerValue(name, rawVal, item.getUnitCode()) : appendUnit(rawVal, unit);
                boolean warn = item.getLimitFlag() != 0;
                // The battery icon is requested only for power-card rows whose name is a
                // percentage label; addMonitorRow then also needs a parsed level above 0.
                addMonitorRow(rows, name, displayValue, warn ? RED : BLUE, isPower && isPowerPercentLabel(name));
                count++;
            }
        }
        // 电源卡片需要额外展示“电量”行，数据来自 devicePower。
        if (isPower && count < 3 && devicePower != null) {
            if (count > 0) {
                addDivider(rows);
            }
            addMonitorRow(rows, "电量", devicePower + "%", TEXT_MAIN, devicePower > 0);
            count++;
        }
        // count includes the optional charge row, so fewer blank rows are added when it was shown.
        fillBlankRows(rows, count);
    }

    /**
     * 运库位置状态：两列表格，每格展示“名称 + 状态描述”。
     */
    private void bindUnitStatus(List<LoadLatestStatus> list) {
        // The section wrapper and the table inside it are separate views: the wrapper is hidden
        // for empty data, while the table is always cleared first.
        LinearLayout unitSection = rootView.findViewById(R.id.ll_unit_section);
        LinearLayout table = rootView.findViewById(R.id.ll_unit_table);
        table.removeAllViews();
        // With nothing to show, the whole section is hidden and the table stays empty after the
        // clear above.
        if (list == null || list.isEmpty()) {
            unitSection.setVisibility(View.GONE);
            return;
        }
        unitSection.setVisibility(View.VISIBLE);
        // 运库位置按接口 loadType 排序展示，保证每次地图上看到的顺序稳定。
        List<LoadLatestStatus> sorted = new ArrayList<>();
        // Null items are dropped before sorting, so the comparator never sees null.
        for (LoadLatestStatus item : list) {
            if (item != null) {
                sorted.add(item);
            }
        }
        // The comparator subtracts loadType values; Collections.sort is stable, so items with
        // equal loadType keep their order from the response.
        Collections.sort(sorted, (left, right) -> left.getLoadType() - right.getLoadType());
        // Items fill the table column by column: the left column takes the first half, rounded up.
        // With 5 items rows is 3, pairing 0 with 3, 1 with 4, and 2 with an empty cell.
        int rows = (sorted.size() + 1) / 2;
        for (int i = 0; i < rows; i++) {
            if (i > 0) {
                addDivider(table);
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            table.addView(row);
            // The left cell of row i is always present because i is below rows, and rows is at
            // most the item count.
            row.addView(createUnitCell(sorted.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            View divider = new View(context);
            divider.setBackgroundColor(LINE);
            row.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            // The right column starts at index rows; with an odd count the last row has no
            // partner, and createUnitCell(null) gives a placeholder so both columns keep equal
            // width.
            int rightIndex = i + rows;
            row.addView(createUnitCell(rightIndex < sorted.size() ? sorted.get(rightIndex) : null),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Builds one table cell of name plus state pill. For a null item both texts are empty, the
     * colour is GRAY and no background is set, which leaves a blank cell of normal size.
     */
    private LinearLayout createUnitCell(LoadLatestStatus item) {
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setPadding(dp(8), dp(6), dp(8), dp(6));
        TextView name = new TextView(context);
        name.setText(item != null ? value(item.getLoadName()) : "");
        name.setTextColor(TEXT_MAIN);
        name.setTextSize(14);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView state = new TextView(context);
        String stateDesc = item != null ? value(item.getLatestStateDesc()) : "";
        // The colour is picked mainly from the description text; the boolean state is used only
        // when no keyword matches (see getUnitStatusColor).
        int color = item != null ? getUnitStatusColor(stateDesc, item.isLatestState()) : GRAY;
        state.setText(stateDesc);
        state.setTextColor(color);
        state.setTextSize(14);
        state.setGravity(Gravity.CENTER);
        state.setSingleLine(true);
        state.setIncludeFontPadding(false);
        state.setPadding(dp(10), dp(3), dp(10), dp(3));
        if (item != null) {
            // The pill background is a light fill derived from the same colour as the state text.
            state.setBackground(createStatusBackground(color));
        }
        cell.addView(state);
        return cell;
    }

    /**
     * 告警概览：总次数 / 总时长，饼图显示各类型占比，并附图例列表。
     */
    private void bindAlarmOverview(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        LinearLayout alarmSection = rootView.findViewById(R.id.ll_alarm_section);
        LinearLayout ratioSection = rootView.findViewById(R.id.ll_alarm_ratio_section);
        AlarmStatistics statistics = data != null ? data.getAlarmStatistics() : null;
        // The alarm section is shown whether or not statistics exist; without data it shows zeros
        // instead of being hidden.
        alarmSection.setVisibility(View.VISIBLE);
        // “查看告警记录”入口始终显示。
        View alarmLink = rootView.findViewById(R.id.ll_map_look_alarm_record);
        if (alarmLink != null) {
            alarmLink.setVisibility(View.VISIBLE);
        }

        // Missing statistics show "0次" and "0秒" and an empty chart and legend, then stop before
        // the ratio code.
        if (statistics == null) {
            TextView countView = rootView.findViewById(R.id.tv_alarm_count);
            if (countView != null) {
                countView.setText(createAlarmText("0次", 17, 12));
            }
            TextView durationView = rootView.findViewById(R.id.tv_alarm_duration);
            if (durationView != null) {
                durationView.setText(createAlarmText("0秒", 15, 12));
            }
            clearAlarmRatio();
            return;
        }

        // value turns a missing count into "--", giving "--次", which createAlarmText styles
        // entirely at the unit size because it has no digits.
        TextView countView = rootView.findViewById(R.id.tv_alarm_count);
        if (countView != null) {
            countView.setText(createAlarmText(value(statistics.getAlarmCount()) + "次", 17, 12));
        }
        TextView durationView = rootView.findViewById(R.id.tv_alarm_duration);
        if (durationView != null) {
            // An empty or "--" duration becomes "0秒", and "分钟" is shortened to "分" so the number
            // and unit stay compact.
            String durationText = normalizeAlarmDurationText(value(statistics.getAlarmDuration()));
            durationView.setText(createAlarmText(durationText, 15, 12));
        }

        // The map holds only positive counts, merged by normalised type and ordered with the five
        // fixed types first.
        Map<String, Integer> displayTypeCountMap = buildAlarmDisplayTypeCountMap(statistics.getAlarmTypeCountMap());
        // Adds up the positive counts shown in the chart, e.g. {OVER_TEMP=3, DOOR_OPEN=1} gives 4.
        int total = 0;
        for (Integer count : displayTypeCountMap.values()) {
            if (count != null && count > 0) {
                total += count;
            }
        }
        // 总次数为 0 时 ratioSection 仍保持 VISIBLE，只清空饼图和图例。
        if (total <= 0) {
            ratioSection.setVisibility(View.VISIBLE);
            clearAlarmRatio();
            return;
        }
        ratioSection.setVisibility(View.VISIBLE);
        bindAlarmRatio(displayTypeCountMap, total);
    }

    /**
     * Builds one pie slice and one legend row per positive entry, in the map's order, so the
     * legend lists slices in the same order as the chart.
     */
    private void bindAlarmRatio(Map<String, Integer> alarmTypeCountMap, int total) {
        PieChart chart = rootView.findViewById(R.id.pie_chart_alarm_ratio);
        LinearLayout legendContainer = rootView.findViewById(R.id.ll_alarm_legend);
        legendContainer.removeAllViews();

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // index counts only the slices actually added, so the fallback palette in
        // getAlarmTypeColor is indexed by slice position.
        int index = 0;
        for (Map.Entry<String, Integer> entry : alarmTypeCountMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue() <= 0) {
                continue;
            }
            int color = getAlarmTypeColor(entry.getKey(), index);
            // Slices hold percentages of total as floats, e.g. counts 3 and 1 with total 4 give
            // 75f and 25f.
            float rawPercent = entry.getValue() * 100f / total;
            // Slice labels are empty and entry labels and values are switched off below; names and
            // percentages appear only in the legend rows.
            entries.add(new PieEntry(rawPercent, ""));
            colors.add(color);
            legendContainer.addView(createLegendRow(getAlarmTypeName(entry.getKey()), entry.getValue(), total, color));
            index++;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        chart.setData(data);
        // The chart must recompute from the new data before invalidate redraws it; leaving this
        // out can draw stale slices.
        chart.notifyDataSetChanged();

        // Percent mode is off because each entry already holds its percentage; the built-in legend
        // and description are hidden in favour of ll_alarm_legend.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(50f);
        chart.setTransparentCircleRadius(55f);
        chart.setTransparentCircleAlpha(0);
        chart.setDrawCenterText(false);
        chart.setDrawEntryLabels(false);
        chart.getLegend().setEnabled(false);
        // With touch disabled the chart only displays data; slices cannot be tapped or rotated.
        chart.setTouchEnabled(false);
        chart.invalidate();
    }

    /**
     * Empties both the legend and the chart. The null checks let this run even when a view is not
     * found in the layout.
     */
    private void clearAlarmRatio() {
        PieChart chart = rootView.findViewById(R.id.pie_chart_alarm_ratio);
        LinearLayout legendContainer = rootView.findViewById(R.id.ll_alarm_legend);
        if (legendContainer != null) {
            legendContainer.removeAllViews();
        }
        if (chart != null) {
            chart.clear();
            chart.invalidate();
        }
    }

    /**
     * The percentage uses integer division, so it rounds down: 1 of 3 shows 33%, and three equal
     * types sum to 99%. Callers only reach here with a positive total.
     */
    private LinearLayout createLegendRow(String name, int count, int total, int color) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(5), 0, dp(5));
        View dot = new View(context);
        dot.setBackgroundColor(color);
        // A 14dp square swatch in the same colour as the matching pie slice.
        row.addView(dot, new LinearLayout.LayoutParams(dp(14), dp(14)));
        TextView label = new TextView(context);
        int percent = count * 100 / total;
        label.setText(name + "  " + percent + "%");
        label.setTextColor(0xFF000000);
        label.setTextSize(12);
        label.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(10), 0, 0, 0);
        row.addView(label, params);
        return row;
    }

    /**
     * Example: {"超温告警"=2, "OVER_TEMP"=1, "门开"=3, "smoke"=1, "低电"=0} gives OVER_TEMP=3,
     * DOOR_OPEN=3, smoke=1; the zero count is dropped before normalising.
     */
    private Map<String, Integer> buildAlarmDisplayTypeCountMap(Map<String, Integer> rawTypeCountMap) {
        // 接口返回的是「告警类型 -> 次数」。
        // 这里先做标准化，兼容后台不同字段名；再按固定顺序输出，保证 legend 和饼图图例稳定。
        Map<String, Integer> rawCountMap = new HashMap<>();
        // A null input gives an empty map, so bindAlarmOverview sees a total of 0 and clears the
        // chart.
        if (rawTypeCountMap == null) {
            return rawCountMap;
        }
        for (Map.Entry<String, Integer> entry : rawTypeCountMap.entrySet()) {
            if (entry == null || entry.getValue() == null || entry.getValue() <= 0) {
                continue;
            }
            String key = normalizeAlarmTypeKey(entry.getKey());
            // Keys that are null or blank normalise to an empty string and are skipped.
            if (key.length() == 0) {
                continue;
            }
            Integer current = rawCountMap.get(key);
            // Different raw names that map to the same type are summed rather than overwriting
            // each other.
            rawCountMap.put(key, (current != null ? current : 0) + entry.getValue());
        }
        // LinkedHashMap keeps insertion order: the five fixed types come first in this order, and
        // the rest follow in HashMap iteration order, which has no defined sequence.
        Map<String, Integer> orderedCountMap = new LinkedHashMap<>();
        putAlarmTypeIfPresent(orderedCountMap, rawCountMap, "OVER_TEMP");
        putAlarmTypeIfPresent(orderedCountMap, rawCountMap, "DOOR_OPEN");
        putAlarmTypeIfPresent(orderedCountMap, rawCountMap, "LOW_TEMP");
        putAlarmTypeIfPresent(orderedCountMap, rawCountMap, "BATTERY");
        putAlarmTypeIfPresent(orderedCountMap, rawCountMap, "OFFLINE");
        // Types already placed above are skipped, so each key appears once in the result.
        for (Map.Entry<String, Integer> entry : rawCountMap.entrySet()) {
            if (!orderedCountMap.containsKey(entry.getKey())) {
                orderedCountMap.put(entry.getKey(), entry.getValue());
            }
        }
        return orderedCountMap;
    }

    /**
     * Copies the key only when it is present with a positive count, so fixed types with no alarms
     * get no slice.
     */
    private void putAlarmTypeIfPresent(Map<String, Integer> target, Map<String, Integer> source, String key) {
        Integer value = source.get(key);
        if (value != null && value > 0) {
            target.put(key, value);
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: "超上限" maps to OVER_TEMP before the
     * LOW_TEMP check runs. Unmatched text is returned trimmed, e.g. " smoke " gives "smoke".
     */
    private String normalizeAlarmTypeKey(String rawKey) {
        // 统一把后台可能返回的中文/英文字段名转成内部 key，便于和画饼图用的类型一一对应。
        if (rawKey == null) {
            return "";
        }
        String trimmed = rawKey.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        // Locale.ROOT makes the upper-casing independent of the device language, so "over_temp"
        // always matches "OVER_TEMP".
        String upper = trimmed.toUpperCase(Locale.ROOT);
        if ("OVER_TEMP".equals(upper) || trimmed.contains("超温") || trimmed.contains("高温")
                || trimmed.contains("超上限")) {
            return "OVER_TEMP";
        }
        if ("DOOR_OPEN".equals(upper) || trimmed.contains("开门") || trimmed.contains("门开")) {
            return "DOOR_OPEN";
        }
        if ("LOW_TEMP".equals(upper) || trimmed.contains("低温") || trimmed.contains("超下限")) {
            return "LOW_TEMP";
        }
        if ("BATTERY".equals(upper) || trimmed.contains("电量") || trimmed.contains("电池")
                || trimmed.contains("低电")) {
            return "BATTERY";
        }
        if ("OFFLINE".equals(upper) || trimmed.contains("离线") || trimmed.contains("掉线")) {
            return "OFFLINE";
        }
        return trimmed;
    }

    /**
     * Gives display names for the five fixed keys; any other key, already trimmed by
     * normalizeAlarmTypeKey, is shown as it is.
     */
    private String getAlarmTypeName(String key) {
        // 告警类型固定中文名称，图例使用这里。
        if ("OVER_TEMP".equals(key)) {
            return "超温";
        }
        if ("DOOR_OPEN".equals(key)) {
            return "开门";
        }
        if ("LOW_TEMP".equals(key)) {
            return "低温";
        }
        if ("BATTERY".equals(key)) {
            return "电量";
        }
        if ("OFFLINE".equals(key)) {
            return "离线";
        }
        return key;
    }

    /**
     * Fixed types keep their colour whatever their slice position; other types take the palette
     * colour for their index.
     */
    private int getAlarmTypeColor(String key, int index) {
        // 固定告警类型使用固定色，保证不同点位/运单的饼图颜色语义稳定。
        if ("OVER_TEMP".equals(key)) {
            return Color.parseColor("#ff499FFE");
        }
        if ("DOOR_OPEN".equals(key)) {
            return Color.parseColor("#ffFE9038");
        }
        if ("LOW_TEMP".equals(key)) {
            return Color.parseColor("#ff40CDC4");
        }
        if ("BATTERY".equals(key)) {
            return Color.parseColor("#ff716CFC");
        }
        if ("OFFLINE".equals(key)) {
            return Color.parseColor("#ffFED83C");
        }
        // Example: an unmapped type as the third slice (index 2) gets ALARM_COLORS[2]; a fixed
        // type at the same index would keep its own colour.
        return ALARM_COLORS[index % ALARM_COLORS.length];
    }

    /**
     * The close, overview and alarm views must all exist in the layout, because their lookups are
     * used without null checks.
     */
    private void bindStaticEvents() {
        rootView.findViewById(R.id.tv_map_info_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_show_overview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先关闭弹窗，再切换到概览页签。
                dismiss();
                if (tabActionListener != null) {
                    tabActionListener.onShowOverview();
                }
            }
        });
        View.OnClickListener alarmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先关闭弹窗，再切换到告警页签。
                dismiss();
                if (tabActionListener != null) {
                    tabActionListener.onShowAlarm();
                }
            }
        };
        // “查看告警”文字本身有点击，告警概览整行也有点击；两个入口都只是关闭弹窗并切换到告警页签。
        View alarmBtn = rootView.findViewById(R.id.tv_show_alarm);
        alarmBtn.setOnClickListener(alarmClickListener);
        // The same listener on both views means the alarm-record row and the alarm button behave
        // the same way.
        View alarmLink = rootView.findViewById(R.id.ll_map_look_alarm_record);
        alarmLink.setOnClickListener(alarmClickListener);
    }

    /**
     * Calling this before show or after the dialog closed does nothing, which lets the error paths
     * and every button call it without checks.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called only from bindData, so the action row becomes visible only after a successful
     * response.
     */
    private void showDataContent() {
        rootView.findViewById(R.id.ll_map_data_content).setVisibility(View.VISIBLE);
        // 两个按钮只有数据加载成功后才显示，避免用户对空数据执行操作。
        rootView.findViewById(R.id.ll_map_action_row).setVisibility(View.VISIBLE);
    }

    /**
     * A missing view is skipped without an error.
     */
    private void setText(int id, String value) {
        TextView view = rootView.findViewById(id);
        if (view != null) {
            view.setText(value);
        }
    }

    /**
     * "--" is the placeholder for missing text; appendUnit and normalizeAlarmDurationText compare
     * against this exact string.
     */
    private String value(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * Only a flag of exactly 1 counts; 0, 2 or any other value shows no alarm pill.
     */
    private boolean hasAlarm(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
        // waybillAlarmFlag=1 表示运单级别已经有告警，只要有告警就展示告警胶囊。
        return data != null && data.getWaybillAlarmFlag() == 1;
    }

    /**
     * Each row has a fixed height of 32dp; the label takes the free width and may wrap to two
     * lines, and the value stays on one right-aligned line.
     */
    private void addMonitorRow(LinearLayout parent,
                               String name,
                               String value,
                               int valueColor,
                               boolean showBattery) {
        // 监控卡片每行是“名称 + 可选电池 + 值”，电源百分比会按需求带电池图标。
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(10), 0, dp(10), 0);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));

        TextView label = new TextView(context);
        label.setText(name);
        label.setTextColor(0xFF333333);
        label.setTextSize(14);
        label.setMaxLines(2);
        label.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // The icon needs both the flag and a parsed level above 0, so "--%" or "0%" rows show no
        // battery.
        if (showBattery && parseBatteryLevel(value) > 0) {
            row.addView(createBatteryView(value));
        }

        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(valueColor);
        valueView.setTextSize(14);
        valueView.setSingleLine(true);
        valueView.setGravity(Gravity.RIGHT);
        valueView.setIncludeFontPadding(false);
        row.addView(valueView);
    }

    /**
     * Draws a battery as a horizontal progress bar for the body and a small view for the head,
     * with 6dp spacing before the value text.
     */
    private View createBatteryView(String value) {
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, 0, dp(6), 0);
        container.setLayoutParams(containerParams);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Progress is the whole-number level; ProgressBar keeps it within 0..100, so "120%" draws
        // a full battery.
        progressBar.setProgress(parseBatteryLevel(value));
        Drawable batteryDrawable = context.getResources().getDrawable(R.drawable.battery_level_horizontal);
        progressBar.setProgressDrawable(batteryDrawable);
        container.addView(progressBar, new LinearLayout.LayoutParams(dp(24), dp(14)));

        View batteryHead = new View(context);
        batteryHead.setBackgroundResource(R.drawable.battery_head);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(dp(4), dp(7));
        // The negative left margin pulls the head 1dp over the body so the two shapes join without
        // a gap.
        headParams.setMargins(dp(-1), 0, 0, 0);
        container.addView(batteryHead, headParams);

        return container;
    }

    /**
     * The pill has a rounded background with radius 16dp, filled with bg and outlined 1dp in the
     * text colour, and a 10dp right margin to space pills in a row.
     */
    private TextView createTag(String text, int color, int bg, int iconRes) {
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setTextColor(color);
        tag.setTextSize(12);
        tag.setGravity(Gravity.CENTER);
        tag.setIncludeFontPadding(false);
        // 状态胶囊：bg 填充 + 文字同色描边；iconRes 不为 0 时在左侧显示图标。
        tag.setPadding(dp(16), dp(4), dp(16), dp(4));
        tag.setBackground(createRoundBackground(bg, dp(16), color));
        if (iconRes != 0) {
            tag.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            tag.setCompoundDrawablePadding(dp(4));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp(10), 0);
        tag.setLayoutParams(params);
        return tag;
    }

    /**
     * The background set by createTag is replaced with a fixed fill and a GREEN outline, so only
     * the text takes the passed colour.
     */
    private TextView createOverviewGreenTag(String text, int color, int iconRes) {
        TextView tag = createTag(text, color, 0xFFE6F7ED, iconRes);
        tag.setBackground(createRoundBackground(0xFFE6F7ED, dp(16), GREEN));
        return tag;
    }

    /**
     * The alarm pill always reads "告警" in RED text with no icon.
     */
    private TextView createAlarmTag() {
        return createTag("告警", RED, 0xFFFDE8E8, 0);
    }

    /**
     * 按文字中的数字/非数字分组，给数字和单位分别指定颜色与字号。
     */
    private SpannableString createAlarmText(String value, int numberSize, int unitSize) {
        // Splits the text into runs of digits and non-digits; e.g. "12分30秒" gives "12", "分", "30",
        // "秒", and the digit runs get numberSize and the digit colour.
        SpannableString result = new SpannableString(value);
        int i = 0;
        // 数字和非数字分别指定字号。
        while (i < value.length()) {
            int start = i;
            boolean digit = Character.isDigit(value.charAt(i));
            // Advances while each character is of the same kind as the run's first one; '.' is not
            // a digit, so "1.5" becomes three runs.
            while (i < value.length() && Character.isDigit(value.charAt(i)) == digit) {
                i++;
            }
            result.setSpan(new ForegroundColorSpan(digit ? 0xFFE93838 : TEXT_MAIN), start, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int size = digit ? numberSize : unitSize;
            // The true flag makes the sizes dp values, so 17 and 12 scale with screen density.
            result.setSpan(new AbsoluteSizeSpan(size, true), start, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * The stroke width is 1dp in pixels; radius is already in pixels because callers pass dp(...)
     * values.
     */
    private GradientDrawable createRoundBackground(int fillColor, int radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(dp(1), strokeColor);
        return drawable;
    }

    private GradientDrawable createStatusBackground(int color) {
        // 状态背景按状态色做同系浅色填充，描边与填充同色。
        int fillColor = color == RED ? 0x22F53F3F : color == GREEN ? 0x2232C87D : 0x2286909C;
        return createRoundBackground(fillColor, dp(4), fillColor);
    }

    /**
     * A 1dp horizontal line inset 10dp on both sides, used between rows in the cards and the unit
     * table.
     */
    private void addDivider(LinearLayout parent) {
        View divider = new View(context);
        divider.setBackgroundColor(LINE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1));
        params.setMargins(dp(10), 0, dp(10), 0);
        parent.addView(divider, params);
    }

    /**
     * count is the number of rows already added; blank rows get no dividers, so padding adds empty
     * height only.
     */
    private void fillBlankRows(LinearLayout rows, int count) {
        // 所有信息卡都固定三行，缺几条补空白行，保证信息卡高度固定。
        while (count < 3) {
            View blank = new View(context);
            rows.addView(blank, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
            count++;
        }
    }

    /**
     * 电源卡片数值格式化：名称含“电压”时补电压单位（默认 V），
     * 电源/电量类名称补 %，其它原样返回。
     */
    private String formatPowerValue(String name, String value, String unitCode) {
        // Example: "电池电压" with unitCode null and value "12" gives "12V"; "剩余电量" with "80" gives
        // "80%"; any other name returns the value as it is.
        String original = TextUtils.isEmpty(value) ? "--" : value;
        if (name != null && name.contains("电压")) {
            String unit = TextUtils.isEmpty(unitCode) ? "V" : unitCode;
            return appendUnit(original, unit);
        }
        if (isPowerPercentLabel(name)) {
            return appendPowerPercentUnit(original);
        }
        return original;
    }

    /**
     * The battery icon in bindSensorCard also depends on this check, so only these names can show
     * one.
     */
    private boolean isPowerPercentLabel(String name) {
        // 名称含“电源”或“电量”时按百分比展示。
        return name != null && (name.contains("电源") || name.contains("电量"));
    }

    /**
     * A value that already ends in "%" is left alone, so "80%" does not become "80%%".
     */
    private String appendPowerPercentUnit(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--%";
        }
        if (value.endsWith("%")) {
            return value;
        }
        return value + "%";
    }

    /**
     * Strips "%" and truncates: "85%" and "85.9" both give 85. Text that is not a number, such as
     * "--", gives 0, which hides the battery icon.
     */
    private int parseBatteryLevel(String value) {
        if (value == null) {
            return 0;
        }
        try {
            float level = Float.parseFloat(value.replace("%", "").trim());
            return (int) level;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Example: "5分钟30秒" becomes "5分30秒"; an empty value or "--" becomes "0秒".
     */
    private String normalizeAlarmDurationText(String value) {
        String alarmDuration = TextUtils.isEmpty(value) || "--".equals(value) ? "0秒" : value;
        alarmDuration = alarmDuration.replace("分钟", "分");
        return alarmDuration;
    }

    /**
     * Example: ("3.7", "V") gives "3.7V", ("3.7V", "V") stays "3.7V", and ("--", "V") stays "--"
     * so placeholders get no unit.
     */
    private String appendUnit(String value, String unit) {
        if (TextUtils.isEmpty(value) || "--".equals(value)) {
            return "--";
        }
        if (TextUtils.isEmpty(unit) || value.endsWith(unit)) {
            return value;
        }
        return value + unit;
    }

    /**
     * && binds tighter than ||, so a set latestState alone gives true; otherwise the text must be
     * non-null and contain "开" or "启动".
     */
    private boolean isOpenState(String stateDesc, boolean latestState) {
        return latestState || stateDesc != null && (stateDesc.contains("开")
                || stateDesc.contains("启动"));
    }

    /**
     * 运库位置状态颜色逻辑：
     * - 含"开启"/"报警"：红色；
     * - 含"启动"：绿色（设备运行中）；
     * - 含"停止"/"关闭"：灰色（设备未工作，中性色）；
     * - 其它（未匹配的默认状态）：latestState=true → 绿色；否则灰色。
     */
    private int getUnitStatusColor(String stateDesc, boolean latestState) {
        // Keyword order decides the colour: "开启" or "报警" win before "启动", and "停止" or "关闭" give
        // GRAY; only text with none of these falls back to latestState.
        if (stateDesc != null) {
            if (stateDesc.contains("开启") || stateDesc.contains("报警")) {
                return RED;
            }
            if (stateDesc.contains("启动")) {
                return GREEN;
            }
            if (stateDesc.contains("停止") || stateDesc.contains("关闭")) {
                return GRAY;
            }
        }
        return latestState ? GREEN : GRAY;
    }

    /**
     * 按在线状态、信号强度和网络类型（1 为 WiFi，2 为 SIM）选择信号图标。
     */
    private int getSignalIconRes(boolean online, Integer signal, int netType) {
        if (!online) {
            return netType != 1 ? R.drawable.ic_device_sim_online_0 : R.drawable.ic_device_wifi_offline_config;
        }
        if (signal == null) {
            return netType != 1 ? R.drawable.ic_device_sim_online_4 : R.drawable.ic_device_wifi_online_4;
        }
        if (netType == 2) {
            if (signal >= 80) {
                return R.drawable.ic_device_sim_online_4;
            }
            if (signal > 50) {
                return R.drawable.ic_device_sim_online_3;
            }
            if (signal > 20) {
                return R.drawable.ic_device_sim_online_2;
            }
            if (signal > 0) {
                return R.drawable.ic_device_sim_online_1;
            }
            return R.drawable.ic_device_sim_online_0;
        }
        if (netType == 1) {
            if (signal >= 80) {
                return R.drawable.ic_device_wifi_online_4;
            }
            if (signal > 50) {
                return R.drawable.ic_device_wifi_online_3;
            }
            if (signal > 20) {
                return R.drawable.ic_device_wifi_online_2;
            }
            if (signal > 0) {
                return R.drawable.ic_device_wifi_online_1;
            }
            return R.drawable.ic_device_wifi_offline_config;
        }
        return 0;
    }

    /**
     * The end time must match "yyyy-MM-dd HH:mm:ss" exactly to parse; a new formatter is made per
     * call. A parse error is logged and treated as still running.
     */
    private String getWaybillStatus(String start, String end) {
        if (!TextUtils.isEmpty(end)) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date endTime = fmt.parse(end);
                Date now = new Date();
                if (endTime != null && endTime.before(now)) {
                    return "已完成";
                }
            } catch (ParseException e) {
                AppLogger.e(TAG, "getWaybillStatus parse error: " + e.getMessage());
            }
        }
        return "进行中";
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, dp(8) is 8 * 2.0 + 0.5 = 16.5, cast down to 16.
     */
    private int dp(float value) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Runs once from show after the dialog is on screen; without a window nothing is changed.
     */
    private void setupWindow() {
        // 系统 AlertDialog 默认居中，这里手动把 Dialog 改为底部弹窗体验。
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getDecorView() padding=0，去掉 AlertDialog 系统内置边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Together with the cleared decor padding and the full-width layout below, this puts the
        // content flush along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        // 宽度铺满，高度包裹内容。
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使用底部弹窗专用动画资源。
        window.setWindowAnimations(R.style.bottomDialogWindowAnim);
        // 还原 ScrollView 高度为 WRAP_CONTENT。
        resetScrollViewHeight();
    }

    /**
     * 把 ScrollView 高度重置为 WRAP_CONTENT。
     */
    private void resetScrollViewHeight() {
        // The ScrollView must exist in the layout and already have layout params, since both are
        // used without null checks.
        ScrollView sv = rootView.findViewById(R.id.sv_map_info_content);
        ViewGroup.LayoutParams svLp = sv.getLayoutParams();
        svLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sv.setLayoutParams(svLp);
    }

    /**
     * 数据加载成功后根据内容高度动态调整 ScrollView 高度。
     * <p>
     * - 内容不超过最大高度：ScrollView 包裹内容。
     * - 内容超过最大高度：固定 ScrollView 高度为最大高度，内容在其中滚动。
     */
    private void adjustScrollViewHeight() {
        // At this point the bound views may not be measured yet, so the height is read in a
        // runnable posted to the ScrollView.
        final ScrollView scrollView = rootView.findViewById(R.id.sv_map_info_content);
        final View contentView = rootView.findViewById(R.id.ll_map_data_content);
        // post 到布局完成后再读取内容测量高度。
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int maxHeight = getDialogContentMaxHeight();
                // A missing content view counts as height 0, which always leads to wrap content.
                int contentHeight = contentView != null ? contentView.getMeasuredHeight() : 0;
                ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                if (contentHeight > maxHeight) {
                    // 超过最大高度：固定 ScrollView 高度并允许内部滚动。
                    lp.height = maxHeight;
                } else {
                    // 未超过：让 ScrollView 包裹内容。
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                scrollView.setLayoutParams(lp);
            }
        });
    }

    /**
     * Example: heightPixels 2400 at density 3.0 reserves 780px, so max(960, 1620) is 1620, below
     * the 1800px cap, giving 1620px.
     */
    private int getDialogContentMaxHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 屏幕高度减去预留高度，且不低于 320dp。
        int reservedHeight = dp(260);
        int maxHeight = Math.max(dp(320), metrics.heightPixels - reservedHeight);
        // 最大高度不超过 600dp。
        int cap = dp(600);
        return Math.min(cap, maxHeight);
    }

    /**
     * An Activity context moves the runnable to its UI thread; any other context runs it at once
     * on the calling thread, which for loadData is the thread that delivered the callback.
     */
    private void runOnUiThread(Runnable runnable) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }
}
