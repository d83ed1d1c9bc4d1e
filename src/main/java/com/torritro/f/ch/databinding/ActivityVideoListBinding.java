/*
 * Abstract data-binding base for the video list layout. It holds final references to a VIP
 * purchase button, a search field and its search label, a navigation bar, an empty-list tip, a
 * QMUI pull layout wrapping a RecyclerView, and a VIP lock container. A subclass supplies these
 * views through the constructor. The static inflate and bind factories pass
 * R.layout.activity_video_list to ViewDataBinding's inflateInternal or bind and cast the result to
 * this type. The non-deprecated overloads look up the default component and then delegate with a
 * null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVipPurchase;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout vipLockContainer;

  /**
   * View parameters follow alphabetical field order, from btnVipPurchase to vipLockContainer. A
   * subclass must pass its views in that same order. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVipPurchase, EditText etSearchName, NavigationBar navBar,
      AppCompatTextView nullTip, QMUIPullLayout pullLayout, RecyclerView recyclerView,
      TextView tvSearch, LinearLayout vipLockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVipPurchase = btnVipPurchase;
    this.etSearchName = etSearchName;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.vipLockContainer = vipLockContainer;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The type argument only fixes the return
    // type of the binding returned for the root.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, null, false, component);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot are forwarded unchanged together with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root, when requested, is done inside inflateInternal.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View view) {
    // Binds an already inflated view with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout ID on the given view, and the cast
    // narrows it to this type.
    return (ActivityVideoListBinding)bind(component, view, R.layout.activity_video_list);
  }
}
