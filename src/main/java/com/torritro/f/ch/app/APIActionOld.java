/*
 * Wraps each server endpoint in a static helper that builds the request URL and hands it, with the
 * caller's BaseCallback, to the OkHttpHelper passed in. Every URL is AppEnvironment.baseUrl() plus
 * an ACTION_*_URL path plus "method=" and a METHOD_* name, so one method string such as getList
 * reaches different handlers depending on the path it is paired with. Most helpers first read the
 * stored session value from the APP_DATA_KEY preferences and write it into the caller's map as
 * "token"; three send it as a JSESSIONID header instead, and five send no session at all. Some
 * helpers check for required keys and, when one is absent, only log and send nothing. The helpers
 * return nothing, so any result reaches the caller only through the callback.
 */
package com.torritro.f.ch.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state: every member is a static constant or a static request builder. Because
 * each helper receives the OkHttpHelper to use, the caller controls which client sends the
 * request, while this class fixes only the URL, the HTTP verb and where the session value goes.
 */
public class APIActionOld {
    /**
     * Log tag for the "params missed!" messages written when a required key is absent, and for the
     * URL that deleteAccount logs before sending.
     */
    private static final String TAG = "APIActionOld";

    /**
     * Each METHOD_* value becomes the "method" query parameter and only identifies an operation
     * together with an action path. For example, this one combined with ACTION_RECHARGE_EN_URL
     * gives "/apiAbroadPayOrderAction.do?method=createPaypalOrder" after the base URL.
     */
    public static final String METHOD_RECHARGE_EN_PAYPAL = "createPaypalOrder";
    public static final String METHOD_GET_LIST_FOR_TIPS = "getListForTips";
    public static final String METHOD_GET_REMAINDER_NUMBER = "getRemainderNumber";
    /**
     * Same string as METHOD_DEVICE_GETLIST and METHOD_DEVICE_PARAM_GETLIST; getProjectList pairs
     * it with ACTION_PROJECT_URL, and only that path makes the request a project query.
     */
    public static final String METHOD_PROJECT_GETLIST = "getList";
    public static final String METHOD_GET_ADV = "getAdvertiseInfo";
    public static final String METHOD_POST_ADD_PRIZE_ADDRESS = "addPrizeAddress";
    public static final String METHOD_POST_UPDATE_PRIZE_ADDRESS = "updatePrizeAddress";
    public static final String METHOD_GET_PRIZE_ADDRESS = "getPrizeAddress";
    public static final String METHOD_GET_LOTTERY_COUNT_LIST = "getUserLotteryCount";
    public static final String METHOD_GET_TOP_LOTTERY_LIST = "getTopLotteryList";
    public static final String METHOD_GET_MY_LOTTERY_LIST = "getMyLotteryList";
    public static final String METHOD_GET_LOTTERY = "getLottery";
    public static final String METHOD_GET_PRIZE_STATUS = "getPrizeStatus";
    public static final String METHOD_GET_ORDER_LIST = "getPayOrderList";
    public static final String METHOD_SERVICE_GETFEELIST = "getServiceFeeList";
    public static final String METHOD_SERVICE_GETFEELIST_NEW = "getServiceFeeListNew";
    public static final String METHOD_SERVICE_MORE_YEAR_DISCOUNT = "getMoreYearDiscount";
    public static final String METHOD_RECHARGE_CH_MORE = "createMoreOrder";
    public static final String METHOD_RECHARGE_CH_SYSTEM_SERVICE = "createSystemServiceOrder";
    public static final String METHOD_THIRD_PARTY_ORDER = "createThirdPartyOrder";
    public static final String METHOD_RECHARGE_EN = "createOrder";
    public static final String METHOD_GET_THREE_INVOICE = "getThreeInvoice";
    public static final String METHOD_APPLY_INVOICE = "applyInvoice";
    /**
     * Every action path ends in "?", so the helpers can append "method=" directly and it becomes
     * the first query parameter. A path without the trailing "?" would run the method name into
     * the path itself.
     */
    public static final String ACTION_SERVICE_URL = "/apiDeviceServiceFeeAction.do?";
    public static final String ACTION_RECHARGE_CH_URL = "/apiWechatPayOrderAction.do?";
    public static final String ACTION_RECHARGE_EN_URL = "/apiAbroadPayOrderAction.do?";
    public static final String ACTION_HISTORY_ORDER_URL = "/apiPayOrderHistoryAction.do?";
    public static final String ACTION_INFORMATION_URL = "/apiInformationAction.do?";
    public static final String ACTION_INVOICE_URL = "/apiInvoiceAction.do?";
    public static final String ACTION_USER_LOGIN_URL = "/apiLoginAction.do?";
    public static final String ACTION_PROJECT_URL = "/apiProjectAction.do?";
    public static final String ACTION_DEVICE_URL = "/apiDeviceAction.do?";
    public static final String ACTION_ALARM_URL = "/apiAlarmAction.do?";
    public static final String ACTION_DEVICE_DATA_URL = "/apiDeviceDataAction.do?";
    public static final String ACTION_USER_URL = "/apiUserAction.do?";
    public static final String ACTION_DEVICE_GUID_URL = "/apiDeviceGuidAction.do?";
    public static final String ACTION_DEVICE_PARAM_URL = "/apiDeviceParamAction.do?";
    public static final String ACTION_DEVICE_CONFIG_URL = "/apiDeviceCfgAction.do?";
    public static final String ACTION_DEVICE_PRIZE_URL = "/apiDevicePrizeAction.do?";
    public static final String ACTION_DEVICE_PRIZE_ADDRESS_URL = "/apiDevicePrizeAddressAction.do?";
    public static final String ACTION_DEVICE_PRIZE_RECORD_URL = "/apiDevicePrizeRecordAction.do?";
    public static final String ACTION_ALARM_PUSH_CONFIG_URL = "/apiAlarmPushConfigAction.do?";
    public static final String ACTION_ABOUT_URL = "/apiAboutAction.do?";
    public static final String ACTION_GET_ADV_LIST = "/apiAdvertiseAction.do?";
    public static final String ACTION_GET_ALARM_TYPE_LIST = "/apiAlarmClassifyAction.do?";
    public static final String ACTION_SMS_URL = "/apiSmsAction.do?";
    /**
     * Used only with ACTION_ABOUT_URL by getAppVersion; "save" below is likewise only used with
     * ACTION_ALARM_PUSH_CONFIG_URL.
     */
    public static final String METHOD_ABOUT_GET_APP_VERSION = "getAppVersion";
    public static final String METHOD_PUSH_CONFIG_GET = "getPushConfigInfo";
    public static final String METHOD_PUSH_CONFIG_SAVE = "save";
    public static final String METHOD_INFORMATION_GET_INFO = "getInfo";
    public static final String METHOD_DEVICE_CHECK = "isGuidExist";
    public static final String METHOD_DEVICE_GET_GUID = "getGuidByHardid";
    public static final String METHOD_DEVICE_PARAM_BY_TYPE = "getDeviceTypeParamList";
    public static final String METHOD_DEVICE_COLDSTORAGE_PARAM = "getColdStorageParam";
    public static final String METHOD_DEVICE_COLDSTORAGE_PARAM_EN = "getENColdStorageParam";
    public static final String METHOD_DEVICE_COLDSTORAGE_TH_PARAM_EN = "getENTHColdStorageParam";
    public static final String METHOD_DEVICE_GROUP_PARAM = "getDeviceTypeGroupParamList";
    public static final String METHOD_DEVICE_GET_TRACK_DATA = "getList4Track";
    public static final String METHOD_DEVICE_GET_CHART_DATA = "getListForChart";
    public static final String METHOD_USER_REGISTER_NEW = "registerNew";
    public static final String METHOD_USER_LOGIN = "login";
    /**
     * Used twice: by getDeviceList under ACTION_DEVICE_URL and by getDeviceDataList under
     * ACTION_DEVICE_DATA_URL, giving two different endpoints from the same string. Editing this
     * value changes both requests at once.
     */
    public static final String METHOD_DEVICE_GETLIST = "getList";
    /**
     * METHOD_DEVICE_GET and METHOD_USER_GET hold the same string; getDevice and userActionGet
     * reach different handlers only through their action paths.
     */
    public static final String METHOD_DEVICE_GET = "get";
    public static final String METHOD_USER_GET = "get";
    public static final String METHOD_DEVICE_ADD_RECORDER = "addRecorder";
    public static final String METHOD_USER_GET_WALLET = "getMyWallet";
    public static final String METHOD_DEVICE_PARAM_GETLIST = "getList";
    public static final String METHOD_USER_GET_ALL_SUBUSERS = "getAllSubusers";
    public static final String METHOD_USER_CHECK_SESSION = "checkSession";
    public static final String METHOD_DEVICE_ADD = "add";
    public static final String METHOD_USER_SENDCODE = "sendCode";
    public static final String METHOD_DEVICE_ADD_RECORDER_DATA = "addRecorderData";
    public static final String METHOD_USER_UPDATE_PASSWORD = "updatePasswword";
    public static final String METHOD_USER_LOGOUT = "logout";
    public static final String METHOD_USER_FIND_PASSWORD = "newPassword";
    public static final String METHOD_DEVICE_UPDATE = "update";
    public static final String METHOD_DEVICE_SET_TIMEZONE = "saveTimeZone";
    public static final String METHOD_USER_SET_TEMP_UNIT = "setTempUnit";
    public static final String METHOD_DEVICE_SET_PARAM = "setParam";
    /**
     * The value is updateUser; setTimezone posts it to ACTION_USER_URL and requires a timezonecity
     * key in the params.
     */
    public static final String METHOD_USER_SET_TIMEZONE = "updateUser";
    /**
     * Paired with ACTION_DEVICE_URL by deleteDevice, and with ACTION_USER_URL by deleteAccount, so
     * the same "delete" string addresses both a device handler and a user handler.
     */
    public static final String METHOD_DEVICE_DELETE = "delete";
    public static final String METHOD_USER_DELETE_USER = "deleteUser";
    public static final String METHOD_USER_ADD_USER = "addUser";
    public static final String METHOD_USER_ASSIGN_DEVICE = "distributionDevice";
    public static final String METHOD_USER_TO_NEW_PLATFORM_LOGIN = "toNewPlat";
    public static final String METHOD_DEVICE_CHECK_REGION = "checkRegion";
    public static final String METHOD_DEAL_ALARM = "dealAlarm";
    public static final String sessName = "JSESSIONID";

    public static final String METHOD_DEVICE_METHOD_DELETE = "delete";


    /**
     * Adds no session value and checks no keys: params, null included, go to OkHttpHelper.post
     * unchanged, using the overload that takes no header map. Built URL for a base B: B +
     * "/apiLoginAction.do?method=login".
     */
    public static void userActionLogin(OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        okHttpHelper.post(AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_LOGIN, params, callback);
    }

    /**
     * 注册
     */
    public static void userActionRegister(OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        // containsKey tests only that each key is present, not that its value is non-null or
        // non-empty. If any of the three keys is absent, nothing is sent and this method does not
        // call the callback; for example a map holding username and password but no authcode only
        // produces the log line, so a caller waiting on the callback gets no answer.
        if (params != null && params.containsKey("username") && params.containsKey("authcode")
                && params.containsKey("password")) {
            // Registration is posted to the login action path, not the user action path, with the
            // registerNew method.
            okHttpHelper.post(AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_REGISTER_NEW, params, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * 发送手机验证码
     */
    public static void userActionSendCode(OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        // Only username is required; the code request is sent as a GET to the login action path
        // with no session value added.
        if (params != null && params.containsKey("username")) {
            okHttpHelper.get(AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_SENDCODE, params,
                    callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * 找回密码
     */
    public static void userActionFindPassword(OkHttpHelper okHttpHelper, Map<String, String> params,
                                              BaseCallback<String> callback) {
        // Needs username, authcode and newpassword; unlike registration, it is posted to the user
        // action path with the newPassword method.
        if (params != null && params.containsKey("username") && params.containsKey("authcode")
                && params.containsKey("newpassword")) {
            okHttpHelper.post(AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_FIND_PASSWORD, params, callback);

        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * 用户登出
     */
    public static void userActionLogOut(OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        // Logout is a GET on the login action path and, like login, adds no token, so the server
        // receives only what the caller put in params.
        if (params != null && params.containsKey("username")) {
            okHttpHelper.get(AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_LOGOUT, params,
                    callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * 修改密码
     */
    public static void userActionUpdatePassword(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                                BaseCallback<String> callback) {
        // The token is added only after the key check passes, so a map that fails the check is
        // left unmodified.
        if (params != null && params.containsKey("username") && params.containsKey("password")
                && params.containsKey("newpassword")) {
            // Paired with ACTION_USER_URL this yields B +
            // "/apiUserAction.do?method=updatePasswword", using the constant's value exactly as it
            // is spelled.
            String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_UPDATE_PASSWORD;
            // The session value is read from the app-private APP_DATA_KEY preference file under
            // the key JSESSIONID; when nothing has been stored, the default empty string is used
            // and the request is still sent.
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            // This writes into the caller's own map: put replaces any "token" already present, and
            // the entry stays after the call, so a map reused for a later request still carries
            // it. The same applies to every helper below that puts a token into params.
            params.put("token", pref.getString("JSESSIONID", ""));
            // The header map is empty, so this request carries the session only as the token
            // parameter; the same empty-header pattern repeats in most helpers below.
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * 获取用户信息
     */
    public static void userActionGet(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        // Requires only username; the user record is fetched with a GET using METHOD_USER_GET on
        // the user action path.
        if (params != null && params.containsKey("username")) {
            String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_GET;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Has no null or key check, so a null params map throws NullPointerException at the put below
     * before any request is made. Built URL for a base B: B +
     * "/apiDeviceAction.do?method=getList".
     */
    public static void getDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_GETLIST, params, headers, callback);
    }

    /**
     * No required keys are checked here; whatever device identifiers the server needs must already
     * be in params when this is called.
     */
    public static void getDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                 BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_GET;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));

        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Fetches sub-users with a GET on the user action path; params must be non-null because the
     * token is put into it unconditionally.
     */
    public static void getAllSubusers(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_GET_ALL_SUBUSERS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));

        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends the checkRegion method on the device action path; no keys are checked beyond the token
     * being written into params.
     */
    public static void checkDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                   BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_CHECK_REGION;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));

        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Requires guid and posts isGuidExist to the device GUID action path, the only helper here
     * that uses ACTION_DEVICE_GUID_URL.
     */
    public static void checkGuid(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                 BaseCallback<String> callback) {
        if (params != null && params.containsKey("guid")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_GUID_URL + "method=" + METHOD_DEVICE_CHECK;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Requires both hardid and type; it posts to the general device action path, not the GUID path
     * used by checkGuid, with the getGuidByHardid method.
     */
    public static void getGuidByHardId(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        if (params != null && params.containsKey("hardid") && params.containsKey("type")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_GET_GUID;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Requires only deviceType and, unlike its neighbours, never reads the preferences or adds a
     * token; the context argument is not used, and the header map stays empty, so the request
     * carries no session value.
     */
    public static void getDeviceParamListByType(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                                BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_PARAM_BY_TYPE;
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * All three of deviceGuid, deviceSubuid and deviceType must be present; the list is fetched
     * with getList on the device parameter action path.
     */
    public static void getDeviceParamList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceGuid") && params.containsKey("deviceSubuid")
                && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_PARAM_GETLIST;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Same three required keys as getDeviceParamList, but the getColdStorageParam method, sent as
     * a GET with the token in params.
     */
    public static void getColdStorageDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                            BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceGuid") && params.containsKey("deviceSubuid")
                && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_COLDSTORAGE_PARAM;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Identical to getColdStorageDetail except for the getENColdStorageParam method name.
     */
    public static void getEnColdStorageDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                              BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceGuid") && params.containsKey("deviceSubuid")
                && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_COLDSTORAGE_PARAM_EN;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Same key check as the other cold storage helpers, but the session handling differs: see the
     * header step below.
     */
    public static void getEnTHColdStorageDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                                BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceGuid") && params.containsKey("deviceSubuid")
                && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_COLDSTORAGE_TH_PARAM_EN;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            // Here the session value goes into a JSESSIONID header rather than a token parameter,
            // so the caller's map is not modified. setDeviceTimezone and toNewPlat follow the same
            // pattern; changing one of these to use params would change what the server receives.
            String token = pref.getString("JSESSIONID", "");
            Map<String, String> headers = new HashMap<>();
            headers.put("JSESSIONID", token);
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Requires only deviceType; fetches grouped parameter lists with getDeviceTypeGroupParamList
     * on the device parameter action path.
     */
    public static void getGroupParam(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PARAM_URL + "method=" + METHOD_DEVICE_GROUP_PARAM;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * No keys are checked; sends getListForTips on the device action path as a GET with the token
     * in params.
     */
    public static void getListForTips(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_GET_LIST_FOR_TIPS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Chart data comes from the device data action path, not the device path; params must be
     * non-null for the token put.
     */
    public static void getChartDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_DATA_URL + "method=" + METHOD_DEVICE_GET_CHART_DATA;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends getList4Track on the device data action path; any range or device selection must
     * already be in params.
     */
    public static void getTrackList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_DATA_URL + "method=" + METHOD_DEVICE_GET_TRACK_DATA;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Reuses METHOD_DEVICE_GETLIST but under the device data path, producing B +
     * "/apiDeviceDataAction.do?method=getList", a different endpoint from getDeviceList despite
     * the same method string.
     */
    public static void getDeviceDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                         BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_DATA_URL + "method=" + METHOD_DEVICE_GETLIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sent as a POST although it only reads the wallet; no keys are checked before the token is
     * added.
     */
    public static void getMyWallet(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                   BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_GET_WALLET;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Only device.name is required; the recorder device is created by posting addRecorder to the
     * device action path.
     */
    public static void addRecordDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        if (params != null && params.containsKey("device.name")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_ADD_RECORDER;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Uploads a file instead of sending a caller map. The filePath argument is used only as the
     * device.hardid query value, while the uploaded content comes from file. For a filePath "X"
     * and base B the URL is B + "/apiDeviceDataAction.do?method=addRecorderData&device.hardid=X",
     * before the token is appended.
     */
    public static void addRecordData(Context context, OkHttpHelper okHttpHelper, String filePath, File file, BaseCallback<String> callback) {
        // filePath is concatenated into the query as is, so it must already be in the form the
        // server expects as a query value.
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_DATA_URL + "method=" + METHOD_DEVICE_ADD_RECORDER_DATA + "&device.hardid=" + filePath;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        // This local map exists only to hold the token and is read back once below; it is never
        // sent as a parameter map itself.
        Map<String, String> params = new HashMap<>();
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        // The file is passed with the name "records", using the overload that takes a file instead
        // of a parameter map, so the "token" parameter is appended to the query instead.
        okHttpHelper.post(url + "&token=" + params.get("token"), "records", file, headers, callback);
    }

    /**
     * Requires timezonecity and posts METHOD_USER_SET_TIMEZONE, whose value is updateUser, to the
     * user action path.
     */
    public static void setTimezone(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                   BaseCallback<String> callback) {
        if (params != null && params.containsKey("timezonecity")) {
            String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_SET_TIMEZONE;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * params is never dereferenced here, so it is passed to post as received, null included; the
     * session travels only in the JSESSIONID header.
     */
    public static void setDeviceTimezone(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                         BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_SET_TIMEZONE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        String token = pref.getString("JSESSIONID", "");
        Map<String, String> headers = new HashMap<>();
        headers.put("JSESSIONID", token);
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * The temperature unit is sent as a GET, and only the user.temperatureUnit key is required.
     */
    public static void setTempUnit(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                   BaseCallback<String> callback) {
        if (params != null && params.containsKey("user.temperatureUnit")) {
            String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_SET_TEMP_UNIT;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * The only helper that uses the device configuration action path; it requires deviceGuid,
     * deviceSubuid and deviceType and sends setParam as a GET.
     */
    public static void setDeviceParam(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        if (params != null && params.containsKey("deviceGuid") && params.containsKey("deviceSubuid")
                && params.containsKey("deviceType")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_CONFIG_URL + "method=" + METHOD_DEVICE_SET_PARAM;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Needs both device.id and device.name; the update is sent as a GET with the update method on
     * the device action path.
     */
    public static void updateDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        if (params != null && params.containsKey("device.id") && params.containsKey("device.name")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_UPDATE;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Requires only device.id; the delete is sent as a GET on the device action path.
     */
    public static void deleteDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        if (params != null && params.containsKey("device.id")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_DELETE;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.get(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Requires device.guid and device.name and posts the add method to the device action path.
     */
    public static void addDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                 BaseCallback<String> callback) {
        if (params != null && params.containsKey("device.guid") && params.containsKey("device.name")) {
            String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_DEVICE_ADD;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Has no key check, so which user is deleted depends entirely on what the caller placed in
     * params; the request is a POST with the token added.
     */
    public static void deleteUser(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                  BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_DELETE_USER;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Takes no Context, so no token is read or added; it requires userId and username and sends a
     * GET with the "delete" method on the user action path.
     */
    public static void deleteAccount(OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        if (params != null && params.containsKey("userId") && params.containsKey("username")) {
            String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_DEVICE_DELETE;
            // Logs only the base URL, action path and method; the parameter values are not
            // included in the log line.
            AppLogger.i(TAG, "url->" + url);
            // Uses the overload without a header map, like userActionLogin and getAdvertiseInfo.
            okHttpHelper.get(url, params, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Posts addUser to the user action path; params must be non-null because the token is put into
     * it.
     */
    public static void addUser(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                               BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_ADD_USER;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * The request method is distributionDevice on the user action path, sent as a POST.
     */
    public static void assignDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_URL + "method=" + METHOD_USER_ASSIGN_DEVICE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Posts dealAlarm to the alarm action path; which alarm is handled must already be in params.
     */
    public static void dealAlarm(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                 BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_ALARM_URL + "method=" + METHOD_DEAL_ALARM;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Reads the push configuration with a GET; setPushConfig below writes it back with a POST to
     * the same action path.
     */
    public static void getPushConfig(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_ALARM_PUSH_CONFIG_URL + "method=" + METHOD_PUSH_CONFIG_GET;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * The method value is just "save", which identifies the operation only together with the push
     * configuration action path.
     */
    public static void setPushConfig(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_ALARM_PUSH_CONFIG_URL + "method=" + METHOD_PUSH_CONFIG_SAVE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Sends getAppVersion on the about action path with the session token added, so params must be
     * non-null.
     */
    public static void getAppVersion(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                     BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_ABOUT_URL + "method=" + METHOD_ABOUT_GET_APP_VERSION;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Takes no Context and adds no session value; params go unchanged to the header-less post
     * overload.
     */
    public static void getAdvertiseInfo(OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        okHttpHelper.post(AppEnvironment.baseUrl() + ACTION_GET_ADV_LIST + "method=" + METHOD_GET_ADV, params, callback);
    }

    /**
     * The method name is written literally as getList here rather than taken from a constant; it
     * is paired with the alarm classify action path.
     */
    public static void getAlarmTypeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_GET_ALARM_TYPE_LIST + "method=getList";
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Also hard-codes method=getList, this time on the alarm action path, so it reaches a
     * different handler from getAlarmTypeList.
     */
    public static void getAlarmList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_ALARM_URL + "method=getList";
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Uses the prize record action path with getUserLotteryCount, sent as a GET.
     */
    public static void getUserLotteryCount(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                           BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_RECORD_URL + "method=" + METHOD_GET_LOTTERY_COUNT_LIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * The request method is getTopLotteryList on the prize record path, even though the helper is
     * named for prize records.
     */
    public static void getPrizeRecordList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_RECORD_URL + "method=" + METHOD_GET_TOP_LOTTERY_LIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Same prize record path as the two helpers above, with the getMyLotteryList method.
     */
    public static void getMyLotteryList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_RECORD_URL + "method=" + METHOD_GET_MY_LOTTERY_LIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Uses the prize action path rather than the prize record path, with the getLottery method.
     */
    public static void getLottery(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                  BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_URL + "method=" + METHOD_GET_LOTTERY;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Also on the prize action path; getPrizeStatus is sent as a GET with the token in params.
     */
    public static void getPrizeStatus(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_URL + "method=" + METHOD_GET_PRIZE_STATUS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Adds a prize address with a POST to the prize address action path; no fields are checked
     * here.
     */
    public static void addPrizeAddress(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_ADDRESS_URL + "method=" + METHOD_POST_ADD_PRIZE_ADDRESS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Same path as addPrizeAddress but with the updatePrizeAddress method; the caller must supply
     * whatever identifies the address.
     */
    public static void updatePrizeAddress(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_ADDRESS_URL + "method=" + METHOD_POST_UPDATE_PRIZE_ADDRESS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Reads the prize address with a GET on the same action path used by the add and update
     * helpers.
     */
    public static void getPrizeAddress(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_PRIZE_ADDRESS_URL + "method=" + METHOD_GET_PRIZE_ADDRESS;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends createOrder on ACTION_RECHARGE_EN_URL as a GET; the order details must already be in
     * params.
     */
    public static void rechargeEN(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                  BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_RECHARGE_EN_URL + "method=" + METHOD_RECHARGE_EN;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Same action path as rechargeEN, differing only in the createPaypalOrder method.
     */
    public static void rechargeENPaypal(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                        BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_RECHARGE_EN_URL + "method=" + METHOD_RECHARGE_EN_PAYPAL;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends createMoreOrder on ACTION_RECHARGE_CH_URL as a GET with the token added.
     */
    public static void rechargeCHMore(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_RECHARGE_CH_URL + "method=" + METHOD_RECHARGE_CH_MORE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Same ACTION_RECHARGE_CH_URL path with the createSystemServiceOrder method.
     */
    public static void rechargeSystemService(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                             BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_RECHARGE_CH_URL + "method=" + METHOD_RECHARGE_CH_SYSTEM_SERVICE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Also on ACTION_RECHARGE_CH_URL, with the createThirdPartyOrder method; all three helpers on
     * this path use GET.
     */
    public static void rechargeThirdParty(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_RECHARGE_CH_URL + "method=" + METHOD_THIRD_PARTY_ORDER;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends getServiceFeeList on the service fee action path.
     */
    public static void getServiceFeeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                         BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_SERVICE_URL + "method=" + METHOD_SERVICE_GETFEELIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Same path as getServiceFeeList; only the method name, getServiceFeeListNew, differs.
     */
    public static void getServiceFeeListNew(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                            BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_SERVICE_URL + "method=" + METHOD_SERVICE_GETFEELIST_NEW;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Order history uses its own action path with the getPayOrderList method.
     */
    public static void getHistoryOrder(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_HISTORY_ORDER_URL + "method=" + METHOD_GET_ORDER_LIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends getInfo on the information action path as a GET with the token in params.
     */
    public static void getInformation(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_INFORMATION_URL + "method=" + METHOD_INFORMATION_GET_INFO;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Sends getRemainderNumber on the device action path; params must be non-null for the token
     * put.
     */
    public static void getRemainderNumber(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                          BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_DEVICE_URL + "method=" + METHOD_GET_REMAINDER_NUMBER;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Pairs METHOD_PROJECT_GETLIST (getList) with the project action path, giving B +
     * "/apiProjectAction.do?method=getList".
     */
    public static void getProjectList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                      BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_PROJECT_URL + "method=" + METHOD_PROJECT_GETLIST;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Reads invoices with getThreeInvoice on the invoice action path; addInvoice below posts to
     * the same path.
     */
    public static void getThreeInvoice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                       BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_INVOICE_URL + "method=" + METHOD_GET_THREE_INVOICE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Applies for an invoice by posting applyInvoice; the invoice fields must already be in
     * params.
     */
    public static void addInvoice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                  BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_INVOICE_URL + "method=" + METHOD_APPLY_INVOICE;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.post(url, params, headers, callback);
    }

    /**
     * Takes no params argument; it builds its own map, so the only parameter sent is the token and
     * no caller map is modified.
     */
    public static void getMoreYearDiscount(Context context, OkHttpHelper okHttpHelper,
                                           BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_SERVICE_URL + "method=" + METHOD_SERVICE_MORE_YEAR_DISCOUNT;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("token", pref.getString("JSESSIONID", ""));
        Map<String, String> headers = new HashMap<>();
        okHttpHelper.get(url, params, headers, callback);
    }

    /**
     * Requires username and posts the checkSession method to the login action path, adding the
     * stored token to params.
     */
    public static void submitChanel(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                    BaseCallback<String> callback) {
        if (params != null && params.containsKey("username")) {
            String url = AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_CHECK_SESSION;
            SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            params.put("token", pref.getString("JSESSIONID", ""));
            Map<String, String> headers = new HashMap<>();
            okHttpHelper.post(url, params, headers, callback);
        } else {
            AppLogger.i(TAG, "params missed!");
        }
    }

    /**
     * Sends toNewPlat on the login action path as a GET, with the session in a JSESSIONID header
     * and params passed through unchanged.
     */
    public static void toNewPlat(Context context, OkHttpHelper okHttpHelper, Map<String, String> params,
                                 BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrl() + ACTION_USER_LOGIN_URL + "method=" + METHOD_USER_TO_NEW_PLATFORM_LOGIN;
        SharedPreferences pref = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        String token = pref.getString("JSESSIONID", "");
        Map<String, String> headers = new HashMap<>();
        headers.put("JSESSIONID", token);
        okHttpHelper.get(url, params, headers, callback);
    }

}
