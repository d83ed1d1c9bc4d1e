/*
 * Holds typed references to the fifteen identified views of the activity_add_maintain layout and
 * offers static factories that inflate or bind that layout through the data-binding base class.
 * The overloads without a component forward with a null component to the deprecated overloads.
 * Those pass the layout id to inflateInternal or to the base bind and cast the result back to this
 * type. The fields are set once, in the constructor, by a subclass that has already located every
 * view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAddMaintainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbAdd;

  @NonNull
  public final ContainsEmojiEditText etCheckUserName;

  @NonNull
  public final ContainsEmojiEditText etContent;

  @NonNull
  public final ContainsEmojiEditText etReason;

  @NonNull
  public final ContainsEmojiEditText etResult;

  @NonNull
  public final ContainsEmojiEditText etStandard;

  @NonNull
  public final ContainsEmojiEditText etUserName;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters come in alphabetical field order, not in the order of the views' slots in the
   * layout. A subclass must pass each view to the parameter of the same name. The types alone
   * cannot catch a swap, because six parameters are ContainsEmojiEditText and six are TextView.
   * _localFieldCount goes to the base constructor unchanged.
   */
  public ActivityAddMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbAdd, ContainsEmojiEditText etCheckUserName, ContainsEmojiEditText etContent,
      ContainsEmojiEditText etReason, ContainsEmojiEditText etResult, ContainsEmojiEditText etStandard,
      ContainsEmojiEditText etUserName, NavigationBar navBar, RecyclerView recyclerView,
      TextView tvDeviceGuid, TextView tvDeviceName, TextView tvDeviceType, TextView tvEndTime,
      TextView tvReportTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbAdd = acbAdd;
    this.etCheckUserName = etCheckUserName;
    this.etContent = etContent;
    this.etReason = etReason;
    this.etResult = etResult;
    this.etStandard = etStandard;
    this.etUserName = etUserName;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvEndTime = tvEndTime;
    this.tvReportTime = tvReportTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Forwards root and attachToRoot unchanged with a null component, so inflation ends in
   * inflateInternal with R.layout.activity_add_maintain.
   */
  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with a null
   * component.
   */
  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that has already been inflated from this layout instead of inflating a new one.
   * The null component means no custom binding component is used.
   */
  @NonNull
  public static ActivityAddMaintainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddMaintainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind returns a binding for activity_add_maintain, which is
    // the layout id passed here.
    return (ActivityAddMaintainBinding)bind(component, view, R.layout.activity_add_maintain);
  }

  @Deprecated
  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, with this layout id fixed.
    return (ActivityAddMaintainBinding)inflateInternal(inflater, R.layout.activity_add_maintain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but always with a null parent and attachToRoot set to false.
    return (ActivityAddMaintainBinding)inflateInternal(inflater, R.layout.activity_add_maintain, null, false, component);
  }
}
