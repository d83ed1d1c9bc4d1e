/*
 * Lists the user's invoice entries from the server in a swipeable list and lets the user add, edit
 * or delete them. initView wires up the navigation bar, adapter, swipe menu and click listeners,
 * then starts the first selectBillList load. Adding and editing both open AddBillActivity with
 * REQUEST_CODE_ADD_BILL, telling the two apart by a "type" of 1 or 2, and an OK result reloads the
 * list. Deletion asks for confirmation, then calls deleteBill, which reloads on success. The
 * shared billList backs the adapter and is refilled in place on each successful load.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BillListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.squareup.okhttp.Response;

public class InvoiceListActivity extends BaseActivity {


    private NavigationBar nav_bar;
    private SwipeMenuListView lv_invoice;
    private CommonAdapter<BillListResponse.DataBean> commonAdapter;
    /**
     * Row positions from item clicks and swipe menus index straight into this list, so it is
     * cleared and refilled on reload rather than reassigned.
     */
    private List<BillListResponse.DataBean> billList = new ArrayList<>();
    /**
     * Shared by the add and edit launches; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD_BILL = 1;
    /**
     * Becomes visible only when a successful load returns zero entries; showNull switches it.
     */
    private AppCompatTextView nullTip;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        initView();
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("开票信息管理");
        nav_bar.setBtnRight(R.drawable.selector_add_btn);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // Type 1 marks a new entry, while the item click path passes type 2 together with
                // the selected bean.
                map.put("type", 1);
                // The request code passed here is matched in onActivityResult so the list
                // refreshes when this screen returns OK.
                IntentUtil.startActivity(mContext, AddBillActivity.class, map, true, REQUEST_CODE_ADD_BILL);
            }
        });

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);

        lv_invoice = findViewById(R.id.lv_invoice);
        commonAdapter = new CommonAdapter<BillListResponse.DataBean>(mContext, R.layout.item_invoice, billList) {

            @Override
            public void convert(ViewHolder holder, BillListResponse.DataBean bean) {
                // Set in every branch below and then shown in tv_name, with a default marker
                // prefixed when it applies.
                String companyType = "";
                // Type 1 hides the tax number row and shows the personal name, type 2 shows
                // company name and tax number, and any other value also falls to the last branch
                // with the company layout. Each branch sets the row visibility and title itself.
                if (bean.getInvoiceType() == 1) {
                    holder.getView(R.id.ll_taxNumber).setVisibility(View.GONE);
                    holder.setText(R.id.tv_user_name_title, "姓名:");
                    holder.setText(R.id.tv_company_name, bean.getPersonalName());
                    companyType = "个人";
                } else if (bean.getInvoiceType() == 2) {
                    holder.getView(R.id.ll_taxNumber).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_user_name_title, "企业名称:");
                    holder.setText(R.id.tv_company_name, bean.getCompanyName());
                    holder.setText(R.id.tv_taxNumber, bean.getTaxNumber());
                    companyType = "企业普通";
                } else {
                    holder.getView(R.id.ll_taxNumber).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_user_name_title, "企业名称:");
                    holder.setText(R.id.tv_company_name, bean.getCompanyName());
                    holder.setText(R.id.tv_taxNumber, bean.getTaxNumber());
                    companyType = "企业专票";
                }

                // A default entry gets a prefix; for example a type 2 default entry shows
                // "(默认)-企业普通".
                if (bean.isBillDefaultStatus()) {
                    holder.setText(R.id.tv_name, "(默认)-" + companyType);
                } else {
                    holder.setText(R.id.tv_name, companyType);
                }
            }
        };
        lv_invoice.setAdapter(commonAdapter);


        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.mipmap.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // The creator adds a single red delete item 90 dp wide, converted to pixels by dp2px so
        // its size follows screen density.
        lv_invoice.setMenuCreator(creator);
        lv_invoice.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // index is the clicked menu item's position, and the creator adds only one item,
                // so 0 is the delete action.
                switch (index) {
                    // position is final so the dialog callback can still use it when the user
                    // confirms later; deleteBill then reads the entry from billList at that
                    // moment.
                    case 0:
                        // delete
                        new MaterialDialog.Builder(mContext).title("提示").content("确认要删除该条信息？").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                deleteBill(position);
                            }
                        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                }
                return false;
            }
        });

        lv_invoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 2);
                // Editing passes the bean at this position under "data" so the next screen can
                // prefill it.
                map.put("data", billList.get(position));
                IntentUtil.startActivity(mContext, AddBillActivity.class, map, true, REQUEST_CODE_ADD_BILL);
            }
        });

        // Runs last, after the adapter and nullTip are assigned, because the success callback uses
        // both.
        selectBillList();
    }

    private void selectBillList() {
        // onRequestBefore shows the loading indicator, and the failure, success and error
        // callbacks each remove it again.
        APIAction.selectBillList(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed first as BaseResponse only to read the code; only code 0
                // parses the same text again as BillListResponse. Any other code shows the server
                // message and leaves the current list as it was.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    BillListResponse billListResponse = JsonUtils.fromJson(result, BillListResponse.class);
                    // The backing list is emptied and refilled in place, and notifyDataSetChanged
                    // then redraws the rows.
                    billList.clear();
                    billList.addAll(billListResponse.getData());
                    commonAdapter.notifyDataSetChanged();
                    // Shows the empty tip when the refreshed list has no entries and hides it
                    // otherwise.
                    showNull(billList.size() == 0 ? true : false);
                }else{
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 leads to relogin; other error codes just remove the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    private void deleteBill(int position) {
        // The id is read before the request is sent, from the entry at the confirmed position.
        String billId = String.valueOf(billList.get(position).getBillId());
        APIAction.deleteBill(mContext, mOkHttpHelper, billId, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code, but the list reloads only on code
                // 0, so a failed delete leaves the rows unchanged.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    selectBillList();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only an OK result for REQUEST_CODE_ADD_BILL reloads the list; a cancelled result is just
        // logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_ADD_BILL:
                    selectBillList();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) { // 取消
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Multiplies dp by the display density and drops the fraction in the int cast; for example at
     * density 2.0, 90 dp gives 180 px, and at 1.5 it gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
