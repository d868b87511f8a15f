package com.zennevik.life.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.event.LoginInvalidEvent;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Callback for the shop server. Used as an anonymous subclass, whose type argument is the type
 * the body is parsed into. Every request carries the stored token. A body whose code is not 1
 * becomes an error whose message is the server's msg; code 401 (login invalid) also clears the
 * stored user and token and posts LoginInvalidEvent.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_LOGIN_INVALID = 401;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("token", SPHelper.getStringSF("token", ""));
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        T data;
        try {
            data = body == null ? null : new Gson().<T>fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
        if (!(data instanceof BaseResp)) {
            throw new IllegalStateException("服务器返回数据有误");
        }
        BaseResp resp = (BaseResp) data;
        if (resp.code == CODE_LOGIN_INVALID) {
            SPHelper.saveUserInfo(null);
            SPHelper.setStringSF("token", "");
            EventBus.getDefault().post(new LoginInvalidEvent());
        }
        if (resp.code != CODE_SUCCESS) {
            throw new IllegalStateException(resp.msg);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        ToastUtils.showToast(response.getException().getMessage());
    }
}
