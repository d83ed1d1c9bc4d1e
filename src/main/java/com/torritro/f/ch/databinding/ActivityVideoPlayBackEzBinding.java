/*
 * Binds the activity_video_play_back_ez layout to typed widget references. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each required child
 * by resource ID, casts it to its expected widget class and passes them all to the private
 * constructor, which stores them in public final fields. Callers then use getRoot to place the
 * tree on screen and use the fields to reach single widgets without their own lookups. bind is
 * all-or-nothing: the first ID it cannot find stops the lookups and throws, so it never builds a
 * partly filled binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.camera.video.widget.loading.LoadingTextView;
import com.camera.video.widget.loading.LoadingView;
import com.torritro.f.ch.R;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.PinnedHeaderListView;
import com.videogo.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds one reference per required view of the layout. Every field is final and is set once by the
 * private constructor, so after bind returns the references never change. Instances come only from
 * inflate or bind. Apart from inflate, the class creates no views: the references point into
 * whatever tree bind was given.
 */
public final class ActivityVideoPlayBackEzBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it received,
     * and it stores the same object in remoteListPage, so both fields always refer to one
     * LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * beginTimeTv, like every field below, is guaranteed non-null once an instance exists, because
     * bind throws before construction if any ID is absent.
     */
    public final TextView beginTimeTv;
    public final Button btnChangePlaybackRate;
    /**
     * contentTabCloudRoot, contentTabDeviceRoot and contentTabSdkcloudRoot start three parallel
     * sets of views whose names differ only by a Cloud, Device or Sdkcloud suffix. The same
     * pattern repeats for the delete, listView, listviewLine, novideoImg and pbSearchTabBtn
     * fields. Every member of all three sets is required, so removing any one of them from the
     * layout makes bind throw.
     */
    public final RelativeLayout contentTabCloudRoot;
    public final RelativeLayout contentTabDeviceRoot;
    public final RelativeLayout contentTabSdkcloudRoot;
    public final LinearLayout controlArea;
    public final TextView deletePlayback;
    public final TextView deletePlaybackDevice;
    public final TextView deletePlaybackSdkcloud;
    public final RelativeLayout displayLayout;
    public final TextView endTimeTv;
    public final TextView errorInfoTv;
    public final ImageButton errorReplayBtn;
    public final ImageButton exitBtn;
    /**
     * Declared with its full package name rather than an import. The field type must still match
     * the element with ID ez_tab_content_frame, or the cast in bind fails with ClassCastException.
     */
    public final android.widget.FrameLayout ezTabContentFrame;
    public final RelativeLayout flowArea;
    /**
     * fullscreenButton and the three pbSearchTabBtn fields share the CheckTextButton class, so the
     * constructor cannot tell them apart by type. Only argument position decides which field each
     * one lands in.
     */
    public final CheckTextButton fullscreenButton;
    /**
     * Three PinnedHeaderListView fields, one per suffix set. The unsuffixed listView takes its
     * name from the ID listView, whose camel-case spelling differs from the snake-case IDs around
     * it.
     */
    public final PinnedHeaderListView listView;
    public final PinnedHeaderListView listViewDevice;
    public final PinnedHeaderListView listViewSdkcloud;
    public final RelativeLayout listviewLine;
    public final RelativeLayout listviewLineDevice;
    public final RelativeLayout listviewLineSdkcloud;
    public final LinearLayout loadingPbLy;
    public final ImageButton loadingPlayBtn;
    public final LoadingTextView loadingTextView;
    public final ImageButton nextPlayBtn;
    public final LinearLayout novideoImgCloud;
    public final LinearLayout novideoImgDevice;
    public final LinearLayout novideoImgSdkcloud;
    public final LinearLayout pbSearchContentTab;
    public final CheckTextButton pbSearchTabBtnCloud;
    public final CheckTextButton pbSearchTabBtnDevice;
    public final CheckTextButton pbSearchTabBtnSdkcloud;
    /**
     * pbTitleBarLandscape and title are two separate TitleBar instances, and both are required.
     * Code that updates a title bar has to pick the right one, since their types give no hint.
     */
    public final TitleBar pbTitleBarLandscape;
    public final RelativeLayout playPtzRl;
    /**
     * Six SurfaceView fields, playbackSv1 to playbackSv6, each looked up separately and each
     * required. A SurfaceView hands out its drawing surface through getHolder, unlike the
     * TextureView in remotePlaybackWndSv.
     */
    public final android.view.SurfaceView playbackSv1;
    public final android.view.SurfaceView playbackSv2;
    public final android.view.SurfaceView playbackSv3;
    public final android.view.SurfaceView playbackSv4;
    public final android.view.SurfaceView playbackSv5;
    public final android.view.SurfaceView playbackSv6;
    public final LinearLayout progressArea;
    /**
     * A standard SeekBar. Any listener or range setup is left to the caller, since the binding
     * only stores the reference.
     */
    public final SeekBar progressSeekbar;
    public final LinearLayout reNextArea;
    /**
     * Not a separate child: bind sets it to the root itself, so it is the same object as rootView
     * and as the result of getRoot.
     */
    public final LinearLayout remoteListPage;
    public final TextView remoteLoadingBufferTv;
    /**
     * A LoadingView, a widget class from outside the platform. The layout must declare that class
     * or a subclass under remote_loading_iv, or the cast in bind fails.
     */
    public final LoadingView remoteLoadingIv;
    public final RelativeLayout remotePlaybackArea;
    public final LinearLayout remotePlaybackDownloadBtn;
    public final TextView remotePlaybackFlowTv;
    public final ImageButton remotePlaybackPauseBtn;
    public final ImageButton remotePlaybackSoundBtn;
    public final ImageButton remotePlaybackVideoRecordingBtn;
    public final ImageButton remotePlaybackViewtypeBtn;
    /**
     * A TextureView, not a SurfaceView like the six playbackSv fields. It hands out its surface
     * through a SurfaceTexture and its listener rather than a SurfaceHolder. Code that moves
     * rendering between this view and one of the SurfaceView fields must change how it obtains the
     * surface.
     */
    public final TextureView remotePlaybackWndSv;
    public final TextView remoteplaybackRatioTv;
    public final ImageView remoteplaybackRecordIv;
    public final LinearLayout remoteplaybackRecordLy;
    public final TextView remoteplaybackRecordTv;
    public final ImageButton replayBtn;
    public final TextView streamTypeTv;
    public final TitleBar title;
    public final TextView touchLoadingBufferTv;
    public final LinearLayout touchProgressLayout;
    public final LinearLayout vgErrorTips;
    public final RelativeLayout vgPlayWindow;
    /**
     * Private so that only bind can build an instance, after every lookup has succeeded. Arguments
     * are positional and many share a type (TextView, ImageButton, LinearLayout, RelativeLayout).
     * Swapping two of the same type still compiles and silently wires a field to the wrong view,
     * so this parameter order, the field order and the call in bind must stay aligned.
     */
    private ActivityVideoPlayBackEzBinding(LinearLayout rootView, TextView beginTimeTv,
            Button btnChangePlaybackRate, RelativeLayout contentTabCloudRoot,
            RelativeLayout contentTabDeviceRoot, RelativeLayout contentTabSdkcloudRoot,
            LinearLayout controlArea, TextView deletePlayback, TextView deletePlaybackDevice,
            TextView deletePlaybackSdkcloud, RelativeLayout displayLayout, TextView endTimeTv,
            TextView errorInfoTv, ImageButton errorReplayBtn, ImageButton exitBtn,
            android.widget.FrameLayout ezTabContentFrame, RelativeLayout flowArea,
            CheckTextButton fullscreenButton, PinnedHeaderListView listView,
            PinnedHeaderListView listViewDevice, PinnedHeaderListView listViewSdkcloud,
            RelativeLayout listviewLine, RelativeLayout listviewLineDevice,
            RelativeLayout listviewLineSdkcloud, LinearLayout loadingPbLy,
            ImageButton loadingPlayBtn, LoadingTextView loadingTextView, ImageButton nextPlayBtn,
            LinearLayout novideoImgCloud, LinearLayout novideoImgDevice,
            LinearLayout novideoImgSdkcloud, LinearLayout pbSearchContentTab,
            CheckTextButton pbSearchTabBtnCloud, CheckTextButton pbSearchTabBtnDevice,
            CheckTextButton pbSearchTabBtnSdkcloud, TitleBar pbTitleBarLandscape,
            RelativeLayout playPtzRl, android.view.SurfaceView playbackSv1,
            android.view.SurfaceView playbackSv2, android.view.SurfaceView playbackSv3,
            android.view.SurfaceView playbackSv4, android.view.SurfaceView playbackSv5,
            android.view.SurfaceView playbackSv6, LinearLayout progressArea,
            SeekBar progressSeekbar, LinearLayout reNextArea, LinearLayout remoteListPage,
            TextView remoteLoadingBufferTv, LoadingView remoteLoadingIv,
            RelativeLayout remotePlaybackArea, LinearLayout remotePlaybackDownloadBtn,
            TextView remotePlaybackFlowTv, ImageButton remotePlaybackPauseBtn,
            ImageButton remotePlaybackSoundBtn, ImageButton remotePlaybackVideoRecordingBtn,
            ImageButton remotePlaybackViewtypeBtn, TextureView remotePlaybackWndSv,
            TextView remoteplaybackRatioTv, ImageView remoteplaybackRecordIv,
            LinearLayout remoteplaybackRecordLy, TextView remoteplaybackRecordTv,
            ImageButton replayBtn, TextView streamTypeTv, TitleBar title,
            TextView touchLoadingBufferTv, LinearLayout touchProgressLayout,
            LinearLayout vgErrorTips, RelativeLayout vgPlayWindow) {
        // Plain assignments with no checks. Non-null values rest entirely on bind having tested
        // each one before calling.
        this.rootView = rootView;
        this.beginTimeTv = beginTimeTv;
        this.btnChangePlaybackRate = btnChangePlaybackRate;
        this.contentTabCloudRoot = contentTabCloudRoot;
        this.contentTabDeviceRoot = contentTabDeviceRoot;
        this.contentTabSdkcloudRoot = contentTabSdkcloudRoot;
        this.controlArea = controlArea;
        this.deletePlayback = deletePlayback;
        this.deletePlaybackDevice = deletePlaybackDevice;
        this.deletePlaybackSdkcloud = deletePlaybackSdkcloud;
        this.displayLayout = displayLayout;
        this.endTimeTv = endTimeTv;
        this.errorInfoTv = errorInfoTv;
        this.errorReplayBtn = errorReplayBtn;
        this.exitBtn = exitBtn;
        this.ezTabContentFrame = ezTabContentFrame;
        this.flowArea = flowArea;
        this.fullscreenButton = fullscreenButton;
        this.listView = listView;
        this.listViewDevice = listViewDevice;
        this.listViewSdkcloud = listViewSdkcloud;
        this.listviewLine = listviewLine;
        this.listviewLineDevice = listviewLineDevice;
        this.listviewLineSdkcloud = listviewLineSdkcloud;
        this.loadingPbLy = loadingPbLy;
        this.loadingPlayBtn = loadingPlayBtn;
        this.loadingTextView = loadingTextView;
        this.nextPlayBtn = nextPlayBtn;
        this.novideoImgCloud = novideoImgCloud;
        this.novideoImgDevice = novideoImgDevice;
        this.novideoImgSdkcloud = novideoImgSdkcloud;
        this.pbSearchContentTab = pbSearchContentTab;
        this.pbSearchTabBtnCloud = pbSearchTabBtnCloud;
        this.pbSearchTabBtnDevice = pbSearchTabBtnDevice;
        this.pbSearchTabBtnSdkcloud = pbSearchTabBtnSdkcloud;
        this.pbTitleBarLandscape = pbTitleBarLandscape;
        this.playPtzRl = playPtzRl;
        this.playbackSv1 = playbackSv1;
        this.playbackSv2 = playbackSv2;
        this.playbackSv3 = playbackSv3;
        this.playbackSv4 = playbackSv4;
        this.playbackSv5 = playbackSv5;
        this.playbackSv6 = playbackSv6;
        this.progressArea = progressArea;
        this.progressSeekbar = progressSeekbar;
        this.reNextArea = reNextArea;
        this.remoteListPage = remoteListPage;
        this.remoteLoadingBufferTv = remoteLoadingBufferTv;
        this.remoteLoadingIv = remoteLoadingIv;
        this.remotePlaybackArea = remotePlaybackArea;
        this.remotePlaybackDownloadBtn = remotePlaybackDownloadBtn;
        this.remotePlaybackFlowTv = remotePlaybackFlowTv;
        this.remotePlaybackPauseBtn = remotePlaybackPauseBtn;
        this.remotePlaybackSoundBtn = remotePlaybackSoundBtn;
        this.remotePlaybackVideoRecordingBtn = remotePlaybackVideoRecordingBtn;
        this.remotePlaybackViewtypeBtn = remotePlaybackViewtypeBtn;
        this.remotePlaybackWndSv = remotePlaybackWndSv;
        this.remoteplaybackRatioTv = remoteplaybackRatioTv;
        this.remoteplaybackRecordIv = remoteplaybackRecordIv;
        this.remoteplaybackRecordLy = remoteplaybackRecordLy;
        this.remoteplaybackRecordTv = remoteplaybackRecordTv;
        this.replayBtn = replayBtn;
        this.streamTypeTv = streamTypeTv;
        this.title = title;
        this.touchLoadingBufferTv = touchLoadingBufferTv;
        this.touchProgressLayout = touchProgressLayout;
        this.vgErrorTips = vgErrorTips;
        this.vgPlayWindow = vgPlayWindow;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
     * type without a cast, for example when passing it to setContentView.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a tree with no parent. It passes null and false, so the attach branch
     * below never runs and the caller must place the root itself.
     */
    public static ActivityVideoPlayBackEzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoPlayBackEzBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // parent is still passed so the inflater can build the root's layout params from it, and
        // the explicit addView below does the attaching. With a null parent, the root's layout
        // attributes in the XML have no parent to resolve against.
        View root = inflater.inflate(R.layout.activity_video_play_back_ez, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The root is added before bind runs, so if bind then throws for a
        // missing view, the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is bound the same way whether or not it was attached, so inflate and bind fill
        // the fields identically for the same layout.
        return bind(root);
    }

    /**
     * Takes a tree that is already inflated. Preconditions: rootView must be a LinearLayout, and
     * every ID below must exist in the tree with the expected class. A missing ID gives a
     * NullPointerException that names it. A view that is present but of the wrong class gives a
     * ClassCastException from the cast instead.
     */
    public static ActivityVideoPlayBackEzBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // The labeled block replaces a chain of nested ifs: any failed lookup uses break to jump
        // past the return, straight to the throw after the block. Declaring id outside the block
        // keeps the last ID tried in scope there. Lookups run in field-name order and stop at the
        // first failure, so only one missing ID is reported even if several are absent.
        missingId: {
            id = R.id.begin_time_tv;
            // Worked case: if begin_time_tv is present, this returns it and the code moves on. If
            // it is absent, id still holds R.id.begin_time_tv when the break fires, and that is
            // the ID the exception names.
            TextView beginTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beginTimeTv == null) {
                break missingId;
            }

            id = R.id.btn_change_playback_rate;
            // Each later step follows the same three-part order: set id, look up and cast, test
            // for null. If id were set after the lookup, a failure would report the previous
            // view's ID.
            Button btnChangePlaybackRate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnChangePlaybackRate == null) {
                break missingId;
            }

            id = R.id.content_tab_cloud_root;
            RelativeLayout contentTabCloudRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentTabCloudRoot == null) {
                break missingId;
            }

            id = R.id.content_tab_device_root;
            RelativeLayout contentTabDeviceRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentTabDeviceRoot == null) {
                break missingId;
            }

            id = R.id.content_tab_sdkcloud_root;
            RelativeLayout contentTabSdkcloudRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentTabSdkcloudRoot == null) {
                break missingId;
            }

            id = R.id.control_area;
            LinearLayout controlArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlArea == null) {
                break missingId;
            }

            id = R.id.delete_playback;
            TextView deletePlayback = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deletePlayback == null) {
                break missingId;
            }

            id = R.id.delete_playback_device;
            TextView deletePlaybackDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deletePlaybackDevice == null) {
                break missingId;
            }

            id = R.id.delete_playback_sdkcloud;
            TextView deletePlaybackSdkcloud = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deletePlaybackSdkcloud == null) {
                break missingId;
            }

            id = R.id.display_layout;
            RelativeLayout displayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (displayLayout == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.error_info_tv;
            TextView errorInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorInfoTv == null) {
                break missingId;
            }

            id = R.id.error_replay_btn;
            ImageButton errorReplayBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (errorReplayBtn == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            ImageButton exitBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.ez_tab_content_frame;
            android.widget.FrameLayout ezTabContentFrame = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ezTabContentFrame == null) {
                break missingId;
            }

            id = R.id.flow_area;
            RelativeLayout flowArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowArea == null) {
                break missingId;
            }

            id = R.id.fullscreen_button;
            CheckTextButton fullscreenButton = (CheckTextButton) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }

            // The ID is spelled listView in camel case while its neighbours use snake case. The
            // lookup still works because R.id entries are int constants, whatever their spelling.
            id = R.id.listView;
            PinnedHeaderListView listView = (PinnedHeaderListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.listView_device;
            PinnedHeaderListView listViewDevice = (PinnedHeaderListView) ViewBindings.findChildViewById(rootView, id);
            if (listViewDevice == null) {
                break missingId;
            }

            id = R.id.listView_sdkcloud;
            PinnedHeaderListView listViewSdkcloud = (PinnedHeaderListView) ViewBindings.findChildViewById(rootView, id);
            if (listViewSdkcloud == null) {
                break missingId;
            }

            id = R.id.listview_line;
            RelativeLayout listviewLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (listviewLine == null) {
                break missingId;
            }

            id = R.id.listview_line_device;
            RelativeLayout listviewLineDevice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (listviewLineDevice == null) {
                break missingId;
            }

            id = R.id.listview_line_sdkcloud;
            RelativeLayout listviewLineSdkcloud = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (listviewLineSdkcloud == null) {
                break missingId;
            }

            id = R.id.loading_pb_ly;
            LinearLayout loadingPbLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingPbLy == null) {
                break missingId;
            }

            id = R.id.loading_play_btn;
            ImageButton loadingPlayBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (loadingPlayBtn == null) {
                break missingId;
            }

            // Cast to LoadingTextView, a widget class from outside the platform, so the layout
            // must declare exactly that class or a subclass under this ID.
            id = R.id.loadingTextView;
            LoadingTextView loadingTextView = (LoadingTextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingTextView == null) {
                break missingId;
            }

            id = R.id.next_play_btn;
            ImageButton nextPlayBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (nextPlayBtn == null) {
                break missingId;
            }

            id = R.id.novideo_img_cloud;
            LinearLayout novideoImgCloud = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (novideoImgCloud == null) {
                break missingId;
            }

            id = R.id.novideo_img_device;
            LinearLayout novideoImgDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (novideoImgDevice == null) {
                break missingId;
            }

            id = R.id.novideo_img_sdkcloud;
            LinearLayout novideoImgSdkcloud = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (novideoImgSdkcloud == null) {
                break missingId;
            }

            id = R.id.pb_search_content_tab;
            LinearLayout pbSearchContentTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pbSearchContentTab == null) {
                break missingId;
            }

            id = R.id.pb_search_tab_btn_cloud;
            CheckTextButton pbSearchTabBtnCloud = (CheckTextButton) ViewBindings.findChildViewById(rootView, id);
            if (pbSearchTabBtnCloud == null) {
                break missingId;
            }

            id = R.id.pb_search_tab_btn_device;
            CheckTextButton pbSearchTabBtnDevice = (CheckTextButton) ViewBindings.findChildViewById(rootView, id);
            if (pbSearchTabBtnDevice == null) {
                break missingId;
            }

            id = R.id.pb_search_tab_btn_sdkcloud;
            CheckTextButton pbSearchTabBtnSdkcloud = (CheckTextButton) ViewBindings.findChildViewById(rootView, id);
            if (pbSearchTabBtnSdkcloud == null) {
                break missingId;
            }

            id = R.id.pb_title_bar_landscape;
            TitleBar pbTitleBarLandscape = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (pbTitleBarLandscape == null) {
                break missingId;
            }

            id = R.id.play_ptz_rl;
            RelativeLayout playPtzRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playPtzRl == null) {
                break missingId;
            }

            // The six playback_sv lookups run in numeric order. For example, a layout missing
            // playback_sv4 passes the first three, fails there, and the message names
            // playback_sv4.
            id = R.id.playback_sv1;
            android.view.SurfaceView playbackSv1 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv1 == null) {
                break missingId;
            }

            id = R.id.playback_sv2;
            android.view.SurfaceView playbackSv2 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv2 == null) {
                break missingId;
            }

            id = R.id.playback_sv3;
            android.view.SurfaceView playbackSv3 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv3 == null) {
                break missingId;
            }

            id = R.id.playback_sv4;
            android.view.SurfaceView playbackSv4 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv4 == null) {
                break missingId;
            }

            id = R.id.playback_sv5;
            android.view.SurfaceView playbackSv5 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv5 == null) {
                break missingId;
            }

            id = R.id.playback_sv6;
            android.view.SurfaceView playbackSv6 = (android.view.SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (playbackSv6 == null) {
                break missingId;
            }

            id = R.id.progress_area;
            LinearLayout progressArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressArea == null) {
                break missingId;
            }

            id = R.id.progress_seekbar;
            SeekBar progressSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSeekbar == null) {
                break missingId;
            }

            id = R.id.re_next_area;
            LinearLayout reNextArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (reNextArea == null) {
                break missingId;
            }

            // The remote list page is the root layout itself.
            LinearLayout remoteListPage = (LinearLayout) rootView;

            // Lookups resume after the root cast. remoteListPage is not looked up by ID, so no id
            // value is recorded for it, and a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view message.
            id = R.id.remote_loading_buffer_tv;
            TextView remoteLoadingBufferTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remoteLoadingBufferTv == null) {
                break missingId;
            }

            id = R.id.remote_loading_iv;
            LoadingView remoteLoadingIv = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (remoteLoadingIv == null) {
                break missingId;
            }

            id = R.id.remote_playback_area;
            RelativeLayout remotePlaybackArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackArea == null) {
                break missingId;
            }

            id = R.id.remote_playback_download_btn;
            // Cast to LinearLayout, not a button class, so the layout must declare a LinearLayout
            // or a subclass under remote_playback_download_btn.
            LinearLayout remotePlaybackDownloadBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackDownloadBtn == null) {
                break missingId;
            }

            id = R.id.remote_playback_flow_tv;
            TextView remotePlaybackFlowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackFlowTv == null) {
                break missingId;
            }

            id = R.id.remote_playback_pause_btn;
            ImageButton remotePlaybackPauseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackPauseBtn == null) {
                break missingId;
            }

            id = R.id.remote_playback_sound_btn;
            ImageButton remotePlaybackSoundBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackSoundBtn == null) {
                break missingId;
            }

            id = R.id.remote_playback_video_recording_btn;
            ImageButton remotePlaybackVideoRecordingBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackVideoRecordingBtn == null) {
                break missingId;
            }

            id = R.id.remote_playback_viewtype_btn;
            ImageButton remotePlaybackViewtypeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackViewtypeBtn == null) {
                break missingId;
            }

            id = R.id.remote_playback_wnd_sv;
            // Cast to TextureView. A SurfaceView under this ID would fail the cast, since both
            // classes extend View directly and neither extends the other.
            TextureView remotePlaybackWndSv = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (remotePlaybackWndSv == null) {
                break missingId;
            }

            id = R.id.remoteplayback_ratio_tv;
            TextView remoteplaybackRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remoteplaybackRatioTv == null) {
                break missingId;
            }

            id = R.id.remoteplayback_record_iv;
            ImageView remoteplaybackRecordIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (remoteplaybackRecordIv == null) {
                break missingId;
            }

            id = R.id.remoteplayback_record_ly;
            LinearLayout remoteplaybackRecordLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (remoteplaybackRecordLy == null) {
                break missingId;
            }

            id = R.id.remoteplayback_record_tv;
            TextView remoteplaybackRecordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remoteplaybackRecordTv == null) {
                break missingId;
            }

            id = R.id.replay_btn;
            ImageButton replayBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (replayBtn == null) {
                break missingId;
            }

            id = R.id.stream_type_tv;
            TextView streamTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (streamTypeTv == null) {
                break missingId;
            }

            id = R.id.title;
            // Both the field and the ID are named title. R here is the class imported at the top
            // of the file, so this is that class's id constant, not android.R.id.title.
            TitleBar title = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.touch_loading_buffer_tv;
            TextView touchLoadingBufferTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (touchLoadingBufferTv == null) {
                break missingId;
            }

            id = R.id.touch_progress_layout;
            LinearLayout touchProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (touchProgressLayout == null) {
                break missingId;
            }

            id = R.id.vg_error_tips;
            LinearLayout vgErrorTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgErrorTips == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required child ID was found with
            // a non-null view.
            id = R.id.vg_play_window;
            RelativeLayout vgPlayWindow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgPlayWindow == null) {
                break missingId;
            }

            // remoteListPage is passed twice: first as the rootView argument and again in its own
            // slot. That is how the root and that field end up as one object.
            return new ActivityVideoPlayBackEzBinding(remoteListPage, beginTimeTv,
                    btnChangePlaybackRate, contentTabCloudRoot, contentTabDeviceRoot,
                    contentTabSdkcloudRoot, controlArea, deletePlayback, deletePlaybackDevice,
                    deletePlaybackSdkcloud, displayLayout, endTimeTv, errorInfoTv, errorReplayBtn,
                    exitBtn, ezTabContentFrame, flowArea, fullscreenButton, listView, listViewDevice,
                    listViewSdkcloud, listviewLine, listviewLineDevice, listviewLineSdkcloud,
                    loadingPbLy, loadingPlayBtn, loadingTextView, nextPlayBtn, novideoImgCloud,
                    novideoImgDevice, novideoImgSdkcloud, pbSearchContentTab, pbSearchTabBtnCloud,
                    pbSearchTabBtnDevice, pbSearchTabBtnSdkcloud, pbTitleBarLandscape, playPtzRl,
                    playbackSv1, playbackSv2, playbackSv3, playbackSv4, playbackSv5, playbackSv6,
                    progressArea, progressSeekbar, reNextArea, remoteListPage, remoteLoadingBufferTv,
                    remoteLoadingIv, remotePlaybackArea, remotePlaybackDownloadBtn,
                    remotePlaybackFlowTv, remotePlaybackPauseBtn, remotePlaybackSoundBtn,
                    remotePlaybackVideoRecordingBtn, remotePlaybackViewtypeBtn, remotePlaybackWndSv,
                    remoteplaybackRatioTv, remoteplaybackRecordIv, remoteplaybackRecordLy,
                    remoteplaybackRecordTv, replayBtn, streamTypeTv, title, touchLoadingBufferTv,
                    touchProgressLayout, vgErrorTips, vgPlayWindow);
        }
        // Reached only through a break, so id holds the ID whose lookup returned null.
        // getResourceName turns the int into its full package:type/entry name; for example, a
        // missing vg_play_window yields a name ending in id/vg_play_window.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers such as inflate need no throws clause. The
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
