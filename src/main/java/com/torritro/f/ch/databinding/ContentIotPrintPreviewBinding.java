package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Only bind calls the private constructor, so no field of an instance is ever null.
 */
public final class ContentIotPrintPreviewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires the root view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llGoodsName;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLoggerPrintTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSender;

  /**
   * Assigns each argument to the field of the same name without checking it; bind has already
   * rejected nulls.
   */
  private ContentIotPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llData, @NonNull LinearLayout llGoodsName,
      @NonNull LinearLayout llOrderNum, @NonNull LinearLayout llReceiver,
      @NonNull LinearLayout llSender, @NonNull ListView lvData, @NonNull TextView tvDeviceGuid,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceTypeTitle, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLoggerPrintTime, @NonNull TextView tvOrderNum,
      @NonNull TextView tvReceiver, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.llData = llData;
    this.llGoodsName = llGoodsName;
    this.llOrderNum = llOrderNum;
    this.llReceiver = llReceiver;
    this.llSender = llSender;
    this.lvData = lvData;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvLoggerPrintTime = tvLoggerPrintTime;
    this.tvOrderNum = tvOrderNum;
    this.tvReceiver = tvReceiver;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIotPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIotPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and never the parent.
    // The parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.content_iot_print_preview, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException. The
    // root is added only after inflation, so bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView. The ids tv_device_guid, tv_device_name, tv_device_type and tv_deviceType_title are
   * also looked up by ContentIotPrintInputBinding; because the search stays inside the given root,
   * each binding finds the copy in its own tree.
   */
  @NonNull
  public static ContentIotPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every null check breaks out of this block, skipping the constructor call and falling through
    // to the throw. For example, if ll_sender is absent, lookups stop there, and lv_data and the
    // ids after it are never searched.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_goodsName;
      LinearLayout llGoodsName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoodsName == null) {
        break missingId;
      }

      id = R.id.ll_orderNum;
      LinearLayout llOrderNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderNum == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_sender;
      LinearLayout llSender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.lv_data;
      // The cast expects the view with id lv_data to be a ListView; another view type under that
      // id throws ClassCastException rather than the missing-view error.
      ListView lvData = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_deviceType_title;
      TextView tvDeviceTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_logger_print_time;
      TextView tvLoggerPrintTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerPrintTime == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // Runs only once all fifteen views are found; the LinearLayout cast throws
      // ClassCastException if rootView is not one.
      return new ContentIotPrintPreviewBinding((LinearLayout) rootView, llData, llGoodsName,
          llOrderNum, llReceiver, llSender, lvData, tvDeviceGuid, tvDeviceName, tvDeviceType,
          tvDeviceTypeTitle, tvGoodsName, tvLoggerPrintTime, tvOrderNum, tvReceiver, tvSender);
    }
    // id holds the last value assigned before the break, which is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
