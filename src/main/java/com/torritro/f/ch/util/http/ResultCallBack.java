package com.torritro.f.ch.util.http;

/**
 * 接口请求结果回调
 *
 * @param <T> 返回数据的类型
 */
public interface ResultCallBack<T> {

    /**
     * @param success 是否成功
     * @param data    返回的数据
     * @param msg     结果说明
     * @param code    结果码，没有时为 -1
     */
    void result(boolean success, T data, String msg, int code);
}
