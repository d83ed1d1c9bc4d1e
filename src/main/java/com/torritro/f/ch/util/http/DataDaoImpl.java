/*
 * Sends a device's install details and images to the server as one multipart post through
 * RestClient, using the session id stored in the app's private preferences, and reports the
 * outcome to a ResultCallBack. The response map is checked first for an expired session, which
 * opens the login screen. Otherwise the success flag and result tag are passed to the caller. The
 * same preferences also decide whether a message channel id is needed.
 */
package com.torritro.f.ch.util.http;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torritro.f.ch.base.handler.HttpCallback;
import com.torritro.f.ch.base.handler.HttpJsonHandler;
import com.torritro.f.ch.base.handler.MapHandler;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.iot.main.LoginActivityNew;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class DataDaoImpl implements DataDao {
    private static final String TAG = DataDaoImpl.class.getSimpleName();

    /**
     * Both request fields are overwritten on every setDeviceInstallInfo call, so they hold only
     * the most recent request's values.
     */
    private String restURL;
    private Map<String,String> commitParams;
    private Context context;
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private Gson gson = new GsonBuilder()
            .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
            .setDateFormat(DEFAULT_SHOWN_DATETIME_PATTERN).create();
    private String sessName = "JSESSIONID";
    public DataDaoImpl(Context context) {
        this.context = context;
        // This private preferences file is read for the session cookie under "JSESSIONID" and for
        // the "recvMsg" flag.
        sp = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        this.edit = sp.edit();
    }
    @Override
    public void setDeviceInstallInfo(final DeviceBean bean, boolean removeAll, final ResultCallBack<String> resultCallBack) {
        restURL = "/apiDeviceAction.do?method=saveInstall";
        commitParams = new HashMap<>();
        commitParams.put("removeAll",String.valueOf(removeAll));
        commitParams.put("device.guid",bean.getGuid());
        commitParams.put("device.name",bean.getName());
        // The sub-uid is always sent as "0", whatever the bean holds.
        commitParams.put("device.subuid","0");
        commitParams.put("device.installAddress",bean.getInstallAddress());
        commitParams.put("device.customerName",bean.getCustomerName());
        commitParams.put("device.customerTel",bean.getCustomerTel());
        commitParams.put("device.custUrgenTel",bean.getCustUrgenTel());
        commitParams.put("device.serviceTel",bean.getServiceTel());
        // When no session is saved this is "", and RestClient then removes any Cookie header
        // instead of sending an empty one.
        String cookie = sp.getString(sessName, "");
        RestClient.post(bean.getInstallImages(),restURL, commitParams, cookie, new HttpJsonHandler(context, new HttpCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // On an expired session LoginActivityNew has already been started, and resultCallBack
                // is not called at all.
                if (!checkSuccess(map)) {
                    return;
                }
                boolean isOk = Boolean.parseBoolean(map.get("success"));
                String tag = map.get("result");
                // A result of "outsize" with outsizeindex "2" yields the tag "outsize2". Other
                // results pass through unchanged.
                if(tag.equals("outsize")){
                    tag = map.get("result")+ map.get("outsizeindex");
                }
                if(isOk) {
                    // The last argument is -1 on every path through this method.
                    resultCallBack.result(true, null, tag,-1);
                }else {
                    resultCallBack.result(false, null, tag,-1);
                }
            }

            @Override
            public void onFailure() {
                // A transport failure reports a null tag, which lets callers tell it apart from a
                // server-side rejection.
                resultCallBack.result(false,null,null,-1);
            }

            @Override
            public void onFinish() {

            }
        }, new MapHandler()));

    }

    /**
     * 处理登陆 session 失效的情况，引导登陆
     *
     * @param userMap
     * @return true 成功，false 失败
     */
    private boolean checkSuccess(Map<String, String> userMap) {
        // Only the exact pair success "false" and result "login" counts as an expired session.
        // Success "false" with result "outsize" returns true and is reported as an ordinary
        // failure.
        if("false".equals(userMap.get("success")) && "login".equals(userMap.get("result"))){
            Intent intent = new Intent(context, LoginActivityNew.class);
            // CLEAR_TOP reuses an existing login activity in the task and finishes the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 是否需要消息 id
     */
    public boolean needChannelId() {
        // The default is "", so a missing key counts as needing the id. Only a stored "false"
        // turns it off.
        return !"false".equals(sp.getString("recvMsg", ""));
    }
}
