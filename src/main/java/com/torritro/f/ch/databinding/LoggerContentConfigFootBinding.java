/*
 * Binds the logger_content_config_foot layout: two LinearLayout rows and two TextView labels under
 * a LinearLayout root. Both inflate methods inflate the view detached, optionally add it to
 * parent, and pass it to bind. bind finds the four ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerContentConfigFootBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Both row fields and both label fields are non-null after construction, since the private
   * constructor is called only from bind once all four lookups succeed.
   */
  public final LinearLayout llLoggerConfigOrder;

  public final LinearLayout llLoggerConfigReceiver;

  public final TextView tvLoggerConfigOrder;

  public final TextView tvLoggerConfigReceiver;

  private LoggerContentConfigFootBinding(LinearLayout rootView,
      LinearLayout llLoggerConfigOrder,
      LinearLayout llLoggerConfigReceiver, TextView tvLoggerConfigOrder,
      TextView tvLoggerConfigReceiver) {
    this.rootView = rootView;
    this.llLoggerConfigOrder = llLoggerConfigOrder;
    this.llLoggerConfigReceiver = llLoggerConfigReceiver;
    this.tvLoggerConfigOrder = tvLoggerConfigOrder;
    this.tvLoggerConfigReceiver = tvLoggerConfigReceiver;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoggerContentConfigFootBinding inflate(LayoutInflater inflater) {
    // Passing false here means the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  public static LoggerContentConfigFootBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which is what bind
    // expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.logger_content_config_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoggerContentConfigFootBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order: order row, receiver row, then the two labels. If both labels are
      // absent, the message names tv_logger_config_order.
      id = R.id.ll_logger_config_order;
      LinearLayout llLoggerConfigOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigOrder == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_receiver;
      LinearLayout llLoggerConfigReceiver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigReceiver == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_order;
      TextView tvLoggerConfigOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigOrder == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_receiver;
      TextView tvLoggerConfigReceiver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigReceiver == null) {
        break missingId;
      }

      return new LoggerContentConfigFootBinding((LinearLayout) rootView, llLoggerConfigOrder,
          llLoggerConfigReceiver, tvLoggerConfigOrder, tvLoggerConfigReceiver);
    }
    // id still holds the lookup that broke out of the block, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
