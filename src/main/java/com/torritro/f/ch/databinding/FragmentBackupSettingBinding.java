/*
 * Declares the binding type for the backup-setting layout, exposing its save button, emoji-aware
 * name field, device and receiver lists and four text views. Each static inflate or bind overload
 * ends in the data-binding library's inflateInternal or bind, called with
 * R.layout.fragment_backup_setting. The returned concrete binding is cast to this type. The
 * constructor only stores the references passed in.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentBackupSettingBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ContainsEmojiEditText etName;

  public final RecyclerView rvDevice;

  public final RecyclerView rvReceiver;

  public final TextView tvAddReceiver;

  public final TextView tvFrequencyType;

  public final TextView tvSelectDevice;

  public final TextView tvType;

  /**
   * Views arrive in field-name order. Passing two TextViews in the wrong order would compile but
   * swap them.
   */
  public FragmentBackupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ContainsEmojiEditText etName, RecyclerView rvDevice,
      RecyclerView rvReceiver, TextView tvAddReceiver, TextView tvFrequencyType,
      TextView tvSelectDevice, TextView tvType) {
    // _localFieldCount sizes the superclass's per-field observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.rvDevice = rvDevice;
    this.rvReceiver = rvReceiver;
    this.tvAddReceiver = tvAddReceiver;
    this.tvFrequencyType = tvFrequencyType;
    this.tvSelectDevice = tvSelectDevice;
    this.tvType = tvType;
  }

  public static FragmentBackupSettingBinding inflate(LayoutInflater inflater) {
    // The default component is fetched but unused. The bare null selects the (inflater, Object)
    // overload, giving a view with no parent that is not attached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentBackupSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component, and when attachToRoot is true the view is added under root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentBackupSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentBackupSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_backup_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentBackupSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return (FragmentBackupSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_backup_setting, null, false, component);
  }

  public static FragmentBackupSettingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds over an existing view with no component, and view must be this layout's root.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBackupSettingBinding bind(View view, Object component) {
    // The cast relies on the library returning a subclass of this type for this layout id.
    return (FragmentBackupSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_backup_setting);
  }
}
