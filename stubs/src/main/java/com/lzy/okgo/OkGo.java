/* Stand-in for the OkGo 3 library (com.lzy.okgo.OkGo): the entry point. Requests go through
 * okhttp3 (the client set here, a plain OkHttpClient by default); callbacks run on the Android
 * main thread; cancelTag cancels the calls made with that tag. Only the members the app calls. */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final List<Request<?, ?>> running = new ArrayList<>();
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            delivery.post(task);
        }
    }

    public void post(Runnable task) {
        delivery.post(task);
    }

    /** Cancels every running call made with this tag; each one gets onFinish and nothing else. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        runOnMain(() -> {
            List<Request<?, ?>> matching = new ArrayList<>();
            synchronized (running) {
                for (Request<?, ?> r : running) {
                    if (tag.equals(r.getTag())) {
                        matching.add(r);
                    }
                }
            }
            for (Request<?, ?> r : matching) {
                r.cancel();
            }
        });
    }

    public void track(Request<?, ?> request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public void untrack(Request<?, ?> request) {
        synchronized (running) {
            running.remove(request);
        }
    }
}
