/*
 * Holds typed references to the views of the activity_recharge_sms_en layout, whose root is a
 * LinearLayout, so callers do not look views up by ID themselves. Both inflate overloads build the
 * tree from that layout and then call bind, and bind can also take a tree inflated elsewhere. bind
 * finds each required child, casts it to its declared type and passes them all to the private
 * constructor. If any child is absent it throws rather than return a partly filled object, so
 * every public field of a returned instance is set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances do not change after construction: every view field is final and assigned once from
 * bind, and the object keeps the whole view tree reachable for as long as it is held.
 */
public final class ActivityRechargeSmsEnBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivGoogleSelect;

  @NonNull
  public final ImageView ivLuckTip;

  @NonNull
  public final ImageView ivPaypalSelect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llCurrentPackage;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final NavigationBar navBar;

  /**
   * The two RecyclerView fields are handed over as found; this class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rcvSmsMeal;

  @NonNull
  public final RecyclerView rcvVoiceMeal;

  @NonNull
  public final RelativeLayout rlPayGoogle;

  @NonNull
  public final RelativeLayout rlPayPaypal;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvServiceExpire;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvVoiceCount;

  /**
   * Typed as plain View, so bind does no cast here and any view type carrying the v_line ID is
   * accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that no
   * argument is null; it only stores the references.
   */
  private ActivityRechargeSmsEnBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull ImageView ivGoogleSelect, @NonNull ImageView ivLuckTip,
      @NonNull ImageView ivPaypalSelect, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout llCurrentPackage,
      @NonNull LinearLayout llVoice, @NonNull NavigationBar navBar, @NonNull RecyclerView rcvSmsMeal,
      @NonNull RecyclerView rcvVoiceMeal, @NonNull RelativeLayout rlPayGoogle,
      @NonNull RelativeLayout rlPayPaypal, @NonNull TextView tvCountryCode,
      @NonNull TextView tvServiceExpire, @NonNull TextView tvServiceName,
      @NonNull TextView tvSmsCount, @NonNull TextView tvVoiceCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivGoogleSelect = ivGoogleSelect;
    this.ivLuckTip = ivLuckTip;
    this.ivPaypalSelect = ivPaypalSelect;
    this.ivSelect = ivSelect;
    this.llCountryCode = llCountryCode;
    this.llCurrentPackage = llCurrentPackage;
    this.llVoice = llVoice;
    this.navBar = navBar;
    this.rcvSmsMeal = rcvSmsMeal;
    this.rcvVoiceMeal = rcvVoiceMeal;
    this.rlPayGoogle = rlPayGoogle;
    this.rlPayPaypal = rlPayPaypal;
    this.tvCountryCode = tvCountryCode;
    this.tvServiceExpire = tvServiceExpire;
    this.tvServiceName = tvServiceName;
    this.tvSmsCount = tvSmsCount;
    this.tvVoiceCount = tvVoiceCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams derived from a
   * parent and placing it is left to the caller.
   */
  @NonNull
  public static ActivityRechargeSmsEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityRechargeSmsEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent. parent, when given, is still used to build fitting LayoutParams. Attaching is then
    // done by hand, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_recharge_sms_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root LinearLayout, or the final cast throws
   * ClassCastException; a view of the wrong type under any ID fails the same way at its own cast.
   */
  @NonNull
  public static ActivityRechargeSmsEnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null. Example: if btn_recharge and iv_google_select resolve but iv_luck_tip does
    // not, id is R.id.iv_luck_tip when control leaves, and the lookups from iv_paypal_select on
    // never run.
    missingId: {
      id = R.id.btn_recharge;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when no view has the ID.
      Button btnRecharge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_google_select;
      ImageView ivGoogleSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleSelect == null) {
        break missingId;
      }

      id = R.id.iv_luck_tip;
      ImageView ivLuckTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckTip == null) {
        break missingId;
      }

      id = R.id.iv_paypal_select;
      ImageView ivPaypalSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaypalSelect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      LinearLayout llCountryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_current_package;
      LinearLayout llCurrentPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPackage == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rcv_sms_meal;
      RecyclerView rcvSmsMeal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvSmsMeal == null) {
        break missingId;
      }

      id = R.id.rcv_voice_meal;
      RecyclerView rcvVoiceMeal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvVoiceMeal == null) {
        break missingId;
      }

      id = R.id.rl_pay_google;
      RelativeLayout rlPayGoogle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPayGoogle == null) {
        break missingId;
      }

      id = R.id.rl_pay_paypal;
      RelativeLayout rlPayPaypal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPayPaypal == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_service_expire;
      TextView tvServiceExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceExpire == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_sms_count;
      TextView tvSmsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_count;
      TextView tvVoiceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityRechargeSmsEnBinding((LinearLayout) rootView, btnRecharge, ivGoogleSelect,
          ivLuckTip, ivPaypalSelect, ivSelect, llCountryCode, llCurrentPackage, llVoice, navBar,
          rcvSmsMeal, rcvVoiceMeal, rlPayGoogle, rlPayPaypal, tvCountryCode, tvServiceExpire,
          tvServiceName, tvSmsCount, tvVoiceCount, vLine);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the
    // NullPointerException message names the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
