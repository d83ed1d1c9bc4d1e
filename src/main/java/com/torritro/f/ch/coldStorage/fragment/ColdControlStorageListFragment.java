/*
 * Shows a paged, pull-to-refresh list of cold storage entries for one scene type, optionally
 * limited to one project, and routes taps and long presses to detail, share, subscribe, delete and
 * remove-from-project actions. onQuery fills the shared deviceList from the list API and advances
 * page after each page that is not the last. The adapter reads that same list, so every change to
 * it is followed by notifyDataSetChanged. Entries with a positive id go through a permission
 * lookup before opening detail or share; entries without one fall back to their mother device.
 * paramsMap, paramsObjectMap, mContext, mOkHttpHelper, TAG, addLoad/removeLoad and relogin are
 * inherited, and the shared param maps are cleared before each request.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.coldStorage.ColdStorageListAdapter;
import com.torritro.f.ch.coldStorage.activity.ColdControlStorageDetailActivity;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.main.ScenesTypeFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * The root view is cached across onCreateView calls, so listeners, adapter and loaded rows survive
 * a view re-creation. Most state here is mutated from network callbacks.
 */
public class ColdControlStorageListFragment extends BaseFragment {

    /**
     * Click handlers treat list position 0 as a header row and map position p to deviceList index
     * p - 1.
     */
    private XListView mListView;
    private ColdStorageListAdapter mListAdapter;

    private TextView nullTip;

    /**
     * Read from the arguments; it is sent with every list query, passed to the adapter, and used
     * to remove this scene's tab when an unscoped list comes back empty.
     */
    private int typeScenes;//场景类型
    /**
     * The backing list the adapter was built with. It is cleared only when a refresh succeeds,
     * appended to on load-more, and edited in place after deletes.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();

    /**
     * 1-based page number sent as "start". Refresh resets it to 1, and each successful non-final
     * response bumps it, e.g. refresh sends start=1, the response is not last, so page becomes 2
     * and the next load-more sends start=2.
     */
    private int page;//当前查询页

    /**
     * Created once in onCreate and reused for every long press; its content view is replaced each
     * time it is shown.
     */
    private QMUIPopup popup;

    /**
     * Set after a successful subscribe so the following successful query scrolls back to the first
     * device row.
     */
    private boolean actionFlag = false;

    private View view;

    /**
     * 0 means the list is not scoped to a project. A positive value adds projectId to the list
     * query, shows the remove-from-project action, and keeps the scene tab from being removed when
     * the list empties.
     */
    private int projectId = 0;

    /**
     * Leaves projectId out of the arguments, so onCreate keeps its default of 0.
     */
    public static ColdControlStorageListFragment getInstance(int typeScenes) {
        ColdControlStorageListFragment f = new ColdControlStorageListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        f.setArguments(args);
        return f;
    }

    /**
     * Used when the list belongs to a project; both keys end up in the arguments bundle read by
     * onCreate.
     */
    public static ColdControlStorageListFragment getInstance(int typeScenes, int projectId) {
        ColdControlStorageListFragment f = new ColdControlStorageListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        args.putInt("projectId", projectId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments, so getArguments is non-null when the fragment is created
        // through them.
        typeScenes = getArguments().getInt("typeScenes");
        // The key check keeps projectId at 0 for fragments made by the single-argument factory.
        if (getArguments().containsKey("projectId")) {
            projectId = getArguments().getInt("projectId");
        }
        // The popup width of 150dp matches the width given to each popup content view in the
        // long-press handler.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflation and listener setup run only on the first call; later calls return the cached
       // hierarchy unchanged.
       if (view == null) {
			view = inflater.inflate(R.layout.fragment_cold_chain_list, null);
			mListView = (XListView) view.findViewById(R.id.mListView);
			nullTip = (TextView) view.findViewById(R.id.nullTip);
			nullTip.setText(getString(R.string.no_device));
			// The adapter keeps a reference to deviceList, so later changes to the list only show
			// after notifyDataSetChanged.
			mListAdapter = new ColdStorageListAdapter(getActivity(), deviceList, typeScenes);
			mListView.setFetchMore(1);
			mListView.setHeaderDividersEnabled(false);
			mListView.setPullRefreshEnable(true);
			mListView.setVerticalScrollBarEnabled(false);
			mListView.setXListViewListener(new IXListViewListener() {

				@Override
				public void onLoadMore() {
					// Uses the current page without resetting it, so more rows are appended.
					onQuery(false);
				}

				@Override
				public void onRefresh() {
					// Hides the empty tip and blocks load-more until the response decides whether
					// more pages exist; onQuery(true) resets page again as well.
					page = 1;
					showNull(false);
					mListView.setPullLoadEnable(false);
					onQuery(true);
				}
			});
			//去掉分割线
			ColorDrawable divider = new ColorDrawable();
			mListView.setDivider(divider);
			mListView.setDividerHeight(-1);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Skips the header at position 0 and anything past the last device, e.g.
					// position 3 maps to index 2 and needs at least three loaded devices.
					if (position > 0 && deviceList.size() > position - 1) {
						ColdStorageListResponse.DataBean.ListBean device = deviceList.get(position - 1);
						// An entry with its own id fetches permissions first; a null action makes
						// selectDevicePermission open the detail screen.
						if (device.getId() > 0) {
							selectDevicePermission(position - 1, null);
						} else {
							// Without its own id, the entry opens detail only through a mother
							// device with a positive id; otherwise a no-data toast is shown.
							MotherDeviceBean mother = device.getMotherDeivceInfo();
							if (mother != null && mother.getId() > 0) {//没有分配冷库的母仓设备不显示

								// These extras are handed to IntentUtil for the detail screen;
								// permission is an empty list here because no lookup was made, and
								// deviceId is the entry's own non-positive id.
								Map<String, Object> objectMap = new HashMap<String, Object>();
								objectMap.put("energyModel", 0);
								objectMap.put("ecoStatus", 0);
								objectMap.put("coldStorageId", device.getStorageId());
								objectMap.put("deviceId", device.getId());
								objectMap.put("motherDeviceId", mother.getId());
								objectMap.put("typeId", device.getTypeId());
								objectMap.put("deviceName", device.getStorageName());
								objectMap.put("deviceGuid", device.getDeviceGuid());
								objectMap.put("deviceTypeName", device.getDeviceTypeName());
								objectMap.put("gmtRealTimeData", device.getGmtRealTimeData());
								objectMap.put("permission", new ArrayList<String>());
								objectMap.put("select", 0);
								objectMap.put("recharge", false);//默认都没充值过
								IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, objectMap);
							} else {
								Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			});
			mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
						long id) {
					// Returning false for the header or footer lets the long press go unhandled,
					// since no device sits at those positions.
					if (position < 1 || position > deviceList.size()) {//表头和表尾没有对应的设备
						return false;
					}
					final ColdStorageListResponse.DataBean.ListBean device = deviceList.get(position - 1);
					// Highlight the pressed item
					view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_light_gray);

					LayoutInflater inflater = (LayoutInflater) mContext
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// A fresh content view is inflated on every long press, so the enabled state
					// and colour set below never carry over to another row.
					View payView = inflater.inflate(R.layout.layout_popup_device_action, null);

					TextView tv_share = (TextView) payView.findViewById(R.id.tv_share);
					tv_share.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							popup.dismiss();
							// Looks the entry up again when share is tapped, reading whatever sits
							// at that index at click time.
							ColdStorageListResponse.DataBean.ListBean device = deviceList.get(position - 1);
							if (device.getId() > 0) {
								// Share for an entry with an id requires the DEVICE_DETAIL_SHARE
								// permission, checked in selectDevicePermission.
								selectDevicePermission(position - 1, "DEVICE_DETAIL_SHARE");
							} else {
								MotherDeviceBean mother = device.getMotherDeivceInfo();
								if (mother != null && mother.getId() > 0) {
									// For an entry without an id, the share permission is checked
									// against the mother device id instead.
									selectDevicePermissionToShare(mother.getId());
								} else {
									Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
								}
							}

						}
					});

					TextView tv_top = (TextView) payView.findViewById(R.id.tv_top);
					// The label reflects the entry's current subscription state.
					if (device.isSubscribe()) {
						tv_top.setText(R.string.unsubscribe);
					} else {
						tv_top.setText(R.string.subscribe);
					}
					tv_top.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							popup.dismiss();
							// The same request is sent whichever label is shown; on success the
							// list is re-queried to pick up the new state.
							subscribeStorage(device.getStorageId());
						}
					});

					TextView tv_delete = (TextView) payView.findViewById(R.id.tv_delete);
					tv_delete.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							popup.dismiss();
							// Opens the confirmation dialog directly with the device index; the
							// delete itself happens only when OK is pressed.
							showDeleteDialog(position - 1);
						}
					});

					TextView tv_delete_from_project = (TextView) payView.findViewById(R.id.tv_delete_from_project);
					// The remove-from-project action shows only in a project-scoped list and is
					// greyed out and disabled for entries without a positive id.
					if (projectId > 0) {
						tv_delete_from_project.setVisibility(View.VISIBLE);
						if (deviceList.get(position - 1).getId() < 1) {//没有id的设备无法从项目移除
							tv_delete_from_project.setEnabled(false);
							tv_delete_from_project.setTextColor(getResources().getColor(R.color.lightgray));
						}
					}
					tv_delete_from_project.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							popup.dismiss();
							showDeleteFromProjectDialog(position - 1);
						}
					});

					// The content view is sized to 150dp to match the popup width set in onCreate.
					payView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150),
							LinearLayout.LayoutParams.WRAP_CONTENT));
					popup.view(payView);
					popup.preferredDirection(1);
					// Shifts the popup 50dp to the left of the pressed row before showing it
					// anchored there.
					popup.offsetX(DensityUtil.dp2px(getActivity(), -50));
					popup.show(view);
					// The listener is set after show and captures the pressed row, so dismissing
					// restores that row's background.
					popup.onDismiss(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_white);// Restore the item background
						}
					});

					// Returning true consumes the long press so the item click handler does not
					// also fire.
					return true;
				}
			});
			mListView.setAdapter(mListAdapter);
		}
		return view;
    }

    /**
     * Other screens leave flags in preferences; if any of addDevice, payResult or addColdStorage
     * is set, all three are cleared and the list reloads. addDevice also sets addScenes for
     * whatever reads that flag.
     */
    public void onResume() {
    	super.onResume();
		AppLogger.d(TAG, "onResume -> 冷库列表");
		MobclickAgent.onPageStart("冷库列表"); // 统计页面
		boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
		boolean flag = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
		if (flag) {
			PreferenceUtils.setPrefBoolean(getActivity(), "addScenes", true);
		}
		boolean flag2 = PreferenceUtils.getPrefBoolean(getActivity(), "addColdStorage", false);
		if (flag || payResult || flag2) {
			PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
			PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
			PreferenceUtils.setPrefBoolean(getActivity(), "addColdStorage", false);
			// Clearing the flags before reloading keeps the next resume from reloading again
			// unless a flag is set anew.
			mListView.firstLoad();
		}
	}

	/**
	 * Ends the analytics page started in onResume so each visible period is recorded as one page
	 * view.
	 */
	public void onPause() {
		super.onPause();
		AppLogger.d(TAG, "onPause -> 冷库列表");
		MobclickAgent.onPageEnd("冷库列表"); // 统计页面
	}

    /**
     * position is a deviceList index, not a list position; the title is formatted with that
     * entry's storage name.
     */
    public void showDeleteDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(String.format(getString(R.string.delete_device_title), deviceList.get(position).getStorageName()));
        final Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 80% of the display width, e.g. 1080px wide gives 864px.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before the request starts; deleteStorage reuses the index captured
                // when the dialog opened.
                dialog.dismiss();
                deleteStorage(position);
            }
        });
    }

    /**
     * Same layout and sizing as the delete dialog, but OK calls deleteDeviceFromProject and no
     * title is filled in.
     */
    public void showDeleteFromProjectDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device_from_project, null);
        final Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes the entry from the project on the server and then from deviceList by the
                // captured index.
                deleteDeviceFromProject(position);
            }
        });
    }

    /**
     * Toggles between VISIBLE and GONE so the hidden tip takes no layout space.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the shared paramsMap with a page size of 10, the current page as start and the scene
     * type, adding projectId only when the list is scoped.
     */
    public void onQuery(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // paramsMap is shared with other requests in this fragment, so it is cleared before each
        // use.
        paramsMap.clear();
        paramsMap.put("pageSize", String.valueOf(10));
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        if (projectId > 0) {
            paramsMap.put("projectId", String.valueOf(projectId));
        }
        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both indicators stop on every success, whatever the response code.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is parsed once for its code and message, and again as the full list
                // response only when code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {//异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ColdStorageListResponse resp = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                    // A null list keeps the old rows; only a refresh then shows the empty tip.
                    if (resp.getData().getList() != null) {
                        if (isRefresh) {
                            // Old rows are dropped only after a refresh succeeds, so a failed
                            // refresh leaves the list as it was.
                            deviceList.clear();
                        }
                        deviceList.addAll(resp.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        showNull(deviceList.size() == 0 ? true : false);
                        // The last-page flag turns load-more off; otherwise load-more is enabled
                        // and page moves to the next page.
                        if (resp.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                        if (actionFlag) {
                            // Posted so the selection runs after the list has laid out the new
                            // data; position 1 is the first device row after the header. The flag
                            // stays set if the list is empty.
                            mListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceList.size() > 0) {
                                        mListView.setSelection(1);
                                        actionFlag = false;
                                    }
                                }
                            });
                        }
                    } else {
                        if (isRefresh) {
                            showNull(true);
                        }
                    }
                    // An unscoped list with no devices removes this scene type's tab through the
                    // first fragment in the activity's manager; a failed cast or lookup is only
                    // logged.
                    if (projectId < 1 && deviceList.size() < 1) {//取消订阅场景或其他情况，不显示tab
                        try {
                            ScenesTypeFragment fragment = (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                            fragment.removeScenes(typeScenes);
                        } catch (Exception e) {
                            AppLogger.e(TAG, e.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Stops both indicators on failure so the pull and load-more states do not stay
                // stuck.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 response triggers relogin; other error codes only stop the indicators.
                if (response.code() == 401)//未登录
                    relogin();
            }
        });

    }

    /**
     * Sends the storage id; on a zero code it sets actionFlag and refreshes from page 1, so the
     * list reflects the new subscription state and scrolls to the top.
     */
    private void subscribeStorage(long storageId) {
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(storageId));
        APIAction.subscribeStorage(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // The server message is shown for both success and failure codes.
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getCode() == 0) {
                            actionFlag = true;
                            onQuery(true);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        if (response.code() == 401)//未登录
                            relogin();
                    }
                });
    }

    private void deleteStorage(final int position) {
        // The id is sent as a form-style string rather than through paramsMap, and it is read from
        // the index captured when the dialog opened.
        String params = "coldStorageId=" + deviceList.get(position).getStorageId();
        APIAction.deleteStorage(mContext, mOkHttpHelper, params,
                new BaseCallback<String>() {

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getCode() == 0) {
                            // Sets a preference flag and posts a project_modify event so other
                            // screens can refresh their device and project lists.
                            PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", true);//为其他页面刷新设备列表提供依据
                            EventBus.getDefault().post(EventKeys.create("project_modify"));//用于设置其他页面刷新项目列表
                            // Removes by index locally instead of re-querying, then shows the
                            // empty tip, and for an unscoped list removes the tab, once the list
                            // is empty.
                            deviceList.remove(position);
                            mListAdapter.notifyDataSetChanged();
                            if (deviceList.size() < 1) {
                                showNull(true);
                                if (projectId < 1) {//取消订阅场景或其他情况，不显示tab
                                    try {
                                        ScenesTypeFragment fragment = (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                                        fragment.removeScenes(typeScenes);
                                    } catch (Exception e) {
                                        AppLogger.e(TAG, e.toString());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        if (response.code() == 401)//未登录
                            relogin();
                    }
                });
    }

    /**
     * Sends projectId with a one-element deviceIds list through paramsObjectMap, which is cleared
     * first like paramsMap.
     */
    private void deleteDeviceFromProject(final int position) {
        List<Long> list = new ArrayList<>();
        list.add(deviceList.get(position).getId());
        paramsObjectMap.clear();
        paramsObjectMap.put("projectId", projectId);
        paramsObjectMap.put("deviceIds", list);
        APIAction.deleteDeviceOfProject(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Removes the entry locally by the captured index; the scene tab is left in
                    // place here even when the list empties.
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size() < 1) {
                        showNull(true);
                    }
                    EventBus.getDefault().post(EventKeys.create("project_modify"));//用于设置其他页面刷新项目列表
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401)//未登录
                    relogin();
            }
        });
    }

    /**
     * With a null or empty action it opens the detail screen with the returned permission list.
     * With an action it looks for that permission code with setStatus 1 and runs the action,
     * otherwise it shows permission denied.
     */
    private void selectDevicePermission(final int position, final String action) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceList.get(position).getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Pairs with addLoad in onRequestBefore; every outcome callback removes the
                // loading indicator.
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {//异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    DevicePermissionResponse resp = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (resp.getData() != null) {
                        if (!TextUtils.isEmpty(action)) {
                            for (int i = 0; i < resp.getData().size(); i++) {
                                DevicePermissionResponse.DataBean bean = resp.getData().get(i);
                                // Runs the action only for the first entry whose code matches and
                                // whose setStatus is 1, e.g. DEVICE_DETAIL_SHARE with setStatus 1
                                // opens the share screen, while setStatus 0 falls through to the
                                // denied toast.
                                if (action.equals(bean.getPermissionCode()) && bean.getSetStatus() == 1) {//有权限，直接进
                                    if ("DEVICE_DETAIL_DELETE".equals(action)) {
                                        showDeleteDialog(position);
                                    } else if ("DEVICE_DETAIL_SHARE".equals(action)) {
                                        Map<String, Object> objectMap = new HashMap<String, Object>();
                                        objectMap.put("deviceId", deviceList.get(position).getId());
                                        objectMap.put("actionFlag", 1);
                                        // These extras describe the share request to
                                        // ShareDeviceActivity: the device id, actionFlag 1 and
                                        // scenesType 2.
                                        objectMap.put("scenesType", 2);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class, objectMap);
                                    }
                                    return;
                                }
                            }
                            // Reached when no returned permission matches the requested action
                            // with setStatus 1.
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        } else {
                            ColdStorageListResponse.DataBean.ListBean device = deviceList.get(position);
                            Map<String, Object> objectMap = new HashMap<String, Object>();
                            objectMap.put("coldStorageId", device.getStorageId());
                            objectMap.put("deviceId", device.getId());
                            objectMap.put("typeId", device.getTypeId());
                            objectMap.put("deviceName", device.getStorageName());
                            objectMap.put("deviceGuid", device.getDeviceGuid());
                            objectMap.put("deviceTypeName", device.getDeviceTypeName());
                            objectMap.put("gmtRealTimeData", device.getGmtRealTimeData());
                            // The detail screen receives the fetched permission list, unlike the
                            // mother-device path, which passes an empty list.
                            objectMap.put("permission", resp.getData());
                            objectMap.put("select", 0);
                            objectMap.put("recharge", false);//默认都没充值过
                            IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, objectMap);
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401)//未登录
                    relogin();
            }
        });
    }

    /**
     * Does the share permission check for a mother device id, since the list entry has no id of
     * its own, and opens ShareDeviceActivity with that id when the check passes.
     */
    private void selectDevicePermissionToShare(final long deviceId) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {//异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse resp = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (resp.getData() != null) {
                        for (int i = 0; i < resp.getData().size(); i++) {
                            DevicePermissionResponse.DataBean bean = resp.getData().get(i);
                            // Only a DEVICE_DETAIL_SHARE entry with setStatus 1 allows sharing;
                            // any other result ends in the permission-denied toast.
                            if ("DEVICE_DETAIL_SHARE".equals(bean.getPermissionCode()) && bean.getSetStatus() == 1) {//有权限，直接进
                                Map<String, Object> objectMap = new HashMap<String, Object>();
                                objectMap.put("deviceId", deviceId);
                                objectMap.put("actionFlag", 1);
                                objectMap.put("scenesType", 2);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, objectMap);
                                return;
                            }
                        }
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401)//未登录
                    relogin();
            }
        });
    }

}
