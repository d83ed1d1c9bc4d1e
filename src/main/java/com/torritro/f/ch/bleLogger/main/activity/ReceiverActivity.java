/*
 * Lists the stored Receiver records so the user can pick one or delete one. The DAO, list, adapter
 * and swipe-to-delete menu are set up once in initView; onResume reloads the whole list each time
 * the screen comes to the front and switches between the list and the empty-text view. Tapping a
 * row returns that receiver to the caller under the "result" key and closes the screen, while
 * swiping and confirming removes it from both the database and the list.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.adapter.ReceiverAdapter;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * description:接收者列表
 */

public class ReceiverActivity extends BaseActivity {

    /**
     * Shared with the adapter: it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the same object.
     */
    private List<Receiver> dataList;
    private NavigationBar mNav;
    private SwipeMenuListView lv_config;
    private TextView txtNoData;

    private ReceiverAdapter receiverAdapter;

    /**
     * Table access for Receiver keyed by Integer; it must be created in initView before any query
     * runs.
     */
    private BaseDao<Receiver, Integer> receiverDao;


    private void getConfigList(){
        // Rebuilds dataList in the reverse of the DAO's order, e.g. rows returned as A, B, C show
        // as C, B, A. The list is cleared first, so a null, empty or failed query leaves it empty;
        // callers must notify the adapter themselves.
        try {
            dataList.clear();
            List<Receiver> list = new ArrayList<>();
            list = receiverDao.queryAll();
            if(list!=null && list.size() > 0){
                dataList.addAll(list);
            }
            Collections.reverse(dataList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.print_receiver));
        mNav.setBtnRight(-1);
        lv_config = (SwipeMenuListView) findViewById(R.id.lv_config);
        txtNoData = (TextView) findViewById(R.id.txtNoData);

        receiverDao = new BaseDaoImpl<>(this, Receiver.class);

        dataList = new ArrayList<>();
        receiverAdapter = new ReceiverAdapter(dataList, this);
        lv_config.setAdapter(receiverAdapter);
        // Each row gets a single swipe button, which is item index 0 and acts as delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(60));
                deleteItem.setIcon(R.mipmap.ic_delete);
                menu.addMenuItem(deleteItem);

            }
        };

        lv_config.setMenuCreator(creator);
        lv_config.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only index 0 exists, so only that case opens the confirm dialog, which cannot be
                // closed by back or an outside touch.
                switch (index) {
                    case 0:
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_tip)
                                .content(R.string.dialog_delete_content)
                                .positiveText(R.string.done)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick( MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // The row is read when the user confirms, using the
                                        // position captured at the swipe click.
                                        Receiver receiver = dataList.get(position);
                                        try {
                                            // The database row is deleted first; the list item is
                                            // removed and the view refreshed only if that delete
                                            // did not throw, so a failed delete leaves the screen
                                            // unchanged.
                                            receiverDao.delete(receiver);
                                            dataList.remove(position);
                                            receiverAdapter.notifyDataSetChanged();
                                            // Same rule as onResume: the list while rows remain,
                                            // the empty text after the last one is deleted.
                                            if(dataList.size() > 0){
                                                lv_config.setVisibility(View.VISIBLE);
                                                txtNoData.setVisibility(View.GONE);
                                            }else {
                                                txtNoData.setVisibility(View.VISIBLE);
                                                lv_config.setVisibility(View.GONE);
                                            }
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick( MaterialDialog dialog, DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .cancelable(false)
                                .show();
                        break;
                }
                // false : close the menu; true : not close the menu

                return false;
            }
        });
        lv_config.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped receiver goes back as a Serializable extra named "result" with
                // RESULT_OK.
                Receiver receiver = dataList.get(i);

                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("result", receiver);
                it.putExtras(b);
                ReceiverActivity.this.setResult(RESULT_OK, it);
                finish();
            }
        });

    }

    /**
     * Converts dp to whole pixels by screen density, e.g. 60 dp at density 2.0 gives 120 px; the
     * cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_config_template_list);
        initView();
    }

    @Override
    public void onRestart() {
        // Adds nothing to the base behavior; the reload happens in onResume.
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the list always reflects the
        // table; the adapter is notified because the list was refilled in place.
        getConfigList();
        receiverAdapter.notifyDataSetChanged();
        if(dataList.size() > 0){
            lv_config.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        }else {
            txtNoData.setVisibility(View.VISIBLE);
            lv_config.setVisibility(View.GONE);
        }
    }
}
