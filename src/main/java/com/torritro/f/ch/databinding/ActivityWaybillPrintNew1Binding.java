/*
 * Declares the abstract data-binding base for the waybill print layout, holding final references
 * to its preview button, scroll area, list, navigation bar, nested input binding, title row and
 * empty-data text. The static inflate and bind overloads all go through ViewDataBinding, which
 * builds the concrete subclass for this layout id. The overloads without a component argument
 * fetch the default component and then forward with null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract; the concrete fields are filled by the generated implementation, which passes each view
 * in from its bindings array.
 */
public abstract class ActivityWaybillPrintNew1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbPreview;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final NavigationBar navBar;

  /**
   * A child binding for an included layout rather than a plain view, so it has its own
   * pending-binding state.
   */
  @NonNull
  public final ContentWaybillPrintInputBinding printInput;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvDataEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass will
   * track.
   */
  public ActivityWaybillPrintNew1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbPreview, HorizontalScrollView mHorizontalScrollView, ListView mListView,
      NavigationBar navBar, ContentWaybillPrintInputBinding printInput, LinearLayout titleLayout,
      TextView tvDataEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbPreview = acbPreview;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.navBar = navBar;
    this.printInput = printInput;
    this.titleLayout = titleLayout;
    this.tvDataEmpty = tvDataEmpty;
  }

  @NonNull
  public static ActivityWaybillPrintNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is ignored; null is passed on instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWaybillPrintNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the cast relies on ViewDataBinding creating this
    // type for this layout id.
    return (ActivityWaybillPrintNew1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_waybill_print_new_1, null, false, component);
  }

  @NonNull
  public static ActivityWaybillPrintNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWaybillPrintNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWaybillPrintNew1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_waybill_print_new_1, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from activity_waybill_print_new_1.
   */
  @NonNull
  public static ActivityWaybillPrintNew1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWaybillPrintNew1Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; a view from another layout does not
    // give this type.
    return (ActivityWaybillPrintNew1Binding)bind(component, view, R.layout.activity_waybill_print_new_1);
  }
}
