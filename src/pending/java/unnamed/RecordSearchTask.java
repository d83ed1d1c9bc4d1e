/*
 * Queries a device for one calendar day of recorded files on a background thread, converts each
 * result into a CloudPartInfoFile, sorts the files, and packs neighbouring files that start in the
 * same hour into RecordGroup objects of up to three. setQueryDate must be called before execution,
 * and the first string parameter gives the start position added to every file's index.
 * searchRecords returns 4 when groups were built and 2 otherwise, and dispatchResult turns that
 * code into a listener callback unless the task was cancelled. The groups list and resultFiles are
 * reset on each search and handed to the listener as they are.
 */
package unnamed;

import android.app.Activity;

import com.camera.video.R;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.resp.CloudPartInfoFile;
import com.videogo.util.CollectionUtil;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 录像搜索任务
 */
public class RecordSearchTask extends BackgroundTask {

    public EZConstants.EZVideoRecordType recordType;
    public String deviceSerial;
    public int channelNo;
    public final String hourSuffix;
    /**
     * Rebuilt by every searchRecords call; this same list instance is passed to the listener.
     */
    public List groups = new ArrayList<>();

    /**
     * Volatile, so a flag set from another thread is seen by dispatchResult; it does not stop a
     * search that is already running.
     */
    public volatile boolean cancelled = false;
    public RecordQueryListener listener = null;
    public Date queryDate;
    public int startPosition;
    public List resultFiles;


    public RecordSearchTask(String deviceSerial, int channelNo, EZConstants.EZVideoRecordType recordType, RecordQueryListener listener) {
        // The listener must also be an Activity, because the hour label is read from its
        // resources; any other listener type fails this cast.
        hourSuffix = ((Activity) listener).getString(R.string.local_play_hour);
        this.channelNo = channelNo;
        this.deviceSerial = deviceSerial;
        this.recordType = recordType;
        this.listener = listener;
    }

    private String hourKey(int hour) {
        // Builds the group key from the hour, e.g. hour 9 becomes "9" followed by the label, so
        // files group by the hour of their start time.
        return hour + hourSuffix;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setQueryDate(Date date) {
        this.queryDate = date;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // params[0] must parse as an integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        return parseAndSearch((String[]) params);
    }

    @Override
    public void onProgressUpdate(Object result) {
        dispatchResult((Integer) result);
    }

    @Override
    public void onPreExecute() {

    }

    public final String formatTime(Calendar calendar) {
        // Produces 14-digit timestamps, the same pattern that clampToRange writes back.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
    }

    public final void fillPartInfo(CloudPartInfoFile partInfo, EZDeviceRecordFile recordFile, int position) {
        partInfo.setStartTime(formatTime(recordFile.getStartTime()));
        partInfo.setEndTime(formatTime(recordFile.getStopTime()));
        // This index follows the device's order; searchRecords later replaces it with
        // startPosition plus the index in sorted order.
        partInfo.setPosition(position);
        partInfo.setBegin(recordFile.getBegin());
        partInfo.setEnd(recordFile.getEnd());
    }

    public Integer parseAndSearch(String... params) {
        this.startPosition = Integer.parseInt(params[0]);
        return searchRecords();
    }

    public final CloudPartInfoFile clampToRange(CloudPartInfoFile partInfo, Date beginDate, Date endDate) {
        Calendar startCalendar = Utils.convert14Calender(partInfo.getStartTime());
        Calendar endCalendar = Utils.convert14Calender(partInfo.getEndTime());
        // Only the end is capped at endDate; the start time is reformatted unchanged, and
        // beginDate is not consulted.
        if (endCalendar.getTimeInMillis() > endDate.getTime()) {
            endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
        }
        partInfo.setStartTime(new SimpleDateFormat("yyyyMMddHHmmss").format(startCalendar.getTime()));
        partInfo.setEndTime(new SimpleDateFormat("yyyyMMddHHmmss").format(endCalendar.getTime()));
        return partInfo;
    }

    public void dispatchResult(Integer num) {
        if (!cancelled) {
            // 4 and 2 are the codes searchRecords returns for some groups and for no groups; any
            // other code produces no callback.
            if (num == 4) {
                listener.querySuccessFromDevice(this.groups, this.startPosition, this.resultFiles);
            } else if (num == 2) {
                listener.queryHasNoData(2);
            }
        }
    }

    public int searchRecords() {
        List<EZDeviceRecordFile> list;
        this.groups.clear();
        Date beginDate = DateTimeUtil.beginDate(this.queryDate);
        Date endDate = DateTimeUtil.endDate(this.queryDate);
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.setTime(this.queryDate);
        endTime.setTime(this.queryDate);
        // Calendar fields 11, 12 and 13 are hour of day, minute and second, so the query spans
        // 00:00:00 to 23:59:59 of the chosen day.
        startTime.set(11, 0);
        startTime.set(12, 0);
        startTime.set(13, 0);
        endTime.set(11, 23);
        endTime.set(12, 59);
        endTime.set(13, 59);
        try {
            list = EZOpenSDK.getInstance().searchRecordFileFromDevice(this.deviceSerial, this.channelNo, startTime, endTime, this.recordType);
        } catch (BaseException e) {
            e.printStackTrace();
            // A failed query is logged and treated as an empty result, so the task ends with code
            // 2.
            LogUtil.d("search file list failed. error ", e.getObject().toString());
            list = null;
        }
        this.resultFiles = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                EZDeviceRecordFile recordFile = list.get(index);
                CloudPartInfoFile cloudPartInfoFile = new CloudPartInfoFile();
                fillPartInfo(cloudPartInfoFile, recordFile, index);
                this.resultFiles.add(cloudPartInfoFile);
            }
        }
        if (CollectionUtil.isNotEmpty(this.resultFiles)) {
            // Grouping only joins neighbouring entries, so it depends on this sorted order.
            Collections.sort(this.resultFiles);
        }
        int size = this.resultFiles.size();
        int index = 0;
        // Group consecutive files of the same hour, up to three per group
        while (index < size) {
            RecordGroup cloudFileGroup = new RecordGroup();
            CloudPartInfoFile firstFile = clampToRange((CloudPartInfoFile) this.resultFiles.get(index), beginDate, endDate);
            firstFile.setPosition(this.startPosition + index);
            Calendar convert14Calender = Utils.convert14Calender(firstFile.getStartTime());
            String hourKey = hourKey(convert14Calender.get(11));
            cloudFileGroup.setKey(hourKey);
            cloudFileGroup.setFirstFile(firstFile);
            int next = index + 1;
            int last = size - 1;
            if (next <= last) {
                // Clamping mutates the stored file; if this file instead starts the next group,
                // clamping it again gives the same result.
                CloudPartInfoFile secondFile = clampToRange((CloudPartInfoFile) this.resultFiles.get(next), beginDate, endDate);
                if (!hourKey.equals(hourKey(Utils.convert14Calender(secondFile.getStartTime()).get(11)))) {
                    // A second file from another hour ends this group at one file, and the next
                    // group starts at that file.
                    index = next;
                    this.groups.add(cloudFileGroup);
                    continue;
                }
                secondFile.setPosition(this.startPosition + next);
                cloudFileGroup.setSecondFile(secondFile);
                next = index + 2;
                if (next <= last) {
                    CloudPartInfoFile thirdFile = clampToRange((CloudPartInfoFile) this.resultFiles.get(next), beginDate, endDate);
                    if (hourKey.equals(hourKey(Utils.convert14Calender(thirdFile.getStartTime()).get(11)))) {
                        thirdFile.setPosition(this.startPosition + next);
                        cloudFileGroup.setThirdFile(thirdFile);
                        // With start hours 10, 10, 10, 10, 11 the loop builds groups {0, 1, 2},
                        // {3} and {4}: index 3 stops because entry 4 is in hour 11, and index 4
                        // has no successor.
                        index += 3;
                    } else {
                        index = next;
                    }
                    this.groups.add(cloudFileGroup);
                    continue;
                }
            }
            this.groups.add(cloudFileGroup);
            // Reached either with one file left, where next is index + 1, or with two same-hour
            // files at the end, where next is index + 2, so index moves past the files just
            // grouped.
            index = next;
        }
        return CollectionUtil.isNotEmpty(this.groups) ? 4 : 2;
    }
}
