/*
 * Shows an income ranking screen with two swipeable tabs, 30-day and cumulative, each an
 * IncomeTopListFragment. It also offers a share card built from the user's own ranking data.
 * onCreate binds the views, builds the tabs, and starts one request whose result is stored in
 * dataDTO. The nav bar's right button opens a bottom dialog from that data. Tapping its share area
 * captures the card as a bitmap and sends it to WeChat as an image message.
 */
package com.torritro.f.ch.wallet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNew;
import com.torritro.f.ch.databinding.ActivityIncomeTopListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.IncomeTopShareResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Util;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wallet.fragment.IncomeTopListFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class IncomeTopListActivity extends BaseActivity {

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so entries must be
     * added in pairs.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter mAdapter;

    /**
     * Stays null until the share request succeeds with code 0; showShareDialog does nothing while
     * it is null.
     */
    private IncomeTopShareResponse.DataDTO dataDTO;
    /**
     * Replaced on every showShareDialog call, so it always refers to the most recently built
     * dialog.
     */
    private Dialog shareDialog;

    /**
     * Static accessor used inside the share click listener to reach the dialog that owns the
     * tapped view.
     */
    public static Dialog getShareDialog(IncomeTopListActivity incomeTopListActivity) {
        return incomeTopListActivity.shareDialog;
    }

    NavigationBar nav_bar;
    XTabLayout tabs;
    ViewPager viewpager;

    /**
     * Static setter called from the network callback once the share response is parsed.
     */
    public static void setDataDTO(IncomeTopListActivity incomeTopListActivity, IncomeTopShareResponse.DataDTO dataDTO) {
        incomeTopListActivity.dataDTO = dataDTO;
    }

    /**
     * Serves pages straight from the list it is given. getCount follows that list, so the adapter
     * reflects later changes to it.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;    //存放各页的fragment
        private List<String> mFragmentTitleList = new ArrayList<>();  //存放标签页标题的列表

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mFragmentTitleList) {
            super(fm);
            this.fragments = fragments;
            this.mFragmentTitleList = mFragmentTitleList;
        }

        @Override
        public Fragment getItem(int position) {

            // An empty or null list yields null here, though getCount then reports 0, so the pager
            // never asks for a page.
            return fragments == null || fragments.size() == 0 ? null : fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The title list must have an entry for each fragment position; the two-argument
            // constructor leaves it empty.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Relies on nav_bar, tabs and viewpager already being assigned from the binding in onCreate.
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);

        nav_bar.setTitleString("排行榜");
        nav_bar.setBtnRight(R.mipmap.ic_device_share);

        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShareDialog(IncomeTopListActivity.this);
            }
        });

        // Type 1 becomes tab 0 (30-day) and type 2 becomes tab 1 (cumulative), each paired with
        // the title added right after it.
        fragments.add(IncomeTopListFragment.getInstance(1));
        fragmentTitles.add("近 30 天收入排名");
        fragments.add(IncomeTopListFragment.getInstance(2));
        fragmentTitles.add("累计收入排名");
        viewpager.setOffscreenPageLimit(0);

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        viewpager.setAdapter(mAdapter);
        // Called after setAdapter so the tab strip can read page count and titles from the
        // adapter.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIncomeTopListBinding activityIncomeTopListBinding = DataBindingUtil.setContentView(this, R.layout.activity_income_top_list);
        nav_bar = activityIncomeTopListBinding.navBar;
        tabs = activityIncomeTopListBinding.tabs;
        viewpager = activityIncomeTopListBinding.viewpager;
        // Views must be bound before initView, and the share request starts only after the tabs
        // exist.
        initView();
        selectIncomeTopToShare();
    }


    private void selectIncomeTopToShare() {
        // paramsMap is shared activity state, so it is cleared to keep parameters from earlier
        // requests out of this one.
        paramsMap.clear();
        APIAction.selectIncomeTopShare(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as a generic BaseResponse to check the code,
                // then as the typed share response only when the code is 0.
                if (baseResponse.getCode() != 0) {//根据返回码进行相应处理
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    IncomeTopShareResponse incomeTopShareResponse = JsonUtils.fromJson(result, IncomeTopShareResponse.class);
                    setDataDTO(IncomeTopListActivity.this, incomeTopShareResponse.getData());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 triggers a new login; other error codes are just logged and leave
                // dataDTO null.
                if (response.code() == 401) {//返回 401 时重新登录
                    relogin();
                }
            }
        });
    }

    /**
     * 显示底部对话框
     */
    private void showShareDialog() {
        // 分享数据尚未加载时不显示
        if (dataDTO == null) {
            return;
        }
        // A fresh dialog and view tree are inflated on each open, so every share card shows the
        // current dataDTO.
        shareDialog = new Dialog(IncomeTopListActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(IncomeTopListActivity.this).inflate(R.layout.dialog_income_top_share, null);
        final NestedScrollView sv_detail = contentView.findViewById(R.id.sv_detail);

        LinearLayout ll_share = contentView.findViewById(R.id.ll_share);
        ImageView iv_photo = contentView.findViewById(R.id.iv_photo);
        Glide.with(mContext).load(dataDTO.getAccountPhoto()).into(iv_photo);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        tv_name.setText(dataDTO.getContractorName());
        TextView tv_time_year = contentView.findViewById(R.id.tv_time_year);
        tv_time_year.setText(dataDTO.getYearDate());
        TextView tv_amount_year = contentView.findViewById(R.id.tv_amount_year);
        TextView tv_sortNo_year = contentView.findViewById(R.id.tv_sortNo_year);

        // A positive amount shows the yuan value and rank, for example 1200 and rank 5. An amount
        // of 0 or less shows the no-income and not-ranked labels instead of a rank.
        if (dataDTO.getYearAmount() > 0) {
            tv_amount_year.setText("¥" + dataDTO.getYearAmount());
            tv_sortNo_year.setText("累计收入排行第 " + dataDTO.getYearSortNo() + " 名");
        } else {
            tv_amount_year.setText("暂无收益");
            tv_sortNo_year.setText("未上榜");
        }

        TextView tv_time_month = contentView.findViewById(R.id.tv_time_month);
        tv_time_month.setText(dataDTO.getMonthDate());
        TextView tv_amount_month = contentView.findViewById(R.id.tv_amount_month);
        TextView tv_sortNo_month = contentView.findViewById(R.id.tv_sortNo_month);
        if (dataDTO.getMonthAmount() > 0) {
            tv_amount_month.setText("¥" + dataDTO.getMonthAmount());
            tv_sortNo_month.setText("近 30 天收入排行第 " + dataDTO.getMonthSortNo() + " 名");
        } else {
            tv_amount_month.setText("暂无收益");
            tv_sortNo_month.setText("未上榜");
        }

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before capture, but the bitmap comes from sv_detail,
                // which still holds the laid-out card.
                getShareDialog(IncomeTopListActivity.this).dismiss();
                // 将分享区域生成图片
                Bitmap bitmap = GraphFragmentNew.getBitmap(sv_detail);
                // Stores the value 2 on the application singleton before the WeChat request is
                // sent.
                ApplicationEx.getInstance().setWxType(2);
                // 创建微信 API
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
                WXImageObject imageObject = new WXImageObject(bitmap);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;

                // 设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 375, 812, true);
                // The thumbnail is made first because a recycled bitmap's pixels can no longer be
                // read. It is scaled to exactly 375 by 812 whatever the source aspect ratio.
                bitmap.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //transaction 字段用于唯一标识一个请求（必填）
                req.transaction = QuestionActivityNew.buildTransaction("img");
                req.message = msg;
                wxApi.sendReq(req);
            }
        });

        shareDialog.setContentView(contentView);
        // The dialog's setContentView gives the view layout params, which are then stretched to
        // the full screen width and height in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        contentView.setLayoutParams(layoutParams);
        // With BOTTOM gravity and the slide animation style, the card appears as a bottom sheet.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.show();
    }

    /**
     * Static entry point used by the nav bar click listener; it forwards to the private
     * showShareDialog.
     */
    public static void openShareDialog(IncomeTopListActivity incomeTopListActivity) {
        incomeTopListActivity.showShareDialog();
    }

    /**
     * Only logs the callback after the base class handles it; no request code is acted on here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
