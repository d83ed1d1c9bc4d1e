/*
 * Lists the stored Sender records so the user can choose one or remove one. initView sets up the
 * DAO, list, adapter and swipe delete menu once; onResume reloads all rows whenever the screen
 * comes to the front and shows either the list or the empty text. A row tap sends that sender back
 * to the caller under the "result" key and finishes, while a confirmed swipe deletes it from the
 * database and then from the list.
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
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.adapter.SenderAdapter;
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
 * description:发送者列表
 */

public class SenderActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<Sender> dataList;
    private NavigationBar mNav;
    private SwipeMenuListView lv_config;
    private TextView txtNoData;

    private SenderAdapter senderAdapter;

    /**
     * Table access for Sender keyed by Integer; initView creates it before the first query.
     */
    private BaseDao<Sender, Integer> senderDao;


    private void getConfigList(){
        // Fills dataList with the DAO's rows in reverse, e.g. A, B, C becomes C, B, A. Clearing
        // comes first, so a null, empty or failing query leaves the list empty; the caller must
        // notify the adapter.
        try {
            dataList.clear();
            List<Sender> list = new ArrayList<>();
            list = senderDao.queryAll();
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
        mNav.setTitleString(getString(R.string.print_sender));
        mNav.setBtnRight(-1);
        lv_config = (SwipeMenuListView) findViewById(R.id.lv_config);
        txtNoData = (TextView) findViewById(R.id.txtNoData);

        senderDao = new BaseDaoImpl<>(this, Sender.class);

        dataList = new ArrayList<>();
        senderAdapter = new SenderAdapter(dataList, this);
        lv_config.setAdapter(senderAdapter);
        // Each row gets one swipe button, item index 0, used for delete.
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
                // Index 0 is the only item, and its dialog cannot be dismissed by back or an
                // outside touch.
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
                                        // position is the one captured when the swipe button was
                                        // clicked; the sender is read only once the user confirms.
                                        Sender sender = dataList.get(position);
                                        try {
                                            // The delete from the table comes before the list
                                            // removal, so if it throws, the row stays both in the
                                            // list and on screen.
                                            senderDao.delete(sender);
                                            dataList.remove(position);
                                            senderAdapter.notifyDataSetChanged();
                                            // Mirrors onResume: the list while rows remain, the
                                            // empty text once the last sender is gone.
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
                // The chosen sender goes back as a Serializable extra under "result" with
                // RESULT_OK.
                Sender sender = dataList.get(i);

                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("result", sender);
                it.putExtras(b);
                SenderActivity.this.setResult(RESULT_OK, it);
                finish();
            }
        });

    }

    /**
     * Scales dp by screen density and truncates to int, e.g. 60 dp at density 1.5 gives 90 px.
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
        // Nothing beyond the base class; rows are reloaded in onResume.
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after onCreate and each time the screen returns, so rows saved elsewhere appear;
        // the adapter must be notified after the in-place refill.
        getConfigList();
        senderAdapter.notifyDataSetChanged();
        if(dataList.size() > 0){
            lv_config.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        }else {
            txtNoData.setVisibility(View.VISIBLE);
            lv_config.setVisibility(View.GONE);
        }
    }
}
