/*
 * Shows a bottom-anchored, full-width pick-one list built from a copy of a DictDataTypeBean list,
 * and reports the picked bean when the confirm button is pressed. The title, items and preselected
 * index can be set before or after the dialog is created. Each setter stores its value and calls
 * refresh, which does nothing until onCreate has inflated the binding; after that it pushes the
 * title and redraws the whole list. The inner adapter reads dataList and selectPosition straight
 * from the dialog, and a row tap only moves selectPosition and redraws. A click on either the
 * close icon or the confirm button dismisses the dialog.
 */
package com.torritro.f.ch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.bean.DictDataTypeBean;
import com.torritro.f.ch.databinding.DialogCommonChooseListLayoutBinding;
import com.torritro.f.ch.util.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选列表对话框：选中一项后点确定，把选中的 DictDataTypeBean 回调给调用方
 */
public class CommonChooseListDialog extends Dialog implements View.OnClickListener {

    private DialogCommonChooseListLayoutBinding binding;
    /**
     * Holds a copy of the caller's list, because setTitleAndData clears it and then refills it.
     * Later changes to the passed list don't show here, and a null list leaves this one empty.
     */
    private final List<DictDataTypeBean> dataList = new ArrayList<>();
    private String title;
    /**
     * -1 means nothing is picked. onClick reports only an index from 0 to dataList.size-1, so an
     * out-of-range value set through setSelectPosition highlights no row and reports nothing.
     */
    private int selectPosition = -1;
    private ChooseAdapter adapter;
    private OnViewClickListener onViewClickListener;

    public CommonChooseListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommonChooseListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window background is made transparent so that only the layout's own background shows
        // around the bottom sheet.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);

        binding.closeImageView.setOnClickListener(this);
        binding.sureButton.setOnClickListener(this);
        adapter = new ChooseAdapter();
        binding.workTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.workTypeRecyclerView.setAdapter(adapter);
        // Applies any title and data given before onCreate, because refresh returned early at that
        // point.
        refresh();
    }

    /**
     * 设置标题和选项（可在 show 之后调用）
     */
    public void setTitleAndData(String title, List<DictDataTypeBean> data) {
        this.title = title;
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        refresh();
    }

    /**
     * 默认选中的位置
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        refresh();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.titleTextView.setText(title);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // A callback fires only when the view is the confirm button, a listener is set and the
        // pick is valid. For example, selectPosition 2 with 5 items sends dataList.get(2) with an
        // empty tag. With nothing picked, confirm still dismisses the dialog but sends no
        // callback.
        if (view == binding.sureButton && onViewClickListener != null
                && selectPosition >= 0 && selectPosition < dataList.size()) {
            onViewClickListener.onClickAction(view, "", dataList.get(selectPosition));
        }
        dismiss();
    }

    private class ChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Converts 15 dp to pixels and truncates the result. For example, 15 * 2.75 = 41.25
            // gives 41 px.
            int padding = (int) (15 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(dataList.get(position).getLabel());
            boolean selected = position == selectPosition;
            // Text color is the only sign of which row is selected.
            textView.setTextColor(selected ? Color.parseColor("#2196F3") : Color.BLACK);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time. If it
                    // comes back as NO_POSITION (-1), nothing counts as picked, and onClick treats
                    // that as no selection.
                    selectPosition = holder.getBindingAdapterPosition();
                    // Redraws every row so the previous pick loses its highlight color.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
}
