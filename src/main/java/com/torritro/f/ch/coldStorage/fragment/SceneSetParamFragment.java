/*
 * Lets the user pick a food category from the left list, then an item from the right list, edit
 * that item's two temperature limits in a popup, and send them to the server as the device's scene
 * setting. On first view creation, initView requests the current scene for the label and the
 * category list for the left adapter. A left-row click fills the right adapter with that
 * category's goods, a right-row click stores goodsBean and sceneCate and opens setLimitValue, and
 * its OK button calls nonECOSceneSet, whose success re-runs getByDeviceId to refresh the label.
 * Every request callback dismisses mProgressDialog if it is showing, and requests that send
 * parameters first clear the inherited shared paramsMap.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.FoodAllDataBean;
import com.torritro.f.ch.bean.SelectFoodBean;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.OnViewClickListener;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class SceneSetParamFragment extends BaseFragment {

    private View view;

    private LeftListAdapter leftListAdapter;
    private CustomRecyclerView recLeft;
    private RightListAdapter rightListAdapter;
    private CustomRecyclerView recRight;
    private TextView selectTextView;

    /**
     * Appended in brackets to both field titles in the limit popup; it only changes the labels,
     * never the numbers sent.
     */
    private String temperatureUnit = "℃";
    private long deviceId;
    /**
     * Built from the right-row click as category name, a dash, then goods name (for example
     * "Fruit-Apple"), and sent as the scene name.
     */
    private String sceneCate;

    /**
     * Holds the goods item last clicked in the right list; nonECOSceneSet reads its ids, so it
     * must be set before the popup's OK button is used.
     */
    private FoodAllDataBean.DataBean.DeviceColdGoodsBean goodsBean;
    /**
     * Shared by all three requests; each of their callbacks closes it only when it is non-null and
     * showing.
     */
    private ProgressDialog mProgressDialog;
    private String deviceGuid;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from getInstance; creating the fragment any other way leaves
        // getArguments() null and this line throws.
        deviceId = getArguments().getLong("deviceId");
        deviceGuid = getArguments().getString("deviceGuid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeping the inflated view means initView and its two network requests run only once per
        // fragment instance, not on every view re-creation.
        if (view == null) {
            //缓存View，如果view不为空则代表已经加载过，不需要重新加载
            view = inflater.inflate(R.layout.fragment_scene_set_layout, null);
            recLeft = (CustomRecyclerView) view.findViewById(R.id.rec_left);
            recRight = (CustomRecyclerView) view.findViewById(R.id.rec_right);

            selectTextView = (TextView) view.findViewById(R.id.select_TextView);

            initView();
        }
        return view;
    }

    /**
     * 获取当前场景，并且显示当前场景
     */
    private void getByDeviceId() {
        // paramsMap is inherited and shared, so clearing it drops any goods or temperature keys
        // left by an earlier nonECOSceneSet call.
        paramsMap.clear();
        paramsMap.put("deviceId", deviceId + "");
        APIAction.getByDeviceId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String jsonResult) {
                AppLogger.i(TAG, "onSuccess,result->" + jsonResult);

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The same JSON is parsed twice: first as BaseResponse only to read the result
                // code, then as the typed bean once code 0 confirms success.
                BaseResponse baseResponse = JsonUtils.fromJson(jsonResult, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    SelectFoodBean selectFoodBean = JsonUtils.fromJson(jsonResult, SelectFoodBean.class);
                    if (selectFoodBean.getData() != null) {
                        // The label is the formatted current_set_scene string with the scene name,
                        // four spaces, then startup and shutdown temperatures joined by a dash,
                        // for example "... 4.0-2.0"; a null data block leaves the label unchanged.
                        selectTextView.setText(String.format(getString(R.string.current_set_scene), selectFoodBean.getData().getSceneCate()) + "    " +
                                selectFoodBean.getData().getStartupTemp() + "-" + selectFoodBean.getData().getShutdownTemp());
                    }
                }
            }

            @Override
            public void onError(final Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Only an HTTP 401 status triggers relogin; any other error just closes the
                // progress dialog.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * The adapters must be attached before the two requests start, because selectAllGoodsType's
     * callback pushes its data into leftListAdapter.
     */
    private void initView() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        leftListAdapter = new LeftListAdapter();
        rightListAdapter = new RightListAdapter();
        recLeft.setAdapter(leftListAdapter);
        recRight.setAdapter(rightListAdapter);
        getByDeviceId();
        selectAllGoodsType();

        // The right adapter passes the category name as the string argument, so pos here is a type
        // name, not a position.
        rightListAdapter.setViewClickListener(new OnViewClickListener() {
            @Override
            public <T> void onClickAction(View view, String pos, T obj) {
                goodsBean = (FoodAllDataBean.DataBean.DeviceColdGoodsBean) obj;
                sceneCate = pos + "-" + goodsBean.getGoodsName();
                // Start temperature fills the popup's off field and stop temperature fills its on
                // field.
                setLimitValue(goodsBean.getStartTemp(), goodsBean.getStopTemp());
            }
        });
    }


    /**
     * Left list of food categories; clicking a row highlights it and replaces the right list's
     * goods and category name.
     */
    public class LeftListAdapter extends RecyclerView.Adapter<LeftListAdapter.LeftHolder> {
        private List<FoodAllDataBean.DataBean> mDatas = new ArrayList<>();
        /**
         * -1 means no row is highlighted yet; onBindViewHolder paints only the row whose position
         * equals this value in blue.
         */
        private int selectedIndex = -1;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public List<FoodAllDataBean.DataBean> getmDatas() {
            return mDatas;
        }

        public void setDatas(List<FoodAllDataBean.DataBean> mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        private OnViewClickListener listener;

        public void setViewClickListener(OnViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list set through setDatas, for example when the server returns no data, shows
            // zero rows instead of throwing.
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull LeftHolder holder, int position) {
            FoodAllDataBean.DataBean data = mDatas.get(position);
            holder.tvCommonContent.setText(data.getGoodsTypeName());
            if (selectedIndex == position) {
                holder.clRoot.setBackgroundColor(Color.parseColor("#007AFD"));
                holder.tvCommonContent.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.clRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvCommonContent.setTextColor(Color.parseColor("#000000"));
            }
            holder.clRoot.setOnClickListener(v -> {
                // The old index is kept so both the old and the new row rebind, moving the
                // highlight without redrawing the whole list.
                int previousIndex = selectedIndex;
                if (previousIndex != position) {
                    selectedIndex = holder.getAdapterPosition();
                    //通知适配器某个数据发生了变化
                    notifyItemChanged(selectedIndex);
                }
                // Clicking the already highlighted row skips the branch above and only rebinds
                // that one row, so it stays selected.
                notifyItemChanged(previousIndex);
                // The category's goods list is passed through to the right adapter, which calls
                // notifyDataSetChanged on it.
                rightListAdapter.setDatas(data.getDeviceColdGoods());
                // Stored so the right adapter can hand the category name to its click listener,
                // where it becomes the first half of sceneCate.
                rightListAdapter.setType(data.getGoodsTypeName());
            });
        }

        @NonNull
        @Override
        public LeftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_list, parent, false);
            return new LeftHolder(view);
        }

        public class LeftHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout clRoot;
            private final TextView tvCommonContent;

            public LeftHolder(@NonNull View itemView) {
                super(itemView);
                clRoot = itemView.findViewById(R.id.cl_root);
                tvCommonContent = itemView.findViewById(R.id.tv_common_content);
            }
        }
    }

    /**
     * Right list of goods within the chosen category; a click highlights the row and forwards the
     * goods item to the listener set in initView.
     */
    public class RightListAdapter extends RecyclerView.Adapter<RightListAdapter.RightHolder> {
        private List<FoodAllDataBean.DataBean.DeviceColdGoodsBean> mDatas = new ArrayList<>();
        private int selectedIndex = -1;
        /**
         * Category name set by the left adapter; it is passed unchanged as the listener's string
         * argument.
         */
        private String type;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public List<FoodAllDataBean.DataBean.DeviceColdGoodsBean> getmDatas() {
            return mDatas;
        }

        public void setDatas(List<FoodAllDataBean.DataBean.DeviceColdGoodsBean> mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        private OnViewClickListener listener;

        public void setViewClickListener(OnViewClickListener listener) {
            this.listener = listener;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getItemCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RightHolder holder, int position) {
            FoodAllDataBean.DataBean.DeviceColdGoodsBean data = mDatas.get(position);
            holder.tvCommonContent.setText(data.getGoodsName());
            if (selectedIndex == position) {
                holder.clRoot.setBackgroundColor(Color.parseColor("#007AFD"));
                holder.tvCommonContent.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.clRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvCommonContent.setTextColor(Color.parseColor("#000000"));
            }
            holder.clRoot.setOnClickListener(v -> {
                int previousIndex = selectedIndex;
                if (previousIndex != position) {
                    selectedIndex = holder.getAdapterPosition();
                    //通知适配器某个数据发生了变化
                    notifyItemChanged(selectedIndex);
                }
                notifyItemChanged(previousIndex);
                // The listener receives the item at the bound position, with the category name as
                // its string argument.
                if (listener != null && selectedIndex >= 0)
                    listener.onClickAction(holder.itemView, type, mDatas.get(position));
            });
        }

        @NonNull
        @Override
        public RightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_list, parent, false);
            return new RightHolder(view);
        }

        public class RightHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout clRoot;
            private final TextView tvCommonContent;

            public RightHolder(@NonNull View itemView) {
                super(itemView);
                clRoot = itemView.findViewById(R.id.cl_root);
                tvCommonContent = itemView.findViewById(R.id.tv_common_content);
            }
        }
    }

    /**
     * 选择食材类型
     */
    private void selectAllGoodsType() {
        APIAction.selectAllGoodsType(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String jsonResult) {
                AppLogger.i(TAG, "onSuccess,result->" + jsonResult);

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A non-zero code leaves the left list empty, with no message shown.
                BaseResponse baseResponse = JsonUtils.fromJson(jsonResult, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    FoodAllDataBean foodAllDataBean = JsonUtils.fromJson(jsonResult, FoodAllDataBean.class);
                    // Each category bean carries its own goods list, which the left adapter later
                    // passes to the right adapter on click.
                    leftListAdapter.setDatas(foodAllDataBean.getData());
                }
            }

            @Override
            public void onError(final Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 场景设置
     */
    private void nonECOSceneSet(String shutdownTemp, String startupTemp) {
        // All values go in as strings; the ids come from the goods item chosen in the right list.
        paramsMap.clear();
        paramsMap.put("deviceId", "" + deviceId);
        paramsMap.put("goodsId", "" + goodsBean.getGoodsId());
        paramsMap.put("goodsTypeId", "" + goodsBean.getGoodsTypeId());
        paramsMap.put("sceneCate", sceneCate);//场景名称
        // The caller passes the on-field text here and the off-field text as startupTemp, so the
        // fields map as on to shutdown and off to startup.
        paramsMap.put("shutdownTemp", shutdownTemp);
        paramsMap.put("startupTemp", startupTemp);
        APIAction.nonECOSceneSet(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String jsonResult) {
                AppLogger.i(TAG, "onSuccess,result->" + jsonResult);

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(jsonResult, BaseResponse.class);
                // After a successful save the current scene is fetched again so the label shows
                // what the server now holds.
                if (baseResponse.getCode() == 0) {
                    getByDeviceId();
                }
            }

            @Override
            public void onError(final Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 上下限设置菜谱/场景
     */
    public void setLimitValue(double offTemper, double onTemper) {
        // Inflated without a parent because MaterialDialog hosts it as its custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_food_tem_limit, null);
        View iv_close = view.findViewById(R.id.iv_close);
        TextView tv_off_title = (TextView) view.findViewById(R.id.tv_off_title);
        TextView tv_on_title = (TextView) view.findViewById(R.id.tv_on_title);
        // The on-field title gets the off_temper string and the off-field title gets on_temper;
        // each title labels the field of the opposite name.
        tv_on_title.setText(getString(R.string.off_temper) + "(" + temperatureUnit + ")");
        tv_off_title.setText(getString(R.string.on_temper) + "(" + temperatureUnit + ")");
        EditText et_off_temper = (EditText) view.findViewById(R.id.et_off_temper);
        EditText et_on_temper = (EditText) view.findViewById(R.id.et_on_temper);
        // Concatenating a double always gives a decimal point, so 4 becomes "4.0" and 2 becomes
        // "2.0".
        et_on_temper.setText("" + onTemper);
        et_off_temper.setText("" + offTemper);
        View btn_ok = (Button) view.findViewById(R.id.btn_ok);


        // show() runs before the window is resized, so the layout params below apply to an already
        // visible window.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        //弹出的Dialog的样式为自定义的
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_round_big);
        //获取屏幕
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the display width, for example 864 px on a 1080 px wide screen; height
        // follows the content.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are parsed before any check; a null from either one shows
                // invalid_value and keeps the dialog open.
                Float f_off_temper = NumberUtil.toFloatOrNull(et_off_temper.getText().toString());
                Float f_on_temper = NumberUtil.toFloatOrNull(et_on_temper.getText().toString());
                if (f_off_temper == null || f_on_temper == null) {
                    Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The on value must be strictly below the off value. With off 4.0 and on 2.0 the
                // check passes, while equal values such as 3.0 and 3.0 are rejected with
                // toast_off_small_on.
                if (f_on_temper >= f_off_temper) {
                    Toast.makeText(mContext, R.string.toast_off_small_on, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The raw field text is sent, not the parsed floats, so with off "4.0" and on
                // "2.0" the request carries shutdownTemp "2.0" and startupTemp "4.0".
                nonECOSceneSet(et_on_temper.getText().toString(), et_off_temper.getText().toString());
            }
        });
    }

    /**
     * Puts both ids in the arguments bundle that onCreate reads back.
     */
    public static SceneSetParamFragment getInstance(String deviceGuid, long deviceId) {
        SceneSetParamFragment fragment = new SceneSetParamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putLong("deviceId", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
