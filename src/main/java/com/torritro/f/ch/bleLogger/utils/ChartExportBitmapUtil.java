/*
 * Renders a view tree into a bitmap that looks like paper, with a white background and black text.
 * capture records an undo Runnable for each property it changes, both in setPaperBackground and in
 * the recursive prepare. It then draws, and runs the undos newest first from finally, so the
 * on-screen look comes back even if drawing throws. prepare handles TextViews and the background,
 * axes and legend of a LineChart, and it walks into ViewGroup children.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

public final class ChartExportBitmapUtil {

    private ChartExportBitmapUtil() {

    }

    public static Bitmap capture(View view) {
        int colorBlack = view.getResources().getColor(R.color.black);
        int colorWhite = view.getResources().getColor(R.color.white);

        List<Runnable> undoInobtrusiveChange = new ArrayList<>();
        try {
            setPaperBackground(view, colorWhite, undoInobtrusiveChange);
            prepare(view, colorBlack, colorWhite, undoInobtrusiveChange);

            int width = view.getWidth();
            int height = view.getHeight();
            // The view must already be laid out, because its current width and height size the
            // bitmap and Android rejects a zero size. RGB_565 stores no alpha, so the canvas is
            // filled white before drawing.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(colorWhite);
            view.draw(canvas);
            return bitmap;
        } finally {
            // Undoing newest first means that when one property was changed twice, the value saved
            // first (the true original) is applied last. For example, a LineChart passed as the
            // root has its background set to white and then to null.
            for (int i = undoInobtrusiveChange.size() - 1; i >= 0; i--) {
                undoInobtrusiveChange.get(i).run();
            }
        }
    }

    private static void prepare(View view, int colorBlack, int colorWhite, List<Runnable> undoInobtrusiveChange) {
        if (view instanceof TextView) {
            TextView textview = ((TextView) view);
            ColorStateList color = textview.getTextColors();
            undoInobtrusiveChange.add(() -> textview.setTextColor(color));
            textview.setTextColor(colorBlack);
        }

        if (view instanceof LineChart) {
            LineChart chart = (LineChart) view;

            Drawable background = chart.getBackground();
            undoInobtrusiveChange.add(() -> chart.setBackground(background));
            // Clearing the chart's own background lets the white root background show through.
            chart.setBackground(null);

            prepareAxis(chart.getXAxis(), colorBlack, undoInobtrusiveChange);
            prepareAxis(chart.getAxisLeft(), colorBlack, undoInobtrusiveChange);
            prepareAxis(chart.getAxisRight(), colorBlack, undoInobtrusiveChange);

            int legendTextColor = chart.getLegend().getTextColor();
            undoInobtrusiveChange.add(() -> chart.getLegend().setTextColor(legendTextColor));
            chart.getLegend().setTextColor(colorBlack);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                prepare(child, colorBlack, colorWhite, undoInobtrusiveChange);
            }
        }
    }

    /**
     * An axis whose label colour is fully transparent keeps it, so hidden labels do not appear in
     * the export. Only visible axis colours are recorded and turned black.
     */
    private static void prepareAxis(AxisBase chart, int colorBlack, List<Runnable> undoInobtrusiveChange) {
        int legendTextColor = chart.getTextColor();
        if (Color.alpha(legendTextColor) == 0) {
            return;
        }
        undoInobtrusiveChange.add(() -> chart.setTextColor(legendTextColor));
        chart.setTextColor(colorBlack);
    }

    private static void setPaperBackground(View view, int colorWhite, List<Runnable> undoInobtrusiveChange) {
        Drawable inobtrusiveBackground = view.getBackground();
        undoInobtrusiveChange.add(() -> view.setBackground(inobtrusiveBackground));
        view.setBackgroundColor(colorWhite);
    }
}
