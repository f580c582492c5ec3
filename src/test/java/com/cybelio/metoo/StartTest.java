/*
 * Drives the app from its launcher intent through the splash screen under Robolectric, with the
 * app pointed at a local StandInServer loaded from stubs/data.json. It checks which screen follows
 * in five cases: a first run, a stored unauth account, a stored VK token, a splash left early, and
 * a server that cannot be reached. Each test starts from reset singletons and a new server in
 * setUp, and tearDown stops that server. The later-run cases first log in through CustomerManager
 * and then call reopen, so the launch finds stored credentials as a new process would. Screens are
 * advanced with TestSupport.followNextActivity, which runs the main looper until the next started
 * intent appears.
 */
package com.cybelio.metoo;

import static com.cybelio.metoo.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import com.cybelio.coreapp.helper.CybelioSharedPrefUtils;
import com.cybelio.metoo.activity.AppSlideActivity;
import com.cybelio.metoo.activity.IntroActivity;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.activity.SplashActivity;
import com.cybelio.metoo.app.AppConstant.LOGIN_TYPE;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.model.VKUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The start: the manifest's launcher shows the splash, auto-logs in and opens intro, login or home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Replaced for every test by setUp; tearDown stops it so its request log and port do not carry
     * over to the next test.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Besides clearing the CustomerManager and DatabaseManager singletons, this shortens the
        // splash to 100 ms, so the waits below are mostly the login requests.
        TestSupport.resetApp();
        server = TestSupport.startServer("stubs/data.json");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity launch() {
        // getLaunchIntentForPackage resolves the activity the manifest declares as launcher, so
        // the test does not name SplashActivity itself.
        return TestSupport.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * What a later open finds: the first run is over and this is a new process.
     */
    private void reopen() throws Exception {
        // Writing false under first-open-app before the reset makes the next launch take the
        // returning-user path, while the login data that earlier calls stored stays in place.
        CybelioSharedPrefUtils.saveToPrefs(app, "first-open-app", false);
        TestSupport.resetApp();
    }

    @Test
    public void launcherShowsTheSplashWithTheVersion() {
        Activity splash = launch();

        assertTrue(splash instanceof SplashActivity);
        // Read right after launch returns, so it checks what the splash shows on its first layout.
        assertEquals("Version 2.6.4", ((TextView) splash.findViewById(R.id.tvnVersion)).getText().toString());
    }

    @Test
    public void firstOpenMakesAnUnauthAccountAndTheIntroLeadsHome() {
        launch();
        // The 10 s allows for the splash delay plus the request that makes the unauth account.
        Activity intro = TestSupport.followNextActivity(10000);
        assertTrue(intro instanceof IntroActivity);
        // The intro opens only after the first-run auto-login has made an unauth account, so the
        // login type is already cached here.
        assertEquals(LOGIN_TYPE.UNAUTH_LOGIN, CustomerManager.getInstance().getLoginCacheType());

        Button next = intro.findViewById(R.id.btnNext);
        // Four taps move the intro from page 1 to page 5, where the button text becomes the
        // intro_start string; the tap after the loop leaves the intro.
        for (int page = 2; page <= 5; page++) {
            next.performClick();
        }
        assertEquals(app.getString(R.string.intro_start), next.getText().toString());
        next.performClick();

        assertTrue(TestSupport.followNextActivity(5000) instanceof AppSlideActivity);
        // Checks that the intro closes itself on leaving rather than staying under the home
        // screen.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterOpenWithAStoredUnauthAccountGoesHome() throws Exception {
        // Leaves an unauth account stored before the launch; its ID is kept to show that the
        // launch reuses it instead of making a new one.
        await(l -> CustomerManager.getInstance().callAutoLoginRequest(l));
        int account = CustomerManager.getInstance().getAccountID();
        reopen();

        launch();

        assertTrue(TestSupport.followNextActivity(10000) instanceof AppSlideActivity);
        assertEquals(account, CustomerManager.getInstance().getAccountID());
    }

    @Test
    public void laterOpenWithAStoredVkTokenRefreshesTheProfileAndGoesHome() throws Exception {
        await(l -> CustomerManager.getInstance().callLoginVK("alice", "secret1", l));
        // An empty VKUserModel replaces the stored profile, so the customer name shown at home can
        // only come from the profile the auto-login fetches again.
        Settings.setVkUserData(new VKUserModel());
        reopen();

        launch();
        Activity home = TestSupport.followNextActivity(10000);

        assertTrue(home instanceof AppSlideActivity);
        assertEquals("Alice Walker", ((TextView) home.findViewById(R.id.tvn_customer_name)).getText().toString());
    }

    @Test
    public void leavingTheSplashWhileTheAutoLoginIsOutOpensNothing() throws Exception {
        // Built by hand instead of through launch, so the test holds the controller and can take
        // the splash through pause, stop and destroy itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The answer waits on the main thread until the splash is gone.
        long end = System.currentTimeMillis() + 10000;
        // Sleeping without stepping the looper lets the request reach the server while its reply
        // stays queued; the loop fails the test if createUnauthUser is not in the log within 10 s.
        while (server.requestLog().stream().noneMatch(s -> s.contains("createUnauthUser"))) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        splash.pause().stop().destroy();
        // Half a second of looper time lets the queued reply be handled after the splash is
        // destroyed; no activity may start from it.
        TestSupport.idleFor(500);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedAutoLoginOpensLogin() throws Exception {
        // reopen marks the first run as done, so this launch takes the later-open path.
        reopen();
        // Points AppConfig at localhost port 1, where the test expects no answer, so the
        // auto-login fails and the splash falls back to LoginActivity.
        TestSupport.pointAt("http://localhost:1");

        launch();

        assertTrue(TestSupport.followNextActivity(10000) instanceof LoginActivity);
    }
}
