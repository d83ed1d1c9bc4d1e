/*
 * Lists the user's video devices from a paged server API in a pull-to-refresh RecyclerView, and
 * sends a tapped device to live or playback viewing according to its platform type.
 * getVideoDeviceList fills the Adapter and shares the page counter between refresh and load-more
 * calls. Each row's monitor and playback buttons record currentDevice and then call
 * selectVideoChannelUrl, which fetches a token and channel data and branches four ways:
 * CloudOpenSDK initialisation, EZOpenSDK setup followed by GetCamersInfoListTask, decrypting play
 * info, or building a web player URL. Data reaches the player screens partly through static
 * VideoConfig fields, so those fields must be written before each player is started. Swipe actions
 * edit or delete a row, and the add and edit screens return through onActivityResult to refresh
 * the list.
 */
package com.torritro.f.ch.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ez.stream.EZStreamClientManager;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;
import com.torritro.f.ch.databinding.ActivityVideoListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.VideoDeviceListResponse;
import com.torritro.f.ch.network.newModel.VideoTokenResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.VipRechargeActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.CameraInfoUtil;
import unnamed.CryptoUtil;
import androidx.databinding.DataBindingUtil;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import unnamed.PlaybackController;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import unnamed.VideoConfig;

/**
 * Screen that owns the device list, its paging state and the routing of each device to a viewer.
 */
public class VideoDeviceListActivity extends BaseActivity {
    /**
     * Request code shared by the add launch in setPopup and the edit launch in the swipe callback;
     * onActivityResult reloads the list only for this code and only with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD_DEVICE = 100;

    /**
     * These view fields are assigned from the data binding in onCreate and must be set before
     * initView runs, because initView dereferences every one of them.
     */
    NavigationBar nav_bar;
    EditText et_search_name;
    TextView tv_search;
    AppCompatTextView nullTip;
    QMUIPullLayout pull_layout;
    RecyclerView recyclerView;
    private Adapter mAdapter;
    private QMUIPopup popup;
    /**
     * One-based page number sent as "start". Every refresh resets it to 1, and it advances only
     * after a successful response that is not the last page.
     */
    private int page = 1;
    /**
     * Row whose monitor or playback button was tapped last. showVipPurchaseDialog reads it to open
     * the recharge screen; it is null until the first tap, and openVipRecharge answers a null with
     * a toast.
     */
    private VideoDeviceListResponse.DataDTO.ListDTO currentDevice;
    private Integer currentPackageId;

    /**
     * Holds the device rows and builds swipeable holders. The swipe callback in initView reads
     * mData, mEditAction and mDeleteAction directly.
     */
    public class Adapter extends RecyclerView.Adapter {
        private final QMUISwipeAction mDeleteAction;
        private final QMUISwipeAction mEditAction;

        private List<VideoDeviceListResponse.DataDTO.ListDTO> mData = new ArrayList<>();

        /**
         * One builder is shared: text size, text colour and padding are common to both actions,
         * while text and background colour are set again before each build, so the delete action's
         * values replace the edit action's values on the builder.
         */
        public Adapter(Context context) {
            QMUISwipeAction.ActionBuilder builder = new QMUISwipeAction.ActionBuilder()
                    .textSize(DensityUtil.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(DensityUtil.dp2px(mContext, 14));
            mEditAction = builder.text(getString(R.string.edit))
                    .backgroundColor(Color.BLUE)
                    .build();
            mDeleteAction = builder.text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(Color.RED)
                    .build();
        }

        /**
         * Inserts a single row and notifies only that position; the position must lie between 0
         * and the current size.
         */
        public void add(int position, VideoDeviceListResponse.DataDTO.ListDTO item) {
            mData.add(position, item);
            notifyItemInserted(position);
        }

        /**
         * Used for load-more pages: the new rows go after the existing ones, followed by a full
         * change notification.
         */
        public void append(List<VideoDeviceListResponse.DataDTO.ListDTO> item) {
            mData.addAll(item);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates QMUISwipeViewHolder
         * instances.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            onBindViewHolder((QMUISwipeViewHolder) viewHolder, i);
        }

        /**
         * Puts the given rows before the existing ones and redraws the whole list.
         */
        public void prepend(List<VideoDeviceListResponse.DataDTO.ListDTO> item) {
            mData.addAll(0, item);
            notifyDataSetChanged();
        }

        /**
         * The index must be valid for mData. deleteVideoDevice calls this only after the server
         * reports success.
         */
        public void remove(int i) {
            mData.remove(i);
            notifyItemRemoved(i);
        }

        /**
         * Replaces all rows. A null list leaves the adapter empty, and the refresh path then shows
         * the empty tip.
         */
        public void setData(List<VideoDeviceListResponse.DataDTO.ListDTO> item) {
            mData.clear();
            if (item != null) {
                mData.addAll(item);
            }
            notifyDataSetChanged();
        }

        /**
         * Fills the name, VIP badge, online state and playback button, then wires the two view
         * buttons. Holders are recycled, so every branch sets visibility explicitly rather than
         * relying on the previous row's state.
         */
        public void onBindViewHolder(QMUISwipeViewHolder itemViewHolder, final int position) {
            final VideoDeviceListResponse.DataDTO.ListDTO model = mData.get(position);
            TextView tv_name = itemViewHolder.itemView.findViewById(R.id.tv_name);
            TextView tv_state = itemViewHolder.itemView.findViewById(R.id.tv_state);
            TextView tv_playback = itemViewHolder.itemView.findViewById(R.id.tv_playback);
            tv_name.setText(model.getDeviceName());
            ImageView img_vip = itemViewHolder.itemView.findViewById(R.id.img_vip);
            if (img_vip != null) {
                Integer packageId = model.getPackageId();
                String iconUrl = model.getLevelIcon();
                // 4宇视显示会员标识
                if (model.getPlatformType() == 4) {
                    img_vip.setVisibility(View.VISIBLE);
                    if (packageId != null && packageId > 0 && !TextUtils.isEmpty(iconUrl)) {
                        Glide.with((Context) mContext).load(iconUrl).into(img_vip);
                        img_vip.setVisibility(View.VISIBLE);
                    } else {
                        img_vip.setImageResource(R.mipmap.ic_activate_vip);
                        img_vip.setVisibility(View.VISIBLE);
                    }
                } else {
                    img_vip.setVisibility(View.GONE);
                }
                img_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转开通/续费VIP
                        openVipRecharge(model);
                    }
                });
            }
            // Only onlineFlag 1 counts as online (green text); every other value, 0 included, is
            // shown as offline in gray.
            if (model.getOnlineFlag() == 1) {
                tv_state.setText("在线");
                tv_state.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_state.setText("离线");
                tv_state.setTextColor(getResources().getColor(R.color.gray));
            }

            // Platform type 3 has no playback entry; other types make the button visible again,
            // which a recycled holder may need.
            if (model.getPlatformType() == 3) {     // 3大华不显示回放
                tv_playback.setVisibility(View.GONE);
            } else {
                tv_playback.setVisibility(View.VISIBLE);
            }

            // Monitor requests videoType 1 and playback requests videoType 2. The row is recorded
            // first so the VIP dialog, shown later from the network callback, knows which device
            // to recharge.
            itemViewHolder.itemView.findViewById(R.id.tv_monitor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {     //查看视频
                    currentDevice = model; // 记录当前设备，便于无权限时引导开通VIP
                    currentPackageId = model.getPackageId();
                    selectVideoChannelUrl(model.getId(), 1, model.getPlatformType(), model.getState());
                }
            });
            tv_playback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {    //查看回放
                    currentDevice = model; // 记录当前设备，便于无权限时引导开通VIP
                    currentPackageId = model.getPackageId();
                    selectVideoChannelUrl(model.getId(), 2, model.getPlatformType(), model.getState());
                }
            });
        }

        /**
         * Every holder gets the same two action instances, in edit-then-delete order. Sharing them
         * lets the swipe callback tell the actions apart by identity.
         */
        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_device, viewGroup, false);
            QMUISwipeViewHolder result = new QMUISwipeViewHolder(view);
            result.addSwipeAction(mEditAction);
            result.addSwipeAction(mDeleteAction);
            return result;
        }
    }

    /**
     * 初始化海康云SDK
     */
    private void initCloudOpenSDKConfig(String token, final int msg) {
        // Shows the loader and initialises CloudOpenSDK with the server token; both callbacks hide
        // the loader. On success, msg 1 opens the live player and any other value opens the
        // playback player. Those players depend on VideoConfig.channelNo and deviceSerial, which
        // selectVideoChannelUrl has already set.
        addLoad();
        // Debug logging and an encrypted data cache are configured on the singleton before init is
        // called.
        CloudOpenSDK.getInstance().setLogDebugMode(true)
                .setDataCacheEncrypt(true, "YOUR_CACHE_ENCRYPT_KEY")
                .init(ApplicationEx.getInstance(), token, new OnCommonCallBack() {
                    @Override
                    public void onFailed(Exception e) {
                        removeLoad();
                        Toast.makeText(getApplicationContext(), "SDK初始化失败", Toast.LENGTH_SHORT).show();
                        AppLogger.d("AppApplication", "SDK初始化失败" + ":" + e.getMessage());
                    }

                    @Override
                    public void onSuccess() {
                        removeLoad();
                        Toast.makeText(getApplicationContext(), "SDK初始化成功", Toast.LENGTH_SHORT).show();
                        AppLogger.d("AppApplication", "SDK初始化成功");
                        if (msg == 1) {
                            IntentUtil.startActivity(mContext, HikVisionVideoRealPlayActivity.class);
                        } else {
                            IntentUtil.startActivity(mContext, HikVisionVideoBackPlayActivity.class);
                        }
                    }
                });
    }

    /**
     * 用设备号解密playInfo后进入大华实时播放或回放列表
     */
    private void initDaHuaVideo(String token, int msg, String deviceNumber, String msg2) {
        // Decrypts the play info with the device number, which is passed for both of the two id
        // arguments. The output buffer is sized to the encrypted string's length, and length[0]
        // receives the number of bytes written, so only that prefix becomes the JSON string.
        addLoad();
        byte[] bytes = new byte[msg2.length()];
        int[] length = new int[1];
        length[0] = 0;
        CryptoUtil.decryptPlayInfo(msg2, deviceNumber, deviceNumber, bytes, length);
        String playInfo = new String(bytes, 0, length[0]);
        AppLogger.e(TAG, "after decryptIOTPlayInfo deviceId: " + deviceNumber);
        ChannelLocalInfo channelLocalInfo = JsonUtils.fromJson(playInfo, ChannelLocalInfo.class);
        // A null parse result produces the "device does not exist" toast and no navigation.
        if (channelLocalInfo != null) {
            // The user token from the decrypted JSON becomes the playback session id, and the
            // whole decrypted string is stored on the info object before it is handed to the next
            // screen.
            PlaybackController.getInstance().setSessionId(channelLocalInfo.getUserToken());
            channelLocalInfo.setPlayinfo(playInfo);
            if (msg == 1) { // 播放实时监控
                Map<String, Object> map = new HashMap<>();
                map.put("channelInfo", channelLocalInfo);
                map.put("type", 1);
                IntentUtil.startActivity(mContext, DaHuaMediaPlayActivity.class, map);
            } else { // 进入回放列表
                Map<String, Object> map = new HashMap<>();
                map.put("channelInfo", channelLocalInfo);
                map.put("TYPE", 2);
                IntentUtil.startActivity(mContext, DaHuaRecordListActivity.class, map);
            }
        } else {
            showToast("设备不存在", new Object[0]);
        }
        // All work here runs on the calling thread, so the loader is removed as soon as navigation
        // or the toast is done.
        removeLoad();
    }

    /**
     * 初始化萤石SDK
     */
    private void initEzSDKConfig(String token, int msg) {
        // Shows the loader and configures EZOpenSDK: logging, P2P, library init with the app key,
        // the server token and both server URLs. It then starts GetCamersInfoListTask, which looks
        // up the device by VideoConfig.deviceNumber.
        addLoad();

        // 调试时是否开启日志
        EZOpenSDK.showSDKLog(true);
        EZOpenSDK.enableP2P(true);
        // 初始化SDK
        EZOpenSDK.initLib(ApplicationEx.getInstance(), "YOUR_OBLATIX_APP_KEY");
        EZOpenSDK instance = EZOpenSDK.getInstance();
        // 保存AccessToken
        instance.setAccessToken(token);
        instance.setServerUrl("https://open.ys7.com", "https://openauth.ys7.com");
        // The finishing check comes after SDK setup and before the background task, so no lookup
        // starts for a screen that is closing.
        if (this.isFinishing()) {
            return;
        }
        // 获取摄像机列表的Task
        GetCamersInfoListTask getCamersInfoListTask = new GetCamersInfoListTask(msg);
        getCamersInfoListTask.execute();
    }

    /**
     * Wires the navigation bar, pull layout, swipe actions, list, search and divider, then loads
     * the first page. It must run after the binding fields are assigned.
     */
    private void initView() {
        nav_bar.setTitleString("视频监控");
        nav_bar.setBtnRight(R.mipmap.ic_more_white);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(v);
            }
        });
        // The pull action is passed down so that getVideoDeviceList can finish it whatever the
        // request's outcome.
        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // The top edge triggers a refresh and the bottom edge triggers load-more. Other
                // edges are ignored.
                if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                    getVideoDeviceList(true, pullAction);
                } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    getVideoDeviceList(false, pullAction);
                }
            }
        });
        // Taps on revealed actions are matched against the adapter's shared instances. Edit opens
        // AddVideoDeviceActivity with the row object under "data" and expects a result on
        // REQUEST_CODE_ADD_DEVICE.
        new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeTouchHelper, RecyclerView.ViewHolder holder, QMUISwipeAction swipeButton) {
                super.onClickAction(swipeTouchHelper, holder, swipeButton);
                if (swipeButton == mAdapter.mDeleteAction) {
                    showDeleteDialog(holder.getAdapterPosition());
                } else if (swipeButton == mAdapter.mEditAction) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", mAdapter.mData.get(holder.getAdapterPosition()));
                    IntentUtil.startActivity(mContext, AddVideoDeviceActivity.class, map, true, REQUEST_CODE_ADD_DEVICE);
                }
            }

            // A full left swipe also goes through the delete confirmation, using the adapter
            // position at the moment of the swipe.
            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                showDeleteDialog(holder.getAdapterPosition());
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }
        }).attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Each row spans the full width.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.shape_gray_little), 1));
        mAdapter = new Adapter(mContext);
        recyclerView.setAdapter(mAdapter);
        // Searching reloads from page 1. getVideoDeviceList reads the search text itself, so
        // nothing needs to be passed here.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideoDeviceList(true, null);
            }
        });
        // First load. onResume also loads page 1, so a fresh start issues this request and another
        // one from onResume.
        getVideoDeviceList(true, null);
    }

    /**
     * 跳转到开通/续费VIP页面
     */
    private void openVipRecharge(VideoDeviceListResponse.DataDTO.ListDTO model) {
        // A null model comes from currentDevice before any row has been tapped.
        if (model == null) {
            Toast.makeText(mContext, "未获取到设备信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The row's id, type, name, package and level fields are forwarded to VipRechargeActivity
        // under these keys.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", model.getId());
        map.put("deviceTypeId", model.getDeviceTypeId());
        map.put("deviceName", model.getDeviceName());
        map.put("packageId", model.getPackageId());
        map.put("levelName", model.getLevelName());
        map.put("serviceExpireDate", model.getServiceExpireDate());
        map.put("vipLev", model.getVipLev());
        IntentUtil.startActivity(mContext, VipRechargeActivity.class, map);
    }

    /**
     * 获取视频通道访问地址
     *
     * @param videoType    1：实时     2：回放
     * @param platformType 1：海康云      2：萤石    3：大华     4：宇视
     */
    private void selectVideoChannelUrl(int vId, int videoType, int platformType, Integer state) {
        // Requests the channel access data for one device id. The shared paramsObjectMap is
        // cleared first so keys left by earlier requests are not sent, and only the first entry of
        // the returned data list is used.
        List<Integer> ids = new ArrayList();
        ids.add(vId);
        paramsObjectMap.clear();
        paramsObjectMap.put("videoType", videoType);
        paramsObjectMap.put("ids", ids);
        APIAction.selectVideoChannelUrl(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user back to login.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String body) {
                AppLogger.i(TAG, "onSuccess,result->" + body);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                // Code 0 marks success. The body is parsed twice: once as the generic envelope to
                // check the code, then as the typed token response.
                if (baseResponse.getCode() == 0) {
                    VideoTokenResponse vResponse = JsonUtils.fromJson(body, VideoTokenResponse.class);
                    List<VideoTokenResponse.DataDTO> list = vResponse.getData();
                    if (list != null && list.size() > 0) {
                        VideoTokenResponse.DataDTO dataDTO = list.get(0);
                        String token = dataDTO.getAppAccessToken();
                        // The device number is stored before dispatch for every platform;
                        // GetCamersInfoListTask reads it for platform type 2.
                        VideoConfig.deviceNumber = dataDTO.getDeviceNumber();
                        List<VideoTokenResponse.DataDTO.ChannelListDTO> channelList = new ArrayList<>();   //通道信息
                        switch (platformType) {
                            case 1: // 海康云
                                // Platform type 1 needs at least one channel. The first channel's
                                // number and the device number are stored for the players before
                                // the SDK is initialised.
                                channelList = dataDTO.getChannelList();
                                if (channelList != null && channelList.size() > 0) {
                                    VideoConfig.channelNo = channelList.get(0).getChannelNo();
                                    // the Hikvision players open the device they find here
                                    VideoConfig.deviceSerial = dataDTO.getDeviceNumber();
                                    initCloudOpenSDKConfig(token, videoType);
                                } else {
                                    showToast("未获取到设备通道号！", new Object[0]);
                                }
                                break;
                            case 2: // 萤石
                                // Platform type 2 checks no channel list; the device lookup
                                // happens later in the background task.
                                initEzSDKConfig(token, videoType);
                                break;
                            case 3: // 大华
                                // Platform type 3 needs a non-empty play info string to decrypt.
                                if (TextUtils.isEmpty(dataDTO.getPlayInfo())) {
                                    showToast("未获取到设备playInfo！", new Object[0]);
                                } else {
                                    initDaHuaVideo(token, videoType, dataDTO.getDeviceNumber(), dataDTO.getPlayInfo());
                                }
                                break;
                            case 4: // 宇视
                                // Platform type 4 uses channel 0 when no channels are returned.
                                // The recording page is chosen for videoType 2 and the live page
                                // for anything else. Device number, channel and token are appended
                                // to the query, so device D1 on channel 0 produces the path
                                // segment "/D1/0" followed by "&isMobile=1&accessToken=" and the
                                // token.
                                Integer channelNo = 0;
                                channelList = dataDTO.getChannelList();
                                if (channelList != null && channelList.size() > 0) {
                                    channelNo = channelList.get(0).getChannelNo();
                                }
                                String videoUrl = videoType == 2 ? "https://open.uniview.com/static/h5_files/rec.html" : "https://open.uniview.com/static/h5_files/live.html";
                                videoUrl += "?url=https://open.uniview.com";
                                videoUrl += "/" + dataDTO.getDeviceNumber() + "/" + channelNo + "&isMobile=1&accessToken=" + token;
                                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                                intent.putExtra("title", "实时");
                                intent.putExtra("url", videoUrl);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // 宇视：列表为空时引导开通VIP
                        if (platformType == 4) {
                            if (state == null || state == 2) {
                                showVipPurchaseDialog();
                            } else {
                                showToast("未获取到设备通道地址！", new Object[0]);
                            }
                        } else {
                            showToast("未获取到设备通道地址！", new Object[0]);
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds the layout, copies the bound views into the fields, then calls initView, which needs
     * every one of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        nav_bar = binding.navBar;
        et_search_name = binding.etSearchName;
        tv_search = binding.tvSearch;
        nullTip = binding.nullTip;
        pull_layout = binding.pullLayout;
        recyclerView = binding.recyclerView;
        initView();
    }

    /**
     * Reloads page 1 each time the screen returns to the foreground, which also clears any search
     * paging progress.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVideoDeviceList(true, null);
    }


    /**
     * Asks for confirmation before deleting; the position is fixed when the dialog is built and is
     * resolved to a device id only when the user confirms.
     */
    private void showDeleteDialog(final int position) {
        new MaterialDialog.Builder(mContext).title("提示").content("确认要删除该视频设备吗？").positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                deleteVideoDevice(position);
            }
        }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * VIP 权限不足时，优先使用 activity_video_list.xml 内的 vip_lock_container 作为遮罩，
     * 没有找到可复用的 view 时回退到简单的系统弹窗。
     */
    private void showVipPurchaseDialog() {
        // Inflates a separate copy of the activity layout only to borrow its vip_lock_container;
        // the copy is never attached to this screen.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View root = inflater.inflate(R.layout.activity_video_list, null, false);
        View lockContainer = root.findViewById(R.id.vip_lock_container);

        if (lockContainer == null) {
            new MaterialDialog.Builder(mContext)
                    .title("VIP特权")
                    .content("未获取到设备通道地址，开通VIP后可观看。")
                    .positiveText("去开通")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        openVipRecharge(currentDevice);
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        // The container is detached from the copy's hierarchy because a view can have only one
        // parent, and setView needs it free.
        ViewGroup parent = (ViewGroup) lockContainer.getParent();
        if (parent != null) {
            parent.removeView(lockContainer);
        }
        lockContainer.setVisibility(View.VISIBLE);
        View btnPurchase = lockContainer.findViewById(R.id.btn_vip_purchase);

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(lockContainer)
                .create();

        // The purchase button is optional; without it the dialog can only be dismissed.
        if (btnPurchase != null) {
            btnPurchase.setOnClickListener(v -> {
                openVipRecharge(currentDevice);
                dialog.dismiss();
            });
        }

        // Window settings are applied after show: a transparent background so the container's own
        // shape is what shows, centre gravity, and a 40dp upward shift through a negative y
        // offset.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.y = -DensityUtil.dp2px(mContext, 40);
            window.setAttributes(params);
        }
    }

    /**
     * Reads the id at the given position when the request is built and sends it as "pk=<id>". The
     * row is removed from the adapter only when the response code is 0; otherwise the server
     * message is shown.
     */
    public void deleteVideoDevice(final int position) {
        String params = "pk=" + ((VideoDeviceListResponse.DataDTO.ListDTO) mAdapter.mData.get(position)).getId();
        APIAction.deleteVideoDevice(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String body) {
                AppLogger.i(TAG, "onSuccess,result->" + body);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    mAdapter.remove(position);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads one page of 20 devices. A refresh resets page to 1 and replaces the rows; a load-more
     * appends them. requestPage freezes the page that was sent, so a later success advances from
     * it. For example, a refresh sends start=1, and a non-last response sets page to 2 for the
     * next load-more.
     */
    public void getVideoDeviceList(final boolean refresh, final QMUIPullLayout.PullAction pullAction) {
        paramsMap.clear();
        if (refresh) {
            page = 1;
        }
        // A non-empty search box filters by device name; an empty box leaves the key out.
        String deviceName = et_search_name.getText().toString();
        if (!TextUtils.isEmpty(deviceName)) {
            paramsMap.put("deviceName", deviceName);
        }
        paramsMap.put("start", String.valueOf(page));
        final int requestPage = page;
        paramsMap.put("pageSize", "20");
        APIAction.getVideoDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // The pull action is finished on error, failure and success alike, so the pull
                // layout is released in every outcome.
                QMUIPullLayout.PullAction action = pullAction;
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                QMUIPullLayout.PullAction action = pullAction;
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Only a refresh shows the loader; a load-more relies on the pull layout's own
                // indicator.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String body) {
                AppLogger.i(TAG, "onSuccess,result->" + body);
                QMUIPullLayout.PullAction action = pullAction;
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                // A non-zero code shows the server message and leaves the rows, the page counter
                // and the enabled edges unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoDeviceListResponse dResponse = JsonUtils.fromJson(body, VideoDeviceListResponse.class);
                if (refresh) {
                    mAdapter.setData(dResponse.getData().getList());
                } else {
                    mAdapter.append(dResponse.getData().getList());
                }
                // The empty tip follows the merged list size, so a load-more that adds nothing to
                // a non-empty list keeps the tip hidden.
                showNull(mAdapter.mData.size() == 0);
                // On the last page the enabled edges are set to 2 and the page stays put;
                // otherwise they are set to 15 and the page advances.
                if (dResponse.getData().getIsLastPage()) {
                    pull_layout.setEnabledEdges(2);
                } else {
                    pull_layout.setEnabledEdges((int) (15));
                    page = requestPage + 1;
                }
            }
        });
    }

    /**
     * Reloads only for REQUEST_CODE_ADD_DEVICE results that come back with RESULT_OK; canceled and
     * other requests change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增设备或者修改设备后，返回刷新列表
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD_DEVICE) {
            getVideoDeviceList(true, null);
        }
    }

    /**
     * Builds a new 150dp-wide popup on every tap and keeps it in the popup field. Each entry
     * dismisses that popup before navigating; only adding a device expects a result back.
     */
    public void setPopup(View attachView) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_video_action, null);
        TextView tv_add_video_platform = (TextView) popupView.findViewById(R.id.tv_add_video_platform);
        tv_add_video_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                IntentUtil.startActivity(mContext, AddVideoPlatformActivity.class);
            }
        });
        TextView tv_add_video_device = (TextView) popupView.findViewById(R.id.tv_add_video_device);
        tv_add_video_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                IntentUtil.startActivity(mContext, AddVideoDeviceActivity.class, true, REQUEST_CODE_ADD_DEVICE);
            }
        });
        TextView tv_group_manage = (TextView) popupView.findViewById(R.id.tv_group_manage);
        tv_group_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                IntentUtil.startActivity(mContext, GroupTreeActivity.class);
            }
        });
        popupView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.view(popupView);
        popup.preferredDirection(Gravity.CENTER_HORIZONTAL);
        popup.show(attachView);
    }

    /**
     * Shows the empty-list tip when visible is true and hides it otherwise.
     */
    public void showNull(boolean visible) {
        if (visible) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * 萤石云海康威视
     */
    public class GetCamersInfoListTask extends AsyncTask<Void, Void, EZDeviceInfo> {

        /**
         * Written in doInBackground and read in onPostExecute; 0 means no error was recorded.
         */
        private int mErrorCode = 0;
        /**
         * 1 opens the live player; any other value opens the playback list.
         */
        private int videoType;

        public GetCamersInfoListTask(int videoType) {
            super();
            this.videoType = videoType;
        }

        /**
         * Shows the loader before the lookup starts.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            addLoad();
        }

        /**
         * Returns null when the activity is finishing, when no network is available (the error
         * code is set to 120006) or when the SDK throws, in which case the SDK's own error code is
         * kept.
         */
        @Override
        public EZDeviceInfo doInBackground(Void... params) {
            if (mActivity.isFinishing()) {
                return null;
            }
            EZDeviceInfo result = null;
            if (!ConnectionDetector.isNetworkAvailable(mContext)) {
                mErrorCode = 120006;
                return null;
            }
            try {
                result = EZOpenSDK.getInstance().getDeviceInfo(VideoConfig.deviceNumber);
            } catch (BaseException e) {
                ErrorInfo errorInfo = (ErrorInfo) e.getObject();
                mErrorCode = errorInfo.errorCode;
                LogUtil.d(TAG, errorInfo.toString());
            }

            return result;
        }

        /**
         * Codes 110002 and 110003 show the token-expired toast; every other code is shown with the
         * generic camera-list failure text.
         */
        public void onError(int errorCode) {
            switch (errorCode) {
                case 110002: // Token 过期
                case 110003:
                    showToast("Token 已过期！", new Object[0]);
                    break;
                default:
                    Utils.showToast(mContext, R.string.get_camera_list_fail, errorCode);
                    break;
            }
        }

        @Override
        public void onPostExecute(EZDeviceInfo result) {
            super.onPostExecute(result);
            if (mActivity.isFinishing()) {
                return;
            }
            removeLoad();
            if (result != null) {
                EZCameraInfo ezCameraInfo = CameraInfoUtil.toCameraInfo(result, 0);
                if (ezCameraInfo == null) {
                    return;
                }
                // A return value of 0 is logged as success, and navigation continues whether or
                // not the clear succeeded.
                if (EZStreamClientManager.create(getApplication().getApplicationContext()).clearTokens() == 0) {
                    AppLogger.i(TAG, "clearTokens: ok");
                } else {
                    AppLogger.e(TAG, "clearTokens: fail");
                }

                if (videoType == 1) {
                    EZVideoRealPlayActivity.launch(mContext, result, ezCameraInfo);
                } else {
                    EZVideoPlayBackListActivity.launch(mContext, result, ezCameraInfo);
                }
            }
            if (mErrorCode != 0) {
                onError(mErrorCode);
            }
        }
    }
}
