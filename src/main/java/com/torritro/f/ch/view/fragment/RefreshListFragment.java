/*
 * Provides a list screen built entirely in code: a pull-to-refresh XListView, an error tip laid
 * over it and a hidden floating button, all in one RelativeLayout. Loading is handed off: the
 * list's refresh and load-more callbacks call an OnQueryData listener with true for a fresh first
 * page and false for the next one. The views exist only after onCreateView, so refresh,
 * refreshData, setAdapter and showNull must be called after it. refreshData starts the first load
 * at most once per fragment instance, guarded by hasRefreshed.
 */
package com.torritro.f.ch.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.inter.OnQueryData;
import com.torritro.f.ch.base.inter.RefreshData;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import androidx.lifecycle.viewmodel.CreationExtras;

public class RefreshListFragment extends Fragment implements RefreshData {
    protected XListView mListView;
    /**
     * Reset to 1 on every pull refresh; nothing in this class advances it, so moving to later
     * pages is left to whoever reads it.
     */
    public int page = 1;
    public boolean needRefresh = true;
    protected boolean hasRefreshed = false;
    protected RelativeLayout mContainer;
    protected FloatingActionButton mFloatingAb;
    private OnQueryData queryListener;
    protected TextView nullTip;

    public XListView getListView() {
        return mListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to true, but once any arguments are supplied a missing key turns it false.
            needRefresh = getArguments().getBoolean("needRefresh", false);
        }

    }

    private void initNullTip() {
        nullTip = new TextView(getActivity());
        nullTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nullTip.setGravity(Gravity.CENTER);
        nullTip.setText("网络出现错误\n点击屏幕刷新重试");
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        nullTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_42));
        nullTip.setTextColor(getActivity().getResources().getColor(R.color.gray));
        nullTip.setVisibility(View.GONE);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip restarts the first load and hides the tip itself.
                mListView.firstLoad();
                v.setVisibility(View.GONE);
            }
        });
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Resets paging, hides the error tip and switches off load-more before asking for the
            // first page; with no listener set, nothing is loaded.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            if (queryListener != null) {
                queryListener.onQuery(true);
            }

        }

        @Override
        public void onLoadMore() {
            if (queryListener != null) {
                queryListener.onQuery(false);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppLogger.i(getClass().getSimpleName(), "onCreateView");
        mContainer = new RelativeLayout(getActivity());
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no layout rules these children overlap at the top-left, later ones drawn over
        // earlier ones; this zero-height view takes no space.
        View headView = new View(getActivity());
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mContainer.addView(headView);

        mListView = new XListView(getActivity());
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(XListView.SCROLLBARS_OUTSIDE_OVERLAY);
        mContainer.addView(mListView);
        // Added after the list so the tip, when visible, covers it.
        initNullTip();
        mContainer.addView(nullTip);

        mFloatingAb = new FloatingActionButton(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins of 16 dp, converted to pixels for this screen's density, while
        // the rules pin the button to the bottom-right corner.
        params.setMargins(0, 0, Utils.dp2px(getActivity(), 16.0F), Utils.dp2px(getActivity(), 16.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFloatingAb.setLayoutParams(params);
        mFloatingAb.setSize(FloatingActionButton.SIZE_NORMAL);
        mFloatingAb.setImageResource(R.drawable.ic_call_48);
        // Hidden and given no click action here.
        mFloatingAb.setVisibility(View.GONE);
        mFloatingAb.setClickable(true);
        mContainer.addView(mFloatingAb);
        return mContainer;
    }

    public void refresh() {
        mListView.firstLoad();
    }

    @Override
    public void refreshData() {
        AppLogger.d(getClass().getSimpleName(), "refreshData:" + hasRefreshed);
        if (hasRefreshed) {
            return;
        }
        // The flag is set before loading, so if firstLoad throws, for example because the view has
        // not been created yet, the exception is only printed and later calls still return early.
        hasRefreshed = true;
        try {
            mListView.firstLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnQueryLisetener(OnQueryData queryListener) {
        this.queryListener = queryListener;
    }

    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

}
