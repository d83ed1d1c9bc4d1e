/*
 * A ListView that adds pull-down refresh through a header whose height follows the finger, and
 * load-more through a footer that is tapped or reached by scrolling. Touch moves grow the header,
 * and releasing it past mHeaderHeight starts a refresh that calls onRefresh; the caller ends it
 * with stopRefresh. The footer starts a load through startLoadMore, which calls onLoadMore; the
 * caller ends it with stopLoadMore. The view keeps the scroll-listener slot for itself and
 * forwards events to the listener the caller sets. On its first attach it can start loading the
 * first page by itself.
 */
package com.torritro.f.ch.view.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 支持下拉刷新、上拉加载更多的列表
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** 上拉加载方式：点击底部加载 */
    public static final int FETCH_MORE_CLICK = 0;
    /** 上拉加载方式：滑动到底部自动加载 */
    public static final int FETCH_MORE_AUTO = 1;

    /**
     * Drag damping: the header grows by the finger travel divided by this value, so a 90 px move
     * adds 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    /**
     * The caller's scroll listener; the list registers itself with super so it can watch for the
     * bottom, and forwards every event here.
     */
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    /**
     * Header height of 50 dp in pixels (150 px at density 3) that a pull must exceed to trigger a
     * refresh; it is also the footer's minimum height.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * True from startRefresh until stopRefresh; while it is set, drags do not resize the header
     * and load-more is refused.
     */
    private boolean mPullRefreshing = false;

    private TextView mFooterView;
    private boolean mEnablePullLoad = false;
    /**
     * True while a load-more runs; it blocks a second start until stopLoadMore or
     * setPullLoadEnable clears it.
     */
    private boolean mPullLoading = false;
    private int mFetchMore = FETCH_MORE_CLICK;

    private boolean mParentIsScrollView = false;
    /**
     * Last raw Y of the gesture; -1 means no gesture is tracked, and it is reset on every action
     * other than DOWN or MOVE.
     */
    private float mLastY = -1;
    /**
     * Makes the automatic first load in onAttachedToWindow run once per view, even if the view is
     * attached again.
     */
    private boolean mFirstLoaded = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // Uses super because the override below only stores the caller's listener and would not
        // register this one.
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (50 * density);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderView.addView(mHeaderText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 列表把高度 0 的头部当作自适应测量，故高度设在外层容器里的 mHeaderView 上
        LinearLayout header = new LinearLayout(context);
        // Starting at height 0 keeps the header hidden until a drag or a refresh sets its height.
        header.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setMinHeight(mHeaderHeight);
        mFooterView.setText("查看更多");
        mFooterView.setVisibility(GONE);
        // The tap starts a load in both fetch modes; auto mode adds the scroll-to-bottom trigger
        // on top of it.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // 底部视图在设置适配器之前添加，保证只添加一次
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses a header that may be showing; a refresh flag that is already set is left
            // unchanged.
            setHeaderHeight(0);
        }
    }

    /**
     * 是否允许上拉加载
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mPullLoading = false;
            mFooterView.setVisibility(GONE);
        } else {
            // Both branches clear the loading flag, so enabling again also drops a load that is
            // still flagged as running.
            mPullLoading = false;
            mFooterView.setText("查看更多");
            mFooterView.setVisibility(VISIBLE);
        }
    }

    /**
     * 上拉加载方式：{@link #FETCH_MORE_CLICK} 或 {@link #FETCH_MORE_AUTO}
     */
    public void setFetchMore(int fetchMore) {
        mFetchMore = fetchMore;
    }

    /**
     * 外层为 ScrollView 时按内容全部展开
     */
    public void setParentIsScrollView(boolean parentIsScrollView) {
        mParentIsScrollView = parentIsScrollView;
        // Forces a new measure so onMeasure applies the new height mode.
        requestLayout();
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        // Collapses the header even when no refresh was flagged.
        setHeaderHeight(0);
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText("查看更多");
        }
    }

    /**
     * 首次加载：显示刷新状态并回调 onRefresh
     */
    public void firstLoad() {
        // With pull refresh off, the listener is called directly, with no header shown and no flag
        // set.
        if (!mEnablePullRefresh) {
            if (mListViewListener != null) {
                mListViewListener.onRefresh();
            }
            return;
        }
        // Scrolls to the top so the opened header is in view.
        setSelection(0);
        startRefresh();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stored; the list stays its own scroll listener and relays events to this one.
        mScrollListener = l;
    }

    private void startRefresh() {
        // A second request while a refresh runs is ignored, so onRefresh fires once per refresh.
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderText.setText("正在刷新...");
        setHeaderHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Refused while a refresh runs, so a refresh and a load never overlap.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative heights, which come from upward drags, are clamped to 0.
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A MOVE with no DOWN tracked starts tracking here, so its deltaY is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Only when the top row is visible and the header is already open or the finger
                // moves down; an upward move with a closed header is left to normal scrolling.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getLayoutParams().height > 0 || deltaY > 0)) {
                    // Example: a header at 40 px and a 36 px downward move give 40 + 20 = 60 px;
                    // upward moves shrink it toward 0.
                    setHeaderHeight((int) (mHeaderView.getLayoutParams().height + deltaY / OFFSET_RADIO));
                    mHeaderText.setText(mHeaderView.getLayoutParams().height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at the top while the header grows.
                    setSelection(0);
                }
                break;
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Released past the threshold, a refresh starts and the header stays open at
                    // mHeaderHeight; otherwise the header closes.
                    if (mHeaderView.getLayoutParams().height > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Super still handles every event, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * 首次显示时自动加载第一页：允许下拉刷新时刷新；滑动到底部自动加载的空列表一显示就在底部，
     * 允许上拉加载时加载更多，否则刷新。列表页面不另行发起首次查询
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs a listener set before attach; without one nothing loads and mFirstLoaded stays
        // false, so a later attach tries again.
        if (!mFirstLoaded && mListViewListener != null) {
            mFirstLoaded = true;
            if (mEnablePullRefresh) {
                firstLoad();
            } else if (mFetchMore == FETCH_MORE_AUTO && getCount() == getHeaderViewsCount() + getFooterViewsCount()) {
                if (mEnablePullLoad) {
                    startLoadMore();
                } else {
                    firstLoad();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mParentIsScrollView) {
            // A huge AT_MOST height lets the list measure every row inside a ScrollView; the shift
            // keeps the size within the bits that MeasureSpec leaves free of the mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Loads when scrolling stops with the last position, which is the footer once it is added,
        // on screen; startLoadMore still checks the enable and busy flags.
        if (mFetchMore == FETCH_MORE_AUTO && scrollState == SCROLL_STATE_IDLE
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
