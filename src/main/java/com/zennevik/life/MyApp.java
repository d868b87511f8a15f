package com.zennevik.life;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up WeChat, OkGo and the logger once at start.
 */
public class MyApp extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static MyApp instance;

    public static IWXAPI mWXapi;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Logger.addLogAdapter(new AndroidLogAdapter());

        mWXapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWXapi.registerApp(WX_APP_ID);

        OkGo.getInstance().init(this).setOkHttpClient(buildClient());
    }

    /**
     * When the JVM system property shop.server is set (e.g. http://127.0.0.1:8080), every request
     * goes to that server instead, same path and query. Read per request, so it may be set late.
     */
    private static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String server = System.getProperty("shop.server");
                    if (server == null || server.isEmpty()) {
                        return chain.proceed(request);
                    }
                    HttpUrl target = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
    }
}
