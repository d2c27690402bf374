package com.ralmetec.xingdong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.core_data.cache.entity.UserInfoEntity;
import com.ralmetec.core_data.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared by the tests: one API server replacement per class loader, the app pointed at it, the
 * app's process-wide caches reset between tests, and a wait that runs the main looper.
 */
public final class AppTestSupport {

    private static ApiServer server;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private AppTestSupport() {
    }

    /** The running server; call before the code under test makes its first request. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("api.base.url", server.url());
        return server;
    }

    /** Forgets the previous test's application: cached preferences, login and settings. */
    public static void resetApp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Config.init(RuntimeEnvironment.getApplication());
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
        field(UserManager.class, "mCache").set(UserManager.Companion.getInstance(), null);
        field(DataCache.class, "mCache").set(DataCache.Companion.getInstance(), null);
        // a fresh bus: screens that earlier tests left open miss this test's events
        field(EventBus.class, "defaultInstance").set(null, null);
    }

    /** Starts a screen as the host does; closeAll destroys it after the test. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Recreates a screen started here, as a rotation does; returns the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> c : OPEN) if (c.get() == activity) return (T) c.recreate().get();
        throw new IllegalArgumentException("not started through start()");
    }

    /** Destroys the screens the test started, so none stays on the event bus. */
    public static void closeAll() {
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs in on the server with its SMS code and stores the session as the app does. */
    public static UserInfoEntity login(String phone) throws IOException {
        post("/member/auth/sendLoginSms.json", "{\"phone\":\"" + phone + "\"}", null);
        JsonObject reply = post("/member/auth/loginByPhone.json", "{\"phone\":\"" + phone
                + "\",\"smsCode\":\"" + server().lastSmsCode(phone) + "\",\"code\":\"\"}", null);
        UserInfoEntity user = new Gson().fromJson(reply.get("data"), UserInfoEntity.class);
        UserManager.Companion.getInstance().saveUserInfo(user);
        return user;
    }

    /** A request to the server outside the app, for arranging state; returns the reply envelope. */
    public static JsonObject post(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server().url() + path.substring(1))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
