/*
 * Builds, styles and shows wheel-picker dialogs from the project's SinglePicker, DoublePicker,
 * TriplePicker, DateTimePicker, TimePicker and DatePicker widgets. Most methods read the current
 * text of a view, or take a string or numbers, and turn it into initial wheel indexes by exact
 * match, substring match, separator split or fixed character offsets. They then apply the shared
 * colours, with a dark-mode branch keyed on BaseActivity.getDarkModeStatus. On a pick, the
 * listener either writes a formatted string back into the view, usually in the layout the parser
 * reads, or forwards a string, indexes or switch state through a nested callback interface. No
 * state is kept between calls: each picker lives in locals captured by its listeners, and show()
 * follows all configuration, with onSinglePicker2 as the one method that rebinds a button after
 * show().
 */
package com.torritro.f.ch.bleLogger.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.DatePicker;
import com.torritro.f.ch.util.widget.DateTimePicker;
import com.torritro.f.ch.util.widget.DoublePicker;
import com.torritro.f.ch.util.widget.SinglePicker;
import com.torritro.f.ch.util.widget.TimePicker;
import com.torritro.f.ch.util.widget.TriplePicker;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds only static methods and nested callback interfaces, with no fields, so each call builds an
 * independent picker. What survives a call is the shown dialog and the view, list and listener
 * references that its callbacks captured.
 */
public class PickerUtils {
    /**
     * Two-wheel value picker that reads and writes the view directly. Parsing expects text of the
     * form first + "." + second + " " + unit. A pick writes list1 item + labelText + list2 item +
     * " " + unit, so the text round-trips only when labelText is "."; any other label produces
     * text that the next call will not split on a dot.
     */
    public static void onDoublePicker(Activity activity, TextView textView, ArrayList<String> list1,
                                      ArrayList<String> list2, String labelText, String unit) {
        // The pick callback reads list1 and list2 by the indexes it receives, so those indexes
        // only mean something while the lists keep the order they had when this picker was built.
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // getText() returns a CharSequence, so toString() is needed before the string checks
        // below.
        String text = textView.getText().toString();
        // Only text containing a dot is parsed. Empty text, or text without a dot, falls through
        // to the unit-based starting indexes below.
        if (!TextUtils.isEmpty(text) && text.contains(".")) {
            // Removes the space-plus-unit suffix, then splits on a literal dot, which the regex
            // escapes. Example: "25.3 %RH" with unit "%RH" becomes "25.3" and then ["25", "3"]. A
            // dot with nothing after it leaves the split one element long, so split[1] would
            // throw; text passed here must have characters on both sides of the dot.
            String[] split = text.replace(" " + unit, "").split("\\.");
            String text1 = split[0];
            String text2 = split[1];
            int indexNum1 = 0;
            // Linear search for the exact string. If no entry equals text1, the first wheel stays
            // at index 0 rather than at the unit-based index used for empty text.
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            // Same exact-match search over list2, again falling back to index 0 when the part
            // after the dot is not found.
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1,indexNum2);
        }else if (unit.equals("%RH")){
            picker.setSelectedIndex(50,0);
        }else if (unit.equals("\u2109")){
            picker.setSelectedIndex(321,0);
        }else {
            //number set of default value
            picker.setSelectedIndex(196,0);
        }
        // The first wheel gets no label, while labelText is given to the second wheel. It is the
        // same separator that the listener below inserts between the two picked values.
        picker.setFirstLabel(null, null);
        picker.setSecondLabel(labelText, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        // Dark mode is read from the application-wide ApplicationEx instance rather than from the
        // activity. The branch only chooses the top bar, background and title colours; wheel text
        // stays colorAccent in both themes.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // Runs on a pick and rebuilds the text. Example: indexes pointing at "25" and "3", with
        // labelText "." and unit "%RH", give "25.3 %RH", which then replaces the view's text.
        picker.setOnPickListener((index1, index2) -> {
            String text3 = list1.get(index1) + labelText + list2.get(index2) + " " + unit ;
            textView.setText(text3);
        });
        // show() follows all configuration and listener setup, so the dialog opens with these
        // settings already applied.
        picker.show();
    }

    /**
     * Single-wheel picker for CharSequence items that writes the picked item straight into the
     * view. The current text is matched by toString() equality, so a view showing a differently
     * spaced or cased form of an item finds no match.
     */
    public static void onSinglePicker(Activity activity,TextView textView, List<CharSequence> list) {
        SinglePicker<CharSequence> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // The view's current text is only used to choose the starting wheel position.
        String text = textView.getText().toString();
        // Non-empty text with no equal item skips setSelectedIndex entirely, leaving whatever
        // selection the picker starts with. Only empty text forces index 0.
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // The picked CharSequence is passed to setText as-is, so any styling spans carried by the
        // list item reach the view.
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CharSequence>() {
            @Override
            public void onItemPicked(int index, CharSequence item) {
                textView.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Single-wheel picker whose cancel button is repurposed. Its text becomes the
     * permission_customize string, and pressing it dismisses the dialog and calls
     * myCancelClickListener. A normal pick is forwarded as index and item to myPickClickListener2;
     * the view is only read for preselection and is never written here.
     */
    public static void onSinglePicker2(Activity activity, TextView textView, List<String> list, MyPickClickListener2 myPickClickListener2,
                                       MyPickClickListener4 myCancelClickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Preselection uses contains, not equals, so the first item whose text includes the
            // current view text wins. Example: view "5" against ["15 min", "5 min"] selects index
            // 0, because "15 min" contains "5". List order therefore decides ambiguous matches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().contains(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        // Outside-touch cancelling and weighted layout are switched on here, which the plain
        // single pickers above do not do.
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        // Cancel text and its dodgerblue colour differ from every other picker, because this
        // button acts as the customize action bound after show().
        picker.setCancelText(R.string.permission_customize);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.dodgerblue));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // A null myPickClickListener2 makes a pick have no effect outside the dialog,
                // since this method never writes to textView.
                if (myPickClickListener2 != null) {
                    myPickClickListener2.onPickClick(index, item);
                }
            }
        });
        picker.show();
        // The cancel button acts as a "customize" button here
        picker.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                // The dialog is dismissed before the callback runs, so the callback can open
                // another screen or dialog without this one still showing.
                if (myCancelClickListener != null) {
                    myCancelClickListener.onCancelClick();
                }
            }
        });
    }

    /**
     * Same as the CharSequence version but typed to String: exact-match preselection, no match
     * keeps the picker's initial index, empty text forces index 0, and a pick writes the item into
     * the view.
     */
    public static void onSinglePickerString(Activity activity,TextView textView, List<String> list) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                // toString() on a String returns the same value, so this is a plain equals
                // comparison.
                if (list.get(i).toString().equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textView.setText(item);
            }
        });
        picker.show();
    }


    /**
     * Single-wheel picker that writes the picked item into the view but preselects by substring,
     * so a view holding a short form finds the first item that contains it. It also enables
     * outside-touch cancelling and weighted layout.
     */
    public static void onSinglePickerTimezone(Activity activity,TextView textView, List<String> list) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                // Example: view "+1" against ["+10", "+1"] selects index 0, because "+10" is the
                // first item containing "+1". The first containing item always wins, even when an
                // exact match appears later.
                if (list.get(i).contains(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // The full item replaces the view text. The next call then searches for this full item,
        // matching it or any earlier item that contains it.
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textView.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Preselects like onSinglePickerTimezone, by substring with outside-touch cancelling. The
     * picked item is passed to myPickClickListener instead of being written to the view, so the
     * caller decides what the view shows.
     */
    public static void onPickerTimezone(Activity activity,TextView textView, List<String> list, MyPickClickListener myPickClickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().contains(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // With a null listener the pick has no effect outside the dialog.
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(item);
                }
            }
        });
        picker.show();
    }

    /**
     * Exact-match single picker that reports the picked string through MyPickClickListener and
     * leaves the view untouched; the view only supplies the preselection.
     */
    public static void onSinglePicker(Activity activity, TextView textView, List<String> list, MyPickClickListener myPickClickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                // No toString() is needed, because the list already holds String. A miss keeps the
                // picker's initial index, while empty text forces index 0.
                if (list.get(i).equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(item);
                }
            }
        });
        picker.show();
    }

    /**
     * Variant of the previous overload with caller-supplied cancel text shown at size 20, larger
     * than the 16 used for wheel text. Preselection is by exact match, and the picked item goes to
     * myPickClickListener.
     */
    public static void onSinglePicker(Activity activity, TextView textView, List<String> list, String cancelText,
                                      MyPickClickListener myPickClickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        // Uses the String form of setCancelText, unlike the resource-id calls elsewhere, so
        // cancelText is shown exactly as given.
        picker.setCancelText(cancelText);
        picker.setCancelTextSize(20);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(item);
                }
            }
        });
        picker.show();
    }

    /**
     * Exact-match single picker that forwards both index and item to MyPickClickListener2, with
     * outside-touch cancelling and weighted layout enabled. textView is never written.
     */
    public static void onSinglePicker(Activity activity, TextView textView, List<String> list,
                                      MyPickClickListener2 myPickClickListener2) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index refers to list, so a caller can look up parallel data kept in another
                // list with the same order.
                if (myPickClickListener2 != null) {
                    myPickClickListener2.onPickClick(index, item);
                }
            }
        });
        picker.show();
    }

    /**
     * EditText version that writes the pick into the field. It has no dark-mode branch:
     * backgrounds are always btn_press and no title colour is set, so it looks the same in both
     * themes.
     */
    public static void onSinglePicker(Activity activity, EditText editText, List<String> list) {
        SinglePicker<String> picker = new SinglePicker<>(activity, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // EditText.getText() returns an Editable, hence toString() before comparing with list
        // items.
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).toString().equals(text)) {
                    picker.setSelectedIndex(i);
                    break;
                }
            }
        }else {
            picker.setSelectedIndex(0);
        }
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
        picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // setText replaces whatever the field held, including anything typed by hand.
                editText.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Two-wheel picker for text of the form value + logger_hour string, a space, then value +
     * logger_minute string. Parsing removes those resource strings, while a pick writes list items
     * followed by labelText1 and labelText2. The value therefore round-trips only when the labels
     * equal the logger_hour and logger_minute strings.
     */
    public static void onDoublePickerNFC(Activity activity, TextView textView, ArrayList<String> list1, ArrayList<String> list2, String labelText1, String labelText2) {
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        // Parsing needs at least one space; otherwise both wheels start at 0.
        if (!TextUtils.isEmpty(text) && text.contains(" ")) {
            // Splits on single spaces and strips the suffix. Example: if logger_hour is "h" and
            // logger_minute is "m", then "2h 30m" gives "2" and "30". A trailing space with no
            // second token leaves the split one element long, so index 1 would throw; text with a
            // space must hold both parts.
            String text1 = text.split(" ")[0].replace(activity.getString(R.string.logger_hour),"");
            String text2 = text.split(" ")[1].replace(activity.getString(R.string.logger_minute),"");
            // Each wheel is matched independently; a part not present in its list leaves that
            // wheel at 0.
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1,indexNum2);
        }else{
            picker.setSelectedIndex(0,0);
        }
        // The labels are passed in the second argument of each label call, unlike the separator
        // labels of onDoublePicker, which use the first.
        picker.setFirstLabel(null, labelText1);
        picker.setSecondLabel(null, labelText2);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // Result text is list1 item + labelText1 + space + list2 item + labelText2, e.g. "2h 30m".
        // This is the same space-separated layout that the parse above expects.
        picker.setOnPickListener((index1, index2) -> {
            String text3 = list1.get(index1) + labelText1 + " " + list2.get(index2) + labelText2;
            textView.setText(text3);
        });
        picker.show();
    }



    /**
     * Two wheels whose pick is reported as two indexes; the view is only read. Parsing removes
     * every space and splits on labelText, which is quoted so that split matches it literally,
     * even a label such as ".". The text must continue after the label, and text without
     * labelText leaves the picker's default selection.
     */
    public static void onDoublePicker(Activity activity, TextView textView, ArrayList<String> list1, ArrayList<String> list2, String labelText, MyPickClickListener5 myPickClickListener) {
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        // With an empty labelText, contains is always true, and splitting on an empty quoted
        // pattern breaks the text into single characters. Callers must therefore pass a non-empty
        // label.
        if (!TextUtils.isEmpty(text) && text.contains(labelText)) {
            // replaceAll takes a regex, but a single space matches itself literally. Example: "12
            // : 30" with labelText ":" becomes "12:30" and then ["12", "30"]. Spaces inside list
            // items are removed too, so such items can never be matched.
            String[] split = text.replaceAll(" ", "").split(Pattern.quote(labelText));
            String text1 = split[0];
            String text2 = split[1];
            // Exact match on each side; a miss leaves that wheel at 0, while the other wheel can
            // still be found.
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1,indexNum2);
        }
        picker.setFirstLabel(null, null);
        // labelText is shown on the second wheel, the same string the parse splits on.
        picker.setSecondLabel(labelText, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                // Only indexes are reported. The caller maps them back to list1 and list2 and
                // writes any text itself.
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(index1,index2);
                }
            }
        });
        picker.show();
    }

    /**
     * Two-wheel picker that reads and writes text made of a list1 item, the 年 literal, a list2
     * item and the 月 literal. Parsing is positional: the first four characters are the first
     * value, one separator character follows, and the final character is dropped.
     */
    public static void onDoublePicker(Activity activity, TextView textView, List<String> list1, List<String> list2) {
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Example: a four-character first value, separator, one-digit second value and suffix
            // make 7 characters, so substring(5, 6) yields the digit; a two-digit second value
            // makes 8 characters, and substring(5, 7) yields both. Non-empty text shorter than 6
            // characters makes substring throw, and a first value that is not exactly four
            // characters misaligns both parts.
            String text1 = text.substring(0, 4);
            String text2 = text.substring(5, text.length() - 1);
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            // This call sits inside the non-empty branch only, so empty text leaves the picker's
            // initial selection instead of forcing index 0.
            picker.setSelectedIndex(indexNum1,indexNum2);
        }
        // Hard-coded suffix literals rather than resources, so they appear the same in every
        // locale and match what the listener writes.
        picker.setFirstLabel(null, "年");
        picker.setSecondLabel(null, "月");
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener((index1, index2) -> {
            // Builds the layout the positional parse reads back, as long as list1 items are four
            // characters long.
            String text3 = list1.get(index1) + "年" + list2.get(index2) + "月";
            textView.setText(text3);
        });
        picker.show();
    }

    /**
     * Two-wheel picker seeded from a plain string rather than a view, e.g. "08:30" split on the
     * colon. The pick is joined with ":" and passed to myPickClickListener, so output and input
     * share one format.
     */
    public static void onDoublePicker(Activity activity, String text, ArrayList<String> list1, ArrayList<String> list2,
                                      MyPickClickListener myPickClickListener) {
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // Text without a colon starts both wheels at 0. Text with a colon but nothing after it
        // splits to one element, so the [1] read would throw.
        if (!TextUtils.isEmpty(text) && text.contains(":")) {
            // Only the first two colon-separated parts are used: "08:30:15" seeds "08" and "30"
            // and ignores the rest.
            String text1 = text.split(":")[0];
            String text2 = text.split(":")[1];
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1,indexNum2);
        }else{
            picker.setSelectedIndex(0,0);
        }
        // No first-wheel label call is made here, so the first wheel keeps the picker's own label
        // settings. ":" is placed on the second wheel.
        picker.setSecondLabel(":", null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // Produces first + ":" + second, e.g. "08:30", and touches no view.
        picker.setOnPickListener((index1, index2) -> {
            String text3 = list1.get(index1) + ":" + list2.get(index2);
            if (myPickClickListener != null) {
                myPickClickListener.onPickClick(text3);
            }
        });
        picker.show();
    }

    /**
     * Year-month picker that reads and writes text of the form first + "-" + second. The first
     * four characters are the first part and everything after the fifth character is the second
     * part, so second parts of any length are read.
     */
    public static void onDoubleYearMonthPicker(Activity activity, TextView textView, List<String> list1, List<String> list2) {
        DoublePicker picker = new DoublePicker(activity, list1, list2);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Non-empty text must have at least 5 characters, or substring(5) throws. Text of
            // exactly 5 characters gives an empty second part, which matches nothing and leaves
            // that wheel at 0.
            String text1 = text.substring(0, 4);
            String text2 = text.substring(5);
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1,indexNum2);
        }
        // The wheel labels come from the year and month resources, while the written text uses
        // only "-", so the labels never appear in the view.
        picker.setFirstLabel(null, activity.getString(R.string.year));
        picker.setSecondLabel(null, activity.getString(R.string.month));
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // The written text holds just the two values and a dash, the layout the positional split
        // above reads back.
        picker.setOnPickListener((index1, index2) -> {
            String text3 = list1.get(index1) + "-" + list2.get(index2)  ;
            textView.setText(text3);
        });
        picker.show();
    }

    /**
     * Date and time picker (label information is displayed in detail from year to second).
     */
    public static void onLabelDetailDateTimePicker(Activity activity, TextView textView, final Long minDateTimeMs,
                                                   final Long maxDateTimeMs, MyPickClickListener myPickClickListener) {
        // Only an inverted pair is rejected; a single bound, or equal bounds, pass. The exception
        // is thrown before any dialog is created.
        if (minDateTimeMs != null && maxDateTimeMs != null && minDateTimeMs > maxDateTimeMs) {
            throw new IllegalArgumentException("Invalid date time range");
        }

        // Empty text is seeded from the current time in the same layout, so the fixed offsets
        // below always find their fields.
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        // Fixed-offset parse of yyyy-MM-dd HH:mm with optional :ss. Non-empty text must hold at
        // least 16 characters in that layout; text shorter than 19 characters sets the seconds to
        // 0.
        int curYear = DateUtils.trimZero(text.substring(0, 4));
        int curMonth = DateUtils.trimZero(text.substring(5, 7));
        int curDay = DateUtils.trimZero(text.substring(8, 10));
        int curHour = DateUtils.trimZero(text.substring(11, 13));
        int curMinute = DateUtils.trimZero(text.substring(14, 16));
        int curSecond = text.length() >= 19 ? DateUtils.trimZero(text.substring(17, 19)) : 0;

        // Clamp the initial value into the allowed range
        Calendar initCalendar = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so initMillis depends only on the
        // parsed values and not on the moment the Calendar was created.
        initCalendar.clear();
        // Calendar months are zero-based, hence curMonth - 1. A lenient Calendar rolls
        // out-of-range values forward, so day 32 becomes the first day of the next month.
        initCalendar.set(curYear, curMonth - 1, curDay, curHour, curMinute, curSecond);
        long initMillis = initCalendar.getTimeInMillis();
        // Clamp the seed to the bounds in epoch milliseconds. Example: a seed one hour before
        // minDateTimeMs becomes minDateTimeMs itself; with both bounds equal, the seed always
        // becomes that single instant.
        if (minDateTimeMs != null) {
            initMillis = Math.max(initMillis, minDateTimeMs);
        }
        if (maxDateTimeMs != null) {
            initMillis = Math.min(initMillis, maxDateTimeMs);
        }
        // The fields are read back after clamping so the wheel selection matches the clamped
        // instant; MONTH is zero-based again, hence + 1.
        initCalendar.setTimeInMillis(initMillis);
        curYear = initCalendar.get(Calendar.YEAR);
        curMonth = initCalendar.get(Calendar.MONTH) + 1;
        curDay = initCalendar.get(Calendar.DAY_OF_MONTH);
        curHour = initCalendar.get(Calendar.HOUR_OF_DAY);
        curMinute = initCalendar.get(Calendar.MINUTE);
        curSecond = initCalendar.get(Calendar.SECOND);

        // Default window of 100 years around the seed year: Y - 50 through Y + 49.
        int yearRangeStart = curYear - 50;
        int yearRangeEnd = curYear + 49;
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.clear();
        minCalendar.set(yearRangeStart, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.clear();
        maxCalendar.set(yearRangeEnd, Calendar.DECEMBER, 31, 23, 59, 59);
        // Given bounds replace the window edges. With only one bound, the other edge keeps its
        // window value, so setDateTimeRange below still receives both ends.
        if (minDateTimeMs != null) {
            minCalendar.setTimeInMillis(minDateTimeMs);
        }
        if (maxDateTimeMs != null) {
            maxCalendar.setTimeInMillis(maxDateTimeMs);
        }

        // The second constructor argument, 3, is the same value every DateTimePicker and
        // TimePicker in this class receives.
        DateTimePicker picker = new DateTimePicker(activity, 3);
        // With any bound, the picker gets a millisecond range and partial-date cycling is
        // disabled. Without bounds, it gets separate date and time-of-day ranges covering the
        // 100-year window and the whole day.
        if (minDateTimeMs != null || maxDateTimeMs != null) {
            picker.setDateTimeRange(minCalendar.getTimeInMillis(), maxCalendar.getTimeInMillis());
            picker.setDisablePartialDateCycle(true);
        } else {
            picker.setDateRangeStart(yearRangeStart, 1, 1);
            picker.setDateRangeEnd(yearRangeEnd, 12, 31);
            picker.setTimeRangeStart(0, 0);
            picker.setTimeRangeEnd(23, 59);
        }
        // All five labels are empty, so the wheels show bare values and the title carries the
        // combined date and time.
        picker.setLabel("", "", "", "", "");
        // setSelectedItem takes year through minute only; seconds need setShowSeconds and
        // setSelectedSecond, which follow.
        picker.setSelectedItem(curYear, curMonth, curDay, curHour, curMinute);
        picker.setShowSeconds(true);
        picker.setSelectedSecond(curSecond);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        // Reset-while-wheel is enabled only when no bound was given.
        picker.setResetWhileWheel(minDateTimeMs == null && maxDateTimeMs == null);
        picker.setContentPadding(15, 15);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorPrimary));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTextColor(activity.getResources().getColor(R.color.white));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTextColor(activity.getResources().getColor(R.color.black));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // Cycling is enabled for the wheels in general and then disabled again for the year wheel
        // alone.
        picker.setCycleDisable(false);
        picker.setYearCycleDisable(true);
        picker.setTopLineColor(activity.getResources().getColor(R.color.btn_press_color));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // clear() again so the result carries no leftover milliseconds. The seconds come
                // from picker.getSelectedSecond(), because the callback only passes year through
                // minute. Integer.parseInt throws on any wheel string that is not a plain number.
                Calendar resultCalendar = Calendar.getInstance();
                resultCalendar.clear();
                resultCalendar.set(
                        Integer.parseInt(year),
                        Integer.parseInt(month) - 1,
                        Integer.parseInt(day),
                        Integer.parseInt(hour),
                        Integer.parseInt(minute),
                        Integer.parseInt(picker.getSelectedSecond()));
                long selectedMillis = resultCalendar.getTimeInMillis();
                // Whatever combination the wheels report is pulled back into the bounds before
                // formatting, so the reported instant never lies outside minDateTimeMs and
                // maxDateTimeMs.
                if (minDateTimeMs != null) {
                    selectedMillis = Math.max(selectedMillis, minDateTimeMs);
                }
                if (maxDateTimeMs != null) {
                    selectedMillis = Math.min(selectedMillis, maxDateTimeMs);
                }
                // Formatted as yyyy-MM-dd HH:mm:ss in the default locale. The result goes only to
                // the listener; textView is read for the seed and never written.
                String selected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(selectedMillis);
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(selected);
                }
            }
        });
        // Every wheel, seconds included, rebuilds the title from the picker's current selection
        // through the shared helper; the values passed to these callbacks are not used.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                refreshLabelDetailTitle(picker);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                refreshLabelDetailTitle(picker);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                refreshLabelDetailTitle(picker);
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                refreshLabelDetailTitle(picker);
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                refreshLabelDetailTitle(picker);
            }

            @Override
            public void onSecondWheeled(int index, String second) {
                refreshLabelDetailTitle(picker);
            }
        });
        // Sets the title once before show(), so it reflects the preselected instant before any
        // wheel moves.
        updateLabelDetailPickerTitle(picker);
        picker.show();
    }


    /**
     * Hour-minute picker limited to a range given in minutes of the day.
     */
    public static void onMSPicker(Activity activity, int initHour, int initMinute, final String hourLabel, final String minuteLabel,
                                  int minTotalMins, int maxTotalMins, MyPickClickListener myPickClickListener) {
        // A negative lower bound becomes 0, and an upper bound below the lower one collapses the
        // range to that single minute.
        if (minTotalMins < 0) {
            minTotalMins = 0;
        }
        if (maxTotalMins < minTotalMins) {
            maxTotalMins = minTotalMins;
        }
        // Split minutes of the day into hour and minute. Example: min 90 and max 605 give 1:30 and
        // 10:05.
        int minHour = minTotalMins / 60;
        int minMinute = minTotalMins % 60;
        int maxHour = maxTotalMins / 60;
        int maxMinute = maxTotalMins % 60;

        ArrayList<String> firstArr = new ArrayList<>();
        // The hour wheel runs from minHour to maxHour, zero-padded below 10, so 90..605 gives "01"
        // to "10". Nothing caps the hour at 23: a maxTotalMins of 1500 gives hours up to 25.
        for (int i = minHour; i <= maxHour; i++) {
            firstArr.add(i < 10 ? "0"+i : String.valueOf(i));
        }
        ArrayList<String> secArr = new ArrayList<String>();
        // The minute wheel always lists 00 to 59. The partial first and last hours are enforced in
        // the pick callback, not by the wheel contents.
        for (int i = 0; i <= 59; i++) {
            secArr.add(i < 10 ? "0"+i : String.valueOf(i));
        }

        // The initial value is clamped in total minutes. Example: 0:45 with a minimum of 90
        // becomes 90.
        int initTotalMins = initHour * 60 + initMinute;
        if (initTotalMins < minTotalMins) {
            initTotalMins = minTotalMins;
        }
        if (initTotalMins > maxTotalMins) {
            initTotalMins = maxTotalMins;
        }
        // Offset of the initial hour within the hour wheel; with a clamped 90 and minHour 1, the
        // offset is 0 and the minute index is 30. The guards that follow keep the index inside
        // firstArr.
        int initHourOffset = initTotalMins / 60 - minHour;
        int initMinuteValue = initTotalMins % 60;
        if (initHourOffset < 0) {
            initHourOffset = 0;
        }
        if (initHourOffset >= firstArr.size()) {
            initHourOffset = firstArr.size() - 1;
        }

        DoublePicker picker = new DoublePicker(activity,firstArr, secArr);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        picker.setFirstLabel(null, hourLabel);
        picker.setSecondLabel(null, minuteLabel);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        // The selection is set after the wheels and styling are in place. The minute index equals
        // the minute value, because the minute wheel starts at 00.
        picker.setSelectedIndex(initHourOffset, initMinuteValue);

        // Copies into final locals, because minTotalMins and maxTotalMins are reassigned above and
        // so cannot be captured by the lambda directly.
        final int finalMinTotalMins = minTotalMins;
        final int finalMaxTotalMins = maxTotalMins;
        final int finalMinHour = minHour;
        final int finalMinMinute = minMinute;
        final int finalMaxHour = maxHour;
        final int finalMaxMinute = maxMinute;
        picker.setOnPickListener((index1, index2) -> {
            // The hour index maps back by adding minHour; the minute index is the minute value
            // itself.
            int resultHour = finalMinHour + index1;
            int resultMinute = index2;
            // Edge clamps for the first and last hour. Example with 90..605: picking "01" with
            // minute 10 gives 1:10, which is raised to 1:30; picking "10" with minute 45 gives
            // 10:45, which is lowered to 10:05.
            if (resultHour == finalMinHour && resultMinute < finalMinMinute) {
                resultMinute = finalMinMinute;
            }
            if (resultHour == finalMaxHour && resultMinute > finalMaxMinute) {
                resultMinute = finalMaxMinute;
            }
            // Whole-range clamp in total minutes, a second guard that returns a bound whenever the
            // result still falls outside the range.
            int totalMins = resultHour * 60 + resultMinute;
            if (totalMins < finalMinTotalMins) {
                resultHour = finalMinTotalMins / 60;
                resultMinute = finalMinTotalMins % 60;
            } else if (totalMins > finalMaxTotalMins) {
                resultHour = finalMaxTotalMins / 60;
                resultMinute = finalMaxTotalMins % 60;
            }
            if (myPickClickListener != null) {
                // Output uses the unpadded ints, so the result reads "1" + hourLabel + " " + "30"
                // + minuteLabel even though the wheel showed "01".
                myPickClickListener.onPickClick(resultHour + hourLabel + " " + resultMinute + minuteLabel);
            }
        });
        picker.show();
    }





    /**
     * Three-wheel picker seeded from three given strings. It reports only indexes through
     * MyPickClickListener6 and reads or writes no view.
     */
    public static void onTriplePicker(Activity activity, String text1, String text2, String text3, List<String> list1, List<String> list2, List<String> list3,
                                      String label1, String label2, String label3, MyPickClickListener6 myPickClickListener) {
        TriplePicker picker = new TriplePicker(activity, list1, list2, list3);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // Each wheel is matched independently by exact string; a miss puts that wheel at 0.
        int indexNum1 = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(text1)) {
                indexNum1 = i;
                break;
            }
        }
        int indexNum2 = 0;
        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).equals(text2)) {
                indexNum2 = i;
                break;
            }
        }
        int indexNum3 = 0;
        for (int i = 0; i < list3.size(); i++) {
            if (list3.get(i).equals(text3)) {
                indexNum3 = i;
                break;
            }
        }
        // All three indexes are always set, so every wheel starts at a match or at 0.
        picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        picker.setFirstLabel(label1, null);
        picker.setSecondLabel(label2, null);
        picker.setThirdLabel(label3, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        // The cancel button is hidden in this overload, leaving the submit button as the visible
        // action.
        picker.setCancelVisible(false);
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSwitchCompatTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                // The indexes refer to list1, list2 and list3 in that order.
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(index1,index2,index3);
                }
            }
        });
        picker.show();
    }



    /**
     * Three-wheel picker over one shared list, seeded from three views. It reports the switch
     * state plus three indexes through MyPickClickListener3, and adds per-wheel titles from
     * push_time_1 to push_time_3 and a visible switch that starts at status. The views are only
     * read.
     */
    public static void onTriplePicker(Activity activity, TextView textView1, TextView textView2, TextView textView3, List<String> list, String labelText, String labelSwitchText, boolean status, MyPickClickListener3 myPickClickListener) {
        // The same list backs all three wheels, so every returned index refers to list.
        TriplePicker picker = new TriplePicker(activity, list, list, list);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text1 = textView1.getText().toString();
        String text2 = textView2.getText().toString();
        String text3 = textView3.getText().toString();
        // Each view's text is matched separately; a view whose text is absent from list leaves its
        // wheel at 0.
        int indexNum1 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(text1)) {
                indexNum1 = i;
                break;
            }
        }
        int indexNum2 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(text2)) {
                indexNum2 = i;
                break;
            }
        }
        int indexNum3 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(text3)) {
                indexNum3 = i;
                break;
            }
        }
        picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        picker.setShowTitle(true);
        picker.setFirstTitle(activity.getString(R.string.push_time_1));
        picker.setSecondTitle(activity.getString(R.string.push_time_2));
        picker.setThirdTitle(activity.getString(R.string.push_time_3));
        // The same labelText is used on every wheel.
        picker.setFirstLabel(labelText, null);
        picker.setSecondLabel(labelText, null);
        picker.setThirdLabel(labelText, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCancelVisible(false);
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        // The switch is shown with labelSwitchText and starts at status; its state is read only
        // when a pick happens.
        picker.setSwitchVisible(true);
        picker.setSwitchCompatText(labelSwitchText);
        picker.setSwitchCompatStatus(status);
        picker.setSwitchCompatTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                if (myPickClickListener != null) {
                    // isChecked() is read at pick time, so toggles made before confirming are
                    // included in the report.
                    myPickClickListener.onPickClick(picker.getSwitchCompat().isChecked(),index1,index2,index3);
                }
            }
        });
        picker.show();
    }

    /**
     * Three-wheel picker for text of value + logger_hour string, value + logger_minute string and
     * value + logger_second string, separated by single spaces. A pick writes list items with
     * label1, label2 and label3, so the text round-trips only when those labels equal the logger
     * strings.
     */
    public static void onTriplePicker(Activity activity, TextView textView, ArrayList<String> list1, ArrayList<String> list2,
                                      ArrayList<String> list3, String label1, String label2, String label3) {
        TriplePicker picker = new TriplePicker(activity, list1, list2, list3);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        // One space is enough to enter this branch, but three tokens are read. The text must
        // therefore hold all three space-separated parts, or the index 2 read throws.
        if (!TextUtils.isEmpty(text) && text.contains(" ")) {
            // Each token has its resource suffix removed. Example: if the three strings are "h",
            // "m" and "s", then "1h 20m 5s" gives "1", "20" and "5".
            String text1 = text.split(" ")[0].replace(activity.getString(R.string.logger_hour),"");
            String text2 = text.split(" ")[1].replace(activity.getString(R.string.logger_minute),"");
            String text3 = text.split(" ")[2].replace(activity.getString(R.string.logger_second),"");
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            int indexNum3 = 0;
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).equals(text3)) {
                    indexNum3 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        }else{
            // Empty text, or text without a space, starts all three wheels at 0.
            picker.setSelectedIndex(0, 0, 0);
        }
        picker.setFirstLabel(label1, null);
        picker.setSecondLabel(label2, null);
        picker.setThirdLabel(label3, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                // Written as item + label for each wheel, joined by single spaces, which is the
                // layout the parse above expects.
                String text4 = list1.get(index1) + label1 + " " + list2.get(index2) + label2
                        + " " + list3.get(index3) + label3;
                textView.setText(text4);
            }
        });
        picker.show();
    }

    /**
     * Same parsing and result format as the previous overload, but the built string goes to
     * myPickClickListener and the view is not written.
     */
    public static void onTriplePicker(Activity activity, TextView textView, ArrayList<String> list1, ArrayList<String> list2,
                                      ArrayList<String> list3, String label1, String label2, String label3,
                                      MyPickClickListener myPickClickListener) {
        TriplePicker picker = new TriplePicker(activity, list1, list2, list3);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text) && text.contains(" ")) {
            String text1 = text.split(" ")[0].replace(activity.getString(R.string.logger_hour),"");
            String text2 = text.split(" ")[1].replace(activity.getString(R.string.logger_minute),"");
            String text3 = text.split(" ")[2].replace(activity.getString(R.string.logger_second),"");
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            int indexNum3 = 0;
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).equals(text3)) {
                    indexNum3 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        }else{
            picker.setSelectedIndex(0, 0, 0);
        }
        picker.setFirstLabel(label1, null);
        picker.setSecondLabel(label2, null);
        picker.setThirdLabel(label3, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                String text4 = list1.get(index1) + label1 + " " + list2.get(index2) + label2
                        + " " + list3.get(index3) + label3;
                // With a null listener the pick has no effect outside the dialog.
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(text4);
                }
            }
        });
        picker.show();
    }

    /**
     * Signed value picker: sign, integer part and decimal part followed by a unit.
     */
    public static void onTriplePicker2(Activity activity, TextView textView, ArrayList<String> list1, ArrayList<String> list2,
                                       ArrayList<String> list3, String unit) {
        TriplePicker picker = new TriplePicker(activity, list1, list2, list3);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        // Only text containing a dot is parsed; otherwise all wheels start at index 0, which is
        // the positive-sign position.
        if (!TextUtils.isEmpty(text) && text.contains(".")) {
            // The unit is removed wherever it appears, then surrounding spaces are trimmed.
            String textClear = text.replace(unit, "").trim();
            int indexNum1;
            // Sign handling assumes list1 holds the positive sign at index 0 and the negative sign
            // at index 1. Example: "-12.5" selects index 1 and leaves "12.5"; "+12.5" and "12.5"
            // both select index 0 and leave "12.5".
            if (textClear.contains("-")) {
                textClear = textClear.replace("-", "");
                indexNum1 = 1;
            } else {
                if (textClear.contains("+")) {
                    textClear = textClear.replace("+", "");
                }
                indexNum1 = 0;
            }
            // Splits on the literal dot and also strips the logger_minute and logger_second
            // strings if present. A dot with nothing after it gives a one-element array, so the
            // [1] read would throw.
            String text2 = textClear.split("\\.")[0].replace(activity.getString(R.string.logger_minute),"");
            String text3 = textClear.split("\\.")[1].replace(activity.getString(R.string.logger_second),"");
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            int indexNum3 = 0;
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).equals(text3)) {
                    indexNum3 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        }else{
            picker.setSelectedIndex(0, 0, 0);
        }
        picker.setFirstLabel(null, null);
        // A "." label on the second wheel, matching the dot the listener inserts after the integer
        // part.
        picker.setSecondLabel(".", null);
        picker.setThirdLabel(null, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                // Result is sign + integer + "." + decimal + " " + unit. Example: with list1 ["+",
                // "-"], indexes 1, "12" and "5" give "-12.5 " + unit; a positive pick gives "+12.5
                // " + unit, which the parse strips back to index 0.
                String text4 = list1.get(index1) + list2.get(index2) + "." + list3.get(index3) + " " + unit;
                textView.setText(text4);
            }
        });
        picker.show();
    }

    /**
     * Day-hour-minute picker for text of value + logger_day, value + logger_hour and value +
     * logger_minute, separated by spaces and written back with label1 to label3. It uses
     * colorPrimary for every colour and checks dark mode on the activity instead of the
     * application instance.
     */
    public static void onTriplePickerNFC(Activity activity, TextView textView, List<String> list1, List<String> list2,
                                         List<String> list3, String label1, String label2, String label3) {
        TriplePicker picker = new TriplePicker(activity, list1, list2, list3);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = textView.getText().toString();
        // The branch needs one space but reads three tokens, so the text must hold all three
        // parts, or the index 2 read throws.
        if (!TextUtils.isEmpty(text) && text.contains(" ")) {
            String text1 = text.split(" ")[0].replace(activity.getString(R.string.logger_day),"");
            String text2 = text.split(" ")[1].replace(activity.getString(R.string.logger_hour),"");
            String text3 = text.split(" ")[2].replace(activity.getString(R.string.logger_minute),"");
            int indexNum1 = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).equals(text1)) {
                    indexNum1 = i;
                    break;
                }
            }
            int indexNum2 = 0;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).equals(text2)) {
                    indexNum2 = i;
                    break;
                }
            }
            int indexNum3 = 0;
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).equals(text3)) {
                    indexNum3 = i;
                    break;
                }
            }
            picker.setSelectedIndex(indexNum1, indexNum2, indexNum3);
        }else{
            picker.setSelectedIndex(0, 0, 0);
        }
        picker.setFirstLabel(label1, null);
        picker.setSecondLabel(label2, null);
        picker.setThirdLabel(label3, null);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorPrimary));
        // Dark mode is read from the activity context here, not from ApplicationEx.getInstance()
        // as elsewhere.
        if (BaseActivity.getDarkModeStatus(activity)){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnPickListener(new TriplePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2, int index3) {
                // At most 7 days: with 7 days selected, hours and minutes must be zero
                if (index1 == 7 && (index2 > 0 || index3 > 0)) {
                    Toast.makeText(activity,
                            "\u8d85\u51fa\u8303\u56f4\uff0c\u6700\u5927\u5141\u8bb8\u8bbe\u7f6e7\u5929\uff01", Toast.LENGTH_SHORT).show();
                    return;
                }
                String text4 = list1.get(index1) + label1 + " " + list2.get(index2) + label2
                        + " " + list3.get(index3) + label3;
                textView.setText(text4);
            }
        });
        picker.show();
    }

    /**
     * Year-to-minute picker that writes yyyy-MM-dd HH:mm:00 into the view. Seconds in the text are
     * ignored on input and always written as 00.
     */
    public static void onDateTimePicker3(Activity activity, TextView textView) {
        String text = textView.getText().toString();
        // Empty text is seeded from now, so the fixed offsets below find their fields. Non-empty
        // text must have at least 16 characters in yyyy-MM-dd HH:mm layout.
        if (TextUtils.isEmpty(text)) {
            text = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        int textYear = DateUtils.trimZero(text.substring(0, 4));
        int textMonth = DateUtils.trimZero(text.substring(5, 7));
        int textDay = DateUtils.trimZero(text.substring(8, 10));
        int textHour = DateUtils.trimZero(text.substring(11, 13));
        int textMinute = DateUtils.trimZero(text.substring(14, 16));
        DateTimePicker picker = new DateTimePicker(activity, 3);
        // Selectable dates span five years either side of the seed year, from the start of Y - 5
        // to the end of Y + 5, with the whole day for time.
        picker.setDateRangeStart(textYear - 5, 1, 1);
        picker.setDateRangeEnd(textYear + 5, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        // The wheel labels are empty; the title set by the wheel listener shows the combined value
        // instead.
        picker.setLabel("", "", "", "", "");
        picker.setSelectedItem(textYear, textMonth, textDay, textHour, textMinute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTextColor(activity.getResources().getColor(R.color.white));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTextColor(activity.getResources().getColor(R.color.black));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.btn_press_color));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Seconds are fixed to "00"; the other parts are the picker's strings as passed.
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00";
                textView.setText(text);
            }
        });
        // Each wheel refreshes the title with year-month-day hour:minute. The moved wheel's value
        // comes from the callback argument and the others from the picker's current selection;
        // this title has no seconds.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + month
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + day
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + hour
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Year-to-minute picker whose selectable dates start at today and end at the close of the seed
     * year + 5. It writes yyyy-MM-dd HH:mm into the view.
     */
    public static void onDateTimePicker2(Activity activity, TextView textView) {
        // There is no empty check: the view text must already hold at least 16 characters in
        // yyyy-MM-dd HH:mm layout, or substring throws.
        String text = textView.getText().toString();
        // The selectable range starts today
        String todayDateTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm");
        // Today's year, month and day become the start of the date range.
        int todayYear = DateUtils.trimZero(todayDateTime.substring(0, 4));
        int todayMonth = DateUtils.trimZero(todayDateTime.substring(5, 7));
        int todayDay = DateUtils.trimZero(todayDateTime.substring(8, 10));
        int todayHour = DateUtils.trimZero(todayDateTime.substring(11, 13));
        int todayMinute = DateUtils.trimZero(todayDateTime.substring(14, 16));
        int textYear = DateUtils.trimZero(text.substring(0, 4));
        int textMonth = DateUtils.trimZero(text.substring(5, 7));
        int textDay = DateUtils.trimZero(text.substring(8, 10));
        int textHour = DateUtils.trimZero(text.substring(11, 13));
        int textMinute = DateUtils.trimZero(text.substring(14, 16));
        DateTimePicker picker = new DateTimePicker(activity, 3);
        picker.setDateRangeStart(todayYear, todayMonth, todayDay);
        // The end depends on the text's year, not today's, so a seed far in the future moves the
        // end further out.
        picker.setDateRangeEnd(textYear + 5, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setLabel("", "", "", "", "");
        // The seed is selected as parsed; it is not moved into the range here.
        picker.setSelectedItem(textYear, textMonth, textDay, textHour, textMinute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTextColor(activity.getResources().getColor(R.color.white));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTextColor(activity.getResources().getColor(R.color.black));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.btn_press_color));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Output has no seconds, unlike onDateTimePicker3.
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                textView.setText(text);
            }
        });
        // Each wheel rebuilds the year-month-day hour:minute title, using the callback argument
        // for the wheel that moved.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + month
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + day
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + hour
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + minute);
            }
        });
        picker.show();
    }


    /**
     * Year-to-minute picker like onDateTimePicker3 but writes yyyy-MM-dd HH:mm with no seconds.
     * Empty text is seeded from now, and the range is five years either side of the seed year.
     */
    public static void onDateTimePicker(Activity activity, TextView textView) {
        String text = textView.getText().toString();
        // The fallback keeps the fixed offsets below valid; non-empty text must have at least 16
        // characters in yyyy-MM-dd HH:mm layout.
        if (TextUtils.isEmpty(text)) {
            text = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        int textYear = DateUtils.trimZero(text.substring(0, 4));
        int textMonth = DateUtils.trimZero(text.substring(5, 7));
        int textDay = DateUtils.trimZero(text.substring(8, 10));
        int textHour = DateUtils.trimZero(text.substring(11, 13));
        int textMinute = DateUtils.trimZero(text.substring(14, 16));
        DateTimePicker picker = new DateTimePicker(activity, 3);
        picker.setDateRangeStart(textYear - 5, 1, 1);
        picker.setDateRangeEnd(textYear + 5, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setLabel("", "", "", "", "");
        picker.setSelectedItem(textYear, textMonth, textDay, textHour, textMinute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTextColor(activity.getResources().getColor(R.color.white));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTextColor(activity.getResources().getColor(R.color.black));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.btn_press_color));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the picker's strings with "-", a space and ":", the same offsets the parse
                // above reads.
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                textView.setText(text);
            }
        });
        // The title tracks the wheels exactly as in onDateTimePicker3, without seconds.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + month
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + day
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + hour
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Same range and title behaviour as the view-writing onDateTimePicker, but uses colorPrimary
     * for buttons and divider. It passes yyyy-MM-dd HH:mm to myPickClickListener instead of
     * writing the view.
     */
    public static void onDateTimePicker(Activity activity, TextView textView, final MyPickClickListener myPickClickListener) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        int textYear = DateUtils.trimZero(text.substring(0, 4));
        int textMonth = DateUtils.trimZero(text.substring(5, 7));
        int textDay = DateUtils.trimZero(text.substring(8, 10));
        int textHour = DateUtils.trimZero(text.substring(11, 13));
        int textMinute = DateUtils.trimZero(text.substring(14, 16));
        DateTimePicker picker = new DateTimePicker(activity, 3);
        picker.setDateRangeStart(textYear - 5, 1, 1);
        picker.setDateRangeEnd(textYear + 5, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setLabel("", "", "", "", "");
        picker.setSelectedItem(textYear, textMonth, textDay, textHour, textMinute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorPrimary));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTextColor(activity.getResources().getColor(R.color.white));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTextColor(activity.getResources().getColor(R.color.black));
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.btn_press_color));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Built from the picker's strings with no seconds; a null listener drops the pick.
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(text);
                }
            }
        });
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + month
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + day
                        + " " + picker.getSelectedHour()
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + hour
                        + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear()
                        + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour()
                        + ":" + minute);
            }
        });
        picker.show();
    }

    // Hour-minute picker with localized hour and minute labels
    public static void onTimePicker(Activity activity, int hour, int minute, MyPickClickListener myPickClickListener) {
        // No setRangeStart or setRangeEnd call is made here, unlike the other TimePicker
        // overloads.
        TimePicker picker = new TimePicker(activity, 3);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        // The labels come from the hour and minute resources, and the callback below reuses the
        // same strings, so the result matches the wheels.
        picker.setLabel(activity.getString(R.string.hour), activity.getString(R.string.minute));
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        // In this overload the dark branch also sets the wheel text to white or black; the other
        // time pickers keep colorAccent.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
            picker.setTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
            picker.setTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    // Result is hour + space + hour label + space + minute + space + minute label,
                    // with spaces around the labels, unlike the label1/label2 overloads.
                    myPickClickListener.onPickClick(hour + " " + activity.getString(R.string.hour) + " " + minute + " "
                            + activity.getString(R.string.minute));
                }
            }
        });
        picker.show();
    }

    // Hour-minute picker over a full day
    public static void onTimePicker(Activity activity, int hour, int minute, String label1, String label2, MyPickClickListener myPickClickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        // Full-day range, 00:00 to 23:59, with caller labels; the report is hour + label1 + " " +
        // minute + label2.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setLabel(label1, label2);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(hour + label1 + " " + minute + label2);
                }
            }
        });
        picker.show();
    }

    // Hour-minute picker from 00:minMinute to 23:59
    public static void onTimePicker(Activity activity, int hour, int minute, String label1, String label2, int minMinute, MyPickClickListener myPickClickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        // The range starts at minute minMinute of hour 0, so minutes of hour 0 before it are
        // outside the range.
        picker.setRangeStart(0, minMinute);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setLabel(label1, label2);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(hour + label1 + " " + minute + label2);
                }
            }
        });
        picker.show();
    }

    // Hour-minute picker from 00:minMinute to maxHour:00, without cycling
    public static void onTimePicker(Activity activity, int hour, int minute, String label1, String label2, int minMinute, int maxHour,
                                    MyPickClickListener myPickClickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        picker.setRangeStart(0, minMinute);
        // The range ends exactly at maxHour:00.
        picker.setRangeEnd(maxHour, 0);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setLabel(label1, label2);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        // This is the only TimePicker overload in this class with wheel cycling disabled.
        picker.setCycleDisable(true);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(hour + label1 + " " + minute + label2);
                }
            }
        });
        picker.show();
    }

    // Hour-minute picker over a full day
    public static void onTimePicker17N(Activity activity, int hour, int minute, String label1, String label2, MyPickClickListener myPickClickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        // Configured like the full-day onTimePicker overload with labels: 00:00 to 23:59, cycling
        // on, and a report of hour + label1 + " " + minute + label2.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23,59);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setLabel(label1, label2);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(hour + label1 + " " + minute + label2);
                }
            }
        });
        picker.show();
    }


    // Hour-minute picker from 00:01 to 18:00
    public static void onTimePicker2(Activity activity, int hour, int minute, String label1, String label2, MyPickClickListener myPickClickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        // Fixed range 00:01 to 18:00. The hour and minute given are passed to setSelectedItem
        // unchanged, without being checked against this range here.
        picker.setRangeStart(0, 1);
        picker.setRangeEnd(18,0);
        picker.setSelectedItem(hour, minute);
        picker.setTextSize(16);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setResetWhileWheel(true);
        picker.setContentPadding(15, 15);
        picker.setShowTitle(false);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setLabel(label1, label2);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setCycleDisable(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(activity.getResources().getColor(R.color.black));
        }
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (myPickClickListener != null) {
                    myPickClickListener.onPickClick(hour + label1 + " " + minute + label2);
                }
            }
        });
        picker.show();
    }

    /**
     * Year-week picker
     */
    public static void onYearWeekPicker(Activity mActivity, TextView infoEdit) {
        // Eleven years centred on the device's current year, Y - 5 to Y + 5; index 0 is Y - 5.
        List<String> yearList = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = currentYear - 5; i <= currentYear + 5; i++) {
            yearList.add(String.valueOf(i));
        }
        List<String> weekList = new ArrayList<>();
        // Always 53 week entries, with index i holding week i + 1, whatever the year.
        for (int i = 1; i <= 53; i++) {
            weekList.add(String.valueOf(i));
        }

        DoublePicker picker = new DoublePicker(mActivity,yearList, weekList);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        String text = infoEdit.getText().toString();
        // Both start at index 0. They seed the title and the wheel listener state even when the
        // text does not parse.
        int defaultYear =0;
        int defaultWeek  =0;
        if (!TextUtils.isEmpty(text)) {
            // Expects text such as year + "-" + week + "周": the dash must follow at least one
            // character and the week suffix must come after the dash. Otherwise no selection is
            // set.
            int dashIndex = text.indexOf("-");
            int weekIndex = text.indexOf("周");
            if(dashIndex>0&& weekIndex>dashIndex) {
                String yearText = text.substring(0,dashIndex);
                String weekText = text.substring(dashIndex+1, weekIndex);
                // A year outside the eleven-year list leaves index 0.
                for (int i = 0; i < yearList.size(); i++) {
                    if (yearList.get(i).equals(yearText)) {
                        defaultYear = i;
                        break;
                    }
                }
                try {
                    // Converts the week number to an index with clamping: "10" gives 9, "0" gives
                    // 0 and "60" gives 52. A non-numeric week throws before defaultWeek changes,
                    // so it stays 0.
                    int weekValue = Integer.parseInt(weekText);
                    defaultWeek = weekValue - 1;
                    if (defaultWeek < 0) {
                        defaultWeek = 0;
                    }
                    if (defaultWeek >= weekList.size()) {
                        defaultWeek = weekList.size() - 1;
                    }
                } catch (NumberFormatException e) {
                    // Keep the first week
                }
                // The selection is applied only when both separators were found in order.
                picker.setSelectedIndex(defaultYear,defaultWeek);
            }
        }
        picker.setFirstLabel(null, "年");
        picker.setSecondLabel(null, "周");
        picker.setLabelTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(mActivity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(mActivity.getResources().getColor(R.color.colorAccent));
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            picker.setTopBackgroundColor(mActivity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(mActivity.getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(mActivity.getResources().getColor(R.color.white));
        }else {
            picker.setTopBackgroundColor(mActivity.getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(mActivity.getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(mActivity.getResources().getColor(R.color.black));
        }
        // One-element arrays let the anonymous listener update the current year and week indexes,
        // since captured locals must be effectively final.
        int[] selYear = {defaultYear};
        int[] selWeek = {defaultWeek};
        picker.setOnWheelListener(new DoublePicker.OnWheelListener() {
            @Override
            public void onFirstWheeled(int index, String yearStr) {
                // Each wheel stores its own new index, then recomputes the title with the other
                // wheel's last stored index.
                selYear[0] = index;
                refreshWeekDateTitle(picker, yearList.get(index), weekList.get(selWeek[0]));
            }

            @Override
            public void onSecondWheeled(int index, String weekStr) {
                selWeek[0] = index;
                refreshWeekDateTitle(picker, yearList.get(selYear[0]), weekList.get(selWeek[0]));
            }
        });
        // The initial title comes from the starting indexes and is set before show(), so the
        // week's date range is visible at once.
        updateWeekDateTitle(picker, yearList.get(selYear[0]), weekList.get(selWeek[0]));
        picker.setOnPickListener((yearIndex, weekIndex) -> {
            // Writes year + "-" + week + "周", the same layout the parse above reads.
            String text1 = yearList.get(yearIndex) + "-" + weekList.get(weekIndex) + "周";
            infoEdit.setText(text1);
        });
        picker.show();

    }


    /**
     * Refresh label detail: date time information, that is, year-month-day hour: min:sec combination picker title.
     */
    public static void refreshLabelDetailTitle(DateTimePicker picker) {
        // Public entry used by the wheel listeners; it only delegates to the private title
        // builder.
        updateLabelDetailPickerTitle(picker);
    }

    /**
     * Set time picker label detail title: date time information (yyyy-MM-dd HH:mm:ss).
     */
    private static void updateLabelDetailPickerTitle(DateTimePicker picker) {
        // Joins the picker's current year, month, day, hour, minute and second strings as given,
        // so any padding follows the picker.
        picker.setTitleText(picker.getSelectedYear()
                + "-" + picker.getSelectedMonth()
                + "-" + picker.getSelectedDay()
                + " " + picker.getSelectedHour()
                + ":" + picker.getSelectedMinute()
                + ":" + picker.getSelectedSecond());
    }

    /**
     * Year-week combination picker title
     */
    public static void refreshWeekDateTitle(DoublePicker picker, String yearStr, String weekStr) {
        // Public entry used by the year-week listeners; it only delegates to the private builder.
        updateWeekDateTitle(picker, yearStr, weekStr);
    }

    /**
     * Builds a start~end title, both yyyy-MM-dd, for the given year and week number. The title is
     * left unchanged on null arguments or strings that are not numbers.
     */
    private static void updateWeekDateTitle(DoublePicker picker, String yearStr, String weekStr) {
        // The null guard covers the picker and both strings.
        if (picker == null || yearStr == null || weekStr == null) {
            return;
        }
        try {
            int year = Integer.parseInt(yearStr);
            int week = Integer.parseInt(weekStr);
            // ISO weeks: week 1 contains January 4th; step back to the Monday of that week.
            Calendar calendar = Calendar.getInstance();
            // Monday as first day and a four-day minimum follow the ISO week rules for this
            // Calendar; the start date itself comes from the manual offset below.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setMinimalDaysInFirstWeek(4);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            // Only year, month and day are set; the time of day stays at the current time, which
            // the date-only format below ignores.
            calendar.set(Calendar.DAY_OF_MONTH, 4);
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 gives days since
            // Monday: Monday 2 gives 0, Thursday 5 gives 3 and Sunday 1 gives 6. Subtracting it
            // moves back to the Monday of the week containing January 4th.
            int weekdayOffset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            calendar.add(Calendar.DAY_OF_MONTH, -weekdayOffset);
            // Moves forward week - 1 whole weeks. Example: if January 4th is a Thursday, week 10
            // starts 3 days before it plus 63 days, and ends 6 days after that.
            calendar.add(Calendar.WEEK_OF_YEAR, week - 1);
            String start = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
            // The end is six days after the start, closing the Monday-to-Sunday week.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
            picker.setTitleText(start + "~" + end);
        } catch (NumberFormatException e) {
            // Ignore invalid format and keep original title.
        }
    }

    /**
     * Date picker: year-month-day
     */
    public static void onDatePicker(Activity activity, TextView textView) {
        // There is no empty check: the text must already start with yyyy-MM-dd, at least 10
        // characters, or substring throws.
        String text = textView.getText().toString();
        int textYear = DateUtils.trimZero(text.substring(0, 4));
        int textMonth = DateUtils.trimZero(text.substring(5, 7));
        int textDay = DateUtils.trimZero(text.substring(8, 10));
        // Plain date picker with no dark-mode branch; backgrounds are always btn_press.
        DatePicker picker = new DatePicker(activity);
        picker.setLabel(activity.getString(R.string.year), activity.getString(R.string.month), activity.getString(R.string.day));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10.0F));
        // The range is five years either side of the text's year; the end is set before the start
        // here, the opposite order to the date-time pickers.
        picker.setRangeEnd(textYear + 5, 12, 31);
        picker.setRangeStart(textYear -5, 1, 1);
        picker.setSelectedItem(textYear, textMonth, textDay);
        picker.setResetWhileWheel(true);
        picker.setLabelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.btn_press));
        picker.setBackgroundColor(activity.getResources().getColor(R.color.btn_press));
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setShowTitle(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Written as year-month-day using the picker's strings, the same offsets the parse
                // above reads.
                String dateText = year + "-" + month + "-" + day;
                textView.setText(dateText);
            }
        });
        // Each wheel update rebuilds year-month-day, taking the moved wheel's value from the
        // callback argument.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Text result callback used by most overloads. It receives a formatted string such as a picked
     * item, a date-time, or an hour and minute with labels.
     */
    public interface MyPickClickListener {
        void onPickClick(String text);
    }

    /**
     * Index pair from the two-wheel onDoublePicker that splits on labelText.
     */
    public interface MyPickClickListener5 {
        void onPickClick(int index1, int index2);
    }

    /**
     * Switch state at pick time plus three indexes into the shared list of the three-view
     * onTriplePicker.
     */
    public interface MyPickClickListener3 {
        void onPickClick(boolean switchChecked, int index1, int index2, int index3);
    }

    /**
     * Three indexes from the onTriplePicker seeded with strings; they index list1, list2 and
     * list3.
     */
    public interface MyPickClickListener6 {
        void onPickClick(int index1, int index2, int index3);
    }

    /**
     * Index and item from onSinglePicker2 and from the onSinglePicker overload that takes this
     * interface.
     */
    public interface MyPickClickListener2 {
        void onPickClick(int index, String item);
    }

    /**
     * Called by onSinglePicker2 after the dialog has been dismissed from its repurposed cancel
     * button.
     */
    public interface MyPickClickListener4 {
        void onCancelClick();
    }

}
