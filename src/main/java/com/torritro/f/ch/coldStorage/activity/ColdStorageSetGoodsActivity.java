/*
 * Fetches the cold-storage goods categories with their goods, shows them as a two-pane picker,
 * and, once a good is chosen, collects a start and stop temperature and hands them on to
 * EcoAdvanceSetStep1Activity. Two requests start from onCreate: selectAllGoodsType fills left
 * (category names), right (a header per category followed by its goods) and tPosition (the index
 * in right of each header). queryOnOffParam replaces the ±50 bounds and the default temperatures.
 * A scroll listener keeps rightTitle and the left selection in step with the right list. Tapping a
 * good opens setLimitValue, whose OK button validates against the current bounds and then calls
 * getDeviceEnergyInfoForSetting.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.adapter.ScrollLeftAdapter;
import com.torritro.f.ch.bleController.adapter.ScrollRightAdapter;
import com.torritro.f.ch.bleController.model.ScrollBean;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceColdGoodsDTO;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.GoodsTempResponse;
import com.torritro.f.ch.network.newModel.GoodsTypeDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdStorageSetGoodsActivity extends BaseActivity {
    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    private List<String> left = new ArrayList<>();
    private List<ScrollBean> right = new ArrayList<>();
    private List<Integer> tPosition = new ArrayList<>();
    private LinearLayoutManager rightManager;
    private TextView rightTitle;
    private RecyclerView recLeft;
    private RecyclerView recRight;
    private NavigationBar mNav;
    private ProgressDialog mProgressDialog;
    /**
     * Index in right of the first visible row, tracked by the scroll listener; the sticky title
     * always shows the section of this row.
     */
    private int first = 0;
    /**
     * Height of rightTitle in pixels; it stays 0 until the first scroll state change stores it.
     */
    private int tHeight;
    private long deviceId;
    private boolean goStart = false;
    private double defaultStartTemp;
    private double defaultStopTemp;
    /**
     * Bounds for both temperatures; these ±50 values hold unless queryOnOffParam succeeds with the
     * matching parameter codes.
     */
    private double maxTemp = 50d;
    private double minTemp = -50d;

    /**
     * Scales dp by screen density and adds 0.5 so the cast rounds to the nearest pixel for
     * non-negative input, e.g. 16 dp at density 2.75 gives 44.0 + 0.5, cast to 44.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * getDimension returns pixels, so dividing by density gives dp again, e.g. a 48 px dimension
     * at density 3 gives 16.
     */
    public float getDimens(Context context, int resourceId) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        return context.getResources().getDimension(resourceId) / display.density;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_quick_set);
        Intent intent = getIntent();
        // Without the extra, deviceId is 0 and that value is sent to the server.
        deviceId = intent.getLongExtra("deviceId", 0);
        if (intent.getExtras().containsKey("goStart")) {
            goStart = intent.getBooleanExtra("goStart", false);
        }
        // Views must be bound first, because the request callbacks go through initData into
        // initLeft and initRight, which use recLeft, recRight and rightTitle.
        initView();
        selectAllGoodsType();
        queryOnOffParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Flattens the server tree into the two lists. Each category adds its name to left, then a
     * header bean and one bean per good to right. For example, category A with goods a1 and a2 and
     * category B with b1 give left = [A, B], right = [A-header, a1, a2, B-header, b1] and
     * tPosition = [0, 3]. The lists are appended to and never cleared here.
     */
    private void initData(List<GoodsTypeDTO> goodsTypeList) {
        List<ScrollBean> list = new ArrayList<>();
        for (int i = 0; i < goodsTypeList.size(); i++) {
            GoodsTypeDTO goodsTypeDTO = goodsTypeList.get(i);
            left.add(goodsTypeDTO.getGoodsTypeName());
            ScrollBean scrollBean = new ScrollBean(true, goodsTypeDTO.getGoodsTypeName());
            list.add(scrollBean);
            List<DeviceColdGoodsDTO> deviceColdGoods = goodsTypeDTO.getDeviceColdGoods();
            for (int j = 0; j < deviceColdGoods.size(); j++) {
                DeviceColdGoodsDTO deviceColdGoodsDTO = deviceColdGoods.get(j);
                ScrollBean.ScrollItemBean scrollItemBean = new ScrollBean.ScrollItemBean(deviceColdGoodsDTO.getGoodsId(), deviceColdGoodsDTO.getGoodsName(), goodsTypeDTO.getGoodsTypeName(), deviceColdGoodsDTO.getStopTemp(), deviceColdGoodsDTO.getStartTemp());
                ScrollBean sec = new ScrollBean(scrollItemBean);
                list.add(sec);
            }
        }
        right.addAll(list);
        // Each category adds exactly one header, in the same order as left, so tPosition.get(i) is
        // the row in right where left entry i begins.
        for (int i = 0; i < right.size(); i++) {
            if (right.get(i).isHeader)
                tPosition.add(i);
        }
        initLeft();
        initRight();
    }

    private void initLeft() {
        // The adapter, layout manager and divider are set up only on the first call, so repeat
        // calls do not stack item decorations.
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recLeft.addItemDecoration(new SimpleDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(left);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    leftAdapter.selectItem(position);
                    // Maps the tapped category to its header row and scrolls that header to the
                    // very top (offset 0). For example, tapping B in the example above scrolls to
                    // row 3.
                    rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });
    }

    private void initRight() {
        // A new manager is created on every call, but it is attached to recRight only in the
        // branch that creates the adapter.
        rightManager = new LinearLayoutManager(mContext);
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, R.layout.layout_right_title, null);
            recRight.setLayoutManager(rightManager);
            recRight.addItemDecoration(new SimpleDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        rightAdapter.setNewData(right);
        // With no goods types from the server right is empty and the title stays blank.
        if (!right.isEmpty() && right.get(first).isHeader) {
            rightTitle.setText(right.get(first).header);
        }
        // Makes rightTitle behave as a sticky section header and keeps the left highlight matching
        // it.
        recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the first visible row is a header, the title's Y follows it: with tHeight
                // 40, a header top of 50 puts the title at y 10, and a top of 30 or less puts it
                // at 0.
                if (right.get(first).isHeader) {
                    View headerView = rightManager.findViewByPosition(first);
                    if (headerView != null) {
                        if (headerView.getTop() >= tHeight) {
                            rightTitle.setY(headerView.getTop() - tHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }
                int firstVisible = rightManager.findFirstVisibleItemPosition();
                // A negative position means no row is visible, so first is left unchanged.
                // Otherwise the title snaps back to y 0 and shows the header text, or the category
                // of a goods row via getType.
                if (first != firstVisible) {
                    if (firstVisible >= 0) {
                        first = firstVisible;
                        rightTitle.setY(0);
                        if (right.get(first).isHeader) {
                            rightTitle.setText(right.get(first).header);
                        } else {
                            rightTitle.setText(right.get(first).t.getType());
                        }
                    }
                }
                // The left entry is found by matching its name against the title text. selectItem
                // is called for every equal name, in order.
                for (int i = 0; i < left.size(); i++) {
                    if (left.get(i).equals(rightTitle.getText().toString())) {
                        leftAdapter.selectItem(i);
                    }
                }
                // When the last row is fully visible, the last category is highlighted even if its
                // header never reaches the top, because a short final section cannot scroll that
                // far.
                if (rightManager.findLastCompletelyVisibleItemPosition() == right.size() - 1) {
                    leftAdapter.selectItem(left.size() - 1);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The height is read here, after layout, because the title has no measured height
                // when the listener is added.
                tHeight = rightTitle.getHeight();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; a goods row opens the limit dialog prefilled with that
                // good's low and up values.
                if (!right.get(position).isHeader) {
                    String lowValue = right.get(position).t.getLow();
                    String upValue = right.get(position).t.getUp();
                    setLimitValue(lowValue, upValue);
                }
            }
        });
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.quick_setting));
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        recLeft = (RecyclerView) findViewById(R.id.rec_left);
        recRight = (RecyclerView) findViewById(R.id.rec_right);
        rightTitle = (TextView) findViewById(R.id.right_title);

    }

    private void queryOnOffParam() {
        // paramsMap is shared with the other requests, so it is cleared before deviceId is put in.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed once as BaseResponse just to check the code. Only code 0 is
                // parsed again as the typed response; any other code shows the server message.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceOnOffParamResponse deviceOnOffParamResponse = JsonUtils.fromJson(result, DeviceOnOffParamResponse.class);
                    List<DeviceOnOffParamResponse.DataBean> list = deviceOnOffParamResponse.getData();
                    if (list != null && list.size() > 0) {
                        // Only two parameter codes are used. The upper code sets maxTemp and
                        // defaultStartTemp, the lower code sets minTemp and defaultStopTemp. If a
                        // code is absent, its values keep their earlier ones (±50, or 0.0 for the
                        // defaults). Values go through Double.parseDouble, which throws on
                        // non-numeric text.
                        for (DeviceOnOffParamResponse.DataBean bean : list) {
                            if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                                maxTemp = Double.parseDouble(bean.getParamMax());
                                defaultStartTemp = Double.parseDouble(bean.getParamDefault());
                            } else if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                                minTemp = Double.parseDouble(bean.getParamMin());
                                defaultStopTemp = Double.parseDouble(bean.getParamDefault());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 status triggers relogin; other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends no parameters. The loading indicator added in onRequestBefore is removed in onFailure,
     * onSuccess and onError, so it is cleared whatever the outcome.
     */
    private void selectAllGoodsType() {
        paramsMap.clear();
        APIAction.selectAllGoodsType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    GoodsTempResponse goodsTempResponse = JsonUtils.fromJson(result, GoodsTempResponse.class);
                    List<GoodsTypeDTO> goodsTypeList = goodsTempResponse.getData();
                    // The category list feeds initData, which builds both panes.
                    initData(goodsTypeList);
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

    /**
     * Builds and shows the start/stop dialog. et_on_temper holds upValue (start) and et_off_temper
     * holds downValue (stop). Text watchers limit what can be typed, the ± buttons step by 0.5,
     * and OK validates before moving on.
     */
    public void setLimitValue(String downValue, String upValue) {

        final View popViewAdvance = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_food_tem_limit_2, null);
        View ivClose = popViewAdvance.findViewById(R.id.iv_close);
        final EditText et_off_temper = popViewAdvance.findViewById(R.id.et_off_temper);
        View iv_off_add = popViewAdvance.findViewById(R.id.iv_off_add);
        View iv_off_reduce = popViewAdvance.findViewById(R.id.iv_off_reduce);

        final EditText et_on_temper = popViewAdvance.findViewById(R.id.et_on_temper);
        View iv_on_add = popViewAdvance.findViewById(R.id.iv_on_add);
        View iv_on_reduce = popViewAdvance.findViewById(R.id.iv_on_reduce);

        et_on_temper.setText(upValue);
        et_off_temper.setText(downValue);
        et_on_temper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone minus sign is let through so the user can go on to type a negative
                // number.
                if (s.toString().equals("-")) {
                    return;
                }
                // keep at most one decimal place
                if (s.toString().contains(".")) {
                    // Cuts the text to one decimal place. For "12.345", the length is 6 and the
                    // dot is at 2, so 6 - 1 - 2 = 3 > 1, and the text becomes subSequence(0, 4) =
                    // "12.3" with the cursor at the end. setText runs the watcher again, but the
                    // shorter text passes this check, so it stops there.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        CharSequence truncated = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        et_on_temper.setText(truncated);
                        et_on_temper.setSelection(truncated.length());
                        return;
                    }
                }

                // A bare dot becomes "0." with the cursor after it.
                if (s.toString().trim().equals(".")) {
                    et_on_temper.setText("0.");
                    et_on_temper.setSelection(2);
                    return;
                }

                // A leading zero not followed by a dot collapses to "0": "05" becomes "0", while
                // "0.5" stays. Text starting with "-" does not match this test.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (s.toString().charAt(1) != '.') {
                        et_on_temper.setText(s.subSequence(0, 1));
                        et_on_temper.setSelection(1);
                        return;
                    }
                }
            }
        });

        // Same input rules as the start field, applied to the stop field.
        et_off_temper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("-")) {
                    return;
                }
                // keep at most one decimal place
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        CharSequence truncated = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        et_off_temper.setText(truncated);
                        et_off_temper.setSelection(truncated.length());
                        return;
                    }
                }

                if (s.toString().trim().equals(".")) {
                    et_off_temper.setText("0.");
                    et_off_temper.setSelection(2);
                    return;
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (s.toString().charAt(1) != '.') {
                        et_off_temper.setText(s.subSequence(0, 1));
                        et_off_temper.setSelection(1);
                        return;
                    }
                }
            }
        });

        final Button btn_ok_advance = popViewAdvance.findViewById(R.id.btn_ok);
        // show() displays the dialog right away; the window is resized after that, to 80% of the
        // display width (1080 px gives 864) and wrapped height.
        final MaterialDialog materialDialogAdvance = new MaterialDialog.Builder(mContext)
                .customView(popViewAdvance, false).show();
        materialDialogAdvance.setCancelable(true);
        materialDialogAdvance.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = materialDialogAdvance.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.8); //宽度80%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        materialDialogAdvance.getWindow().setAttributes(lp);

        // Each ± button adds or subtracts 0.5, so "12.5" becomes "13.0". Text that is not a number
        // resets the field to "0". The field's watcher then trims the new text to one decimal
        // place.
        iv_on_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String upValue = et_on_temper.getText().toString();
                if (FormatCheckUtil.isNumber(upValue)) {
                    double upTem = Double.parseDouble(upValue) + 0.5;
                    et_on_temper.setText(String.valueOf(upTem));
                } else {
                    et_on_temper.setText("0");
                }
            }
        });
        iv_on_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String upValue = et_on_temper.getText().toString();
                if (FormatCheckUtil.isNumber(upValue)) {
                    double upTem = Double.parseDouble(upValue) - 0.5;
                    et_on_temper.setText(String.valueOf(upTem));
                } else {
                    et_on_temper.setText("0");
                }
            }
        });

        iv_off_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downValue = et_off_temper.getText().toString();
                if (FormatCheckUtil.isNumber(downValue)) {
                    double downTem = Double.parseDouble(downValue) + 0.5;
                    et_off_temper.setText(String.valueOf(downTem));
                } else {
                    et_off_temper.setText("0");
                }
            }
        });
        iv_off_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downValue = et_off_temper.getText().toString();
                if (FormatCheckUtil.isNumber(downValue)) {
                    double downTem = Double.parseDouble(downValue) - 0.5;
                    et_off_temper.setText(String.valueOf(downTem));
                } else {
                    et_off_temper.setText("0");
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialogAdvance.dismiss();
            }
        });
        btn_ok_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downValue = et_off_temper.getText().toString();
                String upValue = et_on_temper.getText().toString();

                // Both fields must be numeric. Each value must lie in [minTemp, maxTemp], bounds
                // included, using whatever bounds queryOnOffParam has set by the time OK is
                // tapped.
                if (FormatCheckUtil.isNumber(downValue) && FormatCheckUtil.isNumber(upValue)) {
                    double downTem = Double.parseDouble(downValue);
                    double upTem = Double.parseDouble(upValue);

                    if (downTem > maxTemp || downTem < minTemp
                            || upTem > maxTemp || upTem < minTemp) {
                        Toast.makeText(mContext, "开停机温度设置超限，范围(" + minTemp + "~" + maxTemp + ")", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Compared in rounded tenths so that floating-point error does not decide the
                    // result. Start 5.0 and stop 4.1 give 50 - 41 = 9 < 10 and are rejected; start
                    // 5.0 and stop 4.0 give 10 and are accepted.
                    if (Math.round(upTem * 10) - Math.round(downTem * 10) < 10) {
                        Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog closes before the energy request. If that request fails, the user
                    // has to tap the good again to get it back.
                    materialDialogAdvance.dismiss();
                    getDeviceEnergyInfoForSetting(upTem, downTem);
                } else {
                    Toast.makeText(mContext, "请输入正确的开停机温度！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads the device's energy data. If the code is 0 and data is present, it starts
     * EcoAdvanceSetStep1Activity and finishes this one, passing the energy data, the chosen start
     * and stop temperatures, both bounds, both defaults and goStart.
     */
    private void getDeviceEnergyInfoForSetting(double upTem, double downTem) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    EcoInfoResponse.DataBean dataBean = ecoInfoResponse.getData();
                    // A success code with no data shows a toast and the screen stays open.
                    if (dataBean != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put("ecoData", dataBean);
                        extras.put("onTemp", upTem);
                        extras.put("offTemp", downTem);
                        extras.put("maxTemp", maxTemp);
                        extras.put("minTemp", minTemp);
                        extras.put("defaultStartTemp", defaultStartTemp);
                        extras.put("defaultStopTemp", defaultStopTemp);
                        extras.put("goStart", goStart);
                        IntentUtil.startActivityAndFinish(mContext, EcoAdvanceSetStep1Activity.class, extras);
                    } else {
                        Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 status leads to relogin; onFailure and other errors only log, so the user
                // gets no message for them.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
