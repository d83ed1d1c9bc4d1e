/*
 * Starts AddInspectionActivity as it is started for a scanned freezer, fills in the result text,
 * adds photos through the picker's result and submits, then checks the newest maintenance record
 * in the store. Photos are uploaded as soon as the picker result arrives, so the tests wait for
 * the files collection to grow before submitting. The second test picks two photos, then answers a
 * preview with only the first one kept, and expects the record to carry one image.
 */
package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.activity.AddInspectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job 30: after scanning a freezer the user logs an inspection with a photo. */
@RunWith(RobolectricTestRunner.class)
public class InspectionAddTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void inspectionWithPhotoReachesTheBackend() throws Exception {
        // As the home screen starts it for a scanned freezer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInspectionActivity.class)
                .putExtra("deviceId", 104L).putExtra("deviceName", "门店冰柜1").putExtra("deviceTypeName", "冰柜监测器")
                .putExtra("deviceGuid", "FZ0000000104").putExtra("type", 1);
        // The extras match what the home screen passes, including type 1, which the test later
        // expects as the record's maintainType.
        AddInspectionActivity activity = Robolectric.buildActivity(AddInspectionActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_result)).setText("门封老化");
        ((EditText) activity.findViewById(R.id.et_remark)).setText("已通知维修");

        // The user taps the add-photo cell and picks one picture.
        RecyclerView photos = activity.findViewById(R.id.recyclerView);
        // A RecyclerView has no children until it is measured and laid out; a 600 by 600 layout
        // creates the add-photo cell at child 0.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 600);
        photos.getChildAt(0).performClick();
        // The picker intent is kept only so that the result can be delivered against it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File jpg = new File(activity.getCacheDir(), "door.jpg");
        // A small file in the cache directory serves as the picture that the upload sends.
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ImageItem item = new ImageItem();
        item.path = jpg.getPath();
        item.uri = Uri.fromFile(jpg);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The picker's answer is delivered with request code 1004 and the picked items under
        // "extra_result_items".
        shadowOf(activity).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // The upload is asynchronous; more than two files in the store is taken as this photo
        // having arrived.
        TestSupport.waitUntil(() -> server.store().items("files").size() > 2);
        TestSupport.advance(500);

        activity.findViewById(R.id.acb_add).performClick();
        // The wait is for more than three maintenance records, which the test takes as this
        // submission having been stored.
        TestSupport.waitUntil(() -> server.store().items("maintains").size() > 3);
        List<JsonObject> records = server.store().items("maintains");
        // The newest record is appended last, so it is the one just submitted.
        JsonObject record = records.get(records.size() - 1);
        assertEquals("门封老化", record.get("reason").getAsString());
        assertEquals("已通知维修", record.get("remark").getAsString());
        assertEquals(1, record.get("maintainType").getAsInt());
        // The one uploaded picture ends up in the record's image list.
        assertEquals(1, record.getAsJsonArray("imgList").size());
    }

    @Test
    public void photoKeptAfterPreviewDeletesAnother() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInspectionActivity.class)
                .putExtra("deviceId", 104L).putExtra("deviceName", "门店冰柜1").putExtra("deviceTypeName", "冰柜监测器")
                .putExtra("deviceGuid", "FZ0000000104").putExtra("type", 1);
        AddInspectionActivity activity = Robolectric.buildActivity(AddInspectionActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_result)).setText("门封老化");

        // The user picks two pictures, both are uploaded, then deletes the second in the preview.
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[]{"door.jpg", "seal.jpg"}) {
            File jpg = new File(activity.getCacheDir(), name);
            Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            ImageItem item = new ImageItem();
            item.path = jpg.getPath();
            item.uri = Uri.fromFile(jpg);
            picked.add(item);
        }
        RecyclerView photos = activity.findViewById(R.id.recyclerView);
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 600);
        photos.getChildAt(0).performClick();
        // The baseline is taken before the result is delivered, so the wait counts the two new
        // uploads rather than a fixed total.
        int files = server.store().items("files").size();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        TestSupport.waitUntil(() -> server.store().items("files").size() == files + 2);
        TestSupport.advance(500);
        // Laid out again so the picked pictures have cells; tapping child 0 now opens the preview.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 600);
        photos.getChildAt(0).performClick();
        // The preview's answer, under request code 1005, keeps only the first picture, as after
        // deleting the second.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1005,
                new Intent().putExtra("extra_image_items", new ArrayList<>(picked.subList(0, 1))));

        activity.findViewById(R.id.acb_add).performClick();
        TestSupport.waitUntil(() -> server.store().items("maintains").size() > 3);
        List<JsonObject> records = server.store().items("maintains");
        // Both pictures were uploaded, yet only the kept one reaches the record.
        assertEquals(1, records.get(records.size() - 1).getAsJsonArray("imgList").size());
    }
}
