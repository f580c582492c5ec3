/*
 * Drives LoginActivity through its login form against a StandInServer loaded from stubs/data.json,
 * starting from TestSupport.resetApp before each test. It covers four cases: a correct password
 * that opens AppSlideActivity, a wrong one that shows the server's message, a two-factor account
 * that must enter a code in a dialog, and the close icon. Success is judged by the next started
 * activity, whether LoginActivity is finishing, and CustomerManager's login state.
 */
package com.cybelio.metoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cybelio.metoo.activity.AppSlideActivity;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.manager.CustomerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * Login with a VK user name and password (LoginActivity + LoginFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        server = TestSupport.startServer("stubs/data.json");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The text is set before the click, so the button's handler sees both fields filled.
     */
    private void submit(String username, String password) {
        ((EditText) login.findViewById(R.id.edtUsername)).setText(username);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void rightPasswordOpensHome() {
        // A user and password that stubs/data.json accepts with no second step.
        submit("alice", "secret1");

        // Login counts as done only when the app starts AppSlideActivity within 10 s, finishes the
        // login screen and marks the customer logged in.
        assertTrue(TestSupport.followNextActivity(10000) instanceof AppSlideActivity);
        assertTrue(login.isFinishing());
        assertTrue(CustomerManager.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submit("alice", "nope");

        // The loading dialog is an AlertDialog too; the message box comes after it.
        TestSupport.idleUntil("the message box", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 10000);
        // After the wait, the latest alert is the message box and not the loading dialog.
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(box).getMessage().toString();
        assertTrue(message, message.contains("Username or password is incorrect"));
        // On failure the login screen stays open and nobody is logged in.
        assertFalse(login.isFinishing());
        assertFalse(CustomerManager.getInstance().isLogin());
    }

    @Test
    public void twoFactorAccountAsksForTheCodeThenLogsIn() {
        // This account is expected to need a code, so the app shows a dialog fragment tagged
        // "codeDialogFragment" instead of opening home.
        submit("bob", "secret2");

        TestSupport.idleUntil("the code dialog",
                () -> login.getSupportFragmentManager().findFragmentByTag("codeDialogFragment") != null, 10000);
        DialogFragment codeDialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("codeDialogFragment");
        // The fragment can exist before its dialog is created; a short idle gives getDialog time
        // to return it.
        TestSupport.idleFor(100);
        AlertDialog dialog = (AlertDialog) codeDialog.getDialog();
        assertNotNull(dialog);
        // The code field is found by walking the dialog's views, because the test does not look it
        // up by id.
        findEditText(dialog.getWindow().getDecorView()).setText("123456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(TestSupport.followNextActivity(10000) instanceof AppSlideActivity);
        // The account id reported by the server for this user after the code is accepted.
        assertEquals(1002, CustomerManager.getInstance().getAccountID());
    }

    @Test
    public void closeIconCancels() {
        login.findViewById(R.id.imvHeaderClose).performClick();

        assertTrue(login.isFinishing());
        // Closing only finishes the screen; no other activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null when the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
