/*
 * Creates the process-wide singleton, puts third-party SDK setup behind the privacy check, and
 * keeps in-memory state that screens read and write through plain accessors. onCreate stores the
 * instance first, so getInstance returns null only before the Application exists;
 * AppEnvironment.current relies on that null to fall back. The account getters read preferences
 * again on every call. The tab, scene, wallet and info-id fields live only in memory and return to
 * their defaults when the process restarts.
 */
package com.torritro.f.ch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.LocationClient;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.uniapp.UniModule;
import com.torritro.f.ch.util.AppSignatureGuard;
import com.torritro.f.ch.util.Policy;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.common.UniException;

/**
 * The application. Holds the state the screens share while the app runs (selected tab and scene,
 * location, wallet and login flags); the account values are read from the "APP_DATA_KEY"
 * preferences that the login screens write.
 */
public class ApplicationEx extends Application {

    /**
     * Set in onCreate and never cleared; being static, it is reachable from code that has no
     * Context.
     */
    private static ApplicationEx instance;

    // 定位信息
    public static String myAdress;
    /**
     * Other classes read and write these directly. Until a location is stored, lat and lng stay
     * 0.0 and myAdress and adCode stay null.
     */
    public static double lat;
    public static double lng;
    public static String adCode;

    private int currentIndex;// 首页当前选中的tab
    private int selectScenes;// 当前选中的场景
    private String selectScenesDataCode;
    private boolean productUser;
    private List<UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean> serviceList = new ArrayList<>();
    private int nfcPermission;
    /**
     * Boxed, so null means nothing has been set yet, as distinct from any number.
     */
    private Integer walletType;
    private Integer walletStatus;
    private int wxType;// 微信回调类型
    private int bleThermostatFunction;
    private int currentLoggerIndex;
    private int currentLoggerDataIndex;
    private boolean hasShowTip;
    public boolean hasShowAdv;
    private int infoId;
    private int dialogInfoId;
    private long newInfoId;
    private long newDialogInfoId;

    public static ApplicationEx getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The signature check runs right after the instance is stored and before any SDK is
        // touched.
        AppSignatureGuard.verifyOrExit(this);
        // 用户同意隐私政策后才初始化第三方SDK
        if (Policy.getInstance().hasShowRule(this)) {
            // When the check is false, no SDK is set up at start, and initAfterPrivacyAgree has to
            // be called later for them to run.
            initAfterPrivacyAgree();
        }
    }

    /**
     * 同意隐私政策后初始化第三方SDK
     */
    public void initAfterPrivacyAgree() {
        // Records consent with the Baidu location client; this happens only on the consented path.
        LocationClient.setAgreePrivacy(true);
        // uni小程序：启动小程序运行环境，注册小程序回调 App 的原生模块
        DCUniMPSDK.getInstance().initialize(this, new DCSDKInitConfig.Builder().setCapsule(true).build(), null);
        // A failed registration is printed and then ignored, so start-up goes on, but the
        // mini-program runtime has no "CoolModule" to call.
        try {
            UniSDKEngine.registerUniModule("CoolModule", UniModule.class);
        } catch (UniException e) {
            e.printStackTrace();
        }
    }

    /**
     * All the instance account getters share this private file; the static getUserId opens the
     * same "APP_DATA_KEY" file through the Context it is given.
     */
    private SharedPreferences userPreferences() {
        return getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
    }

    /**
     * Static, so it works through any Context without the singleton. Like the other account
     * getters, it returns "" when nothing has been saved.
     */
    public static String getUserId(Context context) {
        return context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("userid", "");
    }

    /**
     * Each call reads the preference anew, so a value saved at login is seen by the next call with
     * no refresh.
     */
    public String getUserName() {
        return userPreferences().getString("username", "");
    }

    public String getPassword() {
        return userPreferences().getString("password", "");
    }

    public String getEmail() {
        return userPreferences().getString("email", "");
    }

    /**
     * "true"/"false" as stored by the push switch; "" when never set.
     */
    public String getRecvMsg() {
        return userPreferences().getString("recvMsg", "");
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getSelectScenes() {
        return selectScenes;
    }

    public void setSelectScenes(int selectScenes) {
        this.selectScenes = selectScenes;
    }

    public String getSelectScenesDataCode() {
        return selectScenesDataCode;
    }

    public void setSelectScenesDataCode(String selectScenesDataCode) {
        this.selectScenesDataCode = selectScenesDataCode;
    }

    public boolean isProductUser() {
        return productUser;
    }

    public void setProductUser(boolean productUser) {
        this.productUser = productUser;
    }

    public void setServiceList(List<UserInfoResponse.DataBean.PremiumStateBean.ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setNfcPermission(int nfcPermission) {
        this.nfcPermission = nfcPermission;
    }

    public Integer getWalletType() {
        return walletType;
    }

    public void setWalletType(Integer walletType) {
        this.walletType = walletType;
    }

    public Integer getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(Integer walletStatus) {
        this.walletStatus = walletStatus;
    }

    public int getWxType() {
        return wxType;
    }

    public void setWxType(int wxType) {
        this.wxType = wxType;
    }

    public int getBleThermostatFunction() {
        return bleThermostatFunction;
    }

    public void setBleThermostatFunction(int bleThermostatFunction) {
        this.bleThermostatFunction = bleThermostatFunction;
    }

    public int getCurrentLoggerIndex() {
        return currentLoggerIndex;
    }

    public void setCurrentLoggerIndex(int currentLoggerIndex) {
        this.currentLoggerIndex = currentLoggerIndex;
    }

    public void setCurrentLoggerDataIndex(int currentLoggerDataIndex) {
        this.currentLoggerDataIndex = currentLoggerDataIndex;
    }

    public boolean isHasShowTip() {
        return hasShowTip;
    }

    public void setHasShowTip(boolean hasShowTip) {
        this.hasShowTip = hasShowTip;
    }

    public void setHasShowAdv(boolean hasShowAdv) {
        this.hasShowAdv = hasShowAdv;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getDialogInfoId() {
        return dialogInfoId;
    }

    public void setDialogInfoId(int dialogInfoId) {
        this.dialogInfoId = dialogInfoId;
    }

    /**
     * The long ids and the int infoId and dialogInfoId are separate fields; setting one pair never
     * changes the other.
     */
    public long getNewInfoId() {
        return newInfoId;
    }

    public void setNewInfoId(long newInfoId) {
        this.newInfoId = newInfoId;
    }

    public long getNewDialogInfoId() {
        return newDialogInfoId;
    }

    public void setNewDialogInfoId(long newDialogInfoId) {
        this.newDialogInfoId = newDialogInfoId;
    }
}
