/*
 * Bottom dialog that lets the user pick any number of months from a twelve-tile list and hands the
 * chosen months back through an OnViewClickListener. onCreate inflates the layout, builds the
 * month list with ids 1 to 12 and attaches a MonthListAdapter, which keeps the selection and
 * toggles it on each tile tap. setSelectMonth preselects months from id strings. It relies on the
 * list and adapter that onCreate creates, so it must run after the dialog is shown. On confirm,
 * the adapter's selection goes to the listener, which must be set by then.
 */
package com.torritro.f.ch.iot.device.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.DictDataTypeBean;
import com.torritro.f.ch.util.OnViewClickListener;
import com.torritro.f.ch.view.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
月 提醒弹窗
 */
public class MonthlyReminderDialog extends Dialog implements View.OnClickListener {

    private ImageView closeImageView;
    private CustomRecyclerView monthDataCustomRecyclerView;
    private Button sureButton;

    private MonthListAdapter adapter;
    private OnViewClickListener onViewClickListener;

    private List<DictDataTypeBean> monthList;

    public MonthlyReminderDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Same window setup as the other bottom dialogs. A masked BOTTOM check picks the bottom
     * animation, an exact CENTER match picks the centre one, and the background is made
     * transparent.
     */
    public void configDialog(int gravity, int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;

        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            getWindow().setWindowAnimations(R.style.bottomDialogWindowAnim);
        } else if (gravity == Gravity.CENTER) {
            getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        }

        params.width = width;
        params.height = height;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);
    }

    public void configDialogLayout(int gravity) {
        configDialog(gravity,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // Close just dismisses. Confirm with no month chosen shows a toast asking the user to pick
        // a month and keeps the dialog open.
        if (view == closeImageView) {

        } else if (view == sureButton) {
            if (adapter.getSelectedList().size() == 0) {
                Toast.makeText(getContext(), "请选择月份", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener receives the adapter's own selection list, not a copy. Its order is the
            // order in which months were added, so tapping May then February gives [5月, 2月].
            onViewClickListener.onClickAction(view, "", adapter.getSelectedList());
        }
        dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_monthly_reminder_layout);
        configDialogLayout(Gravity.BOTTOM);

        closeImageView = findViewById(R.id.close_ImageView);
        monthDataCustomRecyclerView = findViewById(R.id.month_data_CustomRecyclerView);
        sureButton = findViewById(R.id.sure_Button);

        closeImageView.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // The twelve months are created here, so monthList and the adapter exist only after
        // onCreate.
        monthList = new ArrayList<>();
        monthList.add(new DictDataTypeBean(1, "1月"));
        monthList.add(new DictDataTypeBean(2, "2月"));
        monthList.add(new DictDataTypeBean(3, "3月"));
        monthList.add(new DictDataTypeBean(4, "4月"));
        monthList.add(new DictDataTypeBean(5, "5月"));
        monthList.add(new DictDataTypeBean(6, "6月"));
        monthList.add(new DictDataTypeBean(7, "7月"));
        monthList.add(new DictDataTypeBean(8, "8月"));
        monthList.add(new DictDataTypeBean(9, "9月"));
        monthList.add(new DictDataTypeBean(10, "10月"));
        monthList.add(new DictDataTypeBean(11, "11月"));
        monthList.add(new DictDataTypeBean(12, "12月"));
        adapter = new MonthListAdapter(getContext(), monthList);
        monthDataCustomRecyclerView.setAdapter(adapter);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * 设置选择的月份，1,2,3
     */
    public void setSelectMonth(List<String> selectMonth) {
        // Compares each input string with the month id written as text, so ["3","1"] selects 1月
        // and 3月 in month order. Strings that match no id, such as "13" or " 1", are ignored, and
        // a repeated string adds the same month twice. The chosen beans are the same instances
        // held in monthList, so the adapter's contains checks find them.
        List<DictDataTypeBean> list = new ArrayList<>();
        for (DictDataTypeBean month : monthList) {
            for (String select : selectMonth) {
                if (select.equals(String.valueOf(month.getId()))) {
                    list.add(month);
                }
            }
        }
        adapter.setSelectedList(list);
    }

    /**
     * Renders the months as toggle tiles and keeps the chosen ones in selectedList. Selection is
     * tracked by list membership, and every change calls notifyDataSetChanged so all tiles redraw
     * their highlight.
     */
    public static class MonthListAdapter extends RecyclerView.Adapter<MonthListAdapter.MonthHolder> {
        private Context context;
        private List<DictDataTypeBean> list;
        private List<DictDataTypeBean> selectedList = new ArrayList<>();

        public MonthListAdapter(Context context, List<DictDataTypeBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty.
            return null != list ? list.size() : 0;
        }

        public List<DictDataTypeBean> getList() {
            return list;
        }

        public List<DictDataTypeBean> getSelectedList() {
            return selectedList;
        }

        /**
         * Adopts the given list itself as the selection, so later taps add to and remove from the
         * caller's list.
         */
        public void setSelectedList(List<DictDataTypeBean> selectedList) {
            this.selectedList = selectedList;
            notifyDataSetChanged();
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, @SuppressLint("RecyclerView") int position) {
            DictDataTypeBean bean = list.get(position);
            MonthHolder.getMonthTextView(holder).setText(bean.getLabel());
            // Selected tiles get the orange background and a visible tick image. Other tiles get
            // the gray background with the image gone, so each rebind fully resets a recycled
            // view.
            if (selectedList.contains(list.get(position))) {
                MonthHolder.getRootRelativeLayout(holder).setBackgroundResource(R.drawable.shape_orange_radius_20dp);
                MonthHolder.getIsSelectedImageView(holder).setVisibility(View.VISIBLE);
            } else {
                MonthHolder.getRootRelativeLayout(holder).setBackgroundResource(R.drawable.shape_gray_radius_little);
                MonthHolder.getIsSelectedImageView(holder).setVisibility(View.GONE);
            }
            // The tap handler toggles membership. remove drops only the first matching entry, so a
            // month present twice stays selected after one tap. The position is captured when the
            // row is bound, and the full rebind after each toggle refreshes the handlers on all
            // rows.
            MonthHolder.getRootRelativeLayout(holder).setOnClickListener(view -> {
                if (selectedList.contains(list.get(position))) {
                    selectedList.remove(list.get(position));
                } else {
                    selectedList.add(list.get(position));
                }
                notifyDataSetChanged();
            });
        }

        @NonNull
        @Override
        public MonthListAdapter.MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_data_layout, parent, false);
            return new MonthHolder(view);
        }

        /**
         * Holds the three views of one month tile, looked up once when the holder is created. The
         * static getters let the adapter reach them through the holder.
         */
        public static class MonthHolder extends RecyclerView.ViewHolder {

            private final RelativeLayout rootRelativeLayout;
            private final TextView monthTextView;
            private final ImageView isSelectedImageView;

            public MonthHolder(@NonNull View itemView) {
                super(itemView);
                rootRelativeLayout = itemView.findViewById(R.id.root_RelativeLayout);
                monthTextView = itemView.findViewById(R.id.month_TextView);
                isSelectedImageView = itemView.findViewById(R.id.is_selected_ImageView);
            }

            public static ImageView getIsSelectedImageView(MonthHolder holder) {
                return holder.isSelectedImageView;
            }

            public static TextView getMonthTextView(MonthHolder holder) {
                return holder.monthTextView;
            }

            public static RelativeLayout getRootRelativeLayout(MonthHolder holder) {
                return holder.rootRelativeLayout;
            }
        }
    }
}
