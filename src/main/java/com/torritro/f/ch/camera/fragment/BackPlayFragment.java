/*
 * Finds one device channel's recordings for a chosen day and lists them, either from the device
 * itself (type 0) or from cloud storage (any other type). newInstance stores the serial, channel
 * and type as arguments, and onCreate reads them back. onViewCreated wires up the date picker and
 * the row clicks, then runs the first search. searchRecordFiles builds the day's start and end,
 * queries the EZ SDK inside an Observable, and passes the result to showRecordFiles.
 * showRecordFiles refills one of the two file lists and the ListView rows from it. A tapped row
 * goes to the hosting activity, together with its whole list, through OnBackPlayFileSelected, so
 * the list contents and the rows must stay index-aligned.
 */
package com.torritro.f.ch.camera.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.camera.video.widget.timeRulerView.TimeRulerView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.camera.OnBackPlayFileSelected;
import com.torritro.f.ch.util.RxUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 回放录像选择：按天查询设备（type 0）或云存储录像，点选一段后交给所在 Activity 播放
 */
public class BackPlayFragment extends Fragment {
    private static final String ARG_DEVICE_SERIAL = "deviceSerial";
    private static final String ARG_CHANNEL_NO = "channelNo";
    private static final String ARG_TYPE = "type";

    /**
     * Public, and built in code in onCreateView rather than found in the layout; each search moves
     * it to midnight of the searched day.
     */
    public TimeRulerView mTimeRulerView;
    private TextView mDateTv;
    private TextView mEmptyTv;
    private ListView mRecordLv;

    private String mDeviceSerial;
    private int mChannelNo;
    private int mType;
    /**
     * Starts as the current date and time; the picker changes only its date fields. Its time of
     * day does not matter, because searchRecordFiles sets hour, minute and second on clones.
     */
    private final Calendar mDay = Calendar.getInstance();
    /**
     * Only one of these two lists is filled, chosen by mType, and row i of the ListView is element
     * i of that list; the item click relies on this.
     */
    private final List<EZDeviceRecordFile> mDeviceRecordFiles = new ArrayList<>();
    private final List<EZCloudRecordFile> mCloudRecordFiles = new ArrayList<>();
    /**
     * Holds the latest search. onDestroyView disposes it, so a result that arrives after the views
     * are gone is not delivered.
     */
    private Disposable mSearchDisposable;

    /**
     * The values travel in a Bundle because arguments survive recreation of the fragment, while
     * plain fields would not.
     */
    public static BackPlayFragment newInstance(String deviceSerial, int channelNo, int type) {
        BackPlayFragment fragment = new BackPlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_SERIAL, deviceSerial);
        args.putInt(ARG_CHANNEL_NO, channelNo);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the serial stays null and the channel and type stay 0, so the fragment
        // searches device recordings.
        if (args != null) {
            mDeviceSerial = args.getString(ARG_DEVICE_SERIAL);
            mChannelNo = args.getInt(ARG_CHANNEL_NO);
            mType = args.getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ViewGroup. The date text, ruler, empty hint and list are
        // built in code and added to it as one vertical column.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_back_play, container, false);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        mDateTv = new TextView(getContext());
        mTimeRulerView = new TimeRulerView(getContext());
        mEmptyTv = new TextView(getContext());
        mEmptyTv.setText("暂无录像");
        mEmptyTv.setVisibility(View.GONE);
        mRecordLv = new ListView(getContext());
        content.addView(mDateTv);
        // The ruler height of 120 is in raw pixels, because LayoutParams takes pixels and not dp.
        content.addView(mTimeRulerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        content.addView(mEmptyTv);
        // A height of 0 with weight 1 lets the list take all the height left below the views above
        // it.
        content.addView(mRecordLv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 选择其他天：先通知 Activity 停止当前回放，再查询
        mDateTv.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog and Calendar both use zero-based months, so the picked month passes
            // through unchanged; for example, March arrives as 2.
            mDay.set(year, month, day);
            if (getActivity() instanceof OnBackPlayFileSelected) {
                ((OnBackPlayFileSelected) getActivity()).onSelectOtherDay();
            }
            searchRecordFiles();
        }, mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH)).show());
        mRecordLv.setOnItemClickListener((parent, v, position, id) -> {
            if (!(getActivity() instanceof OnBackPlayFileSelected)) {
                return;
            }
            OnBackPlayFileSelected listener = (OnBackPlayFileSelected) getActivity();
            // mType decides which list the row index refers to, and it matches the branch that
            // showRecordFiles used to fill that list.
            if (mType == 0) {
                listener.onLocalBackFileSelected(mDeviceRecordFiles, mDeviceRecordFiles.get(position));
            } else {
                listener.onCloudBackFileSelected(mCloudRecordFiles, mCloudRecordFiles.get(position));
            }
        });
        // The first search runs for the current date as soon as the views exist.
        searchRecordFiles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
            mSearchDisposable.dispose();
        }
    }

    /**
     * 查询 mDay 当天 00:00:00 到 23:59:59 的录像
     */
    private void searchRecordFiles() {
        final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mDateTv.setText(dayFormat.format(mDay.getTime()));
        // The clones leave mDay untouched, so both bounds share its date but get fixed times.
        // Milliseconds are not reset and keep whatever value mDay had.
        final Calendar start = (Calendar) mDay.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        final Calendar end = (Calendar) mDay.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // The ruler moves to the start of the day before any result arrives.
        mTimeRulerView.setTime(start);
        mTimeRulerView.invalidate();
        // The SDK call runs only when this Observable is subscribed, on the schedulers chosen by
        // RxUtils.io2Main, not at this point.
        mSearchDisposable = Observable.<List<?>>create(emitter -> {
            List<?> result;
            if (mType == 0) {
                result = EZOpenSDK.getInstance().searchRecordFileFromDevice(mDeviceSerial, mChannelNo, start, end,
                        EZConstants.EZVideoRecordType.ALL);
            } else {
                result = EZOpenSDK.getInstance().searchRecordFileFromCloud(mDeviceSerial, mChannelNo, start, end);
            }
            // A null SDK result becomes an empty list, so showRecordFiles always gets a list and
            // shows the empty hint in that case.
            emitter.onNext(result == null ? new ArrayList<>() : result);
            emitter.onComplete();
        }).compose(RxUtils.<List<?>>io2Main()).subscribe(this::showRecordFiles, throwable -> {
            // On any error the previous rows are cleared and the empty hint is shown. Only an SDK
            // BaseException also shows its message, and only while the fragment still has a
            // context.
            showRecordFiles(new ArrayList<>());
            if (throwable instanceof BaseException && getContext() != null) {
                android.widget.Toast.makeText(getContext(), throwable.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void showRecordFiles(List<?> files) {
        // A result that arrives after the fragment has detached is dropped.
        if (getContext() == null) {
            return;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        List<String> items = new ArrayList<>();
        // Both lists are cleared before one is refilled, so a change of day or type never leaves
        // stale entries for row clicks.
        mDeviceRecordFiles.clear();
        mCloudRecordFiles.clear();
        if (mType == 0) {
            mDeviceRecordFiles.addAll((List<EZDeviceRecordFile>) files);
            for (EZDeviceRecordFile file : mDeviceRecordFiles) {
                // Each row is the start and stop times in HH:mm:ss, joined as "start - stop", for
                // example "08:00:00 - 08:15:30".
                items.add(timeFormat.format(file.getStartTime().getTime()) + " - " + timeFormat.format(file.getStopTime().getTime()));
            }
        } else {
            mCloudRecordFiles.addAll((List<EZCloudRecordFile>) files);
            for (EZCloudRecordFile file : mCloudRecordFiles) {
                items.add(timeFormat.format(file.getStartTime().getTime()) + " - " + timeFormat.format(file.getStopTime().getTime()));
            }
        }
        mRecordLv.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        mEmptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
