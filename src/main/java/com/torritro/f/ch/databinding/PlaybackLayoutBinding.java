/*
 * Binds the playback layout's RelativeLayout root and fifteen child views to final public fields,
 * so callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find. An instance holds no other
 * state, and the private constructor sets each field once.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.video.widget.timeRulerView.TimeRulerPickView;
import com.camera.video.widget.timeRulerView.TimeRulerView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.playback_layout}.
 */
public final class PlaybackLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the ViewBinding contract hands back the
     * concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView beforeMonth;

    @NonNull
    public final TextView calendarYearMonth;

    /**
     * cloudBack and localBack share the MyRadioButton type, but bind does not relate either one to
     * groupbox; each is found only by its own ID.
     */
    @NonNull
    public final MyRadioButton cloudBack;

    @NonNull
    public final FrameLayout flTimerulerpick;

    @NonNull
    public final RadioGroup groupbox;

    @NonNull
    public final ImageView ivShowpick;

    @NonNull
    public final MyRadioButton localBack;

    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final TextView recordDownloadTv;

    @NonNull
    public final CalendarView systemCalendarView;

    @NonNull
    public final RelativeLayout time;

    @NonNull
    public final FrameLayout timeLine;

    @NonNull
    public final TimeRulerPickView timeRulerPickView;

    @NonNull
    public final TimeRulerView timeRulerView;

    @NonNull
    public final View viewTop;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so no
     * field of a returned binding is ever null.
     */
    private PlaybackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beforeMonth,
                                  @NonNull TextView calendarYearMonth, @NonNull MyRadioButton cloudBack,
                                  @NonNull FrameLayout flTimerulerpick, @NonNull RadioGroup groupbox,
                                  @NonNull ImageView ivShowpick, @NonNull MyRadioButton localBack,
                                  @NonNull ImageView nextMonth, @NonNull TextView recordDownloadTv,
                                  @NonNull CalendarView systemCalendarView, @NonNull RelativeLayout time,
                                  @NonNull FrameLayout timeLine, @NonNull TimeRulerPickView timeRulerPickView,
                                  @NonNull TimeRulerView timeRulerView, @NonNull View viewTop) {
        this.rootView = rootView;
        this.beforeMonth = beforeMonth;
        this.calendarYearMonth = calendarYearMonth;
        this.cloudBack = cloudBack;
        this.flTimerulerpick = flTimerulerpick;
        this.groupbox = groupbox;
        this.ivShowpick = ivShowpick;
        this.localBack = localBack;
        this.nextMonth = nextMonth;
        this.recordDownloadTv = recordDownloadTv;
        this.systemCalendarView = systemCalendarView;
        this.time = time;
        this.timeLine = timeLine;
        this.timeRulerPickView = timeRulerPickView;
        this.timeRulerView = timeRulerView;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to turn the root's layout_ attributes into
     * layout params, and nothing is attached.
     */
    @NonNull
    public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params that suit the parent
        // without attaching the root. Attachment is done separately below, so the method always
        // gets back the layout's own root and never the parent, and that root is what bind
        // receives.
        View root = inflater.inflate(R.layout.playback_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackLayoutBinding bind(@NonNull View rootView) {
        // After each assignment, id holds the resource ID currently being looked up, so after a
        // break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block. Reaching the return at its end
        // means all fifteen views were found.
        missingId: {
            id = R.id.before_month;
            // findChildViewById searches the views under rootView. The result is assigned to the
            // declared type, so a view with this ID but a different class fails with
            // ClassCastException rather than the missing-view error.
            ImageView beforeMonth = ViewBindings.findChildViewById(rootView, id);
            if (beforeMonth == null) {
                break missingId;
            }

            id = R.id.calendar_year_month;
            TextView calendarYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (calendarYearMonth == null) {
                break missingId;
            }

            id = R.id.cloud_back;
            MyRadioButton cloudBack = ViewBindings.findChildViewById(rootView, id);
            if (cloudBack == null) {
                break missingId;
            }

            id = R.id.fl_timerulerpick;
            FrameLayout flTimerulerpick = ViewBindings.findChildViewById(rootView, id);
            if (flTimerulerpick == null) {
                break missingId;
            }

            id = R.id.groupbox;
            RadioGroup groupbox = ViewBindings.findChildViewById(rootView, id);
            if (groupbox == null) {
                break missingId;
            }

            id = R.id.iv_showpick;
            ImageView ivShowpick = ViewBindings.findChildViewById(rootView, id);
            if (ivShowpick == null) {
                break missingId;
            }

            id = R.id.local_back;
            MyRadioButton localBack = ViewBindings.findChildViewById(rootView, id);
            if (localBack == null) {
                break missingId;
            }

            id = R.id.next_month;
            ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.record_download_tv;
            TextView recordDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (recordDownloadTv == null) {
                break missingId;
            }

            id = R.id.system_calendarView;
            CalendarView systemCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (systemCalendarView == null) {
                break missingId;
            }

            id = R.id.time;
            RelativeLayout time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeLine;
            FrameLayout timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            id = R.id.timeRulerPickView;
            TimeRulerPickView timeRulerPickView = ViewBindings.findChildViewById(rootView, id);
            if (timeRulerPickView == null) {
                break missingId;
            }

            id = R.id.timeRulerView;
            TimeRulerView timeRulerView = ViewBindings.findChildViewById(rootView, id);
            if (timeRulerView == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast needs the supplied root to be a RelativeLayout; any other root type throws
            // ClassCastException here, after all children have been found.
            return new PlaybackLayoutBinding((RelativeLayout) rootView, beforeMonth, calendarYearMonth,
                    cloudBack, flTimerulerpick, groupbox, ivShowpick, localBack, nextMonth,
                    recordDownloadTv, systemCalendarView, time, timeLine, timeRulerPickView,
                    timeRulerView, viewTop);
        }
        // getResourceName turns the int ID into its readable full resource name. For example, if
        // before_month is found but calendar_year_month is not, id still holds
        // calendar_year_month, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
