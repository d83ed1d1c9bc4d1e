/*
 * Binds the chart_page_temp_and_hum layout by finding nine required child views, three LineCharts,
 * three LinearLayouts and three TagFlowLayouts, and keeping them in public final fields. getRoot
 * exposes the root LinearLayout. Both inflate overloads inflate without attaching, add the root to
 * parent if asked, then call bind, which is the only caller of the private constructor. A missing
 * view makes bind throw a NullPointerException that names its resource, so a binding it returns
 * holds no null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ChartPageTempAndHumBinding implements ViewBinding {
    /**
     * Unlike the card binding, this root is not also stored in a second public field; only getRoot
     * exposes it.
     */
    private final LinearLayout rootView;

    public final LineChart lcHum;

    public final LineChart lcOther;

    public final LineChart lcTemp;

    public final LinearLayout llProbeHum;

    public final LinearLayout llProbeOther;

    public final LinearLayout llProbeTem;

    /**
     * TagFlowLayout is this app's own widget. bind only casts to it and configures nothing on it.
     */
    public final TagFlowLayout tflHum;

    public final TagFlowLayout tflOther;

    public final TagFlowLayout tflTem;

    private ChartPageTempAndHumBinding(LinearLayout rootView, LineChart lcHum,
            LineChart lcOther, LineChart lcTemp,
            LinearLayout llProbeHum, LinearLayout llProbeOther,
            LinearLayout llProbeTem, TagFlowLayout tflHum,
            TagFlowLayout tflOther, TagFlowLayout tflTem) {
        this.rootView = rootView;
        this.lcHum = lcHum;
        this.lcOther = lcOther;
        this.lcTemp = lcTemp;
        this.llProbeHum = llProbeHum;
        this.llProbeOther = llProbeOther;
        this.llProbeTem = llProbeTem;
        this.tflHum = tflHum;
        this.tflOther = tflOther;
        this.tflTem = tflTem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChartPageTempAndHumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is then added to it
     * with addView after inflation.
     */
    public static ChartPageTempAndHumBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chart_page_temp_and_hum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartPageTempAndHumBinding bind(View rootView) {
        // Looks up every required child view; the first one missing ends in an exception naming its ID.
        int id;
        // The lookups run in the order lc_hum, lc_other, lc_temp, then the three probe layouts,
        // then the three flow layouts, and the first null stops the chain.
        missingId: {
            id = R.id.lc_hum;
            LineChart lcHum = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lcHum == null) {
                break missingId;
            }

            id = R.id.lc_other;
            LineChart lcOther = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lcOther == null) {
                break missingId;
            }

            id = R.id.lc_temp;
            LineChart lcTemp = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lcTemp == null) {
                break missingId;
            }

            id = R.id.ll_probe_hum;
            LinearLayout llProbeHum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProbeHum == null) {
                break missingId;
            }

            id = R.id.ll_probe_other;
            LinearLayout llProbeOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProbeOther == null) {
                break missingId;
            }

            id = R.id.ll_probe_tem;
            LinearLayout llProbeTem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProbeTem == null) {
                break missingId;
            }

            id = R.id.tfl_hum;
            TagFlowLayout tflHum = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tflHum == null) {
                break missingId;
            }

            id = R.id.tfl_other;
            TagFlowLayout tflOther = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tflOther == null) {
                break missingId;
            }

            id = R.id.tfl_tem;
            TagFlowLayout tflTem = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tflTem == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if rootView is not a LinearLayout. It
            // runs only after all nine lookups have succeeded.
            return new ChartPageTempAndHumBinding((LinearLayout) rootView, lcHum, lcOther, lcTemp,
                    llProbeHum, llProbeOther, llProbeTem, tflHum, tflOther, tflTem);
        }
        // For example, if tfl_other is missing, id still equals R.id.tfl_other, and the message
        // ends with its full name, such as com.torritro.f.ch:id/tfl_other.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
