// Stand-in for the vendor SDK's request callback (the SDK is served by no registry).
package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one request. The answer is parsed with Gson into the type argument of the
 * anonymous subclass, e.g. new BaseCallback&lt;ResultBean&gt;() {...}. All methods run on the main thread.
 */
public abstract class BaseCallback<T> {
    public final Type mType;

    protected BaseCallback() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        mType = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
