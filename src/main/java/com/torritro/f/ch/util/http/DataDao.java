package com.torritro.f.ch.util.http;

import com.torritro.f.ch.bean.DeviceBean;

/**
 * 老平台的数据接口
 */
public interface DataDao {

    /**
     * 保存设备安装信息
     *
     * @param removeAll 是否先删除原有的安装图片
     */
    void setDeviceInstallInfo(DeviceBean bean, boolean removeAll, ResultCallBack<String> resultCallBack);

    /**
     * 是否需要消息 id
     */
    boolean needChannelId();
}
