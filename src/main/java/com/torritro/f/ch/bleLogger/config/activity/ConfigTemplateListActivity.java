/*
 * Lists saved logger configuration templates. initView builds the DAO, the shared list and its
 * adapter once; onResume reloads every template from the database each time the screen returns;
 * showEmptyView switches between the list and the empty text. A tap returns the chosen
 * LoggerConfig to the caller and closes the screen. Swiping reveals a delete button that asks for
 * confirmation, then removes the template from the database and the list. Because the adapter
 * holds dataList itself, every change goes to that list and is followed by notifyDataSetChanged.
 */
package com.torritro.f.ch.bleLogger.config.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description:配置模板列表，点击模板把它作为结果返回给配置页面，左滑删除
 */
public class ConfigTemplateListActivity extends BaseActivity {

    /**
     * Created once in initView and only cleared and refilled afterwards, since the adapter keeps
     * this reference.
     */
    private List<LoggerConfig> dataList;
    private NavigationBar mNav;
    private SwipeMenuListView lv_config;
    private TextView txtNoData;

    private CommonAdapter<LoggerConfig> configAdapter;

    private BaseDao<LoggerConfig, Integer> loggerConfigDao;

    /**
     * 从数据库重新读取全部模板，最新保存的排在最前
     */
    private void getConfigList() {
        try {
            // Cleared first, so when the query throws, the screen shows an empty list rather than
            // stale templates.
            dataList.clear();
            List<LoggerConfig> list = loggerConfigDao.queryAll();
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            Collections.reverse(dataList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_config_template));
        mNav.setBtnRight(-1);
        lv_config = (SwipeMenuListView) findViewById(R.id.lv_config);
        txtNoData = (TextView) findViewById(R.id.txtNoData);

        loggerConfigDao = new BaseDaoImpl<>(this, LoggerConfig.class);

        dataList = new ArrayList<>();
        // Uses the platform's one-line item layout, so each row shows only the template name in
        // text1.
        configAdapter = new CommonAdapter<LoggerConfig>(this, android.R.layout.simple_list_item_1, dataList) {
            @Override
            public void convert(ViewHolder holder, LoggerConfig item) {
                holder.setText(android.R.id.text1, item.getConfigName());
            }
        };
        lv_config.setAdapter(configAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(dp2px(60));
                deleteItem.setIcon(R.mipmap.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };

        lv_config.setMenuCreator(creator);
        lv_config.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button built above.
                switch (index) {
                    case 0:
                        // The dialog is not cancelable, so it closes only through its two buttons.
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_tip)
                                .content(R.string.content_delete_template)
                                .positiveText(R.string.done)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // position is captured when the swipe menu is clicked and
                                        // read only after confirmation.
                                        LoggerConfig loggerConfig = dataList.get(position);
                                        try {
                                            // The database delete runs first; if it throws, the
                                            // list and view stay as they were.
                                            loggerConfigDao.delete(loggerConfig);
                                            dataList.remove(position);
                                            configAdapter.notifyDataSetChanged();
                                            showEmptyView();
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.cancel();
                                    }
                                })
                                .cancelable(false)
                                .show();
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });
        lv_config.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 选中的模板放在 "result" 中返回
                LoggerConfig loggerConfig = dataList.get(i);

                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("result", loggerConfig);
                it.putExtras(b);
                // RESULT_OK marks a real choice; leaving by the back button keeps Android's
                // default RESULT_CANCELED with no data.
                ConfigTemplateListActivity.this.setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    private void showEmptyView() {
        // Shows the list and hides the empty text, or the reverse, so exactly one of them is
        // visible.
        if (dataList.size() > 0) {
            lv_config.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            lv_config.setVisibility(View.GONE);
        }
    }

    private int dp2px(int dp) {
        // Converts using the current display density, so 60 dp becomes 120 px at density 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_config_template_list);
        // initView must run before the first onResume, which uses the adapter and DAO it creates.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up templates saved elsewhere while this screen was in
        // the background.
        getConfigList();
        // The list was refilled in place, so notifying the adapter is enough to redraw it.
        configAdapter.notifyDataSetChanged();
        showEmptyView();
    }
}
