/* Stand-in for the OkGo 3 library (com.lzy.okgo.callback.AbsCallback): the request callback.
 * Order: onStart (main thread, before the call is made, so headers can still be added), then
 * convertResponse (background thread, for a 2xx answer), then onSuccess or onError, then onFinish
 * (main thread). A call cancelled by tag gets only onFinish. Only the members the app calls. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the HTTP answer into the body; anything thrown goes to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
