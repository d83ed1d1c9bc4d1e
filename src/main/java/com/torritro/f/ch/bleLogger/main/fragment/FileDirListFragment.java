/*
 * Lists the subfolders of the Export directory in the app's external files area as a three-column
 * grid. Tapping one opens ExportFileListActivity and passes the folder name under the sn key.
 * onCreateView caches the root view and wires the adapter to folderList. onResume rescans the
 * directory each time the fragment resumes, then refreshes the grid and the no-data text. The back
 * button relies on the host being LoggerMainActivity.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.bleLogger.main.adapter.FolderAdapter;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileDirListFragment extends BaseFragment {

    private NavigationBar mNav;
    private RecyclerView rcv_data;
    private FolderAdapter adapter;
    private TextView tv_no_data;
    /**
     * Shared with the adapter. onResume refills it in place, and item clicks read names from it by
     * position.
     */
    private List<String> folderList = new ArrayList<>();

    public static FileDirListFragment getInstance(){
        return new FileDirListFragment();
    }

    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated once per instance; a reused view is detached from its old parent
        // before being returned.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_file_dir_list, null);
            super.onCreateView(inflater, container, savedInstanceState);
        }else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null){
                parent.removeView(view);
            }
        }

        initView(view);
        return view;
    }

    private void initView(View view){
        mNav = view.findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_title_file));
        // Back switches the host to tab index 0; the cast fails if any activity other than
        // LoggerMainActivity hosts this fragment.
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoggerMainActivity)getActivity()).onCheckedChanged(0);
            }
        });

        tv_no_data = view.findViewById(R.id.tv_no_data);

        rcv_data = view.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter = new FolderAdapter(getActivity());
        adapter.setData(folderList);
        rcv_data.setAdapter(adapter);
        adapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Map<String, Serializable> data = new HashMap<>();
                data.put("sn", folderList.get(pos));
                IntentUtil.startActivity(mContext, ExportFileListActivity.class, data);
            }
        });
    }

    public void onResume() {
        super.onResume();

        // Null when external storage is unavailable; in that case the grid keeps its current
        // contents.
        File filesDir = getActivity().getExternalFilesDir(null);
        if (filesDir != null) {
            List<String> temFolderList = new ArrayList<>();
            String filePath = filesDir.getPath() + "/Export";
            AppLogger.i(TAG, "generate file dir :" + filePath);
            // listFiles returns null when the Export directory does not exist or cannot be listed.
            File[] files = new File(filePath).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Any entry whose name has no dot is treated as a folder, so plain files
                    // without an extension are listed too.
                    if (!file.getName().contains(".")) {
                        temFolderList.add(file.getName());
                    }
                }
            }

            if (temFolderList.size() > 0) {
                // Uses case-sensitive String order, so for example "B" sorts before "a".
                Collections.sort(temFolderList, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o1.compareTo(o2);
                    }
                });

                // folderList is replaced only when at least one folder was found; otherwise the
                // previous names stay.
                folderList.clear();
                folderList.addAll(temFolderList);
            } else {
                AppLogger.i(TAG, "temFolderList is null");
            }
        }
        adapter.setData(folderList);
        adapter.notifyDataSetChanged();

        // Switches between the grid and the no-data text based on the final list size.
        if (folderList.size() > 0) {
            rcv_data.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rcv_data.setVisibility(View.GONE);
        }
    }
}
