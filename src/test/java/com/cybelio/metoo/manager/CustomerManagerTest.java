/*
 * Tests CustomerManager's login flows against a StandInServer. The flows covered are auto-login
 * with nothing stored or with a stored VK token, VK password and two-factor login, logout, and the
 * unauth play counter. setUp resets the singletons, starts the server, and subscribes a listener
 * that records each login as "in <id>" and each logout as "out", so tests can check the order of
 * notices. Calls go through TestSupport.await, which runs the main looper until the listener
 * passed in hears back. Results are read from the Outcome, from CustomerManager and from Settings.
 */
package com.cybelio.metoo.manager;

import static com.cybelio.metoo.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cybelio.metoo.TestSupport;
import com.cybelio.metoo.TestSupport.Outcome;
import com.cybelio.metoo.app.AppConstant.LOGIN_TYPE;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.listener.CustomerListener;
import com.cybelio.metoo.model.CustomerJSON;
import com.cybelio.metoo.model.VKUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerManagerTest {
    private StandInServer server;
    private CustomerManager manager;
    /**
     * JUnit builds a new instance for every test, so each test starts with an empty list.
     */
    private final List<String> notices = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        server = TestSupport.startServer("stubs/data.json");
        manager = CustomerManager.getInstance();
        // Subscribed before any login so the first notice is caught; profile changes are not
        // recorded.
        manager.subscribeStateLogin(new CustomerListener() {
            @Override
            public void onCustomerLoggedIn(CustomerJSON customer) {
                notices.add("in " + customer.id);
            }

            @Override
            public void onCustomerProfileChanged(CustomerJSON customer) {
            }

            @Override
            public void onCustomerLogout() {
                notices.add("out");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void autoLoginWithNothingStoredMakesAnUnauthAccount() {
        // A fresh manager reports NOT_LOGIN before any call.
        assertEquals(LOGIN_TYPE.NOT_LOGIN, manager.getLoginCacheType());

        Outcome outcome = await(l -> manager.callAutoLoginRequest(l));

        assertNull(outcome.error);
        assertTrue(manager.isLogin());
        assertEquals(LOGIN_TYPE.UNAUTH_LOGIN, manager.getLoginCacheType());
        // The unauth account's ID and token are stored in Settings, and they become the manager's
        // account ID and token.
        assertTrue(Settings.INSTANCE.getUnauthUserId() > 0);
        assertEquals(Settings.INSTANCE.getUnauthUserId(), manager.getAccountID());
        assertEquals(Settings.INSTANCE.getUnauthAccessToken(), manager.getAccessToken());
        assertEquals(List.of("in " + manager.getAccountID()), notices);
        // createUnauthUser is the first request the server sees.
        assertTrue(server.requestLog().get(0).startsWith("GET /api/createUnauthUser"));
    }

    @Test
    public void vkLoginTakesOverFromUnauthAndLogoutClearsEverything() {
        await(l -> manager.callAutoLoginRequest(l));

        // The VK login follows an unauth one, so the asserts check that it replaces the unauth
        // account.
        Outcome outcome = await(l -> manager.callLoginVK("alice", "secret1", l));

        assertNull(outcome.error);
        assertEquals(LOGIN_TYPE.VK_LOGIN, manager.getLoginCacheType());
        assertEquals(1001, manager.getAccountID());
        assertEquals(Settings.INSTANCE.getAccessToken(), manager.getAccessToken());
        assertEquals("Alice", Settings.INSTANCE.getUserVkFirstName());
        // Setting and reading back the first name checks that Settings keeps the new value.
        Settings.INSTANCE.setUserVkFirstName("Alicia");
        assertEquals("Alicia", Settings.INSTANCE.getUserVkFirstName());
        assertEquals("alice", manager.getUsername());
        assertEquals("secret1", manager.getPassword());

        // Logout clears the login state and the username, and its notice comes right after the VK
        // login's.
        outcome = await(l -> manager.callLogout(l));

        assertNull(outcome.error);
        assertFalse(manager.isLogin());
        assertEquals(LOGIN_TYPE.NOT_LOGIN, manager.getLoginCacheType());
        assertEquals("", manager.getUsername());
        assertEquals("out", notices.get(notices.size() - 1));
        // Only the last two notices are checked, since the list also holds the unauth login's
        // notice.
        assertEquals("in 1001", notices.get(notices.size() - 2));
    }

    @Test
    public void wrongPasswordGivesVkAnswerAndNoLogin() {
        // A wrong password yields VK's message as the error, with no login and no notice.
        Outcome outcome = await(l -> manager.callLoginVK("alice", "wrong", l));

        assertTrue(outcome.error, outcome.error.contains("Username or password is incorrect"));
        assertFalse(manager.isLogin());
        assertEquals(LOGIN_TYPE.NOT_LOGIN, manager.getLoginCacheType());
        assertTrue(notices.isEmpty());
    }

    @Test
    public void twoFactorAccountLogsInOnlyWithItsCode() {
        // The second account needs a second factor, so the password alone returns an error that
        // mentions redirect_uri.
        Outcome outcome = await(l -> manager.callLoginVK("bob", "secret2", l));
        assertTrue(outcome.error, outcome.error.contains("redirect_uri"));

        // A wrong code fails the same way and leaves the manager logged out.
        outcome = await(l -> manager.callLoginVKDoubleAuth("bob", "secret2", "000000", l));
        assertTrue(outcome.error, outcome.error.contains("redirect_uri"));
        assertFalse(manager.isLogin());

        // With the right code the login succeeds as account 1002.
        outcome = await(l -> manager.callLoginVKDoubleAuth("bob", "secret2", "123456", l));
        assertNull(outcome.error);
        assertEquals(1002, manager.getAccountID());
    }

    @Test
    public void autoLoginWithStoredVkTokenRefreshesTheProfile() throws Exception {
        await(l -> manager.callLoginVK("alice", "secret1", l));
        // A profile holding only the ID replaces the stored one, so the last name can only come
        // back through a new users.get request.
        VKUserModel stale = new VKUserModel();
        stale.id = 1001;
        Settings.setVkUserData(stale);
        // Resetting the singletons imitates a new process: the token stays in Settings, but the
        // new manager is not logged in.
        TestSupport.resetApp();
        manager = CustomerManager.getInstance();
        assertFalse(manager.isLogin());

        Outcome outcome = await(l -> manager.callAutoLoginRequest(l));

        assertNull(outcome.error);
        assertTrue(manager.isLogin());
        assertEquals("Walker", Settings.INSTANCE.getUserVkLastName());
        // The last request is users.get, the profile refresh made by the auto-login.
        assertTrue(server.requestLog().get(server.requestLog().size() - 1).startsWith("GET /method/users.get"));
    }

    @Test
    public void autoLoginFailsWhenVkRejectsTheStoredToken() {
        // A token the server rejects makes the auto-login fail with VK's message; the manager
        // stays logged out rather than making an unauth account.
        Settings.INSTANCE.setAccessToken("revoked");

        Outcome outcome = await(l -> manager.callAutoLoginRequest(l));

        assertEquals("User authorization failed", outcome.error);
        assertFalse(manager.isLogin());
    }

    @Test
    public void onlyUnauthPlaysAreCounted() {
        await(l -> manager.callAutoLoginRequest(l));
        // Two plays while unauth are counted and the play after the VK login is not, so the stored
        // total in metoo.video is 2.
        manager.incrementUnauthPlayCount();
        manager.incrementUnauthPlayCount();
        await(l -> manager.callLoginVK("alice", "secret1", l));
        manager.incrementUnauthPlayCount();

        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("metoo.video", Context.MODE_PRIVATE)
                .getInt("unauth_play_count", 0));
    }
}
