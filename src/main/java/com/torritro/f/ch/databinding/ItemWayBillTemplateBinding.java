/*
 * Binds the item_way_bill_template layout and exposes five text views: the template name, three
 * receiver fields, and a select-template view. The inflate methods inflate the layout and delegate
 * to bind. bind looks up each child once and either returns a complete binding or throws, naming
 * the first missing id.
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


public final class ItemWayBillTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  public final TextView tvReceiverCompany;

  public final TextView tvReceiverMan;

  public final TextView tvReceiverPhone;

  public final TextView tvSelectTemplate;

  private ItemWayBillTemplateBinding(LinearLayout rootView, TextView tvName,
      TextView tvReceiverCompany, TextView tvReceiverMan,
      TextView tvReceiverPhone, TextView tvSelectTemplate) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReceiverCompany = tvReceiverCompany;
    this.tvReceiverMan = tvReceiverMan;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSelectTemplate = tvSelectTemplate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWayBillTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWayBillTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and the root is never attached by the
    // inflater; addView below runs only when attachToParent is true, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.item_way_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWayBillTemplateBinding bind(View rootView) {
    int id;
    // Each block sets id before its lookup and breaks on null, so with tv_receiverMan and
    // tv_select_template both missing, the exception names tv_receiverMan, the earlier lookup.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receiverCompany;
      TextView tvReceiverCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCompany == null) {
        break missingId;
      }

      id = R.id.tv_receiverMan;
      TextView tvReceiverMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMan == null) {
        break missingId;
      }

      id = R.id.tv_receiverPhone;
      TextView tvReceiverPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_select_template;
      TextView tvSelectTemplate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTemplate == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must also be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemWayBillTemplateBinding((LinearLayout) rootView, tvName, tvReceiverCompany,
          tvReceiverMan, tvReceiverPhone, tvSelectTemplate);
    }
    // Resolves the failing id into its resource name for the exception message, so the missing
    // view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
