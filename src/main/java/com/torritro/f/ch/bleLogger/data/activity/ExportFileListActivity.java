/*
 * Lists exported files, optionally only those for one serial value, inside this activity's
 * container. onCreate reads an optional "sn" extra and hands it to a CursorLoaderListFragment
 * through its arguments. The fragment reads it back before starting the loader, so onCreateLoader
 * can choose the filtered or unfiltered ExportFileListLoader. Loaded entries are copied into the
 * list backing the adapter. A tap opens a two-item dialog (index 0 opens the file, index 1 shares
 * it), and a long press shares directly; both check the file exists and otherwise show an error
 * toast.
 */
package com.torritro.f.ch.bleLogger.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.data.model.FileModel;
import com.torritro.f.ch.bleLogger.data.observer.ExportFileListLoader;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.ListFragment;
import com.afollestad.materialdialogs.GravityEnum;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

/**
 * Host screen only; it passes the serial filter on to the nested fragment that owns the list.
 */
public class ExportFileListActivity extends BaseActivity {

    private NavigationBar mNav;

    /**
     * Starts as "", meaning no filter, and keeps that value when the intent carries no "sn" key.
     */
    private String sn = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_export);
        Intent intent = getIntent();
        // The key is checked first so that a missing extra leaves sn at "". If the stored value is
        // not a string, getStringExtra can still yield null, which the TextUtils.isEmpty test in
        // onCreateLoader treats like "".
        if (intent.getExtras() != null&& intent.getExtras().containsKey("sn")){
            sn = intent.getStringExtra("sn");
        }
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_title_file));
        FragmentManager fm = getSupportFragmentManager();
        // This runs again on every onCreate, recreation included, so replace swaps any restored
        // fragment in R.id.fl_pdf for a new one built with the current intent's sn.
        CursorLoaderListFragment list = CursorLoaderListFragment.getInstance(sn);
        fm.beginTransaction().replace(R.id.fl_pdf, list).commit();
    }

    /**
     * Acts as its own loader callbacks. appModelList, commonAdapter and sn are set in
     * onActivityCreated, which must run before any click or load callback uses them.
     */
    public static class CursorLoaderListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<List<FileModel>> {

        private String sn;
        CommonAdapter<FileModel> commonAdapter;
        List<FileModel> appModelList;

        private final int LOADER_ID = 1;

        /**
         * Stores sn in the arguments bundle rather than a field, so the value is still there when
         * the framework recreates the fragment from its arguments.
         */
        public static CursorLoaderListFragment getInstance(String sn){
            CursorLoaderListFragment listFragment = new CursorLoaderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sn", sn);
            listFragment.setArguments(bundle);
            return listFragment;
        }
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // sn must be read here, before initLoader below, because onCreateLoader uses it to
            // pick the loader.
            sn = getArguments().getString("sn");
            // Prepare the file list
            appModelList = new ArrayList<>();

            // The adapter is given appModelList itself, and onLoadFinished refills that same list
            // in place.
            commonAdapter = new CommonAdapter<FileModel>(getActivity(), R.layout.layout_list_item_screenshot, appModelList) {
                @Override
                public void convert(ViewHolder holder, FileModel appModel) {
                    String path = appModel.getPath();
                    // The extension runs from the last dot to the end. For example,
                    // "/logs/run.pdf" yields ".pdf", which contains "pdf" and shows the PDF icon;
                    // other extensions show the spreadsheet icon.
                    String substring = path.substring(path.lastIndexOf("."), path.length());
                    boolean pdf = substring.contains("pdf");
                    if (pdf) {
                        holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_pdf);
                    } else {
                        holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_excel);
                    }
                    // A 30-character name exceeds the 25-character limit and gets the smaller
                    // sp_36 size. Names of 25 characters or fewer, and empty names, use sp_42.
                    // Sizes are pixel values from getDimensionPixelSize, passed with unit 0.
                    if (!TextUtils.isEmpty(appModel.getName()) && appModel.getName().length() > 25){
                        holder.setTextSize(R.id.tv_screenshot_name,0,getContext().getResources().getDimensionPixelSize(R.dimen.sp_36));
                    }else {
                        holder.setTextSize(R.id.tv_screenshot_name,0,getContext().getResources().getDimensionPixelSize(R.dimen.sp_42));
                    }
                    holder.setText(R.id.tv_screenshot_name, appModel.getName());
                    holder.setText(R.id.tv_screenshot_date, appModel.getCreateDate());
                    holder.setText(R.id.tv_screenshot_size, getString(R.string.label_file_size,FileUtils.formatFileSize(getContext(),appModel.getSize())));
                }
            };

            // Setup empty text
            setEmptyText(getString(R.string.logger_no_file));
            setListAdapter(commonAdapter);

            // The progress indicator is shown instead of the list until the first result arrives
            // in onLoadFinished.
            setListShown(false);
            getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                    // pos indexes appModelList directly, because the adapter draws its rows from
                    // this same list.
                    FileModel appModel = appModelList.get(pos);
                    File file = new File(appModel.getPath());
                    if (appModel.getPath() != null && FileUtils.isFileExists(file)) {
                        FileShareUtil.shareFile(getActivity(), file);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press so the tap dialog in onListItemClick
                    // is not opened as well.
                    return true;
                }
            });

            // Initialize the Loader with id '1' and  callbacks 'this'.
            if (getLoaderManager().getLoader(LOADER_ID) == null) {
                AppLogger.i("TAG", "Initializing the new Loader...");
            } else {
                AppLogger.i("TAG", "Reconnecting with existing Loader (id '1')...");
            }
            getLoaderManager().initLoader(LOADER_ID, null, this);

            super.onActivityCreated(savedInstanceState);
        }


        @Override
        public Loader<List<FileModel>> onCreateLoader(int id, Bundle args) {
            // An empty or null sn builds the loader without a serial; any other value is passed on
            // to the loader. For example, sn "" uses the one-argument constructor.
            if (TextUtils.isEmpty(sn)){
                return new ExportFileListLoader(getActivity());
            }else {
                return new ExportFileListLoader(getActivity(),sn);
            }
        }


        @Override
        public void onListItemClick(ListView l, View v, final int position, long id) {
            AppLogger.i("FragmentComplexList", "Item clicked: " + id);

            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_action_title)
                    .titleGravity(GravityEnum.CENTER)
                    .items(R.array.select_action_type)
                    .itemsGravity(GravityEnum.CENTER)
                    .itemsColorRes(R.color.colorPrimary)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The entry is looked up by the captured position at the moment a
                            // dialog item is selected.
                            FileModel appModel = appModelList.get(position);
                            File file = new File(appModel.getPath());
                            // which is the index in R.array.select_action_type: 0 opens the file
                            // through IntentUtil, 1 shares it, and other indexes do nothing.
                            switch (which) {
                                case 0:
                                    if (appModel.getPath() != null && FileUtils.isFileExists(file)) {
                                        IntentUtil.toFileActivity(getActivity(), appModel.
                                                getPath());
                                    } else {
                                        Toast.makeText(getActivity(), R.string.logger_file_error, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    if (appModel.getPath() != null && FileUtils.isFileExists(file)) {
                                        FileShareUtil.shareFile(getActivity(), file);
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }).show();

        }

        @Override
        public void onLoadFinished(Loader<List<FileModel>> loader, List<FileModel> data) {
            // Replaces the contents of the adapter's list with the loaded entries and then
            // notifies the adapter to redraw.
            appModelList.clear();
            appModelList.addAll(data);
            commonAdapter.notifyDataSetChanged();
            // The list is revealed with an animation once the fragment is resumed, and without one
            // if the result arrives earlier.
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<FileModel>> loader) {
            // Empties the adapter's list when the loader's data is released, so no rows remain
            // tied to that data.
            appModelList.clear();
            commonAdapter.notifyDataSetChanged();
        }
    }

}
