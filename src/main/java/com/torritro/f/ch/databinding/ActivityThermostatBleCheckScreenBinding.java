/*
 * Declares the view references for the activity_thermostat_ble_check_screen layout and the static
 * methods that create a binding for it. Each view is received by the constructor and kept in a
 * public final field, so whichever subclass calls the constructor decides which view fills each
 * field. inflate builds a fresh view tree from the layout resource, and bind wraps a tree that has
 * already been inflated. Each overload reaches either inflateInternal or ViewDataBinding.bind with
 * the same layout id, then casts the returned binding to this type.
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


public abstract class ActivityThermostatBleCheckScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCheck;
    @NonNull
    public final com.torritro.f.ch.base.widget.StorageNavigationBar navBar;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final android.widget.TextView tvBoost;
    @NonNull
    public final android.widget.TextView tvBoostStatus;
    @NonNull
    public final android.widget.TextView tvCf;
    @NonNull
    public final android.widget.TextView tvCfStatus;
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
    public final android.widget.TextView tvCommunication;
    @NonNull
    public final android.widget.TextView tvCommunicationStatus;
    @NonNull
    public final android.widget.TextView tvDown;
    @NonNull
    public final android.widget.TextView tvDownStatus;
    @NonNull
    public final android.widget.TextView tvIo;
    @NonNull
    public final android.widget.TextView tvIoStatus;
    /**
     * tvLog is the only TextView without a matching Status field.
     */
    @NonNull
    public final android.widget.TextView tvLog;
    @NonNull
    public final android.widget.TextView tvMode;
    @NonNull
    public final android.widget.TextView tvModeStatus;
    @NonNull
    public final android.widget.TextView tvPower;
    @NonNull
    public final android.widget.TextView tvPowerStatus;
    @NonNull
    public final android.widget.TextView tvScreen;
    @NonNull
    public final android.widget.TextView tvScreenStatus;
    @NonNull
    public final android.widget.TextView tvSet;
    @NonNull
    public final android.widget.TextView tvSetStatus;
    @NonNull
    public final android.widget.TextView tvUp;
    @NonNull
    public final android.widget.TextView tvUpStatus;
    /**
     * Callers must pass views in exactly this order. Apart from the first three, every parameter
     * is a TextView, so a swapped pair compiles and runs but binds the wrong views to fields.
     * _localFieldCount is forwarded to ViewDataBinding as the count of observed fields.
     */
    public ActivityThermostatBleCheckScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCheck
        , com.torritro.f.ch.base.widget.StorageNavigationBar navBar
        , android.widget.ProgressBar pb
        , android.widget.TextView tvBoost
        , android.widget.TextView tvBoostStatus
        , android.widget.TextView tvCf
        , android.widget.TextView tvCfStatus
        , android.widget.TextView tvCheckExit
        , android.widget.TextView tvCheckExitStatus
        , android.widget.TextView tvCheckStart
        , android.widget.TextView tvCheckStartStatus
        , android.widget.TextView tvCheckTitle
        , android.widget.TextView tvCommunication
        , android.widget.TextView tvCommunicationStatus
        , android.widget.TextView tvDown
        , android.widget.TextView tvDownStatus
        , android.widget.TextView tvIo
        , android.widget.TextView tvIoStatus
        , android.widget.TextView tvLog
        , android.widget.TextView tvMode
        , android.widget.TextView tvModeStatus
        , android.widget.TextView tvPower
        , android.widget.TextView tvPowerStatus
        , android.widget.TextView tvScreen
        , android.widget.TextView tvScreenStatus
        , android.widget.TextView tvSet
        , android.widget.TextView tvSetStatus
        , android.widget.TextView tvUp
        , android.widget.TextView tvUpStatus
    ) {
        // Hands the binding component, root view and observed-field count to ViewDataBinding
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.navBar = navBar;
        this.pb = pb;
        this.tvBoost = tvBoost;
        this.tvBoostStatus = tvBoostStatus;
        this.tvCf = tvCf;
        this.tvCfStatus = tvCfStatus;
        this.tvCheckExit = tvCheckExit;
        this.tvCheckExitStatus = tvCheckExitStatus;
        this.tvCheckStart = tvCheckStart;
        this.tvCheckStartStatus = tvCheckStartStatus;
        this.tvCheckTitle = tvCheckTitle;
        this.tvCommunication = tvCommunication;
        this.tvCommunicationStatus = tvCommunicationStatus;
        this.tvDown = tvDown;
        this.tvDownStatus = tvDownStatus;
        this.tvIo = tvIo;
        this.tvIoStatus = tvIoStatus;
        this.tvLog = tvLog;
        this.tvMode = tvMode;
        this.tvModeStatus = tvModeStatus;
        this.tvPower = tvPower;
        this.tvPowerStatus = tvPowerStatus;
        this.tvScreen = tvScreen;
        this.tvScreenStatus = tvScreenStatus;
        this.tvSet = tvSet;
        this.tvSetStatus = tvSetStatus;
        this.tvUp = tvUp;
        this.tvUpStatus = tvUpStatus;
    }
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() before delegating with a null binding component. The
        // deprecated overloads below do not make this call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
    * This method is deprecated.
    * Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if inflateInternal yields a binding of a different type for
        // this layout id.
        return (ActivityThermostatBleCheckScreenBinding)inflateInternal(inflater, R.layout.activity_thermostat_ble_check_screen, root, attachToRoot, bindingComponent);
    }
    /**
    * This method is deprecated.
    * Use {@link #inflate(android.view.LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot set to false.
        return (ActivityThermostatBleCheckScreenBinding)inflateInternal(inflater, R.layout.activity_thermostat_ble_check_screen, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding bind(@NonNull View view) {
        // Calls DataBindingUtil.getDefaultComponent() before delegating with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
    * This method is deprecated.
    * Use {@link #bind(android.view.View)} instead.
    */
    @Deprecated
    @NonNull
    public static ActivityThermostatBleCheckScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root of a view tree already inflated from
        // activity_thermostat_ble_check_screen. The layout id selects the binding class, and the
        // cast fails if a different type is returned.
        return (ActivityThermostatBleCheckScreenBinding)bind(bindingComponent, view, R.layout.activity_thermostat_ble_check_screen);
    }
}
