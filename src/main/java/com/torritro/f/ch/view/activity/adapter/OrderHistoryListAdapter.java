package com.torritro.f.ch.view.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.PayOrderVo;

import java.util.List;

/**
 * 老版本订单记录：订单号、金额、时间、支付状态（state 2 已支付）、发票状态
 */
public class OrderHistoryListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PayOrderVo> list;

    public OrderHistoryListAdapter(Context context, List<PayOrderVo> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_history_list_item, parent, false);
        }
        PayOrderVo order = list.get(position);
        ((TextView) convertView.findViewById(R.id.txtOrderNo)).setText(order.getOrderNo());
        ((TextView) convertView.findViewById(R.id.txtFee)).setText(order.getTotalFee());
        ((TextView) convertView.findViewById(R.id.txtTime)).setText(order.getCreateTime());
        ((TextView) convertView.findViewById(R.id.txtOrderStatus)).setText(order.getState() == 2 ? R.string.order_paid : R.string.order_unpaid);
        TextView invoiceStatus = (TextView) convertView.findViewById(R.id.txtInvoiceStatus);
        if (order.getInvoliceFlag() == 1) {
            invoiceStatus.setText("已开票");
        } else if (order.getApplyFlag() == 1) {
            invoiceStatus.setText("已申请");
        } else {
            invoiceStatus.setText("未开票");
        }
        return convertView;
    }
}
