package com.evdazo.f3.ec607713.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Runs a job as the program joins it: a fresh server replacement for each test, the app pointed
 * at it through app.server, and the main looper idled while the network answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobSupport {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty("app.server", server.url());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("app.server");
        server.stop();
        // The next test is a new process: no in-app receiver of this one is left registered.
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds; fails after thirty seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until no request of the app is in flight and its answer has been handled. */
    protected static void waitForRequests() {
        waitUntil("the requests in flight", () -> com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils.getInstance()
                .getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The host's part: the system binds a running service of the app to its own binder (Robolectric
     * hands a null one unless told).
     */
    protected static IBinder bindService(Class<? extends Service> cls) {
        Intent intent = new Intent(app(), cls);
        IBinder binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
        shadowOf((Application) app()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app(), cls), binder);
        return binder;
    }

    /** The activity that the given one started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in on the server as the login screen does, and keeps the session as its callback does. */
    protected void login(String phone, String password) throws Exception {
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/login")
                .post(new okhttp3.FormBody.Builder().add("loginAccount", phone)
                        .add("loginPwd", MD5Utils.encrypt(password)).add("userType", "1").build())
                .build()).execute();
        JSONObject user = JSON.parseObject(r.body().string()).getJSONObject("data");
        PreferencesManager.setSession("JSESSIONID=" + user.getString("userOtherCustom"));
        PreferencesManager.setUserId(user.getJSONObject("userLoginCustom").getIntValue("userId"));
    }

    /** Posts a form to the server replacement and returns its answer's data. */
    protected JSONObject serverPost(String path, String... keysAndValues) throws Exception {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.url() + path).post(form.build());
        if (!PreferencesManager.getSession().isEmpty()) {
            request.header("Cookie", PreferencesManager.getSession());
        }
        return JSON.parseObject(new okhttp3.OkHttpClient().newCall(request.build()).execute().body().string());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
