/*
 * Looks up the alarm ListView and the add and save buttons in the fragment's view and stores them
 * in the fragment's fields. unbind later sets those fields back to null, so the fragment holds no
 * view references after it.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class PlcPushAlarmSettingFragment_ViewBinding implements Unbinder {
  private PlcPushAlarmSettingFragment target;

  public PlcPushAlarmSettingFragment_ViewBinding(PlcPushAlarmSettingFragment target, View source) {
    this.target = target;

    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", ListView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    PlcPushAlarmSettingFragment target = this.target;
    // A second call finds target already null and throws, instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_alarm = null;
    target.btn_add = null;
    target.btn_save = null;
  }
}
