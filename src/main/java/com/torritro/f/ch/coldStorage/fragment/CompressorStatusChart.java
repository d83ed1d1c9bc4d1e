/*
 * Draws compressor status over time as a stepped line chart and manages the dropdown that picks
 * which unit to show. Each status series is reduced by samples to a time-sorted map whose values
 * are 0, 1, 2 or null, where null marks an unreadable sample that breaks the line. With fewer than
 * two compressor names a single series is drawn. With two names, updateSelector offers all units
 * or one, getSelection turns the selector's text into an index, and render draws either the chosen
 * unit or both units in separate horizontal bands. render resets the chart's limits, zoom and
 * highlights on every call so earlier renders do not carry over.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.util.widget.MyLineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * 压缩机状态图表
 */
final class CompressorStatusChart {
    /**
     * Vertical shift per band: status 0–2 plus 1 gives y 1–3 for the lower band, and plus 5 gives
     * y 5–7 for the upper, leaving a gap at 4 inside the fixed 0–8 axis used when both units are
     * shown.
     */
    private static final int LOWER_TRACK_OFFSET = 1, UPPER_TRACK_OFFSET = 5;

    /**
     * Selection indexes for the combined view and the second unit; index 1 is the first unit.
     */
    private static final int ALL = 0, SECOND = 2;

    private static final String ALL_COMPRESSORS = "全部机组";

    private static Map<String, Integer> samples(final List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> data) {
        // TreeMap orders samples by the monitor-time string, so x positions follow its
        // lexicographic order; a repeated time keeps the last sample.
        final Map<String, Integer> samples = new TreeMap<>();

        if (null == data) {
            return samples;
        }

        for (final ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean sample : data) {
            // Samples without a time are dropped entirely and never take an x slot.
            if ((null == sample) || (null == sample.getMonitorTime())
                    || sample.getMonitorTime().isEmpty()) {
                continue;
            }

            final List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> params =
                    sample.getParamDataModelList();
            // Only the first parameter of each sample is read as its status.
            final String status = ((null != params)
                    && !params.isEmpty() && (null != params.get(0))) ? params.get(0).getParamValue() : null;

            // Any value other than exactly "0", "1" or "2" is stored as null rather than skipped,
            // so the time still takes an x slot and the line breaks there; this also keeps every
            // stored status a valid STATUS_NAMES index.
            samples.put(sample.getMonitorTime(),
                    "0".equals(status) || "1".equals(status) || "2".equals(status)
                            ? Integer.valueOf(status) : null);
        }

        return samples;
    }

    private static String describe(final Integer status) {
        // samples limits status to 0–2, so the lookup stays within STATUS_NAMES.
        return (null != status) ? STATUS_NAMES[status] : "—";
    }

    private static final String[] STATUS_NAMES = {"无", "化霜", "制冷"};

    private static void addTrackLabel(final MyLineChart chart, final float y, final String text) {
        // A transparent limit line is used only to draw its text at height y on the left axis,
        // labelling a band.
        final LimitLine mark = new LimitLine(y, text);
        mark.setLineColor(Color.TRANSPARENT);
        mark.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        chart.getAxisLeft().addLimitLine(mark);
    }

    /**
     * Splits one unit's samples into stepped segments on the shared x axis, where x is the time's
     * index in universe. A time present with a null status ends the current segment, while a time
     * missing from this unit's map is passed over without a break. Example: universe [a, b, c]
     * with samples {a: 2, b: null, c: 1} and offset 1 gives segments [(0, 3)] and [(2, 2)].
     */
    private static void appendTracks(final List<ILineDataSet> tracks, final Iterable<String> universe,
                                     final Map<String, Integer> samples,
                                     final int rowOffset, final int color, final String trackName) {
        List<Entry> points = new ArrayList<>();
        int index = 0;

        for (final String sample : universe) {
            final Integer status = samples.get(sample);

            if ((null == status) && samples.containsKey(sample)) {
                if (!points.isEmpty()) {
                    tracks.add(createTrack(points, color, trackName));
                    points = new ArrayList<>();
                }
            }

            if (null != status) {
                points.add(new Entry(index, status + rowOffset));
            }

            // The index advances for every time in universe, even ones this unit lacks, so both
            // units share x positions.
            ++index;
        }

        // Flushes the last open segment.
        if (!points.isEmpty()) {
            tracks.add(createTrack(points, color, trackName));
        }
    }

    private static LineDataSet createTrack(final List<Entry> points, final int color, final String name) {
        final LineDataSet track = new LineDataSet(points, name);
        track.setColor(color);
        track.setCircleColor(color);
        // A stepped line with one point draws nothing visible, so circles are shown only in that
        // case.
        track.setDrawCircles(1 == points.size());
        track.setDrawValues(false);
        track.setLineWidth(1.5f);
        track.setMode(LineDataSet.Mode.STEPPED);
        return track;
    }

    private static String formatTime(final String timestamp) {
        // Text from the first '(' onward is treated as a suffix and kept on the result.
        final int i = timestamp.indexOf('(');
        final String value = (i < 0) ? timestamp : timestamp.substring(0, i);
        // Values shorter than 16 characters are returned whole; otherwise characters 11–15 are
        // kept, which is HH:mm in a yyyy-MM-dd HH:mm:ss value, so "yyyy-MM-dd HH:mm:ss(x)" becomes
        // "HH:mm(x)".
        return (value.length() < 16) ? timestamp
                : value.substring(11, 16) + ((i < 0) ? "" : timestamp.substring(i));
    }

    private static List<String> compressorNames(final ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean forecast) {
        final List<String> names = (null != forecast) ? forecast.getCompressorList() : null;
        // Null means single-unit mode; elsewhere only the first two names are used, even if more
        // are listed.
        return ((null != names) && (2 <= names.size())) ? names : null;
    }

    /**
     * 获取列表选项索引
     * 索引0: 全部机组
     * 索引1: 第一组
     * 索引2: 第二组
     *
     * @param name     当前选择的机组名称
     * @param forecast 设备数据模型
     * @return 索引值
     */
    public static int getSelection(final TextView name, final ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean forecast) {
        final List<String> names = compressorNames(forecast);
        // indexOf gives -1 when the text matches neither name, including the all-units label, and
        // the method also uses -1 when names is null, so the +1 maps those cases to 0; the first
        // name gives 1 and the second 2.
        return ((null != names) ? names.subList(0, 2).indexOf(name.getText().toString()) : -1)
                + 1;
    }

    private static void showOptions(final TextView anchor, final String[] options,
                                    final Runnable onSelected) {
        final ListView selector = new ListView(anchor.getContext());
        selector.setBackgroundResource(R.drawable.bg_compressor_dropdown);
        selector.setDivider(null);
        selector.setAdapter(new ArrayAdapter<>(anchor.getContext(),
                R.layout.simple_spinner_item, options));

        // Estimated list height: the row dimension times the option count, plus the list's top and
        // bottom padding.
        final int height = anchor.getResources().getDimensionPixelSize(R.dimen.dp_100)
                * options.length + selector.getPaddingTop() + selector.getPaddingBottom();
        // Asks scrolling ancestors to bring the anchor, and the space the list needs below it,
        // into view before measuring.
        anchor.requestRectangleOnScreen(new Rect(0, 0, anchor.getWidth(),
                anchor.getHeight() + height), true);

        final Rect area = new Rect();
        anchor.getWindowVisibleDisplayFrame(area);
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Space between the anchor's bottom edge and the bottom of the visible window frame; with
        // none left the dropdown is not shown.
        final int available = area.bottom - location[1]
                - anchor.getHeight();

        if (0 >= available) {
            return;
        }

        final PopupWindow options_ = new PopupWindow(selector,
                anchor.getWidth(), Math.min(height, available), true);
        // A background is set so that touches outside the popup dismiss it.
        options_.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        options_.setElevation(anchor.getResources().getDimensionPixelSize(R.dimen.dp_8));
        options_.setOutsideTouchable(true);

        selector.setOnItemClickListener((view, option, i, id) -> {
            anchor.setText(options[i]);
            options_.dismiss();
            // The callback runs after the text is updated, so getSelection already sees the new
            // choice.
            onSelected.run();
        });

        options_.showAsDropDown(anchor, 0, 0);
    }

    /**
     * 更新选择控件
     *
     * @param selector 选择器
     * @param content  内容区域
     * @param forecast 设备数据模型
     * @param onSelect 选择后回调
     */
    public static void updateSelector(final TextView selector, final View content,
                                      final ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean forecast,
                                      final Runnable onSelect) {
        final List<String> names = compressorNames(forecast);
        final boolean hasSelector = null != names;

        // The selector and content area are shown only when at least two names exist.
        selector.setVisibility(hasSelector ? View.VISIBLE : View.GONE);
        content.setVisibility(hasSelector ? View.VISIBLE : View.GONE);

        if (!hasSelector) {
            // Text and listener are cleared so no stale choice or dropdown remains while hidden.
            selector.setText(null);
            selector.setOnClickListener(null);
            return;
        }

        final String[] options = {ALL_COMPRESSORS, names.get(0), names.get(1)};
        // Keeps the current choice when its text is still one of the first two names, otherwise
        // falls back to the all-units label.
        selector.setText(options[getSelection(selector, forecast)]);
        selector.setOnClickListener(view -> showOptions(selector, options, onSelect));
    }

    /**
     * 显示状态图表
     *
     * @param chart      图表
     * @param forecast   设备数据模型
     * @param selection  机组索引(0: 全部机组; 1: 第一组; 2: 第二组)
     * @param displayAll 是否显示全部数据
     */
    public static void render(final MyLineChart chart, final ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean forecast,
                              final int selection, final boolean displayAll) {
        // Clears highlights, band labels, axis limits and zoom left from an earlier render before
        // new data is set.
        chart.highlightValues(null);
        chart.getAxisLeft().removeAllLimitLines();
        chart.getAxisLeft().resetAxisMinimum();
        chart.getAxisLeft().resetAxisMaximum();
        chart.getXAxis().resetAxisMinimum();
        chart.getXAxis().resetAxisMaximum();
        chart.fitScreen();

        final List<String> names = compressorNames(forecast);
        // Negative selections are treated as the combined view.
        final int selection_ = Math.max(0, selection);
        final boolean all = (null != names) && (ALL == selection_);
        // The second status list becomes the primary series only when two names exist and index 2
        // is chosen; every other case uses the first list.
        final Map<String, Integer> first = samples((null == forecast) ? null
                : ((null != names) && (SECOND == selection_))
                ? forecast.getStatusData2() : forecast.getStatusData());
        // Filled only in the combined view; otherwise it is empty and adds nothing to universe.
        final Map<String, Integer> second = samples(all ? forecast.getStatusData2() : null);
        // Sorted union of both units' times, so each x index means the same time for both tracks.
        final TreeSet<String> universe = new TreeSet<>(first.keySet());
        universe.addAll(second.keySet());
        final List<String> xAxis = new ArrayList<>();
        final List<String> xDescription = new ArrayList<>();
        final List<Float> yAxis = new ArrayList<>();
        boolean present = false;

        for (final String sample : universe) {
            final Integer first_ = first.get(sample);
            final Integer second_ = second.get(sample);

            xAxis.add(formatTime(sample));
            // NaN marks a missing value for the single-series path; the track path reads the maps
            // instead.
            yAxis.add((null == first_) ? Float.NaN : first_.floatValue());
            // The chart counts as having data if either unit has a valid status at any time.
            present = present || (null != first_) || (null != second_);
            // The combined view describes both units on two lines per time; otherwise only the
            // plotted series is described.
            xDescription.add(all ? names.get(0) + " " + describe(first_)
                    + '\n' + names.get(1) + " " + describe(second_) : describe(first_));
        }

        if (!present) {
            chart.clear();
            chart.setNoDataText(chart.getContext().getString(R.string.tv_no_data));
            return;
        }

        // With one unit selected from two names the legend is that unit's name (selection 1 reads
        // index 0); otherwise it is the generic status label.
        final String legend = ((null != names) && !all) ? names.get(selection_ - 1) : "状态";
        final int color = chart.getResources().getColor(R.color.linechart_legend5);
        final LineChartManagerNew3 chartManager = new LineChartManagerNew3(chart.getContext(), chart,
                xDescription, xAxis, "");
        chartManager.setDescription("");

        if (null == names) {
            // Without names, the plain y list with its NaN gaps is drawn by the manager.
            chartManager.showLineChartNew2New(yAxis, color, legend);
        } else {
            final List<ILineDataSet> tracks = new ArrayList<>();
            // The combined view puts the first unit in the upper band and the second in the lower;
            // a single selected unit sits in the lower band.
            final int rowOffset = all ? UPPER_TRACK_OFFSET : LOWER_TRACK_OFFSET;
            appendTracks(tracks, universe, first, rowOffset, color, all ? names.get(0) : legend);

            if (all) {
                appendTracks(tracks, universe, second, LOWER_TRACK_OFFSET, color, names.get(1));
            }

            chartManager.showLineChartData(new LineData(tracks), legend);
        }

        chart.getAxisRight().setEnabled(false);
        // The left axis stays on only in the combined view, where its limit lines carry the band
        // labels; its own value labels and grid lines are hidden.
        chart.getAxisLeft().setEnabled(all);

        if (all) {
            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisLeft().setAxisMinimum(0);
            // The fixed 0–8 range holds both bands (1–3 and 5–7) with space around them.
            chart.getAxisLeft().setAxisMaximum(8);
            addTrackLabel(chart, UPPER_TRACK_OFFSET, names.get(0));
            addTrackLabel(chart, LOWER_TRACK_OFFSET, names.get(1));
        }

        // Pins the x axis to exactly the sample indexes when there are at least two points and
        // either all points are shown or names exist; the label count is every point or five.
        if ((displayAll || (null != names)) && (1 < xAxis.size())) {
            final AxisBase axis = chart.getXAxis();
            axis.setLabelCount(displayAll ? xAxis.size() : 5, false);
            axis.setAxisMinimum(0);
            axis.setAxisMaximum(xAxis.size() - 1f);
        }

        // The chart must take in the new data before the visible range is set, since that range is
        // measured on the data.
        chart.notifyDataSetChanged();
        // Limits zooming in: with displayAll the visible span cannot shrink below the whole axis
        // (size − 1, at least 1); otherwise it cannot shrink below 4 x units.
        chart.setVisibleXRangeMinimum(displayAll ? Math.max(1, xAxis.size() - 1) : 4);
        chart.fitScreen();
        chart.invalidate();
    }

    /**
     * Holds only static helpers and is never instantiated.
     */
    private CompressorStatusChart() {
        // intentionally blank
    }
}
