/*
 * Declares the view references for the activity_thermostat_ble_check layout and the static entry
 * points that produce a binding for it. Each view comes in through the constructor and is kept in
 * a public final field, so the subclass decides which inflated view lands in which field. Callers
 * get an instance in one of two ways: from inflate, which builds a new view tree from the layout
 * resource, or from bind, which wraps a view tree that already exists. Every overload ends in
 * inflateInternal or ViewDataBinding.bind with this same layout id, and then casts the result to
 * this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityThermostatBleCheckBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCheck;
    @NonNull
    public final com.torritro.f.ch.base.widget.StorageNavigationBar navBar;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scTemperUnit;
    /**
     * Most TextViews come in pairs of a label field and a matching Status field, such as tvRelay1
     * with tvRelay1Status.
     */
    @NonNull
    public final android.widget.TextView tvButton;
    @NonNull
    public final android.widget.TextView tvButtonStatus;
    @NonNull
    public final android.widget.TextView tvBuzzer;
    @NonNull
    public final android.widget.TextView tvBuzzerStatus;
    @NonNull
    public final android.widget.TextView tvCheckExit;
    @NonNull
    public final android.widget.TextView tvCheckExitStatus;
    @NonNull
    public final android.widget.TextView tvCheckStart;
    @NonNull
    public final android.widget.TextView tvCheckStartStatus;
    @NonNull
    public final android.widget.TextView tvCheckTitle;
    @NonNull
    public final android.widget.TextView tvClock;
    @NonNull
    public final android.widget.TextView tvClockStatus;
    @NonNull
    public final android.widget.TextView tvHumidity;
    @NonNull
    public final android.widget.TextView tvLed1;
    @NonNull
    public final android.widget.TextView tvLed1Status;
    @NonNull
    public final android.widget.TextView tvLed2;
    @NonNull
    public final android.widget.TextView tvLed2Status;
    /**
     * tvLog is the one TextView with no Status partner.
     */
    @NonNull
    public final android.widget.TextView tvLog;
    @NonNull
    public final android.widget.TextView tvPeripheral;
    @NonNull
    public final android.widget.TextView tvPeripheralStatus;
    @NonNull
    public final android.widget.TextView tvRelay1;
    @NonNull
    public final android.widget.TextView tvRelay1Status;
    @NonNull
    public final android.widget.TextView tvRelay2;
    @NonNull
    public final android.widget.TextView tvRelay2Status;
    @NonNull
    public final android.widget.TextView tvRelay3;
    @NonNull
    public final android.widget.TextView tvRelay3Status;
    @NonNull
    public final android.widget.TextView tvStorage;
    @NonNull
    public final android.widget.TextView tvStorageStatus;
    @NonNull
    public final android.widget.TextView tvTemperature;
    @NonNull
    public final android.widget.TextView tvWriteUnit;
    @NonNull
    public final android.widget.TextView tvWriteUnitStatus;
    /**
     * The parameter order must match the casts in ActivityThermostatBleCheckBindingImpl exactly.
     * Nearly every parameter is a TextView, so swapping two of them still compiles and runs but
     * wires the wrong views to fields. _localFieldCount goes to ViewDataBinding as the number of
     * observed fields, and the subclass passes 0.
     */
    public ActivityThermostatBleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCheck
        , com.torritro.f.ch.base.widget.StorageNavigationBar navBar
        , android.widget.ProgressBar pb
        , androidx.appcompat.widget.SwitchCompat scTemperUnit
        , android.widget.TextView tvButton
        , android.widget.TextView tvButtonStatus
        , android.widget.TextView tvBuzzer
        , android.widget.TextView tvBuzzerStatus
        , android.widget.TextView tvCheckExit
        , android.widget.TextView tvCheckExitStatus
        , android.widget.TextView tvCheckStart
        , android.widget.TextView tvCheckStartStatus
        , android.widget.TextView tvCheckTitle
        , android.widget.TextView tvClock
        , android.widget.TextView tvClockStatus
        , android.widget.TextView tvHumidity
        , android.widget.TextView tvLed1
        , android.widget.TextView tvLed1Status
        , android.widget.TextView tvLed2
        , android.widget.TextView tvLed2Status
        , android.widget.TextView tvLog
        , android.widget.TextView tvPeripheral
        , android.widget.TextView tvPeripheralStatus
        , android.widget.TextView tvRelay1
        , android.widget.TextView tvRelay1Status
        , android.widget.TextView tvRelay2
        , android.widget.TextView tvRelay2Status
        , android.widget.TextView tvRelay3
        , android.widget.TextView tvRelay3Status
        , android.widget.TextView tvStorage
        , android.widget.TextView tvStorageStatus
        , android.widget.TextView tvTemperature
        , android.widget.TextView tvWriteUnit
        , android.widget.TextView tvWriteUnitStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.navBar = navBar;
        this.pb = pb;
        this.scTemperUnit = scTemperUnit;
        this.tvButton = tvButton;
        this.tvButtonStatus = tvButtonStatus;
        this.tvBuzzer = tvBuzzer;
        this.tvBuzzerStatus = tvBuzzerStatus;
        this.tvCheckExit = tvCheckExit;
        this.tvCheckExitStatus = tvCheckExitStatus;
        this.tvCheckStart = tvCheckStart;
        this.tvCheckStartStatus = tvCheckStartStatus;
        this.tvCheckTitle = tvCheckTitle;
        this.tvClock = tvClock;
        this.tvClockStatus = tvClockStatus;
        this.tvHumidity = tvHumidity;
        this.tvLed1 = tvLed1;
        this.tvLed1Status = tvLed1Status;
        this.tvLed2 = tvLed2;
        this.tvLed2Status = tvLed2Status;
        this.tvLog = tvLog;
        this.tvPeripheral = tvPeripheral;
        this.tvPeripheralStatus = tvPeripheralStatus;
        this.tvRelay1 = tvRelay1;
        this.tvRelay1Status = tvRelay1Status;
        this.tvRelay2 = tvRelay2;
        this.tvRelay2Status = tvRelay2Status;
        this.tvRelay3 = tvRelay3;
        this.tvRelay3Status = tvRelay3Status;
        this.tvStorage = tvStorage;
        this.tvStorageStatus = tvStorageStatus;
        this.tvTemperature = tvTemperature;
        this.tvWriteUnit = tvWriteUnit;
        this.tvWriteUnitStatus = tvWriteUnitStatus;
    }
    @NonNull
    public static ActivityThermostatBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component. The
        // deprecated overloads below skip that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityThermostatBleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
    * This method is deprecated.
    * Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type
        // for this layout id.
        return (ActivityThermostatBleCheckBinding)inflateInternal(inflater, R.layout.activity_thermostat_ble_check, root, attachToRoot, bindingComponent);
    }
    /**
    * This method is deprecated.
    * Use {@link #inflate(android.view.LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToRoot set to false.
        return (ActivityThermostatBleCheckBinding)inflateInternal(inflater, R.layout.activity_thermostat_ble_check, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityThermostatBleCheckBinding bind(@NonNull View view) {
        // Calls DataBindingUtil.getDefaultComponent() before delegating with a null binding component, as the
        // non-deprecated inflate overloads do.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
    * This method is deprecated.
    * Use {@link #bind(android.view.View)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an already inflated
        // activity_thermostat_ble_check. The layout id is passed along so the matching binding
        // class is chosen, and the cast fails if a different type comes back.
        return (ActivityThermostatBleCheckBinding)bind(bindingComponent, view, R.layout.activity_thermostat_ble_check);
    }
}
