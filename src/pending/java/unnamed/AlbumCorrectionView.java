/*
 * Lays out up to six SurfaceViews for fisheye correction display and forwards touch gestures on
 * them to the player. setFecMode stores the correction and placement types. updateFecLayout then
 * shows either the fish layout or the correction layout, picks a tile arrangement for the type,
 * and resizes the container to 16:9 or square. Its callback runs applyFecCorrect, which hands the
 * player the holders that match the type and opens correction. mPlayer, mLayout16_9, mFishLayout
 * and mCorrectLayout must be assigned, and bindSurfaceViews called, before setFecMode, because
 * they are dereferenced without null checks. Static helpers map capability bits to correction
 * types and read placement support.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.camera.video.R;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;

public class AlbumCorrectionView {
    public Context mContext;
    public EZPlayer mPlayer;
    public ViewGroup mLayout16_9;
    public View mFishLayout;
    public PopupWindow mPopupWindow;
    public RelativeLayout mCorrectLayout;

    /**
     * Array given to bindSurfaceViews; the touch listeners index into it by tile position.
     */
    public SurfaceView[] mSurfaceViews;
    /**
     * Null until setFecMode or resetFecMode assigns it; it selects both the tile layout and the
     * holders handed to the player.
     */
    public EZConstants.EZFecCorrectType mCorrectType;
    public EZConstants.EZFecPlaceType mPlaceType;
    /**
     * Tile that currently carries the border background after an accepted tap in full-5PTZ mode.
     */
    public SurfaceView mSelectSurface;

    /**
     * Named aliases for indexes 0 to 5 of the bound array; tile 0 is the main view in every
     * layout.
     */
    public SurfaceView mSurface0;
    public SurfaceView mSurface1;
    public SurfaceView mSurface2;
    public SurfaceView mSurface3;
    public SurfaceView mSurface4;
    public SurfaceView mSurface5;

    /**
     * Called once a layout has been applied; setFecMode passes a callback that opens correction at
     * that point.
     */
    public interface Callback {
        void onComplete();
    }

    public AlbumCorrectionView(Context context) {
        mContext = context;
    }

    /** 启动或停止动态矫正 */
    public void setFecMode(EZConstants.EZFecCorrectType correctType, EZConstants.EZFecPlaceType placeType) {
        // Same pair as the stored one, so there is nothing to relayout or reopen; resetFecMode
        // clears the stored pair so that the next call goes through.
        if (correctType == mCorrectType && placeType == mPlaceType) {
            return;
        }

        // Stored before updateFecLayout runs, because it reads mCorrectType to choose the layout.
        mCorrectType = correctType;
        mPlaceType = placeType;

        // Correction opens only from the callback, after the tiles' layout params are set. For
        // most types that callback is posted to the view queue; for FISH it runs synchronously.
        updateFecLayout(() -> applyFecCorrect(correctType, placeType));
    }

    /**
     * Stores the NONE pair so that a following setFecMode with any real type passes the equality
     * check; it touches no views.
     */
    public void resetFecMode() {
        mCorrectType = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_NONE;
        mPlaceType = EZConstants.EZFecPlaceType.EZ_FEC_PLACE_NONE;
    }

    /**
     * Switches the container to a 16:9 height. It returns early unless the container is currently
     * square, so repeated calls never grow the popup twice.
     */
    public void layout16x9View() {
        if (mLayout16_9.getWidth() != mLayout16_9.getHeight()) {
            return;
        }

        LocalInfo localInfo = LocalInfo.getInstance();
        int parentWidth = localInfo.getScreenWidth();
        // The available height excludes the navigation bar.
        int parentHeight = localInfo.getScreenHeight() - localInfo.getNavigationBarHeight();
        int playWidth = localInfo.getScreenWidth();
        int playHeight = (int) (localInfo.getScreenWidth() * 0.5625f);
        // Only the width and height of this result are used below.
        RelativeLayout.LayoutParams params =
                Utils.getPlayViewLp(0.5625, 1, localInfo.getScreenWidth(), playHeight, parentWidth, parentHeight);
        // A fresh LayoutParams keeps just the size, then gains horizontal centering as its one
        // rule.
        params = new RelativeLayout.LayoutParams(params.width, params.height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mLayout16_9.setLayoutParams(params);

        if (mPopupWindow != null) {
            // Grows the popup by 0.4375 of the screen width. Because 0.5625 + 0.4375 = 1, that is
            // the gap between a square and a 16:9 height, for example 472 px on a 1080 px wide
            // screen.
            mPopupWindow.update(parentWidth, mPopupWindow.getHeight() + (int) (playWidth * 0.4375f));
        }
    }

    /**
     * Counterpart of layout16x9View: it uses ratio 1.0 and does nothing if the container is
     * already square.
     */
    public void layoutSquareView() {
        if (mLayout16_9.getWidth() == mLayout16_9.getHeight()) {
            return;
        }

        LocalInfo localInfo = LocalInfo.getInstance();
        int parentWidth = localInfo.getScreenWidth();
        int parentHeight = localInfo.getScreenHeight() - localInfo.getNavigationBarHeight();
        int playWidth = localInfo.getScreenWidth();
        int playHeight = (int) (localInfo.getScreenWidth() * 0.5625f);
        RelativeLayout.LayoutParams params =
                Utils.getPlayViewLp(1.0, 1,
                        localInfo.getScreenWidth(), playHeight, parentWidth, parentHeight);
        params = new RelativeLayout.LayoutParams(params.width, params.height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mLayout16_9.setLayoutParams(params);
        if (mPopupWindow != null) {
            // Subtracts exactly what layout16x9View added, so alternating calls bring the popup
            // back to its starting height.
            mPopupWindow.update(parentWidth, mPopupWindow.getHeight() - (int) (playWidth * 0.4375f));
        }
    }

    /**
     * Needs at least six views, because indexes 0 to 5 are read directly; each view gets a
     * listener that captures its own index.
     */
    public void bindSurfaceViews(SurfaceView[] surfaceViews) {
        mSurfaceViews = surfaceViews;
        mSurface0 = surfaceViews[0];
        mSurface1 = surfaceViews[1];
        mSurface2 = surfaceViews[2];
        mSurface3 = surfaceViews[3];
        mSurface4 = surfaceViews[4];
        mSurface5 = surfaceViews[5];

        for (int i=0; i<surfaceViews.length; i++) {
            // Copied into an effectively final local so each anonymous listener keeps its own tile
            // index.
            int position = i;
            surfaceViews[i].setOnTouchListener(new TouchGestureListener(mContext) {
                @Override
                public void onTap(float x, float y) {
                    // A tap on any tile other than 0 first removes the border from the previously
                    // selected tile.
                    if (mSelectSurface != null && position > 0) {
                        mSelectSurface.setBackgroundResource(0);
                    }
                    // Selection happens only in full-5PTZ mode and never for main tile 0. If the
                    // player accepts the touch, the tile gets the border and becomes selected. If
                    // it refuses and this tile was the selected one, the selection is dropped.
                    if (getCorrectType(AlbumCorrectionView.this) == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FULL5PTZ && position != 0) {
                        boolean ok = mPlayer.onFecTouchDown(position, x, y);
                        if (ok) {
                            getSurfaceViews(AlbumCorrectionView.this)[position].setBackgroundResource(R.drawable.border);
                            setSelectedView(AlbumCorrectionView.this, getSurfaceViews(AlbumCorrectionView.this)[position]);
                        } else if (!ok && getSurfaceViews(AlbumCorrectionView.this)[position] == getSelectedView(AlbumCorrectionView.this)) {
                            setSelectedView(AlbumCorrectionView.this, null);
                        }
                    }
                }

                @Override
                public void onTouchUp(float x, float y) {
                    // Each gesture below is forwarded to the player together with this tile's
                    // index.
                    mPlayer.onFecTouchUp(position);
                }

                @Override
                public boolean onScroll(float x, float y, float distanceX, float distanceY) {
                    mPlayer.onFecTouchMove(position, distanceX, distanceY);
                    return false;
                }

                @Override
                public void onTouchDown(float x, float y) {
                    // Every touch-down reaches the player regardless of mode, unlike onTap, which
                    // filters by type and tile.
                    mPlayer.onFecTouchDown(position, x, y);
                }

                @Override
                public boolean onScale(float x, float y, float scale, float velocity) {
                    mPlayer.onFecTouchScale(position, scale, velocity);
                    return true;
                }

                @Override
                public void onScaleBegin(float x) {
                    // The single argument is passed on as the starting zoom.
                    float zoom = x;
                    mPlayer.onFecTouchStartScale(position, zoom);
                }
            });
        }

    }

    /**
     * The holder count follows the type, in tile order: one for the single-view types, four for
     * 4PTZ, five for 5PTZ and six for FULL5PTZ. Any other type, including FISH, ARC_VER and NONE,
     * yields null.
     */
    public SurfaceHolder[] getSurfaceHolders() {
        switch (mCorrectType) {
            case EZ_FEC_CORRECT_180:
            case EZ_FEC_CORRECT_360:
            case EZ_FEC_CORRECT_CYC:
            case EZ_FEC_CORRECT_LAT:
            case EZ_FEC_CORRECT_WIDEANGLE:
            case EZ_FEC_CORRECT_ARC_HOR:
                return new SurfaceHolder[] { mSurface0.getHolder() };
            case EZ_FEC_CORRECT_4PTZ:
                return new SurfaceHolder[] {mSurface0.getHolder(), mSurface1.getHolder(), mSurface2.getHolder(), mSurface3.getHolder() };
            case EZ_FEC_CORRECT_5PTZ:
                return new SurfaceHolder[] {mSurface0.getHolder(), mSurface1.getHolder(), mSurface2.getHolder(), mSurface3.getHolder(),
                        mSurface4.getHolder() };
            case EZ_FEC_CORRECT_FULL5PTZ:
                return new SurfaceHolder[] {mSurface0.getHolder(), mSurface1.getHolder(), mSurface2.getHolder(), mSurface3.getHolder(),
                        mSurface4.getHolder(), mSurface5.getHolder() };
            default:
                return null;
        }
    }

    /** 启动动态矫正 */
    public final void applyFecCorrect(EZConstants.EZFecCorrectType correctType, EZConstants.EZFecPlaceType placeType) {
        mPlayer.setSurfaceHolds(getSurfaceHolders());
        mPlayer.openFecCorrect(correctType, placeType);
    }

    /**
     * Uses the 16:9 container with tile 0 filling it. The callback is posted to tile 0, so it runs
     * later on the UI thread rather than inside this call.
     */
    public final void showFullView(Callback callback) {
        layout16x9View();
        // 开启全景
        hideAllSurfaces();

        mSurface0.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mSurface0.setLayoutParams(params);
        mSurface0.requestLayout();

        mSurface0.post(() -> runFullCallback(callback));
    }

    /**
     * Same as showFullView but in the square container; setLayoutParams on its own already
     * requests a relayout.
     */
    public final void showWideView(Callback callback) {
        layoutSquareView();
        hideAllSurfaces();

        mSurface0.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mSurface0.setLayoutParams(params);

        mSurface0.post(() -> runWideCallback(callback));
    }

    /**
     * Builds a 2x2 grid of half-width squares: tile 0 top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right. On a 1080 px screen each tile is 540 px.
     */
    public final void showFourViewLayout(Callback callback) {
        layoutSquareView();
        // 矩形4PTZ
        hideAllSurfaces();

        mSurface0.setVisibility(View.VISIBLE);
        mSurface1.setVisibility(View.VISIBLE);
        mSurface2.setVisibility(View.VISIBLE);
        mSurface3.setVisibility(View.VISIBLE);

        int screenWidth = LocalInfo.getInstance().getScreenWidth();

        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        mSurface0.setLayoutParams(params0);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSurface2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface3.setLayoutParams(params3);
        // The callback is posted on the last tile configured.
        mSurface3.post(() -> runFourViewCallback(callback));
    }

    /**
     * Puts two half-width tiles on top and three third-width tiles below, with the whole block
     * centered vertically through topMargin.
     */
    public final void showFiveViewLayout(Callback callback) {
        layoutSquareView();
        // 矩形5PTZ
        hideAllSurfaces();
        mSurface0.setVisibility(View.VISIBLE);
        mSurface1.setVisibility(View.VISIBLE);
        mSurface2.setVisibility(View.VISIBLE);
        mSurface3.setVisibility(View.VISIBLE);
        mSurface4.setVisibility(View.VISIBLE);

        int screenWidth = LocalInfo.getInstance().getScreenWidth();
        int smallScreenWidth = screenWidth / 3;
        // smallScreenWidth * 3 / 2 is about half the width. For 1080 px: small = 360 and topMargin
        // = (1080 - 360 - 540) / 2 = 90, which centers the 900 px tall block.
        int topMargin = (screenWidth - smallScreenWidth - smallScreenWidth * 3 / 2) / 2;

        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params0.topMargin = topMargin;
        mSurface0.setLayoutParams(params0);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params1.topMargin = topMargin;
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        // The bottom row starts just under the half-width top row.
        params2.topMargin = topMargin + screenWidth / 2;
        mSurface2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params3.topMargin = topMargin + screenWidth / 2;
        // Tile 3 sits one third in, so the bottom row reads 2, 3, 4 from left to right.
        params3.leftMargin = smallScreenWidth;
        mSurface3.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params4.topMargin = topMargin + screenWidth / 2;
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface4.setLayoutParams(params4);
        mSurface4.post(() -> runFiveViewCallback(callback));
    }

    /**
     * Tile 0 takes a top-left square two thirds wide. Tiles 1 and 2 stack on the right, 3 sits
     * bottom-right, 4 bottom-middle and 5 bottom-left, each a third wide. On a 1080 px screen that
     * gives 720 and 360 px, with tile 4 at (360, 720). Every tile is shown, so hideAllSurfaces is
     * not called.
     */
    public final void showSixViewLayout(Callback callback) {
        layoutSquareView();
        // 矩形6分屏PTZ
        mSurface0.setVisibility(View.VISIBLE);
        mSurface1.setVisibility(View.VISIBLE);
        mSurface2.setVisibility(View.VISIBLE);
        mSurface3.setVisibility(View.VISIBLE);
        mSurface4.setVisibility(View.VISIBLE);
        mSurface5.setVisibility(View.VISIBLE);

        int screenWidth = LocalInfo.getInstance().getScreenWidth();
        int smallScreenWidth = screenWidth / 3;

        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(smallScreenWidth * 2, smallScreenWidth * 2);
        mSurface0.setLayoutParams(params0);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params2.topMargin = smallScreenWidth;
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSurface2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSurface3.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params4.topMargin = smallScreenWidth*2;
        params4.leftMargin = smallScreenWidth;
        mSurface4.setLayoutParams(params4);

        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(smallScreenWidth, smallScreenWidth);
        params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSurface5.setLayoutParams(params5);
        mSurface5.post(() -> runSixViewCallback(callback));
    }

    /**
     * FISH shows the fish layout and hides the correction layout; every other type does the
     * reverse. For FISH the callback runs synchronously. For the listed types it runs through the
     * posted callback. ARC_VER, NONE or any unmatched type picks no layout and never calls back.
     */
    public final void updateFecLayout(Callback callback) {
        if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH) {
            mFishLayout.setVisibility(View.VISIBLE);
        } else {
            mFishLayout.setVisibility(View.GONE);
        }

        if (mCorrectType != EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH) {
            mCorrectLayout.setVisibility(View.VISIBLE);
        } else {
            mCorrectLayout.setVisibility(View.GONE);
        }

        // Only the border is removed; mSelectSurface still refers to the old tile.
        if (mSelectSurface != null) {
            mSelectSurface.setBackgroundResource(0);
        }

        if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH) {
            // Fish mode uses the square container and shows no tiles.
            layoutSquareView();
            hideAllSurfaces();
            if (callback != null) callback.onComplete();
        }
        else if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_180
                || mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_ARC_HOR
                || mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_LAT) {
            showWideView(callback);
        } else if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_360
                || mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_WIDEANGLE
                || mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_CYC) {
            // 开启全景
            showFullView(callback);
        } else if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_4PTZ) {
            // 矩形4PTZ
            showFourViewLayout(callback);
        } else if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_5PTZ) {
            // 矩形5PTZ
            showFiveViewLayout(callback);
        } else if (mCorrectType == EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FULL5PTZ) {
            // 矩形6分屏PTZ
            showSixViewLayout(callback);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden tiles take no space in the RelativeLayout.
     */
    public final void hideAllSurfaces() {
        mSurface0.setVisibility(View.GONE);
        mSurface1.setVisibility(View.GONE);
        mSurface2.setVisibility(View.GONE);
        mSurface3.setVisibility(View.GONE);
        mSurface4.setVisibility(View.GONE);
        mSurface5.setVisibility(View.GONE);
    }


    /**
     * Each button's tag must parse as an int bit flag, or a null or non-numeric tag throws
     * NumberFormatException. A button is enabled when its bit is set in mask: tag 4 with mask 0x6
     * gives 4 & 6 = 4 and is enabled, while tag 8 gives 0 and is disabled.
     */
    public static void updateButtonsByMask(Button[] buttons, int mask) {
        for (int i = 0; i < buttons.length; i++) {
            Button button = buttons[i];
            int tag = Integer.parseInt(String.valueOf(button.getTag()));
            boolean isVisible = (tag & mask) > 0;
            button.setEnabled(isVisible);
        }
    }

    /**
     * These static accessors let the anonymous touch listeners read and write this instance's
     * selection, type and views.
     */
    public static EZConstants.EZFecCorrectType getCorrectType(final AlbumCorrectionView helper) {
        return helper.mCorrectType;
    }

    public static SurfaceView getSelectedView(final AlbumCorrectionView helper) {
        return helper.mSelectSurface;
    }

    public static SurfaceView[] getSurfaceViews(final AlbumCorrectionView helper) {
        return helper.mSurfaceViews;
    }

    public static void setSelectedView(final AlbumCorrectionView helper, final SurfaceView surfaceView) {
        helper.mSelectSurface = surfaceView;
    }


    /**
     * Matches one capability bit exactly. A value with several bits set, or an unlisted bit such
     * as 0x80, gives NONE: 0x200 gives 5PTZ, but 0x201 gives NONE.
     */
    public static EZConstants.EZFecCorrectType correctTypeFromFlag(int enabledFlag) {
        EZConstants.EZFecCorrectType type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_NONE;

        switch (enabledFlag) {
            case 0x1:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_4PTZ;
                break;
            case 0x2:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_180;
                break;
            case 0x4:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_360;
                break;
            case 0x8:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH;
                break;
            case 0x10:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_LAT;
                break;
            case 0x20:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_ARC_HOR;
                break;
            case 0x40:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_ARC_VER;
                break;
            case 0x100:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FULL5PTZ;
                break;
            case 0x200:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_5PTZ;
                break;
            case 0x400:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_CYC;
                break;
            case 0x800:
                type = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_WIDEANGLE;
                break;
        }

        return type;
    }

    /**
     * Reads one device support value per placement; any other placement, NONE included, gives 0.
     */
    public static int getPlaceSupport(EZConstants.EZFecPlaceType placeType, EZDeviceInfo info) {
        int supportPlaceFlag = 0;
        if (placeType == EZConstants.EZFecPlaceType.EZ_FEC_PLACE_CEILING) {
            supportPlaceFlag = info.getSupportInt(312);
        } else if (placeType == EZConstants.EZFecPlaceType.EZ_FEC_PLACE_WALL) {
            supportPlaceFlag = info.getSupportInt(313);
        } else if (placeType == EZConstants.EZFecPlaceType.EZ_FEC_PLACE_FLOOR) {
            supportPlaceFlag = info.getSupportInt(666);
        }

        return supportPlaceFlag;
    }

    /**
     * True when wall, floor or ceiling reports a positive support value; zero or a negative value
     * counts as unsupported.
     */
    public static boolean hasAnyPlaceSupport(EZDeviceInfo deviceInfo) {
        boolean wallSupport = getPlaceSupport(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_WALL, deviceInfo) > 0;
        boolean floorSupport = getPlaceSupport(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_FLOOR, deviceInfo) > 0;
        boolean ceilingSupport = getPlaceSupport(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_CEILING, deviceInfo) > 0;

        return (wallSupport || floorSupport || ceilingSupport);
    }


    /**
     * These five static helpers are the same null-guarded call; each show method posts its own
     * one.
     */
    public static void runFullCallback(Callback callback) {
        if (callback != null) callback.onComplete();
    }

    public static void runWideCallback(Callback callback) {
        if (callback != null) callback.onComplete();
    }

    public static void runFourViewCallback(Callback callback) {
        if (callback != null) callback.onComplete();
    }

    public static void runFiveViewCallback(Callback callback) {
        if (callback != null) callback.onComplete();
    }


    public static void runSixViewCallback(Callback callback) {
        if (callback != null) callback.onComplete();
    }
}
