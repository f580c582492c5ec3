/*
 * Exercises MExoDetailActivity end to end against a StandInServer. Each test logs in, fetches a
 * VideoModel through RPC and opens the screen with the intent that AppUtil.getIntentVideoDetail
 * builds. It then runs the main looper until the player, a report or the screen's close can be
 * seen. Assertions read what the app leaves behind: the server's request log, ints in the
 * mysettings preferences, and views found through the activity, its first fragment and that
 * fragment's PlayerView. When a test opens a second screen, the first one is destroyed beforehand,
 * so its player stops writing state.
 */
package com.cybelio.metoo;

import static com.cybelio.metoo.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.helper.AppUtil;
import com.cybelio.metoo.helper.VKVideoQualityUtil;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.model.LikeStatusResponse;
import com.cybelio.metoo.model.VideoJSON;
import com.cybelio.metoo.model.VideoModel;
import com.cybelio.metoo.modules.video_detail_jw.MExoDetailActivity;
import com.cybelio.metoo.modules.video_detail_jw.MExoPlayerFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The video screen (MExoDetailActivity) against the stand-in: file lookup, player, likes, exit
 * codes in "mysettings" (state_player, codec_player) and layouts. ExoPlayer really plays under
 * Robolectric: with no codecs its renderers are disabled and its standalone clock runs the media.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {
    /**
     * Set when each test instance is built, after Robolectric has made the application, so prefs
     * is the mysettings file the screen writes its codes to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    private StandInServer server;
    /**
     * Taken after resetApp in setUp, so it is the fresh singleton that the screens get from
     * getInstance too.
     */
    private CustomerManager cm;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        server = TestSupport.startServer("stubs/data.json");
        cm = CustomerManager.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void vkLogin() {
        // Fails at once if the VK login reports an error, rather than letting a later wait time
        // out.
        assertNull(await(l -> cm.callLoginVK("alice", "secret1", l)).error);
    }

    private VideoModel video(int id) {
        // Uses the current account ID and access token, so callers log in first; the VideoJSON the
        // server returns is wrapped in the VideoModel that the intent carries.
        return new VideoModel((VideoJSON) await(l -> RPC.getVideoWithStartPosition(cm.getAccountID(), id, cm.getAccessToken(), l)).data);
    }

    private ActivityController<MExoDetailActivity> open(VideoModel video) {
        // The controller is returned so callers can later pause, stop and destroy the screen
        // themselves.
        return Robolectric.buildActivity(MExoDetailActivity.class, AppUtil.getIntentVideoDetail(app, video, true)).setup();
    }

    /**
     * Waits for the screen to close, then destroys it at once as the phone would (that pauses and
     * releases its player, which would otherwise go on playing and writing state_player 3).
     */
    private void closes(ActivityController<MExoDetailActivity> c) {
        // A screen that already finished during its own setup, as for a video that cannot be
        // played, is destroyed without waiting.
        if (!c.get().isFinishing()) {
            waitFor("the screen to close", c.get()::isFinishing);
        }
        c.pause().stop().destroy();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // 30 s covers a short video played at real-time pace, since TestSupport moves the looper
        // clock on by the real time that passes.
        TestSupport.idleUntil(what, condition, 30000);
    }

    private int pref(String key) {
        // -1 marks a key the screen never wrote, distinct from every code these tests expect (0 to
        // 6).
        return prefs.getInt(key, -1);
    }

    private long count(String part) {
        // Counts log lines containing the fragment; as the exact strings asserted below show, a
        // line holds method, path with query, an arrow and the status.
        return server.requestLog().stream().filter(s -> s.contains(part)).count();
    }

    private static MExoPlayerFragment fragment(MExoDetailActivity a) {
        List<?> fragments = a.getSupportFragmentManager().getFragments();
        // Returns null until the activity has added its fragment, which lets waits poll it; the
        // first fragment is cast to the player fragment.
        return fragments.isEmpty() ? null : (MExoPlayerFragment) fragments.get(0);
    }

    private static View player(MExoDetailActivity a, int id) {
        // Searches inside the player's own view, where the landscape header, like and next
        // controls sit, while info searches the portrait content block.
        return fragment(a).simpleExoPlayerView.findViewById(id);
    }

    private static View info(MExoDetailActivity a, int id) {
        return a.findViewById(R.id.linearContent).findViewById(id);
    }

    /** Pauses through the player's own pause button, so a 3 s video does not end mid-test. */
    private static void pause(MExoDetailActivity a) {
        // Waits for both the fragment and its player, so the pause button is only clicked once
        // there is a player to pause.
        waitFor("the player", () -> fragment(a) != null && fragment(a).player != null);
        player(a, R.id.exo_pause).performClick();
    }

    @Test
    public void vkLoginAsksVkAndPlaysHlsToTheEndReportingProgress() {
        vkLogin();
        MExoDetailActivity a = open(video(2)).get();
        // The screen finishes by itself when playback ends, so this wait lasts as long as the
        // video plays.
        waitFor("the end", a::isFinishing);

        // The VK lookup carries the VK token from Settings and version 5.122, and happens exactly
        // once for the open.
        assertEquals(1, count("GET /method/video.get?videos=-100_2&access_token=" + Settings.INSTANCE.getAccessToken() + "&v=5.122 -> 200"));
        assertEquals(0, count("getVideoFromVKAPIUnauthUser"));
        // HLS is chosen over MP4 here: the playlist and a segment are fetched and sample.mp4 never
        // is.
        assertTrue(count("GET /media/hls/sample.m3u8 -> 200") > 0 && count("GET /media/hls/sample0.ts") > 0);
        assertEquals(0, count("/media/sample.mp4"));
        // A progress report may still be in flight when the screen finishes, so the test waits for
        // it.
        waitFor("a progress report", () -> count("GET /api/setProgressVideo?user_id=1001") > 0);
        assertEquals(Player.STATE_ENDED, fragment(a).player.getPlaybackState());
        // Playing to the end leaves state_player 2 and codec_player 0.
        assertEquals(2, pref("state_player"));
        assertEquals(0, pref("codec_player"));
        // A play under a VK account does not raise the unauth play counter in metoo.video.
        assertEquals(0, app.getSharedPreferences("metoo.video", Context.MODE_PRIVATE).getInt("unauth_play_count", 0));
        // Video 2 heading the history shows that the progress report reached the backend.
        List<?> history = (List<?>) await(l -> RPC.getHistory(1001, cm.getAccessToken(), 1, l)).data;
        assertEquals(2, ((VideoJSON) history.get(0)).id);
    }

    @Test
    public void unauthLoginAsksTheBackendCountsThePlayAndStartsAtTheSavedPosition() {
        assertNull(await(l -> cm.callAutoLoginRequest(l)).error);
        int user = cm.getAccountID();
        // Saves a 1500 ms position for video 1 before opening; the later report is checked against
        // it.
        await(l -> RPC.setProgressVideoToServer(user, cm.getAccessToken(), 1, 50, 1500, l));
        MExoDetailActivity a = open(video(1)).get();

        // The first setProgressVideo line is the test's own call, so a count of two means the
        // player has reported once.
        waitFor("the player's progress report", () -> count("/api/setProgressVideo") >= 2);

        // For an unauth account the file lookup goes to the backend's getVideoFromVKAPIUnauthUser,
        // never to VK's video.get, and MP4 is played.
        assertEquals(1, count("GET /api/getVideoFromVKAPIUnauthUser?videos=-100_1&user_id=" + user + "&access_token=" + cm.getAccessToken() + " -> 200"));
        assertEquals(0, count("/method/video.get"));
        assertTrue(count("GET /media/sample.mp4") > 0);
        // skip(1) drops the test's own report, and the regex cuts the position value out of the
        // query.
        String report = server.requestLog().stream().filter(s -> s.contains("/api/setProgressVideo")).skip(1).findFirst().get();
        long position = Long.parseLong(report.replaceAll(".*position=(\\d+).*", "$1"));
        // The position must be at least the saved 1500 ms, showing that playback resumed there,
        // and under 3000, the video's length.
        assertTrue(report, position >= 1500 && position < 3000);
        assertEquals(1, app.getSharedPreferences("metoo.video", Context.MODE_PRIVATE).getInt("unauth_play_count", 0));
    }

    @Test
    public void showsTitleDescriptionAndLikeStateAndBothLikeButtonsToggleItOnTheBackend() {
        vkLogin();
        // Liking video 1 for account 1001 before the open makes both like buttons start out
        // selected.
        await(l -> RPC.requestUserLikeVideo(1001, 1, cm.getAccessToken(), l));
        MExoDetailActivity a = open(video(1)).get();
        pause(a);
        View like = info(a, R.id.imvLike);
        View playerLike = player(a, R.id.exo_like);
        // The like state comes from a request made after the screen opens, so the test waits for
        // the first button to show it.
        waitFor("the like state", like::isSelected);

        assertTrue(playerLike.isSelected());
        assertEquals("Funny Cat Compilation", ((TextView) info(a, R.id.tvnTitle)).getText().toString());
        assertEquals("The funniest cats of the year.", ((TextView) info(a, R.id.tvnDescription)).getText().toString().trim());
        // Each of the two buttons is tapped once; every tap must flip the backend's state and both
        // buttons together.
        for (View button : new View[]{a.findViewById(R.id.linearLike), playerLike}) {
            boolean before = like.isSelected();
            long asked = count("/api/requestUserLikeVideo");
            button.performClick();
            waitFor("the toggle", () -> count("/api/requestUserLikeVideo") == asked + 1);
            // Lets the app hear the backend's answer before the next tap.
            TestSupport.idleFor(500);
            // Reads the backend's state directly, so the tap's effect is checked apart from what
            // the views show.
            LikeStatusResponse state = (LikeStatusResponse) await(l -> RPC.getUserLikeVideoState(1001, 1, l)).data;
            assertEquals(before ? "Unliked" : "Liked", state.action);
            assertEquals(!before, like.isSelected());
            assertEquals(!before, playerLike.isSelected());
        }
    }

    @Test
    public void backWritesOneAndNextOncePlayingWritesTwo() {
        vkLogin();
        VideoModel video = video(1);
        ActivityController<MExoDetailActivity> first = open(video);
        // Waits for the title, so the back tap comes after the video info has loaded.
        waitFor("the info", () -> ((TextView) info(first.get(), R.id.tvnTitle)).length() > 0);
        first.get().findViewById(R.id.imvHeaderBack).performClick();
        // Asserted straight after the click with no looper step between, so the back tap writes
        // state_player 1 at once.
        assertEquals(1, pref("state_player"));
        closes(first);
        // The 3 s poll for the next button ends with the screen.
        Handler poll = ReflectionHelpers.getField(first.get(), "handler");
        assertFalse(poll.hasCallbacks(ReflectionHelpers.getField(first.get(), "updateStateButton")));

        // codec_player 1 is set before the second open, so the test can see it reset to 0 when
        // next is used.
        prefs.edit().putInt("codec_player", 1).apply();
        MExoDetailActivity a = open(video).get();
        View next = info(a, R.id.llNext);
        // Next starts disabled; the poll enables it later.
        assertFalse(next.isEnabled());
        // state_player 3 appears once the video is playing.
        waitFor("playing", () -> pref("state_player") == 3);
        pause(a);
        waitFor("next to be enabled", next::isEnabled);
        waitFor("the player's next to be enabled", () -> player(a, R.id.my_exo_next).isEnabled());
        // Tapping next while playing writes state_player 2, resets codec_player and finishes the
        // screen.
        next.performClick();

        assertEquals(2, pref("state_player"));
        assertEquals(0, pref("codec_player"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unavailableVideoWritesFourAndVkAuthErrorWritesFive() {
        vkLogin();
        // Video 3 is unavailable; the screen closes by itself with state 4 and reports the video
        // to the backend.
        closes(open(video(3)));
        assertEquals(4, pref("state_player"));
        String unavailable = "GET /api/setUnavailableVideo?user_id=1001&access_token=" + cm.getAccessToken() + "&video_id=3 -> 200";
        // Reports are sent without waiting for the answer, so they may reach the server after the close.
        waitFor("the unavailable report", () -> count(unavailable) == 1);

        // Fetched before the token is replaced, since video() sends the same token.
        VideoModel video = video(1);
        // A token that VK rejects makes video.get fail, so the screen writes 5 and logs the
        // response through /api/log. It sends no second unavailable report and fetches no media.
        Settings.INSTANCE.setAccessToken("bad");
        closes(open(video));
        assertEquals(5, pref("state_player"));
        assertEquals(1, count("GET /method/video.get?videos=-100_1&access_token=bad"));
        waitFor("the error log", () -> count("GET /api/log?message=responseJSON") == 1);
        assertEquals(1, count("setUnavailableVideo"));
        assertEquals(0, count("/media/sample.mp4"));
    }

    @Test
    public void missingHlsWritesSixAndCodecOneSoTheVideoReopensOnMp4AndAMissingMp4WritesTwo() {
        vkLogin();
        // Video 4's HLS playlist returns 404; the screen closes with state 6 and sets codec_player
        // 1.
        closes(open(video(4)));
        assertEquals(6, pref("state_player"));
        assertEquals(1, pref("codec_player"));
        long hlsTries = count("GET /media/missing.m3u8 -> 404");
        assertTrue(hlsTries > 0);

        // With codec_player 1 the reopened screen plays sample.mp4 and never asks for the playlist
        // again, so the 404 count stays the same.
        ActivityController<MExoDetailActivity> again = open(video(4));
        waitFor("playing", () -> pref("state_player") == 3);
        // Destroyed once playing, so its player is stopped before the server is replaced.
        again.pause().stop().destroy();
        assertTrue(count("GET /media/sample.mp4") > 0);
        assertEquals(hlsTries, count("missing.m3u8"));

        // A second server loaded from missing-mp4.json takes over; startServer points AppConfig at
        // it, and vkLogin runs again before video 1 is fetched.
        server.stop();
        server = TestSupport.startServer("src/test/resources/missing-mp4.json");
        vkLogin();
        // Video 1's MP4 returns 404 here; unlike a missing HLS, this writes state 2 and leaves
        // codec_player at 0.
        closes(open(video(1)));
        assertTrue(count("GET /media/gone.mp4 -> 404") > 0);
        assertEquals(2, pref("state_player"));
        assertEquals(0, pref("codec_player"));
    }

    @Test
    public void aPlayerRebuiltByTheSystemWithoutItsVideoClosesTheScreen() {
        vkLogin();
        ActivityController<MExoDetailActivity> c = open(video(1));
        pause(c.get());

        // recreate rebuilds the activity as the system would; the rebuilt screen has no video and
        // finishes.
        c.recreate();

        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void landscapeShowsThePlayersHeaderPortraitTheInfoAndDpadShowsTheController() {
        vkLogin();
        // Only created, so a D-pad key can be sent before the player exists.
        ActivityController<MExoDetailActivity> c = Robolectric.buildActivity(MExoDetailActivity.class,
                AppUtil.getIntentVideoDetail(app, video(1), true)).create();
        // A key that comes before the player is there is left to the activity.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertFalse(c.get().onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, down));
        // The rest of setup's lifecycle is run by hand: start, postCreate, resume and visible.
        c.start().postCreate(null).resume().visible();
        MExoDetailActivity a = c.get();
        pause(a);
        // Switching each way twice checks that the views toggle back and forth, not just once.
        for (String orientation : new String[]{"port", "land", "port", "land"}) {
            // The + prefix adds the orientation to the current qualifiers; the asserts keep
            // reading through a, the same activity object.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            c.configurationChange(app.getResources().getConfiguration());
            boolean land = orientation.equals("land");
            assertEquals(land ? View.GONE : View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
            assertEquals(land ? View.GONE : View.VISIBLE, a.findViewById(R.id.linearContent).getVisibility());
            for (int id : new int[]{R.id.ll_imvHeaderBack, R.id.exo_like, R.id.my_exo_next, R.id.tvnDescription}) {
                // In landscape the back, like, next and description views inside the player show,
                // while the toolbar and content block hide; portrait is the reverse.
                assertEquals(land ? View.VISIBLE : View.GONE, player(a, id).getVisibility());
            }
        }

        PlayerView view = fragment(a).simpleExoPlayerView;
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER}) {
            // Hiding the controller first shows each key's effect on its own.
            view.hideController();
            a.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            // Down and center bring the controller up; up leaves it hidden.
            assertEquals(key != KeyEvent.KEYCODE_DPAD_UP, view.isControllerVisible());
        }

        player(a, R.id.imvHeaderBack).performClick();
        // The player's own back writes the same state 1 as the header back does in portrait.
        assertEquals(1, pref("state_player"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void qualityOrderPicksTheFirstKeyOfEachLevelAndHlsOnlyFromItsKey() throws Exception {
        // Unquoted keys and single quotes are accepted by org.json's lenient parser.
        JSONObject all = new JSONObject("{mp4_240: 'a', mp4_480: 'b', mp4_720: 'c', hls: 'h'}");
        // With every key present, levels 0, 1 and 2 give mp4_240, mp4_480 and mp4_720.
        assertEquals("a", VKVideoQualityUtil.getUrl(all, 0));
        assertEquals("b", VKVideoQualityUtil.getUrl(all, 1));
        assertEquals("c", VKVideoQualityUtil.getUrl(all, 2));
        assertEquals("h", VKVideoQualityUtil.getHLSUrl(all, 2));
        JSONObject low = new JSONObject("{mp4_240: 'a', mp4_360: 's'}");
        // When a level's key is missing a lower one is used: mp4_360 serves levels 1 and 2, and
        // getHLSUrl never falls back to an mp4 key.
        assertEquals("s", VKVideoQualityUtil.getUrl(low, 1));
        assertEquals("s", VKVideoQualityUtil.getUrl(low, 2));
        assertEquals("", VKVideoQualityUtil.getHLSUrl(low, 2));
        assertEquals("a", VKVideoQualityUtil.getUrl(new JSONObject("{mp4_240: 'a'}"), 2));
        // A live key is taken at level 2 ahead of mp4_480.
        assertEquals("l", VKVideoQualityUtil.getUrl(new JSONObject("{mp4_480: 'b', live: 'l'}"), 2));
    }
}
