package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

/** Job 41: the download centre lists the account's generated reports and downloads one. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        server.store().add("files", Store.of("accountId", 1, "title", "冷链记录仪1_报表", "deviceName", "冷链记录仪1",
                "typeName", "Excel", "fileCreated", true, "path", "/upload/files/77.xlsx"), null);
        server.store().putFile("/upload/files/77.xlsx", "report 77".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void generatedReportIsListedAndDownloaded() throws Exception {
        DownloadCenterActivity activity = Robolectric.buildActivity(DownloadCenterActivity.class).setup().get();
        RecyclerView files = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> files.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder holder = row(files, 2);
        assertTrue(TestSupport.visibleTexts(holder.itemView).contains("冷链记录仪1_报表"));

        // download, then "open" from the action list
        holder.itemView.findViewById(R.id.tv_download).performClick();
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestSupport.advance(100);
        actions.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        File saved = new File(activity.getExternalFilesDir(null), "Export/77.xlsx");
        TestSupport.waitUntil(() -> saved.length() == 9);
        assertEquals("report 77", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
