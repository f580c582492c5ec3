/*
 * Tests LookingActivity's keyword search against a StandInServer, mostly logged in through
 * CustomerManager's auto-login first. The helpers type into the search field, idle until the
 * recycler list shows the expected rows, and read back what the server received (the getLooking
 * requests in its log), what the app stored (the keyword table) and the search requests sent
 * (RPC.getSearch). The tests cover when a keyword is searched, paging, late answers, row buttons
 * and thumbnails, sending a request by tapping, failed or non-JSON replies, and the screen without
 * login. Every test must call open, because it creates the server that tearDown stops.
 */
package com.cybelio.metoo;

import static com.cybelio.metoo.TestSupport.await;
import static com.cybelio.metoo.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.metoo.activity.LookingActivity;
import com.cybelio.metoo.api.RPC;
import com.cybelio.metoo.manager.CustomerManager;
import com.cybelio.metoo.manager.DatabaseManager;
import com.cybelio.metoo.model.SearchJSON;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LookingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private LookingActivity activity;
    /**
     * The inner RecyclerView of the UltimateRecyclerView, taken from its public field so rows can
     * be counted and found.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the server, then, when asked, logs in and requires no error. The activity is built
     * only after that, so it opens in the right login state.
     */
    private void open(String data, boolean login) {
        server = TestSupport.startServer(data);
        if (login) {
            assertTrue(await(l -> CustomerManager.getInstance().callAutoLoginRequest(l)).error == null);
        }
        activity = Robolectric.buildActivity(LookingActivity.class, new Intent(app, LookingActivity.class)).setup().get();
        list = ((UltimateRecyclerView) activity.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
    }

    private EditText field() {
        return activity.findViewById(R.id.edtSearchField);
    }

    /** Types the text and waits until the list shows `rows` rows with the first titled `first`. */
    private void type(String text, int rows, String first) {
        field().setText(text);
        waitRows(rows, first);
    }

    /**
     * Row count alone could match the answer to an older keyword; requiring the first title as
     * well ties the wait to this keyword's answer.
     */
    private void waitRows(int rows, String first) {
        idleUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows
                && list.getChildCount() > 0 && first.equals(text(0, R.id.tvnName)), 10000);
    }

    /**
     * Scrolls first because only rows that are laid out have a view holder.
     */
    private View row(int i) {
        list.scrollToPosition(i);
        idleUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns null for a row that is not bound yet, so waitRows' `first.equals(...)` stays false
     * instead of throwing.
     */
    private String text(int i, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The getLooking requests sent, as "keyword page". */
    private List<String> lookups() {
        // Example: "GET /api/getLooking?keyword=clip&page=2" becomes "clip 2"; this needs keyword
        // to come before page in the query, and other requests are dropped.
        return server.requestLog().stream().filter(s -> s.startsWith("GET /api/getLooking"))
                .map(s -> s.replaceAll(".*keyword=([^&]*).*page=(\\d+).*", "$1 $2")).collect(Collectors.toList());
    }

    private List<String> storedKeywords() {
        List<String> out = new ArrayList<>();
        try (Cursor c = DatabaseManager.getInstance().getReadableDatabase()
                .rawQuery("SELECT keyword FROM keyword ORDER BY id", null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<SearchJSON> requests() {
        CustomerManager m = CustomerManager.getInstance();
        // Reads page 1 of the logged-in account's search requests; the cast is unchecked because
        // the reply's data field is untyped.
        return (List<SearchJSON>) await(l -> RPC.getSearch(m.getAccountID(), m.getAccessToken(), 1, l)).data;
    }

    @Test
    public void typingSearchesPageByPageAndStoresEachKeyword() {
        open("src/test/resources/looking.json", true);
        // A keyword with no match: one row, a short page that ends paging for it.
        type("xyz", 1, "xyz");
        // "clip" fills a first page of 10 rows; scrolling to row 9 then asks for page 2, which
        // adds 2 rows for 12 in all.
        type("clip", 10, "Clip 1");
        row(9);
        idleUntil("page 2", () -> list.getAdapter().getItemCount() == 12, 10000);
        assertEquals("Clip 12", ((TextView) row(11).findViewById(R.id.tvnName)).getText().toString());
        // Idles a while so a page 3 request, if one were sent, would reach the log before the
        // check.
        TestSupport.idleFor(500);

        // Exactly three lookups: scrolling to row 11 after page 2 asked for no more pages.
        assertEquals(List.of("xyz 1", "clip 1", "clip 2"), lookups());
        assertEquals(List.of("xyz", "clip"), storedKeywords());
    }

    @Test
    public void keywordRulesDecideWhatIsSearched() {
        open("stubs/data.json", true);
        // Neither "ca" nor "ca " is sent while typing, as the final lookups show.
        field().setText("ca");
        field().setText("ca ");
        type("cat", 3, "Funny Cat Compilation");
        // "CAT" differs from "cat" only in case; Done sends no new lookup for it.
        field().setText("CAT");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done searches a short keyword too; an empty one only clears the list.
        field().setText("do");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitRows(1, "CAT vs Dog: Who Wins?");
        field().setText("");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil("an empty list", () -> list.getAdapter().getItemCount() == 0, 5000);
        TestSupport.idleFor(300);
        // After the empty one, the keyword before it is searched again.
        field().setText("do");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitRows(1, "CAT vs Dog: Who Wins?");

        // Trace: "cat" while typing, "do" on Done, the empty keyword sends nothing, then "do"
        // again on Done. Each sent keyword is stored, including the repeat.
        assertEquals(List.of("cat 1", "do 1", "do 1"), lookups());
        assertEquals(List.of("cat", "do", "do"), storedKeywords());
    }

    @Test
    public void onlyTheAnswerToTheLatestKeywordIsListed() {
        open("stubs/data.json", true);
        // "concat" is typed right after "cat", so both lookups are in flight at once.
        field().setText("cat");
        type("concat", 1, "The Concatenation Song");
        TestSupport.idleFor(500);

        // The two requests are sent at once and may reach the server in either order.
        assertEquals(List.of("cat 1", "concat 1"), lookups().stream().sorted().collect(Collectors.toList()));
        // The list keeps only the answer for "concat": "cat" would give 3 rows.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void matchesOfferAddVideoWithThumbnailsAndNoMatchOffersLeaveRequest() {
        open("stubs/data.json", true);
        // Matching ignores case: "cAt" gives the same three titles as "cat".
        type("cAt", 3, "Funny Cat Compilation");
        assertEquals("CAT vs Dog: Who Wins?", text(1, R.id.tvnName));
        for (int i = 0; i < 3; i++) {
            View r = row(i);
            assertEquals(app.getString(R.string.add_video), ((Button) r.findViewById(R.id.btnAction)).getText().toString());
            assertEquals(View.GONE, r.findViewById(R.id.tvNotFinded).getVisibility());
            ImageView thumb = r.findViewById(R.id.imvThumbnail);
            // Thumbnails load asynchronously; the wait ends when a 160-pixel-wide bitmap is set.
            idleUntil("thumbnail " + i, () -> {
                Drawable d = thumb.getDrawable();
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 160;
            }, 10000);
        }
        assertEquals("The Concatenation Song", text(2, R.id.tvnName));

        // A keyword with no match yields a single row titled with the keyword itself, offering
        // "leave request" and showing the not-found text.
        type("zebra", 1, "zebra");
        View r = row(0);
        assertEquals(app.getString(R.string.leave_request), ((Button) r.findViewById(R.id.btnAction)).getText().toString());
        assertEquals(View.VISIBLE, r.findViewById(R.id.tvNotFinded).getVisibility());
    }

    @Test
    public void tapSendsTheRequestAndClosesTheScreen() {
        open("stubs/data.json", true);
        type("cat", 3, "Funny Cat Compilation");
        row(1).findViewById(R.id.btnAction).performClick();
        idleUntil("the screen to close", activity::isFinishing, 10000);

        // The first screen finished, so a new activity is built and the list re-read from it.
        activity = Robolectric.buildActivity(LookingActivity.class, new Intent(app, LookingActivity.class)).setup().get();
        list = ((UltimateRecyclerView) activity.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        type("zebra", 1, "zebra");
        // On a no-match row, tapping the row itself sends the request.
        row(0).performClick();
        idleUntil("the screen to close", activity::isFinishing, 10000);

        List<SearchJSON> requests = requests();
        assertEquals(2, requests.size());
        // The newest request is listed first: the no-match "zebra" (video 0, status 0) comes
        // before the matched clip (video 2, status 1).
        assertEquals("zebra", requests.get(0).title);
        assertEquals(0, requests.get(0).videoId);
        assertEquals(0, requests.get(0).status);
        assertEquals("CAT vs Dog: Who Wins?", requests.get(1).title);
        assertEquals(2, requests.get(1).videoId);
        assertEquals(1, requests.get(1).status);
    }

    @Test
    public void failedOrOddSetSearchReplyIsToasted() throws Exception {
        open("stubs/data.json", true);
        type("cat", 3, "Funny Cat Compilation");
        // With the server stopped the tap's request fails; the app shows a toast and keeps the
        // screen open.
        server.stop();
        row(0).performClick();
        idleUntil("an error toast", () -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertFalse(activity.isFinishing());

        // Port 0 lets the system pick a free port; every path answers 200 with a plain-text body.
        HttpServer odd = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        odd.createContext("/", ex -> {
            byte[] body = "Already requested".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        odd.start();
        try {
            // Sends the app's later requests to this server instead of the stopped one.
            TestSupport.pointAt("http://localhost:" + odd.getAddress().getPort());
            row(0).performClick();
            idleUntil("the screen to close", activity::isFinishing, 10000);
            // A 200 reply that is not the expected JSON closes the screen and toasts the body as
            // it came.
            assertEquals("Already requested", ShadowToast.getTextOfLatestToast());
        } finally {
            odd.stop(0);
        }
    }

    @Test
    public void withoutLoginTheLoginPromptShowsAndNothingIsSent() {
        open("stubs/data.json", false);
        field().setText("cat");
        // Idles long enough for a search to go out, so the empty lookups check is meaningful.
        TestSupport.idleFor(500);

        assertEquals(app.getString(R.string.msg_request_login), ((TextView) activity.findViewById(R.id.tv_first)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNoComment).getVisibility());
        assertEquals(List.of(), lookups());
    }

    @Test
    public void backArrowClosesTheScreen() {
        open("stubs/data.json", true);
        activity.findViewById(R.id.imvHeaderBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
