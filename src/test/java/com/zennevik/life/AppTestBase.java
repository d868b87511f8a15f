package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.SplashActivity;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.RegisterInfo;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import okhttp3.Dispatcher;
import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the shop server stand-in, started on a free port for each
 * test (or the one that -Dshop.server names, when it is given from outside).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final String OUTSIDE_SERVER = System.getProperty("shop.server");
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        Gallery.saved.reset();
        resetStatic("com.zennevik.life.utils.SPHelper", "mSp");
        resetStatic("com.zennevik.life.utils.ToastUtils", "mToast");
        resetStatic(EventBus.class.getName(), "defaultInstance");
        if (OUTSIDE_SERVER == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.server", "http://127.0.0.1:" + server.port());
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("shop.server");
        }
    }

    /** The shop server's address: this test's stand-in, or the one given from outside. */
    protected static String serverUrl() {
        return System.getProperty("shop.server");
    }

    /**
     * Stores a logged-in user as the login screen does (token and user), by the server's own
     * Account/login answer. Tests of the login screen itself go through LoginActivity instead.
     */
    protected static UserInfo loginAs(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/Account/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobile=" + mobile + "&password=123456").getBytes(StandardCharsets.UTF_8));
        BaseTResp<RegisterInfo> resp = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8),
                new TypeToken<BaseTResp<RegisterInfo>>() { }.getType());
        SPHelper.setStringSF("token", resp.data.access_token);
        SPHelper.saveUserInfo(resp.data.user_info);
        return resp.data.user_info;
    }

    /** Starts the app from its launcher as a returning user: Splash → Main. */
    protected static MainActivity startApp() {
        SPHelper.setBooleanSF("frist_open", false);
        SPHelper.setBooleanSF("isAgreeProtocol", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);
        return next(splash, MainActivity.class);
    }

    /** Taps the main tab bar's tab (0 home, 1 category, 2 cart, 3 entertainment, 4 mine). */
    protected static Fragment clickTab(MainActivity main, int index) {
        // the main tab bar, beside fl_content (the category tab has a tabLayout of its own)
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.fl_content).getParent();
        CommonTabLayout tabs = (CommonTabLayout) frame.getChildAt(frame.indexOfChild(main.findViewById(R.id.fl_content)) + 1);
        View tab = tabs.getTitleView(index);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        idleFor(100);
        String[] tags = {"home", "category", "cart", "pick", "mine"};
        return main.getSupportFragmentManager().findFragmentByTag(tags[index]);
    }

    private static void resetStatic(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // a permission request (from the splash's ad check) is no screen of the app
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /** Holds the app's calls to this path back until the returned future completes (at most 15 s). */
    protected static CompletableFuture<Void> holdBack(String path) {
        CompletableFuture<Void> released = new CompletableFuture<>();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                released.completeOnTimeout(null, 15, TimeUnit.SECONDS).join();
            }
            return chain.proceed(chain.request());
        }).build());
        return released;
    }

    /** Runs the main looper until every call of the app to this path is answered and handled. */
    protected static void answered(String path) {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> Stream.concat(d.queuedCalls().stream(), d.runningCalls().stream())
                .noneMatch(c -> c.request().url().encodedPath().equals(path)));
        // the answer is handed to the main looper before the call counts as done
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the activity opens (passing over others) and starts it. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        waitUntil(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            boolean match = i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
            if (i != null && !match) {
                shadowOf(from).getNextStartedActivity();
            }
            return match;
        });
        return next(from, cls);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lays the view out now, tall enough for every row: a list then shows the rows of the data its
     * adapter holds, whether or not a frame has run since the answer came.
     */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** Every shown text under the view, in layout order, as a person reads the screen. */
    protected static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The phone's gallery (a host not here): keeps the bytes of the picture saved into it. */
    public static class Gallery extends ContentProvider {
        static final ByteArrayOutputStream saved = new ByteArrayOutputStream();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri);
            assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
            Uri entry = Uri.withAppendedPath(uri, "1");
            shadowOf(getContext().getContentResolver()).registerOutputStream(entry, saved);
            return entry;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
