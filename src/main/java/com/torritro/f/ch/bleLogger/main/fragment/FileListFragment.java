/*
 * Shows the exported files as a list, with a progress indicator while they load, and lets the user
 * open or share each file. The outer fragment inflates its layout once, sets the navigation bar to
 * close the activity, and places a nested list fragment into the R.id.fl_pdf container. That
 * nested fragment gets its data from an ExportFileListLoader through the LoaderManager, copies
 * each result into the list that backs its adapter, and redraws. A tap opens an action dialog and
 * a long press goes straight to sharing. Both check that the file still exists first.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;

public class FileListFragment extends Fragment {
    private NavigationBar mNav;
    private View view;
    /**
     * Returns a new instance on each call; nothing is cached and no arguments are set.
     */
    public static FileListFragment getInstance() {
        return new FileListFragment();
    }


    /**
     * Runs on every onCreateView, so each call commits a fresh CursorLoaderListFragment that
     * replaces whatever child is already in R.id.fl_pdf.
     */
    private void initView(View view) {
        //设置NavBar
        mNav = (NavigationBar)view.findViewById(R.id.nav_bar) ;
        mNav.setTitleString(getString(R.string.nav_logger_title_file));
        mNav.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The left navigation button closes the hosting activity rather than popping this
                // fragment.
                getActivity().finish();
            }
        });

        FragmentManager fm = getChildFragmentManager();
        CursorLoaderListFragment cl=new CursorLoaderListFragment();
        fm.beginTransaction().replace(R.id.fl_pdf, cl).commit();
    }

    /**
     * Implements the raw LoaderCallbacks type, so the framework calls the Object overload of
     * onLoadFinished, which casts the data and forwards it to the typed overload below.
     */
    public static class CursorLoaderListFragment extends ListFragment implements
            LoaderManager.LoaderCallbacks {

        // This is the Adapter being used to display the list's data.
        CommonAdapter<FileModel> commonAdapter;

        /**
         * Backs commonAdapter directly. The adapter is built over this same list, so the loader
         * callbacks change it in place and then notify; the reference is never replaced.
         */
        List<FileModel> appModelList;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            appModelList = new ArrayList<>();
            commonAdapter = new CommonAdapter<FileModel>(getActivity(), R.layout.layout_list_item_screenshot, appModelList) {
                @Override
                public void convert(ViewHolder holder, FileModel fileModel) {
                    String getImagePath=fileModel.getPath();
                    // Takes the extension including its dot, e.g. "/x/log.csv" gives ".csv". Only
                    // "pdf" gets its own icon, and every other extension shows the spreadsheet
                    // icon.
                    String cutType=getImagePath.substring(getImagePath.lastIndexOf("."),getImagePath.length());
                    if (cutType.contains("pdf")){
                        holder.setImageResource(R.id.iv_fileType,R.mipmap.ic_file_pdf);
                    }else if (cutType.contains("csv")){
                        holder.setImageResource(R.id.iv_fileType,R.mipmap.ic_file_excel);
                    }
                    else {
                        holder.setImageResource(R.id.iv_fileType,R.mipmap.ic_file_excel);
                    }
                    // Names over 25 characters get the smaller sp_36 size, so a 30-character name
                    // uses sp_36, while 25 or fewer use sp_42. Both are resolved to pixels by
                    // getDimensionPixelSize.
                    if (!TextUtils.isEmpty(fileModel.getName()) && fileModel.getName().length()>25){
                        holder.setTextSize(R.id.tv_screenshot_name,0,getContext().getResources().getDimensionPixelSize(R.dimen.sp_36));
                    }else {
                        holder.setTextSize(R.id.tv_screenshot_name,0,getContext().getResources().getDimensionPixelSize(R.dimen.sp_42));
                    }

                    holder.setText(R.id.tv_screenshot_name, fileModel.getName());
                    holder.setText(R.id.tv_screenshot_date, fileModel.getCreateDate());
                    holder.setText(R.id.tv_screenshot_size, getString(R.string.label_file_size,FileUtils.formatFileSize(getContext(),fileModel.getSize())));
                }
            };
            setEmptyText(getString(R.string.logger_no_file));

            setListAdapter(commonAdapter);
            // Start out with a progress indicator.
            setListShown(false);

            getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row position indexes appModelList directly, which lines up with the
                    // adapter rows because both use the same list.
                    FileModel appModel = appModelList.get(i);
                    File file=new File(appModel.getPath());
                    if(appModel.getPath() != null && FileUtils.isFileExists(file)){

                        FileShareUtil.shareFile(getActivity(),file);
                    }else {
                        Toast.makeText(getActivity(), getString(R.string.logger_file_error),Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press, so onListItemClick does not also
                    // open the action dialog.
                    return true;
                }
            });

            // Prepare the loader.  Either re-connect with an existing one,
            // or start a new one.
            LoaderManager loaderManager = getLoaderManager();
            // Looked up only to log whether initLoader below will create a new loader or reconnect
            // to an existing one.
            Loader<List<FileModel>> loader = loaderManager.getLoader(LOADER_ID);
            if (loader == null) {
                AppLogger.i("TAG", "Initializing the new Loader...");
            } else {
                AppLogger.i("TAG", "Reconnecting with existing Loader (id '1')...");
            }

            // Reuses a loader already registered under LOADER_ID, delivering its last data if it
            // has any, or else calls onCreateLoader to build a new one.
            loaderManager.initLoader(LOADER_ID, null, this);
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onListItemClick(ListView l, View v, final int position, long id) {
            AppLogger.i("FragmentComplexList", "Item clicked: " + id);
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_action_title)
                    .titleGravity(GravityEnum.CENTER)
                    .items(R.array.select_action_type)
                    .itemsGravity(GravityEnum.CENTER)
                    .widgetColorRes(R.color.colorPrimary)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Resolved when an action is chosen, using the position captured at
                            // the tap.
                            FileModel appModel=appModelList.get(position);
                            File file=new File(appModel.getPath());
                            // which is the index of the chosen entry in
                            // R.array.select_action_type: 0 opens the file through IntentUtil, 1
                            // shares it, and any other index does nothing.
                            switch (which) {
                                case 0:
                                    if(appModel.getPath() != null && FileUtils.isFileExists(file)){
                                        IntentUtil.toFileActivity(getActivity(), appModel.getPath());
                                    }else {
                                        Toast.makeText(getActivity(),
                                                R.string.logger_file_error, Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                    break;
                                case 1:
                                    if(appModel.getPath() != null && FileUtils.isFileExists(file)){

                                        FileShareUtil.shareFile(getActivity(),file);
                                    }else {
                                        Toast.makeText(getActivity(), getString(R.string.logger_file_error),Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }).show();

        }
        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            // Called only when initLoader finds no loader with LOADER_ID; the loader gets the
            // activity as its context.
            return new ExportFileListLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            onLoadFinished(loader,(List<FileModel>)data);
        }

        @Override
        public void onLoaderReset(Loader loader) {
            // The loaded data is about to become invalid; make sure
            // we are no longer using it.
            appModelList.clear();
            // Empties the shared list and redraws, so no row keeps referring to data the loader
            // has released.
            commonAdapter.notifyDataSetChanged();
        }

        /**
         * Replaces the whole content rather than appending, so repeated deliveries never duplicate
         * rows. An empty result leaves the list empty, and the empty text set earlier shows
         * instead.
         */
        public void onLoadFinished(Loader<List<FileModel>> loader, List<FileModel> data) {
            appModelList.clear();
            appModelList.addAll(data);
            commonAdapter.notifyDataSetChanged();
            // The list should now be shown.
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }
        }

        /**
         * Matches the id '1' named in the reconnect log message above.
         */
        private final int LOADER_ID=1;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's lifetime and reused when onCreateView runs
        // again, for example on return from the back stack.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_file_list, null);
            super.onCreateView(inflater, container, savedInstanceState);

        }else{
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        }
        initView(view);
        return view;
    }

}
