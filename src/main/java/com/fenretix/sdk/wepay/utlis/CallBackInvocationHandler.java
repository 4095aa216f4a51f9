package com.fenretix.sdk.wepay.utlis;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenretix.sdk.wepay.constant.ConfigConstants;
import com.fenretix.sdk.wepay.net.bean.AuthTypeName;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.net.StringUtils3;

/**
 * Proxy handler that logs each callback in debug builds and then forwards the call unchanged to
 * the wrapped callback object.
 */
public class CallBackInvocationHandler<T> implements InvocationHandler {
    public final T callback;
    public Context context;
    public CallBackInvocationHandler(Context context,T callback) {
        this.callback = callback;
        this.context=context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        StringBuilder strcb = new StringBuilder();
        // args is null for methods that take no arguments, and this loop would then throw. The
        // first non-empty argument must be an AuthTypeName constant name, otherwise valueOf throws
        // IllegalArgumentException. Later arguments are appended comma-separated.
        for (Object arg : args) {
            if (arg != null && !TextUtils.isEmpty(arg.toString())) {
                strcb.append(strcb.toString().length() == 0 ? AuthTypeName.valueOf(arg.toString()).getCode() : (StringUtils3.newBuilder(",").append(arg.toString()).toString()));
            }

        }
        if (ConfigConstants.isDebug)
            Toast.makeText(context, StringUtils3.newBuilder("执行回调:").append(strcb.toString()).toString(), Toast.LENGTH_LONG).show();
        if (ConfigConstants.isDebug)
            DebugLogUtils.i(StringUtils3.newBuilder("执行回调:").append(strcb.toString()).toString());
        // Exceptions thrown by the callback come back wrapped in InvocationTargetException.
        return method.invoke(callback, args);
    }
}
