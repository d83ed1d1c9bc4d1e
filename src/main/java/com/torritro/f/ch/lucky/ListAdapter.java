/*
 * Feeds a ListView a practically endless, repeating list of prize records. getCount reports
 * Integer.MAX_VALUE, and every position is mapped back into the real list with position modulo its
 * size, so the list wraps around. getView reuses rows through a ViewHolder kept in the view's tag
 * and fills in the phone and prize-name text.
 */
package com.torritro.f.ch.lucky;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.PrizeRecordBean;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    /**
     * Created once from the context and reused for every row inflation in getView.
     */
    LayoutInflater inflater = null;
    private Context context;

    private List<PrizeRecordBean> prizeRecordBeans;

    public ListAdapter(Context context, List<PrizeRecordBean> prizeRecordBeans) {
        this.context = context;
        this.prizeRecordBeans = prizeRecordBeans;
        inflater = LayoutInflater.from(context);
    }

    public ListAdapter() {}

    @Override
    public int getCount() {
        // The largest int lets the list scroll almost without end; getItem, getItemId and getView
        // each use the modulo to reach a real record.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 records, position 7 maps to 7 % 3 = 1, the second record. The list must
        // not be empty, since a size of zero makes the modulo throw ArithmeticException.
        return prizeRecordBeans.get(position % prizeRecordBeans.size());
    }

    @Override
    public long getItemId(int position) {
        // The id repeats with the record: with 3 records, positions 1, 4 and 7 all get id 1.
        return position % prizeRecordBeans.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup rootView) {
        ViewHolder holder = null;
        // Only new rows are inflated and have their TextViews looked up; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lucky_user, null);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_prize = (TextView) convertView.findViewById(R.id.tv_prize);
            convertView.setTag(holder);        //绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();        //取出ViewHolder对象
        }
        holder.tv_phone.setText(prizeRecordBeans.get(position % prizeRecordBeans.size()).getContactPhone());
        holder.tv_prize.setText(prizeRecordBeans.get(position % prizeRecordBeans.size()).getPrizeName());
        return convertView;
    }
}
