/*
 * Binds the views of the fragment_logger_config_new layout to typed, final references, so callers
 * can reach each check box, switch, row container and label without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods, which pass the new root to
 * bind, or hand an already inflated root straight to bind. bind looks up each required id under
 * the root in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names it. Only when every view is present does bind call the private constructor, which stores
 * the references. The object holds nothing beyond these references and the root, and getRoot
 * returns that root so it can be placed on screen.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

/**
 * Each instance belongs to one inflated layout. Its constructor stores the references it is given,
 * so a change made through any field acts on the live view in that hierarchy, not on a copy. The
 * binding keeps those views reachable for as long as the binding itself is reachable.
 */
public final class FragmentLoggerConfigNewBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind gets it by casting the view it was given, so the
   * top-level element of the layout must be a LinearLayout, or bind fails after its lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the seven check boxes, with ids cb_hum_h1, cb_hum_l1 and cb_temp_*. Every id-mapped
   * field is non-null once an instance exists, because bind throws before construction if any
   * lookup returns null. Each field name follows its layout id with underscores dropped and the
   * next letter capitalised, so cb_hum_h1 becomes cbHumH1, and renaming an id in the layout
   * renames the field.
   */
  @NonNull
  public final CheckBox cbHumH1;

  @NonNull
  public final CheckBox cbHumL1;

  @NonNull
  public final CheckBox cbTempH1;

  @NonNull
  public final CheckBox cbTempH2;

  @NonNull
  public final CheckBox cbTempH3;

  @NonNull
  public final CheckBox cbTempL1;

  @NonNull
  public final CheckBox cbTempL2;

  /**
   * This starts the 27 LinearLayout containers whose ids begin with ll_logger_config_. A capital
   * letter already in the id stays capital in the field name, so
   * ll_logger_config_alarmSound_interval becomes llLoggerConfigAlarmSoundInterval.
   */
  @NonNull
  public final LinearLayout llLoggerConfigAlarm;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmSound;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmSoundInterval;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmType;

  @NonNull
  public final LinearLayout llLoggerConfigButtonStop;

  @NonNull
  public final LinearLayout llLoggerConfigBuzzer;

  @NonNull
  public final LinearLayout llLoggerConfigCycle;

  @NonNull
  public final LinearLayout llLoggerConfigDuration;

  @NonNull
  public final LinearLayout llLoggerConfigHumH1;

  @NonNull
  public final LinearLayout llLoggerConfigHumL1;

  @NonNull
  public final LinearLayout llLoggerConfigInterval;

  @NonNull
  public final LinearLayout llLoggerConfigKeySound;

  @NonNull
  public final LinearLayout llLoggerConfigMinMaxType;

  @NonNull
  public final LinearLayout llLoggerConfigMulsw;

  @NonNull
  public final LinearLayout llLoggerConfigName;

  @NonNull
  public final LinearLayout llLoggerConfigPassword;

  @NonNull
  public final LinearLayout llLoggerConfigProbeType;

  @NonNull
  public final LinearLayout llLoggerConfigScreenTime;

  @NonNull
  public final LinearLayout llLoggerConfigStartDelay;

  @NonNull
  public final LinearLayout llLoggerConfigStartType;

  /**
   * The temp containers use the suffixes H1, H2, H3, L1 and L2. These match the cb_temp_* boxes
   * and the tv_temp_* labels one for one. The hum family has only H1 and L1.
   */
  @NonNull
  public final LinearLayout llLoggerConfigTempH1;

  @NonNull
  public final LinearLayout llLoggerConfigTempH2;

  @NonNull
  public final LinearLayout llLoggerConfigTempH3;

  @NonNull
  public final LinearLayout llLoggerConfigTempL1;

  @NonNull
  public final LinearLayout llLoggerConfigTempL2;

  @NonNull
  public final LinearLayout llLoggerConfigTimeZone;

  @NonNull
  public final LinearLayout llLoggerConfigUnit;

  /**
   * These are the five fields declared as android.widget.Switch. The layout element with each of
   * these ids must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch switchLoggerConfigButtonStop;

  @NonNull
  public final Switch switchLoggerConfigBuzzer;

  @NonNull
  public final Switch switchLoggerConfigCycle;

  @NonNull
  public final Switch switchLoggerConfigKeySound;

  @NonNull
  public final Switch switchLoggerConfigMulsw;

  /**
   * This starts the 46 TextView fields, and each maps to its own id.
   */
  @NonNull
  public final TextView tvAlarmDelayTitle;

  @NonNull
  public final TextView tvAlarmTypeTitle;

  @NonNull
  public final TextView tvHumDelayH1;

  @NonNull
  public final TextView tvHumDelayL1;

  /**
   * tv_hum_h1 and tv_hum_h1_name are separate ids with separate fields. Setting text on one leaves
   * the other unchanged. The same holds for each *_name pair below.
   */
  @NonNull
  public final TextView tvHumH1;

  @NonNull
  public final TextView tvHumH1Name;

  @NonNull
  public final TextView tvHumL1;

  @NonNull
  public final TextView tvHumL1Name;

  @NonNull
  public final TextView tvHumTypeH1;

  @NonNull
  public final TextView tvHumTypeL1;

  /**
   * This id is tv_logger_alarm_title, without the config part its neighbours carry, and the field
   * name follows the id exactly as written.
   */
  @NonNull
  public final TextView tvLoggerAlarmTitle;

  @NonNull
  public final TextView tvLoggerConfigAlarmSound;

  @NonNull
  public final TextView tvLoggerConfigAlarmSoundInterval;

  @NonNull
  public final TextView tvLoggerConfigAlarmType;

  @NonNull
  public final TextView tvLoggerConfigDuration;

  @NonNull
  public final TextView tvLoggerConfigInterval;

  @NonNull
  public final TextView tvLoggerConfigMinMaxType;

  @NonNull
  public final TextView tvLoggerConfigName;

  @NonNull
  public final TextView tvLoggerConfigPassword;

  @NonNull
  public final TextView tvLoggerConfigProbeType;

  @NonNull
  public final TextView tvLoggerConfigScreenTime;

  @NonNull
  public final TextView tvLoggerConfigStartDelay;

  /**
   * This field maps to tv_logger_config_startDelay_name, which is distinct from the
   * tv_logger_config_startDelay view held in the field above.
   */
  @NonNull
  public final TextView tvLoggerConfigStartDelayName;

  @NonNull
  public final TextView tvLoggerConfigStartType;

  @NonNull
  public final TextView tvLoggerConfigTimeZone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  /**
   * There are five tv_temp_delay_* labels here and five tv_temp_type_* labels further down. Both
   * sets share the suffixes of the ll_logger_config_temp_* rows, while the hum family has two of
   * each.
   */
  @NonNull
  public final TextView tvTempDelayH1;

  @NonNull
  public final TextView tvTempDelayH2;

  @NonNull
  public final TextView tvTempDelayH3;

  @NonNull
  public final TextView tvTempDelayL1;

  @NonNull
  public final TextView tvTempDelayL2;

  @NonNull
  public final TextView tvTempH1;

  @NonNull
  public final TextView tvTempH1Name;

  @NonNull
  public final TextView tvTempH2;

  @NonNull
  public final TextView tvTempH2Name;

  @NonNull
  public final TextView tvTempH3;

  @NonNull
  public final TextView tvTempH3Name;

  @NonNull
  public final TextView tvTempL1;

  @NonNull
  public final TextView tvTempL1Name;

  @NonNull
  public final TextView tvTempL2;

  @NonNull
  public final TextView tvTempL2Name;

  @NonNull
  public final TextView tvTempTypeH1;

  @NonNull
  public final TextView tvTempTypeH2;

  @NonNull
  public final TextView tvTempTypeH3;

  @NonNull
  public final TextView tvTempTypeL1;

  @NonNull
  public final TextView tvTempTypeL2;

  /**
   * This field is typed as plain View, so any view class with id v_hum_divider satisfies the
   * lookup. Only View methods are available on it without a cast.
   */
  @NonNull
  public final View vHumDivider;

  /**
   * The constructor is private, so bind is the only way to create an instance. The parameters are
   * positional and many share a type. If the argument order in bind drifted from this list, the
   * code would still compile but fields would point at the wrong views. When adding or removing a
   * view, change the field, this parameter list, the assignment and the bind call together in the
   * same position.
   */
  private FragmentLoggerConfigNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHumH1,
      @NonNull CheckBox cbHumL1, @NonNull CheckBox cbTempH1, @NonNull CheckBox cbTempH2,
      @NonNull CheckBox cbTempH3, @NonNull CheckBox cbTempL1, @NonNull CheckBox cbTempL2,
      @NonNull LinearLayout llLoggerConfigAlarm, @NonNull LinearLayout llLoggerConfigAlarmSound,
      @NonNull LinearLayout llLoggerConfigAlarmSoundInterval,
      @NonNull LinearLayout llLoggerConfigAlarmType, @NonNull LinearLayout llLoggerConfigButtonStop,
      @NonNull LinearLayout llLoggerConfigBuzzer, @NonNull LinearLayout llLoggerConfigCycle,
      @NonNull LinearLayout llLoggerConfigDuration, @NonNull LinearLayout llLoggerConfigHumH1,
      @NonNull LinearLayout llLoggerConfigHumL1, @NonNull LinearLayout llLoggerConfigInterval,
      @NonNull LinearLayout llLoggerConfigKeySound,
      @NonNull LinearLayout llLoggerConfigMinMaxType, @NonNull LinearLayout llLoggerConfigMulsw,
      @NonNull LinearLayout llLoggerConfigName, @NonNull LinearLayout llLoggerConfigPassword,
      @NonNull LinearLayout llLoggerConfigProbeType,
      @NonNull LinearLayout llLoggerConfigScreenTime,
      @NonNull LinearLayout llLoggerConfigStartDelay,
      @NonNull LinearLayout llLoggerConfigStartType, @NonNull LinearLayout llLoggerConfigTempH1,
      @NonNull LinearLayout llLoggerConfigTempH2, @NonNull LinearLayout llLoggerConfigTempH3,
      @NonNull LinearLayout llLoggerConfigTempL1, @NonNull LinearLayout llLoggerConfigTempL2,
      @NonNull LinearLayout llLoggerConfigTimeZone, @NonNull LinearLayout llLoggerConfigUnit,
      @NonNull Switch switchLoggerConfigButtonStop, @NonNull Switch switchLoggerConfigBuzzer,
      @NonNull Switch switchLoggerConfigCycle, @NonNull Switch switchLoggerConfigKeySound,
      @NonNull Switch switchLoggerConfigMulsw, @NonNull TextView tvAlarmDelayTitle,
      @NonNull TextView tvAlarmTypeTitle, @NonNull TextView tvHumDelayH1,
      @NonNull TextView tvHumDelayL1, @NonNull TextView tvHumH1, @NonNull TextView tvHumH1Name,
      @NonNull TextView tvHumL1, @NonNull TextView tvHumL1Name, @NonNull TextView tvHumTypeH1,
      @NonNull TextView tvHumTypeL1, @NonNull TextView tvLoggerAlarmTitle,
      @NonNull TextView tvLoggerConfigAlarmSound,
      @NonNull TextView tvLoggerConfigAlarmSoundInterval,
      @NonNull TextView tvLoggerConfigAlarmType, @NonNull TextView tvLoggerConfigDuration,
      @NonNull TextView tvLoggerConfigInterval, @NonNull TextView tvLoggerConfigMinMaxType,
      @NonNull TextView tvLoggerConfigName, @NonNull TextView tvLoggerConfigPassword,
      @NonNull TextView tvLoggerConfigProbeType, @NonNull TextView tvLoggerConfigScreenTime,
      @NonNull TextView tvLoggerConfigStartDelay, @NonNull TextView tvLoggerConfigStartDelayName,
      @NonNull TextView tvLoggerConfigStartType, @NonNull TextView tvLoggerConfigTimeZone,
      @NonNull TextView tvLoggerConfigUnit, @NonNull TextView tvTempDelayH1,
      @NonNull TextView tvTempDelayH2, @NonNull TextView tvTempDelayH3,
      @NonNull TextView tvTempDelayL1, @NonNull TextView tvTempDelayL2, @NonNull TextView tvTempH1,
      @NonNull TextView tvTempH1Name, @NonNull TextView tvTempH2, @NonNull TextView tvTempH2Name,
      @NonNull TextView tvTempH3, @NonNull TextView tvTempH3Name, @NonNull TextView tvTempL1,
      @NonNull TextView tvTempL1Name, @NonNull TextView tvTempL2, @NonNull TextView tvTempL2Name,
      @NonNull TextView tvTempTypeH1, @NonNull TextView tvTempTypeH2,
      @NonNull TextView tvTempTypeH3, @NonNull TextView tvTempTypeL1,
      @NonNull TextView tvTempTypeL2, @NonNull View vHumDivider) {
    // Each assignment only stores the reference passed in; no view is created, found or checked
    // here.
    this.rootView = rootView;
    this.cbHumH1 = cbHumH1;
    this.cbHumL1 = cbHumL1;
    this.cbTempH1 = cbTempH1;
    this.cbTempH2 = cbTempH2;
    this.cbTempH3 = cbTempH3;
    this.cbTempL1 = cbTempL1;
    this.cbTempL2 = cbTempL2;
    // The LinearLayout assignments follow the same alphabetical order as their parameters and the
    // lookups in bind.
    this.llLoggerConfigAlarm = llLoggerConfigAlarm;
    this.llLoggerConfigAlarmSound = llLoggerConfigAlarmSound;
    this.llLoggerConfigAlarmSoundInterval = llLoggerConfigAlarmSoundInterval;
    this.llLoggerConfigAlarmType = llLoggerConfigAlarmType;
    this.llLoggerConfigButtonStop = llLoggerConfigButtonStop;
    this.llLoggerConfigBuzzer = llLoggerConfigBuzzer;
    this.llLoggerConfigCycle = llLoggerConfigCycle;
    this.llLoggerConfigDuration = llLoggerConfigDuration;
    this.llLoggerConfigHumH1 = llLoggerConfigHumH1;
    this.llLoggerConfigHumL1 = llLoggerConfigHumL1;
    this.llLoggerConfigInterval = llLoggerConfigInterval;
    this.llLoggerConfigKeySound = llLoggerConfigKeySound;
    this.llLoggerConfigMinMaxType = llLoggerConfigMinMaxType;
    this.llLoggerConfigMulsw = llLoggerConfigMulsw;
    this.llLoggerConfigName = llLoggerConfigName;
    this.llLoggerConfigPassword = llLoggerConfigPassword;
    this.llLoggerConfigProbeType = llLoggerConfigProbeType;
    this.llLoggerConfigScreenTime = llLoggerConfigScreenTime;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigStartType = llLoggerConfigStartType;
    this.llLoggerConfigTempH1 = llLoggerConfigTempH1;
    this.llLoggerConfigTempH2 = llLoggerConfigTempH2;
    this.llLoggerConfigTempH3 = llLoggerConfigTempH3;
    this.llLoggerConfigTempL1 = llLoggerConfigTempL1;
    this.llLoggerConfigTempL2 = llLoggerConfigTempL2;
    this.llLoggerConfigTimeZone = llLoggerConfigTimeZone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    // The Switch references are stored here, matching the five Switch parameters.
    this.switchLoggerConfigButtonStop = switchLoggerConfigButtonStop;
    this.switchLoggerConfigBuzzer = switchLoggerConfigBuzzer;
    this.switchLoggerConfigCycle = switchLoggerConfigCycle;
    this.switchLoggerConfigKeySound = switchLoggerConfigKeySound;
    this.switchLoggerConfigMulsw = switchLoggerConfigMulsw;
    // The TextView assignments run through to tvTempTypeL2 in the same order as the TextView
    // parameters.
    this.tvAlarmDelayTitle = tvAlarmDelayTitle;
    this.tvAlarmTypeTitle = tvAlarmTypeTitle;
    this.tvHumDelayH1 = tvHumDelayH1;
    this.tvHumDelayL1 = tvHumDelayL1;
    this.tvHumH1 = tvHumH1;
    this.tvHumH1Name = tvHumH1Name;
    this.tvHumL1 = tvHumL1;
    this.tvHumL1Name = tvHumL1Name;
    this.tvHumTypeH1 = tvHumTypeH1;
    this.tvHumTypeL1 = tvHumTypeL1;
    this.tvLoggerAlarmTitle = tvLoggerAlarmTitle;
    this.tvLoggerConfigAlarmSound = tvLoggerConfigAlarmSound;
    this.tvLoggerConfigAlarmSoundInterval = tvLoggerConfigAlarmSoundInterval;
    this.tvLoggerConfigAlarmType = tvLoggerConfigAlarmType;
    this.tvLoggerConfigDuration = tvLoggerConfigDuration;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigMinMaxType = tvLoggerConfigMinMaxType;
    this.tvLoggerConfigName = tvLoggerConfigName;
    this.tvLoggerConfigPassword = tvLoggerConfigPassword;
    this.tvLoggerConfigProbeType = tvLoggerConfigProbeType;
    this.tvLoggerConfigScreenTime = tvLoggerConfigScreenTime;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigStartDelayName = tvLoggerConfigStartDelayName;
    this.tvLoggerConfigStartType = tvLoggerConfigStartType;
    this.tvLoggerConfigTimeZone = tvLoggerConfigTimeZone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvTempDelayH1 = tvTempDelayH1;
    this.tvTempDelayH2 = tvTempDelayH2;
    this.tvTempDelayH3 = tvTempDelayH3;
    this.tvTempDelayL1 = tvTempDelayL1;
    this.tvTempDelayL2 = tvTempDelayL2;
    this.tvTempH1 = tvTempH1;
    this.tvTempH1Name = tvTempH1Name;
    this.tvTempH2 = tvTempH2;
    this.tvTempH2Name = tvTempH2Name;
    this.tvTempH3 = tvTempH3;
    this.tvTempH3Name = tvTempH3Name;
    this.tvTempL1 = tvTempL1;
    this.tvTempL1Name = tvTempL1Name;
    this.tvTempL2 = tvTempL2;
    this.tvTempL2Name = tvTempL2Name;
    this.tvTempTypeH1 = tvTempTypeH1;
    this.tvTempTypeH2 = tvTempTypeH2;
    this.tvTempTypeH3 = tvTempTypeH3;
    this.tvTempTypeL1 = tvTempTypeL1;
    this.tvTempTypeL2 = tvTempTypeL2;
    // vHumDivider comes last in the fields, the parameters, the lookups and the constructor call.
    this.vHumDivider = vHumDivider;
  }

  /**
   * getRoot narrows the View return type of ViewBinding to LinearLayout, so callers get the
   * container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance is returned on every call, and no view is inflated or looked up.
    return rootView;
  }

  /**
   * This overload inflates with a null parent and no attaching. Without a parent, LayoutInflater
   * cannot build layout params for the root element, so its layout_width and layout_height
   * attributes are not applied. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentLoggerConfigNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here the parent, when given, lets the inflater build layout params for the root that suit that
   * parent's type. attachToParent alone decides whether the root is added to the parent.
   */
  @NonNull
  public static FragmentLoggerConfigNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. When attaching, LayoutInflater
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_logger_config_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root is added before bind runs, so if bind then throws, the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind reaches the caller of inflate unchanged, and no binding
    // is returned.
    return bind(root);
  }

  /**
   * This accepts a root inflated elsewhere, such as a view the fragment already holds.
   * findChildViewById searches the root's children and their descendants, not the root view
   * itself. So none of the ids below may belong only to the root.
   */
  @NonNull
  public static FragmentLoggerConfigNewBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labeled block so that, after a break, it still holds
    // the id of the lookup that failed. The error message after the block uses it.
    int id;
    // Every failed check breaks out of this block to the code after it, and the success path
    // returns from inside it. Reaching the end of the block therefore always means some view was
    // missing.
    missingId: {
      // Lookups run one at a time in this order, and the first null stops the search. Ids after it
      // are never checked, so the exception names only the first missing view, even if several are
      // absent.
      id = R.id.cb_hum_h1;
      // The generic result of findChildViewById takes its type from this variable. If the view
      // with this id is of an unrelated class, this assignment throws ClassCastException instead
      // of the missing-id exception.
      CheckBox cbHumH1 = ViewBindings.findChildViewById(rootView, id);
      if (cbHumH1 == null) {
        break missingId;
      }

      id = R.id.cb_hum_l1;
      CheckBox cbHumL1 = ViewBindings.findChildViewById(rootView, id);
      if (cbHumL1 == null) {
        break missingId;
      }

      id = R.id.cb_temp_h1;
      CheckBox cbTempH1 = ViewBindings.findChildViewById(rootView, id);
      if (cbTempH1 == null) {
        break missingId;
      }

      id = R.id.cb_temp_h2;
      CheckBox cbTempH2 = ViewBindings.findChildViewById(rootView, id);
      if (cbTempH2 == null) {
        break missingId;
      }

      id = R.id.cb_temp_h3;
      CheckBox cbTempH3 = ViewBindings.findChildViewById(rootView, id);
      if (cbTempH3 == null) {
        break missingId;
      }

      id = R.id.cb_temp_l1;
      CheckBox cbTempL1 = ViewBindings.findChildViewById(rootView, id);
      if (cbTempL1 == null) {
        break missingId;
      }

      id = R.id.cb_temp_l2;
      CheckBox cbTempL2 = ViewBindings.findChildViewById(rootView, id);
      if (cbTempL2 == null) {
        break missingId;
      }

      // The LinearLayout lookups begin here. Each one only has to be non-null; the order matters
      // only for which missing id is reported first.
      id = R.id.ll_logger_config_alarm;
      LinearLayout llLoggerConfigAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarm == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarmSound;
      LinearLayout llLoggerConfigAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmSound == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarmSound_interval;
      LinearLayout llLoggerConfigAlarmSoundInterval = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmSoundInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarmType;
      LinearLayout llLoggerConfigAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_buttonStop;
      LinearLayout llLoggerConfigButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigButtonStop == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_buzzer;
      LinearLayout llLoggerConfigBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigBuzzer == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_cycle;
      LinearLayout llLoggerConfigCycle = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_duration;
      LinearLayout llLoggerConfigDuration = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigDuration == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_hum_h1;
      LinearLayout llLoggerConfigHumH1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigHumH1 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_hum_l1;
      LinearLayout llLoggerConfigHumL1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigHumL1 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_interval;
      LinearLayout llLoggerConfigInterval = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_keySound;
      LinearLayout llLoggerConfigKeySound = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigKeySound == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_minMaxType;
      LinearLayout llLoggerConfigMinMaxType = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigMinMaxType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_mulsw;
      LinearLayout llLoggerConfigMulsw = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigMulsw == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_name;
      LinearLayout llLoggerConfigName = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigName == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_password;
      LinearLayout llLoggerConfigPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigPassword == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_probeType;
      LinearLayout llLoggerConfigProbeType = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigProbeType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_screenTime;
      LinearLayout llLoggerConfigScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigScreenTime == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startDelay;
      LinearLayout llLoggerConfigStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startType;
      LinearLayout llLoggerConfigStartType = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_temp_h1;
      LinearLayout llLoggerConfigTempH1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTempH1 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_temp_h2;
      LinearLayout llLoggerConfigTempH2 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTempH2 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_temp_h3;
      LinearLayout llLoggerConfigTempH3 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTempH3 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_temp_l1;
      LinearLayout llLoggerConfigTempL1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTempL1 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_temp_l2;
      LinearLayout llLoggerConfigTempL2 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTempL2 == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_timeZone;
      LinearLayout llLoggerConfigTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTimeZone == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_unit;
      LinearLayout llLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigUnit == null) {
        break missingId;
      }

      // For the Switch lookups, a view with the right id but the wrong class fails at the
      // assignment, before the null check.
      id = R.id.switch_logger_config_buttonStop;
      Switch switchLoggerConfigButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigButtonStop == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_buzzer;
      Switch switchLoggerConfigBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigBuzzer == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_cycle;
      Switch switchLoggerConfigCycle = ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_keySound;
      Switch switchLoggerConfigKeySound = ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigKeySound == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_mulsw;
      Switch switchLoggerConfigMulsw = ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigMulsw == null) {
        break missingId;
      }

      // The TextView lookups begin here and run alphabetically by field name. Two ids that differ
      // only by a _name suffix are looked up separately.
      id = R.id.tv_alarm_delay_title;
      TextView tvAlarmDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDelayTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type_title;
      TextView tvAlarmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_hum_delay_h1;
      TextView tvHumDelayH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumDelayH1 == null) {
        break missingId;
      }

      id = R.id.tv_hum_delay_l1;
      TextView tvHumDelayL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumDelayL1 == null) {
        break missingId;
      }

      id = R.id.tv_hum_h1;
      TextView tvHumH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumH1 == null) {
        break missingId;
      }

      id = R.id.tv_hum_h1_name;
      TextView tvHumH1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvHumH1Name == null) {
        break missingId;
      }

      id = R.id.tv_hum_l1;
      TextView tvHumL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumL1 == null) {
        break missingId;
      }

      id = R.id.tv_hum_l1_name;
      TextView tvHumL1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvHumL1Name == null) {
        break missingId;
      }

      id = R.id.tv_hum_type_h1;
      TextView tvHumTypeH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumTypeH1 == null) {
        break missingId;
      }

      id = R.id.tv_hum_type_l1;
      TextView tvHumTypeL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumTypeL1 == null) {
        break missingId;
      }

      id = R.id.tv_logger_alarm_title;
      TextView tvLoggerAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarmSound;
      TextView tvLoggerConfigAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmSound == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarmSound_interval;
      TextView tvLoggerConfigAlarmSoundInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmSoundInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarmType;
      TextView tvLoggerConfigAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_duration;
      TextView tvLoggerConfigDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigDuration == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_interval;
      TextView tvLoggerConfigInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_minMaxType;
      TextView tvLoggerConfigMinMaxType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigMinMaxType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_name;
      TextView tvLoggerConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigName == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_password;
      TextView tvLoggerConfigPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigPassword == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_probeType;
      TextView tvLoggerConfigProbeType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigProbeType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_screenTime;
      TextView tvLoggerConfigScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigScreenTime == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay;
      TextView tvLoggerConfigStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay_name;
      TextView tvLoggerConfigStartDelayName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelayName == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startType;
      TextView tvLoggerConfigStartType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_timeZone;
      TextView tvLoggerConfigTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_unit;
      TextView tvLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigUnit == null) {
        break missingId;
      }

      // Worked case: suppose the layout lacks tv_temp_delay_h1 but every earlier id is present.
      // Then id holds R.id.tv_temp_delay_h1 at the break. The message becomes the fixed prefix
      // followed by that id's resource name in package:type/entry form, ending in
      // id/tv_temp_delay_h1.
      id = R.id.tv_temp_delay_h1;
      TextView tvTempDelayH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDelayH1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_delay_h2;
      TextView tvTempDelayH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDelayH2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_delay_h3;
      TextView tvTempDelayH3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDelayH3 == null) {
        break missingId;
      }

      id = R.id.tv_temp_delay_l1;
      TextView tvTempDelayL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDelayL1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_delay_l2;
      TextView tvTempDelayL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDelayL2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_h1;
      TextView tvTempH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_h1_name;
      TextView tvTempH1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH1Name == null) {
        break missingId;
      }

      id = R.id.tv_temp_h2;
      TextView tvTempH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_h2_name;
      TextView tvTempH2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH2Name == null) {
        break missingId;
      }

      id = R.id.tv_temp_h3;
      TextView tvTempH3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH3 == null) {
        break missingId;
      }

      id = R.id.tv_temp_h3_name;
      TextView tvTempH3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTempH3Name == null) {
        break missingId;
      }

      id = R.id.tv_temp_l1;
      TextView tvTempL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempL1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_l1_name;
      TextView tvTempL1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTempL1Name == null) {
        break missingId;
      }

      id = R.id.tv_temp_l2;
      TextView tvTempL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempL2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_l2_name;
      TextView tvTempL2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTempL2Name == null) {
        break missingId;
      }

      id = R.id.tv_temp_type_h1;
      TextView tvTempTypeH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTypeH1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_type_h2;
      TextView tvTempTypeH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTypeH2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_type_h3;
      TextView tvTempTypeH3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTypeH3 == null) {
        break missingId;
      }

      id = R.id.tv_temp_type_l1;
      TextView tvTempTypeL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTypeL1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_type_l2;
      TextView tvTempTypeL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTypeL2 == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds does control reach the constructor call,
      // which is the single path that creates an instance.
      id = R.id.v_hum_divider;
      View vHumDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHumDivider == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens here, after all lookups succeed. A root of
      // another type that contains every id therefore throws ClassCastException, not the
      // missing-id exception. The arguments must stay in the constructor's order.
      return new FragmentLoggerConfigNewBinding((LinearLayout) rootView, cbHumH1, cbHumL1, cbTempH1,
          cbTempH2, cbTempH3, cbTempL1, cbTempL2, llLoggerConfigAlarm, llLoggerConfigAlarmSound,
          llLoggerConfigAlarmSoundInterval, llLoggerConfigAlarmType, llLoggerConfigButtonStop,
          llLoggerConfigBuzzer, llLoggerConfigCycle, llLoggerConfigDuration, llLoggerConfigHumH1,
          llLoggerConfigHumL1, llLoggerConfigInterval, llLoggerConfigKeySound,
          llLoggerConfigMinMaxType, llLoggerConfigMulsw, llLoggerConfigName, llLoggerConfigPassword,
          llLoggerConfigProbeType, llLoggerConfigScreenTime, llLoggerConfigStartDelay,
          llLoggerConfigStartType, llLoggerConfigTempH1, llLoggerConfigTempH2, llLoggerConfigTempH3,
          llLoggerConfigTempL1, llLoggerConfigTempL2, llLoggerConfigTimeZone, llLoggerConfigUnit,
          switchLoggerConfigButtonStop, switchLoggerConfigBuzzer, switchLoggerConfigCycle,
          switchLoggerConfigKeySound, switchLoggerConfigMulsw, tvAlarmDelayTitle, tvAlarmTypeTitle,
          tvHumDelayH1, tvHumDelayL1, tvHumH1, tvHumH1Name, tvHumL1, tvHumL1Name, tvHumTypeH1,
          tvHumTypeL1, tvLoggerAlarmTitle, tvLoggerConfigAlarmSound, tvLoggerConfigAlarmSoundInterval,
          tvLoggerConfigAlarmType, tvLoggerConfigDuration, tvLoggerConfigInterval,
          tvLoggerConfigMinMaxType, tvLoggerConfigName, tvLoggerConfigPassword,
          tvLoggerConfigProbeType, tvLoggerConfigScreenTime, tvLoggerConfigStartDelay,
          tvLoggerConfigStartDelayName, tvLoggerConfigStartType, tvLoggerConfigTimeZone,
          tvLoggerConfigUnit, tvTempDelayH1, tvTempDelayH2, tvTempDelayH3, tvTempDelayL1,
          tvTempDelayL2, tvTempH1, tvTempH1Name, tvTempH2, tvTempH2Name, tvTempH3, tvTempH3Name,
          tvTempL1, tvTempL1Name, tvTempL2, tvTempL2Name, tvTempTypeH1, tvTempTypeH2,
          tvTempTypeH3, tvTempTypeL1, tvTempTypeL2, vHumDivider);
    }
    // This is reached only through a break. getResourceName turns the numeric id left by the
    // failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException, so neither bind nor inflate
    // declares it. Callers that want to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
