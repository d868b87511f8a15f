/* Stand-in for the OkGo 3 library (com.lzy.okgo.request.base.Request): a request being built
 * (params, headers, tag) and run with execute(callback) through OkGo's okhttp3 client. A param or
 * header with a null value is dropped; a later value for the same key replaces the earlier one.
 * Only the members the app calls. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    /** Values are String or File. */
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private AbsCallback<T> callback;
    private boolean done;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, char value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (file != null) {
            params.put(key, file);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the okhttp request from the url, params, headers and tag. */
    protected abstract okhttp3.Request buildRequest(Headers headers, Object tag);

    public void execute(AbsCallback<T> callback) {
        OkGo.getInstance().runOnMain(() -> start(callback));
    }

    private void start(AbsCallback<T> callback) {
        this.callback = callback;
        OkGo okGo = OkGo.getInstance();
        okGo.track(this);
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = buildRequest(Headers.of(headers), tag);
        } catch (RuntimeException e) {
            okGo.post(() -> deliver(null, e, null));
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                okGo.post(() -> deliver(null, e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                T body = null;
                Throwable error = null;
                try {
                    if (!raw.isSuccessful()) {
                        error = new IOException("服务器错误(" + raw.code() + ")");
                    } else {
                        body = callback.convertResponse(raw);
                    }
                } catch (Throwable t) {
                    error = t;
                } finally {
                    raw.close();
                }
                T result = body;
                Throwable failure = error;
                okGo.post(() -> deliver(result, failure, raw));
            }
        });
    }

    /** Main thread: the outcome, unless the call was cancelled or already answered. */
    private void deliver(T body, Throwable error, okhttp3.Response raw) {
        if (done) {
            return;
        }
        done = true;
        OkGo.getInstance().untrack(this);
        if (error == null) {
            callback.onSuccess(Response.success(body, raw));
        } else {
            callback.onError(Response.error(error, raw));
        }
        callback.onFinish();
    }

    /**
     * Main thread: the callback gets onFinish only, and the call's outcome is dropped when it comes.
     * The okhttp call itself runs to its end: okhttp 3.14 retries forever on a pooled connection
     * that a cancel closed before its first exchange, so the next call to the host would hang.
     */
    public void cancel() {
        if (!done) {
            done = true;
            OkGo.getInstance().untrack(this);
            callback.onFinish();
        }
    }
}
