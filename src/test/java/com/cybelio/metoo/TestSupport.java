package com.cybelio.metoo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cybelio.metoo.api.APIResponseListener;
import com.cybelio.metoo.app.AppConfig;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.manager.DatabaseManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;

/**
 * Shared by the tests and the launcher: the stand-in server, AppConfig pointed at it, a fresh app
 * state, and a main looper run until the app has done what a step waits for.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in on a free port with the data file and points the app at it.
     */
    public static StandInServer startServer(String dataFile) {
        StandInServer server = StandInServer.start(0, dataFile);
        pointAt(server.baseUrl());
        return server;
    }

    public static void pointAt(String baseUrl) {
        AppConfig.SERVER_URL = baseUrl;
        AppConfig.VK_API_URL = baseUrl + "/method/";
        AppConfig.VK_OAUTH_URL = baseUrl + "/";
    }

    /**
     * Forgets the singletons of an earlier test's application.
     */
    public static void resetApp() throws Exception {
        for (Class<?> cls : new Class<?>[]{CustomerManager.class, DatabaseManager.class}) {
            Field field = cls.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        AppConfig.SPLASH_DURATION = 100;
    }

    /**
     * What an APIResponseListener heard: the data, or the error message.
     */
    public static final class Outcome {
        public boolean done;
        public Object data;
        public String error;
    }

    /**
     * Makes the call and runs the main looper until its listener has heard back.
     */
    public static Outcome await(Consumer<APIResponseListener> call) {
        final Outcome outcome = new Outcome();
        call.accept(new APIResponseListener() {
            @Override
            public void onSuccess(Object data) {
                outcome.data = data;
                outcome.done = true;
            }

            @Override
            public void onError(String msg) {
                outcome.error = msg;
                outcome.done = true;
            }
        });
        idleUntil("an answer", () -> outcome.done, 10000);
        return outcome;
    }

    /**
     * Runs the main looper until the condition holds, failing after timeoutMs.
     */
    public static void idleUntil(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    /**
     * Runs the main looper for a while, so that answers in flight arrive.
     */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * Waits for the activity the app starts next and starts it as the phone would.
     */
    public static Activity followNextActivity(long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return start(next[0]);
    }

    /**
     * Starts the activity an intent names, through create, start, resume and the first layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Moves the main looper's clock on by as much real time as passes, so that delayed work (the
     * player, polls, frames) runs as on a phone, and gives other threads time to answer.
     */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
