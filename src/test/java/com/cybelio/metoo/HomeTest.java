/*
 * Drives the home screen end to end under Robolectric against a local server loaded from a JSON
 * data file. Each test first logs in through CustomerManager, then builds AppSlideActivity and
 * works its tabs, slide menu and lists with clicks, scrolls and touch gestures. The helpers share
 * state: login sets server, open sets controller, and happened and expect keep a running record in
 * seen and dialogsSeen of started activities and shown dialogs. The player screen's outcome is
 * played by writing "state_player" into the "mysettings" preferences between pause and resume,
 * which home acts on when it resumes.
 */
package com.cybelio.metoo;

import static com.cybelio.metoo.TestSupport.await;
import static com.cybelio.metoo.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.coreapp.helper.CybelioSharedPrefUtils;
import com.cybelio.metoo.activity.AppSlideActivity;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.dialog.GenreCategoryDialogFragment;
import com.cybelio.metoo.fragment.SlideMenuFragment;
import com.cybelio.metoo.fragment.main_tab.AppChannelsFragment;
import com.cybelio.metoo.fragment.main_tab.HistoryFragment;
import com.cybelio.metoo.fragment.main_tab.SearchFragment;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.model.VideoModel;
import com.cybelio.metoo.modules.video_detail_jw.MExoDetailActivity;
import com.cybelio.metoo.modules.video_detail_jw.MExoPlayerFragment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Home (AppSlideActivity + HomeFragment_1), its slide menu and its three tabs (channels, history,
 * search requests), run as the phone runs them against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * Set by login; tearDown stops it, so each test must call login before anything else.
     */
    private StandInServer server;
    private Application app;
    /**
     * Set by open and used by tab, player, screen and closes, so these need open first.
     */
    private ActivityController<AppSlideActivity> controller;
    /**
     * Entries recorded by happened; expect clears them after a match.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * How many of the dialogs shown so far happened has already read, so each dialog is recorded
     * once.
     */
    private int dialogsSeen;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        app = RuntimeEnvironment.getApplication();
        // Marks the app as opened before, so no welcome box shows; the channels test sets it back
        // to true.
        CybelioSharedPrefUtils.saveToPrefs(app, "first-open-app", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With vk, logs in through VK with a user name and password. Otherwise runs the auto login,
     * which with no token stored creates an unauth account. await blocks until the listener
     * answers.
     */
    private CustomerManager login(String data, boolean vk) {
        server = TestSupport.startServer(data);
        CustomerManager manager = CustomerManager.getInstance();
        if (vk) {
            await(l -> manager.callLoginVK("alice", "secret1", l));
        } else {
            await(l -> manager.callAutoLoginRequest(l));
        }
        return manager;
    }

    private AppSlideActivity open() {
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(AppSlideActivity.class).setup();
        return controller.get();
    }

    /** Reports progress as the player does, before the screen starts. */
    private static void watched(CustomerManager manager, int videoId, int percent, long position) {
        // Uses the manager's account id and token, so the progress belongs to the logged-in user.
        // Called before open, it is in history's first page.
        await(l -> RPC.setProgressVideoToServer(manager.getAccountID(), manager.getAccessToken(), videoId, percent, position, l));
    }

    private <T extends Fragment> T tab(int index, Class<T> cls) {
        AppSlideActivity home = controller.get();
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(index).performClick();
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentByTag("HomeFragment_1");
        // Returns the first child fragment of the class. A tab the pager has not built yet gives
        // an AssertionError.
        for (Fragment f : homeFragment.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView rows(UltimateRecyclerView list, int count) {
        // Waits for exactly count items, so a wait also proves that no further page or refresh has
        // changed the count.
        idleUntil(count + " rows", () -> list.mRecyclerView.getAdapter() != null
                && list.mRecyclerView.getAdapter().getItemCount() == count, 10000);
        return list.mRecyclerView;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Scrolls first so the holder for position is bound, then waits for it. An id of 0 returns
        // the whole row.
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? view : view.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Pulls the list down with a finger, further than a refresh needs. */
    private void pull(UltimateRecyclerView list) {
        // The swipe container inside the list; its child 1 is the spinner.
        ViewGroup swipe = (ViewGroup) list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Down at y 10, then 15 moves from 40 to 880 in steps of 60, then up at 900. Timestamps
        // grow with y so the drag has a speed.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 900; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        // Robolectric runs view animations without calling the view's onAnimationEnd, which the
        // phone's frame does and where the spinner calls the refresh listener.
        View circle = swipe.getChildAt(1);
        idleUntil("the spinner to settle", () -> circle.getAnimation() == null, 5000);
        ReflectionHelpers.callInstanceMethod(circle, "onAnimationEnd");
    }

    /**
     * Lets the tabs' first pages arrive, as they do while a person looks at the screen: an empty
     * page that arrives after a logout sends the app to login by itself.
     */
    private void settle() {
        // One getHistory request shows the tabs have asked for their first pages. The extra 500
        // lets the answers be handled before the test goes on.
        idleUntil("the history's first page", () -> requests("getHistory") > 0, 10000);
        TestSupport.idleFor(500);
    }

    private long requests(String part) {
        // Counts log entries containing part. An entry holds path, query and, as the tests use it,
        // "-> " and the status code, so a part can pin all three.
        return server.requestLog().stream().filter(s -> s.contains(part)).count();
    }

    /**
     * What the app showed since the last call: videos it opened (id@start position), message
     * boxes and lists of choices.
     */
    private String happened() {
        // Drains the queue of started activities. An intent without a video is recorded by its
        // class's simple name, since the regex strips the package; with a video it is recorded as
        // "video id@start".
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            VideoModel video = (VideoModel) i.getSerializableExtra("video");
            seen.add(video == null ? i.getComponent().getClassName().replaceAll(".*\\.", "")
                    : "video " + video.getVideoId() + "@" + video.getStartPosition());
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            // ProgressDialog is an AlertDialog too, so loading dialogs are left out. A message
            // makes a "box" entry; a box without one is a choice list, recorded as "pick" with its
            // items joined by "|".
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                CharSequence message = shadowOf((AlertDialog) d).getMessage();
                seen.add(message != null && message.length() > 0 ? "box " + message : "pick " + String.join("|", shadowOf((AlertDialog) d).getItems()));
            }
        }
        return String.join(", ", seen);
    }

    private void expect(String what) {
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds of wall time, idling 50 each round. For "" it returns at once
        // when nothing is recorded, so callers idle first when they need time to pass.
        while (!happened().equals(what) && System.currentTimeMillis() < end) {
            TestSupport.idleFor(50);
        }
        assertEquals(what, happened());
        seen.clear();
    }

    /** Robolectric draws no frames; the drawer slides as it is drawn. */
    private static boolean drawn(Activity activity) {
        // Returns true so it can head an && condition that is checked after each draw.
        activity.getWindow().getDecorView().draw(new Canvas());
        return true;
    }

    @Test
    public void tabsHeaderSearchIconAndDrawer() {
        login("stubs/data.json", false);
        AppSlideActivity home = open();
        SmartTabLayout strip = home.findViewById(R.id.viewpagertab);
        TextView title = home.findViewById(R.id.tvnHeaderTitle);
        View search = home.findViewById(R.id.imvHeaderSearch);
        assertEquals("Channels", title.getText().toString());
        // Three tabs in the strip.
        assertEquals(3, ((ViewGroup) strip.getChildAt(0)).getChildCount());
        String[] titles = {"Channels", "History", "Search"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) strip.getTabAt(i)).getText().toString());
        }
        // The header's search icon shows only on the search tab, and it opens LookingActivity.
        assertEquals(View.GONE, search.getVisibility());
        tab(2, SearchFragment.class);
        assertEquals("Search", title.getText().toString());
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        expect("LookingActivity");
        tab(1, HistoryFragment.class);
        assertEquals("History", title.getText().toString());
        assertEquals(View.GONE, search.getVisibility());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View menu = home.findViewById(R.id.imvHeaderMenu);
        BooleanSupplier open = () -> drawn(home) && drawer.isDrawerOpen(Gravity.START);
        BooleanSupplier closed = () -> drawn(home) && !drawer.isDrawerVisible(Gravity.START);
        menu.performClick();
        idleUntil("the drawer to open", open, 5000);
        menu.performClick();
        idleUntil("the drawer to close", closed, 5000);
        menu.performClick();
        idleUntil("the drawer to open", open, 5000);
        // The first back closes the open drawer and must not finish the activity; the second
        // finishes it.
        home.onBackPressed();
        idleUntil("back to close the drawer", closed, 5000);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void slideMenuShowsTheVkProfileElseALoginEntry() {
        login("stubs/data.json", true);
        AppSlideActivity home = open();
        ImageView avatar = home.findViewById(R.id.imvAvatar);
        // The VK photo is 64 x 64; the placeholder is not.
        idleUntil("the photo", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight() == 64, 10000);
        assertEquals(View.GONE, home.findViewById(R.id.relativeLogin).getVisibility());
        assertEquals("Alice Walker", ((TextView) home.findViewById(R.id.tvn_customer_name)).getText().toString());
        // The user name given at login, which a VK login keeps, shows in the email line.
        assertEquals("alice", ((TextView) home.findViewById(R.id.tvn_customer_email)).getText().toString());

        // Lets the first pages arrive before the logout, because an empty page after it would send
        // the app to login by itself.
        settle();
        await(l -> CustomerManager.getInstance().callLogout(l));
        ((SlideMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentSlideMenu)).onInitView();
        assertEquals(View.GONE, home.findViewById(R.id.relativeProfile).getVisibility());
        home.findViewById(R.id.relativeLogin).performClick();
        expect("LoginActivity");
    }

    @Test
    public void channelsPageLoadMoreRefreshAndWelcomeOnce() {
        // A first open, so home shows the new-user box once.
        CybelioSharedPrefUtils.saveToPrefs(app, "first-open-app", true);
        login("stubs/data.json", false);
        open();
        expect("box " + app.getString(R.string.msg_for_new_user));
        UltimateRecyclerView list = tab(0, AppChannelsFragment.class).ultimateRecyclerView;
        RecyclerView rows = rows(list, 10);
        assertEquals("Popular", text(rows, 0, R.id.tvnName));
        // Reaching row 9 loads page 2. It has 2 rows, fewer than a page, so paging stops and no
        // page 3 is asked for.
        row(rows, 9, 0);
        rows(list, 12);
        assertEquals("Sports", text(rows, 11, R.id.tvnName));
        TestSupport.idleFor(500);
        assertEquals(0, requests("page=3"));

        // Back at the top so the pull starts a refresh.
        row(rows, 0, 0);
        pull(list);
        // Page 1, page 2 and the refresh make three getChannels requests. The refresh starts over
        // at one page of 10.
        idleUntil("a refresh", () -> requests("getChannels") == 3, 10000);
        rows(list, 10);

        // A new home after destroy must not show the welcome box again.
        controller.pause().stop().destroy();
        open();
        rows(tab(0, AppChannelsFragment.class).ultimateRecyclerView, 10);
        expect("");
    }

    @Test
    public void homeOpenedBeforeTheAutoLoginSetsEachListUpOnce() throws Exception {
        login("stubs/data.json", true);
        // A new process: the VK token is stored, the auto login not yet answered.
        TestSupport.resetApp();
        open();
        // The search tab is built too, then the middle tab keeps all three lists.
        tab(2, SearchFragment.class);
        UltimateRecyclerView channels = tab(1, AppChannelsFragment.class).ultimateRecyclerView;
        UltimateRecyclerView history = tab(1, HistoryFragment.class).ultimateRecyclerView;
        UltimateRecyclerView search = tab(1, SearchFragment.class).ultimateRecyclerView;

        // Rows arrive once the late auto login answers.
        rows(channels, 10);
        rows(search, 3);
        settle();
        for (UltimateRecyclerView list : new UltimateRecyclerView[]{channels, history, search}) {
            // One decoration on each list shows that each was set up once, though each was built
            // before the login answered.
            assertEquals(1, list.mRecyclerView.getItemDecorationCount());
        }
        // Still a single page, not a page loaded twice.
        assertEquals(10, channels.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aVideoThatArrivesAfterHomeIsGoneOpensNothing() {
        CustomerManager manager = login("stubs/data.json", true);
        // Gives history one row, video 1.
        watched(manager, 1, 10, 100);
        open();
        // Opens from history, then home is gone before the answer, and the idle lets it arrive.
        row(rows(tab(1, HistoryFragment.class).ultimateRecyclerView, 1), 0, 0).performClick();
        controller.pause().stop().destroy();
        TestSupport.idleFor(1000);

        open();
        // The same for a channel row.
        row(rows(tab(0, AppChannelsFragment.class).ultimateRecyclerView, 10), 0, R.id.linear_item).performClick();
        controller.pause().stop().destroy();
        TestSupport.idleFor(1000);

        open();
        row(rows(tab(2, SearchFragment.class).ultimateRecyclerView, 3), 1, R.id.btnAction).performClick();
        expect("video 5@0");
        controller.pause();
        // State 2 ends the video search opened with a move on to the next one.
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("state_player", 2).commit();
        // The search tab asks for the main channel's next video, and home goes before it comes.
        controller.resume().pause().stop().destroy();
        TestSupport.idleFor(1000);
        // No video screen was started for a home already destroyed.
        expect("");
    }

    @Test
    public void channelOpensItsVideoAndGenreChannelOpensThePickedGenre() {
        login("stubs/data.json", false);
        open();
        AppChannelsFragment channels = tab(0, AppChannelsFragment.class);
        RecyclerView rows = rows(channels.ultimateRecyclerView, 10);
        row(rows, 0, R.id.linear_item).performClick();
        // Popular opens its first video straight away.
        expect("video 1@0");
        row(rows, 1, R.id.linear_item).performClick();
        // Row 1 is a genre channel and asks for a genre from a list.
        expect("pick Music|Comedy");
        assertTrue(channels.getParentFragmentManager().findFragmentByTag("genre_channel") instanceof GenreCategoryDialogFragment);
        // Index 1 picks Comedy, whose channel opens video 7.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        expect("video 7@0");
    }

    @Test
    public void tokenErrorLogsOutAndShowsTheLoginPromptInListAndMenu() {
        login("stubs/data.json", true);
        AppSlideActivity home = open();
        AppChannelsFragment channels = tab(0, AppChannelsFragment.class);
        RecyclerView rows = rows(channels.ultimateRecyclerView, 10);
        assertEquals(View.VISIBLE, home.findViewById(R.id.relativeProfile).getVisibility());
        settle();
        // A token the server rejects, so the next call fails with a token error.
        Settings.INSTANCE.setAccessToken("bad");
        row(rows, 0, R.id.linear_item).performClick();
        expect("box " + app.getString(R.string.msg_request_login));
        // The list empties and its empty view shows the login prompt.
        rows(channels.ultimateRecyclerView, 0);
        View prompt = channels.getView().findViewById(R.id.linearLayoutNoComment);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(app.getString(R.string.msg_request_login),
                ((TextView) prompt.findViewById(R.id.tv_first)).getText().toString());
        // The menu swaps the profile for the login entry.
        assertEquals(View.GONE, home.findViewById(R.id.relativeProfile).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.relativeLogin).getVisibility());
    }

    @Test
    public void historyListsWatchedVideosAndOpensOneAtItsSavedPosition() {
        CustomerManager manager = login("stubs/data.json", true);
        // Video 2 is watched last and so lists first.
        watched(manager, 5, 40, 1500);
        watched(manager, 2, 20, 700);
        open();
        RecyclerView rows = rows(tab(1, HistoryFragment.class).ultimateRecyclerView, 2);
        // Newest first: video 2, then video 5.
        assertEquals("CAT vs Dog: Who Wins?", text(rows, 0, R.id.tvnName));
        assertEquals("Relaxing Piano Music", text(rows, 1, R.id.tvnName));
        row(rows, 1, 0).performClick();
        // Opens at the position saved by watched, 1500.
        expect("video 5@1500");
    }

    @Test
    public void searchRequestsShowTheirStatusWatchOpensAndDeleteRemoves() {
        login("stubs/data.json", true);
        open();
        UltimateRecyclerView list = tab(2, SearchFragment.class).ultimateRecyclerView;
        RecyclerView rows = rows(list, 3);
        // Newest first; exactly one of the two buttons shows: Watch (status 1) or the status.
        String[] shown = {"Cat Piano Concert: Being added", "Relaxing Piano Music: Watch", "Dancing Penguins: Not found"};
        for (int i = 0; i < 3; i++) {
            // Row 1's Watch button should show, and the other rows' disabled status button.
            int button = i == 1 ? R.id.btnAction : R.id.btnActionDisabled;
            assertEquals(View.GONE, row(rows, i, i == 1 ? R.id.btnActionDisabled : R.id.btnAction).getVisibility());
            // Shows "-" when neither button is visible.
            assertEquals(shown[i], text(rows, i, R.id.tvnName) + ": " + (row(rows, i, button).getVisibility() == View.VISIBLE ? text(rows, i, button) : "-"));
        }
        row(rows, 1, R.id.btnAction).performClick();
        expect("video 5@0");
        row(rows, 2, R.id.imvDelete).performClick();
        rows(list, 2);
        // One delete with the account id 1001, the current token and the title form-encoded, with
        // "+" for the space.
        assertEquals(1, requests("deleteSearch?user_id=1001&access_token=" + Settings.INSTANCE.getAccessToken() + "&video_id=0&title=Dancing+Penguins"));
        // The row that was below the deleted one is now the last.
        assertEquals("Relaxing Piano Music", text(rows, 1, R.id.tvnName));
    }

    @Test
    public void historyAndSearchPageUntilAShortPageAndPageOneStartsOver() {
        // paging.json: 11 watched videos fill page one with 10 and page two with 1.
        CustomerManager manager = login("src/test/resources/paging.json", true);
        for (int id = 1; id <= 11; id++) {
            watched(manager, id, 10, 100);
        }
        open();
        UltimateRecyclerView history = tab(1, HistoryFragment.class).ultimateRecyclerView;
        RecyclerView rows = rows(history, 10);
        row(rows, 9, 0);
        rows(history, 11);
        // Newest first, so the first one watched comes last.
        assertEquals("Video 1", text(rows, 10, R.id.tvnName));
        row(rows, 0, 0);
        pull(history);
        // Pages 1 and 2 and the refresh make three history requests.
        idleUntil("a refresh", () -> requests("getHistory") == 3, 10000);
        rows(history, 10);

        UltimateRecyclerView search = tab(2, SearchFragment.class).ultimateRecyclerView;
        rows = rows(search, 10);
        row(rows, 9, 0);
        rows(search, 11);
        assertEquals("Video 1", text(rows, 10, R.id.tvnName));
        TestSupport.idleFor(500);
        // The short second page of either list asks for no page 3.
        assertEquals(0, requests("page=3"));
    }

    /** The player screen closes having written its state; home comes back to the front. */
    private void player(int state, String then) {
        // Writes the state while home is paused so home reads it on resume.
        controller.pause();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("state_player", state).commit();
        controller.resume();
        expect(then);
    }

    /** Takes the video screen that home started and starts it as the phone does; home stops. */
    private ActivityController<MExoDetailActivity> screen(String expected) {
        Intent[] next = new Intent[1];
        // Waits for the intent, keeping it for the new screen.
        idleUntil("the video screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        VideoModel video = (VideoModel) next[0].getSerializableExtra("video");
        assertEquals(expected, "video " + video.getVideoId() + "@" + video.getStartPosition());
        // Home stops as it would behind the video screen.
        controller.pause().stop();
        // Builds the video screen from the very intent home started.
        return Robolectric.buildActivity(MExoDetailActivity.class, next[0]).setup();
    }

    /** Waits for the video screen to close; home comes back to the front and opens the next one. */
    private ActivityController<MExoDetailActivity> closes(ActivityController<MExoDetailActivity> screen, String next) {
        // The video screen finishes itself when it is done with a video.
        idleUntil("the screen to close", screen.get()::isFinishing, 30000);
        screen.pause().stop().destroy();
        // Home returns to the front and opens the next video from the state the screen left.
        controller.restart().resume();
        return screen(next);
    }

    private int state() {
        // -1 when no state was written yet.
        return app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("state_player", -1);
    }

    @Test
    public void aChannelMovesOnFromTheVideoScreenThroughNextTheEndAnUnavailableVideoAndAnHlsError() {
        login("stubs/data.json", true);
        open();
        // Popular plays 1, 2 (HLS), 3 (no files) and 4 (its HLS stream is missing).
        row(rows(tab(0, AppChannelsFragment.class).ultimateRecyclerView, 10), 0, R.id.linear_item).performClick();
        ActivityController<MExoDetailActivity> screen = screen("video 1@0");
        MExoDetailActivity first = screen.get();
        // State 3 is written while the video plays.
        idleUntil("playing", () -> state() == 3, 30000);
        MExoPlayerFragment player = (MExoPlayerFragment) first.getSupportFragmentManager().getFragments().get(0);
        player.simpleExoPlayerView.findViewById(R.id.exo_pause).performClick();
        View next = first.findViewById(R.id.linearContent).findViewById(R.id.llNext);
        idleUntil("next to be enabled", next::isEnabled, 30000);
        // Next closes the screen, and home opens video 2.
        next.performClick();
        screen = closes(screen, "video 2@0");
        screen = closes(screen, "video 3@0");
        screen = closes(screen, "video 4@0");
        // Video 3 has no files, so its screen reports it as unavailable once and the server
        // answers 200.
        idleUntil("the unavailable report", () -> requests("setUnavailableVideo?user_id=1001&access_token=" + Settings.INSTANCE.getAccessToken() + "&video_id=3 -> 200") == 1, 10000);
        idleUntil("the missing HLS stream", () -> requests("GET /media/missing.m3u8 -> 404") > 0, 30000);
        // The mp4 count before video 4's screen closes on the HLS error.
        long mp4 = requests("GET /media/sample.mp4");
        screen = closes(screen, "video 4@0");
        idleUntil("playing", () -> state() == 3, 30000);
        // Reopened, video 4 plays from the mp4 file.
        assertTrue(requests("GET /media/sample.mp4") > mp4);
        screen.pause().stop().destroy();
        // One channel detail request for each of the five screens: 1, 2, 3, 4 and 4 again.
        assertEquals(5, requests("getVideoDetailByChannel"));
    }

    @Test
    public void eachTabActsOnThePlayerStateOfTheVideoItOpened() {
        CustomerManager manager = login("stubs/data.json", true);
        // At 95 percent and position 3000, which history opens from.
        watched(manager, 1, 95, 3000);
        open();
        RecyclerView history = rows(tab(1, HistoryFragment.class).ultimateRecyclerView, 1);
        // The message box for states 5.
        String expired = "box " + app.getString(R.string.msg_request_login_again);
        // Channels, a genre's channel reopened by its id: the next video (4, 2), the same (6), a
        // message box (5), nothing (3).
        RecyclerView rows = rows(tab(0, AppChannelsFragment.class).ultimateRecyclerView, 10);
        row(rows, 1, R.id.linear_item).performClick();
        expect("pick Music|Comedy");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        expect("video 7@0");
        player(4, "video 1@0");
        player(2, "video 7@0");
        player(6, "video 7@0");
        player(5, expired);
        player(3, "");
        // History and search: the main channel's next video or its current one, a message box.
        tab(1, HistoryFragment.class);
        row(history, 0, 0).performClick();
        // History opens the video at its saved position.
        expect("video 1@3000");
        player(4, "video 2@0");
        player(6, "video 2@0");
        player(5, expired);
        rows = rows(tab(2, SearchFragment.class).ultimateRecyclerView, 3);
        row(rows, 1, R.id.btnAction).performClick();
        // Search opens video 5, and the main channel's next one is 3.
        expect("video 5@0");
        player(2, "video 3@0");
        player(6, "video 3@0");
        player(5, expired);
    }
}
