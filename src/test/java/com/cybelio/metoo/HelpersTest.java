/*
 * Robolectric unit tests of helpers and list adapters, driven the way their callers drive them.
 * Each test builds its own objects, so the tests share no state. The adapter tests bind the same
 * row more than once to check that a reused row shows its current data.
 */
package com.cybelio.metoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.metoo.adapter.ChannelAdapter;
import com.cybelio.metoo.adapter.SubPlaylistsAdapter;
import com.cybelio.metoo.helper.ConnectionDetector;
import com.cybelio.metoo.helper.TimeUtil;
import com.cybelio.metoo.listener.AdapterPlaylistActionListener;
import com.cybelio.metoo.model.ChannelJSON;
import com.cybelio.metoo.model.PlaylistJSON;
import com.cybelio.metoo.model.PlaylistModel;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers and adapters as their callers use them.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Themed with AppTheme so the adapters' row layouts inflate with the app's attributes.
     */
    private final Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void dateTimeShowsAfternoonHoursOnTheTwentyFourHourClock() {
        // Built in the default time zone, so TimeUtil must format in that same zone for the text
        // to match.
        long seconds = new DateTime(2026, 3, 4, 15, 6, 7).getMillis() / 1000;

        // 15:06 must stay 15, not 03, which is the 24-hour format.
        assertEquals("2026-03-04 15:06:07", TimeUtil.getDateTimeFormat(seconds));
    }

    @Test
    public void aNetworkThatWentAwayIsPassedOverInTheConnectivityCheck() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network 789 is added with no NetworkInfo, as after it went away. The check must skip it
        // instead of failing on it and still report a connection.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(789), null);

        assertTrue(new ConnectionDetector(app).isConnectingToInternet());
    }

    @Test
    public void aRecycledChannelRowWithoutAnIconShowsNone() {
        ChannelJSON withIcon = new ChannelJSON();
        withIcon.icon = "/media/icon.png";
        List<ChannelJSON> channels = new ArrayList<>(List.of(withIcon, new ChannelJSON()));
        ChannelAdapter adapter = new ChannelAdapter(channels);
        // A single holder is reused for both positions, the way a RecyclerView recycles a row.
        ChannelAdapter.HolderListCell holder = adapter.onCreateViewHolder(new FrameLayout(app));
        View icon = holder.itemView.findViewById(R.id.imvIcon);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Binding position 1, which has no icon, must hide the icon the earlier bind showed. If
        // the bind only set visibility for rows with icons, the old icon would stay.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void aPlaylistMenuActsOnTheRowsPlaylistAfterAnInsertAtTheTop() {
        // Two playlists; their contents do not matter, only the positions.
        List<PlaylistJSON> playlists = new ArrayList<>(List.of(new PlaylistJSON(), new PlaylistJSON()));
        SubPlaylistsAdapter adapter = new SubPlaylistsAdapter(playlists);
        // An array so the anonymous listener can write the position it receives.
        int[] menu = {-1};
        adapter.setAdapterActionListener(new AdapterPlaylistActionListener() {
            @Override
            public void onItemClickListener(PlaylistModel playlistModel) {
            }

            @Override
            public void onItemChangeClickListener(int position) {
            }

            @Override
            public void onMenuClickListener(int position, View view) {
                menu[0] = position;
            }

            @Override
            public void onItemDeleteClickListener(int position) {
            }
        });
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        layOut(list);
        // The holder showing playlist 0 before the insert.
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;

        adapter.insert(new PlaylistJSON());
        layOut(list);
        // After the insert the same view now shows position 1.
        assertEquals(1, list.getChildAdapterPosition(firstRow));
        firstRow.findViewById(R.id.imageMenu).performClick();

        // The menu must report the row's current position, 1, not the 0 it had when it was first
        // bound.
        assertEquals(1, menu[0]);
    }

    private static void layOut(ViewGroup view) {
        // The list is attached to no window, so nothing lays it out unless this is done by hand. A
        // 720 x 1280 pass makes rows and their holders exist.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
