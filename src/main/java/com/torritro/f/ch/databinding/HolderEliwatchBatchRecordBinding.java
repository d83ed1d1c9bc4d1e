/*
 * Binds a holder_eliwatch_batch_record tree: a checkbox, the root exposed again as
 * rootLinearLayout, and six text views. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and, on the first miss, throws with that id's resource name. A
 * binding is returned only once every child has been found, so its fields are never null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderEliwatchBatchRecordBinding implements ViewBinding {
  /**
   * The same object as rootLinearLayout. It is the value handed back by getRoot.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * Found first in bind, so its absence is reported before anything else is checked.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final BaseLinearLayout rootLinearLayout;

  @NonNull
  public final BaseTextView tvDataCount;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final BaseTextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  /**
   * Private; bind supplies every argument after its own null checks.
   */
  private HolderEliwatchBatchRecordBinding(@NonNull BaseLinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull BaseLinearLayout rootLinearLayout,
      @NonNull BaseTextView tvDataCount, @NonNull TextView tvDeviceId,
      @NonNull BaseTextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rootLinearLayout = rootLinearLayout;
    this.tvDataCount = tvDataCount;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, with no parent to supply layout params.
   */
  @NonNull
  public static HolderEliwatchBatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEliwatchBatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout params. Attaching is done by addView below, when
    // requested.
    View root = inflater.inflate(R.layout.holder_eliwatch_batch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEliwatchBatchRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the error path, with id still set to the view
    // that was missing.
    missingId: {
      // Runs before the root cast below. A tree lacking cb_check reports that id even if its root
      // is the wrong type.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // The root doubles as rootLinearLayout. If cb_check was found but the root is not a
      // BaseLinearLayout, ClassCastException is thrown here instead of a missing-view error.
      BaseLinearLayout rootLinearLayout = (BaseLinearLayout) rootView;

      // From here on, the order of checks is the order in which a missing id is reported. Only the
      // first missing one is ever named.
      id = R.id.tvDataCount;
      BaseTextView tvDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      BaseTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Looked up by id only; the binding attaches no meaning to the text.
      id = R.id.tvMaxTemp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new HolderEliwatchBatchRecordBinding((BaseLinearLayout) rootView, cbCheck,
          rootLinearLayout, tvDataCount, tvDeviceId, tvDeviceModel, tvDeviceName, tvMaxTemp,
          tvMinTemp);
    }
    // Produces the package:id/name form. For example, if only tvMinTemp is absent, the exception
    // message ends in ":id/tvMinTemp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
