/*
 * Shows the signed-in user's past orders as a paged list with pull-to-refresh and load-more, and
 * lets the user ask for an invoice on an eligible order through a dialog. onResume calls
 * getInvoice, which loads saved invoice profiles into invoiceBeans; the dialog uses them to
 * suggest company names and prefill the tax number, email and phone. A refresh resets page to 1
 * and onQuery replaces arrays, while load-more appends the next page; arrays backs the list
 * adapter, so each change to it is followed by notifyDataSetChanged. Every request clears and
 * refills the shared paramsMap before sending, and a successful invoice request calls firstLoad on
 * the list.
 */
package com.torritro.f.ch.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.InvoiceBean;
import com.torritro.f.ch.bean.PayOrderVo;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.OrderListModelOld;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.adapter.OrderHistoryListAdapter;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableAutoCompleteText;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 订单历史页面
 */

public class OrderHistoryActivityOld extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;

    private String userId;

    private AppCompatTextView nullTip;
    private OrderHistoryListAdapter orderHistoryListAdapter;

    /**
     * Next page number to request. It starts at 1, is reset to 1 by onRefresh, and onQuery
     * advances it only when a full page of rows items arrives.
     */
    public int page=1;
    /**
     * Page size sent with each query. onQuery also compares it with the number of returned items
     * to decide whether another page may exist.
     */
    private int rows=20;

    /**
     * Saved invoice profiles from getInvoice. They are replaced only when the server returns a
     * non-empty list, so an empty reply keeps the earlier ones.
     */
    private List<InvoiceBean> invoiceBeans;

    /**
     * Orders shown in the list. The adapter is built over this list, and onQuery clears or extends
     * it.
     */
    private List<PayOrderVo> arrays=new ArrayList<>();

    private XListView mListView;

    /**
     * Refresh resets paging, hides the empty tip and turns load-more off until the response shows
     * a full page. It then queries with isRefresh true so the old rows are dropped.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more reuses the current page value, which the previous full-page response
            // already advanced.
            onQuery(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_history);

        // The user id is read from shared preferences, falling back to an empty string when
        // absent, and is sent with both invoice requests.
        userId=mSharedPreferences.getString("userid","");

        // Created before initView because the item click handler reads it. getInvoice, run from
        // onResume, fills it later.
        invoiceBeans = new ArrayList<>();
        initView();
    }



    private void initView(){
        nav_bar= (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.order_history));
        nullTip= (AppCompatTextView) findViewById(R.id.nullTip);
        nullTip.setOnClickListener(this);

        // The list view is built in code and added to the container view. Load-more starts
        // disabled so no next-page request can happen before a first page has arrived.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ViewGroup mainFrame=(ViewGroup) findViewById(R.id.container);
        mainFrame.addView(mListView);

        // The adapter is created over arrays, so the rows it shows change as onQuery edits that
        // list.
        orderHistoryListAdapter = new OrderHistoryListAdapter(mContext, arrays);
        mListView.setAdapter(orderHistoryListAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position counts one row before the data, so order index is i-1:
                // tapping the first order gives i=1 and index 0. The check rejects position 0 and
                // any position past the last order.
                if(arrays.size()>i-1&&i-1>=0){
                    final PayOrderVo payOrder=arrays.get(i-1);
                    int state=payOrder.getState();
                    int involiceFlag=payOrder.getInvoliceFlag();
                    int applyFlag=payOrder.getApplyFlag();
                    // Only orders with state 2 and with neither flag set to 1 open the dialog. For
                    // example, state 2 with both flags 0 goes on, while state 2 with applyFlag 1
                    // returns at once.
                    if(state!=2||involiceFlag==1||applyFlag==1){
                        return;
                    }

                    final View view_titlePopView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_invoice, null);
                    TextView tv_invoice_title=(TextView) view_titlePopView.findViewById(R.id.tv_invoice_title);
                    tv_invoice_title.setText("补开发票");
                    final ClearableAutoCompleteText txtCompanyName=(ClearableAutoCompleteText) view_titlePopView.findViewById(R.id.txtCompanyName);
                    final ClearableEditText txtEin=(ClearableEditText) view_titlePopView.findViewById(R.id.txtEin);
                    final ClearableEditText txtEmail=(ClearableEditText) view_titlePopView.findViewById(R.id.txtEmail);
                    final ClearableEditText txtPhone=(ClearableEditText) view_titlePopView.findViewById(R.id.txtPhone);
                    // Suggestions are wired up only when saved profiles exist. Otherwise every
                    // field is plain free text.
                    if(invoiceBeans!=null&&invoiceBeans.size()>0){
                        String[] array_companyName=new String[invoiceBeans.size()];
                        for(int m=0;m<invoiceBeans.size();m++){
                            array_companyName[m]=invoiceBeans.get(m).getCompanyName();
                        }
                        ArrayAdapter<String> adapter_companyName = new ArrayAdapter<String>(OrderHistoryActivityOld.this,R.layout.simple_spinner_item2,array_companyName);//创建一个数组适配器
                        txtCompanyName.setAdapter(adapter_companyName);


                        // Emptying the company name also empties the three dependent fields, so
                        // values prefilled from a chosen profile do not stay behind.
                        txtCompanyName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if(TextUtils.isEmpty(txtCompanyName.getText().toString())){
                                    txtEin.setText("");
                                    txtEmail.setText("");
                                    txtPhone.setText("");
                                }
                            }
                        });

                        // Choosing a suggestion looks for the first profile whose company name
                        // equals the field text and copies its tax number, email and phone. If two
                        // profiles share a name, the first one wins.
                        txtCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String companyNameStr=txtCompanyName.getText().toString();
                                for(int m=0;m<invoiceBeans.size();m++){
                                    InvoiceBean bean=invoiceBeans.get(m);
                                    if(bean.getCompanyName().equals(companyNameStr)){
                                        txtEin.setText(bean.getTaxNumber());
                                        txtEmail.setText(bean.getEmail());
                                        txtPhone.setText(bean.getTelephone());
                                        break;
                                    }
                                }
                            }
                        });
                    }

                    final TextView txtSure=(TextView) view_titlePopView.findViewById(R.id.txtSure);

                    final TextView txtCancle=(TextView) view_titlePopView.findViewById(R.id.txtCancle);

                    // The dialog is shown before the buttons get listeners. Both button handlers
                    // capture this dialog reference so they can close it.
                    final  AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view_titlePopView).show();
                    dialog.setCancelable(true);

                    txtSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checks run in order and stop at the first failure, and each
                            // check shows its own message. The dialog stays open on failure so the
                            // user can correct the field. The phone format check is left to
                            // FormatCheckUtil.
                            if(!checkCompanyName(txtCompanyName.getText().toString())){
                                return;
                            }
                            if(!checkTaxNumber(txtEin.getText().toString())){
                                return;
                            }
                            if(!checkEmail(txtEmail.getText().toString())){
                                return;
                            }
                            if(!FormatCheckUtil.checkPhone(txtPhone.getText().toString())){
                                return;
                            }
                            // Email and phone are trimmed, while company name and tax number are
                            // sent as typed. The dialog closes right after the request is sent,
                            // before any reply arrives.
                            addInvoice(String.valueOf(payOrder.getId()),txtCompanyName.getText().toString(),txtEin.getText().toString(),txtEmail.getText().toString().trim(),txtPhone.getText().toString().trim());
                            dialog.dismiss();
                        }
                    });
                    txtCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }

            }
        });


    }




    /**
     * Loads saved invoice profiles for the user. Failure and error callbacks only log, so
     * invoiceBeans keeps its previous contents.
     */
    private void getInvoice(){
        paramsMap.clear();
        paramsMap.put("userId", userId);
        APIActionOld.getThreeInvoice(mContext,mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG,"onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                BaseResponseModelOld baseResponseModel= JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A failed reply whose result is the string "login" triggers relogin. Other string
                // results, including an empty one, show a server-error toast, and a failed reply
                // with a non-string result is ignored silently.
                if(!baseResponseModel.isSuccess()){
                    if(baseResponseModel.getResult() instanceof String){
                        String resultStr= (String) baseResponseModel.getResult();
                        if(TextUtils.isEmpty(resultStr)){
                            Toast.makeText(mContext,getString(R.string.toast_server_error),Toast.LENGTH_SHORT).show();
                        }else if("login".equals(resultStr)){
                            relogin();
                        }
                        else{
                            Toast.makeText(mContext, R.string.toast_server_error,Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // The untyped result object is written back to JSON with fastjson and parsed
                    // again as a list of InvoiceBean, using a Gson TypeToken to supply the generic
                    // list type.
                    Type type = new TypeToken<List<InvoiceBean>>() {
                    }.getType();
                    List<InvoiceBean> dataArray  = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), type);
                    // The list is cleared only when new data is non-empty, so an empty reply never
                    // wipes the profiles already loaded.
                    if(dataArray!=null&&dataArray.size()>0){
                        invoiceBeans.clear();
                        invoiceBeans.addAll(dataArray);
                    }
                }

            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                AppLogger.i(TAG,"onError called!");
            }
        });
    }

    /**
     * Returns false and shows a message when the company name is empty or contains emoji.
     * Otherwise it returns true.
     */
    private boolean checkCompanyName(String companyName){
        if(TextUtils.isEmpty(companyName)){
            Toast.makeText(this, R.string.toast_recharge_empty_companyname,Toast.LENGTH_SHORT).show();
            return false;
        }
        else{
            if(FormatCheckUtil.containsEmoji(companyName)){
                Toast.makeText(this,R.string.toast_recharge_illegal_companyname,Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    /**
     * Same rules as the company name check, applied to the tax number with its own messages.
     */
    private boolean checkTaxNumber(String einStr){
        if(TextUtils.isEmpty(einStr)){
            Toast.makeText(this, R.string.toast_recharge_empty_taxnumber,Toast.LENGTH_SHORT).show();
            return false;
        }
        else{
            if(FormatCheckUtil.containsEmoji(einStr)){
                Toast.makeText(this,R.string.toast_recharge_illegal_taxnumber,Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    /**
     * The empty test runs on the raw text but the format test runs on the trimmed text. So input
     * of only spaces passes the first test and is then rejected as a bad address.
     */
    private boolean checkEmail(String emailStr){
        if(TextUtils.isEmpty(emailStr)){
            Toast.makeText(this, R.string.toast_recharge_empty_email,Toast.LENGTH_SHORT).show();
            return false;
        }
        else{
            if(!FormatCheckUtil.isEmail(emailStr.trim())){
                Toast.makeText(this,R.string.toast_recharge_illegal_email,Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends an invoice request for one order. A loading indicator is added before the request and
     * removed in the failure, success and error callbacks alike, so it does not stay on screen.
     */
    private void addInvoice(String orderCodeId,String companyName,String taxNumber,String email,String telephone){
        paramsMap.clear();
        paramsMap.put("userId", userId);
        paramsMap.put("orderCodeId", orderCodeId);
        paramsMap.put("companyname",companyName);
        paramsMap.put("taxnumber",taxNumber);
        paramsMap.put("email",email);
        paramsMap.put("phone",telephone);
        APIActionOld.addInvoice(mContext,mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG,"onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                removeLoad();
                BaseResponseModelOld baseResponseModel= JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // Failure handling follows the same pattern as the other requests, but both
                // non-login cases show the same fixed failure message instead of the server-error
                // string.
                if(!baseResponseModel.isSuccess()){//未成功
                    if(baseResponseModel.getResult() instanceof String){
                        String resultStr= (String) baseResponseModel.getResult();
                        if(TextUtils.isEmpty(resultStr)){
                            Toast.makeText(mContext,"申请发票失败！",Toast.LENGTH_SHORT).show();
                        }else if("login".equals(resultStr)){
                            relogin();
                        }
                        else{
                            Toast.makeText(mContext, "申请发票失败！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // On success the user is told to watch their email, and the list is asked to
                    // load again so the order's flags can reflect the new request.
                    Toast.makeText(mContext, "电子发票申请成功，近期请注意查收邮箱！",Toast.LENGTH_SHORT).show();
                    mListView.firstLoad();
                }

            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                AppLogger.i(TAG,"onError called!");
                removeLoad();
            }
        });
    }
    @Override
    public void onClick(View v) {


    }

    /**
     * Requests one page of order history using only page and rows. Every completion path stops
     * both the refresh and load-more indicators, so neither spinner is left running.
     */
    public void onQuery(final boolean isRefresh) {
        paramsMap.clear();
        paramsMap.put("page",String.valueOf(page));
        paramsMap.put("rows",String.valueOf(rows));
        APIActionOld.getHistoryOrder(mContext,mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG,"onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponseModelOld baseResponseModel= JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if(!baseResponseModel.isSuccess()){
                    if(baseResponseModel.getResult() instanceof String){
                        String resultStr= (String) baseResponseModel.getResult();
                        if(TextUtils.isEmpty(resultStr)){
                            Toast.makeText(mContext,getString(R.string.toast_server_error),Toast.LENGTH_SHORT).show();
                        }else if("login".equals(resultStr)){
                            relogin();
                        }
                        else{
                            Toast.makeText(mContext, getString(R.string.toast_server_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // The whole reply is parsed a second time as OrderListModelOld to read its
                    // rows, since the base model exposes only an untyped result.
                    OrderListModelOld orderListModel= JsonUtils.fromJson(result, OrderListModelOld.class);
                    if(orderListModel!=null){
                        // On refresh the old rows are cleared before the new page is appended, so
                        // page 1 replaces the list instead of adding to it.
                        if(isRefresh){
                            arrays.clear();
                            orderHistoryListAdapter.notifyDataSetChanged();
                        }
                        List<PayOrderVo> dataArray=orderListModel.getRows();
                        int length=0;
                        if(dataArray!=null&&dataArray.size()>0){
                            length=dataArray.size();
                            arrays.addAll(dataArray);
                            orderHistoryListAdapter.notifyDataSetChanged();
                            // A full page suggests more may follow. With rows 20, a reply of 20
                            // items moves page to 2 and enables load-more, while 13 items leaves
                            // page unchanged and disables it. When the total is an exact multiple
                            // of 20, one more request returns nothing and then disables load-more.
                            if(length==rows){
                                page+=1;
                                mListView.setPullLoadEnable(true);
                            }else{
                                mListView.setPullLoadEnable(false);
                            }
                        }else{
                            mListView.setPullLoadEnable(false);
                        }
                        // The empty tip depends on the merged list, not on the page just received.
                        // So an empty later page still leaves earlier rows visible and the tip
                        // hidden.
                        showNull(arrays.size()==0);
                    }

                }
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                AppLogger.i(TAG,"onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profiles are fetched again on every resume, so suggestions in the invoice dialog follow
        // any changes made while the screen was in the background.
        getInvoice();
    }

    /**
     * Shows the empty-list tip when isNull is true and hides it otherwise. GONE is used, so the
     * hidden tip takes no layout space.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


}
