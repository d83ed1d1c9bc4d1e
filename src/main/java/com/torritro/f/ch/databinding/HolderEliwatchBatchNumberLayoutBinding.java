/*
 * Binds a holder_eliwatch_batch_number_layout tree whose root is a RelativeLayout holding six text
 * views, five of them BaseTextView. inflate builds the tree and passes it to bind. bind looks up
 * the six ids one after another and either returns a binding with all of them or throws for the
 * first missing one. Unlike some sibling bindings, the root has no field of its own beyond
 * rootView.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderEliwatchBatchNumberLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the root only at the end, when constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView tvBatch;

  @NonNull
  public final TextView tvBatchValue;

  @NonNull
  public final BaseTextView tvOverCount;

  @NonNull
  public final BaseTextView tvScanCount;

  @NonNull
  public final BaseTextView tvScanEnd;

  @NonNull
  public final BaseTextView tvScanStart;

  /**
   * Only bind calls this, after all six children are known to be non-null.
   */
  private HolderEliwatchBatchNumberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView tvBatch, @NonNull TextView tvBatchValue,
      @NonNull BaseTextView tvOverCount, @NonNull BaseTextView tvScanCount,
      @NonNull BaseTextView tvScanEnd, @NonNull BaseTextView tvScanStart) {
    this.rootView = rootView;
    this.tvBatch = tvBatch;
    this.tvBatchValue = tvBatchValue;
    this.tvOverCount = tvOverCount;
    this.tvScanCount = tvScanCount;
    this.tvScanEnd = tvScanEnd;
    this.tvScanStart = tvScanStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static HolderEliwatchBatchNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEliwatchBatchNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied, the root still receives layout params generated by that parent even
    // though it is not attached here.
    View root = inflater.inflate(R.layout.holder_eliwatch_batch_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEliwatchBatchNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // No root cast happens before the lookups. A root of the wrong type that still has all six
    // children passes every check and fails with ClassCastException only at the return.
    missingId: {
      id = R.id.tvBatch;
      BaseTextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      // The untyped lookup result is cast to the declared type on assignment. A view under this id
      // of the wrong class therefore throws ClassCastException instead of being reported as
      // missing.
      id = R.id.tvBatchValue;
      TextView tvBatchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchValue == null) {
        break missingId;
      }

      id = R.id.tvOverCount;
      BaseTextView tvOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverCount == null) {
        break missingId;
      }

      id = R.id.tvScanCount;
      BaseTextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tvScanEnd;
      BaseTextView tvScanEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvScanEnd == null) {
        break missingId;
      }

      id = R.id.tvScanStart;
      BaseTextView tvScanStart = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStart == null) {
        break missingId;
      }

      // Every lookup above succeeded, so the binding is fully populated.
      return new HolderEliwatchBatchNumberLayoutBinding((RelativeLayout) rootView, tvBatch,
          tvBatchValue, tvOverCount, tvScanCount, tvScanEnd, tvScanStart);
    }
    // The id left over from the failed step names the missing view. For example, if tvBatch
    // through tvScanCount are present and tvScanEnd is not, the message ends in ":id/tvScanEnd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
