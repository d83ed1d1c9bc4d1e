/*
 * A base for request callbacks that captures, at construction, the type argument a subclass passes
 * to BaseCallback and keeps it in mType. Four abstract hooks cover the stages: before the request,
 * on network failure, on success with the typed value, and on an error after a response.
 */
package com.torritro.f.ch.network.okhttp;

import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one OkHttpHelper request. The type argument of the subclass decides how the body is
 * handed to onSuccess: String gives the raw text, any other type is parsed with Gson.
 */
public abstract class BaseCallback<T> {

    /**
     * The type argument of the subclass, read by OkHttpHelper when the response arrives.
     */
    public Type mType;

    /**
     * Reads the generic superclass of the concrete class. An anonymous new BaseCallback<Foo>(){}
     * gives BaseCallback<Foo>, so Foo is returned. A subclass of raw BaseCallback, or a class two
     * levels below a non-generic intermediate class, has a plain Class superclass and throws.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // canonicalize turns the reflected Type into Gson's comparable form. A subclass declared
        // as class X<T> extends BaseCallback<T> yields the type variable T, not a concrete type.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public BaseCallback() {
        // getClass() returns the runtime subclass, so mType is set before any hook can run.
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * 请求之前调用
     */
    public abstract void onRequestBefore();

    /**
     * 请求失败调用（网络问题）
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * 请求成功而且没有错误的时候调用
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * 请求成功但是有错误的时候调用，例如Gson解析错误等
     */
    public abstract void onError(Response response, int errorCode, Exception e);
}
