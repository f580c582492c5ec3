package com.cybelio.metoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cybelio.metoo.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

/**
 * The app's start under Robolectric, which plays the phone (not part of the test run; see README).
 * It starts the stand-in server with stubs/data.json (or -Dlaunch.data), points AppConfig at it
 * and opens the app twice as a new user would: it launches the manifest's launcher activity and
 * follows each activity the app starts until a screen waits for the user. On the intro it taps
 * Next through the pages. Every screen reached, and a dialog shown over it, is written as a PNG
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static final long QUIET_MS = 5000;
    private final File screens = new File("target/screens");
    private final Set<Dialog> shownDialogs = new HashSet<>();
    private int count;

    @Test
    public void launch() throws IOException {
        StandInServer server = TestSupport.startServer(System.getProperty("launch.data", "stubs/data.json"));
        try {
            screens.mkdirs();
            open("first-open");
            open("second-open");
        } finally {
            server.stop();
        }
    }

    private void open(String run) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = TestSupport.start(launcher);
        while (current != null) {
            Intent next = waitForNextActivity(QUIET_MS);
            if (next == null && current instanceof IntroActivity) {
                next = tapThroughIntro((IntroActivity) current, run);
            } else {
                shot(current, run);
            }
            current = next == null ? null : TestSupport.start(next);
        }
    }

    /**
     * Returns the intent of the activity the app starts next, or null once it has started none
     * for quietMs: the screen waits for the user.
     */
    private Intent waitForNextActivity(long quietMs) {
        long end = System.currentTimeMillis() + quietMs;
        while (System.currentTimeMillis() < end) {
            TestSupport.idleFor(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private Intent tapThroughIntro(IntroActivity intro, String run) throws IOException {
        View next = intro.findViewById(R.id.btnNext);
        Intent started = null;
        while (started == null) {
            shot(intro, run);
            next.performClick();
            started = waitForNextActivity(500);
        }
        return started;
    }

    private void shot(Activity activity, String run) throws IOException {
        String name = String.format("%02d-%s-%s", ++count, run, activity.getClass().getSimpleName());
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && shownDialogs.add(dialog)) {
            write(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void write(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
