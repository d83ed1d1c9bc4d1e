/*
 * Shows cached EliwatchCacheItem records in a RecyclerView through a ListAdapter, which diffs each
 * submitted list on its own. DiffCallback treats two records as the same item only when GUID, EPC,
 * read time and antenna all match, and then compares them with equals to decide on a rebind. Each
 * CacheViewHolder finds its title, sync pill and five label/value CacheRows once, when it is
 * created. bind then fills them from one item, picking the pill colour from the item's sync text
 * resource.
 */
package com.torritro.f.ch.eliWatch.newui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EliwatchLocalCacheAdapter extends ListAdapter<EliwatchCacheItem, EliwatchLocalCacheAdapter.CacheViewHolder> {
    public static final int $stable = 0;

    public EliwatchLocalCacheAdapter() {
        // The stateless DiffCallback singleton is shared by every adapter instance.
        super(DiffCallback.INSTANCE);
    }

    @Override
    public CacheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eliwatch_new_local_cache, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new CacheViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CacheViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EliwatchCacheItem item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<EliwatchCacheItem> {
        public static final DiffCallback INSTANCE = new DiffCallback();

        private DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(EliwatchCacheItem oldItem, EliwatchCacheItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the full key of four fields, so a record whose read time or antenna
            // changes is treated as a removal plus an insertion, not an in-place update.
            return Intrinsics.areEqual(oldItem.getGuid(), newItem.getGuid()) && Intrinsics.areEqual(oldItem.getEpc(), newItem.getEpc()) && Intrinsics.areEqual(oldItem.getReadTime(), newItem.getReadTime()) && Intrinsics.areEqual(oldItem.getAntenna(), newItem.getAntenna());
        }

        @Override
        public boolean areContentsTheSame(EliwatchCacheItem oldItem, EliwatchCacheItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on the item's own equals. A pair judged the same item but unequal here is
            // rebound in place.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Wraps one included row layout. That layout must contain both tvLabel and tvValue, or the
     * not-null check in the constructor throws.
     */
    public static final class CacheRow {
        private final TextView label;
        private final TextView value;

        public CacheRow(View row) {
            Intrinsics.checkNotNullParameter(row, "row");
            TextView labelView = row.findViewById(R.id.tvLabel);
            Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
            this.label = labelView;
            TextView valueView = row.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(valueView, "findViewById(...)");
            this.value = valueView;
        }

        public final void bind(String labelText, String valueText) {
            Intrinsics.checkNotNullParameter(labelText, "labelText");
            Intrinsics.checkNotNullParameter(valueText, "valueText");
            this.label.setText(labelText);
            this.value.setText(valueText);
        }
    }

    public static final class CacheViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final TextView title;
        private final TextView syncStatus;
        private final CacheRow guid;
        private final CacheRow epc;
        private final CacheRow temperature;
        private final CacheRow readTime;
        private final CacheRow antenna;

        /**
         * Every view id is looked up once here, so bind does no lookups. A layout missing any of
         * these ids fails when the holder is created.
         */
        public CacheViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView titleView = itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
            this.title = titleView;
            TextView syncStatusView = itemView.findViewById(R.id.tvSyncStatus);
            Intrinsics.checkNotNullExpressionValue(syncStatusView, "findViewById(...)");
            this.syncStatus = syncStatusView;
            View guidRow = itemView.findViewById(R.id.rowGuid);
            Intrinsics.checkNotNullExpressionValue(guidRow, "findViewById(...)");
            this.guid = new CacheRow(guidRow);
            View epcRow = itemView.findViewById(R.id.rowEpc);
            Intrinsics.checkNotNullExpressionValue(epcRow, "findViewById(...)");
            this.epc = new CacheRow(epcRow);
            View temperatureRow = itemView.findViewById(R.id.rowTemperature);
            Intrinsics.checkNotNullExpressionValue(temperatureRow, "findViewById(...)");
            this.temperature = new CacheRow(temperatureRow);
            View readTimeRow = itemView.findViewById(R.id.rowReadTime);
            Intrinsics.checkNotNullExpressionValue(readTimeRow, "findViewById(...)");
            this.readTime = new CacheRow(readTimeRow);
            View antennaRow = itemView.findViewById(R.id.rowAntenna);
            Intrinsics.checkNotNullExpressionValue(antennaRow, "findViewById(...)");
            this.antenna = new CacheRow(antennaRow);
        }

        public final void bind(EliwatchCacheItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            String title = item.getTitle();
            // A blank title falls back to the formatted record string, with the fallback index
            // filling its placeholder; for example index 3 gives that string with 3 in it.
            if (StringsKt.isBlank(title)) {
                title = this.itemView.getContext().getString(R.string.eliwatch_cache_record, Integer.valueOf(item.getFallbackIndex()));
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            }
            this.title.setText(title);
            this.syncStatus.setText(item.getSyncTextRes());
            int syncTextRes = item.getSyncTextRes();
            // Grey and the pending pill cover every resource id other than failed or synced.
            // Colour and background are set on every bind, so a recycled holder never keeps the
            // previous item's pill.
            String statusColor = "#999999";
            int pillRes = R.drawable.shape_eliwatch_new_pending_pill;
            if (syncTextRes == R.string.eliwatch_sync_failed) {
                statusColor = "#E34D59";
                pillRes = R.drawable.shape_eliwatch_new_fail_pill;
            } else if (syncTextRes == R.string.eliwatch_synced) {
                statusColor = "#21B96D";
                pillRes = R.drawable.shape_eliwatch_new_success_pill;
            }
            this.syncStatus.setTextColor(Color.parseColor(statusColor));
            this.syncStatus.setBackgroundResource(pillRes);
            String guidLabel = this.itemView.getContext().getString(R.string.eliwatch_label_guid);
            Intrinsics.checkNotNullExpressionValue(guidLabel, "getString(...)");
            this.guid.bind(guidLabel, item.getGuid());
            // The EPC label is a literal rather than a string resource, so it stays the same in
            // every locale.
            this.epc.bind("EPC", item.getEpc());
            String temperatureLabel = this.itemView.getContext().getString(R.string.eliwatch_temperature_value);
            Intrinsics.checkNotNullExpressionValue(temperatureLabel, "getString(...)");
            this.temperature.bind(temperatureLabel, item.getTemperature());
            String readTimeLabel = this.itemView.getContext().getString(R.string.eliwatch_read_time);
            Intrinsics.checkNotNullExpressionValue(readTimeLabel, "getString(...)");
            this.readTime.bind(readTimeLabel, item.getReadTime());
            String antennaLabel = this.itemView.getContext().getString(R.string.eliwatch_read_antenna);
            Intrinsics.checkNotNullExpressionValue(antennaLabel, "getString(...)");
            this.antenna.bind(antennaLabel, item.getAntenna());
        }
    }
}
