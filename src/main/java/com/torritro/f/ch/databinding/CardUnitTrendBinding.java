/*
 * Binds the card_unit_trend layout to typed references: it inflates that layout, or takes a root
 * that is already inflated, finds 38 required child views by resource ID and keeps each one in a
 * public final field so callers can reach it without repeated lookups. The root LinearLayout is
 * held twice, once as rootView and once as cardUnitTrend. Both inflate overloads inflate without
 * attaching, add the root to parent if asked, and then call bind. bind is the only caller of the
 * private constructor, and a missing view makes it throw a NullPointerException that names the
 * view's resource, so a binding it returns holds no null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps the views it found when bind ran; it does not follow views that are later removed
 * from the root or replaced in it.
 */
public final class CardUnitTrendBinding implements ViewBinding {
    /**
     * getRoot returns this root, and cardUnitTrend holds the same object, because bind casts
     * rootView to LinearLayout for both.
     */
    private final LinearLayout rootView;

    public final TextView btnFilterAll;

    public final TextView btnFilterRunning;

    public final TextView btnFilterStopped;

    /**
     * This is not a looked-up child: bind stores the root view itself here, so this field and
     * getRoot() return the same LinearLayout.
     */
    public final LinearLayout cardUnitTrend;

    public final FrameLayout flTableBorder;

    public final HorizontalScrollView hsvUnitTable;

    public final LinearLayout llDetailCardTitle;

    public final LinearLayout llDetailContent;

    /**
     * The five detail rows each pair a label TextView with a value TextView among the fields
     * below, and bind requires every row, label and value, so removing any of them from the layout
     * makes bind throw.
     */
    public final LinearLayout llDetailCurrentDurationRow;

    public final LinearLayout llDetailOpenTimeRow;

    public final LinearLayout llDetailStatusRow;

    public final LinearLayout llDetailSwitchCountRow;

    public final LinearLayout llDetailTotalDurationRow;

    public final LinearLayout llFilterTabs;

    public final LinearLayout llTitleUnitTrend;

    public final LinearLayout llUnitDetailCard;

    public final LinearLayout llUnitHeader;

    public final RecyclerView rvUnitStatusList;

    public final SeekBar sbUnitTable;

    public final TextView tvDetailClose;

    public final TextView tvDetailCurrentDurationLabel;

    public final TextView tvDetailCurrentDurationValue;

    public final TextView tvDetailLoadName;

    public final TextView tvDetailOpenTimeLabel;

    public final TextView tvDetailOpenTimeValue;

    public final TextView tvDetailStatusLabel;

    public final TextView tvDetailStatusValue;

    public final TextView tvDetailSwitchCountLabel;

    public final TextView tvDetailSwitchCountValue;

    public final TextView tvDetailTotalDurationLabel;

    public final TextView tvDetailTotalDurationValue;

    public final TextView tvTitleUnitTrend;

    public final TextView tvUnitCurrentOpenDuration;

    public final TextView tvUnitCurrentStatus;

    public final TextView tvUnitLoadName;

    public final TextView tvUnitStartTime;

    public final TextView tvUnitTotalRunDuration;

    public final TextView tvUnitTotalSwitchCount;

    /**
     * The field is declared as a plain View, so bind accepts any widget with this ID and makes no
     * cast.
     */
    public final View viewTitleUnitBlueLine;

    /**
     * Only bind calls this, and only once every lookup has found its view, so no argument is ever
     * null. Each argument is stored in the field of the same name.
     */
    private CardUnitTrendBinding(LinearLayout rootView, TextView btnFilterAll,
            TextView btnFilterRunning, TextView btnFilterStopped,
            LinearLayout cardUnitTrend, FrameLayout flTableBorder,
            HorizontalScrollView hsvUnitTable, LinearLayout llDetailCardTitle,
            LinearLayout llDetailContent,
            LinearLayout llDetailCurrentDurationRow,
            LinearLayout llDetailOpenTimeRow,
            LinearLayout llDetailStatusRow,
            LinearLayout llDetailSwitchCountRow,
            LinearLayout llDetailTotalDurationRow, LinearLayout llFilterTabs,
            LinearLayout llTitleUnitTrend, LinearLayout llUnitDetailCard,
            LinearLayout llUnitHeader, RecyclerView rvUnitStatusList,
            SeekBar sbUnitTable, TextView tvDetailClose,
            TextView tvDetailCurrentDurationLabel,
            TextView tvDetailCurrentDurationValue,
            TextView tvDetailLoadName, TextView tvDetailOpenTimeLabel,
            TextView tvDetailOpenTimeValue,
            TextView tvDetailStatusLabel, TextView tvDetailStatusValue,
            TextView tvDetailSwitchCountLabel,
            TextView tvDetailSwitchCountValue,
            TextView tvDetailTotalDurationLabel,
            TextView tvDetailTotalDurationValue,
            TextView tvTitleUnitTrend,
            TextView tvUnitCurrentOpenDuration,
            TextView tvUnitCurrentStatus, TextView tvUnitLoadName,
            TextView tvUnitStartTime, TextView tvUnitTotalRunDuration,
            TextView tvUnitTotalSwitchCount,
            View viewTitleUnitBlueLine) {
        this.rootView = rootView;
        this.btnFilterAll = btnFilterAll;
        this.btnFilterRunning = btnFilterRunning;
        this.btnFilterStopped = btnFilterStopped;
        this.cardUnitTrend = cardUnitTrend;
        this.flTableBorder = flTableBorder;
        this.hsvUnitTable = hsvUnitTable;
        this.llDetailCardTitle = llDetailCardTitle;
        this.llDetailContent = llDetailContent;
        this.llDetailCurrentDurationRow = llDetailCurrentDurationRow;
        this.llDetailOpenTimeRow = llDetailOpenTimeRow;
        this.llDetailStatusRow = llDetailStatusRow;
        this.llDetailSwitchCountRow = llDetailSwitchCountRow;
        this.llDetailTotalDurationRow = llDetailTotalDurationRow;
        this.llFilterTabs = llFilterTabs;
        this.llTitleUnitTrend = llTitleUnitTrend;
        this.llUnitDetailCard = llUnitDetailCard;
        this.llUnitHeader = llUnitHeader;
        this.rvUnitStatusList = rvUnitStatusList;
        this.sbUnitTable = sbUnitTable;
        this.tvDetailClose = tvDetailClose;
        this.tvDetailCurrentDurationLabel = tvDetailCurrentDurationLabel;
        this.tvDetailCurrentDurationValue = tvDetailCurrentDurationValue;
        this.tvDetailLoadName = tvDetailLoadName;
        this.tvDetailOpenTimeLabel = tvDetailOpenTimeLabel;
        this.tvDetailOpenTimeValue = tvDetailOpenTimeValue;
        this.tvDetailStatusLabel = tvDetailStatusLabel;
        this.tvDetailStatusValue = tvDetailStatusValue;
        this.tvDetailSwitchCountLabel = tvDetailSwitchCountLabel;
        this.tvDetailSwitchCountValue = tvDetailSwitchCountValue;
        this.tvDetailTotalDurationLabel = tvDetailTotalDurationLabel;
        this.tvDetailTotalDurationValue = tvDetailTotalDurationValue;
        this.tvTitleUnitTrend = tvTitleUnitTrend;
        this.tvUnitCurrentOpenDuration = tvUnitCurrentOpenDuration;
        this.tvUnitCurrentStatus = tvUnitCurrentStatus;
        this.tvUnitLoadName = tvUnitLoadName;
        this.tvUnitStartTime = tvUnitStartTime;
        this.tvUnitTotalRunDuration = tvUnitTotalRunDuration;
        this.tvUnitTotalSwitchCount = tvUnitTotalSwitchCount;
        this.viewTitleUnitBlueLine = viewTitleUnitBlueLine;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received. For a binding made by
     * inflate, this is the newly inflated card_unit_trend root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes get no LayoutParams from a parent,
     * and the root stays detached until the caller adds it somewhere.
     */
    public static CardUnitTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Any parent given here supplies the LayoutParams used when the root is inflated. When
     * attachToParent is true, parent must not be null, because parent.addView is called on it.
     */
    public static CardUnitTrendBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new root itself rather
        // than parent. The manual addView below then does the attaching, and bind still gets the
        // card's own root.
        View root = inflater.inflate(R.layout.card_unit_trend, parent, false);
        // addView with no index puts the root after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the root is attached, so if a view is missing, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts a view inflated from card_unit_trend elsewhere. rootView must be a LinearLayout:
     * once the first three lookups succeed, the cast for cardUnitTrend throws ClassCastException
     * on any other type.
     */
    public static CardUnitTrendBinding bind(View rootView) {
        // Looks up every required child view; the first one missing ends in an exception naming its ID.
        int id;
        // Each failed lookup breaks out to the throw below while id still holds the ID that
        // failed. The only normal way out of this block is the return at its end.
        missingId: {
            // The lookups run in a fixed order, so when several views are missing, only the first
            // of them in this order is reported. Adding that view to the layout can then show the
            // next missing one.
            id = R.id.btn_filter_all;
            // Each cast assumes the view under this ID has the declared type. If a layout gives
            // this ID to a different widget type, the cast throws ClassCastException instead of
            // the missing-view exception.
            TextView btnFilterAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterAll == null) {
                break missingId;
            }

            id = R.id.btn_filter_running;
            TextView btnFilterRunning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterRunning == null) {
                break missingId;
            }

            id = R.id.btn_filter_stopped;
            TextView btnFilterStopped = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterStopped == null) {
                break missingId;
            }

            // The root itself is used here, so this view needs no lookup and no null check.
            LinearLayout cardUnitTrend = (LinearLayout) rootView;

            id = R.id.fl_table_border;
            FrameLayout flTableBorder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTableBorder == null) {
                break missingId;
            }

            id = R.id.hsv_unit_table;
            HorizontalScrollView hsvUnitTable = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (hsvUnitTable == null) {
                break missingId;
            }

            id = R.id.ll_detail_card_title;
            LinearLayout llDetailCardTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailCardTitle == null) {
                break missingId;
            }

            id = R.id.ll_detail_content;
            LinearLayout llDetailContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailContent == null) {
                break missingId;
            }

            id = R.id.ll_detail_current_duration_row;
            LinearLayout llDetailCurrentDurationRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailCurrentDurationRow == null) {
                break missingId;
            }

            id = R.id.ll_detail_open_time_row;
            LinearLayout llDetailOpenTimeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailOpenTimeRow == null) {
                break missingId;
            }

            id = R.id.ll_detail_status_row;
            LinearLayout llDetailStatusRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailStatusRow == null) {
                break missingId;
            }

            id = R.id.ll_detail_switch_count_row;
            LinearLayout llDetailSwitchCountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailSwitchCountRow == null) {
                break missingId;
            }

            id = R.id.ll_detail_total_duration_row;
            LinearLayout llDetailTotalDurationRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailTotalDurationRow == null) {
                break missingId;
            }

            id = R.id.ll_filter_tabs;
            LinearLayout llFilterTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterTabs == null) {
                break missingId;
            }

            id = R.id.ll_title_unit_trend;
            LinearLayout llTitleUnitTrend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitleUnitTrend == null) {
                break missingId;
            }

            id = R.id.ll_unit_detail_card;
            LinearLayout llUnitDetailCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitDetailCard == null) {
                break missingId;
            }

            id = R.id.ll_unit_header;
            LinearLayout llUnitHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitHeader == null) {
                break missingId;
            }

            // RecyclerView here is the androidx class, so the widget declared in the layout must
            // be that class or a subclass of it, or this cast fails.
            id = R.id.rv_unit_status_list;
            RecyclerView rvUnitStatusList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUnitStatusList == null) {
                break missingId;
            }

            id = R.id.sb_unit_table;
            SeekBar sbUnitTable = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sbUnitTable == null) {
                break missingId;
            }

            id = R.id.tv_detail_close;
            TextView tvDetailClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailClose == null) {
                break missingId;
            }

            id = R.id.tv_detail_current_duration_label;
            TextView tvDetailCurrentDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailCurrentDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_current_duration_value;
            TextView tvDetailCurrentDurationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailCurrentDurationValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_load_name;
            TextView tvDetailLoadName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailLoadName == null) {
                break missingId;
            }

            id = R.id.tv_detail_open_time_label;
            TextView tvDetailOpenTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailOpenTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_open_time_value;
            TextView tvDetailOpenTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailOpenTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_status_label;
            TextView tvDetailStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailStatusLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_status_value;
            TextView tvDetailStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailStatusValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_switch_count_label;
            TextView tvDetailSwitchCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSwitchCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_switch_count_value;
            TextView tvDetailSwitchCountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSwitchCountValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_total_duration_label;
            TextView tvDetailTotalDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTotalDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_total_duration_value;
            TextView tvDetailTotalDurationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTotalDurationValue == null) {
                break missingId;
            }

            id = R.id.tv_title_unit_trend;
            TextView tvTitleUnitTrend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUnitTrend == null) {
                break missingId;
            }

            id = R.id.tv_unit_current_open_duration;
            TextView tvUnitCurrentOpenDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCurrentOpenDuration == null) {
                break missingId;
            }

            id = R.id.tv_unit_current_status;
            TextView tvUnitCurrentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCurrentStatus == null) {
                break missingId;
            }

            id = R.id.tv_unit_load_name;
            TextView tvUnitLoadName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitLoadName == null) {
                break missingId;
            }

            id = R.id.tv_unit_start_time;
            TextView tvUnitStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitStartTime == null) {
                break missingId;
            }

            id = R.id.tv_unit_total_run_duration;
            TextView tvUnitTotalRunDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTotalRunDuration == null) {
                break missingId;
            }

            id = R.id.tv_unit_total_switch_count;
            TextView tvUnitTotalSwitchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTotalSwitchCount == null) {
                break missingId;
            }

            // This lookup has no cast because the field is a plain View.
            id = R.id.view_title_unit_blue_line;
            View viewTitleUnitBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleUnitBlueLine == null) {
                break missingId;
            }

            // This line is reached only when all 38 lookups have found a view. The arguments
            // follow the constructor's parameter order, and swapping two arguments of the same
            // type would still compile but put the wrong views in the fields.
            return new CardUnitTrendBinding((LinearLayout) rootView, btnFilterAll, btnFilterRunning,
                    btnFilterStopped, cardUnitTrend, flTableBorder, hsvUnitTable, llDetailCardTitle,
                    llDetailContent, llDetailCurrentDurationRow, llDetailOpenTimeRow,
                    llDetailStatusRow, llDetailSwitchCountRow, llDetailTotalDurationRow,
                    llFilterTabs, llTitleUnitTrend, llUnitDetailCard, llUnitHeader, rvUnitStatusList,
                    sbUnitTable, tvDetailClose, tvDetailCurrentDurationLabel,
                    tvDetailCurrentDurationValue, tvDetailLoadName, tvDetailOpenTimeLabel,
                    tvDetailOpenTimeValue, tvDetailStatusLabel, tvDetailStatusValue,
                    tvDetailSwitchCountLabel, tvDetailSwitchCountValue, tvDetailTotalDurationLabel,
                    tvDetailTotalDurationValue, tvTitleUnitTrend, tvUnitCurrentOpenDuration,
                    tvUnitCurrentStatus, tvUnitLoadName, tvUnitStartTime, tvUnitTotalRunDuration,
                    tvUnitTotalSwitchCount, viewTitleUnitBlueLine);
        }
        // This line runs only after a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so a missing close button gives a message ending in something
        // like com.torritro.f.ch:id/tv_detail_close.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never receive a binding that is only
        // partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
