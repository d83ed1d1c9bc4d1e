/*
 * Runs the cloud-side screens against a signed-in test backend. Each test drives real activities
 * under Robolectric. The tab screen is reached from the menu's cloud icon, and the code then waits
 * on the label, reader, batch and record lists, or on the view model's state. Two private helpers
 * carry most of the navigation. follow opens whatever activity the previous one asked to start,
 * and page brings a ViewPager2 page to the front and returns its fragment's view. The backend
 * started in setUp is stopped in tearDown, and server.store() is read to check what a deletion
 * did.
 */
package com.torritro.f.ch.eliwatch;

import static com.torritro.f.ch.eliwatch.ReaderLink.listed;
import static com.torritro.f.ch.eliwatch.ReaderLink.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.EliwatchBatchDetailActivity;
import com.torritro.f.ch.eliWatch.EliwatchFilterActivity;
import com.torritro.f.ch.eliWatch.EliwatchLabelDetailActivity;
import com.torritro.f.ch.eliWatch.EliwatchReaderDetailActivity;
import com.torritro.f.ch.eliWatch.EliwatchTabActivity;
import com.torritro.f.ch.eliWatch.viewmodel.LabelDetailViewModel;
import com.torritro.f.ch.eliWatch.viewmodel.Status;
import com.torritro.f.ch.view.activity.SelectMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/**
 * Job 51, the cloud side: label and reader reports from the backend, searched; a reader's batch
 * opened and one of its records deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchCloudTest {

    /**
     * Backend started signed in before each test and stopped after it; the deletion test reads its
     * label record store directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Robolectric only records the intents an activity starts, so the next one is taken here and
     * the target class is checked against type before the activity is built and set up with that
     * same intent.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent passes on its extras, such as the tapped item's id.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View page(FragmentActivity activity, int index) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // Switching pages does not attach the page's fragment at once, so the scheduler is run on
        // before the fragment is looked up.
        TestSupport.advance(100);
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position, so the tag of index 1 is "f1".
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
        return fragment.requireView();
    }

    @Test
    public void labelsAndReadersFromTheCloudAreListedAndSearched() {
        // The cloud icon is clicked through ReaderLink.tap, which first waits out the app's 300 ms
        // repeat-tap guard.
        SelectMenuActivity menu = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.iv_cloud));
        EliwatchTabActivity tabs = follow(menu, EliwatchTabActivity.class);

        View labels = page(tabs, EliwatchTabActivity.TAB_LABEL);
        RecyclerView labelList = labels.findViewById(R.id.rv_labels);
        // The list is filled from the backend asynchronously, so the test polls until the label
        // name appears among the laid-out rows.
        TestSupport.waitUntil(() -> listed(labelList).contains("托盘标签1"));

        // a search for a label that is not there empties the list
        EditText search = labels.findViewById(R.id.et_search);
        // A query that matches no label; sending the search editor action runs the search, and the
        // empty-state view becomes visible.
        search.setText("LB9");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> labels.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        View readers = page(tabs, EliwatchTabActivity.TAB_READER);
        RecyclerView readerList = readers.findViewById(R.id.rcv_reader);
        TestSupport.waitUntil(() -> listed(readerList).contains("一号仓读卡器"));
    }

    @Test
    public void aRecordDeletedFromABatchIsGoneFromTheCloud() {
        // Only readerId 1 is supplied, and the class name is set so the intent carries a component
        // as a real launch would.
        Intent open = new Intent().putExtra("readerId", 1);
        EliwatchReaderDetailActivity reader = Robolectric.buildActivity(EliwatchReaderDetailActivity.class,
                open.setClassName("com.torritro.f.ch", EliwatchReaderDetailActivity.class.getName())).setup().get();
        RecyclerView batches = reader.findViewById(R.id.rcvBatch);
        // The wait also covers a null adapter, because the adapter is set only once the reader's
        // batches arrive.
        TestSupport.waitUntil(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() == 2);
        // The list is laid out so that findViewHolderForAdapterPosition returns a holder rather
        // than null.
        listed(batches);
        batches.findViewHolderForAdapterPosition(0).itemView.performClick();
        EliwatchBatchDetailActivity batch = follow(reader, EliwatchBatchDetailActivity.class);

        View all = page(batch, 0);
        RecyclerView records = all.findViewById(R.id.recyclerView);
        // The first page of the batch shows every record of the batch, here both labels.
        assertTrue(listed(records).containsAll(List.of("托盘标签1", "托盘标签2")));

        // edit, pick the second label's record, delete, confirm
        for (View v : batch.getWindow().getDecorView().getTouchables()) {
            // The edit action is found by its text among every touchable view in the window, and
            // each match is clicked.
            if (v instanceof TextView && batch.getString(R.string.edit).contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        TestSupport.advance(100);
        // Position 1 is the second record. Once it is deleted, the record with id 12 must
        // disappear from the backend store.
        records.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(all.findViewById(R.id.tv_delete));
        TestSupport.advance(100);
        // The confirm dialog is a child fragment of the page fragment tagged f0, not of the
        // activity, so it is looked up through that page.
        Fragment dialog = batch.getSupportFragmentManager().findFragmentByTag("f0").getChildFragmentManager().findFragmentByTag("CenterDialog");
        tap(dialog.requireView().findViewById(R.id.btnSure));
        TestSupport.waitUntil(() -> server.store().items("labelRecords").stream().noneMatch(r -> r.get("id").getAsInt() == 12));
        // The batch screen closes itself after the deletion succeeds.
        TestSupport.waitUntil(batch::isFinishing);
        // Two records with a readerId are expected to be left in the store.
        assertEquals(2, server.store().items("labelRecords").stream().filter(r -> r.has("readerId")).count());
    }

    @Test
    public void aLabelFilterIsShownAndKeptWhenTheFilterIsOpenedAgain() {
        SelectMenuActivity menu = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.iv_cloud));
        EliwatchTabActivity tabs = follow(menu, EliwatchTabActivity.class);
        View labels = page(tabs, EliwatchTabActivity.TAB_LABEL);
        TestSupport.waitUntil(() -> listed(labels.findViewById(R.id.rv_labels)).contains("托盘标签1"));

        // first visit: only labels over the limit
        tap(labels.findViewById(R.id.btn_filter));
        // The filter is started for a result, so it is taken from the result queue and its outcome
        // is later handed back by hand with receiveResult.
        Intent open = shadowOf(tabs).getNextStartedActivityForResult().intent;
        EliwatchFilterActivity filter = Robolectric.buildActivity(EliwatchFilterActivity.class, open).setup().get();
        filter.findViewById(R.id.rb_yes).performClick();
        filter.findViewById(R.id.tvOk).performClick();
        shadowOf(tabs).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With rb_yes chosen, the count view must read 1.
        TestSupport.waitUntil(() -> "1".contentEquals(((TextView) labels.findViewById(R.id.tvCount)).getText()));

        // second visit: the filter screen shows that choice, and OK keeps it
        tap(labels.findViewById(R.id.btn_filter));
        // On the second visit the filter is built from the new intent, which must carry the
        // earlier choice so that rb_yes starts checked.
        Intent again = shadowOf(tabs).getNextStartedActivityForResult().intent;
        EliwatchFilterActivity second = Robolectric.buildActivity(EliwatchFilterActivity.class, again).setup().get();
        assertTrue(((RadioButton) second.findViewById(R.id.rb_yes)).isChecked());
        second.findViewById(R.id.tvOk).performClick();
        // The -1 default tells a missing extra apart from the kept value 1.
        assertEquals(1, shadowOf(second).getResultIntent().getIntExtra(EliwatchFilterActivity.EXTRA_OVER_LIMIT_STATE, -1));
    }

    @Test
    public void aLabelTimeRangeWithoutReadingsShowsAnEmptyList() {
        SelectMenuActivity menu = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.iv_cloud));
        EliwatchTabActivity tabs = follow(menu, EliwatchTabActivity.class);
        RecyclerView labelList = page(tabs, EliwatchTabActivity.TAB_LABEL).findViewById(R.id.rv_labels);
        TestSupport.waitUntil(() -> listed(labelList).contains("托盘标签1"));
        labelList.findViewHolderForAdapterPosition(0).itemView.performClick();
        EliwatchLabelDetailActivity detail = follow(tabs, EliwatchLabelDetailActivity.class);

        // the user picks the half hour from 70 to 100 minutes after the first record, when the
        // label recorded nothing, and looks at the data
        LabelDetailViewModel model = new ViewModelProvider(detail).get(LabelDetailViewModel.class);
        // The window is measured from the first record's time. With 60000 ms per minute, it runs
        // from first + 4,200,000 ms to first + 6,000,000 ms.
        long first = model.getRecordTimeBounds().getFirst();
        model.setTimeRange(first + 70 * 60000L, first + 100 * 60000L, true);
        RecyclerView rows = page(detail, 1).findViewById(R.id.recyclerView);
        // The wait ends on either outcome, so an Error state fails the assertion below instead of
        // timing out the wait.
        TestSupport.waitUntil(() -> model.getDataListState().getValue() instanceof Status.Success
                || model.getDataListState().getValue() instanceof Status.Error);
        assertTrue(model.getDataListState().getValue() instanceof Status.Success);
        // A successful load with no rows is the expected result for a window without readings.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
