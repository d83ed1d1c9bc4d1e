/*
 * Binds item_eliwatch_new_local_cache, a LinearLayout holding a title, a sync status TextView and
 * five included rows for antenna, EPC, GUID, read time and temperature. bind finds each row's root
 * by ID and hands it to ItemEliwatchNewLocalCacheRowBinding.bind, so every row exposes its own
 * label and value TextViews through a nested binding. A missing view at this level or inside a row
 * ends binding with a NullPointerException that names the ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEliwatchNewLocalCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the antenna row. Reach its texts through rowAntenna.tvLabel and
   * rowAntenna.tvValue, since this class has no flat field for them.
   */
  @NonNull
  public final ItemEliwatchNewLocalCacheRowBinding rowAntenna;

  @NonNull
  public final ItemEliwatchNewLocalCacheRowBinding rowEpc;

  @NonNull
  public final ItemEliwatchNewLocalCacheRowBinding rowGuid;

  @NonNull
  public final ItemEliwatchNewLocalCacheRowBinding rowReadTime;

  @NonNull
  public final ItemEliwatchNewLocalCacheRowBinding rowTemperature;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemEliwatchNewLocalCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ItemEliwatchNewLocalCacheRowBinding rowAntenna,
      @NonNull ItemEliwatchNewLocalCacheRowBinding rowEpc,
      @NonNull ItemEliwatchNewLocalCacheRowBinding rowGuid,
      @NonNull ItemEliwatchNewLocalCacheRowBinding rowReadTime,
      @NonNull ItemEliwatchNewLocalCacheRowBinding rowTemperature,
      @NonNull TextView tvSyncStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rowAntenna = rowAntenna;
    this.rowEpc = rowEpc;
    this.rowGuid = rowGuid;
    this.rowReadTime = rowReadTime;
    this.rowTemperature = rowTemperature;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEliwatchNewLocalCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEliwatchNewLocalCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached on purpose. Attaching happens through the addView below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_eliwatch_new_local_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEliwatchNewLocalCacheBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.rowAntenna;
      // The lookup returns the included row's root view, not a binding, so it is null-checked here
      // before being wrapped.
      View rowAntenna = ViewBindings.findChildViewById(rootView, id);
      if (rowAntenna == null) {
        break missingId;
      }
      // The row binding throws its own NullPointerException, naming tvLabel or tvValue, if the row
      // lacks either one; that exception propagates out of this method uncaught.
      ItemEliwatchNewLocalCacheRowBinding binding_rowAntenna = ItemEliwatchNewLocalCacheRowBinding.bind(rowAntenna);

      id = R.id.rowEpc;
      View rowEpc = ViewBindings.findChildViewById(rootView, id);
      if (rowEpc == null) {
        break missingId;
      }
      ItemEliwatchNewLocalCacheRowBinding binding_rowEpc = ItemEliwatchNewLocalCacheRowBinding.bind(rowEpc);

      id = R.id.rowGuid;
      View rowGuid = ViewBindings.findChildViewById(rootView, id);
      if (rowGuid == null) {
        break missingId;
      }
      ItemEliwatchNewLocalCacheRowBinding binding_rowGuid = ItemEliwatchNewLocalCacheRowBinding.bind(rowGuid);

      id = R.id.rowReadTime;
      View rowReadTime = ViewBindings.findChildViewById(rootView, id);
      if (rowReadTime == null) {
        break missingId;
      }
      ItemEliwatchNewLocalCacheRowBinding binding_rowReadTime = ItemEliwatchNewLocalCacheRowBinding.bind(rowReadTime);

      id = R.id.rowTemperature;
      View rowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rowTemperature == null) {
        break missingId;
      }
      ItemEliwatchNewLocalCacheRowBinding binding_rowTemperature = ItemEliwatchNewLocalCacheRowBinding.bind(rowTemperature);

      // Row lookups come first, so a layout missing both a row and tvSyncStatus reports the row.
      id = R.id.tvSyncStatus;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemEliwatchNewLocalCacheBinding((LinearLayout) rootView, binding_rowAntenna,
          binding_rowEpc, binding_rowGuid, binding_rowReadTime, binding_rowTemperature,
          tvSyncStatus, tvTitle);
    }
    // getResourceName gives the full name of the failed ID; for example, the name ends in
    // id/rowEpc when the EPC row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
